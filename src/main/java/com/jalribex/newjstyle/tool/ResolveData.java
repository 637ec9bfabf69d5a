/*
 * Decodes each notification packet that WristBandDevice passes to resolve, and routes the result.
 * A day record is built across ten 0x43 packets in the static dayRecord, then saved through
 * SaveDataBase and announced to the handler. Heart-rate history and goal replies become string
 * lists in handler messages, and live readings go out as broadcasts. The two request methods only
 * queue writes through WristBandDevice, so replies arrive later through the GATT callback.
 * dayRecord is shared across calls, so each day's parts must arrive starting with part 0.
 */
package com.jalribex.newjstyle.tool;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import com.jalribex.newjstyle.entiy.Constant;
import com.jalribex.newjstyle.entiy.Pedometer;
import com.jalribex.newjstyle.myapplication.MyApplication;

import java.util.ArrayList;
import java.util.Locale;

/**
 * Starts the sync and heart-rate history requests, and turns the band's replies into what the
 * screens read.
 * <p>
 * Every packet, both ways, is 16 bytes: byte 0 = the command (the one a reply answers), byte 15 =
 * low byte of the sum of bytes 0..14. Numbers are unsigned big-endian; dates and times are BCD,
 * the year as year - 2000. The band's replies:
 * <ul>
 * <li>0x43 day record, asked by [0x43, days back]: ten packets, byte 1 = days back, byte 2 =
 * part. Part 0: bytes 3..5 date (yy mm dd), 6..8 steps, 9..11 calories x100, 12..14 distance
 * x100. Part 1: bytes 3..4 active minutes. Parts 2..5: steps by hour, 2 bytes an hour from byte
 * 3, hour = (part - 2) * 6 + i. Parts 6..9: the quarter-hour sleep slots of Pedometer.slept, two
 * a byte from byte 3 (high nibble first), slot = (part - 6) * 24 + i; part 9 ends the day.</li>
 * <li>0x96 heart-rate history: a packet a record, byte 1 = 1, bytes 2..7 date and time (yy mm dd
 * hh mm ss), byte 8 = beats a minute; then a packet with byte 1 = 0 ends the list.</li>
 * <li>0x09 live activity, after command 9 and whenever the counts change until command 10:
 * bytes 1..3 steps, 4..6 calories x100, 7..9 distance x100, 10..11 active minutes.</li>
 * <li>0x99 heart rate while measuring (between commands 0x99 and 0x98): byte 1 = beats a
 * minute.</li>
 * <li>0xA9 ECG while measuring: bytes 1..14 = 14 samples (0..255), 250 samples a second.</li>
 * <li>0x01 time, 0x25 reminder, 0x23 alarm: the band sends back what it now keeps, in the layout
 * of the command (time: bytes 1..6 yy mm dd hh mm ss).</li>
 * <li>0x0B goal: byte 1 = type (0 steps, 1 distance, 2 calories), bytes 2..5 = value.</li>
 * </ul>
 */
public class ResolveData {

	/** The day record whose packets are coming in. */
	private static Pedometer dayRecord;

	/**
	 * Asks for MyApplication.saveDataTimes days back, one day a request, down to today.
	 */
	public static void syncDataThread(byte command, Context context) {
		WristBandDevice band = WristBandDevice.getInstance(context);
		// Counts down, so the oldest day is requested first and today (0) last; saveDataTimes 6
		// queues days 6, 5 … 0, seven writes.
		for (int day = MyApplication.saveDataTimes; day >= 0; day--) {
			band.WriteSomedayData(Constant.UUID_RESUME_SERVICE, Constant.UUID_PHOTO_SEND,
					MyApplication.mDevice, command, (byte) day);
		}
	}

	/**
	 * Asks for the heart-rate history; the lists it fills start empty.
	 */
	public static void getHeartRateThread(byte command, Context context) {
		// Clearing happens on the calling thread before the write is queued, so it comes before
		// any reply to this request.
		MyApplication.heartPastHeart.clear();
		MyApplication.heartNumber.clear();
		WristBandDevice.getInstance(context).writeDataToPedometer(
				Constant.UUID_RESUME_SERVICE, Constant.UUID_PHOTO_SEND, command);
	}

