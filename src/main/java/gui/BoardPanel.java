package gui;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.GridLayout;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;

import javax.swing.JPanel;

import algorithm.SudokuGame;
import config.Messages;

/**
 * Panel that shows the 9x9 board as a grid of cells, passes keyboard edits to the SudokuGame
 * instance and reports results through the controller.
 */
public final class BoardPanel extends JPanel {

  /**
   * Action to start a new game at the current difficulty
   */
  public static final int ACTION_NEW_GAME = 1;

  /**
   * Action to clear the board
   */
  public static final int ACTION_RESET = 2;

  /**
   * Pixel coordinate of left border of board
   */
  private static int borderX = 0;

  /**
   * Pixel coordinates of left border of a 3x3 square within the board
   */
  private static int borderBoxX1 = 0, borderBoxX2 = 0;

  /**
   * Pixel coordinate of right border of board
   */
  private static int borderX2 = 0;

  /**
   * Pixel coordinate of top border of board
   */
  private static int borderY = 0;

  /**
   * Pixel coordinates of top border of a 3x3 square within the board
   */
  private static int borderBoxY1 = 0, borderBoxY2 = 0;

  /**
   * Pixel coordinate of bottom border of board
   */
  private static int borderY2 = 0;

  /**
   * Handles keyboard input in the cells of the board.
   */
  private KeyListener ourKeyListener = new KeyListener() {
    // Read-only cells swallow every key. A given cell also swallows it unless note mode is on, so
    // givens can only be overwritten while noting. Only '1' to '9' reach the game; any other key
    // posts a message.
    public final void keyTyped(KeyEvent event) {
      char key = event.getKeyChar();
      CellField src;
      // The cast relies on this listener being attached only to CellField components, as buildGrid
      // does.
      if (!(src = (CellField) event.getComponent()).isEditable()) {
        event.consume();
        return;
      }

      if (isGiven(src.getCellX(), src.getCellY())
          && !noteMode) {
        showMessage(Messages.getMessage(10) + " "
            + describeCell(src) + " " + Messages.getMessage(11));
        event.consume();
        return;
      }

      // Action keys return without being consumed, so other handlers still receive them.
      if (event.isActionKey()) {
        /*
         * This is a special key like F9. Do not process.
         */
        return;
      }
      // The message reports either an invalid key, an accepted value or a rejected value, each
      // with the cell description.
      String message;
      if (key < '1' || key > '9')
        message = Messages.getMessage(9);
      else if (tryEnter(src, key))
        message = Messages.getMessage(12) + " " + key + " "
            + Messages.getMessage(13) + " "
            + describeCell(src);
      else
        message = Messages.getMessage(14) + " " + key + " "
            + Messages.getMessage(15) + " "
            + describeCell(src);
      showMessage(message);
      // Consumed so the displayed text comes only from placeValue or commitValue.
      event.consume();
    }

    // Repeats the keyTyped guards at key press, so the press on a given cell is consumed too, not
    // only its typed character.
    public final void keyPressed(KeyEvent event) {
      CellField src;
      if (!(src = (CellField) event.getComponent()).isEditable()) {
        event.consume();
        return;
      }
      if (isGiven(src.getCellX(), src.getCellY())
          && !noteMode) {
        showMessage(Messages.getMessage(10) + " "
            + describeCell(src) + " " + Messages.getMessage(11));
        event.consume();
        return;
      }
    }

    // Runs on every release in an editable cell. Empty text clears the cell in the game as well,
    // and then the game is checked for completion.
    public final void keyReleased(KeyEvent event) {
      CellField src;
      if (!(src = (CellField) event.getComponent()).isEditable()) {
        event.consume();
        return;
      }
      if (src.getText().equals(""))
        clearCell(src.getCellX(), src.getCellY());
      System.out.println(solver.getFilledCount() + "\n");
      if (solver.isSolved())
        notifyFinished();
    }
  };

  /**
   * The 9x9 Sudoku grid. Each row is a horizontal strip.
   */
  private CellField[][] cells = new CellField[9][9];

  /**
   * The geometry of the grid, as a 9x9 grid layout.
   */
  private GridLayout gridLayout = null;

  /**
   * Instance of the Sudoku game logic.
   */
  SudokuGame solver;

  /**
   * The window of the game. This class displays messages etc. on it.
   */
  private GameCallbacks controller;

  /**
   * Whether note mode is selected (true) or not (false)
   */
  private boolean noteMode = false;

  /**
   * @param myController the window of the game
   */
  public BoardPanel(GameCallbacks myController) {
    controller = myController;
    // The game is created before the grid, so key events never find solver null.
    solver = new SudokuGame();
    buildGrid();
  }

