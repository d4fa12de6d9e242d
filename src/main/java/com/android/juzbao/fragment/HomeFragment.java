/*
 * Home screen fragment. It holds widget references that are filled from outside, shows the city
 * name from a GPS lookup, keeps exactly one of three news tabs selected, opens the search screen,
 * clears the search text and hides the message dot. initUI and the click methods read the widget
 * fields directly, so the fields must be bound before any of these methods runs.
 */
package com.android.juzbao.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.juzbao.activity.SearchActivity_;
import com.android.zcomponent.common.uiframe.fragment.BaseFragment;
import com.android.zcomponent.util.GpsLocationUtil;
import com.android.zcomponent.views.MeasureGridView;
import com.android.zcomponent.views.MeasureListView;

/**
 * 首页；视图由 HomeFragment_ 绑定
 */
public class HomeFragment extends BaseFragment {
	/**
	 * Filled by binding, not by this class; each is null until then.
	 */
	ImageView mImgvewPanic1;
	ImageView mImgvewPanic2;
	ImageView mImgvewPanic3;
	ImageView mImgvewPanic4;
	TextView mTvewShowPanicAnim;
	TextView mTvewBulletin1;
	TextView mTvewBulletin2;
	LinearLayout mLlayoutBulletin;
	MeasureGridView mGridViewRecommend;
	MeasureGridView mGridViewGroup;
	MeasureListView mListViewNews;
	TextView mLocation;
	ImageView mImgvewDot;
	ImageView mJifenImgShow;
	ImageView mJifenImgShow_02;
	TextView mTvewLocalNews;
	TextView mTvewInterNews;
	TextView mTvewDomesticNews;
	TextView mEditvewSearch;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// This class inflates no view itself.
		return null;
	}

	void initUI() {
		// The city name comes back through a callback, so mLocation is checked before its text is
		// set.
		GpsLocationUtil.getInstance().getGpsCityName(new GpsLocationUtil.MyLocationListener() {
			@Override
			public void getCityName(String cityName) {
				if (mLocation != null) {
					mLocation.setText(cityName);
				}
			}
		});
		// Local news is the default tab.
		selectNewsTab(mTvewLocalNews);
	}

	/**
	 * Selects the given tab and clears the other two; passing a view that is none of the three
	 * clears all of them.
	 */
	private void selectNewsTab(TextView tab) {
		mTvewLocalNews.setSelected(tab == mTvewLocalNews);
		mTvewInterNews.setSelected(tab == mTvewInterNews);
		mTvewDomesticNews.setSelected(tab == mTvewDomesticNews);
	}

	void onClickRlayoutSearch() {
		startActivity(new Intent(getActivity(), SearchActivity_.class));
	}

	void onClickImgvewClearIcon() {
		// Clears only the shown search text.
		mEditvewSearch.setText("");
	}

	void onClickTvewLocalNews() {
		selectNewsTab(mTvewLocalNews);
	}

	void onClickTvewInterNews() {
		selectNewsTab(mTvewInterNews);
	}

	void onClickTvewDomesticNews() {
		selectNewsTab(mTvewDomesticNews);
	}

	void onClickTvewMessage() {
		// GONE rather than INVISIBLE, so the dot also gives up its layout space.
		mImgvewDot.setVisibility(View.GONE);
	}

	// 积分商城与抢购的页面不在本程序中
	void onClick_igmgvew_jifen_show() {
	}

	void onClick_igmgvew_jifen_show_02() {
	}

	void onClick_tvew_jifen_more_click() {
	}

	void onClickLlayoutPanicBut() {
	}
}
