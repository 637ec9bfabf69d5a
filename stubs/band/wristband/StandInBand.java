/*
 * Keeps the band's records and settings in plain fields and maps, and meets the app only through
 * Robolectric's Bluetooth shadows. The constructor registers an interceptor, so every GATT
 * connection the app opens goes to accept, which publishes the service, wraps the app's callback
 * and posts the connection event. Each characteristic write is copied and handed to answer on the
 * main looper, which updates the state and replies through send. Replies reach the app only after
 * it has enabled notifications on the descriptor. advertise, advance and drop act from outside,
 * and settle must follow any action so the posted answers run.
 */
package wristband;

import static org.robolectric.Shadows.shadowOf;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.os.Handler;
import android.os.Looper;

import com.jalribex.newjstyle.task.BackgroundThread;
import com.jalribex.newjstyle.task.Queue;

import org.robolectric.shadows.ShadowBluetoothDevice;
import org.robolectric.shadows.ShadowLooper;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

/**
 * Stand-in for the wristband, a device that is not rebuilt here: under Robolectric it plays the
 * band's side of the Bluetooth LE link. It is bonded or advertises under its "blestep..." name,
 * takes a GATT link (service FFF0: commands written to FFF6, answers notified on FFF7, which takes
 * writes too), and answers each command packet from its own state, in the layout written in
 * ResolveData's class comment: its day records by date, live counters, an ECG trace made from
 * its heart rate, its heart-rate history and the settings it keeps. Checksums are not checked.
 */
public class StandInBand {

	static final UUID SERVICE = UUID.fromString("0000FFF0-0000-1000-8000-00805F9B34FB");
	static final UUID WRITE = UUID.fromString("0000FFF6-0000-1000-8000-00805F9B34FB");
	static final UUID NOTIFY = UUID.fromString("0000FFF7-0000-1000-8000-00805F9B34FB");
	static final UUID CCC = UUID.fromString("00002902-0000-1000-8000-00805F9B34FB");
	/** One heartbeat of the ECG trace, added to the 128 baseline. */
	static final int[] BEAT = {0, 20, 60, 110, 50, -30, -15, 0, 8, 14, 8};

	public final BluetoothDevice device;
	/** Command packets received, in order. */
	public final List<byte[]> received = new ArrayList<byte[]>();
	public int heartRate = 72;
	public String name;
	public int goalType, goalValue;
	public boolean hour24, miles;
	public byte[] reminder;
	public final Map<Integer, byte[]> alarms = new HashMap<Integer, byte[]>();

	private final BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
	private final Handler main = new Handler(Looper.getMainLooper());
	private final Map<String, int[][]> days = new HashMap<String, int[][]>();
	private final List<int[]> history = new ArrayList<int[]>();
	private final int[] live = new int[4];
	private long clockOffset;
	private char[] newName = new char[0];
	private boolean liveOn, measuring, notifying;
	private int ecgDue;
	private long ecgSample;
	private BluetoothGatt gatt;
	private BluetoothGattCallback app;
	private BluetoothGattCharacteristic notifyChar;

	public StandInBand(String address, String name) {
		this.name = name;
		shadowOf(adapter).setEnabled(true);
		device = adapter.getRemoteDevice(address);
		shadowOf(device).setName(name);
		shadowOf(device).setGattConnectionInterceptor(new ShadowBluetoothDevice.BluetoothGattConnectionInterceptor() {
			@Override
			public void onNewGattConnection(BluetoothGatt g) {
				accept(g);
			}
		});
	}

	public void bond() {
		shadowOf(device).setBondState(BluetoothDevice.BOND_BONDED);
		Set<BluetoothDevice> bonded = new HashSet<BluetoothDevice>(adapter.getBondedDevices());
		bonded.add(device);
		shadowOf(adapter).setBondedDevices(bonded);
	}

	/** Shows up in the running LE scans with this signal strength. */
	public void advertise(int rssi) {
		for (BluetoothAdapter.LeScanCallback cb : shadowOf(adapter).getLeScanCallbacks()) {
			cb.onLeScan(device, rssi, new byte[0]);
		}
	}

