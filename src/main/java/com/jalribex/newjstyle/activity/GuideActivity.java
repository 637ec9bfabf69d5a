/*
 * Device selection screen: choosing heart-rate or normal mode sets MyApplication.flag and opens
 * DeviceListActivity for result 100, and an OK result carrying an address connects the wristband.
 * init registers a receiver for the sync broadcast on the application context, and onDestroy
 * unregisters it. When that broadcast arrives while the band is connected, a dialog offers to
 * sync; accepting runs syncData, which shows the loading overlay, removes stale pedometer rows,
 * sets how many days to fetch and starts the sync thread. A 115-second timer then posts to
 * handler, which either requests more day data and re-arms the timer or closes the overlay. Back
 * saves the mode flag and opens MainActivity.
 */
package com.jalribex.newjstyle.activity;

import android.app.Activity;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.jalribex.newjstyle.calendar.CalendarUtil;
import com.jalribex.newjstyle.entiy.Constant;
import com.jalribex.newjstyle.myapplication.MyApplication;
import com.jalribex.newjstyle.sql.InewAgreementListener;
import com.jalribex.newjstyle.tool.LogUtils;
import com.jalribex.newjstyle.tool.MyHandler;
import com.jalribex.newjstyle.tool.ResolveData;
import com.jalribex.newjstyle.tool.SaveDataBase;
import com.jalribex.newjstyle.tool.WristBandDevice;
import com.jalribex.newjstyle.widget.AlertDialog;
import com.daldedor.R;

import java.util.Timer;
import java.util.TimerTask;

/**
 * Screen for picking the heart-rate or normal band mode, connecting the chosen device and
 * prompting for a data sync once the band is connected.
 */
