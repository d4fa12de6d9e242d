/*
 * Slides a full-screen center panel sideways to reveal a left and/or right menu, driven by touch
 * gestures, toolbar taps and the back key. Each panel's position is its RelativeLayout leftMargin:
 * the center starts at 0, the left menu at minus its width and the right menu just past the
 * screen's right edge. Touch events from every registered view go to onTouch, which feeds a
 * GestureDetector whose onDown, onScroll and onSingleTapUp callbacks shift all panels through
 * rollLayout. On finger release, and on toolbar taps or back, AsynMove animates the panels in
 * fixed steps to fully open or fully closed. The sign of the center's leftMargin is the shared
 * state: positive means the left menu is showing, negative means the right menu is showing.
 */
package com.android.zcomponent.views;

import android.content.Context;
import android.content.res.Resources;
import android.os.AsyncTask;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;

import com.android.zcomponent.util.LogEx;

import java.util.List;

public class SlideMenu extends RelativeLayout implements GestureDetector.OnGestureListener, View.OnTouchListener
{
	
	/**
	 * 滚动监听接口
	 */
	public interface OnScrollListener
	{
		/**
		 * 执行滚动操作
		 * @param e1
		 * @param e2
		 * @param distanceX
		 * @param distanceY
		 */
		void doOnScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY);
		