	/**
	 * Keeps a day record daysAgo days before the band's today: totals (calories and distance
	 * x100), steps by hour (24) and quarter-hour sleep slots (96; 0 up, 1 awake, 2 light, 3 deep).
	 */
	public void addDay(int daysAgo, int steps, int calories, int distance, int minutes,
			int[] hourSteps, int[] sleep) {
		Calendar c = now();
		c.add(Calendar.DAY_OF_MONTH, -daysAgo);
		days.put(key(c), new int[][] {{steps, calories, distance, minutes}, hourSteps, sleep});
	}

	/** Keeps a heart-rate record taken minutesAgo minutes before the band's now. */
	public void addHistory(int minutesAgo, int rate) {
		Calendar c = now();
		c.add(Calendar.MINUTE, -minutesAgo);
		history.add(new int[] {c.get(Calendar.YEAR) - 2000, c.get(Calendar.MONTH) + 1,
				c.get(Calendar.DAY_OF_MONTH), c.get(Calendar.HOUR_OF_DAY), c.get(Calendar.MINUTE),
				c.get(Calendar.SECOND), rate});
	}

	/** The wearer moves: adds to the live counters, sent at once while live activity is on. */
	public void advance(int steps, int calories, int distance, int minutes) {
		live[0] += steps;
		live[1] += calories;
		live[2] += distance;
		live[3] += minutes;
		if (liveOn) {
			sendLive();
		}
	}

	/** The link drops (out of range). */
	public void drop() {
		liveOn = false;
		measuring = false;
		shadowOf(gatt).notifyDisconnection(device.getAddress());
	}

	/**
	 * Idles the main looper until the app's write queue is drained and the answers are in. The
	 * app writes from its own thread, so this looks at that thread and its queue.
	 */
	public void settle() {
		ShadowLooper looper = shadowOf(Looper.getMainLooper());
		looper.idle();
		while (!writerIdle() || !looper.isIdle()) {
			Thread.yield();
			looper.idle();
		}
	}

	private static boolean writerIdle() {
		try {
			Field queueField = BackgroundThread.class.getDeclaredField("queue");
			Field itemsField = Queue.class.getDeclaredField("items");
			queueField.setAccessible(true);
			itemsField.setAccessible(true);
			for (Thread t : Thread.getAllStackTraces().keySet()) {
				if (t instanceof BackgroundThread) {
					Object queue = queueField.get(t);
					synchronized (queue) {
						if (!((List<?>) itemsField.get(queue)).isEmpty()
								|| t.getState() != Thread.State.WAITING) {
							return false;
						}
					}
				}
			}
			return true;
		} catch (ReflectiveOperationException e) {
			throw new IllegalStateException(e);
		}
	}

	private void accept(final BluetoothGatt g) {
		gatt = g;
		app = shadowOf(g).getGattCallback();
		BluetoothGattService service = new BluetoothGattService(SERVICE,
				BluetoothGattService.SERVICE_TYPE_PRIMARY);
		service.addCharacteristic(new BluetoothGattCharacteristic(WRITE,
				BluetoothGattCharacteristic.PROPERTY_WRITE, BluetoothGattCharacteristic.PERMISSION_WRITE));
		notifyChar = new BluetoothGattCharacteristic(NOTIFY, BluetoothGattCharacteristic.PROPERTY_NOTIFY
				| BluetoothGattCharacteristic.PROPERTY_WRITE, BluetoothGattCharacteristic.PERMISSION_WRITE);
		notifyChar.addDescriptor(new BluetoothGattDescriptor(CCC,
				BluetoothGattDescriptor.PERMISSION_READ | BluetoothGattDescriptor.PERMISSION_WRITE));
		service.addCharacteristic(notifyChar);
		shadowOf(g).addDiscoverableService(service);
		shadowOf(g).allowCharacteristicNotification(notifyChar);
		shadowOf(g).setGattCallback(new BluetoothGattCallback() {
			@Override
			public void onConnectionStateChange(BluetoothGatt g, int status, int newState) {
				app.onConnectionStateChange(g, status, newState);
			}

			@Override
			public void onServicesDiscovered(BluetoothGatt g, int status) {
				app.onServicesDiscovered(g, status);
			}

			@Override
			public void onDescriptorWrite(BluetoothGatt g, BluetoothGattDescriptor d, int status) {
				notifying = Arrays.equals(d.getValue(), BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE);
				app.onDescriptorWrite(g, d, status);
			}

			@Override
			public void onCharacteristicWrite(BluetoothGatt g, BluetoothGattCharacteristic c, int status) {
				final byte[] packet = c.getValue().clone();
				app.onCharacteristicWrite(g, c, status);
				main.post(new Runnable() {
					@Override
					public void run() {
						answer(packet);
					}
				});
			}
		});
		main.post(new Runnable() {
			@Override
			public void run() {
				shadowOf(g).notifyConnection(device.getAddress());
			}
		});
	}

