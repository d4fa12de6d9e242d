/*
 * Builds a floating menu of child buttons around a central toggle, positioned at one of eight edge
 * or corner spots of the parent, and opens or closes them through MyAnimations. The views are
 * created in code only when init is called; the constructors do nothing beyond storing the
 * context. init must run once before any other public method, since collapse, expand and the
 * listener setters rely on the views and the MyAnimations instance it creates. State is shared in
 * two directions: clicks here start MyAnimations, and its end callbacks update areButtonsShowing
 * and fire any child-button click that was deferred.
 */
package com.android.zcomponent.views.pathbutton;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.android.component.zcomponent.R;
import com.android.zcomponent.util.CommonUtil;

import java.util.List;

@SuppressLint("ViewConstructor")
public class ComposerLayout  extends RelativeLayout{


	/**
	 * Position codes passed to init as pCode; MyAnimations declares the same eight values and
	 * compares against its own copies, so the two sets must stay equal.
	 */
	public static byte RIGHTBOTTOM = 0x1;//右下
	public static byte CENTERBOTTOM =0x2;//中下
	public static byte LEFTBOTTOM =0x3;//左下
	public static byte LEFTCENTER = 0x4;//左中
	public static byte LEFTTOP = 0x5;//左上
	public static byte CENTERTOP = 0x6;//中上
	public static byte RIGHTTOP = 0x7;//右上
	public static byte RIGHTCENTER = 0x8;//右中
	
	
	 private boolean hasInit = false;//是否已经初始化
	private Context mycontext;
	private LinearLayout[] llayouts;
	private RelativeLayout rlButton;//中心按钮
	private ImageView cross;//显示的图标
	private int crossIdNormal;//显示的图标默认状态
	private int crossIdClick;//显示的图标点击后状态
	 private boolean areButtonsShowing = false;//是否已经展开
	private  MyAnimations myani;
	private OnSwitchExpandStateListener expandStateListener;
	private OnClickListener clickListener;
	private View clickView;

	private boolean isCrossAnimation = true;//是否开启按钮转动
	private int duretime = 300;//动画时长
	private int crossRotateDegree = 45;//按钮 旋转角度
	
	/**
	 * Used only for the delayed auto-open in init; hasInit becomes true only after that first
	 * expand starts, so the centre button ignores clicks during the 1.4 second wait.
	 */
	Handler handler = new Handler(new Handler.Callback() {
		
		@Override
		public boolean handleMessage(Message msg) {
			expand();
			hasInit = true;
			return false;
		}
	});

	public ComposerLayout(Context context) {
		super(context);
		mycontext =  context;
	}

