/*
 * Base for the app's fragments that writes a log line from each lifecycle callback it overrides,
 * after calling the superclass, so every subclass gets the same lifecycle trace.
 */
package com.jalribex.newjstyle.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.jalribex.newjstyle.tool.LogUtils;

public class BaseFragment extends Fragment {

	/**
	 * Taken from the runtime class, so a HeartRateFragment instance logs under "HeartRateFragment"
	 * rather than under the base name.
	 */
	private final String TAG = getClass().getSimpleName();

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		LogUtils.i(TAG, ">>>onAttach");
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		LogUtils.i(TAG, ">oncreate");
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		LogUtils.i(TAG, "--OnDestroy");
	}

	@Override
	public void onDetach() {
		super.onDetach();
		LogUtils.i(TAG, "--onDetach");
	}

	@Override
	public void onStart() {
		super.onStart();
		LogUtils.i(TAG, ">>>onStart");
	}

	@Override
	public void onStop() {
		super.onStop();
		LogUtils.i(TAG, "===onStop");
	}

}
