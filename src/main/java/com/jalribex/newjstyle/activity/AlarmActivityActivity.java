/*
 * Lets the user set a fatigue reminder and sends it to the connected wristband; the reminder is an
 * interval in minutes-style text plus a start and an end time. init builds one wheel dialog at the
 * bottom of the screen, which both time buttons share. It then fills the fields from the
 * parameterFatigue_info preferences, or with defaults of 60 and 00:00. onClick sets startOnClick
 * or endOnclick before showing the dialog, and the dialog's done button writes the picked time
 * into whichever button is flagged. The save button works only while WristBandDevice reports a
 * connection: it stores the three texts, then builds and writes a 16-byte packet.
 */
package com.jalribex.newjstyle.activity;

import android.app.Activity;
import android.app.Dialog;
import android.app.TimePickerDialog;
import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TimePicker;
import android.widget.Toast;

import com.jalribex.newjstyle.adapter.HourAdapter;
import com.jalribex.newjstyle.adapter.MinuteAdapter;
import com.jalribex.newjstyle.adapter.NumericWheelAdapter;
import com.jalribex.newjstyle.entiy.Constant;
import com.jalribex.newjstyle.tool.LogUtils;
import com.jalribex.newjstyle.tool.TimeUtil;
import com.jalribex.newjstyle.tool.WristBandDevice;
import com.jalribex.newjstyle.view.AlarmtitleView;
import com.jalribex.newjstyle.wheel.OnWheelScrollListener;
import com.jalribex.newjstyle.wheel.WheelView;
import com.daldedor.R;

import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

public class AlarmActivityActivity extends Activity implements View.OnClickListener {
    private EditText intervalTime;
   
	private Button 	startBtn,cancelBtn,okBtn,endBtn;
	private LinearLayout saveBtn,titleLayout;
	/**
	 * Each time button sets exactly one of these two flags before the shared dialog opens, and the
	 * done handler reads them to choose the target button.
	 */
	private  boolean startOnClick = false;
	private  boolean endOnclick = false;
	private Dialog startDialog;
	private WheelView startHourView,startMinuteView;
	private HourAdapter hourAdapter;
	private MinuteAdapter minuteAdapter;
	private View StartView;
	private Resources res;
	private AlarmtitleView atv;
	private String startTime,endTime;
	private int DATA_PICK=0;

