/*
 * Stand-in for the game's website, whose pages of puzzles can't be reached from here.
 * Run it with the JDK's source launcher: java stubs/PuzzleServer.java 8080
 * and start the game with -Dsudoku.puzzles=http://localhost:8080/sudoku
 *
 * Each GET makes a new puzzle from its query (time and page as the seed): a full grid filled
 * by randomized backtracking, cells emptied at random until 28 givens remain, and its move
 * count, the number of digit placements that a plain backtracking solver (cells row by row,
 * digits 1 to 9 in order) makes before it solves the puzzle. The answer is 9 lines of 9
 * characters ('.' for an empty cell) and a line with the count.
 */

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Random;

public final class PuzzleServer
{
    private static final int GIVENS = 28;

    private long moves;

    public static void main(String[] args) throws IOException
    {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", PuzzleServer::answer);
        server.start();
        System.out.println("Puzzle pages at http://localhost:" + port + "/sudoku");
    }

    private static void answer(HttpExchange exchange) throws IOException
    {
        long seed = 17;
        String query = exchange.getRequestURI().getQuery();
        if (query != null) {
            for (String pair : query.split("&")) {
                String[] kv = pair.split("=", 2);
                if (kv.length == 2 && (kv[0].equals("time") || kv[0].equals("page"))) {
                    seed = seed * 31 + Long.parseLong(kv[1]);
                }
            }
        }
        byte[] body = new PuzzleServer().page(new Random(seed)).getBytes(StandardCharsets.US_ASCII);
        exchange.getResponseHeaders().set("Content-Type", "text/plain");
        exchange.sendResponseHeaders(200, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    private String page(Random random)
    {
        int[] grid = new int[81];
        fill(grid, 0, random);

        List<Integer> cells = new ArrayList<>();
        for (int i = 0; i < 81; i++) {
            cells.add(i);
        }
        Collections.shuffle(cells, random);
        for (int i = 0; i < 81 - GIVENS; i++) {
            grid[cells.get(i)] = 0;
        }

        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < 81; i++) {
            sb.append(grid[i] == 0 ? '.' : (char) ('0' + grid[i]));
            if (i % 9 == 8) {
                sb.append('\n');
            }
        }
        moves = 0;
        solve(grid.clone(), 0);
        return sb.append(moves).append('\n').toString();
    }

    /** Fills the empty cells from pos on with digits in random order; true when full. */
    private static boolean fill(int[] grid, int pos, Random random)
    {
        if (pos == 81) {
            return true;
        }
        List<Integer> digits = new ArrayList<>();
        for (int d = 1; d <= 9; d++) {
            digits.add(d);
        }
        Collections.shuffle(digits, random);
        for (int d : digits) {
            if (fits(grid, pos, d)) {
                grid[pos] = d;
                if (fill(grid, pos + 1, random)) {
                    return true;
                }
            }
        }
        grid[pos] = 0;
        return false;
    }

    /** Plain backtracking, digits 1 to 9 in order, counting every placement. */
    private boolean solve(int[] grid, int pos)
    {
        if (pos == 81) {
            return true;
        }
        if (grid[pos] != 0) {
            return solve(grid, pos + 1);
        }
        for (int d = 1; d <= 9; d++) {
            if (fits(grid, pos, d)) {
                grid[pos] = d;
                moves++;
                if (solve(grid, pos + 1)) {
                    return true;
                }
            }
        }
        grid[pos] = 0;
        return false;
    }

    private static boolean fits(int[] grid, int pos, int d)
    {
        int row = pos / 9, col = pos % 9;
        int box = row / 3 * 27 + col / 3 * 3;
        for (int i = 0; i < 9; i++) {
            if (grid[row * 9 + i] == d || grid[i * 9 + col] == d
                    || grid[box + i / 3 * 9 + i % 3] == d) {
                return false;
            }
        }
        return true;
    }
}
