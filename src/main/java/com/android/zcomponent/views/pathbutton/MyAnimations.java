/*
 * Moves the children of one ViewGroup out along an arc and back, using one nineoldandroids
 * ViewPropertyAnimator per child, and reports start and end of each move to a single
 * OnAnimationEndListener. The position code chooses the arc span and the x and y signs. Expanding
 * places each child at its layout position plus a sine and cosine offset of Radius; collapsing
 * sends it back to that layout position. Only the last child's animation ends a cycle: it sets
 * isAnimationEnd and, after a 50 ms delay, tells the listener whether the menu opened or closed.
 */
package com.android.zcomponent.views.pathbutton;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.AnimationUtils;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.Interpolator;
import android.view.animation.OvershootInterpolator;
import android.view.animation.RotateAnimation;
import android.view.animation.ScaleAnimation;
import android.widget.LinearLayout;

import com.android.component.zcomponent.R;
import com.nineoldandroids.animation.Animator;
import com.nineoldandroids.view.ViewPropertyAnimator;

import java.util.ArrayList;
import java.util.List;

public class MyAnimations {
	  private double fullangle = 180;
	  public static byte RIGHTBOTTOM = 0x1;//右下
		public static byte CENTERBOTTOM =0x2;//中下
		public static byte LEFTBOTTOM =0x3;//左下
		public static byte LEFTCENTER = 0x4;//左中
		public static byte LEFTTOP = 0x5;//左上
		public static byte CENTERTOP = 0x6;//中上
		public static byte RIGHTTOP = 0x7;//右上
		public static byte RIGHTCENTER = 0x8;//右中

	/**
	 * Sign multipliers for the offsets: -1 moves left or up, 1 moves right or down.
	 */
	private byte xOri = 1;
	private byte yOri = 1;
	private boolean isOpen = false;
	private int posCode;
	private boolean isAnimationEnd = true;
	/**
	 * Built once in the constructor, one per child in child order. The animate methods index it by
	 * the current child count, so children must not be added to the group after construction.
	 */
	private List<ViewPropertyAnimator> viewAnimators = new ArrayList<ViewPropertyAnimator>();
	private OnAnimationEndListener animationEndListener;
	private ViewGroup clayout;
	private final int amount;
	public final int Radius;

	public boolean isAnimationEnd() {
		return isAnimationEnd;
	}

	/**
	 * amount is fixed here and later used to divide the arc into equal steps.
	 */
	public MyAnimations(ViewGroup comlayout, int poscode,int radius) {
		posCode = poscode;
		clayout = comlayout;
		amount =  clayout.getChildCount();
		Radius = radius;
		for(int i=0; i<amount; i++){//为每一个子view创建属性动画
			View childAt = clayout.getChildAt(i);
			 ViewPropertyAnimator anim = ViewPropertyAnimator.animate(childAt);
			 viewAnimators.add(anim);
		}
		// Corners use a 90 degree quarter arc, while centre edges use a 180 degree half arc that
		// spreads to both sides.
		if (poscode == RIGHTBOTTOM) {
			fullangle = 90.0;
			xOri = -1;
			yOri = -1;
		} else if (poscode == CENTERBOTTOM) {
			fullangle = 180.0;
			xOri = -1;// 向左右展开
			yOri = -1;
		} else if (poscode == LEFTBOTTOM) {
			fullangle = 90.0;
			xOri = 1;
			yOri = -1;
		} else if (poscode == LEFTCENTER) {
			fullangle = 180.0;
			xOri = 1;
			yOri = -1;
		} else if (poscode == LEFTTOP) {
			fullangle = 90.0;
			xOri = 1;
			yOri = 1;
		} else if (poscode == CENTERTOP) {
			fullangle = 180.0;
			xOri = -1;// 向左右展开
			yOri = 1;
		} else if (poscode == RIGHTTOP) {
			fullangle = 90.0;
			xOri = -1;
			yOri = 1;
		} else if (poscode == RIGHTCENTER) {
			fullangle = 180.0;
			xOri = -1;
			yOri = -1;
		} 
	}

