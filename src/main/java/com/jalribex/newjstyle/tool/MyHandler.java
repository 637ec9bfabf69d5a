/*
 * Turns numbered Bluetooth and wristband messages into UI feedback and app-wide state changes.
 * Most cases copy their payload out of the message Bundle, then post a Runnable back onto this
 * same handler that shows a toast, updates static fields on MyApplication or TransmitData, writes
 * preferences, or sends commands to the wristband. Two listener slots, filled through setCallback
 * and sendCallback, are called straight from handleMessage and only receive data that arrives
 * after they are registered.
 */
package com.jalribex.newjstyle.tool;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.jalribex.newjstyle.calendar.CalendarUtil;
import com.jalribex.newjstyle.entiy.Constant;
import com.jalribex.newjstyle.myapplication.MyApplication;
import com.daldedor.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;

public class MyHandler extends Handler {

	/**
	 * Receives the HOME_TIMES list for VALUE_MSG; while null, those lists are dropped.
	 */
	private TimesInterface timesCallback;
	// 接受心跳
	private HeartInterface heartCallback;
	/**
	 * Used inside every posted Runnable for strings, preferences, broadcasts and WristBandDevice,
	 * so it must be non-null before messages arrive.
	 */
	private Context context;
	private MyApplication instance;

	public interface TimesInterface {
		public void set(ArrayList<String> s);
	}

	public interface HeartInterface {
		public void send(byte[] data);
	}

	public MyHandler(Context mcContext) {
		this.context = mcContext;

	}

