/*
 * Shows one day's pedometer totals and lets the user page through stored days, start or stop a
 * live session with the wristband, and sync history. init loads today's row from SaveDataBase,
 * fills the text fields through showdate and draws a HomeDiagram; add and reduce repeat this for
 * the day that mCalendarData moves to. Live values reach activitydatalisten through the static
 * myHandler, whose callback is set when a session starts. A sync broadcast asks for confirmation,
 * then syncData trims stale rows and requests the missing days, and timersync rechecks after 115 s
 * through handler, sending the request again while days remain.
 */
package com.jalribex.newjstyle.fragment;

import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.jalribex.newjstyle.activity.GuideActivity;
import com.jalribex.newjstyle.calendar.CalendarData;
import com.jalribex.newjstyle.calendar.CalendarUtil;
import com.jalribex.newjstyle.entiy.Constant;
import com.jalribex.newjstyle.entiy.Pedometer;
import com.jalribex.newjstyle.myapplication.MyApplication;
import com.jalribex.newjstyle.sql.InewAgreementListener;
import com.jalribex.newjstyle.tool.LogUtils;
import com.jalribex.newjstyle.tool.MyHandler;
import com.jalribex.newjstyle.tool.ResolveData;
import com.jalribex.newjstyle.tool.SaveDataBase;
import com.jalribex.newjstyle.tool.WristBandDevice;
import com.jalribex.newjstyle.view.CharActivityView;
import com.jalribex.newjstyle.view.HomeDiagram;
import com.jalribex.newjstyle.widget.AlertDialog;
import com.daldedor.R;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class ActivityFragment extends BaseFragment implements View.OnClickListener,InewAgreementListener {
	private static final String TAG = "ActivityFragment";
	private Button startBtn, reduceBtn, addBtn;
	private ImageView bluetoothIv;
	private RelativeLayout activityTimeRl;
	private LinearLayout charView;
	private Pedometer mPedoMeter;
	TextView text1, text2, text3, text4, goalTv;
	private TextView unitTV;// 单位
	private TextView dateTextView;
	private HomeDiagram homeDiagram;
	private CalendarData mCalendarData;
	private CharActivityView mChar;
	List<Integer> lists;
	private ActivityReceiver receiver;
	
	private Timer mTimer; //同步倒计时
	
	/**
	 * True from a start write until a stop write, both only while connected; onResume reads it to
	 * lock day paging.
	 */
	private boolean isStart =false;
	private TextView syncTime;
	public static int width=0;
	/**
	 * Static, so the handler the wristband holds is the one from the most recent init; each init
	 * replaces it.
	 */
	private static MyHandler myHandler;
 
	public ActivityFragment() {
	}

	/**
	 * The two-argument call passes this fragment as the InewAgreementListener; the instance is
	 * then fetched again with the one-argument call and returned.
	 */
	private WristBandDevice getWristBand() {
		WristBandDevice.getInstance(getActivity(), this);
		return WristBandDevice.getInstance(getActivity());
	}
	/**
	 * Bound to the thread that builds the fragment, so the TimerTask's messages run there: what 0
	 * means no days are missing and ends the sync by closing the progress overlay; what 1 means
	 * days are still missing.
	 */
	Handler handler=new Handler(){
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case 0:
				mTimer.cancel();
				MyApplication.CloseProgress();
				break;
			case 1:

				// Cancel, restart the 115 s check, then ask for the remaining days again with
				// request byte 0x43 and the count in saveDataTimes, which syncData caps at 29, so
				// the byte cast keeps it intact.
				mTimer.cancel();
				//停止定时器
				timersync();
				getWristBand().WriteSomedayData(Constant.UUID_RESUME_SERVICE,
							Constant.UUID_PHOTO_SEND, MyApplication.mDevice,
							(byte)0x43, (byte) MyApplication.saveDataTimes);
				
				
				break;
			}
		};
	};

    
	/**
	 * Makes one check 115 s later. A positive day gap between today and the stored "date" (default
	 * "2015-01-01") means days are still missing. mTimer must be set before the handler cancels
	 * it; a check still pending is cancelled first.
	 */
	private void timersync(){
		 if (mTimer != null) {
			 mTimer.cancel();
		 }
		 mTimer = new Timer();
		 TimerTask timerTask = new TimerTask() {
			@Override
			public void run() {
				// Runs on the Timer thread; it only computes the day gap and posts the outcome,
				// leaving all UI work to handler.
				Message message = new Message();
				String date = CalendarUtil.getNowTime("yyyy-MM-dd");
				int start = Integer.valueOf(CalendarUtil.getTwoDay(date, SaveDataBase.getSaveDate(getActivity(), "date", "2015-01-01")));
				if (start>0) {
					message.what=1;
				}else {
					message.what=0;
				}
                handler.sendMessage(message);
			}
		};
		 //开始调度
		 mTimer.schedule(timerTask, 115*1000);//延后115秒执行
	}
	/**
	 * Hands the overlay, looked up in the host activity's layout, and the start and day buttons to
	 * static MyApplication fields, then shows the progress.
	 */
	private void forLoadingProgress() {
		MyApplication.activityProgressLayout=(RelativeLayout) getActivity().findViewById(R.id.activity_con_pb);
		MyApplication.bt5=startBtn;
		MyApplication.bt6 =reduceBtn;
		MyApplication.bt7 =addBtn;
		MyApplication.ShowProgress();
		
	}

	/**
	 * Hides the overlay that forLoadingProgress stored, so it must run after that method; it
	 * re-enables the Bluetooth icon and both day buttons but leaves the start button as it is.
	 */
	public void CloseLoadingProgress(){
		MyApplication.activityProgressLayout.setVisibility(View.GONE);
		bluetoothIv.setClickable(true);
		reduceBtn.setClickable(true);
		addBtn.setClickable(true);
		
	}


	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		LogUtils.i(TAG, "---onCreateView---");
		View view = inflater.inflate(R.layout.activity_page, container, false);
		init(view);
		return view;
	}

	private void init(View v) {
		MyApplication.oneOrTwo = true;
		activityTimeRl=(RelativeLayout)v.findViewById(R.id.activity_page_time);
		charView = (LinearLayout) v.findViewById(R.id.activity_char_view);
		mCalendarData = new CalendarData();
		// splitNowTime yields year, month and day in that order, matching the lookup's arguments.
		int[] today = CalendarUtil.splitNowTime(CalendarUtil.getNowTime("yyyy-MM-dd"));
		
		mPedoMeter = SaveDataBase.getPeodeterInfo(getActivity(), today[0],
				today[1], today[2]);
		// With no stored row for today an empty Pedometer is used, so every figure shows 0 and the
		// time shows 00:00.
		if (mPedoMeter == null) {
			mPedoMeter = new Pedometer();
		}
		LogUtils.e("mPedoMeter=="+mPedoMeter);
		
		//显示同步时间
		syncTime = (TextView) v.findViewById(R.id.activity_sync_time);
		// A saved sync time stands in until a sync stamps GuideActivity.time. "08:00" is shown
		// only when neither is set.
		String sTime = getActivity().getSharedPreferences("OLD_DATA",
				Context.MODE_PRIVATE).getString("SYNC_TIME", "");
		if (GuideActivity.time == null && !TextUtils.isEmpty(sTime)) {
			GuideActivity.time = sTime;
		}
		if (GuideActivity.time!=null) {
			syncTime.setText(GuideActivity.time);
		}else {
			syncTime.setText("08:00");
			}
		
		startBtn = (Button) v.findViewById(R.id.activity_page_start_btn);
		startBtn.setOnClickListener(this);

		MyApplication.dataLayout = (LinearLayout) v
				.findViewById(R.id.activity_page_data_layout);

		bluetoothIv = (ImageView) v.findViewById(R.id.activity_bluetooth_iv);
		bluetoothIv.setOnClickListener(this);
		reduceBtn = (Button) v.findViewById(R.id.reduce_btn);
		reduceBtn.setOnClickListener(this);
		addBtn = (Button) v.findViewById(R.id.add_btn);
		addBtn.setOnClickListener(this);
		dateTextView = (TextView) v.findViewById(R.id.month_day_year_tv);
		dateTextView.setText(CalendarUtil.getNowTimeShow("MM-d-yyyy"));
		text1 = (TextView) v.findViewById(R.id.activity_page_text1);
		text2 = (TextView) v.findViewById(R.id.activity_page_text2);
		text3 = (TextView) v.findViewById(R.id.activity_page_text3);
		text4 = (TextView) v.findViewById(R.id.activity_page_text4);
		goalTv = (TextView) v.findViewById(R.id.activity_number);
		unitTV = (TextView) v.findViewById(R.id.activity_unit);

		// Picks the label that matches the units showdate and the live callback display: miles in
		// USA mode, otherwise the metric unit.
		if (MyApplication.USA) {
			unitTV.setText(R.string.activity_distance);
		} else {
			unitTV.setText(R.string.distance_unit);
		}

		// The wristband gets the new handler before any start press, so live values can reach the
		// callback that onClick sets on it.
		myHandler = new MyHandler(getActivity());
		getWristBand().setActivityHandler(myHandler);
showdate(mPedoMeter);

		// 注册接收广播
		receiver = new ActivityReceiver();
		// Registered here and unregistered in onDestroyView; each new view registers a fresh
		// receiver.
		IntentFilter syncIntent = new IntentFilter();
		syncIntent.addAction("com.jalribex.ACTION_DATA_CONNECT_SYNC");
		getActivity().registerReceiver(receiver, syncIntent);


		
		// Nothing is measured yet during onCreateView, so the first chart uses the fallback width.
		// width is static, so a width measured by an earlier instance carries over. Later
		// add/reduce charts use the value measured before the first draw; the listener then goes.
		ViewTreeObserver Observer =charView.getViewTreeObserver();
        Observer.addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
            @Override
            public boolean onPreDraw() {
            	width=charView.getMeasuredWidth();
            	charView.getViewTreeObserver().removeOnPreDrawListener(this);
                return true;
            }
        });
        if (width==0) {
            width=1052;
		}


		// The chart for today is built here, while later charts come from add and reduce.
		charView.addView(new HomeDiagram(getActivity(),mPedoMeter,width));
	
	}

	private void setEnglish(int n) {
	}

	
	@Override
	public void onResume() {
		super.onResume();
		// The icon stays clickable only while the wristband is disconnected, so a connected band
		// cannot be connected again from it.
		if (WristBandDevice.getInstance(getActivity()).isConnected()) {
			bluetoothIv.setClickable(false);
		}else {
			bluetoothIv.setClickable(true);
		} 
		
		// Paging is locked during a live session, since add and reduce call showdate, which would
		// overwrite the live figures.
		if (isStart) {		
			reduceBtn.setClickable(false);
			addBtn.setClickable(false);
		}else {
			reduceBtn.setClickable(true);
			addBtn.setClickable(true);
		}
	}

    
	@Override
	public void onDestroyView() {
		super.onDestroyView();
		// The re-check reads through getActivity(), so it ends with the view.
		if (mTimer != null) {
			mTimer.cancel();
		}
		// Stores the shown sync label under OLD_DATA/SYNC_TIME for init to restore, resets the
		// start label and drops the receiver; an exception at any step skips every step after it.
		try {
			SharedPreferences ss = getActivity().getSharedPreferences(
					"OLD_DATA", Context.MODE_PRIVATE);
			SharedPreferences.Editor editor = ss.edit();
			editor.putString("SYNC_TIME", syncTime.getText().toString());
			editor.commit();
			startBtn.setText(R.string.activity_start);		
			getActivity().unregisterReceiver(receiver);
		} catch (Exception e) {
		}
	}

	/**
	 * Starts the 115 s check, shows progress, deletes rows that will be fetched again, then works
	 * out how many days to request.
	 */
	private void syncData() {
		timersync();//倒计时

		forLoadingProgress();
		SharedPreferences sharePreferences = getActivity()
				.getSharedPreferences("DateTime", 0);
		// user_time holds a yyyy-MM-dd date; when it is set, that day's rows are deleted and it
		// becomes the start of the gap. A value with fewer than two dashes leaves splitArr too
		// short and throws.
		String str = sharePreferences.getString("user_time", "");
		LogUtils.i("str====" + str); 
		String date = "2015-01-01";
		if (!"".equals(str)) {
			date = str;
			String[] splitArr = date.split("-");

			SQLiteDatabase db = new SaveDataBase.SaveDateBaseHelp(getActivity())
					.getWritableDatabase();
			String[] ptr = { splitArr[0], splitArr[1], splitArr[2] };
			db.delete("db_pedometer_info",
					"pedometer_year =? AND pedometer_month =? AND pedometer_day =? ", ptr);
			db.close();

		}
		SharedPreferences pre = getActivity().getSharedPreferences("bluetooth_info", Context.MODE_PRIVATE);
		bluetooth_name = pre.getString("bluetooth_device", "");
		LogUtils.i("bluetooth_name" + bluetooth_name);
		
		// When the saved device differs from MyApplication.deviceAddrass, db_pedometer_info is
		// emptied and the start resets to 2015-01-01, so the full capped range is requested.
		if (!MyApplication.deviceAddrass.equals(bluetooth_name)) {
			GuideActivity.bluetoothName=bluetooth_name;
			SQLiteDatabase db = new SaveDataBase.SaveDateBaseHelp(getActivity()).getWritableDatabase();
			db.delete("db_pedometer_info", null, null);
			db.close();
			date = "2015-01-01";
		}
		
		
		

		// The gap decides the count: 45 days is capped to 29, 10 stays 10, and 0 or less sends 0.
		// Both branches send request byte 0x43; only saveDataTimes differs.
		int start = Integer.valueOf(CalendarUtil.getTwoDay(CalendarUtil.getNowTime("yyyy-MM-dd"), date));
		LogUtils.i("start ================" + start);	
		
		if (start > 0) {
			if (start >= 30) {
				start = 29;
			}
			MyApplication.saveDataTimes = start;
			ResolveData.syncDataThread((byte) 0x43, getActivity());
		}else {

			MyApplication.saveDataTimes=0;
			ResolveData.syncDataThread((byte) 0x43, getActivity());
		}
	}


	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		// The start button needs MyApplication.isBluetoothConnection; without it only a toast is
		// shown.
		case R.id.activity_page_start_btn:
			if (MyApplication.isBluetoothConnection) {
				
			
			if ( !isStart) {				
			
				// Start writes 9 to UUID_PHOTO_SEND only when connected; when not connected,
				// nothing changes, not even the label.
				if (!WristBandDevice.getInstance(getActivity()).isConnected()) {
				} else {
 
					WristBandDevice.getInstance(getActivity())
							.writeDataToPedometer(
									Constant.UUID_RESUME_SERVICE,
									Constant.UUID_PHOTO_SEND, 9);
					isStart	= true;
					startBtn.setText(getResources().getString(R.string.activity_stop));
					
					// The callback goes on the shared myHandler, so live lists reach
					// activitydatalisten.
					myHandler.setCallback(new activitydatalisten());
					
				}
			} else {
				// Stop resets the label before checking the connection, but it writes 10 and
				// clears isStart only when connected.
				startBtn.setText(R.string.activity_start);

				if (!WristBandDevice.getInstance(getActivity()).isConnected()) {
				} else {

					WristBandDevice.getInstance(getActivity())
							.writeDataToPedometer(
									Constant.UUID_RESUME_SERVICE,
									Constant.UUID_PHOTO_SEND, 10);
					isStart = false;

				}
			}
			}else {
				Toast.makeText(getActivity(), R.string.bluetooth_connectionfail, Toast.LENGTH_SHORT).show();
			}
			break;
		case R.id.activity_bluetooth_iv:
			// Reads the saved device address into bluetooth_name, the field syncData also uses.
			SharedPreferences pre = getActivity().getSharedPreferences(
					"bluetooth_info", Context.MODE_PRIVATE);
			bluetooth_name = pre.getString("bluetooth_device", "");

			if (TextUtils.isEmpty(bluetooth_name)) {

				Toast.makeText(getActivity(), R.string.home_page_blutooth_dialog,
						Toast.LENGTH_LONG).show();

			} else {
				BluetoothAdapter mBluetoothAdapter = BluetoothAdapter
						.getDefaultAdapter();
				BluetoothDevice connectDevice = mBluetoothAdapter
						.getRemoteDevice(bluetooth_name);
				if (null != connectDevice) {
					// The device is stored in MyApplication.mDevice, which handler's what 1 uses
					// for the repeat request.
					WristBandDevice.getInstance(getActivity())
							.isConnected();
					WristBandDevice
							.getInstance(getActivity())
							.connect(connectDevice,
									false);
					MyApplication.mDevice = connectDevice;
				}
				// The icon stays disabled until onResume finds no connection or
				// CloseLoadingProgress runs.
				bluetoothIv.setClickable(false);
			}
			break;

		case R.id.reduce_btn:
			reduce();
			break;
		case R.id.add_btn:
			add();
			break;
		}
	}

	/**
	 * Moves mCalendarData with onClickPre and shows that day; reduce does the same with
	 * onClickNext. A missing row shows zeros, and the chart is rebuilt with the stored width.
	 */
	private void add() {
		dateTextView.setText(mCalendarData.onClickPre());
		mPedoMeter = SaveDataBase.getPeodeterInfo(getActivity(),
				Integer.valueOf(mCalendarData.getCurrentYear()),
				Integer.valueOf(mCalendarData.getCurrentMonth()),
				Integer.valueOf(mCalendarData.getCurrentDay()));

		if (mPedoMeter == null) {
			mPedoMeter = new Pedometer();
		}
showdate(mPedoMeter);
		charView.removeAllViews();
		homeDiagram = new HomeDiagram(getActivity(),mPedoMeter,width);
		charView.addView(homeDiagram);

	}

	private void reduce() {
		dateTextView.setText(mCalendarData.onClickNext());

		mPedoMeter = SaveDataBase.getPeodeterInfo(getActivity(),
				Integer.valueOf(mCalendarData.getCurrentYear()),
				Integer.valueOf(mCalendarData.getCurrentMonth()),
				Integer.valueOf(mCalendarData.getCurrentDay()));

		if (mPedoMeter == null) {
			mPedoMeter = new Pedometer();
		}
showdate(mPedoMeter);
		charView.removeAllViews();
		homeDiagram = new HomeDiagram(getActivity(),mPedoMeter,width);
		charView.addView(homeDiagram);

	}
	/**
	 * Takes live lists of four strings, used below in this order: steps, calories, distance and
	 * activity time. Any parse error, or a goal divisor of zero, is caught and leaves the fields
	 * already set as they are.
	 */
	private class activitydatalisten implements MyHandler.TimesInterface {
		

		@Override
		public void set(ArrayList<String> list) {
			LogUtils.e("list="+list);
			
			
		if (list != null) {
			int size = list.size();
			try {			
			
			// Only a list of exactly four items is shown.
			if (size >= 3 && list.size() == 4) {
				if (!TextUtils.isEmpty(list.get(0))) {
					
					text1.setText(list.get(0));
					int i = Integer.valueOf(list.get(0));
					// Goal percent: 4500 steps with sportStep 10000 gives 45, capped at 100. When
					// several goal flags are set, each later block overwrites goalTv, so distance
					// wins over calories, and calories over steps.
					if (MyApplication.stepGoal) {
						int ss = i*100/MyApplication.sportStep;
						if(ss>=100){
							ss=100;
						}
						goalTv.setText(ss+"");
					}
				}
				if (list.get(1) != null) {
					// Calories arrive in hundredths, so "2340" shows 23.4. The goal here is the
					// raw count divided by sportCalories, without the ×100 used for steps.
					text2.setText( new DecimalFormat("#.#").format(Float.valueOf(list.get(1)) / 100.0f));
					if (MyApplication.caloriesGoal) {
						int k = Integer.valueOf(list.get(1))/MyApplication.sportCalories;
						if(k>=100){
							k=100;
						}
						goalTv.setText(k+"");
					}
				}
				if (list.get(2) != null ) {
					
					// Distance arrives in hundredths; in USA mode "1000" shows 0.621 × 10 = 6.21.
					// This goal value is not capped at 100.
					if (MyApplication.USA) {
						DecimalFormat dd =new DecimalFormat("#.##");
						text3.setText( dd.format(0.621 * Float.valueOf(list.get(2)) / 100.0));
						if (MyApplication.distanceGoal) {
							double distance = Double.valueOf(list.get(2))/ 100;
							int g = (int) ((distance * 62.1) / MyApplication.sportDistance);
							goalTv.setText(g+"");
						}
					}else {
						// Metric: "1234" rounds to 1234 and shows 12.34.
						text3.setText( String
								.valueOf(Math.round(Float.valueOf(list.get(2)) / 1000f * 1000f) / 100.0).trim());
						if (MyApplication.distanceGoal) {
							double distance = Double.valueOf(list.get(2))/ 100;
							int g = (int) ((distance * 100) / MyApplication.sportDistance);
							goalTv.setText(g+"");
						}
					}

				}
				if (list.get(3) != null) {
					// The value is split by 60 and zero-padded, so "75" shows 01:15; a quotient of
					// 100 or more keeps all three digits.
					String str1 = String.valueOf(Integer.valueOf(list.get(3))/60);
					String str2 = String.valueOf(Integer.valueOf(list.get(3))%60);
					if (str1.length() == 1) {
						str1 = "0" + str1;
					}
					if (str2.length() == 1) {
						str2 = "0" + str2;
					}
					text4.setText(str1 + ":" + str2);
				}
			}} catch (Exception e) {
			}
		}
		}
	}
	@Override
	public void onconncet() {
		
	}

	@Override
	public void ondisconect() {
		
	}

	/**
	 * Last saved device address, read again from bluetooth_info in syncData and onClick.
	 */
	private String bluetooth_name = "";
	/**
	 * 获得随机数
	 */
	public int getRandom(int min, int max) {

		// Math.random() lies in [0, 1); scaled to [min, max) and rounded, so max can be reached:
		// for 1 and 3 the result is 1, 2 or 3, with the two ends half as likely as 2.
		return (int) Math.round(Math.random() * (max - min) + min);
	}
	/**
	 * Only the sync action is handled, and only while connected: yes stamps the current HH:mm as
	 * the sync time, shows it and calls syncData; no does nothing.
	 */
	class ActivityReceiver extends BroadcastReceiver {
		
		@Override
		public void onReceive(Context context, Intent intent) {
			String action = intent.getAction();
			if (action.equals("com.jalribex.ACTION_DATA_CONNECT_SYNC")) {
				if (WristBandDevice.getInstance(getActivity()).isConnected()) {
					new AlertDialog(getActivity())
					.builder()
					.setMsg(getResources().getString(
							R.string.alert_dialog_text))
					.setPositiveButton(
							getResources().getString(R.string.alert_dialog_yes),
							new View.OnClickListener() {

								@Override
								public void onClick(View v) {
									GuideActivity.time = CalendarUtil.getNowTime("HH:mm");
									syncTime.setText(GuideActivity.time);
									syncData();
									LogUtils.e("====\ufffd\ufffd\ufffd\ufffd\u036c\ufffd\ufffd\ufffd\ufffd\ufffd=====");
								}
							})
					.setNegativeButton(
							getResources().getString(R.string.alert_dialog_no),
							new View.OnClickListener() {
								@Override
								public void onClick(View v) {
								}
							}).show();
				}
		}
	}
	}


	/**
	 * Shows the same figures as the live callback, but from a stored row whose calories and
	 * distance are also in hundredths. The null check only replaces the local parameter.
	 */
	private void showdate(Pedometer mPedoMeter) {
		if (mPedoMeter == null){
			mPedoMeter=new Pedometer();
		}
		// activityTime 125 shows 02:05.
		String str1 = String.valueOf(mPedoMeter.activityTime / 60);
		String str2 = String.valueOf(mPedoMeter.activityTime % 60);
		if (str1.length() == 1) {
			str1 = "0" + str1;
		}
		if (str2.length() == 1) {
			str2 = "0" + str2;
		}
		text4.setText(str1 + ":" + str2);
		text1.setText(String.valueOf(mPedoMeter.steps));
		if (MyApplication.stepGoal) {
			// A zero sportStep or sportCalories throws ArithmeticException here, and nothing in
			// this method catches it.
			int ss = mPedoMeter.steps*100/MyApplication.sportStep;
			if (ss>=100) {
				ss=100;
			}
			goalTv.setText(ss+"");
		}
		DecimalFormat oneDecimalFormat = new DecimalFormat("#.#");
		text2.setText(oneDecimalFormat.format(mPedoMeter.calories / 100.0));
		
		
		if(MyApplication.caloriesGoal){
			int k = mPedoMeter.calories/MyApplication.sportCalories;
			LogUtils.i("mPedoMeter  = "+mPedoMeter.calories + ",MyApplication.sportCalories == "+MyApplication.sportCalories);
			if(k>=100){
				k=100;
			}
			goalTv.setText(k+""); 
		}
		
		DecimalFormat twoDecimalFormat = new DecimalFormat("#.##");
		if (MyApplication.USA) {
			text3.setText(twoDecimalFormat.format(mPedoMeter.distance * 0.621 / 100.0));
			if (MyApplication.distanceGoal) {
				// USA goal: distance 1000 with sportDistance 10 gives (int)(621.0 / 10) = 62.
				int g = (int) (mPedoMeter.distance*0.621/MyApplication.sportDistance);
				if (g>=100) {
					g=100;
				}
				goalTv.setText(g+"");
				LogUtils.i("mPedoMeter  = "+mPedoMeter.distance + ",MyApplication.sportDiatance == "+MyApplication.sportDistance);
			}
		} else {
			text3.setText(twoDecimalFormat.format(mPedoMeter.distance / 100.0));
			if (MyApplication.distanceGoal) {
				// The metric goal uses integer division: distance 5000 with sportDistance 100
				// gives 50, and 5050 also gives 50.
				int g = (int) (mPedoMeter.distance/MyApplication.sportDistance);
				if (g>=100) {
					g=100;
				}
				goalTv.setText(g+"");
			}
		}


	}
	
	
	
	
}
