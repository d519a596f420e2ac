package algorithm;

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
    PuzzleDownloader  downloader = new PuzzleDownloader();
    
    /**
     * Constructor
     */
    public PuzzleFinder()
    {
        new Initializer();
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

        // Pages fetched
        String []pages = new String[pageCount];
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
            
            // Fetches several puzzles, sending the current time in milliseconds
            pages = downloader.getPages(System.currentTimeMillis(), pageCount, pageSize);
            
            // For each puzzle fetched
            for (int i = 0; i < pageCount; i++) {
                long countMoves;
                String str = pages[i];
                // Newlines and surrounding blanks are removed only from the copy given to
                // parseValue. A matching page is returned with its text unchanged.
                str = str.replace("\n",""); // remove newlines
                str = str.trim(); // remove blanks
                countMoves = downloader.parseValue(str);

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
