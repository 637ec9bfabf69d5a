/*
 * Settings screen with two tabs, goal and equipment, each a fragment keyed in sp by its navigation
 * view id. A tab click swaps its fragment into setting_contentframe and marks that view selected;
 * a click on the tab already selected is ignored. The reset button works only while the band is
 * connected, and after confirmation it writes command 0x12 to it.
 */
package com.jalribex.newjstyle.activity;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.util.SparseArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.Toast;

import com.jalribex.newjstyle.entiy.Constant;
import com.jalribex.newjstyle.fragment.BaseFragment;
import com.jalribex.newjstyle.fragment.SettingEquiFragment;
import com.jalribex.newjstyle.fragment.SettingGoalFragment;
import com.jalribex.newjstyle.tool.LogUtils;
import com.jalribex.newjstyle.tool.WristBandDevice;
import com.jalribex.newjstyle.view.AlarmtitleView;
import com.jalribex.newjstyle.widget.AlertDialog;
import com.daldedor.R;

/**
 * Settings screen that switches between goal and equipment fragments and can send a reset command
 * to a connected band.
 */
public class SettingActivity extends FragmentActivity implements View.OnClickListener {

	private ImageView backImb;
	private AlarmtitleView atView;
	private Button resetBtn;
	/**
	 * Keys are navigation view ids; the same ids, as strings, serve as fragment tags.
	 */
	private SparseArray<BaseFragment> sp = new SparseArray<BaseFragment>();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.settings_page);
		init();
		FragmentManager fm = getSupportFragmentManager();
		// Must follow setContentView, since mapNavitoFragment looks up the tab views.
		initFragment(fm);
	}

	private void init() {
		backImb = (ImageView) findViewById(R.id.setting_back_ib);
		backImb.setOnClickListener(this);
		resetBtn = (Button) findViewById(R.id.setting_reset_btn);
		resetBtn.setOnClickListener(this);
	}

	private void initFragment(FragmentManager fm) {
		// Clearing first leaves exactly the two entries; each call builds new fragment instances.
		sp.clear();
		mapNavitoFragment(R.id.setting_goal_id, new SettingGoalFragment());
		mapNavitoFragment(R.id.setting_equi_id, new SettingEquiFragment());
		// The goal tab is shown first.
		hideorshow(fm, R.id.setting_goal_id);
	}

	private void mapNavitoFragment(int id, BaseFragment fragment) {
		View view = findViewById(id);
		view.setOnClickListener(this);
		view.setSelected(false);
		sp.put(id, fragment);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.setting_back_ib:
			this.finish();
			break;
		case R.id.setting_reset_btn:// 恢复出厂设置
			  if(WristBandDevice.getInstance(this).isConnected()){
				  showDialog(this);
			  }else{
				  Toast.makeText(this,R.string.home_page_blutooth_dialog,Toast.LENGTH_LONG).show();
			  }
			
			break;

		default:
			break;
		}
		// Runs after the switch for every click; the back and reset ids are not keys in sp, so
		// only the tabs reach hideorshow.
		int id = v.getId();
		if (sp.indexOfKey(id) >= 0) {
			if (!v.isSelected()) {
				hideorshow(getSupportFragmentManager(), id);
			} else {
				LogUtils.i("", "setting_ignore ---- selected !!1");
			}
		}
	}


	private void showDialog(Context context) {
		AlertDialog Dialog = new AlertDialog(context)
				.builder()
				.setTitle(getResources().getString(R.string.alert_dialog_title))
				.setMsg(getResources().getString(R.string.set_reset_text))
				.setPositiveButton(getResources().getString(R.string.alert_dialog_yes), new View.OnClickListener() {
							@Override
							public void onClick(View v) {
								// Command 0x12 is sent only after the user confirms.
								WristBandDevice.getInstance(SettingActivity.this).writeDataToPedometer(Constant.UUID_RESUME_SERVICE, Constant.UUID_PHOTO_SEND, 0x12);
							}

						}).setNegativeButton(getResources().getString(R.string.alert_dialog_no), new View.OnClickListener() {
							@Override
							public void onClick(View v) {
								
							}
						});
		Dialog.show();
	}
	
	
	
	/**
	 * Shows the fragment for id: if none with this tag is in the manager, replace swaps whatever
	 * the container holds for it; otherwise the existing one is shown.
	 */
	private void hideorshow(FragmentManager fm, int id) {
		String tag = String.valueOf(id);

		FragmentTransaction trans = fm.beginTransaction();

		if (fm.findFragmentByTag(tag) == null) {
			trans.replace(R.id.setting_contentframe, sp.get(id), tag);
		} else {
			trans.show(sp.get(id));
		}

		// commit() is asynchronous, but the selection loop below updates the tabs right away.
		trans.commit();
		int size = sp.size();
		// Leaves exactly one tab view selected, which onClick uses to ignore repeat clicks.
		for (int i = 0; i < size; i++) {
			int currentID = sp.keyAt(i);
			if (currentID == id) {
				findViewById(id).setSelected(true);
			} else {
				findViewById(currentID).setSelected(false);
			}
		}
	}
}
