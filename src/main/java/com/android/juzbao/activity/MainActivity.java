/*
 * Shows the home screen by placing the generated HomeFragment_ into the activity's content area
 * when the activity starts.
 */
package com.android.juzbao.activity;

import android.app.Activity;
import android.os.Bundle;

import com.android.juzbao.fragment.HomeFragment_;
import com.android.zcomponent.annotation.ZMainActivity;

/**
 * 启动页：显示首页
 */
@ZMainActivity
public class MainActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Added only on a fresh start; after recreation the fragment manager restores the earlier
		// fragment, so adding again would stack a second copy.
		if (savedInstanceState == null) {
			getFragmentManager().beginTransaction().add(android.R.id.content, HomeFragment_.builder().build()).commit();
		}
	}
}