	/**
	 * 
	 * @param duretime 动画时间
	 */
	public void startAnimationsIn(int duretime) {
		isOpen = true;
		if(animationEndListener !=null){
			animationEndListener.onStartAnimationExpend();
		}
		int childCount = clayout.getChildCount();
		for (int i = 0; i < childCount; i++) {
			LinearLayout inoutimagebutton = (LinearLayout) clayout
					.getChildAt(i);
			// Splits the arc evenly so the first and last child sit at its ends. For example, 3
			// children at CENTERBOTTOM give 90 degree steps: child 0 moves left by Radius, child 1
			// moves up by Radius and child 2 moves right by Radius. A lone child sits at the start.
			final double offangle = amount > 1 ? fullangle / (amount - 1) : 0;
			double deltaX;//偏移坐标
			double deltaY;
			// Side positions swap sine and cosine so the arc runs vertically. At LEFTCENTER with 3
			// children, child 0 goes up, child 1 goes right and child 2 goes down.
			if(posCode == LEFTCENTER || posCode == RIGHTCENTER){
				deltaX = Math.sin(i * offangle * Math.PI / 180) * Radius;//根据正弦函数算出x坐标
				deltaY = Math.cos(i * offangle * Math.PI / 180) * Radius;
			}else{
				deltaY = Math.sin(i * offangle * Math.PI / 180) * Radius;//根据正弦函数算出y坐标
				deltaX = Math.cos(i * offangle * Math.PI / 180) * Radius;
			}
			ViewPropertyAnimator viewPropertyAnimator = viewAnimators.get(i);
			Interpolator interpolator = new AccelerateInterpolator();//  加速函数因为移动是变速的。
			viewPropertyAnimator.setInterpolator(interpolator);
			viewPropertyAnimator.setDuration(duretime);
			inoutimagebutton.setVisibility(View.VISIBLE);
			// x and y are absolute targets based on the layout position, which the animation does
			// not change, so repeated expands do not accumulate offsets.
			float x = (float) (inoutimagebutton.getLeft()+ xOri*deltaX);
			float y = (float) (inoutimagebutton.getTop()+yOri*deltaY);
			viewPropertyAnimator.x(x).y(y);
			
			// Only the last child reports the end of the cycle, which assumes all children share
			// the same duration and finish together.
			if(i == childCount -1 ){
				viewPropertyAnimator.setListener(new AnimListener(inoutimagebutton,true));
			}else{
				viewPropertyAnimator.setListener(new AnimListener(inoutimagebutton,false));
			}
		}
	}

	/**
	 * 收回
	 * @param duretime
	 */
	public void startAnimationsOut(int duretime) {
		isOpen = false;
		if(animationEndListener !=null){
			animationEndListener.onStartAnimationClose();
		}
		int childCount = clayout.getChildCount();

		for (int i = 0; i < childCount; i++) {
			 LinearLayout inoutimagebutton = (LinearLayout) clayout
					.getChildAt(i);
			 // Hides the label at once so only icons travel back.
			 if(inoutimagebutton.getChildCount()>1) inoutimagebutton.getChildAt(1).setVisibility(View.INVISIBLE);
			 ViewPropertyAnimator viewPropertyAnimator = viewAnimators.get(i);

			 viewPropertyAnimator.setDuration(duretime);
			 // Returning to getLeft and getTop undoes the expand offset.
			 float x = inoutimagebutton.getLeft();
			 float y = inoutimagebutton.getTop();
			 viewPropertyAnimator.x(x).y(y);

			 Interpolator interpolator = new OvershootInterpolator(1.5F);//回冲函数 让其超回去并回冲 效果是悠悠的
			 viewPropertyAnimator.setInterpolator(interpolator);
			 if(i == childCount -1 ){
				viewPropertyAnimator.setListener(new AnimListener(inoutimagebutton,true));
			 }else{
				viewPropertyAnimator.setListener(new AnimListener(inoutimagebutton,false));
			 }
		}
		
	}