public class GuideActivity extends Activity implements View.OnClickListener,
		InewAgreementListener {
	private Button guideHbtn;
	private BluetoothDevice bluetoothDevice;
	private Button guideNbtn;
	private ImageView backBtn;
	/**
	 * Created in init and handed to the wristband as its activity handler.
	 */
	private static MyHandler mHandler;
	private MyBroadcastReceiver receiver;
	private String bluetooth_name = "";
	private RelativeLayout progressLayout;
	private Timer mTimer;
	/**
	 * Updated only when the saved device name differs from MyApplication.deviceAddrass.
	 */
	public static String bluetoothName = "";

	/**
	 * Calls the two-argument getInstance with this activity as listener, then returns the
	 * one-argument instance.
	 */
	private WristBandDevice getWristBand() {
		WristBandDevice.getInstance(this, this);
		return WristBandDevice.getInstance(this);
	}

	/**
	 * Set to the "HH:mm" time at which the user accepted a sync.
	 */
	public static String time;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.select_device);
		init();
	}

	/**
	 * Hands the overlay layout and the three buttons to MyApplication statics before showing the
	 * overlay; handler case 0 closes it with CloseLoadingProgress.
	 */
	private void forLoadingProgress() {
		MyApplication.selcetProgressLayout = (RelativeLayout) findViewById(R.id.ll_con_pb);
		MyApplication.bt1 = backBtn;
		MyApplication.bt2 = guideHbtn;
		MyApplication.bt3 = guideNbtn;
		MyApplication.ShowLoadingProgress();
	}

	private void init() {
		receiver = new MyBroadcastReceiver();
		guideHbtn = (Button) this.findViewById(R.id.select_heart_btn);
		guideHbtn.setOnClickListener(this);
		guideNbtn = (Button) this.findViewById(R.id.select_normal_btn);
		guideNbtn.setOnClickListener(this);
		backBtn = (ImageView) this.findViewById(R.id.select_back_btn);
		backBtn.setOnClickListener(this);
		mHandler = new MyHandler(this); // 获取服务中的handler
		getWristBand().setActivityHandler(mHandler);
		IntentFilter syncIntent = new IntentFilter();
		syncIntent.addAction("com.jalribex.ACTION_DATA_CONNECT_SYNC");
		// Registered on the application context; onDestroy unregisters through getApplication() in
		// a try/catch, so a failed unregister is only printed.
		getApplicationContext().registerReceiver(receiver, syncIntent);
		// Restores the mode saved by the back button, defaulting to normal (false) the first time.
		boolean heartMode = getSharedPreferences("HEART_NOMAL", Context.MODE_PRIVATE)
				.getBoolean("heart_boolean", false);
		MyApplication.flag = heartMode;
	}

	@Override
	protected void onResume() {
		super.onResume();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (resultCode == RESULT_OK) {
			switch (requestCode) {
			case 100:
				if (data != null) {// 绑定成功
					// The device list returns the address as a string under EXTRA_DEVICE, and
					// getRemoteDevice turns it into a device object.
					String deviceAddress = data
							.getStringExtra(BluetoothDevice.EXTRA_DEVICE);
					bluetoothDevice = ((BluetoothManager) getSystemService(Context.BLUETOOTH_SERVICE))
							.getAdapter().getRemoteDevice(deviceAddress);

					if (bluetoothDevice != null) {

						WristBandDevice.getInstance(this).connect(bluetoothDevice, false);
					}
				}
				// The toast is shown for any OK result for request 100, even when data is null and
				// no connection is attempted.
				Toast.makeText(this, getResources()
						.getString(R.string.set_BingingSuccess), Toast.LENGTH_LONG).show();
				break;
			default:
				break;
			}
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.select_back_btn:
			Intent intent = new Intent(GuideActivity.this, MainActivity.class);
			startActivity(intent);
			// Persists the current mode so init restores it next time.
			SharedPreferences ss = getSharedPreferences("HEART_NOMAL",Context.MODE_PRIVATE);
			SharedPreferences.Editor editor = ss.edit();
			editor.putBoolean("heart_boolean", MyApplication.flag);
			editor.commit();
			finish();
			break;

		case R.id.select_heart_btn:
			Intent intentHeart = new Intent(this, DeviceListActivity.class);
			startActivityForResult(intentHeart, 100);
			// Both buttons set the flag before the result comes back, because
			// startActivityForResult returns at once.
			MyApplication.flag = true;
			break;
		case R.id.select_normal_btn:
			Intent intentNormal = new Intent(this, DeviceListActivity.class);
			MyApplication.flag = false;
			startActivityForResult(intentNormal, 100);
			break;
		}
	}

	@Override
	public void onconncet() {

	}

	// 点击确定后响应同步数据的方法
	private void syncData() {

		// The overlay and the 115 s timer start before any database work.
		forLoadingProgress();
		timersync();
		// user_time must be "yyyy-MM-dd": for example "2016-03-08" splits into "2016", "03", "08",
		// and that day's pedometer rows are deleted so it is fetched again.
		String time = getSharedPreferences("DateTime", Context.MODE_PRIVATE)
				.getString("user_time", "");
		String dateStart = "2015-01-01";
		if (!"".equals(time)) {
			dateStart = time;
			String[] time1 = time.split("-");
			SaveDataBase.SaveDateBaseHelp sqlHelp = new SaveDataBase.SaveDateBaseHelp(GuideActivity.this);
			SQLiteDatabase sql = sqlHelp.getWritableDatabase();
			String[] args = { time1[0], time1[1], time1[2] };
			sql.delete("db_pedometer_info",
					"pedometer_year =? AND pedometer_month =? AND pedometer_day =? ",
					args);
			sql.close();
		}
		bluetooth_name = this.getSharedPreferences("bluetooth_info",
				Context.MODE_PRIVATE).getString("bluetooth_device", "");

		// A different stored device wipes all pedometer rows and restarts the range from the
		// default date.
		if (!MyApplication.deviceAddrass.equals(bluetooth_name)) {
			bluetoothName = bluetooth_name;
			SaveDataBase.SaveDateBaseHelp sqlHelp = new SaveDataBase.SaveDateBaseHelp(GuideActivity.this);
			SQLiteDatabase sql = sqlHelp.getWritableDatabase();
			sql.delete("db_pedometer_info", null, null);
			sql.close();
			dateStart = "2015-01-01";
		}
		// The day count is capped: if getTwoDay gives 45 it becomes 29, 10 stays 10, and 0 or less
		// sends 0; both branches start the same 0x43 sync thread and differ only in saveDataTimes.
		int dayStart = Integer.valueOf(CalendarUtil.getTwoDay(
				CalendarUtil.getNowTime("yyyy-MM-dd"), dateStart));
		LogUtils.i("start ================" + dayStart);
		if (dayStart > 0) {
			if (dayStart >= 30) {
				dayStart = 29;
			}
			MyApplication.saveDataTimes = dayStart;
			ResolveData.syncDataThread((byte) 0x43, GuideActivity.this);
		} else {
			MyApplication.saveDataTimes = 0;
			ResolveData.syncDataThread((byte) 0x43, GuideActivity.this);
		}

	}

	@Override
	public void ondisconect() {

	}

	class MyBroadcastReceiver extends BroadcastReceiver {

		@Override
		public void onReceive(Context context, Intent intent) {
			// The dialog appears only when the band is connected; otherwise the broadcast is
			// ignored.
			if (intent.getAction().equals("com.jalribex.ACTION_DATA_CONNECT_SYNC")) {
				LogUtils.i("===广播弹出对话框====");
				if (WristBandDevice.getInstance(GuideActivity.this)
						.isConnected()) {
					AlertDialog Dialog = new AlertDialog(GuideActivity.this)
							.builder()
							.setMsg(getResources().getString(
									R.string.alert_dialog_text))
							.setPositiveButton(
									getResources().getString(
											R.string.alert_dialog_yes),
									new View.OnClickListener() {
										@Override
										public void onClick(View v) {
											syncData();
											time = CalendarUtil
													.getNowTime("HH:mm");
											LogUtils.e("===="
													+ "ss="
													+ "====="
													+ CalendarUtil
															.getNowTime("mm:ss"));
										}
									})
							.setNegativeButton(
									getResources().getString(
											R.string.alert_dialog_no),
									new View.OnClickListener() {

										@Override
										public void onClick(View v) {
										}
									});
					Dialog.show();

				}
			}

		}
	}

	/**
	 * Bound to the looper of the thread that creates the activity, so messages posted from the
	 * Timer thread are handled there.
	 */
	Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case 0:
				mTimer.cancel();
				MyApplication.CloseLoadingProgress();
				break;
			case 1:
				mTimer.cancel();
				timersync();
				// saveDataTimes is at most 29, so the byte cast keeps its value.
				getWristBand().WriteSomedayData(Constant.UUID_RESUME_SERVICE,
						Constant.UUID_PHOTO_SEND, MyApplication.mDevice,
						(byte) 0x43, (byte) MyApplication.saveDataTimes);
				break;
			}
		}
	};

	/**
	 * Each call cancels a pending check and creates a new Timer that fires once, 115 s later. It
	 * compares the saved "date" with today and posts 1 if days remain, otherwise 0.
	 */
	private void timersync() {
		if (mTimer != null) {
			mTimer.cancel();
		}
		mTimer = new Timer();
		TimerTask timerTask = new TimerTask() {
			@Override
			public void run() {
				Message message = new Message();
				int day = Integer.valueOf(CalendarUtil.getTwoDay(
						CalendarUtil.getNowTime("yyyy-MM-dd"),
						SaveDataBase.getSaveDate(GuideActivity.this,
								"date", "2015-01-01")));
				if (day > 0) {
					message.what = 1;
				} else {
					message.what = 0;
				}
				// run() executes on the Timer's own thread, so it reports through handler and does
				// not touch views.
				handler.sendMessage(message);
			}
		};
		// Delay is 115 × 1000 ms, a single run with no repeat.
		mTimer.schedule(timerTask, 115 * 1000);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		try {
			getApplication().unregisterReceiver(receiver);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
