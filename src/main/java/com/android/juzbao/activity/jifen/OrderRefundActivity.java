/*
 * Lets the user request a refund for one order, which arrives as JSON in the "order" intent extra.
 * After the views are bound, the order is decoded and its shop title and product rows are shown.
 * The user picks one of four reasons; row clicks and checkbox changes both keep at most one box
 * checked. Submitting sends the order id and reason through JiFenDao on the activity's HTTP
 * loader, and the reply comes back through onRecvMsg. That method shows a toast and finishes the
 * screen in every case, and on success it also stores result 200 on the application object.
 */
package com.android.juzbao.activity.jifen;

import android.content.Intent;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.juzbao.application.BaseApplication;
import com.android.juzbao.dao.jifendao.JiFenDao;
import com.android.juzbao.model.OrderBusiness;
import com.android.zcomponent.http.api.model.MessageData;
import com.android.zcomponent.json.JsonSerializerFactory;
import com.android.zcomponent.util.ImageLoaderUtil;
import com.android.zcomponent.views.swipebacklayout.lib.app.SwipeBackActivity;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.server.api.model.Order;
import com.server.api.model.jifenmodel.JifenCommonReturn;
import com.server.api.service.JiFenService;
import com.xiaoyuan.mall.R;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.CheckedChange;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.ViewById;

/**
 * 申请退款
 */
@EActivity(R.layout.activity_order_refund)
public class OrderRefundActivity extends SwipeBackActivity {

	@ViewById(R.id.tvew_order_name_show)
	TextView mOrderNameTV;
	@ViewById(R.id.llayout_order_item)
	LinearLayout mItemllayout;
	@ViewById(R.id.checkbox_wondnot_bay_show)
	CheckBox mCheckboxWontBuy;
	@ViewById(R.id.checkbox_click_error_show)
	CheckBox mCheckboxClickError;
	@ViewById(R.id.checkbox_des_error_show)
	CheckBox mCheckboxDesError;
	@ViewById(R.id.checkbox_another_show)
	CheckBox mCheckboxAnother;
	
	private Order mOrder;
	
	@AfterViews
	void initUI() {
		getTitleBar().setTitleText("申请退款");
		Intent intent = getIntent();
		// When decoding yields null, the product list stays empty and the submit handler shows a
		// toast instead of sending anything.
		mOrder = JsonSerializerFactory.Create().decode(intent.getStringExtra("order"), Order.class);
		if(mOrder != null) {
			showOrderItem();
		}
	}
	
	@Override
	public void onRecvMsg(MessageData msg) throws Exception {
		// Only replies to the refund request are handled here; other messages are ignored.
		if(msg.valiateReq(JiFenService.JifenOrderRefundRequest.class)) {
			JifenCommonReturn response = (JifenCommonReturn) msg.getRspObject();
			// A missing response body counts as a failed refund.
			if(response== null) {
				showToast("申请退款失败");
				finish();
			} else if(response.code == 1) {
				showToast("申请成功");
				// The result is stored on the application object rather than passed through
				// setResult, so the caller must read it from there.
				BaseApplication.getInstance().setActivityResult(200, null);
				finish();
			} else {
				// Any other code shows the server's data text as the error message.
				showToast(response.data);
				finish();
			}
		}
	}
	
	
	/**
	 * 显示订单商品
	 */
	private void showOrderItem() {
		// Falls back to the first product's shop title, which requires products to have at least
		// one element.
		if(mOrder.shop_title != null) {
			mOrderNameTV.setText(mOrder.shop_title);
		} else {
			mOrderNameTV.setText(mOrder.products[0].shop_title);
		}
		ImageLoader imageLoader = ImageLoader.getInstance();
		DisplayImageOptions optionImg = ImageLoaderUtil.getDisplayImageOptions(R.drawable.img_empty_logo_small);
		// The product rows are built into mItemllayout, with the small empty logo as the image
		// placeholder.
		OrderBusiness.showOrderItem(OrderRefundActivity.this, mItemllayout, mOrder.products, imageLoader, optionImg);
	}

