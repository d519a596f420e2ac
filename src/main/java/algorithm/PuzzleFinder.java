package algorithm;

import java.util.Date;

/**
 * Class PuzzleFinder: fetches puzzles through PuzzleDownloader.
 * Method findPuzzle() keeps fetching pages of puzzles
 * until it finds one that matches the specified level of difficulty.
 * If none matches, the first puzzle of the last pages fetched is returned.
 */
public final class PuzzleFinder
{
    /**
     * This reference is used to fetch pages and to read the move count of each one.
     */
    PuzzleDownloader  puzzD = new PuzzleDownloader();
    
    /**
     * Constructor
     */
    public PuzzleFinder()
    {
        Initializer ini = new Initializer();
    }

    /**
     * Fetches puzzles and returns one in the 
     * given level of difficulty.
     * 
     * @param minCountMoves
     * @param maxCountMoves
     * @return String (grid of numbers and dots)
     */
    final String findPuzzle(int minCountMoves, int maxCountMoves)
    {
        int pageCount = 5;

        // Time for finding the puzzle
        Date time1, time2;
        time1 = new Date();
        long t1 = time1.getTime();
        long t2 = 0;

        // Pages fetched
        String []pages = new String[pageCount]; // 5
        String page1 = new String();
        for (int i = 0; i < pageCount; i++) {
            pages[i] = new String();     
        }
        
        int pageSize = 0;
        
        // Avoid looking for puzzles indefinitely
        int tries = 1;
        // The loop ends by returning a match or after MAX_TRIES - 1 rounds, because tries starts
        // at 1 and is incremented before each fetch.
        final int MAX_TRIES = 9999999;
        
        // Try finding some puzzle that matches the level
        while (tries < MAX_TRIES) {
            tries++;
            
            // Current time
            time2 = new Date();
            // The current time in milliseconds is read again every round and passed to getPages.
            t2 = time2.getTime();

            // Fetches several puzzles
            pages = puzzD.getPages(t2, pageCount, pageSize);
            
            // For each puzzle fetched
            for (int i = 0; i < pageCount; i++) {
                long countMoves;
                String str = pages[i];
                // Newlines and surrounding blanks are removed only from the copy given to
                // parseValue. A matching page is returned with its text unchanged.
                str = str.replace("\n",""); // remove newlines
                str = str.trim(); // remove blanks
                countMoves = puzzD.parseValue(str);

                // Only returns the puzzle if it is at the
                // desired level of difficulty.
                if (countMoves >= minCountMoves &&
                        countMoves < maxCountMoves) {
                    // The range is half-open: minCountMoves is included and maxCountMoves is not.
                    return pages[i];
                }
            }
        }

        // When no page matches, the first page of the final batch is returned whatever its count.
        return pages[0];
    }
}
