package com.jalribex.newjstyle.adapter;

import android.database.DataSetObserver;
import android.view.View;
import android.view.ViewGroup;

/**
 * WheelView 接口适配器
 * 
 */
public interface WheelViewAdapter {

	/**
	 * 获得适配器中项目的数量
	 * 
	 * @return 适配器中项目的数量
	 */
	int getItemsCount();

	/**
	 * 获得对应位置的item
	 * 
	 * @param index
	 * @param convertView
	 *            重复使用的视图
	 * @param parent
	 *            这个view附加的ViewGroup
	 * @return 该WheelView中位置index的item
	 */

	View getItem(int index, View convertView, ViewGroup parent);

	/**
	 * 获得一个空的Item
	 * 
	 * @param convertView
	 *            要被重复使用的视图 ,可能是空
	 * @param parent
	 *            这个view要附加的ViewGroup
	 * @return WheelView 中的空的item
	 */
	View getEmptyItem(View convertView, ViewGroup parent);

	/**
	 * 注册了一个dataSetObserver
	 * 
	 * @param observer
	 *            the observer to be registered
	 */
	void registerDataSetObserver(DataSetObserver observer);

	/**
	 * 解除已注册的DataSetObserver observer
	 * 
	 * @param observer
	 *            the observer to be unregistered
	 */
	void unregisterDataSetObserver(DataSetObserver observer);
}