		/**
		 * 执行释放操作
		 */
		void doOnRelease();
	}
	
	/**
	 * tag
	 */
	private static final String TAG = "SliderMenu";
	
	/**
	 * 滚动速度
	 */
	private static final int SPEED = 30;
	
	/**
	 * 中间层
	 */
	private RelativeLayout mCenterLayout;
	
	/**
	 * 左滑layout
	 */
	private View mLeftLayout;
	
	/**
	 * 右滑layout
	 */
	private View mRightLayout;
	
	/**
	 * 左侧切换视图
	 */
	private View mLeftToolBar;
	
	/**
	 * 右侧切换视图
	 */
	private View mRightToolBar;
	
	/**
	 * 控制手势
	 */
	private GestureDetector mGestureDetector;
	
	/**
	 * x轴滚动锁
	 */
	private boolean bLockScrollX = false;
	
	/**
	 * y轴滚动锁
	 */
	private boolean bLockScrollY = false;
	
	/**
	 * 是否拦截触摸事件
	 */
	private boolean bTouchIntercept = false;
	
	/**
	 * 滚动状态回调监听
	 */
	private OnScrollListener mOnScrollListenerCallback = null;
	
	/**
	 * 是否正在滚动
	 */
	private boolean bIsScrolling = false;
	
	/**
	 * 限制移动
	 */
	private int iLimited = 0;
	// 1：向右限制移动
	// -1：向左限制移动
	
	/**
	 * 滚动坐标
	 */
	private int mScroll = 0;
	
	/**
	 * 侧滑窗口宽度(dp)
	 */
	private int menuWidthDp = 240;
	
	/**
	 * 左侧窗口宽度
	 */
	private int mleftWidth = 0;
	
	/**
	 * 触摸视图
	 */
	private List<View> mTouchableViews;
	
	/**
	 * 点击视图
	 */
	private View mClickedView = null;
	
	/**
	 * 记录初始x
	 */
	private float mClickX = 0.0f;
	
	/**
	 * 记录初始y
	 */
	private float mClickY = 0.0f;
	
	public SlideMenu(Context context, AttributeSet attrs, int defStyle)
	{
		super(context, attrs, defStyle);
		init();
	}

	public SlideMenu(Context context)
	{
		this(context, null);
	}
	
	public SlideMenu(Context context, AttributeSet attrs)
	{
		this(context, attrs, 0);
		
		init();
	}
	
	private void init()
	{
		// Gesture callbacks come back to this class. With long press disabled, a finger that rests
		// before dragging still produces onScroll calls.
		mGestureDetector = new GestureDetector(this);
		mGestureDetector.setIsLongpressEnabled(false);
	}
	
	/**
	 * 设置左侧layout
	 * @param centerLayout
	 * @param leftLayout
	 * @param leftToolBar
	 */
	public void setLeftLayout(RelativeLayout centerLayout, View leftLayout, View leftToolBar)
	{
		setLayout(centerLayout, leftLayout, null, leftToolBar, null);
	}
	
	/**
	 * 设置右侧layout
	 * @param centerLayout
	 * @param rightLayout
	 * @param rightToolBar
	 */
	public void setRightLayout(RelativeLayout centerLayout, View rightLayout, View rightToolBar)
	{
		setLayout(centerLayout, null, rightLayout, null, rightToolBar);
	}
	
	/**
	 * 设置layout
	 * @param centerLayout
	 * @param leftLayout
	 * @param rightLayout
	 * @param leftToolBar
	 * @param rightToolBar
	 */
	public void setLayout(RelativeLayout centerLayout, View leftLayout, View rightLayout, View leftToolBar, View rightToolBar)
	{
		// Every non-null view gets this class as its touch listener, so all gestures on the menus,
		// toolbars and center share one GestureDetector and one set of flags.
		mCenterLayout = centerLayout;
		mLeftLayout = leftLayout;
		mRightLayout = rightLayout;
		
		mLeftToolBar = leftToolBar;
		mRightToolBar = rightToolBar;
		
		// 重新设置layout值
		if (null != mCenterLayout)
		{
			mCenterLayout.setOnTouchListener(this);
		}
		
		if (null != mLeftLayout)
		{
			Resources resources = getResources();
			DisplayMetrics dm = resources.getDisplayMetrics();
			
			// The cast expects each panel's existing layout params to be
			// RelativeLayout.LayoutParams; any other type throws ClassCastException.
			RelativeLayout.LayoutParams lp = (LayoutParams) mLeftLayout.getLayoutParams();
			// Side menus are 240dp wide in pixels; at density 2.0 that gives 480px.
			lp.width = (int) (menuWidthDp * dm.density);
			mleftWidth = lp.width;
			
			mLeftLayout.setLayoutParams(lp);
			mLeftLayout.setOnTouchListener(this);
		}
		
		if (null != mRightLayout)
		{
			Resources resources = getResources();
			DisplayMetrics dm = resources.getDisplayMetrics();
			
			RelativeLayout.LayoutParams lp = (LayoutParams) mRightLayout.getLayoutParams();
			lp.width = (int) (menuWidthDp * dm.density);
			
			mRightLayout.setLayoutParams(lp);
			mRightLayout.setOnTouchListener(this);
		}
		
		if (null != mLeftToolBar)
		{
			mLeftToolBar.setOnTouchListener(this);
		}
		
		if (null != mRightToolBar)
		{
			mRightToolBar.setOnTouchListener(this);
		}
		
		// Must run after the widths are set, because resizeLayout parks the left menu at minus its
		// width.
		resizeLayout();
	}
	
	/**
	 * 设置触摸view集合
	 * @param touchableViews
	 */
	public void setTouchableView(List<View> touchableViews)
	{
		// A null list throws at size(); null entries are skipped. Registered views also record
		// their touch-down point so mostly vertical drags can lock out sliding.
		mTouchableViews = touchableViews;
		// 绑定touch监听
		for (int i = 0; i < touchableViews.size(); i++)
		{
			if (null != touchableViews.get(i))
			{
				touchableViews.get(i).setOnTouchListener(this);
			}
		}
	}
	
	/**
	 * 设置滚动监听接口
	 * @param l
	 */
	public void setOnScrollListener(OnScrollListener l)
	{
		mOnScrollListenerCallback = l;
	}
	
	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev)
	{
		return bTouchIntercept;
	}
	
	public boolean onKeyBack()
	{
		// Returns true when no menu is open so the caller can handle back itself; otherwise it
		// starts closing the open menu by its full width and returns false.
		boolean bExit = true;
		if (mCenterLayout != null)
		{
			RelativeLayout.LayoutParams lp = (LayoutParams) mCenterLayout.getLayoutParams();
			if (0 != lp.leftMargin)
			{
				if (lp.leftMargin > 0)
				{
					if (null != mLeftLayout)
					{
						new AsynMove().execute(mLeftLayout.getLayoutParams().width, -SPEED);
					}
				}
				else if (lp.leftMargin < 0)
				{
					if (null != mRightLayout)
					{
						new AsynMove().execute(mRightLayout.getLayoutParams().width, SPEED);
					}
				}
				
				bExit = false;
			}
		}
		
		return bExit;
	}
	
	/**
	 *  重置layout大小
	 */
	private void resizeLayout()
	{
		// The center is stretched to the full screen width so sliding reveals exactly one menu
		// width on either side.
		DisplayMetrics dm = getResources().getDisplayMetrics();
		if (null != mCenterLayout)
		{
			RelativeLayout.LayoutParams lp = (LayoutParams) mCenterLayout.getLayoutParams();
			lp.width = dm.widthPixels;
			
			mCenterLayout.setLayoutParams(lp);
		}
		
		if (null != mLeftLayout)
		{
			RelativeLayout.LayoutParams lp = (LayoutParams) mLeftLayout.getLayoutParams();
			// A negative margin equal to its width puts the left menu just off the left edge.
			lp.leftMargin = -lp.width;
			
			mLeftLayout.setLayoutParams(lp);
			
			Log.d(TAG, "left l.margin = " + lp.leftMargin);
		}
		
		if (null != mRightLayout)
		{
			RelativeLayout.LayoutParams lp = (LayoutParams) mRightLayout.getLayoutParams();
			// The right menu starts at the screen's right edge; the negative right margin keeps
			// its width from being squeezed.
			lp.leftMargin = dm.widthPixels;
			lp.rightMargin = -lp.width;
			
			mRightLayout.setLayoutParams(lp);
			
			Log.d(TAG, "right l.margin = " + lp.leftMargin);
		}
	}
	
	/**
	 * 移动layout
	 * @param margin
	 */
	private void rollLayout(int margin)
	{
		// Adds the same signed delta to every panel so they move together; a positive margin moves
		// them right and opens the left menu. The center's right margin changes by the opposite
		// amount so its width stays the same.
		RelativeLayout.LayoutParams lp;
		if (null != mCenterLayout)
		{
			lp = (LayoutParams) mCenterLayout.getLayoutParams();
			
			lp.leftMargin += margin;
			lp.rightMargin -= margin;
			
			mCenterLayout.setLayoutParams(lp);
		}
		
		if (null != mLeftLayout)
		{
			lp = (LayoutParams) mLeftLayout.getLayoutParams();
			lp.leftMargin += margin;
			
			LogEx.d(TAG, "lp.leftMargin = " + lp.leftMargin);
			LogEx.d(TAG, "Margin = " + margin);
			
			if (null != mLeftToolBar)
			{
				// The left toolbar shows only when the left menu is exactly hidden and hides only
				// when the menu is exactly open; positions in between keep its last visibility.
				if (lp.leftMargin == -mleftWidth)
				{
					mLeftToolBar.setVisibility(View.VISIBLE);
				}
				else if (lp.leftMargin == 0)
				{
					mLeftToolBar.setVisibility(View.GONE);
				}
			}
			
			mLeftLayout.setLayoutParams(lp);
		}
		
		if (null != mRightLayout)
		{
			lp = (LayoutParams) mRightLayout.getLayoutParams();
			lp.leftMargin += margin;
			lp.rightMargin -= margin;
			
			mRightLayout.setLayoutParams(lp);
		}
	}
	
	/**
	 * 在滚动事件中设置滚动值
	 * @param distanceX
	 */
	private void onScroll(float distanceX)
	{
		// The accumulated mScroll is clamped to the room left in its direction and then applied as
		// the negative shift. Moving left (mScroll > 0), the room is what remains to open the
		// right menu, or what is needed to close an open left menu. Moving right, the case is
		// mirrored. If neither case applies, the room is 0 and nothing moves.
		bIsScrolling = true;
		mScroll += distanceX;
		Log.d(TAG, "mScroll = " + mScroll + ", distanceX = " + distanceX);
		RelativeLayout.LayoutParams lp = (LayoutParams) mCenterLayout.getLayoutParams();
		Log.d(TAG, "lp.leftMargin = " + lp.leftMargin);
		
		int distance = 0;
		if (mScroll > 0)
		{
			if ((null != mRightLayout) && (lp.leftMargin <= 0))
			{
				// A gesture that began with the left menu open (iLimited 1) may close it but
				// cannot go on to open the right menu in the same drag.
				if (iLimited > 0)
				{
					return;
				}
				
				RelativeLayout.LayoutParams lpRight = (LayoutParams) mRightLayout.getLayoutParams();
				// Example: right width 480, center margin -100 gives 380px of room before the
				// right menu is fully open.
				distance = lpRight.width - Math.abs(lp.leftMargin);
			}
			else if (lp.leftMargin > 0)
			{
				distance = lp.leftMargin;
			}
			
			// Example: with that room of 380, an mScroll of 500 is cut to 380, and
			// rollLayout(-380) brings the center margin to exactly -480.
			if (mScroll >= distance)
			{
				mScroll = distance;
			}
		}
		else if (mScroll < 0)
		{
			if ((null != mLeftLayout) && (lp.leftMargin >= 0))
			{
				// Mirror of the iLimited check above: a drag that began with the right menu open
				// cannot go on to open the left one.
				if (iLimited < 0)
				{
					return;
				}
				
				RelativeLayout.LayoutParams lpLeft = (LayoutParams) mLeftLayout.getLayoutParams();
				distance = lpLeft.width - Math.abs(lp.leftMargin);
			}
			else if (lp.leftMargin < 0)
			{
				distance = Math.abs(lp.leftMargin);
			}
			
			if (mScroll <= -distance)
			{
				mScroll = -distance;
			}
		}
		
		Log.d(TAG, "mScroll = " + mScroll);
		
		if (mScroll != 0)
		{
			// Must not be reached before setLayout gives a center layout, because the center's
			// params are read above.
			rollLayout(-mScroll);
		}
	}
	
	/**
	 * 在释放事件中执行的滚动
	 */
	private void onRelease()
	{
		// Snaps to the nearer end: a menu pulled more than halfway finishes opening, otherwise it
		// closes. Example: right width 480 and margin -300, so 300 > 240 and the panels move the
		// remaining 180px at -30 per step.
		RelativeLayout.LayoutParams lp = (LayoutParams) mCenterLayout.getLayoutParams();
		if (lp.leftMargin < 0)
		{
			if (null != mRightLayout)
			{
				if (Math.abs(lp.leftMargin) > (mRightLayout.getLayoutParams().width / 2))
				{
					new AsynMove().execute(mRightLayout.getLayoutParams().width - Math.abs(lp.leftMargin), -SPEED);
				}
				else
				{
					new AsynMove().execute(Math.abs(lp.leftMargin), SPEED);
				}
			}
		}
		else if (lp.leftMargin > 0)
		{
			if (null != mLeftLayout)
			{
				if (Math.abs(lp.leftMargin) > (mLeftLayout.getLayoutParams().width / 2))
				{
					new AsynMove().execute(mLeftLayout.getLayoutParams().width - Math.abs(lp.leftMargin), SPEED);
				}
				else
				{
					new AsynMove().execute(Math.abs(lp.leftMargin), -SPEED);
				}
			}
		}
	}

	@Override
	public boolean onTouch(View v, MotionEvent event)
	{
		Log.d(TAG, "onTouch");
		
		// 记录点下的点击view
		mClickedView = v;
		
		if (null != mTouchableViews && mTouchableViews.size() > 0)
		{
			final float x = event.getX();
			final float y = event.getY();
			
			for (int i = 0; i < mTouchableViews.size(); i++)
			{
				if (v == mTouchableViews.get(i))
				{
					
					
					switch (event.getAction())
					{
					case MotionEvent.ACTION_DOWN:
					{
						mClickX = x;
						mClickY = y;
						
					}
					break;
					
					case MotionEvent.ACTION_MOVE:
					{
						if (Math.abs(mClickX - x) > 140)
						{
							LogEx.d(TAG, "Math.abs(mLastMotionY - y)="+Math.abs(mClickY - y));
							LogEx.d(TAG, "Math.abs(mLastMotionX - x)="+Math.abs(mClickX - x));
						}
						// A move whose horizontal distance is smaller than its vertical distance
						// sets the Y lock, and onScroll then ignores the drag until ACTION_UP.
						// When y has not changed, float division gives infinity or NaN, so the
						// lock is not set.
						if (Math.abs(mClickX - x) / Math.abs(mClickY - y) < 1)
						{
							bLockScrollY = true;
						}	
					}
					break;
					
					case MotionEvent.ACTION_UP:
					{
						bLockScrollY = false;
					}
					break;
					
					}
				}
				
			}
			
			
		}
		
		// Release is checked before the event reaches the detector, and only when onScroll
		// actually moved something during this gesture.
		if (MotionEvent.ACTION_UP == event.getAction())
		{
			// 释放按键，判断滚动值，执行滚动
			if (bIsScrolling)
			{
				onRelease();
			}
		}
		
		// Cleared before every dispatch, so onScroll always sees it false; only during the
		// detector's onDown for ACTION_DOWN is it briefly true.
		bLockScrollX = false;
		return mGestureDetector.onTouchEvent(event);
	}

	@Override
	public boolean onDown(MotionEvent e)
	{
		LogEx.d(TAG, "onDown");
		// Resets the per-gesture state. iLimited is taken from the center's margin at touch-down:
		// 1 when the left menu is open, -1 when the right menu is open, 0 when closed.
		bLockScrollX = true;
		bIsScrolling = false;
		mScroll = 0;
		iLimited = 0;
		
		// 获取左侧边距, 设置限制移动
		RelativeLayout.LayoutParams lp = (LayoutParams) mCenterLayout.getLayoutParams();
		if (lp.leftMargin > 0)
		{
			iLimited = 1;
		}
		else if (lp.leftMargin < 0)
		{
			iLimited = -1;
		}

		return true;
	}

	@Override
	public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY)
	{
		LogEx.d(TAG, "onFling");
		
		return false;
	}

	@Override
	public void onLongPress(MotionEvent e)
	{
		
	}

	@Override
	public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY)
	{
		boolean bRet = false;
		
		Log.d(TAG, "onScroll");
		if (!bLockScrollY)
		{
			if (!bLockScrollX)
			{
				onScroll(distanceX);
				if (mOnScrollListenerCallback != null)
				{
					mOnScrollListenerCallback.doOnScroll(e1, e2, distanceX, distanceY);
				}
			}
			
			// Reports the scroll as consumed only when horizontal travel since touch-down is at
			// least the vertical travel; a Y-locked gesture always returns false.
			bRet = !(Math.abs(e1.getY() - e2.getY()) > Math.abs(e1.getX() - e2.getX()));
		}
		
		// bRet == true: 禁止父节点发生滚动
		// bRet == false: 父节点发生滚动
		return bRet;
	}

	@Override
	public void onShowPress(MotionEvent e)
	{
		LogEx.d(TAG, "onShowPress");
	}

	@Override
	public boolean onSingleTapUp(MotionEvent e)
	{
		LogEx.d(TAG, "onSingleTapUp");
		
		// A left toolbar tap opens the left menu by its full width when the center is at 0 and
		// closes it otherwise; the right toolbar does the mirror. The center panel returns false
		// so the tap is not consumed.
		if (null != mClickedView)
		{
			RelativeLayout.LayoutParams lp = (LayoutParams) mCenterLayout.getLayoutParams();
			if (mClickedView == mLeftToolBar)
			{
				Log.d(TAG, "[onSingleTapUp] ivMore clicked! leftMargin = " + lp.leftMargin);
				if (0 == lp.leftMargin)
				{
					new AsynMove().execute(mLeftLayout.getLayoutParams().width, SPEED);
				}
				else
				{
					new AsynMove().execute(mLeftLayout.getLayoutParams().width, -SPEED);
				}
			}
			else if (mClickedView == mRightToolBar)
			{
				Log.d(TAG, "[onSingleTapUp] ivSettings clicked! leftMargin = " + lp.leftMargin);
				if (0 == lp.leftMargin)
				{
					new AsynMove().execute(mRightLayout.getLayoutParams().width, -SPEED);
				}
				else
				{
					new AsynMove().execute(mRightLayout.getLayoutParams().width, SPEED);
				}
			}
			else if (mClickedView == mCenterLayout)
			{
				Log.d(TAG, "[onSingleTapUp] mainLayout clicked!");
				// Returning false here leaves the tap for the center panel's own handling.
				return false;
			}
		}

		return true;
	}

	/**
	 * 滑动退入实现类
	 */
	public class AsynMove extends AsyncTask<Integer, Integer, Void>
	{
		/**
		 * Pause between steps, giving about 16 steps for 480px at 30px per step and 5ms per step.
		 */
		private static final int SLEEP_TIME = 5;

		@Override
		protected Void doInBackground(Integer... params)
		{
			if (params.length != 2)
			{
				Log.e(TAG, "error, params must have 2!");
			}
			
			// params are the total distance and a signed step; the number of steps is the total
			// divided by the step size, rounded up. A total of 0 yields no steps.
			int times = params[0] / Math.abs(params[1]);
			if ((params[0] % Math.abs(params[1])) != 0)
			{
				times++;
			}
			for (int i = 0; i < times; i++)
			{
				// Each step sends the total, the step and the 1-based step index to
				// onProgressUpdate, which runs on the UI thread and may move the views.
				publishProgress(params[0], params[1], i + 1);  
				try 
				{
					Thread.sleep(SLEEP_TIME);
				} 
				catch (InterruptedException e) 
				{
					e.printStackTrace();
				}
			}
			
			return null;
		}

		@Override
		protected void onProgressUpdate(Integer... values)
		{
			if (values.length != 3)
			{
				Log.e(TAG, "error, values must have 3!");
			}
			
			int leftMargin = 0;
			// Every step moves by the full step size except the last, which moves only what is
			// left. Example: total 100, step 30 gives rem 70, 40 and 10 for steps 1 to 3, each
			// moving 30; step 4 gives rem -20 and moves 30 - 20 = 10, for exactly 100 in all.
			int move = Math.abs(values[1]) * values[2];
			int rem = values[0] - move;
			if (values[1] < 0)
			{
				if (rem > 0)
				{
					leftMargin = values[1];
				}
				else
				{
					leftMargin = -(Math.abs(values[1]) - Math.abs(rem));
				}
			}
			else
			{
				if (rem > 0)
				{
					leftMargin = values[1];
				}
				else
				{
					leftMargin = Math.abs(values[1]) - Math.abs(rem);
				}
			}
			
			rollLayout(leftMargin);
		}

	}
}
