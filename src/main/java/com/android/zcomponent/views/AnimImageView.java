/*
 * Flies a small circular image from one view's window position toward another view, or toward an
 * explicit end point. startAnim adds a full-size transparent layer to the hosting Activity's decor
 * view and places this view on it at the source's coordinates. It then runs a linear horizontal
 * and an accelerating vertical translation together for 800 ms, hides the view and removes the
 * layer. setImage fills the view through Universal Image Loader, scaled to the animation size,
 * with a bundled placeholder on failure. A listener set with setAnimationListener gets start and
 * end callbacks even when the target is gone and nothing animates.
 */
package com.android.zcomponent.views;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.LinearInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.LinearLayout;

import com.android.zcomponent.constant.ComponentR;
import com.android.zcomponent.util.BitmapUtil;
import com.android.zcomponent.util.MyLayoutAdapter;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;

/**
 * 
 * 带有动画显示
 */
public class AnimImageView extends CircleImageView {

	/**
	 * The source gives the start point and the target the default end point; both are read only
	 * when startAnim runs.
	 */
	private View animSourceView, animTargetView;
	
	private ViewGroup anim_mask_layout;//动画层
	/**
	 * Side length of the flying image before scaling by the density ratio; with a ratio of 1.5 it
	 * becomes 30 pixels.
	 */
	public static final int ANIM_IMG_WIDTH = 20;
	private Animation.AnimationListener animationListener;
	/**动画终点坐标，为-1时使用目标view的位置 */
	private int mEndLocationX = -1;
	private int mEndLocationY = -1;
	
	/**
	 * 两个参数分别为动画源位置、动画终点
	 * @param animSourceView
	 * @param animTargetView
	 */
	public AnimImageView(Context context, View animSourceView,View animTargetView){
		super(context);
		this.animSourceView = animSourceView;
		this.animTargetView = animTargetView;
	}
	
	/**
	 * @创建动画层
	 */
	private ViewGroup createAnimLayout() {
		Context _context = this.getContext();
		// The context must be an Activity, because the layer is attached to its window's decor
		// view; any other context fails on this cast.
		ViewGroup rootView = (ViewGroup) ((Activity) _context).getWindow().getDecorView();
		LinearLayout animLayout = new LinearLayout(_context);
		LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
		animLayout.setLayoutParams(lp);
		animLayout.setId(Integer.MAX_VALUE);
		animLayout.setBackgroundResource(android.R.color.transparent);
		rootView.addView(animLayout);
		return animLayout;
	}
	
	/**
	 * 将所要显示的anim_view view添加至ANIM层
	 * @param anim_parent ANIM所在的父容器
	 * @param view 要显示的ANIMView view
	 * @param location ANIMView view的坐标信息
	 * @return
	 */
	private View addViewToAnimLayout(final ViewGroup anim_parent, final View view,int[] location) {
		int x = location[0];
		int y = location[1];
		// Sizes the view as a square of the scaled width and sets its margins to the source's
		// window coordinates, so it starts over the source.
		int _anim_img_width = (int) (ANIM_IMG_WIDTH*MyLayoutAdapter.getInstance().getDensityRatio());
		LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(_anim_img_width,_anim_img_width);
		lp.leftMargin = x;
		lp.topMargin = y;
		view.setLayoutParams(lp);
		return view;
	}
	
	/**
	 * @param mEndLocationX 终点坐标(相对于动画视图parent layout左边缘的X轴的距离)
	 * @param mEndLocationY 终点坐标(相对于动画视图parent layout上边缘的Y轴的距离)
	 */
	public void setAnimEndLocation(int mEndLocationX,int mEndLocationY){
		this.mEndLocationX = mEndLocationX;
		this.mEndLocationY = mEndLocationY;
	}
	
	public void setImage(ImageLoader imageLoader,String strImageUri){
		imageLoader.loadImage(strImageUri,
				new ImageLoadingListener() {
					@Override
					public void onLoadingStarted(String imageUri, View view) {
						
					}
					@Override
					public void onLoadingFailed(String imageUri,
							View view, FailReason failReason) {
						// On failure the placeholder drawable is decoded and scaled to the same
						// square size as a loaded image.
						Bitmap bitmap = BitmapFactory.decodeResource(getResources(),
								ComponentR.drawable.img_empty_logo);
						int _anim_img_width = (int) (ANIM_IMG_WIDTH*MyLayoutAdapter.getInstance().getDensityRatio());
						bitmap = BitmapUtil.scaleBitmap(_anim_img_width,_anim_img_width, bitmap, 1);
						setImageBitmap(bitmap);
					}
					@Override
					public void onLoadingComplete(String imageUri,
							View view, Bitmap loadedImage) {
						// A null bitmap on completion also falls back to the placeholder.
						if (loadedImage == null) {
							loadedImage = BitmapFactory.decodeResource(getResources(), ComponentR.drawable.img_empty_logo);
						}
						int _anim_img_width = (int) (ANIM_IMG_WIDTH*MyLayoutAdapter.getInstance().getDensityRatio());
						loadedImage = BitmapUtil.scaleBitmap(_anim_img_width,_anim_img_width, loadedImage, 1);
						setImageBitmap(loadedImage);
					}

					@Override
					public void onLoadingCancelled(String imageUri,
							View view) {

					}
				});
	}
	
