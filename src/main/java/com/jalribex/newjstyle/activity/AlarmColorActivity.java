/*
 * Lets the user edit five wristband alarms and sends each one to the band as a 16-byte packet when
 * that alarm's toggle is switched. init restores each row's time, am/pm and weekday labels from
 * the "clock_week_set" preferences. It then derives the strN time strings and listN day lists from
 * those labels, so both follow the saved state. Tapping a row opens EditClockActivity, and
 * onActivityResult rewrites that row's labels, strN and listN from the returned extras. A toggle
 * switched on builds its packet from strN and listN through getTimeByte, getServenData and
 * getCRCvalue; switched off, it sends a short fixed packet, and both are written through
 * WristBandDevice only while it reports a connection.
 */
package com.jalribex.newjstyle.activity;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ToggleButton;

import com.jalribex.newjstyle.entiy.Constant;
import com.jalribex.newjstyle.tool.LogUtils;
import com.jalribex.newjstyle.tool.TimeUtil;
import com.jalribex.newjstyle.tool.WristBandDevice;
import com.jalribex.newjstyle.view.AlarmtitleView;
import com.jalribex.newjstyle.view.MySlipSwitch;
import com.daldedor.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 设置闹钟界面
 */
public class AlarmColorActivity extends Activity implements View.OnClickListener {
    /**
     * Widgets and state come in sets of five, one per alarm row; a field ending in One to Five
     * belongs to row 1 to 5 everywhere below. Row N is sent to the band with index N−1 in byte 1,
     * so toggleOne writes 0x00 and toggleFive writes 0x04.
     */
    private LinearLayout linear1, linear2, linear3, linear4, linear5;
    private Button buttonOne, buttonTwo, buttonThree, buttonFour, buttonFive;
    private TextView weekOne, weekTwo, weekThree, weekFour, weekFive;
    private ToggleButton toggleOne, toggleTwo, toggleThree, toggleFour, toggleFive;
    /**
     * Each listN holds the localized day names picked for row N. getServenData turns it into the
     * seven day bytes by exact string match against the date_list_* resources, so entries must be
     * those resource strings unchanged.
     */
    private List<String> listOne, listTwo, listThree, listFour, listFive;
    /**
     * The request codes route an EditClockActivity result back to its row in onActivityResult;
     * each must stay distinct and must match the code onClick passes for the same row.
     */
    private static final int REQUEST_CODE_ONE = 0x01;
    private static final int REQUEST_CODE_TWO = 0x02;
    private static final int REQUEST_CODE_THREE = 0x03;
    private static final int REQUEST_CODE_FOUR = 0x04;
    private static final int REQUEST_CODE_FIVE = 0x05;
    private Bundle bundle;
    /**
     * Holds the seven localized day names, Sunday first, and is read only to build the all-days
     * default for a week label whose key was never saved.
     */
    private List<String> mode;
    private MySlipSwitch switchOne, switchTwo, switchThree, switchFour,
            switchFive;
    /**
     * Day flags from row 1's last edit result, taken from extras "a" (Sunday) through "g"
     * (Saturday); onActivityResult sets them and reads them at once to rebuild listOne, and
     * nothing else in this class reads them.
     */
    private boolean sundayOne, mondayOne, tuesdayOne, wednesdayOne,
            thursdayOne, fridayOne, saturdayOne;
    private boolean sundayTwo, mondayTwo, tuesdayTwo, wednesdayTwo,
            thursdayTwo, fridayTwo, saturdayTwo;
    private boolean sundayThree, mondayThree, tuesdayThree, wednesdayThree,
            thursdayThree, fridayThree, saturdayThree;
    private boolean sundayFour, mondayFour, tuesdayFour, wednesdayFour,
            thursdayFour, fridayFour, saturdayFour;
    private boolean sundayFive, mondayFive, tuesdayFive, wednesdayFive,
            thursdayFive, fridayFive, saturdayFive;
    private AlarmtitleView Atv;
    /**
     * Each aN is the "moringOr" extra of row N's last edit: false puts the am label on the row,
     * true the pm label.
     */
    private boolean aOne, aTwo, aThree, aFour, aFive;
    private TextView amTextOne, amTextTwo, amTextThree, amTextFour, amTextFive;
    /**
     * Each strN is the time text a toggle sends for row N; init replaces this default with the
     * restored button text, and onActivityResult replaces it with the returned "time" extra.
     */
    private String str1 = "00:00";
    private String str2 = "00:00";
    private String str3 = "00:00";
    private String str4 = "00:00";
    private String str5 = "00:00";
    private boolean[] two = new boolean[7];
    private boolean[] three = new boolean[7];
    private boolean[] four = new boolean[7];
    private boolean[] five = new boolean[7];

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requestWindowFeature has to be called before setContentView, as Android rejects window
        // features requested after the content is set, so these two lines must keep this order.
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.normal_alarm);
        // init looks up views from the normal_alarm layout, so it has to run after setContentView.
        init();
    }

    private void init() {
        // Atv is looked up before titleInit, which calls a method on it.
        Atv = (AlarmtitleView) findViewById(R.id.parameter_title);
        titleInit();

        // Day names are added Sunday to Saturday, the same order getServenData maps to bytes 5 to
        // 11.
        mode = new ArrayList<>();
        mode.add(getResources().getString(R.string.date_list_sun));
        mode.add(getResources().getString(R.string.date_list_mon));
        mode.add(getResources().getString(R.string.date_list_tue));
        mode.add(getResources().getString(R.string.date_list_wed));
        mode.add(getResources().getString(R.string.date_list_thu));
        mode.add(getResources().getString(R.string.date_list_fri));
        mode.add(getResources().getString(R.string.date_list_sat));
        listOne = new ArrayList<>();
        listTwo = new ArrayList<>();
        listThree = new ArrayList<>();
        listFour = new ArrayList<>();
        listFive = new ArrayList<>();

        amTextOne = (TextView) findViewById(R.id.normal_am_one);
        amTextTwo = (TextView) findViewById(R.id.normal_am_two);
        amTextThree = (TextView) findViewById(R.id.normal_am_three);
        amTextFour = (TextView) findViewById(R.id.normal_am_four);
        amTextFive = (TextView) findViewById(R.id.normal_am_five);
        toggleOne = (ToggleButton) findViewById(R.id.toggleBtn_one);


        toggleOne.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    // Packet for switching an alarm on: byte 0 is 0x23, byte 1 the row index, byte
                    // 2 is 1, bytes 3 and 4 the hour and minute from getTimeByte, bytes 5 to 11
                    // the Sunday to Saturday flags from getServenData, bytes 12 to 14 stay zero
                    // and byte 15 is the checksum. Example with time parts "07" and "30", Monday
                    // and Wednesday: 23 00 01 07 30 00 01 00 01 00 00 00 00 00 00 5D.
                    byte[] arrOne = new byte[16];
                    arrOne[0] = 0x23;
                    arrOne[1] = 0x00;
                    arrOne[2] = 0x01;
                    // Reads str1 and listOne, which init restores from the labels and
                    // onActivityResult fills. The am/pm choice is never part of the packet.
                    getTimeByte(TimeUtil.splitTimeStr(str1), arrOne);
                    getServenData(listOne, arrOne);
                    // The checksum is taken after bytes 0 to 14 are filled while byte 15 is still
                    // zero; moving this line above getTimeByte or getServenData would leave their
                    // bytes out of the sum.
                    arrOne[15] = getCRCvalue(arrOne);
                    // The packet is built either way; when the band is not connected nothing is
                    // written and the toggle keeps its new checked state.
                    if (WristBandDevice.getInstance(AlarmColorActivity.this).isConnected()) {
                        WristBandDevice.getInstance(AlarmColorActivity.this).writeDataToPedometer(
                                Constant.UUID_RESUME_SERVICE, Constant.UUID_PHOTO_SEND, arrOne);
                    } else {
                        Toast.makeText(AlarmColorActivity.this, R.string.bluetooth_connectionfail, Toast.LENGTH_SHORT).show();
                    }
                } else {
                    // Packet for switching an alarm off: only the header, the row index and 0 in
                    // byte 2. Byte 15 is written by hand as the sum getCRCvalue would give, 0x23 +
                    // 0x00 + 0x00 = 0x23, so a change to byte 0 or byte 1 needs a matching change
                    // here.
                    byte[] arrOne = new byte[16];
                    arrOne[0] = 0x23;
                    arrOne[1] = 0x00;
                    arrOne[2] = 0x00;
                    arrOne[15] = 0x23;
                    if (WristBandDevice.getInstance(AlarmColorActivity.this).isConnected()) {

                        WristBandDevice.getInstance(AlarmColorActivity.this).writeDataToPedometer(
                                Constant.UUID_RESUME_SERVICE, Constant.UUID_PHOTO_SEND, arrOne);
                        LogUtils.i("关闭闹钟");
                    } else {
                        Toast.makeText(AlarmColorActivity.this, R.string.bluetooth_connectionfail, Toast.LENGTH_SHORT).show();
                    }

                }
            }
        });

        toggleTwo = (ToggleButton) findViewById(R.id.toggleBtn_two);

        // The listener is attached whether or not the band is linked yet, and like the other four
        // it shows a toast instead of writing when the band is not connected.
        toggleTwo.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    byte[] arrOne = new byte[16];
                    arrOne[0] = 0x23;
                    // Index 0x01 marks row 2 on the band; the other four listeners differ from
                    // this one only in this index, the strN and listN they read, and the off
                    // checksum.
                    arrOne[1] = 0x01;
                    arrOne[2] = 0x01;
                    getTimeByte(TimeUtil.splitTimeStr(str2), arrOne);
                    getServenData(listTwo, arrOne);
                    arrOne[15] = getCRCvalue(arrOne);
                    if (WristBandDevice.getInstance(AlarmColorActivity.this).isConnected()) {
                        WristBandDevice.getInstance(AlarmColorActivity.this).writeDataToPedometer(
                                Constant.UUID_RESUME_SERVICE, Constant.UUID_PHOTO_SEND, arrOne);
                    } else {
                        Toast.makeText(AlarmColorActivity.this, R.string.bluetooth_connectionfail, Toast.LENGTH_SHORT).show();
                    }
                } else {
                    byte[] arrOne = new byte[16];
                    arrOne[0] = 0x23;
                    arrOne[1] = 0x01;
                    arrOne[2] = 0x00;
                    // Off checksum for row 2: 0x23 + 0x01 = 0x24.
                    arrOne[15] = 0x24;
                    if (WristBandDevice.getInstance(AlarmColorActivity.this).isConnected()) {

                        WristBandDevice.getInstance(AlarmColorActivity.this).writeDataToPedometer(
                                Constant.UUID_RESUME_SERVICE, Constant.UUID_PHOTO_SEND, arrOne);
                        LogUtils.i("关闭闹钟");
                    } else {
                        Toast.makeText(AlarmColorActivity.this, R.string.bluetooth_connectionfail, Toast.LENGTH_SHORT).show();
                    }

                }
            }
        });
        // Checked once while the screen is set up, so the user is told about a missing connection
        // on opening, apart from the toasts each toggle shows when it fails to write.
        if (!WristBandDevice.getInstance(this).isConnected()) {
            Toast.makeText(this, R.string.bluetooth_connectionfail, Toast.LENGTH_SHORT)
                    .show();

        }
        toggleThree = (ToggleButton) findViewById(R.id.toggleBtn_three);
        toggleThree.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    byte[] arrOne = new byte[16];
                    arrOne[0] = 0x23;
                    // Index 0x02 marks row 3.
                    arrOne[1] = 0x02;
                    arrOne[2] = 0x01;
                    getTimeByte(TimeUtil.splitTimeStr(str3), arrOne);
                    getServenData(listThree, arrOne);
                    arrOne[15] = getCRCvalue(arrOne);
                    if (WristBandDevice.getInstance(AlarmColorActivity.this).isConnected()) {
                        WristBandDevice.getInstance(AlarmColorActivity.this).writeDataToPedometer(
                                Constant.UUID_RESUME_SERVICE, Constant.UUID_PHOTO_SEND, arrOne);
                    } else {
                        Toast.makeText(AlarmColorActivity.this, R.string.bluetooth_connectionfail, Toast.LENGTH_SHORT).show();
                    }
                } else {
                    byte[] arrOne = new byte[16];
                    arrOne[0] = 0x23;
                    arrOne[1] = 0x02;
                    arrOne[2] = 0x00;
                    // Off checksum for row 3: 0x23 + 0x02 = 0x25.
                    arrOne[15] = 0x25;
                    if (WristBandDevice.getInstance(AlarmColorActivity.this).isConnected()) {

                        WristBandDevice.getInstance(AlarmColorActivity.this).writeDataToPedometer(
                                Constant.UUID_RESUME_SERVICE, Constant.UUID_PHOTO_SEND, arrOne);
                        LogUtils.i("关闭闹钟");
                    } else {
                        Toast.makeText(AlarmColorActivity.this, R.string.bluetooth_connectionfail, Toast.LENGTH_SHORT).show();
                    }

                }
            }
        });

        toggleFour = (ToggleButton) findViewById(R.id.toggleBtn_four);
        toggleFour.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    byte[] arrOne = new byte[16];
                    arrOne[0] = 0x23;
                    // Index 0x03 marks row 4.
                    arrOne[1] = 0x03;
                    arrOne[2] = 0x01;
                    getTimeByte(TimeUtil.splitTimeStr(str4), arrOne);
                    getServenData(listFour, arrOne);
                    arrOne[15] = getCRCvalue(arrOne);
                    if (WristBandDevice.getInstance(AlarmColorActivity.this).isConnected()) {
                        WristBandDevice.getInstance(AlarmColorActivity.this).writeDataToPedometer(
                                Constant.UUID_RESUME_SERVICE, Constant.UUID_PHOTO_SEND, arrOne);
                    } else {
                        Toast.makeText(AlarmColorActivity.this, R.string.bluetooth_connectionfail, Toast.LENGTH_SHORT).show();
                    }
                } else {
                    byte[] arrOne = new byte[16];
                    arrOne[0] = 0x23;
                    arrOne[1] = 0x03;
                    arrOne[2] = 0x00;
                    // Off checksum for row 4: 0x23 + 0x03 = 0x26.
                    arrOne[15] = 0x26;
                    if (WristBandDevice.getInstance(AlarmColorActivity.this).isConnected()) {

                        WristBandDevice.getInstance(AlarmColorActivity.this).writeDataToPedometer(
                                Constant.UUID_RESUME_SERVICE, Constant.UUID_PHOTO_SEND, arrOne);
                        LogUtils.i("关闭闹钟");
                    } else {
                        Toast.makeText(AlarmColorActivity.this, R.string.bluetooth_connectionfail, Toast.LENGTH_SHORT).show();
                    }

                }
            }
        });

        toggleFive = (ToggleButton) findViewById(R.id.toggleBtn_five);
        toggleFive.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    byte[] arrOne = new byte[16];
                    arrOne[0] = 0x23;
                    // Index 0x04 marks row 5, the last of the five slots sent.
                    arrOne[1] = 0x04;
                    arrOne[2] = 0x01;
                    getTimeByte(TimeUtil.splitTimeStr(str5), arrOne);
                    getServenData(listFive, arrOne);
                    arrOne[15] = getCRCvalue(arrOne);
                    if (WristBandDevice.getInstance(AlarmColorActivity.this).isConnected()) {
                        WristBandDevice.getInstance(AlarmColorActivity.this).writeDataToPedometer(
                                Constant.UUID_RESUME_SERVICE, Constant.UUID_PHOTO_SEND, arrOne);
                    } else {
                        Toast.makeText(AlarmColorActivity.this, R.string.bluetooth_connectionfail, Toast.LENGTH_SHORT).show();
                    }
                } else {
                    byte[] arrOne = new byte[16];
                    arrOne[0] = 0x23;
                    arrOne[1] = 0x04;
                    arrOne[2] = 0x00;
                    // Off checksum for row 5: 0x23 + 0x04 = 0x27.
                    arrOne[15] = 0x27;
                    if (WristBandDevice.getInstance(AlarmColorActivity.this).isConnected()) {

                        WristBandDevice.getInstance(AlarmColorActivity.this).writeDataToPedometer(
                                Constant.UUID_RESUME_SERVICE, Constant.UUID_PHOTO_SEND, arrOne);
                        LogUtils.i("关闭闹钟");
                    } else {
                        Toast.makeText(AlarmColorActivity.this, R.string.bluetooth_connectionfail, Toast.LENGTH_SHORT).show();
                    }
                }
            }
        });
