package com.android.zcomponent.common.uiframe.fragment;

import android.app.Fragment;

/**
 * Fragment 基类
 */
public class BaseFragment extends Fragment {
}
