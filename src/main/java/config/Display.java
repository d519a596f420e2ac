package config;

import java.awt.Color;

/**
 * Class Display: stores display configurations (colors, size).
 * 
 * The variable current language is also part of the Display setup, and can 
 * be choosed by accessing the Class Messages.
 * 
 */
public final class Display
{    
    // Color for the selected cell(s)
    public static Color selectedColor = new Color(0x3399ff);

    // Color for displaying errors: 
    //   when an invalid number is repeated in the same row, column or block.
    public static Color errorColor = new Color(0xffd1d1);
    
    // Also used as the amount of presets of a random game.
    public static int cellSize = 28;
    
    // Whether the configuration has been modified
    private static boolean modified = false; 

    /**
     * If updated (set).
     * 
     * @return true if user has updated anything on the config display.
     */
    public static boolean isModified()
    {
        // Only setModified changes this flag. It starts false and is not set when the public
        // colors or cellSize are assigned.
        return modified;
    }
    
    /**
     * Marks that settings have been modified by the user.
     * 
     * @param isUpdated (true if settings have been modified)
     */
    public static void setModified(boolean isUpdated)
    {
        // The flag holds whatever the caller last passed, and nothing here resets it.
        modified = isUpdated;
    }
}
