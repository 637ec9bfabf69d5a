/*
 * Stand-in for the ECG algorithm library (libecg) behind com.jalribex.newjstyle.tool.EcgNative,
 * which is not available: samples at 250 per second are taken in blocks of 500; each full block
 * comes back with its baseline removed and lightly smoothed, with the heart rate found in it.
 * TestCalTime and EcgProcessDebug are not implemented (nothing calls them).
 */
#include <jni.h>

#define RATE 250
#define BLOCK 500
#define HALF_WINDOW 75  /* baseline: mean over 0.3 s either side */
#define GAIN 2          /* byte samples to the range HeartRateFragment divides by 5 */

static short samples[BLOCK];
static int count;

JNIEXPORT jint JNICALL Java_com_jalribex_newjstyle_tool_EcgNative_EcgIni(JNIEnv *env, jclass cls,
		jint bEnableSat)
{
	count = 0;
	return 0;
}

/* Appends one sample; returns how many the block holds. */
JNIEXPORT jint JNICALL Java_com_jalribex_newjstyle_tool_EcgNative_EcgInserData(JNIEnv *env,
		jclass cls, jshort s1In)
{
	if (count < BLOCK)
		samples[count++] = s1In;
	return count;
}

/*
 * With a full block: writes it filtered into out[0..499], the heart rate into bpmOut[0] (0 with
 * fewer than two R peaks), starts a new block and returns 1. Otherwise returns 0.
 */
JNIEXPORT jint JNICALL Java_com_jalribex_newjstyle_tool_EcgNative_EcgProcessData(JNIEnv *env,
		jclass cls, jshortArray out, jshortArray bpmOut)
{
	double f[BLOCK], max = 0;
	jshort o[BLOCK], bpm;
	int i, j, peaks = 0, first = 0, last = 0;

	if (count < BLOCK)
		return 0;
	for (i = 0; i < BLOCK; i++) {
		long sum = 0;
		int n = 0;
		for (j = i - HALF_WINDOW; j <= i + HALF_WINDOW; j++)
			if (j >= 0 && j < BLOCK) {
				sum += samples[j];
				n++;
			}
		f[i] = samples[i] - (double) sum / n;
	}
	for (i = 0; i < BLOCK; i++) {
		double v = (f[i > 0 ? i - 1 : 0] + f[i] + f[i < BLOCK - 1 ? i + 1 : i]) / 3;
		o[i] = (jshort) (v * GAIN);
		if (o[i] > max)
			max = o[i];
	}
	/* R peaks: local maxima above 60% of the block's highest, at least 0.25 s apart */
	for (i = 1; i < BLOCK - 1; i++)
		if (o[i] > 0.6 * max && o[i] >= o[i - 1] && o[i] > o[i + 1]
				&& (peaks == 0 || i - last >= RATE / 4)) {
			if (peaks++ == 0)
				first = i;
			last = i;
		}
	bpm = peaks < 2 ? 0 : (jshort) (60.0 * RATE * (peaks - 1) / (last - first) + 0.5);
	(*env)->SetShortArrayRegion(env, out, 0, BLOCK, o);
	(*env)->SetShortArrayRegion(env, bpmOut, 0, 1, &bpm);
	count = 0;
	return 1;
}
