/*
 * Tests the About window through the game's own About button, in English and then in Portuguese.
 * open starts the click on another thread and waits for the window to show. It then checks the
 * window's title, text, version label and website tooltip against Messages. Each part of the test
 * then closes the window in its own way and waits until it is gone.
 */
package gui;

import static gui.Gui.*;
import static org.junit.Assert.*;

import java.awt.event.KeyEvent;

import javax.swing.JTextArea;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import config.Messages;

/**
 * The About job: the About button of the running game opens the window, in the current language,
 * and Close, Enter and Escape each close it.
 */
public class MainWindowTest {

  private SMain frame;

  @Before
  public void setUp() {
    frame = start();
  }

  @After
  public void tearDown() {
    onEdt(() -> {
      frame.dispose();
      // Back to language 0 on the event thread, so the next test starts with the labels it looks
      // for.
      Messages.setLanguage(0);
    });
  }

  /** Opens About, checks what it shows, and leaves it open. */
  private MainWindow open(String aboutLabel) {
    // The modal dialog blocks click until the window closes, so the click runs on its own thread
    // while the test inspects the open window.
    new Thread(() -> click(button(frame, aboutLabel))).start();
    waitFor(() -> showingDialog() instanceof MainWindow);
    MainWindow about = (MainWindow) showingDialog();
    assertEquals(Messages.getMessage(33), about.getTitle());
    assertEquals(Messages.getAboutText(), find(about, JTextArea.class).get(0).getText());
    assertTrue(find(about, javax.swing.JLabel.class).stream()
        .anyMatch(l -> l.getText().equals(Messages.getVersionLabel())));
    assertEquals(Messages.getMessage(37), button(about, Messages.getWebsite()).getToolTipText());
    return about;
  }

  @Test
  public void aboutOpensInTheCurrentLanguageAndCloses() {
    MainWindow about = open("About...");
    assertTrue(Messages.getAboutText().contains("This program is freeware"));
    onEdt(() -> button(about, "Close").doClick());
    waitFor(() -> !about.isShowing());

    // Switching language relabels the frame, so the About button is then looked up as Sobre....
    click(button(frame, "Português"));
    waitFor(() -> button(frame, "Sobre...") != null);
    MainWindow enter = open("Sobre...");
    assertTrue(Messages.getAboutText().contains("Esse programa é freeware"));
    assertNotNull(button(enter, "Fechar"));
    // The key goes to the Close button, since the about text takes no focus.
    onEdt(() -> key(button(enter, "Fechar"), KeyEvent.KEY_PRESSED, KeyEvent.VK_ENTER, '\n'));
    waitFor(() -> !enter.isShowing());

    MainWindow escape = open("Sobre...");
    onEdt(() -> key(button(escape, "Fechar"), KeyEvent.KEY_PRESSED, KeyEvent.VK_ESCAPE,
        KeyEvent.CHAR_UNDEFINED));
    waitFor(() -> !escape.isShowing());
  }
}
