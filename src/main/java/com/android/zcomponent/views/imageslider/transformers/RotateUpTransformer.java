/*
 * Tilts a view about its top-center point by -15 degrees per unit of position, clears any
 * horizontal translation, and returns true from isPagingEnabled.
 */
package com.android.zcomponent.views.imageslider.transformers;

import android.view.View;

import com.nineoldandroids.view.ViewHelper;

public class RotateUpTransformer extends BaseTransformer {

	private static final float ROT_MOD = -15f;

	@Override
	protected void onTransform(View view, float position) {
		final float width = view.getWidth();
		// Position 1 gives -15 degrees; position -1 gives 15.
		final float rotation = ROT_MOD * position;
		ViewHelper.setPivotX(view, width * 0.5f);
		ViewHelper.setPivotY(view, 0f);
		ViewHelper.setTranslationX(view, 0f);
		ViewHelper.setRotation(view, rotation);
	}

	@Override
	protected boolean isPagingEnabled() {
		return true;
	}
}
