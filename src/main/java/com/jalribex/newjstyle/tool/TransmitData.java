package com.jalribex.newjstyle.tool;

/**
 * Values handed between screens and the band link.
 */
public class TransmitData {

	/** The last goal value the band confirmed. */
	public static int setDataGoald;

	/** The band name that command 0x3D sends. */
	public static char[] devideID;
}
