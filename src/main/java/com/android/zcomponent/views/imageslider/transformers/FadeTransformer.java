/*
 * Fades a view by position: alpha is 1 at 0 and falls linearly to 0 at -1 and at 1; beyond that
 * range it is fixed at 0.6.
 */
package com.android.zcomponent.views.imageslider.transformers;

import android.view.View;

import com.nineoldandroids.view.ViewHelper;

public class FadeTransformer extends BaseTransformer {

    @Override
    protected void onTransform(View view, float position) {
        if (position < -1) {
           ViewHelper.setAlpha(view, 0.6f);
        } else if (position <= 0) { // [-1,0]
        	// Example: position -0.25 gives alpha 0.75.
        	ViewHelper.setAlpha(view, position + 1);
        } else if (position <= 1) { // (0,1]
        	ViewHelper.setAlpha(view, 1 - position);
        } else if (position > 1) {
        	ViewHelper.setAlpha(view, 0.6f);
        } else if (position == 0) {
        	ViewHelper.setAlpha(view, 1);
        }
    }
}
