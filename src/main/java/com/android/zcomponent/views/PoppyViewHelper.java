/*
 * Overlays a poppy view on a ListView and slides it out of sight while the user scrolls toward the
 * end of the list, then back when scrolling toward the start. createPoppyViewOnListView inflates
 * the view, wraps the ListView in a new FrameLayout holding both, and installs a scroll listener
 * that estimates a pixel scroll position and reports changes of direction. Each change posts a 300
 * ms translation animation for every registered view according to its TOP or BOTTOM position. Once
 * a slide begins, scroll tracking is switched off, and only the start of a new touch scroll
 * switches it back on.
 */
package com.android.zcomponent.views;

import android.app.Activity;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.AbsListView;
import android.widget.AbsListView.OnScrollListener;
import android.widget.FrameLayout;
import android.widget.ListView;

import com.android.zcomponent.util.LogEx;
import com.nineoldandroids.animation.Animator;
import com.nineoldandroids.animation.Animator.AnimatorListener;
import com.nineoldandroids.view.ViewPropertyAnimator;

public class PoppyViewHelper {

    /**
     * Parallel to mTranslateViews: entry i gives the edge of view i, so both arrays must have the
     * same length.
     */
    private PoppyViewPosition[] mPoppyViewPositions;

    public enum PoppyViewPosition {
        TOP,
        BOTTOM
    }

    /**
     * SCROLL_TO_TOP means the estimated position decreased; SCROLL_TO_BOTTOM covers increases and
     * equal positions.
     */
    public static final int SCROLL_TO_TOP = -1;
    public static final int SCROLL_TO_BOTTOM = 1;

    /**
     * Minimum pixel difference between two consecutive onScroll positions for a move to count.
     */
    private static final int SCROLL_DIRECTION_CHANGE_THRESHOLD = 5;
    /**
     * 0 until the first counted move, so that first move always triggers a slide.
     */
    private int mScrollDirection = 0;

    private Activity mActivity;
    private LayoutInflater mLayoutInflater;

    /**
     * Shared by the scroll listener and the animation listener; true lets onScroll track
     * positions.
     */
    private boolean isEnableScroll = true;

    private View[] mTranslateViews = null;

    public PoppyViewHelper(Activity activity) {
        mActivity = activity;
        mLayoutInflater = LayoutInflater.from(activity);
    }


    public View createPoppyViewOnListView(int listViewRes,
            int poppyViewRes, PoppyViewPosition poppyViewPosition,
            OnScrollListener onScrollListener) {
        ListView listView = (ListView) mActivity.findViewById(
                listViewRes);
        // Inflated without a parent; its layout params are supplied when it is added to the new
        // FrameLayout.
        View mPoppyView = mLayoutInflater.inflate(poppyViewRes, null);
        // Replaces any views set earlier through setTranslateViews with just this one.
        mTranslateViews = new View[] {mPoppyView};
        mPoppyViewPositions = new PoppyViewPosition[] {poppyViewPosition};
        setPoppyViewOnView(listView, mPoppyView, poppyViewPosition);
        initPoppyViewOnListView(listView, onScrollListener);
        return mPoppyView;
    }

    public void setTranslateViews(View[] views, PoppyViewPosition[] poppyViewPositions) {
        mTranslateViews = views;
        mPoppyViewPositions = poppyViewPositions;
    }

    /**
     * Only installs the scroll listener; the views to slide must come from setTranslateViews.
     */
    public void createPoppyViewOnListView(int listViewRes,
            OnScrollListener onScrollListener) {
        ListView listView = (ListView) mActivity.findViewById(
                listViewRes);
        initPoppyViewOnListView(listView, onScrollListener);
    }

    public View createPoppyViewOnListView(int listViewRes,
            int poppyViewRes, PoppyViewPosition poppyViewPosition) {
        return createPoppyViewOnListView(listViewRes, poppyViewRes, poppyViewPosition,
                null);
    }

    private void setPoppyViewOnView(View view, View popView,
            PoppyViewPosition poppyViewPosition) {
        // The ListView must already have a ViewGroup parent. The new FrameLayout takes the list's
        // index and layout params so the surrounding layout is unchanged, and the poppy view is
        // added after the list so it draws on top of it.
        ViewGroup.LayoutParams lp = view.getLayoutParams();
        ViewParent parent = view.getParent();
        ViewGroup group = ((ViewGroup) parent);
        int index = group.indexOfChild(view);
        FrameLayout newContainer = new FrameLayout(mActivity);
        group.removeView(view);
        group.addView(newContainer, index, lp);
        newContainer.addView(view);
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.gravity = poppyViewPosition == PoppyViewPosition.BOTTOM ? Gravity.BOTTOM
                : Gravity.TOP;
        newContainer.addView(popView, layoutParams);
        group.invalidate();

    }