	/**
	 * 开始动画
	 */
	public void startAnim() {
		//如果目标View不显示则不显示动画
		if(this.animTargetView.getVisibility() == View.GONE ){
			//完成时调用，防止父类设置了监听不生效，而导致界面未刷新
			if(null!=animationListener)
				animationListener.onAnimationStart(null);
			// Both callbacks receive null as the animation, so a listener must not dereference it.
			if(null!=animationListener)
				animationListener.onAnimationEnd(null);
		}else{
			int[] start_location = new int[2];// 动画起点坐标（窗口中的X y值）
			this.animSourceView.getLocationInWindow(start_location);

			// 将所要动画显示的view添加至ANIM层
			anim_mask_layout = createAnimLayout();
			anim_mask_layout.addView(this);// 把动画小球添加到动画层
			View view = addViewToAnimLayout(anim_mask_layout, this, start_location);

			int destX,destY;
			// A value of -1 in either coordinate selects the target view's position. Otherwise the
			// explicit point, measured from the layer's left and top edges, is used.
			if(this.mEndLocationX==-1||this.mEndLocationY==-1){
				int[] end_location = new int[2];// 终点坐标
				this.animTargetView.getLocationInWindow(end_location);
				// 计算位移
				int _anim_img_width = (int) (ANIM_IMG_WIDTH*MyLayoutAdapter.getInstance().getDensityRatio());
				// Offsets are relative to the start. For example, start (50, 600), target at (300,
				// 100) with width 40, and image width 30 give destX = 300 - 50 + 30 + 20 = 300 and
				// destY = 100 - 600 = -500.
				destX = end_location[0] - start_location[0] + _anim_img_width + this.animTargetView.getWidth() / 2;
				destY = end_location[1] - start_location[1];
			}else{
				int _anim_img_width = (int) (ANIM_IMG_WIDTH*MyLayoutAdapter.getInstance().getDensityRatio());
				// Same relative offset, but against the explicit point. Start (50, 600), end (200,
				// 80) and image width 30 give destX = -50 + 30 + 200 = 180 and destY = 80 - 600 =
				// -520.
				destX = 0 - start_location[0] + _anim_img_width + mEndLocationX;
				destY = mEndLocationY - start_location[1];
			}
			TranslateAnimation translateAnimationX = new TranslateAnimation(0f, destX, 0f,0f);
			translateAnimationX.setInterpolator(new LinearInterpolator());
			translateAnimationX.setRepeatCount(0);// 动画重复执行的次数
			translateAnimationX.setFillAfter(true);
			TranslateAnimation translateAnimationY = new TranslateAnimation(0f, 0f,0f, destY);
			// Linear X combined with accelerating Y bends the path, so the image falls faster
			// toward the end.
			translateAnimationY.setInterpolator(new AccelerateInterpolator());
			translateAnimationY.setRepeatCount(0);
			translateAnimationX.setFillAfter(true);

			// The false argument keeps each child's own interpolator, and the set's 800 ms
			// duration applies to both children.
			AnimationSet set = new AnimationSet(false);
			set.setFillAfter(false);
			set.addAnimation(translateAnimationY);
			set.addAnimation(translateAnimationX);
			set.setDuration(800);// 动画的执行时间
			view.startAnimation(set);
			// 动画监听事件
			set.setAnimationListener(new Animation.AnimationListener() {
				@Override
				public void onAnimationStart(Animation animation) {
					AnimImageView.this.setVisibility(View.VISIBLE);
					if(null!=animationListener)
						animationListener.onAnimationStart(animation);
				}
				@Override
				public void onAnimationRepeat(Animation animation) {
					if(null!=animationListener)
						animationListener.onAnimationRepeat(animation);
				}
				@Override
				public void onAnimationEnd(Animation animation) {
					// 隐藏动画视图，移除动画层
					AnimImageView.this.setVisibility(View.GONE);
					final ViewGroup animLayout = anim_mask_layout;
					// Removal is posted so it runs after this callback returns, not while the
					// animation is still finishing.
					animLayout.post(new Runnable() {
						@Override
						public void run() {
							((ViewGroup) animLayout.getParent()).removeView(animLayout);
						}
					});
					if(null!=animationListener)
						animationListener.onAnimationEnd(animation);
				}
				
			});
		}
	}
	
	/**
	 * 目标view不显示时不播放动画，但仍回调开始与结束
	 * @param listener
	 */
	public void setAnimationListener(Animation.AnimationListener listener) {
		animationListener = listener;
	}
	
}