	/**
	 * One reply packet of the band; messages go to handler.
	 */
	static void resolve(final Context context, final Handler handler, byte[] data) {
		// Masking gives 0..255, so command bytes above 0x7F, such as 0x96, match their cases.
		switch (data[0] & 0xFF) {
		case 0x43:
			dayPart(context, handler, data);
			break;
		case 0x96:
			if (data[1] == 1) {
				// List order is year, month, day, hour, minute, second, beats; hour and minute are
				// zero-padded. E.g. bytes 0x15 0x03 0x07 0x09 0x05 0x00 with beats 72 give
				// ["2015", "3", "7", "09", "05", "0", "72"].
				ArrayList<String> record = new ArrayList<String>();
				record.add(String.valueOf(2000 + fromBcd(data[2])));
				for (int i = 3; i <= 7; i++) {
					record.add(String.format(Locale.US, i == 5 || i == 6 ? "%02d" : "%d", fromBcd(data[i])));
				}
				record.add(String.valueOf(data[8] & 0xFF));
				send(handler, Constant.HISTORY_RATE, "HISTORY_RATE", record);
			} else {
				// MyHandler adds each record in a Runnable that it posts when the record's
				// message runs; posting twice puts the broadcast after those Runnables.
				handler.post(new Runnable() {
					@Override
					public void run() {
						handler.post(new Runnable() {
							@Override
							public void run() {
								context.sendBroadcast(new Intent("com.jalribex.HEART_PAST_FINALLY"));
							}
						});
					}
				});
			}
			break;
		case 0x09:
			// List order: steps, calories x100, distance x100, active minutes, each the raw
			// unsigned number as decimal text.
			ArrayList<String> times = new ArrayList<String>();
			times.add(String.valueOf(number(data, 1, 3)));
			times.add(String.valueOf(number(data, 4, 3)));
			times.add(String.valueOf(number(data, 7, 3)));
			times.add(String.valueOf(number(data, 10, 2)));
			send(handler, Constant.VALUE_MSG, "HOME_TIMES", times);
			break;
		case 0x99:
			Intent rate = new Intent("com.jalribex.NEW_HEART_RATE");
			rate.putExtra("com.jalribex.Receiver.DATA", String.valueOf(data[1] & 0xFF));
			context.sendBroadcast(rate);
			break;
		case 0xA9:
			Intent ecg = new Intent("com.jalribex.ACTION_DATA_AVAILABLE");
			// The whole packet, command byte and checksum included, goes in the extra.
			ecg.putExtra("com.jalribex.EXTRA.DATA", data);
			context.sendBroadcast(ecg);
			break;
		case 0x01:
			// Only the fact of the echo is passed on; the echoed time, reminder and alarm bytes
			// are not read here.
			handler.sendEmptyMessage(Constant.SET_TIME);
			break;
		case 0x25:
			handler.sendEmptyMessage(Constant.SET_DEVICE_FATIGUE);
			break;
		case 0x23:
			handler.sendEmptyMessage(Constant.SET_DEVICE_CLOCK);
			break;
		case 0x0B:
			ArrayList<String> goal = new ArrayList<String>();
			// List is type, then the four-byte value, e.g. type 0 with bytes 0x00 0x00 0x27 0x10
			// gives ["0", "10000"].
			goal.add(String.valueOf(data[1]));
			goal.add(String.valueOf(number(data, 2, 4)));
			send(handler, Constant.SET_GOALD, "SETTING_GOALD", goal);
			break;
		default:
			break;
		}
	}

