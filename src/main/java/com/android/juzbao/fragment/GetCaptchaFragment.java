/*
 * An AndroidAnnotations fragment bound to the captcha layout whose after-views hook does nothing,
 * so it only shows that layout.
 */
package com.android.juzbao.fragment;

import com.android.zcomponent.common.uiframe.fragment.BaseFragment;
import com.xiaoyuan.mall.R;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EFragment;

@EFragment(R.layout.fragment_get_captcha)
public class GetCaptchaFragment extends BaseFragment {

    @AfterViews
    void initUI() {

    }

}