  public final void paintComponent(Graphics g) {
    super.paintComponent(g);
    Graphics graphics = g.create();
    // The borders are taken from the laid-out cells on every paint, so they follow a resize.
    borderX = (int) cells[0][0].getLocation().getX();
    borderY = (int) cells[0][0].getLocation().getY();
    // A box border is the right edge of column 2 or 5. For example, a cell at x 100 with width
    // 40 gives 140.
    borderBoxX1 = (int) (cells[0][2].getLocation().getX() + cells[0][2]
        .getWidth());
    borderBoxX2 = (int) (cells[0][5].getLocation().getX() + cells[0][5]
        .getWidth());
    borderX2 = (int) (cells[0][8].getLocation().getX() + cells[0][8].getWidth());
    borderBoxY1 = (int) (cells[2][0].getLocation().getY() + cells[2][0]
        .getHeight());
    borderBoxY2 = (int) (cells[5][0].getLocation().getY() + cells[5][0]
        .getHeight());
    borderY2 = (int) (cells[8][0].getLocation().getY() + cells[8][0]
        .getHeight());
    graphics.setColor(new Color(0, 51, 51));
    /* draw the two interior vertical and two interior horizontal lines
     * that separate the 3x3 boxes
     */
    graphics.fillRect(borderBoxX1, // border1
        borderY, 2, borderY2 - borderY);
    graphics.fillRect(borderBoxX2, // border 2
        borderY, 2, borderY2 - borderY);

    graphics.fillRect(borderX, borderBoxY1, // border 1
        borderX2 - borderX, 2);
    graphics.fillRect(borderX, borderBoxY2, // border2
        borderX2 - borderX, 2);

    for (int row = 0; row < 9; row++)
      for (int col = 0; col < 9; col++)
        cells[row][col].repaint();
    graphics.dispose();
  }

  /**
   * Performs an action requested by the user.
   */
  protected final void performAction(int action) {
    // Any action other than ACTION_NEW_GAME or ACTION_RESET is ignored.
    if (action == ACTION_NEW_GAME) {
      solver.newGame(controller.getDifficulty());
      refreshBoard();
    } else if (action == ACTION_RESET)
      clearBoard();
  }

  /**
   * Clears the entire board.
   */
  private void clearBoard() {
    solver.reset();
    refreshBoard();
  }

  /**
   * Displays a message in the main window.
   */
  private void showMessage(String message) {
    controller.showMessage(message);
  }

  public final boolean isSolved() {
    // The board is redrawn from the game afterwards, so whatever solve leaves in the game appears
    // on screen.
    boolean isValidSolution = solver.solve();
    refreshBoard();
    return isValidSolution;
  }

  /**
   * 
   * @param h
   *    row coordinate
   * @param v
   *    column coordinate
   * @param key
   *    the value entered by the user
   * @return true if the value may be placed in the cell
   */
  private boolean isValidMove(int h, int v, char key) {
    /** convert from char to int*/
    return solver.isValid(h, v, key - '0');
  }

  /**
   * Builds the 9x9 grid of cells of the Sudoku board (which is a GridLayout). It
   * also adds event handlers for all the cells.
   */
  private void buildGrid() {
    // The 2-pixel gaps are where paintComponent draws the box borders.
    gridLayout = new GridLayout(9, 9, 2, 2);
    setLayout(gridLayout);
    for (int i = 0; i < 9; i++) {
      // Cells are added row by row, so GridLayout places cells[i][j] at row i, column j.
      for (int j = 0; j < 9; j++) {
        cells[i][j] = new CellField(i, j);
        cells[i][j].addKeyListener(ourKeyListener);
        BoardPanel.this.add(cells[i][j]);
      }
    }
  }

  /**
   * Rebuilds the GUI of the board based on the internal representation of the
   * Sudokud puzzle.
   */
  private void refreshBoard() {
    int[][] val = solver.getValues();
    for (int i = 0; i < 9; i++) {
      for (int j = 0; j < 9; j++) {
        setCellValue(i, j, val[i][j]);
        // The game's fixed flag alone decides the highlight, so highlights left over from a
        // previous game are removed.
        if (solver.isFixed(i, j))
          markGiven(i, j);
        else
          unmarkGiven(i, j);
      }
    }
  }

