/*
 * Shows the search-by-name page from its layout.
 */
package com.android.juzbao.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.android.zcomponent.common.uiframe.fragment.BaseFragment;
import com.xiaoyuan.mall.R;

/**
 * 按名称搜索
 */
public class SearchByNameFragment extends BaseFragment {

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// attachToRoot is false because the fragment manager adds the returned view to the
		// container itself.
		return inflater.inflate(R.layout.fragment_search_by_name, container, false);
	}
}
