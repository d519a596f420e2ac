package gui;

import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dialog;
import java.awt.Window;
import java.awt.event.KeyEvent;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import javax.swing.AbstractButton;
import javax.swing.JLabel;
import javax.swing.SwingUtilities;

/**
 * Drives the game's windows from tests: finds components, types into cells and answers the modal
 * dialogs that a button opens.
 */
final class Gui {

  static void onEdt(Runnable r) {
    try {
      SwingUtilities.invokeAndWait(r);
    } catch (Exception e) {
      throw new AssertionError(e);
    }
  }

  static <T> List<T> find(Component root, Class<T> type) {
    List<T> found = new ArrayList<>();
    if (type.isInstance(root))
      found.add(type.cast(root));
    if (root instanceof Container)
      for (Component c : ((Container) root).getComponents())
        found.addAll(find(c, type));
    return found;
  }

  static AbstractButton button(Component root, String text) {
    for (AbstractButton b : find(root, AbstractButton.class))
      if (b.getText().trim().equals(text))
        return b;
    return null;
  }

  /** The cell at row r and column c, as BoardPanel adds them row by row. */
  static CellField cell(Component root, int r, int c) {
    return find(root, CellField.class).get(r * 9 + c);
  }

  static BoardPanel board(Component root) {
    return find(root, BoardPanel.class).get(0);
  }

  static TimerLabel timer(Component root) {
    return find(root, TimerLabel.class).get(0);
  }

  /** The message line of the status bar. */
  static String message(Component root) {
    for (JLabel l : find(find(root, StatusPanel.class).get(0), JLabel.class))
      if (!(l instanceof TimerLabel))
        return l.getText();
    return null;
  }

  static void key(Component target, int id, int code, char ch) {
    target.dispatchEvent(new KeyEvent(target, id, System.currentTimeMillis(), 0, code, ch));
  }

  /** Types a character into a cell as the keyboard does: press, type, release. */
  static void type(CellField cell, char ch) {
    onEdt(() -> {
      int code = KeyEvent.getExtendedKeyCodeForChar(ch);
      key(cell, KeyEvent.KEY_PRESSED, code, ch);
      key(cell, KeyEvent.KEY_TYPED, KeyEvent.VK_UNDEFINED, ch);
      key(cell, KeyEvent.KEY_RELEASED, code, ch);
    });
  }

  static void waitFor(BooleanSupplier condition) {
    long end = System.currentTimeMillis() + 20000;
    while (System.currentTimeMillis() < end) {
      boolean[] ok = new boolean[1];
      onEdt(() -> ok[0] = condition.getAsBoolean());
      if (ok[0])
        return;
      try {
        Thread.sleep(50);
      } catch (InterruptedException e) {
        throw new AssertionError(e);
      }
    }
    fail("condition not met in time");
  }

  static Dialog showingDialog() {
    for (Window w : Window.getWindows())
      if (w instanceof Dialog && w.isShowing())
        return (Dialog) w;
    return null;
  }

  /**
   * Clicks a button the way a user does and, for each answer in turn, waits for a modal dialog
   * holding a button of that text and clicks it. Returns when the first click has run through.
   */
  static void click(AbstractButton button, String... answers) {
    CountDownLatch done = new CountDownLatch(1);
    SwingUtilities.invokeLater(() -> {
      try {
        button.doClick();
      } finally {
        done.countDown();
      }
    });
    for (String answer : answers) {
      AbstractButton[] target = new AbstractButton[1];
      waitFor(() -> showingDialog() != null
          && (target[0] = button(showingDialog(), answer)) != null);
      onEdt(() -> target[0].doClick());
    }
    try {
      assertTrue("the click did not return", done.await(60, TimeUnit.SECONDS));
    } catch (InterruptedException e) {
      throw new AssertionError(e);
    }
    onEdt(() -> { });
  }

  static SMain start() {
    SMain[] frame = new SMain[1];
    onEdt(() -> {
      frame[0] = new SMain();
      frame[0].setVisible(true);
    });
    return frame[0];
  }
}