	/**
	 * 申请退款
	 */
	@Click(R.id.btnv_submit_refund_show)
	void onClickSubmitRefund() {
		if(mOrder == null) {
			showToast("为查询到订单");
			return;
		}
		// The first checked box, in this order, gives the reason. Normally only one box is
		// checked, because onChecked clears the others.
		String reason = null;
		if(mCheckboxWontBuy.isChecked()) {
			reason = "我不想买了";
		} else if(mCheckboxClickError.isChecked()) {
			reason = "我点错了";
		} else if(mCheckboxDesError.isChecked()) {
			reason = "描述与产品不符";
		} else if(mCheckboxAnother.isChecked()) {
			reason = "其他";
		} else {
			showToast("请选择退款原因");
			return;
		}
		// The reply arrives later in onRecvMsg.
		JiFenDao.sendOrderRefund(getHttpDataLoader(), mOrder.order_id, reason);
	}
	
	/**
	 * 选中按钮监听
	 */
	@CheckedChange({R.id.checkbox_wondnot_bay_show, R.id.checkbox_click_error_show, R.id.checkbox_des_error_show, R.id.checkbox_another_show})
	void onChecked(CompoundButton buttonView, boolean isChecked) {
		// Unchecking events are ignored. The setChecked(false) calls below fire this handler again
		// with isChecked false, so this early return stops the calls from recursing.
		if (!isChecked) {
			return;
		}
		// For example, checking "click error" while "won't buy" is checked clears "won't buy",
		// leaving only "click error" checked.
		if(buttonView == mCheckboxWontBuy) {
			mCheckboxAnother.setChecked(false);
			mCheckboxDesError.setChecked(false);
			mCheckboxClickError.setChecked(false);
		} else if(buttonView == mCheckboxDesError) {
			mCheckboxClickError.setChecked(false);
			mCheckboxWontBuy.setChecked(false);
			mCheckboxAnother.setChecked(false);
		} else if(buttonView == mCheckboxClickError) {
			mCheckboxWontBuy.setChecked(false);
			mCheckboxAnother.setChecked(false);
			mCheckboxDesError.setChecked(false);
		} else if(buttonView == mCheckboxAnother) {
			mCheckboxDesError.setChecked(false);
			mCheckboxWontBuy.setChecked(false);
			mCheckboxClickError.setChecked(false);
		}
	}
	
	/**
	 * 点击选择我不想买了
	 */
	@Click(R.id.rlayout_pay_limit_show)
	void onClickWontBuy() {
		// All boxes are cleared first; checking this box then also fires onChecked, which clears
		// the other three again.
		this.initCheckBox();
		mCheckboxWontBuy.setChecked(true);
	}
	
	/**
	 * 点击选择点错了
	 */
	@Click(R.id.rlayout_pay_zhifb_show)
	void onClickClickError() {
		this.initCheckBox();
		mCheckboxClickError.setChecked(true);
	}
	
	/**
	 * 点击选择描述不符
	 */
	@Click(R.id.rlayout_pay_weixin_show)
	void onClickDesError() {
		this.initCheckBox();
		mCheckboxDesError.setChecked(true);
	}
	
	/**
	 * 点击选择其他
	 */
	@Click(R.id.rlayout_pay_yinlian_show)
	void onClickAnother() {
		this.initCheckBox();
		mCheckboxAnother.setChecked(true);
	}
	
	/**
	 * 初始化checkbox
	 */
	private void initCheckBox() {
		// Each of these calls fires onChecked with isChecked false, which returns at once.
		mCheckboxWontBuy.setChecked(false);
		mCheckboxClickError.setChecked(false);
		mCheckboxAnother.setChecked(false);
		mCheckboxDesError.setChecked(false);
	}

}