	public ComposerLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
		mycontext =  context;
	}

	public ComposerLayout(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		mycontext =  context;
	}


	/**
	 * imgResId must be non-empty, because its first icon sizes the whole layout, and title needs
	 * at least as many entries as imgResId. The view must already have LayoutParams, for example
	 * from XML, because getComposerLayoutParams edits them in place. A second call after init has
	 * completed does nothing.
	 */
	public void init(List<Integer> imgResId,
			List<String> title, int crossIconNormal, int crossIconClick,
			byte pCode, int radius,int duration,boolean isOpen) {
		if (!isInit()) {
			crossIdClick = crossIconClick;
			this.crossIdNormal = crossIconNormal;
			duretime = duration;

			/**
			 * 初始化操作
			 */
			int[] align = getAlign(pCode);
			int align1 = align[0];
			int align2 = align[1];

			// Grows this view's own width or height when it is too small to hold the fully
			// expanded buttons.
			RelativeLayout.LayoutParams thislps = getComposerLayoutParams(imgResId.get(0), pCode, radius);
			this.setLayoutParams(thislps);
			
			
			
			//子按钮部分
			RelativeLayout rlayoutChildren = new RelativeLayout(mycontext);
			// The array index doubles as each child's view id, and setButtonsOnClickListener later
			// walks this array to attach listeners.
			llayouts = new LinearLayout[imgResId.size()];
			LinearLayout.LayoutParams llps = new LinearLayout.LayoutParams(
					LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
			RelativeLayout.LayoutParams rlps = new RelativeLayout.LayoutParams(
					LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
			ImageView img;
			TextView name;
			// Each child is a vertical LinearLayout holding an icon at index 0 and a label at
			// index 1; MyAnimations depends on that order to show and hide the label. The label
			// starts INVISIBLE and appears only after an expand finishes.
			for (int i = 0; i < imgResId.size(); i++) {//初始化子按钮
				img = new ImageView(mycontext);
				img.setImageResource(imgResId.get(i));
				name = new TextView(mycontext);
				name.setText(title.get(i));
				name.setTextColor(Color.WHITE);
			
				name.setTextSize(TypedValue.COMPLEX_UNIT_PX,
						(int) getResources().getDimension(R.dimen.composerlayout_tab_txt));
				name.setGravity(Gravity.CENTER);
				name.setShadowLayer(1, 1, 1, Color.BLACK);
				
				name.setVisibility(View.INVISIBLE);
				img.setLayoutParams(llps);
				name.setLayoutParams(llps);
				llayouts[i] = new LinearLayout(mycontext);
				llayouts[i].setOrientation(LinearLayout.VERTICAL);
				llayouts[i].setGravity(Gravity.CENTER);
				llayouts[i].setId(i);
				llayouts[i].setTag(title.get(i));
				llayouts[i].addView(img);
				llayouts[i].addView(name);
				llayouts[i].setClickable(true);

				rlps.alignWithParent = true;
				// Every child is stacked at the same anchor corner or edge as the centre button,
				// which is the spot they animate out from and back to.
				rlps.addRule(align1, RelativeLayout.TRUE);
				rlps.addRule(align2, RelativeLayout.TRUE);
				llayouts[i].setLayoutParams(rlps);
				llayouts[i].setVisibility(View.VISIBLE);
				llayouts[i].setLeft(llayouts[i].getLeft()+30);//左边界右移30像素
				rlayoutChildren.addView(llayouts[i]);
			}
			RelativeLayout.LayoutParams childrenLps = new RelativeLayout.LayoutParams(
					LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
			childrenLps.alignWithParent = true;
			childrenLps.addRule(align1, RelativeLayout.TRUE);
			childrenLps.addRule(align2, RelativeLayout.TRUE);
			rlayoutChildren.setLayoutParams(childrenLps);//设置子按钮位置

			
			//中心按钮
			rlButton = new RelativeLayout(mycontext);
			RelativeLayout.LayoutParams buttonlps = getCenterButtonLayoutParams(
					align1, align2);
			rlButton.setLayoutParams(buttonlps);
			
			
			//图标
			cross = new ImageView(mycontext);//新建图标
			cross.setImageResource(crossIconNormal);
			RelativeLayout.LayoutParams crosslps = getCrossImgvewLayoutParams();
			cross.setLayoutParams(crosslps);
			rlButton.addView(cross);
			
			//添加动画
			myani = new MyAnimations(rlayoutChildren, pCode,radius);
			
			// Must come after myani is created, because it registers the animation-end listener on
			// it.
			setViewClickListener();//绑定点击监听
			
			// 添加子按钮和中心按钮
			addView(rlayoutChildren);
			addView(rlButton);
			// When isOpen is false, hasInit is set immediately and the menu starts closed.
			if(isOpen){
				handler.sendEmptyMessageDelayed(0, 1400);//停留1.4秒后展开
			}else{
				hasInit= true;
			}
		}
	}

	private void setViewClickListener() {

		// A toggle only happens when the CommonUtil gate with 350 passes, init has finished and no
		// animation is running. Because areButtonsShowing changes only when an animation ends, a
		// click during an animation would otherwise read the stale state.
		rlButton.setOnClickListener(new OnClickListener() {//中心按钮点击监听

					@Override
					public void onClick(View v) {
						if(CommonUtil.isLeastSingleClick(350)){
							if (isInit()) {
								if (myani.isAnimationEnd()) {
									if (areButtonsShowing) {
										collapse();
									} else {
										expand();
									}
								}
							}
							
						}
					
					}
				});
		// The only place areButtonsShowing is updated, so isShow reports the state after the last
		// completed animation, not during one.
		myani.setOnAnimationEndListener(new MyAnimations.OnAnimationEndListener() {//侦听 子按钮动画隐藏和展示状态

			@Override
			public void onAnimationExpend() {
				if (expandStateListener != null) {
					expandStateListener.onExpanded();
				}
				areButtonsShowing = true;
			}

			@Override
			public void onAnimationClose() {
				if (expandStateListener != null) {
					expandStateListener.onClosed();
				}
				// Delivers a child click stored by setButtonsOnClickListener only after the
				// collapse has finished, then clears it so it fires once.
				if (clickListener != null) {
					clickListener.onClick(clickView);
					clickListener = null;
					clickView = null;
				}
				areButtonsShowing = false;
			}

			@Override
			public void onStartAnimationExpend() {
				if (expandStateListener != null) {
					expandStateListener.onStartExpand();
				}
			}

			@Override
			public void onStartAnimationClose() {
				if (expandStateListener != null) {
					expandStateListener.onStartClose();
				}
			}
		});

	}

	private LayoutParams getCrossImgvewLayoutParams() {
		RelativeLayout.LayoutParams crosslps = new RelativeLayout.LayoutParams(
				LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		crosslps.alignWithParent = true;
		crosslps.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);
		return crosslps;
	}

	private LayoutParams getCenterButtonLayoutParams(int align1, int align2) {
		RelativeLayout.LayoutParams buttonlps = new RelativeLayout.LayoutParams(
				LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		buttonlps.alignWithParent = true;
		buttonlps.addRule(align1, RelativeLayout.TRUE);
		buttonlps.addRule(align2, RelativeLayout.TRUE);
		return buttonlps;
	}

	/**
	 * Explicit pixel sizes are only ever enlarged; MATCH_PARENT and WRAP_CONTENT are left alone.
	 * The needed size is icon size plus 1.1 times radius, doubled on the axis where the buttons
	 * spread to both sides.
	 */
	private LayoutParams getComposerLayoutParams(int imgResId, byte pCode,int radius) {
		RelativeLayout.LayoutParams thislps = (LayoutParams) this.getLayoutParams();

		Bitmap mBottom = BitmapFactory.decodeResource(mycontext.getResources(),imgResId);//主要图标的LayoutParams宽高
		// For example, an icon 100 px wide with radius 200 needs 320 px at a corner, and
		// (220+100)*2 = 640 px for CENTERBOTTOM or CENTERTOP.
		if (pCode == CENTERBOTTOM || pCode == CENTERTOP) {//中间上下 
			if (thislps.width != LayoutParams.MATCH_PARENT
					&& thislps.width != LayoutParams.WRAP_CONTENT
					&& thislps.width<(mBottom.getWidth()+radius+radius*0.1)*2) {
				thislps.width = (int) ((radius*1.1+mBottom.getWidth())*2);
			}
		}else{
			if (thislps.width != LayoutParams.MATCH_PARENT
					&& thislps.width != LayoutParams.WRAP_CONTENT
					&& thislps.width<mBottom.getWidth()+radius+radius*0.1) {
				thislps.width = (int) (radius*1.1+mBottom.getWidth());
			}
		}
		
		if(pCode == LEFTCENTER || pCode == RIGHTCENTER){//左右中间
			if (thislps.height != LayoutParams.MATCH_PARENT
					&& thislps.height != LayoutParams.WRAP_CONTENT
					&& thislps.height<(mBottom.getHeight()+radius+radius*0.1)*2) {
				thislps.height = (int) ((radius*1.1+mBottom.getHeight())*2);
			}
		}else{
			if (thislps.height != LayoutParams.MATCH_PARENT
					&& thislps.height != LayoutParams.WRAP_CONTENT
					&& thislps.height<mBottom.getHeight()+radius+radius*0.1) {
				thislps.height = (int) (radius*1.1+mBottom.getHeight());
			}
		}
		return thislps;
	}

	/**
	 * Maps a position code to two RelativeLayout rules. An unknown code falls back to bottom plus
	 * horizontal centre, the same spot as CENTERBOTTOM.
	 */
	private int[] getAlign(byte pCode) {
		int align1 = RelativeLayout.ALIGN_PARENT_BOTTOM;//按钮所在 方位 
		int align2 = RelativeLayout.CENTER_HORIZONTAL;
		if (pCode == RIGHTBOTTOM) {
			align1 = RelativeLayout.ALIGN_PARENT_RIGHT;
			align2 = RelativeLayout.ALIGN_PARENT_BOTTOM;
		} else if (pCode == CENTERBOTTOM) {
			align1 = RelativeLayout.CENTER_HORIZONTAL;
			align2 = RelativeLayout.ALIGN_PARENT_BOTTOM;
		} else if (pCode == LEFTBOTTOM) {
			align1 = RelativeLayout.ALIGN_PARENT_LEFT;
			align2 = RelativeLayout.ALIGN_PARENT_BOTTOM;
		} else if (pCode == LEFTCENTER) {
			align1 = RelativeLayout.ALIGN_PARENT_LEFT;
			align2 = RelativeLayout.CENTER_VERTICAL;
		} else if (pCode == LEFTTOP) {
			align1 = RelativeLayout.ALIGN_PARENT_LEFT;
			align2 = RelativeLayout.ALIGN_PARENT_TOP;
		} else if (pCode == CENTERTOP) {
			align1 = RelativeLayout.CENTER_HORIZONTAL;
			align2 = RelativeLayout.ALIGN_PARENT_TOP;
		} else if (pCode == RIGHTTOP) {
			align1 = RelativeLayout.ALIGN_PARENT_RIGHT;
			align2 = RelativeLayout.ALIGN_PARENT_TOP;
		} else if (pCode == RIGHTCENTER) {
			align1 = RelativeLayout.ALIGN_PARENT_RIGHT;
			align2 = RelativeLayout.CENTER_VERTICAL;
		} 
		return new int[] { align1, align2 };
	}

	/**
	 * 隐藏
	 */
	public void collapse() {
		// Always restores the normal icon; with cross animation on, the icon rotates from
		// crossRotateDegree back to 0.
		myani.startAnimationsOut(duretime);
		cross.setImageResource(crossIdNormal);
		if ( isCrossAnimation) {
			cross.startAnimation(MyAnimations.getRotateAnimation(
					crossRotateDegree, 0, duretime));
		}
	}

	/**
	 * 展示
	 */
	public void expand() {
		// Rotates 0 to crossRotateDegree; MyAnimations.getRotateAnimation sets fillAfter, so the
		// icon stays turned while the menu is open.
		myani.startAnimationsIn(duretime);
		// 0 means no separate open-state icon, so the current image is kept.
		if (crossIdClick != 0) {
			cross.setImageResource(crossIdClick);
		}
		if (isCrossAnimation) {
			cross.startAnimation(MyAnimations.getRotateAnimation(0,
					crossRotateDegree, duretime));
		}
	}
	
	//是否开启中心按钮动画
	public void setCrossAnimation(boolean isAnimation) {
		isCrossAnimation = isAnimation;
	}
	
	//是否已经初始化
	public boolean isInit() {
		return hasInit;
	}
	
	//是否已经展开
	public boolean isShow() {
		return areButtonsShowing;
	}
	
	/**
	 * 为子按钮绑定监听
	 */
	public void setButtonsOnClickListener(final OnClickListener l) {
		if (llayouts != null) {
			for (int i = 0; i < llayouts.length; i++) {
				if (llayouts[i] != null) {
					// Collapses the menu first and stores the view and listener; l runs later from
					// onAnimationClose, after all buttons have returned. If called before init,
					// llayouts is null and nothing is bound.
					llayouts[i].setOnClickListener(new OnClickListener() {
						@Override
						public void onClick(View v) {
							collapse();
							clickView = v;
							clickListener = l;
						}
					});
				}
			}
		}
	}
	
	//绑定侦听 子按钮动画隐藏和展示状态
	public void setOnSwitchExpandStateListener(
			OnSwitchExpandStateListener expandStateListener) {
		this.expandStateListener = expandStateListener;
	}

	//侦听 子按钮动画隐藏和展示状态
	public interface OnSwitchExpandStateListener {

		void onExpanded();

		void onClosed();

		void onStartExpand();

		void onStartClose();
	}

}
