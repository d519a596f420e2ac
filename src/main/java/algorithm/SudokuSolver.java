package algorithm;

/**
 * Sudoku Solver using backtracking algorithm.
 * 
 */
public final class SudokuSolver
{
    // Represents the grid (9 x 9 cells).
    // 1 - 9 or 0: the final result.
    private SudokuBoard board;

    // Current number of unfilled cells
    private int zerosCount;

    /**
     * Constructor.
     * 
     * @param inpBoard SudokuBoard 
     */
    protected SudokuSolver(SudokuBoard inpBoard)
    {
        // The solver keeps a reference to the caller's board, not a copy, and trySolve changes
        // that board in place.
        this.board = inpBoard;
    }

    /**
     * Finds a solution for the Sudoku board provided to the constructor.
     * 
     * If successful, this method will update the Sudoku board provided to the 
     * constructor with the solution found.
     * 
     * @return SudokuBoard
     */
    protected final SudokuBoard solveBoard()
    {
        // Access input
        SudokuBoard sdkInp = null;
        
        // Keeps copy in case Solver fails, since solving
        // modifies the board even if the operation was unsuccessful.
        try {
            // If cloning throws, sdkInp stays null, and a failed solve then returns null.
            sdkInp = (SudokuBoard)this.board.clone();
        } catch(Exception e) {
            // Do nothing
        }
        
        // Try to find solution
        boolean ok = trySolve();        

        // In case of success, updates all numbers, including those that
        // were fixed by the user or randomly generated in the PC
        if (ok) {
            for (int i = 0; i < 9; i++) {
                for (int j = 0; j < 9; j++) {
                    // setValue leaves the fixed flags unchanged, so only the presets stay fixed
                    // after the solution is copied in.
                    board.setValue(i, j, board.solution[i][j]);
                }
            }
        } else {
            // Return the original board, instead of the unsolved board
            this.board = sdkInp;
        }
        
        // Return the Sudoku board
        return this.board;
    }

    /**
     * Similar to solveBoard() method, but do not update the original array
     * with the solution, and returns true if a solution for the original
     * board has been found.
     * 
     * If you need only to verify if a solution has been found, but do not
     * need the solution itself, you can use this method instead.
     * 
     * @return boolean true if a solution has been found.
     */
    protected final boolean trySolve()
    {
        board.solved = false;       // Initially no solution has been found yet
        zerosCount = 0;       // Initial count of zeros (unfilled cells)
        // The order matters. Unfixed values are cleared first so that rebuildUsed builds the
        // tables from the fixed values only.
        board.clearUnfixed();    // If any unfixed number still exists, clear
        board.rebuildUsed(); // Keeps track of used digits in each row,col,blk
        
        // For all values in the board
        for (int i = 0; i < 9; i++) {
            // After clearUnfixed every unfixed cell is empty, so this counts the cells the search
            // must fill.
            for (int j = 0; j < 9; j++) {
                // Verifies if this is an unfixed cell
                if (!board.isFixed(i, j)) {
                    // Counts the number of unused cells (zeros)
                    zerosCount++;
                }
            }
        }

        // Solve recursively starting at position [0,0]
        search(0);

        return board.solved;
    }
    
    /**
     * Recursively search and update the solution for the board,
     * considering the amount of empty cells zerosCount in this.board array.
     * 
     * @param position int (from 0 to 81 inclusive). The board is marked as
     * solved if all cells have been filled.
     */
    private void search(int position)
    {
        // No need to keep solving if already solved
        if (board.solved) {
            return;
        }

        // Reached the end of the board
        if (position == 81) {
            // Solved?
            if (0 == zerosCount) {
                // Saves the successful answer
                board.markSolved();
            }
            // At position 81, zerosCount is 0 whenever every unfixed cell has received a value.
            return;
        }

        // Current coordinates
        int row = position / 9, col = position % 9;

        // If the current cell is fixed, tries the next:
        if (board.isFixed(row, col)) {
            // Try next cell
            this.search(position + 1);
            return;
        }

        // Checks each value between 1 and 9 inclusive
        // Positions run row by row, so position 40 is row 4, column 4. Digits are tried from 1
        // upward. The first solution found in that order is kept, and no check for other solutions
        // is made.
        for (int val = 1; val <= 9; val++) {
            // Not solved yet?
            if (!board.solved) {
                // Num can fit this cell?
                if (board.isValid(row, col, val)) {
                    // Add the number to the grid
                    board.setValue(row, col, val);
                    zerosCount--;

                    // Try next position
                    this.search(position + 1);
                    
                    // The cell is cleared even after a success, so values is empty again when
                    // search returns. The answer survives only in board.solution, saved by
                    // markSolved.
                    zerosCount++;
                    
                    // Undo current turn - try new value
                    board.clearCell(row, col);
                }
            }
        }
    }
}
