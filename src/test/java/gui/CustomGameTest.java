package gui;

import static gui.Gui.*;
import static org.junit.Assert.*;

import javax.swing.SwingUtilities;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import algorithm.SudokuGame;
import config.Display;

/**
 * The custom game job: New Game, Custom Game, OK opens the editor; Save plays the givens typed
 * there and Cancel leaves for a new random game.
 */
public class CustomGameTest {

  private SMain frame;

  @Before
  public void setUp() {
    frame = start();
    click(button(frame, "New Game"), "Yes", "Custom Game (you set the initial values)", "OK");
  }

  @After
  public void tearDown() {
    onEdt(() -> frame.dispose());
  }

  private boolean visible(String label) {
    return button(frame, label) != null && button(frame, label).isVisible();
  }

  @Test
  public void givensTypedInTheEditorArePlayedAfterSave() {
    SudokuGame game = board(frame).solver;
    assertEquals(0, game.getFilledCount());
    assertTrue(visible("Save") && visible("Cancel") && !visible("New Game"));
    assertEquals("Create your game and click on the Save button to start playing it.",
        message(frame));

    type(cell(frame, 0, 0), '5');
    type(cell(frame, 0, 0), '3');
    type(cell(frame, 0, 1), '5');
    assertEquals("Sucessfully inserted 5 at [1,2]", message(frame));
    type(cell(frame, 4, 4), '9');

    click(button(frame, "Save"));

    game = board(frame).solver;
    int[][] givens = {{0, 0, 3}, {0, 1, 5}, {4, 4, 9}};
    for (int[] g : givens) {
      assertEquals(g[2], game.getValues()[g[0]][g[1]]);
      assertTrue(game.isFixed(g[0], g[1]));
      assertEquals(Display.selectedColor, cell(frame, g[0], g[1]).getBackground());
    }
    assertEquals(3, game.getFilledCount());
    assertTrue(visible("New Game") && !visible("Save"));
    assertTrue(timer(frame).timer.isRunning());
    assertEquals("You may start playing the game.", message(frame));

    type(cell(frame, 0, 0), '1');
    assertEquals("Position [1,1] is fixed.", message(frame));
    type(cell(frame, 0, 2), '3');
    assertEquals("Not possible to insert 3 at position [1,3]", message(frame));
  }

  @Test
  public void newGameAfterACustomGameOpensWithTheLevelsDisabled() {
    click(button(frame, "Save"));
    SwingUtilities.invokeLater(() -> button(frame, "New Game").doClick());
    waitFor(() -> showingDialog() != null && button(showingDialog(), "Yes") != null);
    onEdt(() -> button(showingDialog(), "Yes").doClick());
    waitFor(() -> showingDialog() != null && button(showingDialog(), "OK") != null);
    boolean[] shown = new boolean[2];
    onEdt(() -> {
      shown[0] = button(showingDialog(), "Custom Game (you set the initial values)").isSelected();
      shown[1] = button(showingDialog(), "Easy").isEnabled()
          || button(showingDialog(), "Very Hard").isEnabled();
      button(showingDialog(), "OK").doClick();
    });
    assertTrue(shown[0]);
    assertFalse(shown[1]);
  }

  @Test
  public void cancelLeavesTheEditorForARandomGame() {
    type(cell(frame, 0, 0), '5');
    click(button(frame, "Cancel"));

    SudokuGame game = board(frame).solver;
    assertTrue(game.getFilledCount() > 1);
    assertTrue(visible("New Game") && !visible("Cancel"));
    assertTrue(timer(frame).timer.isRunning());
  }
}
