package algorithm;

/**
 * Defines a Sudoku board.
 *
 */
public final class SudokuBoard implements Cloneable
{   
    // true if the cell is fixed (i.e., initial presets); false otherwise.
    protected boolean[][] fixed = null;

    // true if a value between 1, 9 has been used by that column or by the row 
    // or by the block, respectively. 
    protected boolean[][] colUsed = null;
    /**
     * Each table has 9 rows and 11 columns indexed by value. Index 0 is also written for empty
     * cells, so value must lie between 0 and 10.
     */
    protected boolean[][] rowUsed = null;
    protected boolean[][] boxUsed = null;
    
    // Current values of the grid.
    // 0 = unfilled
    protected int[][] values = null; 
    
    // Solution for the board.
    // 0 = unfilled
    protected int[][] solution = null;
        
    // Indicates if a solution has been found
    protected boolean solved;
    
    // Amount of filled cells.
    protected int filledCount;

    /**
     * Class constructor.
     */
    protected SudokuBoard()
    {
        fixed = new boolean[9][9];
        values = new int[9][9];
        solution = new int[9][9];
        colUsed = new boolean[9][11];
        rowUsed = new boolean[9][11];
        boxUsed = new boolean[9][11];
        
        // Initializes the instance variables
        reset();
    }
    
    /**
     * Clones the object.
     * 
     * @return Object
     * 
     * @throws CloneNotSupportedException
     */
    protected final Object clone() throws CloneNotSupportedException
    {
        // A fresh board is filled row by row with System.arraycopy, so the clone shares no arrays
        // with this board.
        SudokuBoard sdk = new SudokuBoard();
        
        // Copies each row, so that the clone does not share arrays with this board
        for (int i = 0; i < this.fixed.length; i++) {
            // All six arrays have 9 rows, so fixed.length bounds every copy.
            System.arraycopy(this.fixed[i], 0, sdk.fixed[i], 0, this.fixed[i].length);
            System.arraycopy(this.values[i], 0, sdk.values[i], 0, this.values[i].length);
            System.arraycopy(this.colUsed[i], 0, sdk.colUsed[i], 0, this.colUsed[i].length);
            System.arraycopy(this.rowUsed[i], 0, sdk.rowUsed[i], 0, this.rowUsed[i].length);
            System.arraycopy(this.boxUsed[i], 0, sdk.boxUsed[i], 0, this.boxUsed[i].length);
            System.arraycopy(this.solution[i], 0, sdk.solution[i], 0, this.solution[i].length);
        }
        
        sdk.solved = this.solved;
        sdk.filledCount = this.filledCount;
        
        return sdk;
    }

    /**
     * Reinitializes the instance variables, including the Used arrays
     * (colUsed, rowUsed and boxUsed). The solution array is kept.
     */
    protected final void reset()
    {
        for (int i = 0; i < 9; i++) {
            for (int j = 0; j < 9; j++) {
                values[i][j] = 0;
                fixed[i][j] = false;
            }
            
            // k runs to 10 so that all 11 columns are cleared, including the slot for value 0.
            for (int k = 0; k <= 10; k++) {
                colUsed[i][k] = false;
                rowUsed[i][k] = false;
                boxUsed[i][k] = false;
            }
        }

        this.solved = false;
        this.filledCount = 0;
    }
    
    /**
     * Clears all unfixed cells.
     */
    protected final void clearUnfixed()
    {
        for (int i = 0; i < 9; i++) { // for all rows
            for (int j = 0; j < 9; j++) { // for all columns
                // Fixed cells keep their values. Every other cell goes through clearCell so the
                // counts and tables stay in step.
                if (!this.isFixed(i, j)) {
                    this.clearCell(i, j);
                }
            }
        }
    }
    
    /**
     * Gets the block in which the cell belong to.
     * 
     * @param row int (from 0 to 8 inclusive).
     * @param col int (from 0 to 8 inclusive).
     * 
     * @return int (from 0 to 8 inclusive) block for the input cell.
     */
    protected static int blockIndex(int row, int col)
    {
        // Integer division picks the band and the stack. For example, (4, 7) gives 1 * 3 + 2 = 5.
        return row / 3 * 3 + col / 3;
    }
    
    /**
     * Verifies if a value can be inserted into a cell, considering the Sudoku
     * rules (same value not allowed on the same row, column nor block).
     * 
     * @param row
     *        int (from 0 to 8 inclusive).
     * @param col
     *        int (from 0 to 8 inclusive).
     * @param value
     *        int (from 1 to 9 inclusive).
     * 
     * @return true if the value can be inserted into the cell; false otherwise.
     */
    protected final boolean isValid(int row, int col, int value)
    {
        // Only the tables are consulted, not the cell's own value, so a cell that already holds
        // value reports false for it.
        return !(this.rowUsed[row][value] || this.colUsed[col][value] || 
                       this.boxUsed[blockIndex(row, col)][value]);
    }
    
