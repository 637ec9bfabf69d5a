/*
 * Owns the single GATT connection. getInstance makes one object, which starts a daemon
 * BackgroundThread on its write queue. connect opens the link, and the GATT callback discovers the
 * service, turns on notifications, then reports READY_MSG. Every write method only builds a packet
 * and queues a task. The thread runs tasks in order, and each task waits on writeLock until
 * onCharacteristicWrite sets written or WRITE_TIMEOUT passes. Notifications go straight to
 * ResolveData.resolve with the current mHandler; link changes go to mHandler and the listener. A
 * task that finds mGatt null is skipped.
 */
package com.jalribex.newjstyle.tool;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothManager;
import android.bluetooth.BluetoothProfile;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import com.jalribex.newjstyle.entiy.Constant;
import com.jalribex.newjstyle.myapplication.MyApplication;
import com.jalribex.newjstyle.sql.InewAgreementListener;
import com.jalribex.newjstyle.task.BackgroundThread;
import com.jalribex.newjstyle.task.ITask;
import com.jalribex.newjstyle.task.Queue;

import java.util.Calendar;
import java.util.UUID;

/**
 * The one Bluetooth LE link to the band: scan, connect, notifications and command writes.
 * The band's service Constant.UUID_RESUME_SERVICE has two characteristics: the app writes its
 * command packets to UUID_PHOTO_SEND, and the band answers by notifications on
 * UUID_PEDOMETER_SEND, which takes writes too (SettingEquiFragment's time button sends its 0x37
 * packet there). Writes go one at a time through a queue that a BackgroundThread drains; each
 * waits for onCharacteristicWrite before the next. Replies go to ResolveData; link messages go
 * to the activity handler, MyApplication's until one is set.
 */
public class WristBandDevice {

	/** How long a write waits for onCharacteristicWrite before the next one goes. */
	private static final long WRITE_TIMEOUT = 3000;

	private static WristBandDevice instance;
	private static Handler mDeviceListHandle;

	private final Context context;
	private final BluetoothAdapter mAdapter;
	private final Queue<ITask> queue = new Queue<ITask>();
	private final Object writeLock = new Object();
	private boolean written;
	private Handler mHandler;
	private InewAgreementListener listener;
	private BluetoothGatt mGatt;
	private boolean connected;

	private WristBandDevice(Context context) {
		// Keeping the application context means the long-lived singleton holds no activity.
		this.context = context.getApplicationContext();
		mAdapter = ((BluetoothManager) context
				.getSystemService(Context.BLUETOOTH_SERVICE)).getAdapter();
		mHandler = MyApplication.getInstance().getmHandler();
		BackgroundThread thread = new BackgroundThread("WristBandWriter", queue);
		thread.setDaemon(true);
		thread.start();
	}

	/**
	 * synchronized, so two first callers cannot create two objects and two writer threads.
	 */
	public static synchronized WristBandDevice getInstance(Context context) {
		if (instance == null) {
			instance = new WristBandDevice(context);
		}
		return instance;
	}

	/**
	 * Also makes listener the one told of the link going up or down.
	 */
	public static WristBandDevice getInstance(Context context,
			InewAgreementListener listener) {
		// The listener replaces any earlier one; passing null stops the link callbacks.
		WristBandDevice band = getInstance(context);
		band.listener = listener;
		return band;
	}

	/**
	 * Scan results go to this handler as message 5.
	 */
	public static void setmDeviceListHandle(Handler handler) {
		// A null handler makes scan results go nowhere.
		mDeviceListHandle = handler;
	}

	public void setActivityHandler(MyHandler handler) {
		mHandler = handler;
	}

	public void startLeScan() {
		mAdapter.startLeScan(mLeScanCallback);
	}

	public void stopLeScan() {
		mAdapter.stopLeScan(mLeScanCallback);
	}

	/**
	 * Links to the band over GATT and keeps it as the bound band (MyApplication.mDevice and
	 * preferences "bluetooth_info"). READY_MSG follows once its notifications are on.
	 */
	public void connect(BluetoothDevice device, boolean autoConnect) {
		MyApplication.mDevice = device;
		// The address is stored before connecting, so it is kept even if the link never comes up.
		context.getSharedPreferences("bluetooth_info", Context.MODE_PRIVATE).edit()
				.putString("bluetooth_device", device.getAddress()).commit();
		// mGatt is replaced at once, so writes run from now on go to this connection.
		mGatt = device.connectGatt(context, autoConnect, mGattCallback);
	}

	public boolean isConnected() {
		return connected;
	}

	public void disconnect() {
		// connected drops at once; the GATT object is closed and cleared later, in
		// onConnectionStateChange.
		connected = false;
		if (mGatt != null) {
			mGatt.disconnect();
		}
	}

	/**
	 * Sends the 16-byte packet for command: command 1 carries the phone's date and time (BCD:
	 * year - 2000, month, day, hour, minute, second in bytes 1..6), 0x3D the name in
	 * TransmitData.devideID (bytes 1..14); other commands are the command byte alone.
	 */
	public void writeDataToPedometer(UUID service, UUID characteristic, int command) {
		byte[] data = new byte[16];
		data[0] = (byte) command;
		// E.g. 2015-03-07 09:05:00 gives bytes 1..6 = 0x15 0x03 0x07 0x09 0x05 0x00.
		if (command == 1) {
			Calendar c = Calendar.getInstance();
			data[1] = bcd(c.get(Calendar.YEAR) - 2000);
			data[2] = bcd(c.get(Calendar.MONTH) + 1);
			data[3] = bcd(c.get(Calendar.DAY_OF_MONTH));
			data[4] = bcd(c.get(Calendar.HOUR_OF_DAY));
			data[5] = bcd(c.get(Calendar.MINUTE));
			data[6] = bcd(c.get(Calendar.SECOND));
		} else if (command == 0x3D) {
			// Each char is cut to its low byte; bytes after the name stay 0.
			for (int i = 0; i < TransmitData.devideID.length; i++) {
				data[i + 1] = (byte) TransmitData.devideID[i];
			}
		}
		writeDataToPedometer(service, characteristic, withChecksum(data));
	}

