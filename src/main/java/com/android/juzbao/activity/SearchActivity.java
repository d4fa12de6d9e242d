/*
 * Search screen that sets the title bar text and places a SearchByNameFragment into the
 * flayout_category container once the layout's views are bound.
 */
package com.android.juzbao.activity;

import android.widget.EditText;

import com.android.juzbao.fragment.SearchByNameFragment;
import com.android.zcomponent.views.swipebacklayout.lib.app.SwipeBackActivity;
import com.xiaoyuan.mall.R;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.ViewById;

@EActivity(R.layout.activity_search)
public class SearchActivity extends SwipeBackActivity {
	
	@ViewById(R.id.editvew_search_show)
	EditText mEditvewSearch;
	
	/**
	 * Created in initUI and kept so the activity holds a reference to the fragment it added.
	 */
	private SearchByNameFragment mCagtegoryFragment;
	
	@AfterViews
	void initUI() {
		getTitleBar().setTitleText("分类");
		// A new fragment is created each time initUI runs, so each call adds another instance.
		mCagtegoryFragment = new SearchByNameFragment();
		addFragment(R.id.flayout_category, mCagtegoryFragment);
	}

}
