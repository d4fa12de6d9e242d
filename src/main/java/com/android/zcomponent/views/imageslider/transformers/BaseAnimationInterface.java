/*
 * Declares four View callbacks: two for preparing and finishing the current item's exit, and two
 * for the next item's entry.
 */
package com.android.zcomponent.views.imageslider.transformers;

import android.view.View;

public interface BaseAnimationInterface {

    void onPrepareCurrentItemLeaveScreen(View current);

    void onPrepareNextItemShowInScreen(View next);

    void onCurrentItemDisappear(View current);

    void onNextItemAppear(View next);
}
