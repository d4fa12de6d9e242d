/*
 * Fills a LinearLayout with one inflated row per ordered product, showing title, price, count and
 * a photo.
 */
package com.android.juzbao.model;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.server.api.model.Order;
import com.xiaoyuan.mall.R;

/**
 * 订单显示
 */
public class OrderBusiness {

	/** 每个商品一行 */
	public static void showOrderItem(Activity activity, LinearLayout layout, Order.Product[] products,
			ImageLoader imageLoader, DisplayImageOptions options) {
		// Old rows are removed first, so calling this again replaces the rows instead of adding to
		// them; a null array leaves the layout empty.
		layout.removeAllViews();
		if (products == null) {
			return;
		}
		for (Order.Product product : products) {
			// The parent is passed only so the row's layout parameters are applied; addView below
			// does the attaching.
			View row = activity.getLayoutInflater().inflate(R.layout.item_order_product, layout, false);
			((TextView) row.findViewById(R.id.tvew_product_title_show)).setText(product.title);
			((TextView) row.findViewById(R.id.tvew_product_price_show)).setText("¥" + product.price);
			((TextView) row.findViewById(R.id.tvew_product_count_show)).setText("x" + product.count);
			// The image loader fetches the photo with the given options and sets it on the row's
			// ImageView.
			imageLoader.displayImage(product.image, (ImageView) row.findViewById(R.id.imgvew_product_photo_show), options);
			layout.addView(row);
		}
	}
}
