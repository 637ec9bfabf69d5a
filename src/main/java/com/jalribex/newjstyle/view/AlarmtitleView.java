/*
 * Builds a title bar from a layout that holds a left button and a centred text. Each constructor
 * runs init, which inflates the layout into this view and keeps the two children. Clicks on the
 * button reach this view's onClick, which passes them to the listener given through setLeftButton.
 */
package com.jalribex.newjstyle.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.daldedor.R;

public class AlarmtitleView extends LinearLayout implements View.OnClickListener{

    private Button leftBtn;
    private TextView centerText;
    private OnLeftButtonClickListener onLeftListener;

    public AlarmtitleView(Context context, AttributeSet attrs,
                       int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    public AlarmtitleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public AlarmtitleView(Context context) {
        super(context);
        init();
    }

    /**
     * Inflating with this as root attaches the children here, so the lookups below can find them.
     * Every constructor calls it before any setter can be used.
     */
    private void init() {
        LayoutInflater.from(getContext()).inflate(R.layout.alarm_title_view, this);

        leftBtn = (Button) this.findViewById(R.id.alarm_left_btn);
        leftBtn.setOnClickListener(this);

        centerText = (TextView) this.findViewById(R.id.alarm_center_txt);
    }

    public void setContentText(String param){
        centerText.setText(param);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.alarm_left_btn:
                // Until a listener is set, clicks on the button are dropped.
                if (onLeftListener != null)
                    onLeftListener.onClick(v);
                break;

            default:
                break;
        }
    }

    /**
     * Shares the centre text with setContentText, so whichever of the two runs last decides what
     * is shown.
     */
    public void setLeftButton(int leftResId, int titleResId,
                              OnLeftButtonClickListener leftListener) {
        centerText.setText(titleResId);
        onLeftListener = leftListener;
    }

    public interface OnLeftButtonClickListener {
        /**
         * 左键被点击
         *
         * @param view 被点击的按钮
         */
        public void onClick(View view);
    }

}
