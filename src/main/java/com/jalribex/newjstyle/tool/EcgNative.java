package com.jalribex.newjstyle.tool;

/**
 * Every method is native, so the native library must be loaded before any call.
 */
public class EcgNative
{
	// Loads libecg, the native ECG algorithm, before any call below.
	static {
		System.loadLibrary("ecg");
	}

	public static native int EcgIni(int bEnableSat);

	public static native int EcgInserData(short s1In);

	public static native int EcgProcessData(short[] s11In, short[] sBpmChOut);

	public static native boolean TestCalTime();

	public static native int EcgProcessDebug();

}
