/*
 * Builds a wheel's items from the whole numbers min to max, formatted once at construction. The
 * label is appended at display time, so setLabel affects views drawn afterwards.
 */
package com.jalribex.newjstyle.adapter;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

/**
 * Adapter of a number wheel: item i shows String.format(format, min + i) followed by the label.
 */
public class NumericWheelAdapter extends AbstractWheelTextAdapter {
	private String label = "";

	public NumericWheelAdapter(Context context, int min, int max, String format) {
		super(context, numbers(min, max, format));
	}

	private static List<String> numbers(int min, int max, String format) {
		List<String> numbers = new ArrayList<String>();
		// Both ends are included: min 0, max 59 with "%02d" gives 60 items, "00" to "59"; a max
		// below min gives none.
		for (int i = min; i <= max; i++) {
			numbers.add(String.format(format, i));
		}
		return numbers;
	}

	/**
	 * Sets the text shown after every number.
	 */
	public void setLabel(String label) {
		this.label = label;
	}

	@Override
	protected CharSequence getItemText(int index) {
		return super.getItemText(index) + label;
	}
}
