/*
 * Flips a view around its vertical center line by 180 degrees per unit of position.
 */
package com.android.zcomponent.views.imageslider.transformers;

import android.view.View;

import com.nineoldandroids.view.ViewHelper;

public class FlipHorizontalTransformer extends BaseTransformer {

    @Override
    protected void onTransform(View view, float position) {
        final float rotation = 180f * position;
        // The view is hidden once it turns past 90 degrees; position 0.6 gives 108 degrees and
        // alpha 0.
        ViewHelper.setAlpha(view, rotation > 90f || rotation < -90f ? 0f : 1);
        ViewHelper.setPivotY(view, view.getHeight() * 0.5f);
        ViewHelper.setPivotX(view, view.getWidth() * 0.5f);
        ViewHelper.setRotationY(view, rotation);
    }
}
