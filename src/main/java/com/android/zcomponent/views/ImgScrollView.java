/*
 * A ScrollView that, once a header of a circular image, its parent and a background is attached,
 * stretches that header while the user drags down and eases it back on release. dispatchTouchEvent
 * starts a drag on ACTION_DOWN if the image is on screen, then on downward ACTION_MOVE scales the
 * image matrix and, through modeDrag, the three views' layout sizes by one shared factor.
 * ACTION_UP or ACTION_CANCEL starts a Handler loop that shrinks the stored drag distance every 20
 * ms, then restores base sizes and the default matrix. initHead must run before touches have any
 * effect.
 */
package com.android.zcomponent.views;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import com.android.zcomponent.util.MyLayoutAdapter;

public class ImgScrollView extends ScrollView {

	/**
	 * Until initHead sets this, touches go straight to the ScrollView.
	 */
	private boolean isHaveHead = false;
	private float imgHeight;
	private float imgWidth;
	private float imgParentWidth;

	private float imgParentHeight;

	private CircleImageView imageView;
	private LinearLayout imageParent;
	private RelativeLayout imageBg;
	/**
	 * Last downward drag distance in pixels; the release loop shrinks it each step.
	 */
	private float scaleY = 0;
	/**
	 * While true, a new ACTION_DOWN starts no drag.
	 */
	private boolean isBacking = false;
	/**
	 * 图片当前使用的变换矩阵
	 */
	private Matrix matrix = new Matrix();

	/**
	 * 记录当前拖动时的图片
	 */
	private Matrix currentMatrix = new Matrix();

	/**
	 * 记录默认图片大小
	 */
	private Matrix defaultMatrix = new Matrix();
	private int mode = 0;
	/**
	 * 拖动
	 */
	private final int MODE_DRAG = 1;
	private static final int BACK_SCALE = 0;
	private float imgBgHeight;

	/** 用于记录开始时候的坐标位置 **/
	private PointF startPoint = new PointF();

