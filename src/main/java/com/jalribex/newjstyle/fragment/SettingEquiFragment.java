/*
 * Shows the wristband settings page: a clock line, two buttons, a device-name field and a region
 * spinner. The buttons and the spinner build 16-byte packets whose byte 15 is the low byte of the
 * sum of bytes 0..14, and write them through the WristBandDevice singleton. Choosing a region sets
 * MyApplication.USA, istestType and the shared isStop flag, and starts one of two clock threads.
 * The running thread posts a message to mHandler each second, and mHandler writes the current time
 * into timeText in 12-hour form for USA or 24-hour form otherwise. onDestroyView interrupts both
 * threads.
 */
package com.jalribex.newjstyle.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.format.DateFormat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.jalribex.newjstyle.entiy.Constant;
import com.jalribex.newjstyle.myapplication.MyApplication;
import com.jalribex.newjstyle.tool.TransmitData;
import com.jalribex.newjstyle.tool.WristBandDevice;
import com.daldedor.R;

public class SettingEquiFragment extends BaseFragment implements View.OnClickListener{

	/**
	 * Message codes for mHandler: msgKey selects the 12-hour clock and getInfo the 24-hour clock.
	 */
	private static final int msgKey = 1;
	private static final int getInfo = 2;

	/**
	 * Static and read by both clock threads: true keeps TimeThread looping and false keeps
	 * TimeThread2 looping, so flipping it also ends the other thread at its next loop check.
	 */
	private static boolean isStop = false;

	private TextView timeText;
	private Button timeBtn;
	private Button deviceBtn;
	private EditText deviceNameEt;
	private Spinner spinner;

	/**
	 * Hold the last started clock threads so the spinner listener and onDestroyView can interrupt
	 * them.
	 */
	private Thread timeThread,timeThread2;

	private ArrayAdapter<String> spinadapter;

