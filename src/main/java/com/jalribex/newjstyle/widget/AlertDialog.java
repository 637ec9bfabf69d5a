/*
 * Wraps a platform Dialog in a fluent builder. builder() inflates view_alertdialog, hides the
 * title, both buttons and the divider, and sizes the content. The setters then fill and reveal
 * parts, and show() adds the divider when needed and opens the dialog. Every setter and show() use
 * views made by builder(), so builder() must be called first.
 */
package com.jalribex.newjstyle.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.daldedor.R;

/**
 * Dialog built from view_alertdialog: an optional title, a message and up to two buttons. A
 * button runs its listener and then closes the dialog; a title or button that is not set stays
 * hidden.
 */
public class AlertDialog {
	private Context context;
	private Dialog dialog;
	private LinearLayout lLayout_bg;
	private TextView txt_title;
	private TextView txt_msg;
	private Button btn_neg;
	private Button btn_pos;
	private ImageView img_line;

	public AlertDialog(Context context) {
		this.context = context;
	}

	/**
	 * Inflates the layout and makes the dialog; call it before the setters.
	 */
	public AlertDialog builder() {
		lLayout_bg = (LinearLayout) LayoutInflater.from(context).inflate(R.layout.view_alertdialog, null);
		txt_title = (TextView) lLayout_bg.findViewById(R.id.txt_title);
		txt_title.setVisibility(View.GONE);
		txt_msg = (TextView) lLayout_bg.findViewById(R.id.txt_msg);
		btn_neg = (Button) lLayout_bg.findViewById(R.id.btn_neg);
		btn_neg.setVisibility(View.GONE);
		btn_pos = (Button) lLayout_bg.findViewById(R.id.btn_pos);
		btn_pos.setVisibility(View.GONE);
		img_line = (ImageView) lLayout_bg.findViewById(R.id.img_line);
		img_line.setVisibility(View.GONE);

		// As an example of the 85% width, a 1080-pixel-wide screen gives 918 pixels; the height
		// wraps the content.
		dialog = new Dialog(context, R.style.AlertDialogStyle);
		// 85% of the screen width
		dialog.setContentView(lLayout_bg, new ViewGroup.LayoutParams(
				(int) (context.getResources().getDisplayMetrics().widthPixels * 0.85),
				ViewGroup.LayoutParams.WRAP_CONTENT));
		return this;
	}

	public AlertDialog setTitle(String title) {
		txt_title.setText(title);
		// Only calling setTitle reveals the title; without it the title stays gone.
		txt_title.setVisibility(View.VISIBLE);
		return this;
	}

	public AlertDialog setMsg(String msg) {
		txt_msg.setText(msg);
		return this;
	}

	public AlertDialog setPositiveButton(String text, View.OnClickListener listener) {
		setButton(btn_pos, text, listener);
		return this;
	}

	public AlertDialog setNegativeButton(String text, View.OnClickListener listener) {
		setButton(btn_neg, text, listener);
		return this;
	}

	/**
	 * Both buttons share this wrapper: the given listener runs first with the clicked view, then
	 * the dialog is dismissed, so a listener cannot keep the dialog open. Setting the same button
	 * twice replaces the earlier listener.
	 */
	private void setButton(Button button, String text, final View.OnClickListener listener) {
		button.setText(text);
		button.setVisibility(View.VISIBLE);
		button.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				listener.onClick(v);
				dialog.dismiss();
			}
		});
	}

	public void show() {
		// The divider sits between the two buttons, so it shows only when both are set.
		if (btn_pos.getVisibility() == View.VISIBLE && btn_neg.getVisibility() == View.VISIBLE) {
			img_line.setVisibility(View.VISIBLE);
		}
		// Visibility is read when show runs, so a button set after show gets no divider until show
		// is called again.
		dialog.show();
	}
}
