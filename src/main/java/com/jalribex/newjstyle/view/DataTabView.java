/*
 * Date bar that shows today's date and steps it back and forth through a CalendarData object. The
 * type passed to the constructor picks the activity layout or the sleep layout, and each is
 * expected to hold the date text and the two buttons. After inflation the buttons are wired to
 * onClick, which replaces the shown date with the string that CalendarData returns.
 */
package com.jalribex.newjstyle.view;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jalribex.newjstyle.calendar.CalendarData;
import com.jalribex.newjstyle.calendar.CalendarUtil;
import com.daldedor.R;

/**
 *  日期切换栏，根据类型加载活动或睡眠页面的日期布局
 */
public class DataTabView extends RelativeLayout implements View.OnClickListener {

    public static final String TAG = "DataTabView";
    private LinearLayout layout1, layout2, layout3, layout4, layout5;
    private RelativeLayout layout;
    private int dataGoald; //实际上的目标数值
    private int type;
    private CalendarData mCalendarData; //日历监听，用与在其中两个button的监听可以用过这样一个操作提示为改变了日期
    private ShowDataView mShowDataView;
    private Context mContext;
    private static final int ACTIVITY_VIEW_DATE = 1;
    private static final int SLEEP_VIEW_DATA = 2;
    private TextView dateTextView;

    /**
     * Inflates nothing and sets no listeners, so the bar stays empty.
     */
    public DataTabView(Context context) {
        super(context);
    }

    /**
     * 按类型创建日期切换栏
     */

    public DataTabView(Context context, CalendarData calendarData, int type) {
        super(context);
        mContext = context;
        this.type = type;
        mCalendarData = calendarData;

        initView();

    }


    private void initView() {

        // Only types 1 and 2 inflate a layout. Any other value leaves dateTextView unset, and the
        // button lookups that follow find nothing.
        switch (type) {
            case ACTIVITY_VIEW_DATE:
                inflate(mContext, R.layout.month_day_year_type, this);
                dateTextView = (TextView) findViewById(R.id.month_day_year_tv);
                // Today's date is shown until a button is pressed; the starting point of the
                // CalendarData is not read here.
                dateTextView.setText(CalendarUtil.getNowTime("MM-dd-yyyy"));
                break;
            case SLEEP_VIEW_DATA:
                inflate(mContext, R.layout.month_day_year_sleep, this);
                dateTextView = (TextView) findViewById(R.id.month_day_year_tv);
                dateTextView.setText(CalendarUtil.getNowTime("MM-dd-yyyy"));
                break;
        }
        setButtonListener();

    }



    private void setButtonListener() {
        ((Button) findViewById(R.id.reduce_btn))
                .setOnClickListener(this);
        ((Button) findViewById(R.id.add_btn)).setOnClickListener(this);
    }


    /**
     * 点击响应这个监听然后更新日期
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.reduce_btn:
                // Each press shows exactly the string that CalendarData returns, so its format
                // decides what the bar displays.
                dateTextView.setText(mCalendarData.onClickNext());
                break;
            case R.id.add_btn:
                dateTextView.setText(mCalendarData.onClickPre());

                break;
        }
    }

    public void setShowData(ShowDataView showDataView) {
        mShowDataView = showDataView;
    }


}