	private static String spinnerShowValue = "";
	/**
	 * Spinner entries, built in init; the listener reads menu[position] to learn which region was
	 * picked.
	 */
	private static String[] menu = null;
	
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.settings_page_equipment, container,false);
		init(view);
		return view;
	}

	private void init(View view){
		timeText = (TextView) view.findViewById(R.id.setting_time);
		deviceNameEt = (EditText) view.findViewById(R.id.setings_device_et);
		timeBtn = (Button) view.findViewById(R.id.setting_time_btn);
		timeBtn.setOnClickListener(this);

		deviceBtn = (Button) view.findViewById(R.id.settings_device_btn);
		deviceBtn.setOnClickListener(this);

		// The region in use comes first, so the automatic first selection keeps it. A spinner
		// position does not stand for a fixed region: the listener compares the entry text.
		if(MyApplication.USA)
			menu = new String[]{"USA","EU/ASIA" };
		else
			menu = new String[]{"EU/ASIA","USA" };


		spinner = (Spinner) view.findViewById(R.id.settings_spinner);

		spinadapter = new ArrayAdapter<String>(getActivity(), android.R.layout.simple_spinner_item,menu);
		spinadapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		spinner.setAdapter(spinadapter);
		spinner.setSaveEnabled(false); // a restored position would pick the other region
		spinner.setOnItemSelectedListener(new SpinnerSelectListener());
		spinner.setVisibility(View.VISIBLE);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.setting_time_btn:
			// The application's connection flag is checked first; if it is set but the device
			// reports not connected, nothing is sent and no toast is shown.
			if(MyApplication.isBluetoothConnection){
				if(WristBandDevice.getInstance(getActivity()).isConnected()){
					WristBandDevice.getInstance(getActivity()).writeDataToPedometer(Constant.UUID_RESUME_SERVICE, Constant.UUID_PHOTO_SEND,1);

					byte []input=new byte[16];
					input[0]=0x37;
					input[1]=0x01;
					// Byte 15 is still zero while the loop adds bytes 2..15, so the checksum
					// covers bytes 0..14: 0x37 + 0x01 = 0x38 goes into byte 15.
					int sum=(byte)(input[0]+input[1]);
					for(int i=0;i<input.length-2;i++){
						sum=(byte)(input[i+2]+sum);
					}
					input[15]=(byte) (sum&0xff);
					WristBandDevice.getInstance(getActivity()).writeDataToPedometer(Constant.UUID_RESUME_SERVICE, Constant.UUID_PEDOMETER_SEND, input);
				}
			}else{
				Toast.makeText(getActivity(), R.string.bluetooth_connectionfail, Toast.LENGTH_SHORT).show();
			}

			break;

		case R.id.settings_device_btn:
			// Accepts a name of 1..14 counted slots: seven characters that count two each pass,
			// eight fail and show the set_IDValue toast.
			if(getWordCount(deviceNameEt.getText().toString())<=14&&!"".equals(deviceNameEt.getText().toString())&&getWordCount(deviceNameEt.getText().toString())!=0){
				// Sized by getWordCount, which uses the same one-or-two rule as the loop below, so
				// the loop fills every slot; the name is stored even when the device is not
				// connected.
				TransmitData.devideID = new char[getWordCount(deviceNameEt.getText().toString())];
				// A character counted as two takes two slots: its high byte, then its low byte.
				for(int i=0,n=0;i<deviceNameEt.getText().toString().length();i++){
					char c=deviceNameEt.getText().toString().charAt(i);
					if(c==0||c>=255){
						TransmitData.devideID[n++]=(char)(c>>8);
					}
					// Example: "Ab" followed by U+4E2D fills four slots: 'A', 'b', 0x4E, 0x2D.
					TransmitData.devideID[n++]=(char)(c&0xff);
				}

				if(WristBandDevice.getInstance(getActivity()).isConnected()){
					WristBandDevice.getInstance(getActivity()).writeDataToPedometer(Constant.UUID_RESUME_SERVICE, Constant.UUID_PHOTO_SEND, 0x3D);

					byte []i = new byte[16];
					i[0]=0x2E;

					// Only byte 0 is set, so the loop adds zeros and byte 15 becomes 0x2E.
					int sum=i[0];
					for(int j=1;j<i.length;j++){
						sum=(byte) (i[j]+sum);
					}
					i[15]=(byte) (sum&0xff);

					WristBandDevice.getInstance(getActivity()).writeDataToPedometer(Constant.UUID_RESUME_SERVICE, Constant.UUID_PHOTO_SEND, i);

				}
			}else{
				Toast.makeText(getActivity(), R.string.set_IDValue, Toast.LENGTH_LONG).show();
			}

			break;


		default:
			break;
		}

	}

	/**
	 * The clock threads end with the view; the new view's region selection starts one again.
	 */
	@Override
	public void onDestroyView() {
		super.onDestroyView();
		if(timeThread != null){
			timeThread.interrupt();
		}
		if(timeThread2 != null){
			timeThread2.interrupt();
		}
	}

	private String bluetooth_name = "";

	// Counts characters in the range 1..254 as one, all others as two
	private int getWordCount(String s)
	{
		// Steps by char index, not by code point: a character above U+FFFF counts two at its high
		// surrogate and two again at its low surrogate, four in all, matching the four slots the
		// name loop gives its two chars.
		int length = 0;
		for(int i = 0; i < s.length(); i++)
		{
			int ascii = Character.codePointAt(s, i);
			if(ascii > 0 && ascii < 255)
				length++;
			else
				length += 2;

		}
		return length;
	}

	/**
	 * Applies a region choice; the spinner also calls it for the automatic first selection after
	 * init.
	 */
	class SpinnerSelectListener implements AdapterView.OnItemSelectedListener {
		public SpinnerSelectListener(){

		}

		@Override
		public void onItemSelected(AdapterView<?> parent, View view, int position,
				long id) {

			TextView tv=(TextView) getActivity().findViewById(R.id.setting_pedometer_sptx);
			// This block flips the region from istestType alone, whatever entry was chosen. The
			// text check below then sets the final state, so after both run the flags and the
			// running clock follow menu[position]. Example: with istestType false and EU/ASIA
			// chosen, this block starts TimeThread and sends the USA pair of packets, then the
			// second block interrupts it, starts TimeThread2 and sends the EU/ASIA pair.
			if(!MyApplication.istestType){
				spinnerShowValue = "USA";

				tv.setText(menu[position]);

				MyApplication.USA=true;
				MyApplication.istestType=true;
				isStop = true;

				if(timeThread2 != null){
					// The interrupt ends the other thread, waking it from its sleep.
					timeThread2.interrupt();
				}
				timeThread = new TimeThread();
				timeThread.start();

				if(WristBandDevice.getInstance(getActivity()).isConnected()){
					byte []input=new byte[16];
					input[0]=0x37;
					input[1]=0x00;
					// Byte 1 is 0x00 here, so byte 15 becomes 0x37.
					int sum=(byte)(input[0]+input[1]);
					for(int i=0;i<input.length-2;i++){
						sum=(byte)(input[i+2]+sum);
					}
					input[15]=(byte) (sum&0xff);
					WristBandDevice.getInstance(getActivity()).writeDataToPedometer(Constant.UUID_RESUME_SERVICE, Constant.UUID_PHOTO_SEND, input);

					byte []input4=new byte[16];
					input4[0]=0x0F;
					input4[1]=0x01;
					// The zero fill runs before byte 15 is written, so it ends as 0x0F + 0x01 =
					// 0x10.
					int sum4=(byte)(input4[0]+input4[1]);
					for(int i=2;i<16;i++){
						input4[i]=0x00;
					}
					input4[15]=(byte) (sum4&0xff);
					WristBandDevice.getInstance(getActivity()).writeDataToPedometer(Constant.UUID_RESUME_SERVICE, Constant.UUID_PHOTO_SEND, input4);

				}
			}else{
				tv.setText(menu[position]);
				spinnerShowValue = "EU/ASIA";

				MyApplication.USA=false;
				MyApplication.istestType=false;
				isStop = false;

				if(timeThread != null){
					timeThread.interrupt();
				}
				timeThread2 = new TimeThread2();
				timeThread2.start();

				if(WristBandDevice.getInstance(getActivity()).isConnected()){
					byte []input2=new byte[16];
					input2[0]=0x37;
					input2[1]=0x01;
					int sum2=(byte)(input2[0]+input2[1]);
					for(int i=0;i<input2.length-2;i++){
						sum2=(byte)(input2[i+2]+sum2);
					}
					input2[15]=(byte) (sum2&0xff);
					WristBandDevice.getInstance(getActivity()).writeDataToPedometer(Constant.UUID_RESUME_SERVICE, Constant.UUID_PHOTO_SEND, input2);

					byte []input4=new byte[16];
					input4[0]=0x0F;
					input4[1]=0x00;
					// 0x0F + 0x00 leaves 0x0F in byte 15.
					int sum4=(byte)(input4[0]+input4[1]);
					for(int i=2;i<16;i++){
						input4[i]=0x00;
					}
					input4[15]=(byte) (sum4&0xff);
					WristBandDevice.getInstance(getActivity()).writeDataToPedometer(Constant.UUID_RESUME_SERVICE, Constant.UUID_PHOTO_SEND, input4);

				}
			}

			// Matches on the entry text, so it holds whichever order init put the entries in.
			if("USA".equals(menu[position])){
				MyApplication.USA=true;
				MyApplication.istestType=true;
				isStop = true;

				if(timeThread2 != null){
					timeThread2.interrupt();
				}
				if(timeThread != null){
					timeThread.interrupt(); // the one the first block started
				}
				timeThread = new TimeThread();
				timeThread.start();

				if(WristBandDevice.getInstance(getActivity()).isConnected()){
					byte []input=new byte[16];
					input[0]=0x37;
					input[1]=0x00;
					int sum=(byte)(input[0]+input[1]);
					for(int i=0;i<input.length-2;i++){
						sum=(byte)(input[i+2]+sum);
					}
					input[15]=(byte) (sum&0xff);
					WristBandDevice.getInstance(getActivity()).writeDataToPedometer(Constant.UUID_RESUME_SERVICE, Constant.UUID_PHOTO_SEND, input);

					byte []input4=new byte[16];
					input4[0]=0x0F;
					input4[1]=0x01;
					int sum4=(byte)(input4[0]+input4[1]);
					for(int i=2;i<16;i++){
						input4[i]=0x00;
					}
					input4[15]=(byte) (sum4&0xff);
					WristBandDevice.getInstance(getActivity()).writeDataToPedometer(Constant.UUID_RESUME_SERVICE, Constant.UUID_PHOTO_SEND, input4);

				}
			}else if("EU/ASIA".equals(menu[position])){
				MyApplication.USA=false;
				MyApplication.istestType=false;
				isStop = false;

				if(timeThread != null){
					timeThread.interrupt();
				}
				if(timeThread2 != null){
					timeThread2.interrupt(); // the one the first block started
				}
				timeThread2 = new TimeThread2();
				timeThread2.start();

				if(WristBandDevice.getInstance(getActivity()).isConnected()){
					byte []input=new byte[16];
					input[0]=0x37;
					input[1]=0x01;
					int sum=(byte)(input[0]+input[1]);
					for(int i=0;i<input.length-2;i++){
						sum=(byte)(input[i+2]+sum);
					}
					input[15]=(byte) (sum&0xff);
					WristBandDevice.getInstance(getActivity()).writeDataToPedometer(Constant.UUID_RESUME_SERVICE, Constant.UUID_PHOTO_SEND, input);

					byte []input4=new byte[16];
					input4[0]=0x0F;
					input4[1]=0x00;
					int sum4=(byte)(input4[0]+input4[1]);
					for(int i=2;i<16;i++){
						input4[i]=0x00;
					}
					input4[15]=(byte) (sum4&0xff);
					WristBandDevice.getInstance(getActivity()).writeDataToPedometer(Constant.UUID_RESUME_SERVICE, Constant.UUID_PHOTO_SEND, input4);

				}
			}

		}

		@Override
		public void onNothingSelected(AdapterView<?> parent) {
			parent.isClickable();
		}

	}

	BroadcastReceiver connectionReceiver = new BroadcastReceiver(){

		@Override
		public void onReceive(Context context, Intent intent) {
			intent.getAction().equals("com.CONNECT_AGAIN");
		}
	};

	/**
	 * Posts msgKey once a second while isStop is true; an interrupt during the sleep, or one
	 * already pending when it starts, makes sleep throw and ends the thread.
	 */
	class TimeThread extends Thread{
		public void run(){
			while(isStop){
				try {
					// Only a message leaves this thread; the text view is changed in mHandler.
					Message msg = new Message();
					msg.what = msgKey;
					mHandler.sendMessage(msg);
					Thread.sleep(1000);

				} catch (InterruptedException e) {
					return;
				}
			}
		}
	}

	/**
	 * Same loop for the 24-hour clock, running while isStop is false.
	 */
	class TimeThread2 extends Thread{
		public void run(){
			while(!isStop){
				try {
					Message msg = new Message();
					msg.what = getInfo;
					mHandler.sendMessage(msg);
					Thread.sleep(1000);
				} catch (InterruptedException e) {
					return;
				}
			}
		}
	}

	/**
	 * Built with the no-argument constructor, so it uses the looper of the thread that creates the
	 * fragment and updates timeText there rather than on the clock threads.
	 */
	private Handler mHandler = new Handler(){
		@Override
		public void handleMessage(Message msg) {
			long sysTime = System.currentTimeMillis();
			CharSequence sysTimeStr;
			switch (msg.what) {
			case msgKey:
				// "hh" with "a" gives a 12-hour time with an AM/PM marker, such as 03:07:09 PM;
				// the getInfo pattern uses "HH" and gives 15:07:09.
				sysTimeStr = DateFormat.format("hh:mm:ss a MM-dd-yyyy", sysTime);
				timeText.setText(sysTimeStr);
				break;
			case getInfo:
				sysTimeStr = DateFormat.format("HH:mm:ss MM-dd-yyyy", sysTime);
				timeText.setText(sysTimeStr);
				break;
			}
		}
	};
}
