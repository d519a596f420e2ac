/*
 * Picks an int from min to max inclusive; for example, min 3 and max 5 yields 3, 4 or 5.
 */
package util;

public final class RandomUtil
{
	public static int randomInRange(int min, int max)
	{
		return (int)(Math.random() * ((max - min) + 1)) + min;
	}
}