  /**
   * Displays a numeric value in a cell.
   * @param row
   *    The row in which the cell lies
   * @param col
   *    The columnm in which the cell lies
   * @param value
   *    The value to display. If 0, the cell is cleared.
   */
  private void setCellValue(int row, int col, int value) {
    // 0 means empty. clearCell also empties the game cell, keeping display and game in step.
    if (value == 0) {
      clearCell(row, col);
      return;
    }
    cells[row][col].setText(String.valueOf(value));
  }

  /** The user has completed a valid solution. Notifies the controller.
   */

  public final void notifyFinished() {
    controller.onGameFinished();
  }

  /**
   * Places a new value in a cell. Clears the cell first.
   * 
   * @param h
   *    row coordinate
   * @param v
   *    column coordinate
   * @param key
   *    new value
   */
  private void placeValue(int h, int v, char key) {
    clearCell(h, v);
    cells[h][v].setText(String.valueOf(key));
    solver.setValue(h, v, key - '0');  // convert char to int
  }

  /**
   * Clears a cell.
   * 
   * @param h
   *    row coordinate
   * @param v
   *    column coordinate
   */
  public final void clearCell(int h, int v) {
    // Clears both the display and the game, so the two stay consistent.
    cells[h][v].setText("");
    solver.clearCell(h, v);
  }

  /**
   * whether a cell has a given value
   * 
   * @param h
   *    row coordinate
   * @param v
   *    column coordinate
   * @return true if the cell has a given value, false otherwise
   */
  private boolean isGiven(int h, int v) {
    return solver.isFixed(h, v);
  }

  /**
   * Highlights a cell to make it look as a "Given" value.
   * 
   * @param h
   *    row coordinate
   * @param v
   *    column coordinate
   */
  private void markGiven(int h, int v) {
    cells[h][v].highlight();
  }

  /**
   * Unhighlights a cell to make it look as a "normal" value.
   * 
   * @param h
   *    row coordinate
   * @param v
   *    column coordinate
   */
  private void unmarkGiven(int h, int v) {
    cells[h][v].unhighlight();
  }

  /**
   * Provides the coordinates of a cell that is suitable for display.
   * 
   * @param src
   *    A reference to a component which must be an instance of
   *    {@link CellField}.
   * @return A string that describes the coordinates of the cell that the user
   *         accesses.
   */
  private static String describeCell(CellField src) {
    // Adds 1 to each coordinate for display, so 0,0 shows as "[1,1]".
    return "[" + (src.getCellX() + 1) + "," + (src.getCellY() + 1) + "]";
  }

  /**
   * Stores a value as a given value of the cell and highlights the cell.
   * 
   * @param h
   *    row coordinate
   * @param v
   *    column coordinate
   * @param key
   *    the value entered by the user
   */
  private void commitValue(int h, int v, char key) {
    // In note mode the value is stored as fixed, so afterwards the cell counts as a given and is
    // highlighted. The cell is cleared first, so an overwritten digit frees its row, column and box.
    clearCell(h, v);
    solver.setFixed(h, v, key - '0');
    cells[h][v].setText(String.valueOf(key));
    markGiven(h, v);
  }

  /**
   * Attempts to commit the value entered by the user in a cell of the board.
   * 
   * @param src
   *    A reference to a component which must be an instance of
   *    {@link CellField}.
   * @param key
   *    the value entered by the user
   * @return The status of the operation:
   *         <ul>
   *         <li>true: operation succeeded (the value was placed or noted since
   *         it met the restrictions imposed by the rules of Sudoku)</li>
   *         <li>false: operation failed (the value did not meet the
   *         restrictions imposed by the rules of Sudoku</li>
   *         </ul>
   */
  private boolean tryEnter(CellField src, char key) {
    int h = src.getCellX(), v = src.getCellY();
    // A rejected value leaves both the cell and the game unchanged.
    if (isValidMove(h, v, key)) {
      if (noteMode)
        // remember this value as a given
        commitValue(h, v, key);
      else
        // place it in the cell as in a normal game session
        placeValue(h, v, key);
      return true;
    }
    return false;
  }

  /**
   * Mode 2 makes every cell read-only, mode 3 turns on note mode, and any other value means normal
   * editable play.
   */
  protected final void setEditMode(int mode) {
    boolean wasEditable = cells[0][0].isEditable();
    boolean isEditable = !(mode == 2);
    // noteMode is updated before the early return, so switching between two editable modes still
    // changes it.
    noteMode = (mode == 3);
    // Editability is read from cells[0][0] only. This works because the loop below always sets
    // every cell alike.
    if (wasEditable == isEditable)
      return;
    for (int i = 0; i < 9; i++) {
      for (int j = 0; j < 9; j++)
        cells[i][j].setEditable(isEditable);
    }
  }

}