	//点击消失动画
	public Animation createItemClickAnimation(Context context) {
		return AnimationUtils.loadAnimation(context, R.anim.sat_item_anim_click);
	}
	
	/**
	 * A clicked item grows to twice its size and others shrink to nothing, both scaling about
	 * their centre while fading out.
	 */
	public Animation createItemDisapperAnimation(long duration, boolean isClicked) {
		AnimationSet animationSet = new AnimationSet(true);
		ScaleAnimation scaleAnimation = new ScaleAnimation(1.0f,
                isClicked ? 2.0f : 0f, 1.0f, isClicked ? 2.0f : 0f,
                ScaleAnimation.RELATIVE_TO_SELF, 0.5f,
                ScaleAnimation.RELATIVE_TO_SELF, 0.5f);
		animationSet.addAnimation(scaleAnimation);
		AlphaAnimation alphaAnnimation = new AlphaAnimation(1.0f, 0.0f);
		animationSet.addAnimation(alphaAnnimation);
		animationSet.setDuration(duration);
		animationSet.setInterpolator(new DecelerateInterpolator());
		animationSet.setFillAfter(false);
		return animationSet;
	}

	/**
	 * 绑定 单个动画结束
	 */
	public void setOnAnimationEndListener(
			OnAnimationEndListener animationEndListener) {
		this.animationEndListener = animationEndListener;
	}

	/**
	 * 动画监听器
	 */
	public interface OnAnimationEndListener {

		void onAnimationExpend();//展示结束

		void onAnimationClose();//隐藏结束
		
		void onStartAnimationExpend();//展示开始

		void onStartAnimationClose();//隐藏开始

	}

	public int getPosCode() {
		return posCode;
	}

    /**
     * onAnimationStart marks the cycle as running for any child; onAnimationEnd finishes it only
     * when isLast is set.
     */
    private class AnimListener implements Animator.AnimatorListener{
    	private View target;
    	private boolean isLast = false;
		public AnimListener(View _target,boolean isLast){
			target = _target;
			this.isLast = isLast;
		}
		@Override
		public void onAnimationCancel(Animator animation) {
		}

		@Override
		public void onAnimationEnd(Animator animation) {
			// isOpen is read when the animation ends, so the direction requested most recently
			// decides whether the child is hidden or its label shown.
			if(!isOpen){
				target.setVisibility(View.INVISIBLE);
			}else{
			if( ((LinearLayout)target).getChildCount()>1) ((LinearLayout)target).getChildAt(1).setVisibility(View.VISIBLE);
			}
			// The listener is notified through the handler after 50 ms rather than directly.
			if(isLast){
				isAnimationEnd = true;
				handler.sendEmptyMessageDelayed(0, 50);//停留50毫秒 让存在时间长点 
			}
			
		}

		@Override
		public void onAnimationRepeat(Animator animation) {
		}

		@Override
		public void onAnimationStart(Animator animation) {
			isAnimationEnd = false;
		}
    	
    }
    
    /**
     * Chooses onAnimationExpend or onAnimationClose from isOpen at the time the message is
     * handled.
     */
    Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
        	if(animationEndListener !=null){
    			if(isOpen){
    				 animationEndListener.onAnimationExpend();
    			}else{
    				animationEndListener.onAnimationClose();
    			}
    		}
            return false;
        }
    });
    
    /**
     * Rotates about the view centre; fillAfter keeps the final angle after the animation ends.
     */
    public static Animation getRotateAnimation(float fromDegrees,
			float toDegrees, int durationMillis) {
		RotateAnimation rotate = new RotateAnimation(fromDegrees, toDegrees,
						Animation.RELATIVE_TO_SELF, 0.5f,
			               Animation.RELATIVE_TO_SELF, 0.5f);
		rotate.setDuration(durationMillis);
		rotate.setFillAfter(true);
		return rotate;
	}



}
