/*
 * Checks the Medium, Hard and Very Hard levels against a small HTTP server on loopback. The server
 * returns one of five fixed pages chosen by the page parameter of each request. The test points
 * the game at the server through sudoku.puzzles before the window starts. startLevel then checks
 * that the page for each level became the playable puzzle.
 */
package gui;

import static gui.Gui.*;
import static org.junit.Assert.*;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import com.sun.net.httpserver.HttpServer;

import algorithm.SudokuGame;

/**
 * Medium, Hard and Very Hard from the New Game dialog load the first page whose move count lies
 * in the level's band, from fixed pages served on loopback.
 */
public class LevelsTest {

  /**
   * Eight empty rows; with the first row they make the 81 cell characters of a page.
   */
  private static final String EMPTY_ROWS = ".........\n".repeat(8);

  /** Page i has the digit i + 1 at [1, i + 1]; page 0 has no count, page 1 a count of no level. */
  private static final String[] PAGES = {
      "1........\n" + EMPTY_ROWS,
      ".2.......\n" + EMPTY_ROWS + "99999\n",
      "..3......\n" + EMPTY_ROWS + "100\n",
      "...4.....\n" + EMPTY_ROWS + "5750\n",
      "....5....\n" + EMPTY_ROWS + "6000\n"};

  private HttpServer server;
  private SMain frame;

  @Before
  public void setUp() throws Exception {
    // Port 0 lets the system pick a free port, which is read back for the address.
    server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
    server.createContext("/sudoku", exchange -> {
      String query = exchange.getRequestURI().getQuery();
      // The page number is read up to the end of the query, where the game's address puts page=i
      // after time=.
      int page = Integer.parseInt(query.substring(query.indexOf("page=") + 5));
      byte[] body = PAGES[page].getBytes(StandardCharsets.US_ASCII);
      exchange.sendResponseHeaders(200, body.length);
      try (OutputStream out = exchange.getResponseBody()) {
        out.write(body);
      }
    });
    server.start();
    // Set before the frame starts, since Initializer reads the property only when it is
    // constructed; tearDown clears it again.
    System.setProperty("sudoku.puzzles",
        "http://127.0.0.1:" + server.getAddress().getPort() + "/sudoku");
    frame = start();
  }

  @After
  public void tearDown() {
    onEdt(() -> frame.dispose());
    System.clearProperty("sudoku.puzzles");
    server.stop(0);
  }

  private void startLevel(String level, int page) {
    click(button(frame, "New Game"), "Yes", "Random Game (computer sets the initial values)",
        level, "OK");
    SudokuGame game = board(frame).solver;
    // The only given is the page's one digit. Page 2, for example, puts 3 at [0,2], which the
    // screen shows at 1-based [1,3].
    assertEquals(1, game.getFilledCount());
    assertEquals(page + 1, game.getValues()[0][page]);
    assertTrue(game.isFixed(0, page));
    assertEquals(String.valueOf(page + 1), cell(frame, 0, page).getText());
    assertEquals("", cell(frame, 5, 5).getText());
    // With a single given, [5,5] is free for a 7, so this checks that the loaded puzzle can be
    // played.
    type(cell(frame, 5, 5), '7');
    assertEquals("Sucessfully inserted 7 at [6,6]", message(frame));
    assertEquals(7, game.getValues()[5][5]);
  }

  @Test
  public void eachLevelLoadsTheFirstPageInItsBand() {
    // Medium expects page 2, which has count 100, while Hard expects page 3, which has count 5750.
    // The expected page moves to the next one for each harder level.
    startLevel("Medium", 2);
    startLevel("Hard", 3);
    startLevel("Very Hard", 4);
  }
}