	/**
	 * Sends a packet as given.
	 */
	public void writeDataToPedometer(final UUID service, final UUID characteristic,
			final byte[] data) {
		// Only queued here; the write happens later on the writer thread, in call order.
		queue.add(new ITask() {
			@Override
			public void task() {
				// mGatt is read once, so a disconnect that clears it mid-task does not change the
				// object used.
				BluetoothGatt gatt = mGatt;
				if (gatt == null) {
					return;
				}
				BluetoothGattCharacteristic c = gatt.getService(service)
						.getCharacteristic(characteristic);
				// written is reset and checked under the lock that onCharacteristicWrite takes. A
				// callback that arrives before wait starts is therefore seen, and the task does
				// not sit out the timeout.
				synchronized (writeLock) {
					written = false;
					c.setValue(data);
					// A refused write ends the task at once; otherwise it waits up to 3 s, and the
					// next task runs either way.
					if (gatt.writeCharacteristic(c) && !written) {
						try {
							writeLock.wait(WRITE_TIMEOUT);
						} catch (InterruptedException e) {
							LogUtils.e("write wait interrupted");
						}
					}
				}
			}
		});
	}

	/**
	 * Asks the linked band for one day's records, day = days back from today.
	 */
	public void WriteSomedayData(UUID service, UUID characteristic,
			BluetoothDevice device, byte command, byte day) {
		byte[] data = new byte[16];
		// E.g. command 0x43 and day 2 give bytes 0x43 0x02, then zeros, then checksum 0x45.
		data[0] = command;
		data[1] = day;
		writeDataToPedometer(service, characteristic, withChecksum(data));
	}

	/**
	 * Byte 15 = low byte of the sum of bytes 0..14.
	 */
	private static byte[] withChecksum(byte[] data) {
		int sum = 0;
		for (int i = 0; i < 15; i++) {
			// Bytes add as signed values, but the sum's low 8 bits match the unsigned sum, e.g.
			// 0x96 + 0x01 sums to -105, stored as 0x97.
			sum += data[i];
		}
		data[15] = (byte) sum;
		return data;
	}

	private static byte bcd(int value) {
		// Two decimal digits to BCD, e.g. 59 gives 0x59; values 0..99 fit.
		return (byte) (value / 10 * 16 + value % 10);
	}

	private BluetoothAdapter.LeScanCallback mLeScanCallback = new BluetoothAdapter.LeScanCallback() {
		@Override
		public void onLeScan(BluetoothDevice device, int rssi, byte[] scanRecord) {
			// Each result is sent as it comes, so a device seen again is sent again.
			if (mDeviceListHandle != null) {
				Message msg = mDeviceListHandle.obtainMessage(5);
				Bundle b = new Bundle();
				b.putParcelable(BluetoothDevice.EXTRA_DEVICE, device);
				b.putInt("RSSI", rssi);
				msg.setData(b);
				mDeviceListHandle.sendMessage(msg);
			}
		}
	};

	private final BluetoothGattCallback mGattCallback = new BluetoothGattCallback() {
		@Override
		public void onConnectionStateChange(BluetoothGatt gatt, int status, int newState) {
			if (newState == BluetoothProfile.STATE_CONNECTED) {
				// Notifications are turned on only after discovery, so READY_MSG waits for both
				// steps.
				gatt.discoverServices();
			} else if (newState == BluetoothProfile.STATE_DISCONNECTED) {
				connected = false;
				// Closing frees the connection. mGatt is cleared only if it still refers to this
				// one, so a newer connect is not undone.
				gatt.close();
				if (mGatt == gatt) {
					mGatt = null;
				}
				mHandler.sendEmptyMessage(Constant.DISCONNECT_MSG);
				if (listener != null) {
					listener.ondisconect();
				}
			}
		}

		@Override
		public void onServicesDiscovered(BluetoothGatt gatt, int status) {
			BluetoothGattCharacteristic notify = gatt.getService(Constant.UUID_RESUME_SERVICE)
					.getCharacteristic(Constant.UUID_PEDOMETER_SEND);
			// Notifications need both the local flag and the CCC descriptor write on the band.
			gatt.setCharacteristicNotification(notify, true);
			BluetoothGattDescriptor ccc = notify.getDescriptor(Constant.UUID_CCC);
			ccc.setValue(BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE);
			gatt.writeDescriptor(ccc);
		}

		@Override
		public void onDescriptorWrite(BluetoothGatt gatt, BluetoothGattDescriptor descriptor,
				int status) {
			// Any descriptor write completion, whatever its status, marks the link ready.
			connected = true;
			mHandler.sendEmptyMessage(Constant.READY_MSG);
			if (listener != null) {
				listener.onconncet();
			}
		}

		@Override
		public void onCharacteristicWrite(BluetoothGatt gatt,
				BluetoothGattCharacteristic characteristic, int status) {
			synchronized (writeLock) {
				// Any completion, whatever its status, releases the waiting write task.
				written = true;
				writeLock.notifyAll();
			}
		}

		@Override
		public void onCharacteristicChanged(BluetoothGatt gatt,
				BluetoothGattCharacteristic characteristic) {
			// Runs on the GATT callback; resolve then posts to the handler or broadcasts.
			ResolveData.resolve(context, mHandler, characteristic.getValue());
		}
	};
}