//      12345更多控件按钮
        linear1 = (LinearLayout) findViewById(R.id.normal_line1);
        // Each row container routes taps to onClick, which picks the request code from the clicked
        // view's id.
        linear1.setOnClickListener(this);
        linear2 = (LinearLayout) findViewById(R.id.normal_line2);
        linear2.setOnClickListener(this);
        linear3 = (LinearLayout) findViewById(R.id.normal_line3);
        linear3.setOnClickListener(this);
        linear4 = (LinearLayout) findViewById(R.id.normal_line4);
        linear4.setOnClickListener(this);
        linear5 = (LinearLayout) findViewById(R.id.normal_line5);
        linear5.setOnClickListener(this);
//       时间设置
        buttonOne = (Button) findViewById(R.id.parameter_clock_oneTime_txt);
        buttonTwo = (Button) findViewById(R.id.parameter_clock_twoTime_txt);
        buttonThree = (Button) findViewById(R.id.parameter_clock_threeTime_txt);
        buttonFour = (Button) findViewById(R.id.parameter_clock_fourTime_txt);
        buttonFive = (Button) findViewById(R.id.parameter_clock_fiveTime_txt);
//       星期设置
        weekOne = (TextView) findViewById(R.id.parameter_clock_oneWeeks_txt);
        weekTwo = (TextView) findViewById(R.id.parameter_clock_twoWeeks_txt);
        weekThree = (TextView) findViewById(R.id.parameter_clock_threeWeeks_txt);
        weekFour = (TextView) findViewById(R.id.parameter_clock_fourWeeks_txt);
        weekFive = (TextView) findViewById(R.id.parameter_clock_fiveWeeks_txt);

        // Mode 0 is MODE_PRIVATE. These keys must match the ones save() writes. Each label falls
        // back to a default when its key is missing; a time or am/pm label also when stored empty.
        SharedPreferences ss = getSharedPreferences("clock_week_set", 0);

        // The am/pm label is restored as whatever text was saved. The fallback is the literal
        // "am", while onActivityResult uses the clock_am and clock_pm resources, so the label's
        // text depends on which path set it.
        if (!TextUtils.isEmpty(ss.getString("text_one", ""))) {
            amTextOne.setText(ss.getString("text_one", ""));
        } else {
            amTextOne.setText("am");
        }

        if (!TextUtils.isEmpty(ss.getString("text_two", ""))) {
            amTextTwo.setText(ss.getString("text_two", ""));
        } else {
            amTextTwo.setText("am");
        }

        if (!TextUtils.isEmpty(ss.getString("text_three", ""))) {
            amTextThree.setText(ss.getString("text_three", ""));
        } else {
            amTextThree.setText("am");
        }

        if (!TextUtils.isEmpty(ss.getString("text_four", ""))) {
            amTextFour.setText(ss.getString("text_four", ""));
        } else {
            amTextFour.setText("am");
        }

        if (!TextUtils.isEmpty(ss.getString("text_five", ""))) {
            amTextFive.setText(ss.getString("text_five", ""));
        } else {
            amTextFive.setText("am");
        }
        // The "00:00" default also becomes strN below, so a toggle switched on before any edit
        // sends hour 0 and minute 0.
        if (TextUtils.isEmpty(ss.getString("one_time", ""))) {
            buttonOne.setText("00:00");
        } else {
            buttonOne.setText(ss.getString("one_time", ""));
        }

        if (TextUtils.isEmpty(ss.getString("two_time", ""))) {
            buttonTwo.setText("00:00");
        } else {
            buttonTwo.setText(ss.getString("two_time", ""));
        }

        if (TextUtils.isEmpty(ss.getString("three_time", ""))) {
            buttonThree.setText("00:00");
        } else {
            buttonThree.setText(ss.getString("three_time", ""));
        }

        if (TextUtils.isEmpty(ss.getString("four_time", ""))) {
            buttonFour.setText("00:00");
        } else {
            buttonFour.setText(ss.getString("four_time", ""));
        }

        if (TextUtils.isEmpty(ss.getString("five_time", ""))) {
            buttonFive.setText("00:00");
        } else {
            buttonFive.setText(ss.getString("five_time", ""));
        }

        if (!ss.contains("one_week_time")) {
            // List.toString gives "[x, y]", and cutting the first and last character leaves "x,
            // y". Only a label never saved gets this all-seven-days default; an empty one, which
            // save() writes when no day was picked, stays empty.
            weekOne.setText(mode.toString().subSequence(1, mode.toString().length() - 1));
        } else {
            // A key that exists is used as stored, even when its value is empty.
            weekOne.setText(ss.getString("one_week_time", ""));
        }
        if (!ss.contains("two_week_time")) {
            weekTwo.setText(mode.toString().subSequence(1, mode.toString().length() - 1));
        } else {
            weekTwo.setText(ss.getString("two_week_time", ""));
        }
        if (!ss.contains("three_week_time")) {
            weekThree.setText(mode.toString().subSequence(1, mode.toString().length() - 1));
        } else {
            weekThree.setText(ss.getString("three_week_time", ""));
        }
        if (!ss.contains("four_week_time")) {
            weekFour.setText(mode.toString().subSequence(1, mode.toString().length() - 1));
        } else {
            weekFour.setText(ss.getString("four_week_time", ""));
        }
        if (!ss.contains("five_week_time")) {
            weekFive.setText(mode.toString().subSequence(1, mode.toString().length() - 1));
        } else {
            weekFive.setText(ss.getString("five_week_time", ""));
        }
        // strN is read back from the restored button text, so a toggle switched on before any edit
        // in this session sends the saved time.
        str1 = buttonOne.getText().toString();
        str2 = buttonTwo.getText().toString();
        str3 = buttonThree.getText().toString();
        str4 = buttonFour.getText().toString();
        str5 = buttonFive.getText().toString();
        // Splitting on ", " undoes the List.toString format that onActivityResult writes. An empty
        // label splits into one empty string, which matches no day name, so all seven day bytes
        // are sent as zero; the all-days default gives seven entries. addAll into the ArrayList
        // keeps listN growable, which the clear and add calls in onActivityResult need.
        listOne.addAll(Arrays.asList(weekOne.getText().toString().split(", ")));
        listTwo.addAll(Arrays.asList(weekTwo.getText().toString().split(", ")));
        listThree.addAll(Arrays.asList(weekThree.getText().toString().split(", ")));
        listFour.addAll(Arrays.asList(weekFour.getText().toString().split(", ")));
        listFive.addAll(Arrays.asList(weekFive.getText().toString().split(", ")));
    }

    //    接收返回结果的方法
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Any other result code, such as a cancelled edit, leaves the row's labels, strN and listN
        // as they were.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case REQUEST_CODE_ONE:
                    // Extras "a" to "g" are Sunday to Saturday; an absent extra reads as false, so
                    // that day is left out.
                    sundayOne = data.getBooleanExtra("a", false);
                    mondayOne = data.getBooleanExtra("b", false);
                    tuesdayOne = data.getBooleanExtra("c", false);
                    wednesdayOne = data.getBooleanExtra("d", false);
                    thursdayOne = data.getBooleanExtra("e", false);
                    fridayOne = data.getBooleanExtra("f", false);
                    saturdayOne = data.getBooleanExtra("g", false);
                    aOne = data.getBooleanExtra("moringOr", false);
                    // Nothing is sent here; the band gets the new time and days only when
                    // toggleOne is next switched on, so an alarm already on must be switched off
                    // and on again.
                    str1 = data.getStringExtra("time");
                    // The list is cleared, then rebuilt in fixed Sunday to Saturday order whatever
                    // order the days were picked in. With no day picked it stays empty, and the
                    // label becomes "[]" trimmed to an empty string.
                    listOne.clear();
                    if (sundayOne) {
                        listOne.add(getResources().getString(R.string.date_list_sun));
                    }
                    if (mondayOne) {
                        listOne.add(getResources().getString(R.string.date_list_mon));
                    }
                    if (tuesdayOne) {
                        listOne.add(getResources().getString(R.string.date_list_tue));
                    }
                    if (wednesdayOne) {
                        listOne.add(getResources().getString(R.string.date_list_wed));
                    }
                    if (thursdayOne) {
                        listOne.add(getResources().getString(R.string.date_list_thu));
                    }
                    if (fridayOne) {
                        listOne.add(getResources().getString(R.string.date_list_fri));
                    }
                    if (saturdayOne) {
                        listOne.add(getResources().getString(R.string.date_list_sat));
                    }
                    // The label shows am or pm from the flag; save stores this shown text, and
                    // init restores it unchanged.
                    if (!aOne) {
                        amTextOne.setText(R.string.clock_am);
                    } else {
                        amTextOne.setText(R.string.clock_pm);
                    }
                    // Example: Monday and Friday picked gives "[mon, fri]" with the localized
                    // names, trimmed to "mon, fri". init later splits this text on ", ", so the
                    // separator List.toString writes must stay the same.
                    weekOne.setText(listOne.toString().subSequence(1, listOne.toString().length() - 1));
                    buttonOne.setText(str1);
                    break;
                // Row 2 repeats row 1's steps on its own fields; listTwo is what toggleTwo reads.
                case REQUEST_CODE_TWO:
                    sundayTwo = data.getBooleanExtra("a", false);
                    mondayTwo = data.getBooleanExtra("b", false);
                    tuesdayTwo = data.getBooleanExtra("c", false);
                    wednesdayTwo = data.getBooleanExtra("d", false);
                    thursdayTwo = data.getBooleanExtra("e", false);
                    fridayTwo = data.getBooleanExtra("f", false);
                    saturdayTwo = data.getBooleanExtra("g", false);
                    aTwo = data.getBooleanExtra("moringOr", false);
                    str2 = data.getStringExtra("time");
                    listTwo.clear();
                    if (sundayTwo) {
                        listTwo.add(getResources().getString(R.string.date_list_sun));
                    }
                    if (mondayTwo) {
                        listTwo.add(getResources().getString(R.string.date_list_mon));
                    }
                    if (tuesdayTwo) {
                        listTwo.add(getResources().getString(R.string.date_list_tue));
                    }
                    if (wednesdayTwo) {
                        listTwo.add(getResources().getString(R.string.date_list_wed));
                    }
                    if (thursdayTwo) {
                        listTwo.add(getResources().getString(R.string.date_list_thu));
                    }
                    if (fridayTwo) {
                        listTwo.add(getResources().getString(R.string.date_list_fri));
                    }
                    if (saturdayTwo) {
                        listTwo.add(getResources().getString(R.string.date_list_sat));
                    }
                    if (!aTwo) {
                        amTextTwo.setText(R.string.clock_am);
                    } else {
                        amTextTwo.setText(R.string.clock_pm);
                    }
                    weekTwo.setText(listTwo.toString().subSequence(1, listTwo.toString().length() - 1));
                    buttonTwo.setText(str2);
                    break;
                // Row 3 repeats the same steps; its list and time feed toggleThree.
                case REQUEST_CODE_THREE:
                    sundayThree = data.getBooleanExtra("a", false);
                    mondayThree = data.getBooleanExtra("b", false);
                    tuesdayThree = data.getBooleanExtra("c", false);
                    wednesdayThree = data.getBooleanExtra("d", false);
                    thursdayThree = data.getBooleanExtra("e", false);
                    fridayThree = data.getBooleanExtra("f", false);
                    saturdayThree = data.getBooleanExtra("g", false);
                    aThree = data.getBooleanExtra("moringOr", false);
                    str3 = data.getStringExtra("time");
                    listThree.clear();
                    if (sundayThree) {
                        listThree.add(getResources().getString(R.string.date_list_sun));
                    }
                    if (mondayThree) {
                        listThree.add(getResources().getString(R.string.date_list_mon));
                    }
                    if (tuesdayThree) {
                        listThree.add(getResources().getString(R.string.date_list_tue));
                    }
                    if (wednesdayThree) {
                        listThree.add(getResources().getString(R.string.date_list_wed));
                    }
                    if (thursdayThree) {
                        listThree.add(getResources().getString(R.string.date_list_thu));
                    }
                    if (fridayThree) {
                        listThree.add(getResources().getString(R.string.date_list_fri));
                    }
                    if (saturdayThree) {
                        listThree.add(getResources().getString(R.string.date_list_sat));
                    }
                    if (!aThree) {
                        amTextThree.setText(R.string.clock_am);
                    } else {
                        amTextThree.setText(R.string.clock_pm);
                    }
                    weekThree.setText(listThree.toString().subSequence(1, listThree.toString().length() - 1));
                    buttonThree.setText(str3);
                    break;
                // Row 4 repeats the same steps; its list and time feed toggleFour.
                case REQUEST_CODE_FOUR:
                    sundayFour = data.getBooleanExtra("a", false);
                    mondayFour = data.getBooleanExtra("b", false);
                    tuesdayFour = data.getBooleanExtra("c", false);
                    wednesdayFour = data.getBooleanExtra("d", false);
                    thursdayFour = data.getBooleanExtra("e", false);
                    fridayFour = data.getBooleanExtra("f", false);
                    saturdayFour = data.getBooleanExtra("g", false);
                    aFour = data.getBooleanExtra("moringOr", false);
                    str4 = data.getStringExtra("time");
                    listFour.clear();
                    if (sundayFour) {
                        listFour.add(getResources().getString(R.string.date_list_sun));
                    }
                    if (mondayFour) {
                        listFour.add(getResources().getString(R.string.date_list_mon));
                    }
                    if (tuesdayFour) {
                        listFour.add(getResources().getString(R.string.date_list_tue));
                    }
                    if (wednesdayFour) {
                        listFour.add(getResources().getString(R.string.date_list_wed));
                    }
                    if (thursdayFour) {
                        listFour.add(getResources().getString(R.string.date_list_thu));
                    }
                    if (fridayFour) {
                        listFour.add(getResources().getString(R.string.date_list_fri));
                    }
                    if (saturdayFour) {
                        listFour.add(getResources().getString(R.string.date_list_sat));
                    }
                    if (!aFour) {
                        amTextFour.setText(R.string.clock_am);
                    } else {
                        amTextFour.setText(R.string.clock_pm);
                    }
                    weekFour.setText(listFour.toString().subSequence(1, listFour.toString().length() - 1));
                    buttonFour.setText(str4);
                    break;
                // Row 5 repeats the same steps; its list and time feed toggleFive.
                case REQUEST_CODE_FIVE:
                    sundayFive = data.getBooleanExtra("a", false);
                    mondayFive = data.getBooleanExtra("b", false);
                    tuesdayFive = data.getBooleanExtra("c", false);
                    wednesdayFive = data.getBooleanExtra("d", false);
                    thursdayFive = data.getBooleanExtra("e", false);
                    fridayFive = data.getBooleanExtra("f", false);
                    saturdayFive = data.getBooleanExtra("g", false);
                    aFive = data.getBooleanExtra("moringOr", false);
                    str5 = data.getStringExtra("time");
                    listFive.clear();
                    if (sundayFive) {
                        listFive.add(getResources().getString(R.string.date_list_sun));
                    }
                    if (mondayFive) {
                        listFive.add(getResources().getString(R.string.date_list_mon));
                    }
                    if (tuesdayFive) {
                        listFive.add(getResources().getString(R.string.date_list_tue));
                    }
                    if (wednesdayFive) {
                        listFive.add(getResources().getString(R.string.date_list_wed));
                    }
                    if (thursdayFive) {
                        listFive.add(getResources().getString(R.string.date_list_thu));
                    }
                    if (fridayFive) {
                        listFive.add(getResources().getString(R.string.date_list_fri));
                    }
                    if (saturdayFive) {
                        listFive.add(getResources().getString(R.string.date_list_sat));
                    }
                    if (!aFive) {
                        amTextFive.setText(R.string.clock_am);
                    } else {
                        amTextFive.setText(R.string.clock_pm);
                    }
                    weekFive.setText(listFive.toString().subSequence(1, listFive.toString().length() - 1));
                    buttonFive.setText(str5);
                    break;
                default:
                    break;
            }
        }
    }

    //    点击更改闹钟
    @Override
    public void onClick(View v) {
        // Each intent carries no extras; the request code is the only thing that tells
        // onActivityResult which row the result belongs to.
        switch (v.getId()) {
            case R.id.normal_line1:
                Intent intentOne = new Intent();
                intentOne.setClass(this, EditClockActivity.class);
                startActivityForResult(intentOne, REQUEST_CODE_ONE);
                break;
            case R.id.normal_line2:
                Intent intentTwo = new Intent();
                intentTwo.setClass(this, EditClockActivity.class);
                startActivityForResult(intentTwo, REQUEST_CODE_TWO);
                break;
            case R.id.normal_line3:
                Intent intentThree = new Intent();
                intentThree.setClass(this, EditClockActivity.class);
                startActivityForResult(intentThree, REQUEST_CODE_THREE);
                break;
            case R.id.normal_line4:
                Intent intentFour = new Intent();
                intentFour.setClass(this, EditClockActivity.class);
                startActivityForResult(intentFour, REQUEST_CODE_FOUR);
                break;
            case R.id.normal_line5:
                Intent intentFive = new Intent();
                intentFive.setClass(this, EditClockActivity.class);
                startActivityForResult(intentFive, REQUEST_CODE_FIVE);
                break;
        }
    }

    /**
     * 将输入的Sting类型的时间，转换为带有闹钟类型的字节数据
     */
    private void getTimeByte(String[] str1, byte[] arr) {
        // A part whose length is neither 1 nor 2 matches neither branch and leaves its byte at 0.
        // The parameter str1 hides the field of the same name, and only the argument is read; it
        // needs at least two elements.
        int a = 0;
        int b = 0;
        //取出时间部分的第一个字符串，当前字符串长度为1的时候，直接转换为byte类型。
        //如果是两位数，十位乘以16再加个位，确保反馈给手环的数据是正确的时间格式。
        if (str1[0].length() != 1) {
            if (str1[0].length() == 2) {
                a = Integer.parseInt(String.valueOf(str1[0].charAt(0))) * 16 + Integer.parseInt(String.valueOf(str1[0].charAt(1)));
            }
        } else {
            a = Integer.parseInt(str1[0]);
        }
        if (str1[1].length() != 1) {
            if (str1[1].length() == 2) {
                b = (Integer.parseInt(String.valueOf(str1[1].charAt(0))) * 16) + Integer.parseInt(String.valueOf(str1[1].charAt(1)));
            }
        } else {
            b = Integer.parseInt(str1[1]);
        }
        // Two-digit parts come out with their decimal digits as hex nibbles: "07" gives 0x07, "30"
        // gives 3*16+0 = 0x30, "23" gives 0x23. A single digit is stored as its plain value, so
        // "7" gives 0x07. A non-digit character makes Integer.parseInt throw
        // NumberFormatException.
        arr[3] = (byte)a;
        arr[4] = (byte)b;
    }

    /**
     * 通过传入的集合，将具体的闹钟的情况判断一下，设置到当前的字节数据中
     *
     * @param listOne
     */
    private void getServenData(List<String> listOne, byte[] arrOne) {
        // Each of bytes 5 to 11 is written as 0 or 1 whatever it held before. Matching uses the
        // current locale's day names, so a list saved under another language yields 0 for those
        // days. The parameter listOne hides the field of the same name, and duplicate entries
        // change nothing.
        if (listOne.contains(getResources().getString(R.string.date_list_sun))) {
            arrOne[5] = 0x01;
        } else {
            arrOne[5] = 0x00;
        }

        if (listOne.contains(getResources().getString(R.string.date_list_mon))) {
            arrOne[6] = 0x01;
        } else {
            arrOne[6] = 0x00;
        }

        if (listOne.contains(getResources().getString(R.string.date_list_tue))) {
            arrOne[7] = 0x01;
        } else {
            arrOne[7] = 0x00;
        }

        if (listOne.contains(getResources().getString(R.string.date_list_wed))) {
            arrOne[8] = 0x01;
        } else {
            arrOne[8] = 0x00;
        }

        if (listOne.contains(getResources().getString(R.string.date_list_thu))) {
            arrOne[9] = 0x01;
        } else {
            arrOne[9] = 0x00;
        }

        if (listOne.contains(getResources().getString(R.string.date_list_fri))) {
            arrOne[10] = 0x01;
        } else {
            arrOne[10] = 0x00;
        }

        if (listOne.contains(getResources().getString(R.string.date_list_sat))) {
            arrOne[11] = 0x01;
        } else {
            arrOne[11] = 0x00;
        }
    }

    /**
     * 求校验值(所有字节依次相加，结果截取低位的8个bit位)
     * @param arr
     * @return
     */
    private byte getCRCvalue(byte[] arr){
        // Starts from byte 0 and adds every later byte. Each step is cast back to byte, so the sum
        // wraps modulo 256. Example: 0x23 + 0x00 + 0x01 + 0x07 + 0x30 + 0x01 + 0x01 = 93 = 0x5D.
        // For an off packet for row 2, 0x23 + 0x01 = 0x24.
        byte a = arr[0];
        // i runs from 0 to length−2 and reads i+1, so bytes 1 to 15 are each added once. Byte 15
        // is included, which gives the sum of bytes 0 to 14 only because the callers leave it at
        // zero until the result is stored there.
        for (int i = 0; i < arr.length - 1; i++) {
            a = (byte) (arr[i + 1] + a);
        }
        a = (byte) (a&0xff);
        return a;
    }

    private void titleInit() {
        // In this class, save is called only from this left title button, so leaving the screen
        // any other way keeps the preferences as they were.
        Atv.setLeftButton(R.string.alarm_title, R.string.alarm_title,
                new AlarmtitleView.OnLeftButtonClickListener() {
                    @Override
                    public void onClick(View v) {
                       // save runs before finish, and commit writes synchronously, so the values
                       // are stored before the activity closes.
                       save();
                        finish();
                    }
                });

    }

    private void save() {
        // Stores what the labels show, not the day flags or the strN fields. init reads these
        // values back into the labels, and from them into strN and listN.
        SharedPreferences ss = getSharedPreferences("clock_week_set", 0);
        SharedPreferences.Editor editor = ss.edit();
        // The labels are the state being kept: time buttons, am/pm texts and week texts.
        LogUtils.i("buttonOne" + buttonOne.getText().toString());
        editor.putString("one_time", buttonOne.getText().toString());
        editor.putString("two_time", buttonTwo.getText().toString());
        editor.putString("three_time", buttonThree.getText().toString());
        editor.putString("four_time", buttonFour.getText().toString());
        editor.putString("five_time", buttonFive.getText().toString());
        // The am/pm text is stored exactly as shown, either the literal "am" default or the
        // clock_am or clock_pm resource text.
        editor.putString("text_one", amTextOne.getText().toString());
        editor.putString("text_two", amTextTwo.getText().toString());
        editor.putString("text_three", amTextThree.getText().toString());
        editor.putString("text_four", amTextFour.getText().toString());
        editor.putString("text_five", amTextFive.getText().toString());
        // Week labels are stored even when empty; on the next init the key then exists, and the
        // empty label is kept instead of the all-days default.
        editor.putString("one_week_time", weekOne.getText().toString());
        LogUtils.i("one_week_time" + weekOne.getText().toString());
        editor.putString("two_week_time", weekTwo.getText().toString());
        editor.putString("three_week_time", weekThree.getText().toString());
        editor.putString("four_week_time", weekFour.getText().toString());
        editor.putString("five_week_time", weekFive.getText().toString());
        // commit blocks until the write finishes.
        editor.commit();
    }
}
