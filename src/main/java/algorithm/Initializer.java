package algorithm;

import config.Messages;

/**
 * Class Initializer: applies the setting for the address that
 * PuzzleDownloader fetches its pages of puzzles from.
 */
final class Initializer
{
    /**
     * Constructor: takes the Java system property sudoku.puzzles where it
     * is set, else the game's website.
     */
    Initializer()
    {
        PuzzleDownloader.address = System.getProperty("sudoku.puzzles", Messages.getWebsite());
    }
}
