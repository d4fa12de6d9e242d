/*
 * A base Activity implementing IBaseView. It wraps the content layout under a shared title bar and
 * closes on a left-edge right swipe when ZSwipeBack.Helper allows it. It forwards network messages
 * from its BasePresenter to the overridable onRecvMsg, and keeps at most one progress dialog open.
 */
package com.android.zcomponent.views.swipebacklayout.lib.app;

import android.app.Activity;
import android.app.Fragment;
import android.app.ProgressDialog;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.component.zplayer.R;
import com.android.zcomponent.annotation.ZNetNotify;
import com.android.zcomponent.annotation.ZSwipeBack;
import com.android.zcomponent.common.uiframe.BasePresenter;
import com.android.zcomponent.common.uiframe.IBaseView;
import com.android.zcomponent.http.HttpDataLoader;
import com.android.zcomponent.http.api.model.MessageData;
import com.android.zcomponent.util.NetSateUtil;
import com.android.zcomponent.util.ShowMsg;

/**
 * 页面基类：标题栏、从左边缘右滑关闭、网络请求结果回调 onRecvMsg
 */
public class SwipeBackActivity extends Activity implements IBaseView {
	/**
	 * The presenter passes each received message to this activity's onRecvMsg, so subclasses
	 * override that method instead.
	 */
	private final BasePresenter<SwipeBackActivity> mPresenter = new BasePresenter<SwipeBackActivity>(this) {
		@Override
		public void onRecvMsg(MessageData msg) throws Exception {
			SwipeBackActivity.this.onRecvMsg(msg);
		}
	};
	private TitleBar mTitleBar;
	private ProgressDialog mWaitDialog;
	private final EdgeSwipe mEdgeSwipe = new EdgeSwipe();

	/** 标题栏 */
	public class TitleBar {
		private final TextView mTitle;

		TitleBar(View parent) {
			mTitle = (TextView) parent.findViewById(R.id.common_title_tvew_txt);
			parent.findViewById(R.id.common_title_tvew_back).setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					finish();
				}
			});
		}

		public void setTitleText(String title) {
			mTitle.setText(title);
		}
	}

	@Override
	public void setContentView(int layoutResID) {
		// Builds a vertical LinearLayout with the title bar on top and the given layout attached
		// beneath it. Only this int overload does so, and mTitleBar stays null until it is called.
		LinearLayout root = new LinearLayout(this);
		root.setOrientation(LinearLayout.VERTICAL);
		View title = getLayoutInflater().inflate(R.layout.common_title_layout, root, false);
		root.addView(title);
		getLayoutInflater().inflate(layoutResID, root, true);
		mTitleBar = new TitleBar(title);
		super.setContentView(root);
	}

	@Override
	public View findViewById(int id) {
		return super.findViewById(id);
	}

	public TitleBar getTitleBar() {
		return mTitleBar;
	}

	public void addFragment(int containerId, Fragment fragment) {
		getFragmentManager().beginTransaction().add(containerId, fragment).commit();
	}

	public HttpDataLoader getHttpDataLoader() {
		return mPresenter.getHttpDataLoader();
	}

	/** 网络请求结果，子类覆盖 */
	public void onRecvMsg(MessageData msg) throws Exception {
	}

	@Override
	public boolean dispatchTouchEvent(MotionEvent ev) {
		// When swipe-back is enabled, each event is fed to EdgeSwipe. A completed swipe finishes
		// the activity and consumes the up event, so the views below never see it.
		if (ZSwipeBack.Helper.isEnable(this) && mEdgeSwipe.isSwipedBack(ev, getWindow().getDecorView())) {
			finish();
			return true;
		}
		return super.dispatchTouchEvent(ev);
	}

	@Override
	public void dismissWaitDialog() {
		if (mWaitDialog != null) {
			mWaitDialog.dismiss();
			mWaitDialog = null;
		}
	}

	@Override
	public void showWaitDialog(int messageId, boolean cancelAble) {
		// Any earlier dialog is dismissed first, so only one is ever open.
		dismissWaitDialog();
		mWaitDialog = ProgressDialog.show(this, null, getString(messageId), true, cancelAble);
	}

	@Override
	public void showWaitDialog(int messageId, boolean cancelAble, int maxTime) {
		showWaitDialog(messageId, cancelAble);
		// The delayed dismiss acts on whichever dialog is current after maxTime milliseconds,
		// including one shown later.
		getWindow().getDecorView().postDelayed(new Runnable() {
			@Override
			public void run() {
				dismissWaitDialog();
			}
		}, maxTime);
	}

	@Override
	public void showToast(String msg) {
		ShowMsg.showToast(this, msg);
	}

	@Override
	public void showToast(int msgId) {
		ShowMsg.showToast(this, msgId);
	}

	@Override
	public void finishActivity() {
		finish();
	}

	/** 请求失败后：没有网络时提示（@ZNetNotify(false) 的页面不提示） */
	@Override
	public void pulseHeart() {
		// The toast appears only when notification is enabled for this page and no network is
		// available.
		if (ZNetNotify.Helper.isEnable(this) && !NetSateUtil.isNetworkAvailable(this)) {
			showToast("无法连接网络，请稍后再试");
		}
	}
}
