/*
 * Drives the desktop game through the window that SMain builds. setUp keeps the board's game
 * object, and tests re-fetch it after actions that can swap it. Each test works one job through
 * the UI and then checks both the game's values and what the cells, status message and timer show.
 * freeMove picks a legal move and givens counts the fixed cells, so tests work on any random
 * puzzle. tearDown disposes the frame and restores language 0 on the event thread.
 */
package gui;

import static gui.Gui.*;
import static org.junit.Assert.*;

import java.awt.Color;
import java.awt.event.KeyEvent;
import java.awt.image.BufferedImage;

import javax.swing.SwingUtilities;
import javax.swing.UIManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import algorithm.SudokuGame;
import config.Display;
import config.Messages;

/**
 * The desktop game's jobs, driven through the window that SMain builds.
 */
public class SMainTest {

  private SMain frame;
  private SudokuGame game;

  @Before
  public void setUp() {
    frame = start();
    game = board(frame).solver;
  }

  @After
  public void tearDown() {
    onEdt(() -> {
      frame.dispose();
      Messages.setLanguage(0);
    });
  }

  /** An empty cell of a row with another empty cell, a digit that fits it, and that other cell. */
  private int[] freeMove() {
    // Scans row by row and returns the first hit: the empty cell with the lowest column, the
    // lowest other empty column in the same row, then the lowest digit that fits. For example, if
    // row 0 has its first empty cells at columns 2 and 5 and 1 fits column 2, the result is
    // {0,2,1,5}.
    for (int r = 0; r < 9; r++)
      for (int c = 0; c < 9; c++)
        for (int other = 0; other < 9; other++)
          for (int d = 1; d <= 9; d++)
            if (other != c && game.getValues()[r][c] == 0 && game.getValues()[r][other] == 0
                && game.isValid(r, c, d))
              return new int[] {r, c, d, other};
    throw new AssertionError("no free move");
  }

  /**
   * Counts fixed cells, which on a fresh puzzle are exactly its givens.
   */
  private int givens() {
    int n = 0;
    for (int r = 0; r < 9; r++)
      for (int c = 0; c < 9; c++)
        if (game.isFixed(r, c))
          n++;
    return n;
  }

  @Test
  public void startShowsARandomPuzzleAndRunsTheTimer() {
    // A given has a digit and the selected background. An empty cell has no text and the
    // look-and-feel's plain text-field background.
    assertTrue(givens() > 0);
    for (int r = 0; r < 9; r++)
      for (int c = 0; c < 9; c++) {
        CellField cell = cell(frame, r, c);
        int v = game.getValues()[r][c];
        assertEquals(game.isFixed(r, c), v != 0);
        assertEquals(v == 0 ? "" : String.valueOf(v), cell.getText());
        assertEquals(v == 0 ? UIManager.getColor("TextField.background") : Display.selectedColor,
            cell.getBackground());
      }
    assertEquals("You may start playing the game.", message(frame));
    assertTrue(timer(frame).timer.isRunning());
    // Swing's painting finds every cell at its own place, not over the first one
    for (CellField cell : find(frame, CellField.class))
      assertEquals(cell.getLocation(), SwingUtilities.convertPoint(cell, 0, 0, board(frame)));
  }

  @Test
  public void boxBordersFollowTheCellsWhenTheWindowIsResized() {
    BoardPanel board = board(frame);
    onEdt(() -> {
      // A first paint at the old size; the checks below look at the paint after resizing.
      board.paint(new BufferedImage(board.getWidth(), board.getHeight(),
          BufferedImage.TYPE_INT_RGB).getGraphics());
      frame.setSize(frame.getWidth() + 300, frame.getHeight() + 300);
      // validate lays the cells out again at the new size before the second paint.
      frame.validate();
      BufferedImage image = new BufferedImage(board.getWidth(), board.getHeight(),
          BufferedImage.TYPE_INT_RGB);
      board.paint(image.getGraphics());
      // the gaps after column 3 and row 6 are where the box borders are drawn
      CellField right = cell(frame, 4, 2), below = cell(frame, 5, 4);
      // Just right of cell [4,2] lies the gap after column 3; 5 pixels down keeps the sample away
      // from the cell's corner.
      assertEquals(new Color(0, 51, 51).getRGB(),
          image.getRGB(right.getX() + right.getWidth(), right.getY() + 5));
      assertEquals(new Color(0, 51, 51).getRGB(),
          image.getRGB(below.getX() + 5, below.getY() + below.getHeight()));
    });
  }

  @Test
  public void playingACell() {
    int[] m = freeMove();
    int r = m[0], c = m[1], d = m[2], other = m[3];
    CellField cell = cell(frame, r, c);
    String at = "[" + (r + 1) + "," + (c + 1) + "]";

    type(cell, (char) ('0' + d));
    // Messages give positions 1-based, so a move at [0,2] reads as [1,3].
    assertEquals("Sucessfully inserted " + d + " at " + at, message(frame));
    assertEquals(String.valueOf(d), cell.getText());
    assertEquals(d, game.getValues()[r][c]);

    // the same digit elsewhere in its row clashes
    type(cell(frame, r, other), (char) ('0' + d));
    assertEquals("Not possible to insert " + d + " at position [" + (r + 1) + "," + (other + 1)
        + "]", message(frame));
    assertEquals(0, game.getValues()[r][other]);

    // A letter is rejected and leaves the digit in place.
    type(cell, 'a');
    assertEquals("Only digits between 1 and 9 inclusive are accepted", message(frame));
    assertEquals(d, game.getValues()[r][c]);

    int[] given = null;
    // Scans the cells row by row, with i / 9 as the row and i % 9 as the column, for the first
    // fixed cell.
    for (int i = 0; i < 81 && given == null; i++)
      if (game.isFixed(i / 9, i % 9))
        given = new int[] {i / 9, i % 9};
    int old = game.getValues()[given[0]][given[1]];
    // The fixed cell keeps its value, even when that value is 1.
    type(cell(frame, given[0], given[1]), '1');
    assertEquals("Position [" + (given[0] + 1) + "," + (given[1] + 1) + "] is fixed.",
        message(frame));
    assertEquals(old, game.getValues()[given[0]][given[1]]);

    // Backspace empties the cell on screen and in the game
    onEdt(() -> {
      // Focus and a caret at the end make Backspace delete the digit, as it does when a user
      // presses it.
      cell.requestFocusInWindow();
      cell.setCaretPosition(cell.getText().length());
      key(cell, KeyEvent.KEY_PRESSED, KeyEvent.VK_BACK_SPACE, '\b');
      key(cell, KeyEvent.KEY_RELEASED, KeyEvent.VK_BACK_SPACE, '\b');
    });
    assertEquals("", cell.getText());
    assertEquals(0, game.getValues()[r][c]);
    // Once the cell is emptied, d fits again.
    assertTrue(game.isValid(r, c, d));
  }

