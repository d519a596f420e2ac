package util;

public final class RandomUtil
{
	public static int randomInRange(int min, int max)
	{
		return (int)(Math.random() * 10000) % ((max - min) + 1) + min;
	}
}
