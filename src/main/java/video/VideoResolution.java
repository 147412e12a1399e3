/*
 * Orders resolution tiers by an int value, with UNKNOWN as -1 and the rest rising from 0.
 */
package video;

public enum VideoResolution
{
	UNKNOWN(-1),
	LD(0),
	SD(1),
	HD(2),
	HD_2K(3),
	QHD(4),
	UHD_4K(5);

	private final int value;

	VideoResolution(final int value)
	{
		this.value = value;
	}

	public int getValue()
	{
		return value;
	}
}