    private void onScrollPositionChanged(int oldScrollPosition,
            int newScrollPosition) {

        LogEx.d("views", oldScrollPosition + " ->" + newScrollPosition);
        int newScrollDirection;
        if (newScrollPosition < oldScrollPosition) {
            newScrollDirection = SCROLL_TO_TOP;
        } else {
            newScrollDirection = SCROLL_TO_BOTTOM;
        }

        // Animating only on a change of direction avoids restarting the slide on every scroll
        // event in the same direction.
        if (newScrollDirection != mScrollDirection) {
            mScrollDirection = newScrollDirection;
            translateYPoppyView(mScrollDirection);
        }

    }

    public void translateYPoppyView(final int scrollDirection) {
        if (mTranslateViews != null) {
            for (int i = 0; i < mTranslateViews.length; i++) {
                final View view = mTranslateViews[i];
                final PoppyViewPosition poppyViewPosition = mPoppyViewPositions[i];
                // Each view is animated from its own posted runnable rather than inside the scroll
                // callback.
                view.post(new Runnable() {
                    @Override
                    public void run() {
                        translationY(view, poppyViewPosition, scrollDirection);
                    }
                });
            }
        }

    }

    private void translationY(final View view, final PoppyViewPosition poppyViewPosition,
            final int scrollDirection) {
        // The slide distance equals the view's current height: with a height of 120 a BOTTOM view
        // moves to 120, fully below its spot, and a TOP view to -120, fully above it.
        int mPoppyViewHeight = view.getHeight();

        int translationY = 0;

        switch (poppyViewPosition) {
            case BOTTOM:
                if (scrollDirection == SCROLL_TO_TOP) {
                    translationY = 0;
                } else {
                    translationY = mPoppyViewHeight;
                }
                break;
            case TOP:
                if (scrollDirection == SCROLL_TO_BOTTOM) {
                    translationY = -mPoppyViewHeight;
                } else {
                    translationY = 0;
                }
                break;
        }

        ViewPropertyAnimator.animate(view).setDuration(300).translationY(
                translationY).setListener(new AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
                // A view being shown becomes visible before it slides back in; tracking pauses as
                // soon as any slide begins.
                isEnableScroll = false;
                if (scrollDirection == SCROLL_TO_TOP) {
                    view.setVisibility(View.VISIBLE);
                }
            }
            @Override
            public void onAnimationRepeat(Animator animation) {}

            @Override
            public void onAnimationEnd(Animator animator) {
                view.clearAnimation();
                isEnableScroll = false;
                // A view hidden by scrolling toward the bottom ends up GONE once its slide
                // finishes.
                if (view.getVisibility() == View.VISIBLE && (scrollDirection == SCROLL_TO_BOTTOM)) {
                    view.setVisibility(View.GONE);
                }

            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }
        });
    }

    private void initPoppyViewOnListView(ListView listView, final OnScrollListener onScrollListener) {
        // The caller's listener receives every event from this one, since the list holds a single
        // scroll listener.
        listView.setOnScrollListener(new OnScrollListener() {

            int mScrollPosition;

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem,
                    int visibleItemCount, int totalItemCount) {
                if (onScrollListener != null) {
                    onScrollListener.onScroll(view, firstVisibleItem, visibleItemCount,
                            totalItemCount);
                }
                if (isEnableScroll) {
                    View topChild = view.getChildAt(0);
                    // Estimates pixels scrolled by assuming every row is as tall as the top one.
                    // Example: first visible position 3, rows of 100 pixels and the top child at
                    // -40 give 40 + 300 = 340; an empty list gives 0.
                    int newScrollPosition = topChild == null ? 0 : -topChild.getTop()
                            + view.getFirstVisiblePosition()
                            * topChild.getHeight();
                    if (Math.abs(newScrollPosition - mScrollPosition)
                            >= SCROLL_DIRECTION_CHANGE_THRESHOLD) {
                        onScrollPositionChanged(mScrollPosition, newScrollPosition);
                    }
                    // Stored on every call, so the threshold compares consecutive callbacks rather
                    // than movement since the last slide.
                    mScrollPosition = newScrollPosition;
                }
            }

            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {

                // The only place tracking is switched back on: a new finger drag, not a fling or a
                // programmatic scroll.
                if (scrollState == OnScrollListener.SCROLL_STATE_TOUCH_SCROLL) {
                    isEnableScroll = true;

                }

                if (onScrollListener != null) {
                    onScrollListener.onScrollStateChanged(view, scrollState);
                }
            }
        });
    }



}