  @Test
  public void fillingTheLastCellFinishesTheGame() {
    // Solves a copy built from the givens alone, so the values typed below come from one complete
    // solution consistent with the puzzle.
    SudokuGame solved = new SudokuGame();
    for (int r = 0; r < 9; r++)
      for (int c = 0; c < 9; c++)
        if (game.isFixed(r, c))
          solved.setFixed(r, c, game.getValues()[r][c]);
    assertTrue(solved.solve());
    for (int r = 0; r < 9; r++)
      for (int c = 0; c < 9; c++)
        if (!game.isFixed(r, c))
          type(cell(frame, r, c), (char) ('0' + solved.getValues()[r][c]));

    assertEquals("Congratulations! You have found the Solution!", message(frame));
    assertFalse(timer(frame).timer.isRunning());
    // At the end the cells no longer take input; [4,4] is one sample.
    assertFalse(cell(frame, 4, 4).isEditable());
  }

  @Test
  public void seeSolutionFillsTheBoardFromTheGivens() {
    int[][] givens = new int[9][9];
    for (int r = 0; r < 9; r++)
      for (int c = 0; c < 9; c++)
        givens[r][c] = game.isFixed(r, c) ? game.getValues()[r][c] : 0;

    // Yes confirms the dialog that See Solution opens.
    click(button(frame, "See Solution"), "Yes");

    assertEquals("Solution Found", message(frame));
    game = board(frame).solver;
    for (int r = 0; r < 9; r++)
      for (int c = 0; c < 9; c++) {
        int v = game.getValues()[r][c];
        // Every cell holds a digit from 1 to 9, shown as its text, and each given keeps its value.
        assertTrue(v >= 1 && v <= 9);
        assertEquals(String.valueOf(v), cell(frame, r, c).getText());
        if (givens[r][c] != 0)
          assertEquals(givens[r][c], v);
      }
    assertTrue(game.isSolved());
    assertFalse(timer(frame).timer.isRunning());
  }

  @Test
  public void seeSolutionOfAnUnsolvableBoard() {
    // [1,9] needs a 9, but column 9 already holds one
    onEdt(() -> {
      // Rebuilds the game on the event thread with nine givens. Row 0 holds 1 to 8, so [0,8] needs
      // a 9, which the given at [1,8] already uses in that column.
      game.reset();
      for (int c = 0; c < 8; c++)
        game.setFixed(0, c, c + 1);
      game.setFixed(1, 8, 9);
    });

    click(button(frame, "See Solution"), "Yes");

    assertEquals("Solution NOT Found", message(frame));
    game = board(frame).solver;
    // Only the nine givens remain, and [0,8] stays empty on screen.
    assertEquals(9, game.getFilledCount());
    assertEquals(8, game.getValues()[0][7]);
    assertEquals("", cell(frame, 0, 8).getText());
  }

  @Test
  public void newRandomGameReplacesThePuzzle() {
    int[][] before = new int[9][];
    // Each row is cloned so the snapshot holds the old values, whatever getValues returns.
    for (int r = 0; r < 9; r++)
      before[r] = game.getValues()[r].clone();

    click(button(frame, "New Game"), "Yes", "Random Game (computer sets the initial values)",
        "Easy", "OK");

    game = board(frame).solver;
    assertFalse(java.util.Arrays.deepEquals(before, game.getValues()));
    assertTrue(givens() > 0);
    assertEquals("You may start playing the game.", message(frame));
    assertTrue(timer(frame).timer.isRunning());
    // The timer shows zero again in the form 00:00:0x, which allows up to nine seconds to pass
    // before the check.
    assertEquals("00:00:00".length(), timer(frame).getText().length());
    assertTrue(timer(frame).getText().startsWith("00:00:0"));
  }

  @Test
  public void languageRelabelsTheGame() {
    // Portuguese relabels the title, the buttons, the status message and the input error text;
    // Esperanto follows.
    click(button(frame, "Português"));
    waitFor(() -> button(frame, "Novo Jogo") != null);
    assertEquals("Sudoku Jogo e Solucionador", frame.getTitle());
    assertEquals("Idioma Alterado", message(frame));
    assertNotNull(button(frame, "Ver Solução"));
    int[] m = freeMove();
    type(cell(frame, m[0], m[1]), 'x');
    assertEquals("Apenas dígitos entre 1 e 9 inclusive são aceitos", message(frame));

    click(button(frame, "Esperanto"));
    waitFor(() -> button(frame, "Nova Ludo") != null);
    assertEquals("Sudoku Ludo kaj Solvilo", frame.getTitle());
    assertNotNull(button(frame, "Pri..."));
  }
}
