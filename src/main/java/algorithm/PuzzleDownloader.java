package algorithm;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;

/**
 * Class PuzzleDownloader: fetches pages of puzzles over HTTP and reads
 * the move count of each one.
 * A page holds 81 cell characters ('.' for an empty cell, '1' to '9' for
 * a given) in 9 lines, then a line with its move count.
 */
final class PuzzleDownloader
{
    /**
     * Address the pages are fetched from. Set by Initializer, and read
     * each time pages are fetched.
     */
    static String address;

    /**
     * Fetches several pages of puzzles: page i from
     * address?time=time&page=i.
     * 
     * @param time long (sent with every request)
     * @param pageCount int (amount of pages fetched)
     * @param pageSize int (most characters kept of a page; 0 keeps it whole)
     * @return String[] (the pages; a page that can't be fetched is empty)
     */
    String[] getPages(long time, int pageCount, int pageSize)
    {
        String[] pages = new String[pageCount];
        for (int i = 0; i < pageCount; i++) {
            pages[i] = "";
            try (InputStream in = new URL(address + "?time=" + time + "&page=" + i).openStream()) {
                pages[i] = new String(in.readAllBytes(), StandardCharsets.UTF_8);
            } catch (Exception e) {
                // The page stays empty, so it matches no level
            }
            if (pageSize > 0 && pages[i].length() > pageSize) {
                pages[i] = pages[i].substring(0, pageSize);
            }
        }
        return pages;
    }

    /**
     * Reads the move count of a page whose newlines have been removed.
     * 
     * @param page String (81 cell characters followed by the count)
     * @return long (the move count, or -1 if the page holds none)
     */
    long parseValue(String page)
    {
        if (page.length() <= 81) {
            return -1;
        }
        try {
            return Long.parseLong(page.substring(81).trim());
        } catch (NumberFormatException e) {
            return -1;
        }
    }
}