	private void answer(byte[] p) {
		received.add(p);
		switch (p[0] & 0xFF) {
		case 0x01:
			Calendar set = Calendar.getInstance();
			set.set(2000 + bcd(p[1]), bcd(p[2]) - 1, bcd(p[3]), bcd(p[4]), bcd(p[5]), bcd(p[6]));
			clockOffset = set.getTimeInMillis() - Calendar.getInstance().getTimeInMillis();
			Calendar c = now();
			send(packet(0x01, toBcd(c.get(Calendar.YEAR) - 2000), toBcd(c.get(Calendar.MONTH) + 1),
					toBcd(c.get(Calendar.DAY_OF_MONTH)), toBcd(c.get(Calendar.HOUR_OF_DAY)),
					toBcd(c.get(Calendar.MINUTE)), toBcd(c.get(Calendar.SECOND))));
			break;
		case 0x09:
			liveOn = true;
			sendLive();
			break;
		case 0x0A:
			liveOn = false;
			break;
		case 0x0B:
			goalType = p[1];
			goalValue = number(p, 2, 4);
			byte[] goal = packet(0x0B, goalType);
			put(goal, 2, goalValue, 4);
			send(seal(goal));
			break;
		case 0x0F:
			miles = p[1] == 1;
			break;
		case 0x12:
			days.clear();
			history.clear();
			break;
		case 0x23:
			alarms.put((int) p[1], Arrays.copyOfRange(p, 1, 15));
			send(packet(0x23, alarms.get((int) p[1])));
			break;
		case 0x25:
			reminder = Arrays.copyOfRange(p, 1, 15);
			send(packet(0x25, reminder));
			break;
		case 0x2E:
			name = new String(newName);
			shadowOf(device).setName(name);
			break;
		case 0x37:
			hour24 = p[1] == 1;
			break;
		case 0x3D:
			int n = 0;
			while (n < 14 && p[n + 1] != 0) {
				n++;
			}
			newName = new String(p, 1, n).toCharArray();
			break;
		case 0x43:
			sendDay(p[1]);
			break;
		case 0x96:
			for (int[] r : history) {
				send(packet(0x96, 1, toBcd(r[0]), toBcd(r[1]), toBcd(r[2]), toBcd(r[3]), toBcd(r[4]),
						toBcd(r[5]), r[6]));
			}
			send(packet(0x96, 0));
			break;
		case 0x98:
			measuring = false;
			break;
		case 0x99:
			if (!measuring) {
				measuring = true;
				main.postDelayed(ecgTick, 1000);
			}
			break;
		default:
			break;
		}
	}