	public ImgScrollView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init();
	}

	public ImgScrollView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init();
	}

	public ImgScrollView(Context context) {
		super(context);
		init();

	}

	private void init() {
		// Base sizes are dp values times the density ratio: image 95, parent 100, background
		// height 160.
		imgHeight = (float) (95 * MyLayoutAdapter.getInstance().getDensityRatio());
		imgWidth = (float) (95 * MyLayoutAdapter.getInstance().getDensityRatio());
		imgParentHeight = (float) (100 * MyLayoutAdapter.getInstance().getDensityRatio());
		imgParentWidth = (float) (100 * MyLayoutAdapter.getInstance().getDensityRatio());
		imgBgHeight = (float) (160 * MyLayoutAdapter.getInstance()
				.getDensityRatio());
	}

	public void initHead(CircleImageView imgView, LinearLayout imgParent,
			RelativeLayout imageBg) {
		this.imageView = imgView;
		this.imageParent = imgParent;
		this.imageBg = imageBg;
		// The image matrix is scaled by 1.2 from its top-left, and this result becomes the matrix
		// that the release loop restores at its end.
		matrix.postScale(scale, scale, 0, 0);
		imgView.setImageMatrix(matrix);
		defaultMatrix.set(matrix);
		// Views must carry LinearLayout or RelativeLayout params as cast in backScale, or this
		// throws ClassCastException.
		backScale();

		isHaveHead = true;
	}

	public void setImageViewParams(int w, int h) {
		this.imgHeight = h;
		this.imgWidth = w;
	}

	public void setImageViewParentParams(int w, int h) {
		this.imgParentHeight = h;
		this.imgParentWidth = w;
	}

	public void setImageViewBgHeight(int height) {
		this.imgBgHeight = height;
	}

	private float scale = 1.2f;

	@Override
	public boolean dispatchTouchEvent(MotionEvent event) {
		if (!isHaveHead)
			return super.dispatchTouchEvent(event);
		switch (event.getAction() & MotionEvent.ACTION_MASK) {

		case MotionEvent.ACTION_DOWN:// 手指按下时的事件
			if (isBacking)
				break;
			int[] location = new int[2];
			imageView.getLocationInWindow(location);
			// A drag starts only when the image's top is not above the window's top edge.
			if (location[1] >= 0) {
				mode = MODE_DRAG;
				currentMatrix.set(imageView.getImageMatrix());// 记录ImageView当前的移动位置
				startPoint.set(event.getX(), event.getY());// 开始点
			}
			break;

		case MotionEvent.ACTION_UP:// 手指离开屏幕时发生此事件
		case MotionEvent.ACTION_CANCEL:
			// Falls through so mode is cleared too; without a drag, scaleY is 0 and the loop goes
			// straight to the reset.
			mHandler.sendEmptyMessage(BACK_SCALE);
		case MotionEvent.ACTION_POINTER_UP:
			mode = 0;
			break;

		case MotionEvent.ACTION_MOVE:
			if (mode == MODE_DRAG) {
				float dx = event.getX() - startPoint.x; // 得到x轴的移动距离
				float dy = event.getY() - startPoint.y; // 得到y轴的移动距离
				// Growth is capped at 50%: with imgHeight 200, moves past dy 200 (factor 1.5) are
				// ignored.
				if (imgHeight + dy / 2 > imgHeight * 1.5)
					break;
				matrix.set(currentMatrix);

				// Example: imgHeight 200 and dy 100 give (200 + 50) / 200 = 1.25.
				float sc = (imgHeight + dy / 2) / imgHeight;
				if (dy > 0) {
					scaleY = dy;
					modeDrag(sc);
					// Pivot at top-center makes the image grow downward and evenly sideways.
					matrix.postScale(sc, sc, imgWidth / 2, 0);// 缩放图片
					imageView.setImageMatrix(matrix);// 重绘图片
				}
			}
			break;
		}
		// The event is always passed on, so normal scrolling still happens during a stretch.
		return super.dispatchTouchEvent(event);
	}

	private Handler mHandler = new Handler() {

		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case BACK_SCALE:
				float sc = (scaleY / 2 + imgHeight) / imgHeight;
				if (scaleY > 0) {
					isBacking = true;
					matrix.set(currentMatrix);
					modeDrag(sc);
					matrix.postScale(sc, sc, imgWidth / 2, 0);
					imageView.setImageMatrix(matrix);

					// Example from 100: 49, 23.5, 10.75, 4.375, 1.1875, then -0.40625 ends the
					// loop after six frames.
					scaleY = scaleY / 2 - 1;
					mHandler.sendEmptyMessageDelayed(BACK_SCALE, 20);
				} else {
					scaleY = 0;
					backScale();
					matrix.set(defaultMatrix);// 恢复默认矩阵

					imageView.setImageMatrix(matrix);// 重绘图片
					isBacking = false;
				}
				break;

			}
			super.handleMessage(msg);
		}
	};

	/**
	 * 拖动
	 * 
	 * @param sc
	 */
	private void modeDrag(float sc) {

		LinearLayout.LayoutParams imgParams = (LinearLayout.LayoutParams) imageView
				.getLayoutParams();
		// Int casts truncate, so sizes may lose a fraction of a pixel.
		imgParams.width = (int) (imgWidth * sc);
		imgParams.height = (int) (imgHeight * sc);

		RelativeLayout.LayoutParams imgParentParams = (RelativeLayout.LayoutParams) imageParent
				.getLayoutParams();
		imgParentParams.width = (int) (imgParentWidth * sc);
		imgParentParams.height = (int) (imgParentHeight * sc);
		RelativeLayout.LayoutParams imgBgLp = (RelativeLayout.LayoutParams) imageBg
				.getLayoutParams();
		imgBgLp.height = (int) (imgBgHeight * sc);
		imageBg.setLayoutParams(imgBgLp);
		imageParent.setLayoutParams(imgParentParams);
		imageView.setLayoutParams(imgParams);
	}

	private void backScale() {
		LinearLayout.LayoutParams imgParams = (LinearLayout.LayoutParams) imageView
				.getLayoutParams();
		imgParams.width = (int) imgWidth;
		imgParams.height = (int) imgHeight;

		RelativeLayout.LayoutParams imgParentParams = (RelativeLayout.LayoutParams) imageParent
				.getLayoutParams();
		imgParentParams.width = (int) imgParentWidth;
		imgParentParams.height = (int) imgParentHeight;
		RelativeLayout.LayoutParams imgBgLp = (RelativeLayout.LayoutParams) imageBg
				.getLayoutParams();
		imgBgLp.height = (int) imgBgHeight;
		imageBg.setLayoutParams(imgBgLp);
		imageParent.setLayoutParams(imgParentParams);
		imageView.setLayoutParams(imgParams);
	}
}
