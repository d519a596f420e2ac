/*
 * Drives the custom-game editor through the real window. Every test starts in the editor, because
 * setUp answers the New Game dialogs. Each test then checks the game object and what the cells,
 * buttons, status message and timer show after Save or Cancel. The status messages report
 * positions 1-based, so cell [0,1] reads as [1,2].
 */
package gui;

import static gui.Gui.*;
import static org.junit.Assert.*;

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
    // Answers each dialog in turn: confirm leaving the current game, choose custom mode, confirm.
    click(button(frame, "New Game"), "Yes", "Custom Game (you set the initial values)", "OK");
  }

  @After
  public void tearDown() {
    onEdt(() -> frame.dispose());
  }

  private boolean visible(String label) {
    // button returns null when no button has that label, so a missing button counts as not
    // visible.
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
    // Replaces the 5 just typed. Later checks expect 3 at [0,0] and a filled count of 3, not 4.
    type(cell(frame, 0, 0), '3');
    type(cell(frame, 0, 1), '5');
    assertEquals("Sucessfully inserted 5 at [1,2]", message(frame));
    type(cell(frame, 4, 4), '9');

    click(button(frame, "Save"));

    // Fetched again after Save, so the checks read whatever game the board holds now.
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
    // Clashes with the given 3 at [0,0] in the same row.
    type(cell(frame, 0, 2), '3');
    assertEquals("Not possible to insert 3 at position [1,3]", message(frame));
  }

  @Test
  public void newGameAfterACustomGameOpensWithTheLevelsDisabled() {
    // the dialog that New Game opens, built as SMain builds it, while the frame is in custom mode
    onEdt(() -> {
      // Built directly on the event thread rather than through New Game, so no modal dialog blocks
      // the test.
      SettingsDialog dialog = new SettingsDialog(frame);
      assertTrue(dialog.modeTwoButton.isSelected());
      assertFalse(dialog.easyButton.isEnabled() || dialog.expertButton.isEnabled());
      dialog.dispose();
    });
  }

  @Test
  public void cancelLeavesTheEditorForARandomGame() {
    type(cell(frame, 0, 0), '5');
    click(button(frame, "Cancel"));

    SudokuGame game = board(frame).solver;
    // The editor held a single typed entry. More than one filled cell shows that a random puzzle
    // replaced it.
    assertTrue(game.getFilledCount() > 1);
    assertTrue(visible("New Game") && !visible("Cancel"));
    assertTrue(timer(frame).timer.isRunning());
  }
}
