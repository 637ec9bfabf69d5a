/*
 * Holds process-wide state in static fields: the Bluetooth device and saved device address, mode
 * flags, sport totals and goal flags, heart-rate history lists, and references to progress layouts
 * and buttons that other screens assign. The four static show and close helpers switch one
 * layout's visibility and its three buttons' clickability together, and do nothing unless all four
 * references are set. onCreate stores the running Application in instance, loads deviceAddrass and
 * creates the shared MyHandler, so getInstance and getmHandler depend on onCreate having run.
 */
package com.jalribex.newjstyle.myapplication;

import android.app.Application;
import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.jalribex.newjstyle.entiy.Pedometer;
import com.jalribex.newjstyle.tool.LogUtils;
import com.jalribex.newjstyle.tool.MyHandler;
import com.jalribex.newjstyle.tool.SaveDataBase;

import java.util.ArrayList;
import java.util.List;

public class MyApplication extends Application {
    public static BluetoothDevice mDevice = null;
    public static boolean flag = false;//判断蓝牙消息
    public static boolean isYearBtn = false;//判断年数据
    public static boolean isYearBtn_add = false;//是否合并“年”数据
    public static boolean isActivityOrHeart = false;//判断是否进入了活动或者心率界面
    public static boolean istestType = false;//是否是测试流程
    public static boolean isBluetoothConnection = false;//判断蓝牙是否已经连接
    public static int sportStep = 0;//运动步数
    public static int sportCalories = 0;//运动卡路里
    public static int sportDistance = 0;//运动距离
    public static boolean stepGoal = false;
    public static boolean caloriesGoal = false;
    public static boolean distanceGoal = false;
    public static boolean USA = true;
    public static int saveDataTimes = 0;//存储数据的次数
    public static int goalData = 0;//目标数据
    public static List<String> heartPastHeart = new ArrayList<>();//保存过去的时间
    public static List<Integer> heartNumber = new ArrayList<>();//保存过去的心率
    public static RelativeLayout selcetProgressLayout;//选择的进度条控件
    public static ImageView bt1;
    public static Button bt2, bt3;
    public static LinearLayout dataLayout;//隐藏的数据
    public static RelativeLayout activityProgressLayout;//运动状态的布局
    public static ImageView bt4;
    public static Button bt5, bt6, bt7;//进度条的button按钮
    public static boolean oneOrTwo = false;//分段录入数据
    public static int heartRateNumber = 0;
    public static String deviceAddrass;
    public MyHandler mHandler;
    public Pedometer mPedoMeter;
    private static MyApplication instance;

    /**
     * Returns the object stored by onCreate; if called before that, it builds a plain instance
     * that never went through onCreate, so its mHandler and mPedoMeter stay null.
     */
    public static MyApplication getInstance() {
        if (instance == null) {
            instance = new MyApplication();
        }
        return instance;
    }

    public static void ShowLoadingProgress() {
        // Acts only when the layout and all three buttons are assigned; otherwise the call has no
        // effect.
        if (selcetProgressLayout != null && bt1 != null &&
                bt2 != null && bt3 != null) {

            selcetProgressLayout.setVisibility(View.VISIBLE);
            // The buttons stay unclickable while the layout shows, until CloseLoadingProgress
            // enables them again.
            bt1.setClickable(false);
            bt2.setClickable(false);
            bt3.setClickable(false);
        }
    }

    public static void CloseLoadingProgress() {
        if (selcetProgressLayout != null && bt1 != null &&
                bt2 != null && bt3 != null) {
            // INVISIBLE keeps the layout's space in its parent, unlike CloseProgress, which uses
            // GONE.
            selcetProgressLayout.setVisibility(View.INVISIBLE);
            bt1.setClickable(true);
            bt2.setClickable(true);
            bt3.setClickable(true);
        }
    }

    public static void CloseProgress() {
        if (activityProgressLayout != null && bt5 != null &&
                bt6 != null && bt7 != null) {
            // GONE removes the layout from measuring, so neighbouring views can take its space.
            activityProgressLayout.setVisibility(View.GONE);
            bt5.setClickable(true);
            bt6.setClickable(true);
            bt7.setClickable(true);

        }
    }

    /**
     * 点击之后显示活动或心率测试的进度条
     */
    public static void ShowProgress() {
        if (activityProgressLayout != null && bt5 != null &&
                bt6 != null && bt7 != null) {
            activityProgressLayout.setVisibility(View.VISIBLE);
            bt5.setClickable(false);
            bt6.setClickable(false);
            bt7.setClickable(false);
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Set first so that getInstance returns this system-created object instead of building a
        // new one.
        instance = this;
        mPedoMeter = new Pedometer();
        // Loads the device address stored under the key deviceAddrass into the static field.
        deviceAddrass = SaveDataBase.getSaveDate(
                instance, "deviceAddrass", "");

        // Created after instance is set and handed out through getmHandler.
        mHandler = new MyHandler(MyApplication.this);

        LogUtils.e("deviceAddrass =======" + deviceAddrass);
    }

    public MyHandler getmHandler() {
        return mHandler;
    }

    public int getScreenWidth() {

        WindowManager windowManager = (WindowManager) getBaseContext().getSystemService(Context.WINDOW_SERVICE);
        Display display = windowManager.getDefaultDisplay();
        // Width in pixels of the default display, looked up again on every call.
        return display.getWidth();
    }
}
