/*
 * Shows a screen of share buttons. Back closes the activity. Facebook and Twitter each send a GET
 * request through ShareSDK's customerProtocol. Email opens a chooser with the share text. The
 * activity registers itself as listener on each platform, so ShareSDK reports the result to
 * onComplete, onError or onCancel. These post a string id to the handler, which toasts it; the
 * returned data is never read.
 */
package com.jalribex.newjstyle.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.Toast;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;

import com.daldedor.R;

import java.util.HashMap;

/**
 * 分享
 *
 */
public class SharingActivity extends Activity implements View.OnClickListener,
		PlatformActionListener {

	/**
	 * Passed as the action code of each request. The callbacks here ignore action, so both
	 * platforms show the same messages.
	 */
	private static final short ACTION_FACEBOOK = 2;
	private static final short ACTION_TWITTER = 8;

	private ImageView faceBookIv;
	private ImageView emailIv;
	private ImageView backIv;
	private ImageView twitterIv;

	/**
	 * Created on the main thread, so the platform's answer is shown there even when the SDK calls
	 * back on another thread. arg1 is the string to show.
	 */
	private Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			Toast.makeText(SharingActivity.this, msg.arg1, Toast.LENGTH_SHORT).show();
		}
	};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.sharing_view);
		init();
		// ShareSDK must be ready before onClick calls getPlatform. Clicks are only dispatched
		// after onCreate returns, so running it after init() is enough.
		ShareSDK.initSDK(this);
	}

	private void init() {
		backIv = (ImageView) findViewById(R.id.sharing_back);
		backIv.setOnClickListener(this);
		faceBookIv = (ImageView) findViewById(R.id.sharing_facebook);
		faceBookIv.setOnClickListener(this);
		twitterIv = (ImageView) findViewById(R.id.sharing_twitter);
		twitterIv.setOnClickListener(this);
		emailIv = (ImageView) findViewById(R.id.sharing_email);
		emailIv.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.sharing_back:
			finish();
			break;
		case R.id.sharing_facebook:
			Platform fb = ShareSDK.getPlatform("Facebook");
			fb.setPlatformActionListener(this);
			fb.customerProtocol("https://graph.facebook.com/me/notifications",
					"GET", ACTION_FACEBOOK, null, null);
			break;
		case R.id.sharing_twitter:
			Platform twitter = ShareSDK.getPlatform("Twitter");
			twitter.setPlatformActionListener(this);
			HashMap<String, Object> params = new HashMap<String, Object>();
			// Asks the timeline endpoint for up to 20 tweets.
			params.put("count", 20);
			twitter.customerProtocol(
					"https://api.twitter.com/1.1/statuses/home_timeline.json",
					"GET", ACTION_TWITTER, params, null);
			break;
		case R.id.sharing_email:
			Intent email = new Intent(Intent.ACTION_SEND);
			// This MIME type limits the chooser to apps that handle email.
			email.setType("message/rfc822");
			email.putExtra(Intent.EXTRA_TEXT, getString(R.string.share_content));
			startActivity(Intent.createChooser(email, getString(R.string.sharing_email)));
			break;
		default:
			break;
		}

	}

	@Override
	public void onCancel(Platform platform, int action) {
		// arg1 carries the string resource id that handleMessage passes to Toast; what and arg2
		// are unused.
		handler.obtainMessage(0, R.string.share_canceled, 0).sendToTarget();
	}

	@Override
	public void onComplete(Platform platform, int action,
			HashMap<String, Object> data) {

		// Same path as onCancel: the response data is dropped and only a fixed message is toasted.
		Message msg = new Message();
		msg.arg1 = R.string.share_completed;
		handler.sendMessage(msg);

	}

	@Override
	public void onError(Platform platform, int action, Throwable t) {
		handler.obtainMessage(0, R.string.share_failed, 0).sendToTarget();
	}

}