	/** Each second while measuring: the heart rate, then 250 ECG samples in packets of 14. */
	private final Runnable ecgTick = new Runnable() {
		@Override
		public void run() {
			if (!measuring) {
				return;
			}
			send(packet(0x99, heartRate));
			for (ecgDue += 250; ecgDue >= 14; ecgDue -= 14) {
				byte[] e = new byte[16];
				e[0] = (byte) 0xA9;
				for (int i = 1; i <= 14; i++, ecgSample++) {
					int phase = (int) (ecgSample % (250 * 60 / heartRate));
					e[i] = (byte) (128 + (phase < BEAT.length ? BEAT[phase] : 0));
				}
				send(seal(e));
			}
			main.postDelayed(this, 1000);
		}
	};

	private void sendLive() {
		byte[] p = new byte[16];
		p[0] = 0x09;
		put(p, 1, live[0], 3);
		put(p, 4, live[1], 3);
		put(p, 7, live[2], 3);
		put(p, 10, live[3], 2);
		send(seal(p));
	}

	private void sendDay(int daysBack) {
		Calendar c = now();
		c.add(Calendar.DAY_OF_MONTH, -daysBack);
		int[][] d = days.get(key(c));
		if (d == null) {
			d = new int[][] {new int[4], new int[24], new int[96]};
		}
		for (int part = 0; part < 10; part++) {
			byte[] p = new byte[16];
			p[0] = 0x43;
			p[1] = (byte) daysBack;
			p[2] = (byte) part;
			if (part == 0) {
				p[3] = toBcd(c.get(Calendar.YEAR) - 2000);
				p[4] = toBcd(c.get(Calendar.MONTH) + 1);
				p[5] = toBcd(c.get(Calendar.DAY_OF_MONTH));
				put(p, 6, d[0][0], 3);
				put(p, 9, d[0][1], 3);
				put(p, 12, d[0][2], 3);
			} else if (part == 1) {
				put(p, 3, d[0][3], 2);
			} else if (part <= 5) {
				for (int i = 0; i < 6; i++) {
					put(p, 3 + 2 * i, d[1][(part - 2) * 6 + i], 2);
				}
			} else {
				for (int i = 0; i < 12; i++) {
					int slot = (part - 6) * 24 + 2 * i;
					p[3 + i] = (byte) (d[2][slot] << 4 | d[2][slot + 1]);
				}
			}
			send(seal(p));
		}
	}

	private void send(byte[] reply) {
		if (notifying) {
			notifyChar.setValue(reply);
			app.onCharacteristicChanged(gatt, notifyChar);
		}
	}

	private Calendar now() {
		Calendar c = Calendar.getInstance();
		c.setTimeInMillis(c.getTimeInMillis() + clockOffset);
		return c;
	}

	private static String key(Calendar c) {
		return c.get(Calendar.YEAR) + "-" + (c.get(Calendar.MONTH) + 1) + "-" + c.get(Calendar.DAY_OF_MONTH);
	}

	private static byte[] packet(int command, int... bytes) {
		byte[] p = new byte[16];
		p[0] = (byte) command;
		for (int i = 0; i < bytes.length; i++) {
			p[i + 1] = (byte) bytes[i];
		}
		return seal(p);
	}

	private static byte[] packet(int command, byte[] body) {
		byte[] p = new byte[16];
		p[0] = (byte) command;
		System.arraycopy(body, 0, p, 1, body.length);
		return seal(p);
	}

	/** Byte 15 = low byte of the sum of bytes 0..14. */
	private static byte[] seal(byte[] p) {
		int sum = 0;
		for (int i = 0; i < 15; i++) {
			sum += p[i];
		}
		p[15] = (byte) sum;
		return p;
	}

	private static void put(byte[] p, int at, int value, int length) {
		for (int i = at + length - 1; i >= at; i--, value >>= 8) {
			p[i] = (byte) value;
		}
	}

	private static int number(byte[] p, int at, int length) {
		int n = 0;
		for (int i = at; i < at + length; i++) {
			n = n * 256 + (p[i] & 0xFF);
		}
		return n;
	}

	private static int bcd(byte b) {
		return (b >> 4 & 0x0F) * 10 + (b & 0x0F);
	}

	private static byte toBcd(int v) {
		return (byte) (v / 10 * 16 + v % 10);
	}
}
