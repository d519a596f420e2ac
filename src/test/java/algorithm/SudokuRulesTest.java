package algorithm;

import static org.junit.Assert.*;

import java.net.ServerSocket;

import org.junit.Test;

/**
 * The rules the game's jobs rest on: clashes, the filled count, solving and random puzzles.
 */
public class SudokuRulesTest
{
    /**
     * A digit clashes with its row, its column and its box, and clearing it frees it again.
     */
    @Test
    public void clashesInRowColumnAndBox()
    {
        SudokuBoard board = new SudokuBoard();
        board.setValue(4, 4, 7);
        assertFalse(board.isValid(4, 0, 7));
        assertFalse(board.isValid(0, 4, 7));
        assertFalse(board.isValid(3, 5, 7));
        assertTrue(board.isValid(0, 0, 7));
        assertTrue(board.isValid(4, 0, 6));
        board.clearCell(4, 4);
        assertTrue(board.isValid(4, 0, 7));
    }

    /**
     * The filled count follows setting, replacing and clearing cells.
     */
    @Test
    public void filledCountThroughSettingAndClearing()
    {
        SudokuGame game = new SudokuGame();
        game.setFixed(0, 0, 1);
        game.setValue(8, 8, 2);
        assertEquals(2, game.getFilledCount());
        game.setValue(8, 8, 3);
        assertEquals(2, game.getFilledCount());
        game.clearCell(8, 8);
        game.clearCell(8, 8);
        assertEquals(1, game.getFilledCount());
        assertFalse(game.isSolved());
        game.reset();
        assertEquals(0, game.getFilledCount());
    }

    /**
     * Solving fills a valid grid around the givens and replaces the user's guesses.
     */
    @Test
    public void solvingKeepsTheGivens()
    {
        SudokuGame game = new SudokuGame();
        game.setFixed(0, 0, 5);
        game.setFixed(4, 4, 1);
        game.setValue(0, 1, 1);
        assertTrue(game.solve());
        int[][] v = game.getValues();
        assertEquals(5, v[0][0]);
        assertEquals(1, v[4][4]);
        assertTrue(game.isFixed(0, 0));
        assertFalse(game.isFixed(0, 1));
        assertTrue(game.isSolved());
        for (int i = 0; i < 9; i++) {
            boolean[] row = new boolean[10], col = new boolean[10], box = new boolean[10];
            for (int j = 0; j < 9; j++) {
                row[v[i][j]] = true;
                col[v[j][i]] = true;
                box[v[i / 3 * 3 + j / 3][i % 3 * 3 + j % 3]] = true;
            }
            for (int d = 1; d <= 9; d++) {
                assertTrue(row[d] && col[d] && box[d]);
            }
        }
    }

    /**
     * A board whose givens allow no solution is left as it was, the user's entries included.
     */
    @Test
    public void unsolvableBoardLeavesTheGameAsItWas()
    {
        SudokuGame game = new SudokuGame();
        for (int c = 0; c < 8; c++) {
            game.setFixed(0, c, c + 1);
        }
        game.setFixed(1, 8, 9);
        game.setValue(5, 5, 4);
        assertFalse(game.solve());
        assertEquals(10, game.getFilledCount());
        assertEquals(4, game.getValues()[5][5]);
        assertEquals(0, game.getValues()[0][8]);
        assertTrue(game.isFixed(1, 8));
    }

    /**
     * A random puzzle has its givens fixed, its other cells empty, and a solution.
     */
    @Test
    public void randomPuzzleIsSolvableWithItsGivensFixed()
    {
        SudokuBoard board = new PuzzleGenerator(0).getBoard();
        int givens = 0;
        for (int r = 0; r < 9; r++) {
            for (int c = 0; c < 9; c++) {
                assertEquals(board.values[r][c] != 0, board.isFixed(r, c));
                givens += board.isFixed(r, c) ? 1 : 0;
            }
        }
        assertTrue(givens > 0 && givens < 81);
        assertTrue(new SudokuSolver(board).trySolve());
    }

    /**
     * A page that can't be fetched is empty, and a page without a count reads as -1.
     */
    @Test
    public void unreachablePagesAndPagesWithoutCount() throws Exception
    {
        int port;
        try (ServerSocket free = new ServerSocket(0)) {
            port = free.getLocalPort();
        }
        PuzzleDownloader downloader = new PuzzleDownloader();
        PuzzleDownloader.address = "http://127.0.0.1:" + port + "/sudoku";
        assertArrayEquals(new String[] {"", ""}, downloader.getPages(1, 2, 0));
        String cells = "1" + ".".repeat(80);
        assertEquals(-1, downloader.parseValue(cells));
        assertEquals(-1, downloader.parseValue(cells + "many"));
    }
}
