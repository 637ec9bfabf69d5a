/*
 * Runs a wristband heart-rate screen: buttons send start and stop values to the device, and
 * broadcasts deliver raw ECG packets, single rate readings and a history-finished signal. Each ECG
 * packet's 14 samples go to the native EcgNative processor, and every 500-sample block it returns
 * is scaled into a 3750-slot ring buffer. Every 250 stored samples, refreshUI scrolls a
 * 3000-sample window by one second and redraws heartView. Rate readings update live, max, min and
 * average labels, and the history path swaps the content frame for a chart built from
 * MyApplication's stored data.
 */
package com.jalribex.newjstyle.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.jalribex.newjstyle.entiy.Constant;
import com.jalribex.newjstyle.myapplication.MyApplication;
import com.jalribex.newjstyle.tool.EcgNative;
import com.jalribex.newjstyle.tool.LogUtils;
import com.jalribex.newjstyle.tool.MyHandler;
import com.jalribex.newjstyle.tool.ResolveData;
import com.jalribex.newjstyle.tool.WristBandDevice;
import com.jalribex.newjstyle.view.CharPastHeartRate;
import com.jalribex.newjstyle.view.HearView;
import com.jalribex.newjstyle.widget.AlertDialog;
import com.daldedor.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class HeartRateFragment extends BaseFragment implements View.OnClickListener {

    private Button heartBtn, pastBtn, liveBtn;
    /**
     * Toggled by the measure button: false means the next tap sends the start value, true means it
     * sends the stop value and shows the elapsed time.
     */
    private boolean isStart = false;
    /**
     * Packets are read at indices 1 through TransferSize - 6, so 14 samples are taken from each
     * 16-byte copy.
     */
    private static final int TransferSize = 20;
    public byte[] dataBuffer = new byte[16];// 接收到的ECG数据
    public static float ecg_yscale = 1;// Y方向的缩放倍数
    public static float ecg_xscale = 1;// X方向的缩放倍数 ；
    private TextView tv, textOne, textTwo, textThree, textTime;
    public static int width = 0;// ECG区域的宽；
    public static int heigh = 0;// ECG区域的高；
    private HearView heartView;// 画心电的类；
    private MyHandler.HeartInterface heartInterface;
    private UIThread uiThread;
    private Context context;
    public short mHeartRate;
    public Runnable startCapture;
    public int newHeartRate;
    private short[] ecgBuffer;
    private List<Integer> list;
    private long start;
    private long time;
    private RelativeLayout layout, goneLayout;
    private Bundle saveState;
    private CharPastHeartRate pastHeartRate;
    /**
     * 250 samples per second: the display shifts by this many samples per refresh, so 3000 display
     * samples cover 12 seconds.
     */
    private final int sampleRate = 250;
    private int displayLength = 3000;
    private final int DEAULT_ALGO_SIZE = 500;
    private final short datasPerSec = 250; // Datas per Second
    /**
     * Ring buffer of 3750 samples, 15 seconds at 250 per second, written at storedOffset and read
     * at getOffset.
     */
    private final int bufferSize = datasPerSec * 15;
    private short[] displayDataBuff;
    private int sum;
    private short[] ecgData;
    public short winOffset = 0;
    /**
     * Write index into ecgBuffer, advanced once per stored processed sample.
     */
    public int storedOffset = 0;
    /**
     * Read index into ecgBuffer, advanced 250 per refresh; both indices start at 0 and a refresh
     * follows every 250 writes, so each refresh reads exactly the samples written since the
     * previous one.
     */
    public int getOffset = 0;
    public int dispOffset = 0;
    public boolean firstLoad = true;
    /**
     * Two 1024-sample stores filled from the raw packet values; abFlag selects which one receives
     * the next sample.
     */
    public short[] savedBufA, savedBufB;
    public int saveOffsetA = 0;
    public int saveOffsetB = 0;
    public boolean abFlag = false;
    private final float adcMax = 1024;
    /**
     * Set in onPreDraw; a 798-pixel-high view gives 2.0, doubling each processed sample.
     */
    private double scale = 1;
    /**
     * Output arrays for EcgNative.EcgProcessData: tempBuf receives a block of processed samples
     * and hearrate[0] a rate value.
     */
    public short[] tempBuf;
    public short[] hearrate;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater
                .inflate(R.layout.heart_rate_new_page, container, false);
        init(view);
        return view;
    }

    private void init(View view) {
        // Read once per view creation from private preferences, defaulting to false; the measure
        // and history buttons act only when it is true and otherwise show the reminder dialog.
        MyApplication.flag = getActivity()
                .getSharedPreferences("HEART_NOMAL", Context.MODE_PRIVATE)
                .getBoolean("heart_boolean", false);// 免责声明；
        liveBtn = (Button) view.findViewById(R.id.heart_live_btn);
        liveBtn.setOnClickListener(this);
        pastBtn = (Button) view.findViewById(R.id.heart_past_btn);
        pastBtn.setOnClickListener(this);
        heartBtn = (Button) view.findViewById(R.id.heart_rate_btn);
        heartBtn.setOnClickListener(this);
        goneLayout = (RelativeLayout) view.findViewById(R.id.gone_view);// 历史曲线加载显示的view;
        layout = (RelativeLayout) view.findViewById(R.id.heart_contentframe);
        layout.addView(new HearView(getActivity(), null));
        heartView = (HearView) view.findViewById(R.id.heart_one_view);
        tv = (TextView) view.findViewById(R.id.heart_rate_avgss);
        textOne = (TextView) view.findViewById(R.id.heart_one_tv);
        textTwo = (TextView) view.findViewById(R.id.heart_two_tv);
        textThree = (TextView) view.findViewById(R.id.heart_three_tv);
        textTime = (TextView) view.findViewById(R.id.heart_time_tv);
        IntentFilter updateIntent = new IntentFilter();
        updateIntent.addAction("com.jalribex.ACTION_DATA_AVAILABLE");
        // Registered without a handler, so all three receivers run on the main thread;
        // onDestroyView unregisters them.
        getActivity().registerReceiver(dataReceiver, updateIntent);// 注册接收广播，当有数据时；
        IntentFilter pastIntent = new IntentFilter();
        pastIntent.addAction("com.jalribex.HEART_PAST_FINALLY");
        getActivity().registerReceiver(pastReceiver, pastIntent);// 自定义历史广播；
        IntentFilter NewRateIntent = new IntentFilter();
        NewRateIntent.addAction("com.jalribex.NEW_HEART_RATE");
        getActivity().registerReceiver(newHeartReceiver, NewRateIntent);// 自定义心跳广播；
        list = new ArrayList<Integer>();// 存入当前周期实时测到的心跳数；
        mHeartRate = 0;
        mHeartRate = 0;
        displayDataBuff = new short[displayLength + 1];
        ecgBuffer = new short[bufferSize + 1];
        tempBuf = new short[DEAULT_ALGO_SIZE + 1];
        hearrate = new short[2];
        savedBufA = new short[1024];
        savedBufB = new short[1024];

        ViewTreeObserver Observer = heartView.getViewTreeObserver();
        Observer.addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
            @Override
            public boolean onPreDraw() {
                width = heartView.getMeasuredWidth();
                heigh = heartView.getMeasuredHeight();
                // The 3000 samples span the measured width.
                ecg_xscale = (float) width * sampleRate / (32 * 5 * displayLength);
                scale = heigh / 399.0;
                return true;
            }
        });// 获取ECG的显示区域的高和宽；解决分辨率不同的问题；

        // Sets up the native processor; because broadcasts arrive on the main thread, no sample
        // reaches it before init returns.
        EcgNative.EcgIni(50);

        // Built from whatever history MyApplication holds now; pastReceiver rebuilds it when a
        // history load finishes.
        pastHeartRate = new CharPastHeartRate(getActivity(),
                MyApplication.heartPastHeart, MyApplication.heartNumber);

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Any exception is swallowed, and a failing unregister skips every step after it.
        try {
            getActivity().unregisterReceiver(dataReceiver);
            getActivity().unregisterReceiver(pastReceiver);
            getActivity().unregisterReceiver(newHeartReceiver);
            // The buffers and heartView's coordinate arrays are dropped with the view; init
            // allocates new buffers when the view is created again.
            displayDataBuff = null;
            ecgBuffer = null;
            tempBuf = null;
            heartView.x = null;
            heartView.y = null;
        } catch (Exception e) {

        }
    }

    private class UIThread extends Thread {
        @Override
        public void run() {
            Message msg = new Message();
            msg.what = 0x02;
        }
    }

    private int sampleCount = 0;// 记录参与平均计算的心跳个数；
    /**
     * 接收到心跳
     */
    BroadcastReceiver newHeartReceiver = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction().equals("com.jalribex.NEW_HEART_RATE")) {
                String ss = intent.getStringExtra("com.jalribex.Receiver.DATA");
                if (ss == null) {
                    return;
                }
                // A non-numeric value is ignored, as a missing one is, leaving the labels and list
                // unchanged.
                try {
                    newHeartRate = Integer.parseInt(ss.trim());
                } catch (NumberFormatException e) {
                    return;
                }
                // A value of 255 is neither shown nor stored, but the statistics below are still
                // recomputed.
                if (newHeartRate != 255) {
                    String str = Integer.toString(newHeartRate);
                    textOne.setText(str);
                    list.add(newHeartRate);
                }

                // 每次重新统计整个列表的平均值
                sum = 0;
                sampleCount = 0;
                // The list is not cleared here, so the average covers every accepted reading since
                // init, using integer division: 70, 75 and 81 give 226 / 3 = 75. The last pass
                // leaves the final max, min and average, and an empty list leaves all three labels
                // untouched.
                for (int i = 0; i < list.size(); i++) {
                    textTwo.setText(Collections.max(list).toString());
                    textThree.setText(Collections.min(list).toString());
                    sum += list.get(i);
                    sampleCount++;
                    tv.setText(sum / sampleCount + "");
                    LogUtils.i("sum=" + sum + ",size=" + list.size());

                }

            }

        }

    };

    /**
     * 历史记录广播；
     */
    BroadcastReceiver pastReceiver = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {

            if (intent.getAction().equals("com.jalribex.HEART_PAST_FINALLY")) {

                // Replaces the content frame with a chart built from the history now stored in
                // MyApplication and hides the loading view shown by the history button.
                pastHeartRate = new CharPastHeartRate(context,
                        MyApplication.heartPastHeart,
                        MyApplication.heartNumber);
                layout.removeAllViews();
                layout.addView(pastHeartRate.getView());
                goneLayout.setVisibility(View.GONE);
            }

        }
    };

    /**
     * 广播接收，获取数据；
     */
    BroadcastReceiver dataReceiver = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction().equals("com.jalribex.ACTION_DATA_AVAILABLE")) {
                byte txValue[] = intent
                        .getByteArrayExtra("com.jalribex.EXTRA.DATA");
                // Packets shorter than the 16 bytes copied below are dropped.
                if (txValue == null || txValue.length < dataBuffer.length) {
                    return;
                }
                short tagId = (short) (txValue[0] & 0xFF);
                // Only packets whose first byte is 0xA9 are treated as ECG here; bytes 0 to 15 are
                // copied into dataBuffer.
                if (tagId == 0xA9) {
                    for (int n = 0; n <= 15; n++) {
                        dataBuffer[n] = txValue[n];
                    }
                    // onReceive already runs on the main thread, so runOnUiThread executes the
                    // block at once, before another packet can overwrite dataBuffer.
                    getActivity().runOnUiThread(new Runnable() { // 更新UI操作；
                        @Override
                        public void run() {
                            for (int i = 1; i < TransferSize - 5; i++) {
                                short ecgVal = (short) (dataBuffer[i] & 0xFF);// 数据处理，取第二到15的数据；
                                // Neither offset is reset in this class, so each store keeps only
                                // the first 1024 samples it receives, A first and then B.
                                if (abFlag == false && saveOffsetA < 1024
                                        && savedBufA != null)
                                    savedBufA[saveOffsetA++] = ecgVal;
                                if (abFlag == true && saveOffsetB < 1024
                                        && savedBufB != null)
                                    savedBufB[saveOffsetB++] = ecgVal;
                                if (saveOffsetA >= 1024)// 设置判断
                                    abFlag = true;
                                if (saveOffsetB >= 1024)
                                    abFlag = false;
                                EcgNative.EcgInserData(ecgVal);
                                // 送入JNI算法处理；
                                int ret = EcgNative.EcgProcessData(tempBuf,
                                        hearrate);
                                // When the call returns 1, hearrate[0] is kept as the rate and the
                                // 500 samples in tempBuf are copied into the ring.
                                if (ret == 1) {
                                    mHeartRate = hearrate[0];
                                    for (int k = 0; k < DEAULT_ALGO_SIZE; k++) {
                                        // tempBuf[k] / 5 is integer division before the double
                                        // scale, e.g. 1003 with scale 2.0 gives 200 * 2.0 = 400.
                                        ecgBuffer[storedOffset] = (short) (tempBuf[k] / 5 * scale);
                                        // The write index wraps from 3749 to 0; whenever it then
                                        // lands on a multiple of 250, refreshUI runs, which
                                        // happens exactly twice per 500-sample block.
                                        if (storedOffset >= (bufferSize - 1))
                                            storedOffset = 0;
                                        else
                                            storedOffset++;
                                        // 刷新画面
                                        if (storedOffset % datasPerSec == 0)
                                            refreshUI();
                                    }
                                }
                            }
                        }
                    });
                }
            }
        }
    };

    private WristBandDevice getWristband() {

        WristBandDevice.getInstance(getActivity());
        return WristBandDevice.getInstance(getActivity());
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Drops the loading view and whatever chart was shown, putting back a fresh HearView
            // placeholder.
            case R.id.heart_live_btn:// 实时显示心跳；
                goneLayout.setVisibility(View.GONE);
                layout.removeAllViews();
                layout.addView(new HearView(getActivity(), null));
                break;
            case R.id.heart_rate_btn:// 开始测量；
                // Requires a connected device and the preference flag; otherwise a toast or the
                // reminder dialog is shown and nothing is written.
                if (WristBandDevice.getInstance(getActivity()).isConnected()) {
                    if (MyApplication.flag == true) {
                        if (isStart == false) {
                            start = System.currentTimeMillis();
                            WristBandDevice.getInstance(getActivity()).writeDataToPedometer(
                                    Constant.UUID_RESUME_SERVICE,
                                    Constant.UUID_PHOTO_SEND, 0x99);
                            heartBtn.setText(R.string.activity_stop);
                            isStart = true;
                        } else {
                            WristBandDevice.getInstance(getActivity()).writeDataToPedometer(
                                    Constant.UUID_RESUME_SERVICE,
                                    Constant.UUID_PHOTO_SEND, 0x98);
                            heartBtn.setText(R.string.activity_start);
                            isStart = false;
                            time = System.currentTimeMillis() - start;
                            // The elapsed milliseconds are shown as minutes:seconds, e.g. 83000 ms
                            // gives "01:23" and an hour and a half "90:00", in any time zone.
                            String ss = String.format("%02d:%02d", time / 60000, time / 1000 % 60);
                            textTime.setText(ss);
                        }
                    } else {
                        new AlertDialog(getActivity())
                                .builder()
                                .setMsg(
                                        getResources().getString(
                                                R.string.heart_reminder))
                                .setNegativeButton("OK",
                                        new View.OnClickListener() {

                                            @Override
                                            public void onClick(View v) {
                                            }
                                        }).show();
                    }
                } else {
                    Toast.makeText(getActivity(),
                            R.string.bluetooth_connectionfail,
                            Toast.LENGTH_SHORT).show();
                }

                break;

            case R.id.heart_past_btn:// 历史记录；
                if (MyApplication.flag == true) {
                    // The content frame is cleared before the connection check, so when the device
                    // is not connected it stays empty while the loading view is still made
                    // visible.
                    layout.removeAllViews();
                    if (getWristband().isConnected()) {
                        // heartRateNumber is set to 1 before ResolveData is asked for history with
                        // 0x96; pastReceiver swaps in the chart when the load finishes.
                        MyApplication.heartRateNumber = 1;
                        ResolveData.getHeartRateThread((byte) 0x96,
                                getActivity());
                    } else {
                        Toast.makeText(getActivity(),
                                R.string.bluetooth_connectionfail,
                                Toast.LENGTH_SHORT).show();
                    }
                    goneLayout.setVisibility(View.VISIBLE);
                } else {
                    new AlertDialog(getActivity())
                            .builder()
                            .setMsg(
                                    getResources().getString(
                                            R.string.heart_reminder))
                            .setNegativeButton("OK", new View.OnClickListener() {

                                @Override
                                public void onClick(View v) {
                                }
                            }).show();
                }
                break;
        }

    }

    /**
     * Called from the data receiver every 250 stored samples: it shifts the window, recomputes
     * coordinates, then makes heartView the only child of the content frame, replacing a
     * placeholder or history chart.
     */
    public void refreshUI() {
        forwardData();
        updateGraphic();
        layout.removeAllViews();
        layout.addView(heartView);

    }

    private void forwardData() {

        // Shifts the window left by one second: entries 250..2999 move to 0..2749, then the last
        // 250 slots are filled from the ring at getOffset, which wraps from 3749 to 0.
        for (int i = sampleRate; i < displayLength; i++) {
            displayDataBuff[i - sampleRate] = displayDataBuff[i];
        }

        for (int i = displayLength - sampleRate; i < displayLength; i++) {
            displayDataBuff[i] = ecgBuffer[getOffset];
            if (getOffset >= (bufferSize - 1))
                getOffset = 0;
            else
                getOffset++;
        }
    }

    private void updateGraphic() {// 重画曲线；
        // y is scaled by 1920 / 768 = 2.5 times ecg_yscale and drawn upward from 32 pixels below
        // the centre, e.g. a value of 40 on an 800-pixel view gives 400 + 32 - 100 = 332. x
        // reduces to i * width / 3000, so index 1500 on a 1080-pixel width lands at 540.
        // heartView.x and y must hold at least 3000 entries.
        for (int i = 0; i < displayLength; i++) {
            float y = displayDataBuff[i];
            y = 1920 * y * ecg_yscale / 768;
            heartView.y[i] = heigh / 2 + 32 - y;
            // With ecg_xscale from the measured width, index 2999 lands at the right edge.
            heartView.x[i] = i * 32 * 5 * ecg_xscale / sampleRate;
        }
    }

}
