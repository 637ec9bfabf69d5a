/*
 * Supplies a wheel's items as TextViews. getItem gets a view from getEmptyItem, then sets the text
 * from getItemText. getEmptyItem reuses convertView when it is already a TextView, and otherwise
 * builds a centred, black, size-20 text view. Subclasses change only the list they pass in or
 * override getItemText. Data-set observers are accepted and dropped, so the list is read at each
 * call and changes to it are never announced.
 */
package com.jalribex.newjstyle.adapter;

import android.content.Context;
import android.database.DataSetObserver;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.List;

/**
 * WheelView adapter whose items are TextViews showing the strings in items.
 */
public abstract class AbstractWheelTextAdapter implements WheelViewAdapter {
	private Context context;
	private List<String> items;

	protected AbstractWheelTextAdapter(Context context, List<String> items) {
		this.context = context;
		this.items = items;
	}

	@Override
	public int getItemsCount() {
		return items.size();
	}

	/**
	 * Text shown by the item at index.
	 */
	protected CharSequence getItemText(int index) {
		return items.get(index);
	}

	@Override
	public View getItem(int index, View convertView, ViewGroup parent) {
		TextView view = (TextView) getEmptyItem(convertView, parent);
		view.setText(getItemText(index));
		return view;
	}

	@Override
	public View getEmptyItem(View convertView, ViewGroup parent) {
		TextView view;
		if (convertView instanceof TextView) {
			view = (TextView) convertView;
		} else {
			view = new TextView(context);
			// setText on a measured TextView reads its layout params
			view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
					ViewGroup.LayoutParams.WRAP_CONTENT));
			view.setGravity(Gravity.CENTER);
			view.setTextColor(Color.BLACK);
			view.setTextSize(20);
			view.setPadding(10, 8, 10, 8);
		}
		// Blanking the text means a reused view never shows its old item before getItem sets the
		// new one.
		view.setText("");
		return view;
	}

	@Override
	public void registerDataSetObserver(DataSetObserver observer) {
	}

	@Override
	public void unregisterDataSetObserver(DataSetObserver observer) {
	}
}
