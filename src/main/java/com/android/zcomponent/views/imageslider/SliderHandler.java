/*
 * A Handler subclass that only stores the Context passed to its constructor.
 */
package com.android.zcomponent.views.imageslider;

import android.content.Context;
import android.os.Handler;

public class SliderHandler extends Handler {

	Context context;

	public SliderHandler(Context ctx) {
		this.context = ctx;
	}

}
