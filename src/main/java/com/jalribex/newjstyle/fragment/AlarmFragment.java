/*
 * Shows the alarm page and opens one of two alarm screens depending on which row is tapped.
 * onCreateView inflates the layout, init attaches this fragment as the click listener of both
 * rows, and onClick starts AlarmActivityActivity for the activity row or AlarmColorActivity for
 * the clock row.
 */
package com.jalribex.newjstyle.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.jalribex.newjstyle.activity.AlarmActivityActivity;
import com.jalribex.newjstyle.activity.AlarmColorActivity;
import com.daldedor.R;

public class AlarmFragment extends BaseFragment implements  View.OnClickListener{

    private Context mContext;
    private RelativeLayout activityAlramRl;
    private RelativeLayout clockAlarmRl;
    private LinearLayout topLinear;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view= inflater.inflate(R.layout.alram_page, container, false);
        init(view);
        return view;
    }

    private void init(View view ){

        // Both ids must exist in alram_page; if either lookup returned null, the following
        // setOnClickListener call would throw a NullPointerException.
        activityAlramRl= (RelativeLayout) view.findViewById(R.id.alarm_page_activity);
        activityAlramRl.setOnClickListener(this);
        clockAlarmRl= (RelativeLayout) view.findViewById(R.id.alarm_page_clock);
        clockAlarmRl.setOnClickListener(this);

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.alarm_page_activity:
                Intent intent=new Intent(getActivity(),AlarmActivityActivity.class);
                startActivity(intent);
                break;

            case R.id.alarm_page_clock:
                Intent intentNormal=new Intent(getActivity(),AlarmColorActivity.class);
                startActivity(intentNormal);
                break;
            // Only the two rows register this listener, so no other id reaches here from the shown
            // code.
            default:
                break;
        }
    }
}