	/**
	 * Taken once in init, so the start wheels are preset to the time the screen opened, not the
	 * time of the click.
	 */
	private Date date;
	private SimpleDateFormat HourFormat = new SimpleDateFormat("HH");
	private SimpleDateFormat MinuteFormat = new SimpleDateFormat("mm");
	private String startHour = "";
	private String startMinute = "";
	/**
	 * These resource arrays are only used to find the index of the current hour and minute with
	 * indexOf; a string not found in them falls back to index 0.
	 */
	private String[] hours;
	private String[] minutes;
	private List<String> startHourList;
	private List<String> startMinuteList;
	/**
	 * Last wheel positions: set when the start dialog is preset and after every scroll stops, then
	 * reused as the starting position of the end dialog.
	 */
	private int startHourIndex;
	private int startMinuteIndex;
	private String times;
	
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_alarm_view);
		init();
		
	}
	
	private void init(){
		
		// The dialog view is inflated without a parent, and its cancel and done buttons go through
		// this activity's onClick like the screen's own buttons.
		StartView = LayoutInflater.from(this).inflate(R.layout.wheel_activity_view, null);
		startHourView    = (WheelView) StartView.findViewById(R.id.activity_hour);
		startMinuteView    = (WheelView) StartView.findViewById(R.id.activity_minute);
		cancelBtn = (Button) StartView.findViewById(R.id.whell_activity_cancel);
		cancelBtn.setOnClickListener(this);
		okBtn = (Button) StartView.findViewById(R.id.wheel_activity_done);
		okBtn.setOnClickListener(this);
		
		res = getResources();
		hours = res.getStringArray(R.array.hours);
		minutes = res.getStringArray(R.array.minutes);
		date = new Date();
		
		startHourList = Arrays.asList(hours);
		startMinuteList = Arrays.asList(minutes);

		// Both wheels start at 0, so item index i shows the value i, as in the hours and minutes
		// arrays. For example, index 0 gives "00" and index 23 on the hour wheel gives "23".
		NumericWheelAdapter numericWheelAdpater1=new NumericWheelAdapter(this, 0, 23, "%2d");
		numericWheelAdpater1.setLabel("");
		NumericWheelAdapter numericWheelAdpater2=new NumericWheelAdapter(this, 0, 59, "%2d");
		numericWheelAdpater2.setLabel("");
	
		startHourView.setViewAdapter(numericWheelAdpater1);
		startMinuteView.setViewAdapter(numericWheelAdpater2);
		
		startDialog = new Dialog(this);
		startDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		startDialog.setContentView(StartView);
		
		// The dialog is pinned to the bottom edge and stretched to full width, with its own enter
		// and exit animation.
		Window startWindow = startDialog.getWindow();  
		startWindow.setGravity(Gravity.BOTTOM);  
		startWindow.setLayout(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT); 
		startWindow.setWindowAnimations(R.style.view_animation);
		
		startHourView.addScrollingListener(new OnWheelScrollListener() {
			
			@Override
			public void onScrollingStarted(WheelView wheel) {
				
			}
			
			@Override
			public void onScrollingFinished(WheelView wheel) {
				// Stored so the end button can reopen the wheels where the user last stopped
				// scrolling.
				startHourIndex=wheel.getCurrentItem();
			}
		});
	
		// Cyclic wheels roll over, so scrolling past 23 returns to 0, and past 59 for minutes.
		startHourView.setCyclic(true);
		
		startMinuteView.addScrollingListener(new OnWheelScrollListener() {
			
			@Override
			public void onScrollingStarted(WheelView wheel) {
				
			}
			
			@Override
			public void onScrollingFinished(WheelView wheel) {
				startMinuteIndex=wheel.getCurrentItem();
			}
		});
		
		startMinuteView.setCyclic(true);
		
		startHourView.setVisibleItems(7);
		startMinuteView.setVisibleItems(7);
		
		atv = (AlarmtitleView) findViewById(R.id.alarm_activity_toptitle);
		titleInit();
		
		startBtn = (Button) findViewById(R.id.alarm_activity_start_btn);
		startBtn.setOnClickListener(this);
		endBtn =(Button) findViewById(R.id.alarm_activity_end_btn);
		endBtn.setOnClickListener(this);
		intervalTime = (EditText) findViewById(R.id.alarm_activity_interval_et);
		saveBtn = (LinearLayout) findViewById(R.id.alarm_activity_save);
		saveBtn.setOnClickListener(this);
		// Each stored value is used when non-empty; otherwise the interval becomes 60 and each
		// time becomes 00:00, which saveAndSend treats as not set.
		if(!TextUtils.isEmpty(getSharedPreferences("parameterFatigue_info",Context.MODE_PRIVATE)
 				.getString("fatigue_time", ""))){
			 intervalTime.setText(getSharedPreferences("parameterFatigue_info",Context.MODE_PRIVATE)
		 				.getString("fatigue_time", ""));
		}else{
			intervalTime.setText("60");
		}
		
		if(!TextUtils.isEmpty(getSharedPreferences("parameterFatigue_info",Context.MODE_PRIVATE)
					.getString("fatigue_startTime", ""))){
			startBtn.setText(getSharedPreferences("parameterFatigue_info",Context.MODE_PRIVATE)
					.getString("fatigue_startTime", ""));
		}else{
			startBtn.setText("00:00");
		}
		if(!TextUtils.isEmpty(getSharedPreferences("parameterFatigue_info",Context.MODE_PRIVATE)
				.getString("fatigue_endTime", ""))){
			endBtn.setText(getSharedPreferences("parameterFatigue_info",Context.MODE_PRIVATE)
					.getString("fatigue_endTime", ""));
		}else{
			endBtn.setText("00:00");
		}
		
	}
	
	/**
	 * The three texts are stored before any check, so they persist even when no packet is sent.
	 */
	private void saveAndSend(){
		 getSharedPreferences("parameterFatigue_info",Context.MODE_PRIVATE).edit()
	 				.putString("fatigue_time", intervalTime.getText().toString()).commit(); 
		 getSharedPreferences("parameterFatigue_info",Context.MODE_PRIVATE).edit()
				.putString("fatigue_startTime", startBtn.getText().toString()).commit(); 
		 getSharedPreferences("parameterFatigue_info",Context.MODE_PRIVATE).edit()
					.putString("fatigue_endTime", endBtn.getText().toString()).commit(); 
		 
		 // If either button still reads 00:00, nothing is sent, although the preferences above
		 // were already written.
		 if ("00:00".equals(startBtn.getText().toString())||"00:00".equals(endBtn.getText().toString())
				 ||endBtn.getText().toString()==null||startBtn.getText().toString()==null) {
			
		}else {
			// The split parts are used with the hour at index 0 and the minute at index 1.
			String[] startT = TimeUtil.splitTimeStr(startBtn.getText().toString());
			String[] endT = TimeUtil.splitTimeStr(endBtn.getText().toString());
			byte[] time = new byte[16];
			// Packet layout: byte 0 is 0x25; bytes 1 to 4 are start hour, start minute, end hour
			// and end minute; byte 5 is 0xff; byte 6 is the interval; bytes 7 to 14 are zero; byte
			// 15 is the checksum.
			time[0] = 0x25;
			// two-digit values are sent BCD-encoded (first digit in the high nibble)
			int starth = 0,startm = 0,endh=0,endm = 0;
			// Example: "23" gives 2*16+3 = 35 = 0x23, and "08" gives 0*16+8 = 8. A one-character
			// part leaves the value at 0.
			if(startT[0].length()!=1){
				if(startT[0].length()==2){
					starth = Integer.parseInt(String.valueOf(startT[0].charAt(0)))*16+Integer.parseInt(String.valueOf(startT[0].charAt(1)));
				}else{
					starth = Integer.parseInt(startT[0]);
				}
			}
			if(startT[1].length()!=1){
				if(startT[1].length()==2){
					startm = Integer.parseInt(String.valueOf(startT[1].charAt(0)))*16+Integer.parseInt(String.valueOf(startT[1].charAt(1)));
				}else{
					startm = Integer.parseInt(startT[1]);
				}
			}
			
			if(endT[0].length()!=1){
				if(endT[0].length()==2){
					endh = Integer.parseInt(String.valueOf(endT[0].charAt(0)))*16+Integer.parseInt(String.valueOf(endT[0].charAt(1)));
				}else{
					endh = Integer.parseInt(startT[0]);
				}
			}
			
			if(endT[1].length()!=1){
				if(endT[1].length()==2){
					endm = Integer.parseInt(String.valueOf(endT[1].charAt(0)))*16+Integer.parseInt(String.valueOf(endT[1].charAt(1)));
				}else{
					endm = Integer.parseInt(endT[1]);
				}
			}
			time[1]= (byte) starth;
			time[2]= (byte) startm;
			time[3]= (byte) endh;
			time[4]= (byte) endm;
			time[5]= (byte) 0xff;
			// An empty or non-numeric interval sends nothing. Values above 127 wrap when cast: 200
			// is sent as 0xC8.
			try {
				time[6]= (byte) Integer.parseInt(intervalTime.getText().toString());
			} catch (NumberFormatException e) {
				return;
			}
			
			// Byte 15 is still 0 from allocation here, so the sum below covers only bytes 0 to 14.
			for (int i = 7; i < 15; i++) {
				time[i]=0x00;
			}
			// last byte holds the checksum of the packet
			int sum = 0;
			// Bytes are signed, so 0xff adds -1, but masking keeps the same low byte as an
			// unsigned sum. For start 08:30, end 17:00 and interval 60, the signed sum is
			// 37+8+48+23+0-1+60 = 175, and the checksum is 0xAF.
			for (int i = 0; i < time.length; i++) {
				sum += time[i];
			}
			time[15]= (byte) ((sum)&0xff);
			LogUtils.i("====" + Arrays.toString(time)+ "-----");
				// The finished packet is written through the WristBandDevice singleton to the
				// service and characteristic UUIDs held in Constant.
				WristBandDevice.getInstance(this)
						.writeDataToPedometer(Constant.UUID_RESUME_SERVICE, Constant.UUID_PHOTO_SEND, time);	
		}
	}
	private void titleInit(){

		// The title's left button only closes the screen; nothing typed or picked is saved.
		atv.setLeftButton(R.string.alarm_activity_title, R.string.alarm_activity_title, new AlarmtitleView.OnLeftButtonClickListener() {
			
			@Override
			public void onClick(View v) {
				AlarmActivityActivity.this.finish();
				
			}
		});
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.alarm_activity_start_btn:
			startOnClick = true;
			endOnclick = false;
			// The hour and minute of the init-time date, such as "09" and "05", are looked up in
			// the resource arrays to place the wheels.
			startHour =  HourFormat.format(date);
			startMinute =  MinuteFormat.format(date);
			startHourIndex = startHourList.indexOf(startHour);
			startMinuteIndex = startMinuteList.indexOf(startMinute);
			if (startHourIndex==-1) {
				startHourIndex=0;
			}
			if (startMinuteIndex==-1) {
				startMinuteIndex=0;
			}
			startHourView.setCurrentItem(startHourIndex);
			startMinuteView.setCurrentItem(startMinuteIndex);
			startDialog.show();
			break;
		case R.id.alarm_activity_end_btn:
			endOnclick = true;
			startOnClick = false;
			// No preset from the clock here: the end wheels open where the start preset or the
			// last finished scroll left them.
			startHourView.setCurrentItem(startHourIndex);
			startMinuteView.setCurrentItem(startMinuteIndex);
			startDialog.show();
			break;
		case R.id.alarm_activity_save:
			// Without a connection nothing is stored or sent; only a toast is shown.
			if(WristBandDevice.getInstance(this).isConnected()){
				saveAndSend();
			}else{
				Toast.makeText(this, R.string.bluetooth_connectionfail, Toast.LENGTH_SHORT).show();
			}
			break;
		case R.id.whell_activity_cancel:
			startDialog.dismiss();
			break;
		 // The two flags decide which button receives the picked time. A wheel index is the shown
		 // value.
		 case R.id.wheel_activity_done:	
			 startDialog.dismiss();
			 if(startOnClick){
				 startBtn.setText(timeConversion(startHourView.getCurrentItem(), startMinuteView.getCurrentItem()));
			 }else if (endOnclick) {
				endBtn.setText(timeConversion(startHourView.getCurrentItem(), startMinuteView.getCurrentItem()));
			}
			break;
		default:
			break;
		}
	}
	
	TimePickerDialog.OnTimeSetListener onTimeSet = new TimePickerDialog.OnTimeSetListener() {
		
		@Override
		public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
			if (DATA_PICK==1) {
				startBtn.setText(timeConversion(hourOfDay, minute));
			}
			if (DATA_PICK==2) {
				endBtn.setText(timeConversion(hourOfDay, minute));
			}
		}
	};
	/**
	 * Pads each part to two digits: (7, 5) gives "07:05" and (23, 45) gives "23:45". Values are
	 * not range-checked.
	 */
	public static String timeConversion(int hourOfDay,int minute){
		String hour=null,minu=null;
		if(hourOfDay<10){
			hour="0"+String.valueOf(hourOfDay);
		}else{
			hour=String.valueOf(hourOfDay);
		}
		if(minute<10){
			minu="0"+String.valueOf(minute);
		}else{
			minu=String.valueOf(minute);
		}
		return hour+":"+minu;
	}
	
}
