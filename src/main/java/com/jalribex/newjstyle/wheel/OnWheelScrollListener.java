package com.jalribex.newjstyle.wheel;

/**
 * Told when a drag on a WheelView starts and when it ends.
 */
public interface OnWheelScrollListener {

	/**
	 * The wheel started to move under a drag.
	 */
	void onScrollingStarted(WheelView wheel);

	/**
	 * The drag ended and the wheel snapped to its new current item.
	 */
	void onScrollingFinished(WheelView wheel);
}