    /**
     * Sets a cell with a fixed value.
     * 
     * @param row int (from 0 to 8 inclusive).
     * @param col int (from 0 to 8 inclusive).
     * @param value int (from 0 to 9 inclusive).
     */
    protected final void setFixed(int row, int col, int value)
    {
        // Sets the new value. This operation also sets the
        // colUsed, rowUsed and boxUsed arrays.
        this.setValue(row, col, value);

        // Marks that this cell is fixed
        this.fixed[row][col] = true;        
    }
    
    /**
     * Sets a value - this value is not necessarily fixed.
     * 
     * The input value is not verified, and it is assumed to be valid.
     * 
     * @param row int (from 0 to 8 inclusive).
     * @param col int (from 0 to 8 inclusive).
     * @param value int (from 0 to 9 inclusive).
     */
    protected final void setValue(int row, int col, int value)
    {
        // Decrease number of filled cells when clearing a filled cell
        if (0 == value && 0 != this.values[row][col]) {
            // filledCount changes only when a cell moves between empty and filled. Replacing one
            // digit with another leaves it unchanged.
            filledCount--;
        }
        
        // Increase number of filled cells
        if (0 != value && 0 == this.values[row][col]) {
            filledCount++;
        }
        
        // Sets the value
        this.values[row][col] = value;

        // Updates the Used arrays
        this.rowUsed[row][value] = true;
        // Flags for a previous value are not cleared, so clear the cell before writing a different
        // digit. Writing 0 marks index 0 as used.
        this.colUsed[col][value] = true;
        this.boxUsed[blockIndex(row, col)][value] = true;
    }
    
    /**
     * Resets a cell.
     * Clears a value - this value is not necessarily fixed.
     * 
     * @param row int (from 0 to 8 inclusive)
     * @param col int (from 0 to 8 inclusive)
     */
    protected final void clearCell(int row, int col)
    {
        // Decrease only if a number existed on that cell
        if (0 != this.values[row][col]) {            
            filledCount--;
        }
        
        // The flags are cleared using the old value, so this must happen before values is zeroed.
        // Clearing an empty cell clears the index 0 flags and leaves filledCount alone.
        this.rowUsed[row][this.values[row][col]] = false;
        this.colUsed[col][this.values[row][col]] = false;
        this.boxUsed[blockIndex(row, col)][this.values[row][col]] = false;
        this.values[row][col] = 0;
        
        // Unsets the fixed flag
        this.fixed[row][col] = false;
    }   
    
    /**
     * Verifies if a cell is fixed.
     * 
     * @param row int (from 0 to 8 inclusive)
     * @param col int (from 0 to 8 inclusive)
     * 
     * @return true if the row and col coordinates point to a
     * fixed cell; false otherwise.
     */
    protected final boolean isFixed(int row, int col)
    {
        return this.fixed[row][col];
    }

    /**
     * Rebuilds the Used arrays (colUsed, rowUsed, boxUsed), given the 
     * this.values array is correct.
     */
    protected final void rebuildUsed()
    {
        // For all rows and all values, resets
        for (int row = 0; row < 9; row++) {
            // Only indexes 1 to 9 are reset here. The flags at index 0 and 10 keep whatever they
            // held before.
            for (int val = 1; val <= 9; val++) {
                this.rowUsed[row][val] = false;
                // The row counter also indexes columns and blocks, because all three tables have 9
                // rows.
                this.colUsed[row][val] = false;
                this.boxUsed[row][val] = false;
            }
        }
        
        // For all rows and columns per row, rebuilds
        for (int row = 0; row < 9; row++) {
            for (int col = 0; col < 9; col++) {
                // Empty cells set the index 0 flag, which isValid never reads for values 1 to 9.
                this.rowUsed[row][this.values[row][col]] = true;
                this.colUsed[col][this.values[row][col]] = true;
                this.boxUsed[blockIndex(row, col)][this.values[row][col]] = true;   
            }
        }        
    }

    /**
     * Marks the this.values array as being a solution:
     * sets solved to true and copies this.values array to the
     * this.solution array.
     */
    protected final void markSolved()
    {
        // The first solution reached is copied here, before search clears its cells on the way
        // back.
        solved = true;

        // Saves in this.solution
        for (int i = 0; i < 9; i++) {
            for (int j = 0; j < 9; j++) {                
                this.solution[i][j] = this.values[i][j];                
            }
        }
    }
}
