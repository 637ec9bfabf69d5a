/*
 * Shows a list of wristbands for the user to pick, and returns the chosen address to the caller as
 * the BluetoothDevice.EXTRA_DEVICE extra with RESULT_OK. mHandler is registered with
 * WristBandDevice. init fills the list with bonded blestep devices, disconnects any current
 * connection and starts an LE scan. Scan results arrive as handler messages and pass through
 * addDevice into deviceList and devRssiValues, which DeviceAdapter reads to draw each row. Picking
 * a row stops the scan and finishes.
 */
package com.jalribex.newjstyle.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.jalribex.newjstyle.tool.WristBandDevice;
import com.daldedor.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class DeviceListActivity extends Activity {

	private BluetoothAdapter mBtApapter;
	private DeviceAdapter deviceAdapter;
	private List<BluetoothDevice> deviceList;
	 private TextView mEmpthList;
	private Map<String, Integer> devRssiValues;
	/**
	 * Receives scan results from WristBandDevice: message 5 carries the device parcel and an int
	 * under "RSSI", and other message codes are ignored.
	 */
	private Handler mHandler = new Handler(){
		@Override
		public void handleMessage(Message msg){
			switch (msg.what) {
			case 5:
				Bundle b = msg.getData();
				final BluetoothDevice device = b.getParcelable(BluetoothDevice.EXTRA_DEVICE);
				final int rssi = b.getInt("RSSI");
				// addDevice changes the list and notifies the adapter, so it is run on the UI
				// thread.
				runOnUiThread(new Runnable(){
					@Override
					public void run() {
						addDevice(device,rssi);
					}
				});
				break;
			default:
				break;
			}
		}
	};
	@SuppressLint("NewApi")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		BluetoothManager bluetoothManager =
		        (BluetoothManager) getSystemService(Context.BLUETOOTH_SERVICE);
		mBtApapter = bluetoothManager.getAdapter();
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		// Touches outside the window do not close it, so the list closes only through a pick, the
		// cancel button or back.
		this.setFinishOnTouchOutside(false);
		setContentView(R.layout.device_list);
		
		WristBandDevice.getInstance(this);
		WristBandDevice.setmDeviceListHandle(mHandler);
		
		((Button)findViewById(R.id.btn_cancel)).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
				
			}
		});
		
		init();
	}
	private void init(){
		// deviceList is the same list object the adapter reads, so adding to it and notifying the
		// adapter is enough to redraw.
		deviceList = new ArrayList<BluetoothDevice>();
		deviceAdapter = new DeviceAdapter(this,deviceList);
		devRssiValues = new HashMap<String, Integer>();
		            
		ListView newDevicesListView = (ListView) findViewById(R.id.new_devices);
		newDevicesListView.setAdapter(deviceAdapter);
		newDevicesListView.setOnItemClickListener(mDeviceClickListener);
		
		
		//列出名称以 blestep 开头的已配对设备
		
		Set<BluetoothDevice> pairedDevices = mBtApapter.getBondedDevices();
		
		Iterator<BluetoothDevice> paredIt = pairedDevices.iterator();
		while (paredIt.hasNext()) {
			BluetoothDevice bluetoothDevice = paredIt.next();

			// Only bonded devices whose name starts with "blestep" are listed, and the name must
			// be longer than 7 characters, so a name of exactly "blestep", or none, is skipped.
			// They are entered with RSSI 0, which getView shows as connected.
			if(bluetoothDevice.getName()!=null&&bluetoothDevice.getName().length()>7){
				if("blestep".equals(bluetoothDevice.getName().substring(0, 7)))
					addDevice(bluetoothDevice, 0);
				}
		}
		
		//断开已连接的设备
		
		if (WristBandDevice.getInstance(this).isConnected())
			WristBandDevice.getInstance(this).disconnect();
		
		// 开启搜索设备
		WristBandDevice.getInstance(this);
		WristBandDevice.setmDeviceListHandle(mHandler);
		WristBandDevice.getInstance(this).startLeScan();
	}
	
	/**
	 * However the list closes, by a pick, cancel or back, the scan stops and its handler goes.
	 */
	@Override
	protected void onDestroy() {
		super.onDestroy();
		WristBandDevice.getInstance(this).stopLeScan();
		WristBandDevice.setmDeviceListHandle(null);
	}

	//点击后停止搜索并返回所选设备的地址
	
	private AdapterView.OnItemClickListener mDeviceClickListener = new AdapterView.OnItemClickListener() {
		
		@Override
		public void onItemClick(AdapterView<?> parent, View view, int position,
				long id) {
			WristBandDevice.getInstance(DeviceListActivity.this).stopLeScan();
			Intent i = new Intent();
			// Only the address string is returned, not the BluetoothDevice itself.
			i.putExtra(BluetoothDevice.EXTRA_DEVICE, deviceList.get(position).getAddress());
			setResult(Activity.RESULT_OK, i);
			finish();
		}
	};
	/**
	 * 记录设备信号强度，并在列表中没有时加入该设备
	 */
	private void addDevice(BluetoothDevice device,int rssi) {
		// The RSSI is updated on every report, but the adapter is notified only when a device is
		// new. A known device's shown RSSI therefore changes only when the list redraws for
		// another reason. The duplicate test uses BluetoothDevice equality, which compares
		// addresses.
		devRssiValues.put(device.getAddress(),rssi);
		if(!deviceList.contains(device))
		{
			deviceList.add(device);
			deviceAdapter.notifyDataSetChanged();
		}
	}
	class DeviceAdapter extends BaseAdapter
	{
		Context mContext;
		List<BluetoothDevice> dev;
		LayoutInflater inflater;

		public DeviceAdapter(Context context,List<BluetoothDevice> devices) 
		{
			mContext = context;
			inflater = LayoutInflater.from(mContext);
			dev = devices;
		}

		@Override
		public int getCount() 
		{
			return dev.size();
		}

		@Override
		public Object getItem(int position) 
		{
			return dev.get(position);
		}

		@Override
		public long getItemId(int position) 
		{
			return position;
		}
		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			if (convertView == null) {   
		    	// 动态加载布局       
			    convertView = inflater.inflate(R.layout.device_element, null);   
		    } 
			// A new holder is built on each call, so the four lookups run for every row drawn.
			ViewHolder holder = new ViewHolder();    
			holder.address = (TextView) convertView.findViewById(R.id.address);    
			holder.name = (TextView) convertView.findViewById(R.id.name);    
			holder.paired = (TextView) convertView.findViewById(R.id.paired);    
			holder.rssi = (TextView) convertView.findViewById(R.id.rssi);    
			 BluetoothDevice device = dev.get(position);
			
			holder.rssi.setVisibility(View.VISIBLE);
			 // The stored RSSI is cast to byte before use. A value of 0 marks an entry added from
			 // the bonded set, or a scan reading of exactly 0, and shows the connected label with
			 // the name and address hidden.
			 int r = (byte)devRssiValues.get(device.getAddress()).intValue();
			if(r == 0){
				holder.name.setTextColor(Color.TRANSPARENT);
				holder.address.setTextColor(Color.TRANSPARENT);
				holder.paired.setVisibility(View.VISIBLE);
				holder.paired.setText(R.string.connected);
				holder.rssi.setVisibility(View.GONE);
			}else{
               String sig = String.valueOf(r);
               holder.rssi.setText("Rssi = " + sig);
               holder.address.setText(device.getAddress());
               holder.name.setText(device.getName());
               // A bonded device found by the scan keeps its texts transparent. An unbonded one is
               // drawn in black with its name, address, RSSI and the connected label.
               if(device.getBondState()==BluetoothDevice.BOND_BONDED){
             	  holder.name.setTextColor(Color.TRANSPARENT);
                   holder.address.setTextColor(Color.TRANSPARENT);
             	  holder.paired.setVisibility(View.GONE);
             	  holder.rssi.setVisibility(View.VISIBLE);
             	   holder.rssi.setTextColor(Color.TRANSPARENT);
				}else{
	             	 holder.name.setTextColor(Color.BLACK);
					 holder.address.setTextColor(Color.BLACK);
					holder.paired.setTextColor(Color.BLACK);
					 holder.paired.setVisibility(View.VISIBLE);
					 holder.paired.setText(R.string.connected);
					 holder.rssi.setTextColor(Color.BLACK);
					 holder.rssi.setVisibility(View.VISIBLE);
				}
			}
			return convertView;
		}
	}
	    public final class ViewHolder {    
	        public TextView name;
	        public TextView rssi;  
	        public TextView address;
	        public TextView paired;
	    }   
	
}
