/*
 * Builds the main screen: onCreate wires the two menu buttons, registers four tab views (each
 * keyed by its view id to a fragment in tabs), then shows the first tab. Every click reaches
 * onClick. The menu ids start other activities, and any other id is taken as a tab id and handed
 * to showTab. showTab swaps that tab's fragment into the content frame and marks only its tab view
 * selected. A tab must go through addTab before showTab uses its id, since showTab reads the
 * fragment from tabs.
 */
package com.jalribex.newjstyle.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.util.SparseArray;
import android.view.View;

import com.jalribex.newjstyle.fragment.ActivityFragment;
import com.jalribex.newjstyle.fragment.AlarmFragment;
import com.jalribex.newjstyle.fragment.BaseFragment;
import com.jalribex.newjstyle.fragment.HeartRateFragment;
import com.jalribex.newjstyle.fragment.SleepFragment;
import com.daldedor.R;

/**
 * Main screen: the activity, heart-rate, sleep and alarm tabs share one content frame, and two
 * buttons open the settings and sharing screens.
 */
public class MainActivity extends FragmentActivity implements View.OnClickListener {

	/**
	 * Maps a tab view id to its fragment. The id as a string is also the fragment tag.
	 */
	private SparseArray<BaseFragment> tabs = new SparseArray<BaseFragment>();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);
		findViewById(R.id.menu_settings).setOnClickListener(this);
		findViewById(R.id.menu_sharing).setOnClickListener(this);
		addTab(R.id.home_tag_id, new ActivityFragment());
		addTab(R.id.message_tag_id, new HeartRateFragment());
		addTab(R.id.search_tag_id, new SleepFragment());
		addTab(R.id.myinfo_tag_id, new AlarmFragment());
		// The home tab is shown first, which also makes its view the only selected one.
		showTab(R.id.home_tag_id);
	}

	private void addTab(int id, BaseFragment fragment) {
		findViewById(id).setOnClickListener(this);
		tabs.put(id, fragment);
	}

	private void showTab(int id) {
		getSupportFragmentManager().beginTransaction()
				.replace(R.id.contentframe, tabs.get(id), String.valueOf(id)).commit();
		// Selection is what onClick checks, so only the shown tab's view may stay selected; every
		// other tab view is cleared here.
		for (int i = 0; i < tabs.size(); i++) {
			findViewById(tabs.keyAt(i)).setSelected(tabs.keyAt(i) == id);
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.menu_settings:
			startActivity(new Intent(this, SettingActivity.class));
			break;
		case R.id.menu_sharing:
			startActivity(new Intent(this, SharingActivity.class));
			break;
		default:
			// A tap on the tab already shown does nothing.
			if (!v.isSelected()) {
				showTab(v.getId());
			}
			break;
		}
	}
}
