/*
 * Shows adapter-made item views as vertical rows and tracks which index sits in the middle row.
 * Touch moves add to offset while dragging, and onDraw shifts the rows by that amount. On release
 * the offset is turned into whole rows, folded into currentItem through setCurrentItem and
 * cleared, and then the listeners are told. setViewAdapter must come before setCurrentItem, which
 * reads the adapter's count.
 */
package com.jalribex.newjstyle.wheel;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.jalribex.newjstyle.adapter.WheelViewAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Vertical wheel that shows the adapter's items in visibleItems rows, the current item in the
 * middle row. A drag moves the items; on release the wheel snaps to the nearest item.
 */
public class WheelView extends View {
	private WheelViewAdapter adapter;
	private int currentItem;
	private int visibleItems = 5;
	private boolean cyclic;
	/**
	 * Listeners are called in the order they were added, and none are ever removed.
	 */
	private List<OnWheelScrollListener> scrollingListeners = new ArrayList<OnWheelScrollListener>();
	private boolean scrolling;
	private float lastY;
	private float offset; // distance dragged, positive downwards
	private View itemView; // reused for every item drawn
	private Paint centerPaint = new Paint();

	public WheelView(Context context, AttributeSet attrs) {
		super(context, attrs);
		centerPaint.setColor(0x22000000);
	}

	public void setViewAdapter(WheelViewAdapter adapter) {
		this.adapter = adapter;
		requestLayout();
		invalidate();
	}

	public void addScrollingListener(OnWheelScrollListener listener) {
		scrollingListeners.add(listener);
	}

	public void setCyclic(boolean cyclic) {
		this.cyclic = cyclic;
		invalidate();
	}

	public void setVisibleItems(int count) {
		visibleItems = count;
		requestLayout();
		invalidate();
	}

	public int getCurrentItem() {
		return currentItem;
	}

	/**
	 * An index outside the items wraps round when the wheel is cyclic and is clamped otherwise.
	 */
	public void setCurrentItem(int index) {
		int count = adapter.getItemsCount();
		if (cyclic) {
			// Java's % keeps the sign of the left operand, so adding count once more maps
			// negatives into range. With 24 items, -1 gives 23 and 25 gives 1.
			index = (index % count + count) % count;
		} else {
			// When the wheel is not cyclic, out-of-range indexes stick to the ends: with 24 items,
			// 30 gives 23 and -2 gives 0.
			index = Math.max(0, Math.min(index, count - 1));
		}
		currentItem = index;
		invalidate();
	}

	private int getItemHeight() {
		// This is integer division: a 200-pixel view with 5 visible items has 40-pixel rows.
		return getHeight() / visibleItems;
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		int width = 0;
		int height = 0;
		if (adapter != null) {
			// Item 0's natural size is taken as every item's size. The wheel asks for that width
			// and visibleItems times that height, and resolveSize then fits both to the parent's
			// spec.
			itemView = adapter.getItem(0, itemView, null);
			itemView.measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED),
					MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
			width = itemView.getMeasuredWidth();
			height = itemView.getMeasuredHeight() * visibleItems;
		}
		setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
	}

	@Override
	protected void onDraw(Canvas canvas) {
		if (adapter == null) {
			return;
		}
		int count = adapter.getItemsCount();
		int itemHeight = getItemHeight();
		int centerTop = (getHeight() - itemHeight) / 2;
		// While dragging the items move by offset; one extra row on each side fills the gap.
		int shift = (int) Math.floor(offset / itemHeight);
		// floor keeps rest in [0, itemHeight) for negative offsets too. With 40-pixel rows, offset
		// 100 gives shift 2 and rest 20, and offset -10 gives shift -1 and rest 30.
		float rest = offset - shift * itemHeight;
		// With 5 visible items, half is 3, so rows -3 to 3 are drawn, seven in all.
		int half = visibleItems / 2 + 1;
		for (int i = -half; i <= half; i++) {
			int index = currentItem - shift + i;
			if (cyclic) {
				index = (index % count + count) % count;
			}
			// Indexes past the ends, which are possible only when the wheel is not cyclic, draw
			// the adapter's empty item.
			if (index >= 0 && index < count) {
				itemView = adapter.getItem(index, itemView, null);
			} else {
				itemView = adapter.getEmptyItem(itemView, null);
			}
			// The one shared view is measured and laid out to a single row before each draw,
			// because it was last sized for another item.
			itemView.measure(MeasureSpec.makeMeasureSpec(getWidth(), MeasureSpec.EXACTLY),
					MeasureSpec.makeMeasureSpec(itemHeight, MeasureSpec.EXACTLY));
			itemView.layout(0, 0, getWidth(), itemHeight);
			canvas.save();
			canvas.translate(0, centerTop + i * itemHeight + rest);
			itemView.draw(canvas);
			canvas.restore();
		}
		// A translucent band over the middle row marks the current item.
		canvas.drawRect(0, centerTop, getWidth(), centerTop + itemHeight, centerPaint);
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			lastY = event.getY();
			break;
		case MotionEvent.ACTION_MOVE:
			if (!scrolling) {
				scrolling = true;
				for (OnWheelScrollListener listener : scrollingListeners) {
					listener.onScrollingStarted(this);
				}
			}
			// Adds the movement since the last event, so offset is the total drag since
			// ACTION_DOWN stored the first Y.
			offset += event.getY() - lastY;
			lastY = event.getY();
			invalidate();
			break;
		case MotionEvent.ACTION_UP:
		case MotionEvent.ACTION_CANCEL:
			if (scrolling) {
				// Dragging down brings earlier items to the middle, so the rows dragged are subtracted.
				int steps = Math.round(offset / getItemHeight());
				// Offset is cleared before setCurrentItem so that its redraw shows the rows at
				// rest. With 40-pixel rows, dragging 70 pixels down rounds 1.75 to 2 steps and
				// moves the current item back by two. A release with no move leaves the item as it
				// was.
				offset = 0;
				scrolling = false;
				setCurrentItem(currentItem - steps);
				for (OnWheelScrollListener listener : scrollingListeners) {
					listener.onScrollingFinished(this);
				}
			}
			break;
		}
		// Returning true for every action keeps the later move and up events of the gesture coming
		// to this view.
		return true;
	}
}