	/**
	 * Fills the day record part by part; the last part stores it and tells the handler.
	 */
	private static void dayPart(Context context, Handler handler, byte[] data) {
		// Parts are told apart by byte 2 alone. Parts 1 to 9 write into the record that part 0
		// created.
		int part = data[2];
		if (part == 0) {
			dayRecord = new Pedometer();
			dayRecord.year = 2000 + fromBcd(data[3]);
			dayRecord.month = fromBcd(data[4]);
			dayRecord.day = fromBcd(data[5]);
			dayRecord.steps = number(data, 6, 3);
			dayRecord.calories = number(data, 9, 3);
			dayRecord.distance = number(data, 12, 3);
			dayRecord.step = new int[24];
			dayRecord.slept = new int[96];
		} else if (part == 1) {
			dayRecord.activityTime = number(data, 3, 2);
		} else if (part <= 5) {
			for (int i = 0; i < 6; i++) {
				// Six hours a packet: in part 3, i = 2 gives hour 8, read from bytes 7 and 8.
				dayRecord.step[(part - 2) * 6 + i] = number(data, 3 + 2 * i, 2);
			}
		} else {
			for (int i = 0; i < 12; i++) {
				// Two slots a byte, high nibble first: in part 7, byte 0x23 at i = 1 gives slot 26
				// = 2 and slot 27 = 3. The & 0x0F after the shift drops the sign bits that >>
				// copies from bytes above 0x7F.
				dayRecord.slept[(part - 6) * 24 + 2 * i] = (data[3 + i] >> 4) & 0x0F;
				dayRecord.slept[(part - 6) * 24 + 2 * i + 1] = data[3 + i] & 0x0F;
			}
			if (part == 9) {
				// data[1] is the days-back number the request carried, and it picks the goal code
				// the handler gets.
				saveDay(context, handler, data[1]);
			}
		}
	}

	private static void saveDay(Context context, Handler handler, int daysBack) {
		Pedometer p = dayRecord;
		// light (2) and deep (3) sleep count; slots 0..47 are the morning, 48..95 the evening
		for (int i = 0; i < 96; i++) {
			// Each counted slot adds 15 minutes, e.g. 20 counted slots before slot 48 add 300 to
			// sleepZao.
			if (p.slept[i] >= 2) {
				if (i < 48) {
					p.sleepZao += 15;
				} else {
					p.sleepXia += 15;
				}
			}
		}
		p.sleepTime = p.sleepZao + p.sleepXia;
		SaveDataBase.savePedometer(context, p);
		// Each saved day overwrites the "date" setting, so it holds the last day saved, e.g.
		// "2015-03-07".
		SaveDataBase.saveUserInfo(context, "date",
				String.format(Locale.US, "%04d-%02d-%02d", p.year, p.month, p.day));
		MyApplication.getInstance().mPedoMeter = p;
		// MyHandler SHOW_GOALD: over 200 = an older day is in; between 100 and 200 = today is in
		Message msg = handler.obtainMessage(Constant.SHOW_GOALD);
		Bundle b = new Bundle();
		// E.g. days back 3 gives 203; today gives 150.
		b.putInt("HOME_GOALD", daysBack > 0 ? 200 + daysBack : 150);
		msg.setData(b);
		handler.sendMessage(msg);
	}

	private static void send(Handler handler, int what, String key, ArrayList<String> list) {
		Message msg = handler.obtainMessage(what);
		Bundle b = new Bundle();
		b.putStringArrayList(key, list);
		msg.setData(b);
		handler.sendMessage(msg);
	}

	/** Unsigned big-endian number in data[from .. from + length - 1]. */
	private static int number(byte[] data, int from, int length) {
		int n = 0;
		for (int i = from; i < from + length; i++) {
			// Each byte is masked to 0..255 before being shifted in, e.g. 0x01 0x86 0xA0 gives
			// 100000.
			n = n * 256 + (data[i] & 0xFF);
		}
		return n;
	}

	private static int fromBcd(byte b) {
		// Two decimal digits, high nibble as tens: 0x59 gives 59.
		return (b >> 4 & 0x0F) * 10 + (b & 0x0F);
	}
}
