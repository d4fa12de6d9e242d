/*
 * Leaves views at negative positions in place and shifts the rest left by width times position.
 */
package com.android.zcomponent.views.imageslider.transformers;

import android.view.View;

import com.nineoldandroids.view.ViewHelper;

public class StackTransformer extends BaseTransformer {

    @Override
    protected void onTransform(View view, float position) {
        // Example: width 400 at position 0.5 gives translation -200.
        ViewHelper.setTranslationX(view, position < 0 ? 0f : -view.getWidth() * position);
    }
}