	@Override
	public void handleMessage(Message msg) {
		super.handleMessage(msg);

		switch (msg.what) {
		case Constant.CONNECT_MSG:
			// Posts an empty Runnable, so CONNECT_MSG has no effect beyond one queued no-op.
			this.post(new Runnable() {
				@Override
				public void run() {
				}
			});
			break;
		case Constant.READY_MSG:
			// 成功连接
			this.post(new Runnable() {
				@Override
				public void run() {
					MyApplication.isBluetoothConnection = true;
					Toast.makeText(MyApplication.getInstance(),
							context.getString(R.string.already_connected),
							Toast.LENGTH_SHORT).show();

					if (MyApplication.mDevice != null) {
						String address = MyApplication.mDevice
								.getAddress();
						// Only a device whose address differs, ignoring case, from the stored one
						// rewrites the saved address and resets the saved "date" key to its fixed
						// start value.
						if (!MyApplication.deviceAddrass
								.equalsIgnoreCase(address)) {
							SaveDataBase.saveUserInfo(
									MyApplication.getInstance(),
									"deviceAddrass", address);
							MyApplication.deviceAddrass = address;

							SaveDataBase.saveUserInfo(
									MyApplication.getInstance(), "date",
									"2015-01-01");
						}
					}

					// Two writes go to the same characteristic, 75 first and then 79, before the
					// sync broadcast is sent.
					WristBandDevice.getInstance(context)
							.writeDataToPedometer(
									Constant.UUID_RESUME_SERVICE,
									Constant.UUID_PHOTO_SEND,
									75);
					WristBandDevice.getInstance(context)
							.writeDataToPedometer(
									Constant.UUID_RESUME_SERVICE,
									Constant.UUID_PHOTO_SEND,
									79);
					Intent intent = new Intent(
							"com.jalribex.ACTION_DATA_CONNECT_SYNC");
					context.sendBroadcast(intent);

				}
			});
			break;
		case Constant.DISCONNECT_MSG:
			this.post(new Runnable() {
				@Override
				public void run() {
					Toast.makeText(
							MyApplication.getInstance(),
							context.getResources().getString(
									R.string.bluetooth_connectionfail),
							Toast.LENGTH_SHORT).show();

					MyApplication.isBluetoothConnection = false;
					// Clearing mDevice makes the next READY_MSG skip the address comparison until
					// mDevice is set again.
					MyApplication.mDevice = null;
				}
			});
			break;
		case Constant.SHOW_GOALD:
			// Read before posting because the Message is recycled once handleMessage returns,
			// while the Runnable runs later.
			final int n = msg.getData().getInt("HOME_GOALD", 0);
			this.post(new Runnable() {
				@Override
				public void run() {
					// Values from 101 to 199 close the progress view and stamp today's date; for
					// example n = 150 takes this branch. Values above 200 take the next branch
					// instead, and n of 200 or at most 100 does nothing.
					if (n > 100 && n < 200) {
						if (!MyApplication.oneOrTwo) {
							MyApplication.CloseLoadingProgress();
						} else {
							MyApplication.CloseProgress();
						}

						Calendar c = Calendar.getInstance();
						SimpleDateFormat simpleDateFormat = new SimpleDateFormat(
								"yyyy-MM-dd");
						String curTime = simpleDateFormat.format(c.getTime());
						// The format yields [year, month, day]. The month is parsed to an int, so
						// "03" becomes 3 before getMonthName.
						String[] splitTime = curTime.split("-");

						SharedPreferences sp = context.getSharedPreferences(
								"DateTime", 0);
						// commit() writes synchronously, so "user_time" is stored before the toast
						// is built.
						sp.edit().putString("user_time", curTime).commit();

						Toast.makeText(
								MyApplication.getInstance(),
								context.getResources().getString(
										R.string.bluetooth_updateDataNow)
										+ ":"
										+ CalendarUtil
												.getMonthName(Integer
														.valueOf(splitTime[1]))
										+ splitTime[2] + "," + splitTime[0],
								Toast.LENGTH_SHORT).show();
					}
					if (n > 200) {
						Toast.makeText(
								MyApplication.getInstance(),
								context.getResources().getString(
										R.string.bluetooth_updateDataNow)
										+ ":"
										+ CalendarUtil
												.getMonthName(MyApplication
														.getInstance().mPedoMeter.month)
										+ MyApplication.getInstance().mPedoMeter.day
										+ ","
										+ MyApplication.getInstance().mPedoMeter.year,
								Toast.LENGTH_SHORT).show();
					}
				}
			});
			break;
		case Constant.SET_GOALD:
			final ArrayList<String> goalList = msg.getData().getStringArrayList(
					"SETTING_GOALD");
			this.post(new Runnable() {
				@Override
				public void run() {
					try {
						// The list holds the goal mode at index 0 and the goal value at index 1;
						// for example ["2","300"] sets sportCalories to 300, raises only
						// caloriesGoal, and sets setDataGoald to 300.
						if (goalList == null || goalList.size() == 0) {
							return;
						}
						int moduleGoal = Integer.valueOf(goalList.get(0));
						switch (moduleGoal) {
						case 0:
							LogUtils.i("====步数===");
							MyApplication.sportStep = Integer.valueOf(goalList
									.get(1));
							MyApplication.stepGoal = true;
							MyApplication.distanceGoal = false;
							MyApplication.caloriesGoal = false;

							break;
						case 1:
							// The reply is in km; sportDistance keeps the user's own unit.
							MyApplication.stepGoal = false;
							MyApplication.distanceGoal = true;
							MyApplication.caloriesGoal = false;
							LogUtils.i("====距离===");
							break;
						case 2:
							MyApplication.sportCalories = Integer.valueOf(goalList
									.get(1));
							LogUtils.i("====卡路里===");
							MyApplication.stepGoal = false;
							MyApplication.distanceGoal = false;
							MyApplication.caloriesGoal = true;
							break;
						default:
							break;
						}

						// Runs for every mode, including an unmatched one, so setDataGoald follows
						// index 1 even when no goal flag changed.
						TransmitData.setDataGoald = Integer.valueOf(goalList
								.get(1));
						LogUtils.e("Goal==" + TransmitData.setDataGoald);
					} catch (NumberFormatException e) {
						e.printStackTrace();
					}
				}
			});
			break;
		// These confirmation toasts are shown at once rather than posted.
		case Constant.SET_TIME:
			Toast.makeText(MyApplication.getInstance(),
					R.string.set_timeSuccess, Toast.LENGTH_LONG).show();
			break;
		case Constant.SET_DEVICE_FATIGUE:
			Toast.makeText(MyApplication.getInstance(),
					R.string.set_remindSuccess, Toast.LENGTH_LONG).show();
			break;
		case Constant.SET_DEVICE_CLOCK:
			Toast.makeText(MyApplication.getInstance(),
					R.string.set_clockSuccess, Toast.LENGTH_LONG).show();
			break;
		case Constant.VALUE_MSG:
			ArrayList<String> timesList = msg.getData().getStringArrayList(
					"HOME_TIMES");
			LogUtils.i("====into jishi======");

			// Runs synchronously on this handler's thread.
			if (timesCallback != null) {
				timesCallback.set(timesList);
			}
			break;
		case 99: // 心跳數據回調
			// The payload is a byte array stored in the Bundle as a Serializable.
			byte[] data = (byte[]) msg.getData().getSerializable("HEART_RATE");
			LogUtils.i("====into 9999======");
			if (heartCallback != null) {
				heartCallback.send(data);
			}

			break;
		case 101:
			Toast.makeText(MyApplication.getInstance(),
					R.string.setting_tko_target, Toast.LENGTH_LONG).show();
			break;
		case Constant.HISTORY_RATE: // 歷史心率數據回調
			final ArrayList<String> history = msg.getData().getStringArrayList(
					"HISTORY_RATE");
			this.post(new Runnable() {
				@Override
				public void run() {
					try {
						// The time entry is assembled as history[3]:history[4] followed by the
						// month name from history[1], history[2] and ",history[0]"; history[5] is
						// parsed only for logging, but a parse failure still aborts the whole
						// Runnable.
						if (history.size() != 0 && history.get(5) != null
								&& history.get(1) != null && history.get(2) != null
								&& history.get(3) != null && history.get(4) != null) {

							int sec = Integer.valueOf(history.get(5));
							LogUtils.i("秒值" + sec);

							String lastTime = history.get(3) + ":" + history.get(4)
									+ CalendarUtil.getMonthName(Integer.parseInt(history.get(1)))
									+ history.get(2) + "," + history.get(0);
							MyApplication.heartPastHeart.add(lastTime);
						}
						// The level is appended under its own check, so heartNumber and
						// heartPastHeart can grow to different lengths when only one set of fields
						// is present.
						if (history.size() != 0 && history.get(6) != null) {
							int heartLevel = Integer.valueOf(history.get(6));
							LogUtils.i("过去心率值" + heartLevel);
							MyApplication.heartNumber.add(heartLevel);
						}
					} catch (NumberFormatException e) {
						e.printStackTrace();
					}
				}
			});
			break;
		default:
			break;
		}
	}

	/**
	 * Replaces any earlier listener; passing null stops delivery.
	 */
	public void setCallback(TimesInterface callback) {
		this.timesCallback = callback;
	}

	/**
	 * Replaces any earlier heart listener; passing null stops delivery.
	 */
	public void sendCallback(HeartInterface callback) {
		this.heartCallback = callback;
	}
}
