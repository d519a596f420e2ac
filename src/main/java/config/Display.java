package config;

import java.awt.Color;

/**
 * Class Display: stores display configurations (colors, amount of presets).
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
    
    // Amount of presets of a random game.
    public static int presetCount = 28;
    
    // Whether the game runs under a host: as an applet or through Java Web Start
    private static boolean hosted = false; 

    /**
     * If run under a host.
     * 
     * @return true if the game runs as an applet or through Java Web Start.
     */
    public static boolean isHosted()
    {
        return hosted;
    }
    
    /**
     * Marks whether the game runs under a host.
     * 
     * @param isHosted (true for an applet or Java Web Start)
     */
    public static void setHosted(boolean isHosted)
    {
        hosted = isHosted;
    }
}
