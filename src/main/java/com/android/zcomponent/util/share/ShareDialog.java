/*
 * Shows a sliding drawer of share targets and, for the social platforms, a second swipe-back
 * dialog where the text can be edited and an image picked before sending. A tap on a target
 * records it in mBtnEnum and plays a short rubber-band animation. Only when that animation ends
 * does onAnimationEnd act: SMS, email and copy run at once, while the other targets go through
 * showEditView and onClickShare. onClickShare creates one handle per platform on first use; the
 * handle authorises, calls back here to post the content held in the shared ShareReqParams, and a
 * success callback dismisses both dialogs. setShareParams must be called before any target is
 * tapped, and onNewIntent and onActivityResult pass platform SDK results on to the handles only
 * when called from outside.
 */
package com.android.zcomponent.util.share;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Gallery;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SlidingDrawer;
import android.widget.TextView;
import android.widget.Toast;

import com.android.component.zshare.R;
import com.android.zcomponent.adapter.CommonAdapter;
import com.android.zcomponent.util.CommonUtil;
import com.android.zcomponent.util.CustomDialog;
import com.android.zcomponent.util.LogEx;
import com.android.zcomponent.util.StringUtil;
import com.android.zcomponent.views.swipebacklayout.lib.app.SwipeBackDialog;
import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;
import com.nineoldandroids.animation.Animator;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingProgressListener;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;
import com.sina.weibo.sdk.api.share.IWeiboShareAPI;
import com.sina.weibo.sdk.auth.sso.SsoHandler;
import com.tencent.tauth.Tencent;
import com.tencent.weibo.sdk.android.component.Authorize;

import java.util.List;

/**
 * 分享Dialog
 */
public class ShareDialog extends CustomDialog implements
		SinaWeiboHandle.SinaweiboAuthSuccessListener, Animator.AnimatorListener,
		QweiboHandle.QweiboCallbackListener, QQconnectHandle.AuthSuccessListener,
		QQconnectHandle.SendMsgSuccessListener, WechatHandle.WechatSendMsgListener {
	
	private static final String TAG = "ShareCustomDialog";
	
	private Context mContext;
	
    //Sharedialog相关UI
	
    private RelativeLayout mrlayoutParent;
    /**
     * Share target buttons; a custom layout may leave any of them out, since setClickListener
     * skips null ones.
     */
    private TextView mtvewSina, mtvewTencent, mtvewQzone, mtvewSms, mtvewMail, mtvewCopy, mtvewWechat, mtvewWechatQuan;
    private Button mbtnConfirmCancel;
    private SlidingDrawer mDrawer;
    
    //ShareEditdialog相关UI
    
    private SwipeBackDialog mshareEditDialog;
    /**
     * Views of the edit dialog, looked up in mshareEditDialog rather than in this dialog.
     */
    private TextView mrlayoutBack;
    private EditText meditContent;
    private TextView mBtnShare;
    private Gallery mImageGallery;
    private ImageView mimgvewCurSelected;
    private TextView mtviewTitle;
    private TextView mtvewTextSize;

    /**
     * Target of the last tap, written in startAnimation and read later by onAnimationEnd and
     * onClickShare; it stays null until a target has been tapped.
     */
    private BTN_ENUM mBtnEnum;
    /**
     * Gallery position drawn with the highlight colour; -1 matches no position, so nothing is
     * highlighted before the gallery reports a selection.
     */
    private int iCurSelectedPosition = -1;
    /**
     * Handler bound to the thread that builds the dialog, used to run RestoreEditBackground one
     * second after the over-length warning.
     */
    private Handler mHandler =  new Handler();
    private RestoreEditBackground mRestoreEditBackground = new RestoreEditBackground();
    
	/**
	 * Platform handles are created on first use and kept for later shares and for the SDK results
	 * routed through onNewIntent and onActivityResult.
	 */
	private SinaWeiboHandle mSinaWeiboHandle;
	private QweiboHandle mQweiboHandle;
	private QQconnectHandle mQkongjianHandle;
	/**
	 * One WechatHandle serves both WECHAT and WECHAT_QUAN.
	 */
	private WechatHandle mWechatHandle;
	private ImageGalleryAdapter mImageGalleryAdapter;
	private SmsEmailHandle mSmsEmailHandle;
    
	/**
	 * Content to share, set by setShareParams; every send path and the edit dialog read and write
	 * this same object.
	 */
	private ShareReqParams mShareReqParams;
	
	/**
	 * SMS, EMAIL and COPY are acted on directly in onAnimationEnd; the other five go through
	 * showEditView and onClickShare.
	 */
	private enum BTN_ENUM{
		SINA,TENCENT,QZONE,WECHAT,WECHAT_QUAN,SMS,EMAIL,COPY
	}
	
	/**
	 * Uses the built-in share layout; the drawer, parent layout and cancel button ids must exist
	 * because init uses them without null checks.
	 */
	public ShareDialog(Context context) {
		super(context, R.layout.dialog_share_layout, false, false);
        mContext = context;
       init();
	}
	
	/**
	 * Same required ids as the default layout apply to the caller's layout.
	 */
	public ShareDialog(Context context, int layoutResID) {
		super(context,layoutResID, false);
		mContext = context;
		init();
	}
	private void init(){
	    setCanceledOnTouchOutside(true);
	    mDrawer = (SlidingDrawer) findViewById(R.id.share_dialog_slidingdrawer);
	    mrlayoutParent = (RelativeLayout) findViewById(R.id.share_dialog_parent_layout);
	    // Tapping outside the target panel or pressing cancel only starts the close animation; the
	    // dialog is dismissed from onDrawerClosed once the drawer has finished closing.
	    mrlayoutParent.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				mDrawer.animateClose();
			}
		});
	    mbtnConfirmCancel = (Button) findViewById(R.id.share_dialog_confim_cancel);
	    mbtnConfirmCancel.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				mDrawer.animateClose();
			}
		});
        mtvewSina = (TextView) findViewById(R.id.llayout_share_dialog_sina);
        mtvewTencent = (TextView) findViewById(R.id.llayout_share_dialog_tencent);
        mtvewQzone = (TextView) findViewById(R.id.llayout_share_dialog_qqzone);
        mtvewSms = (TextView) findViewById(R.id.llayout_share_dialog_sms);
        mtvewMail = (TextView) findViewById(R.id.llayout_share_dialog_mail);
        mtvewCopy = (TextView) findViewById(R.id.llayout_share_dialog_copy);
        mtvewWechat = (TextView) findViewById(R.id.llayout_share_dialog_wechat);
        mtvewWechatQuan = (TextView) findViewById(R.id.llayout_share_dialog_wechat_quan);
        
		// 初始化分享编辑窗体
        initShareEditDialog();

        setClickListener();
	}
	
	private void initShareEditDialog(){
		
		// Built once here and reused for every share.
		mshareEditDialog = new SwipeBackDialog(mContext, R.layout.dialog_share_edit_layout, false, R.style.right_left,true);
		
		mrlayoutBack = (TextView) mshareEditDialog.findViewById(R.id.share_dialog_back_parent);
		mtviewTitle = (TextView) mshareEditDialog.findViewById(R.id.share_dialog_tvew_title);
		meditContent = (EditText) mshareEditDialog.findViewById(R.id.share_dialog_edit);
		mBtnShare = (TextView) mshareEditDialog.findViewById(R.id.share_dialog_btn_share);
		mImageGallery = (Gallery) mshareEditDialog.findViewById(R.id.share_dialog_gallery_image);
		mtvewTextSize = (TextView) mshareEditDialog.findViewById(R.id.share_dialog_tvew_text_size);
		
		// Closing the edit dialog discards the typed text: editContent is rebuilt from summary and
		// shareUrl, so the next open starts from the original content; mShareReqParams must
		// already be set.
		mshareEditDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
			
			@Override
			public void onDismiss(DialogInterface dialog) {
				mShareReqParams.setEditContent();
			}
		});
		
		// A selection change repaints every item so getView can move the highlight to the new
		// position.
		mImageGallery.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

			@Override
			public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

				iCurSelectedPosition = position;
				mImageGalleryAdapter.notifyDataSetChanged();
			}

			@Override
			public void onNothingSelected(AdapterView<?> parent) {

			}
		});
		
		meditContent.addTextChangedListener(new TextWatcher() {
			
			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {

			}
			
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,
					int after) {

			}
			
			@Override
			public void afterTextChanged(Editable s) {

				String content = s.toString();
				// Over 140 characters: flash the error background for one second, cut the text to
				// its first 140 characters and move the cursor to the end. setText fires this
				// watcher again with 140 characters, which takes the else branch, so pasting 150
				// characters ends with the counter at 140/140.
				if(content.length() > 140){

					meditContent.setBackgroundResource(R.drawable.common_edit_wrong_bg);
					mHandler.postDelayed(mRestoreEditBackground, 1000);
					meditContent.setText(content.substring(0, 140));
					CommonUtil.setEditViewSelectionEnd(meditContent);
				}else{
					mtvewTextSize.setText(s.toString().length()+"/140");
				}
			}
		});
		
		mrlayoutBack.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				mshareEditDialog.dismiss();
			}
		});
		
		mBtnShare.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// The typed text becomes editContent before sharing, so the handles send what is
				// shown in the editor.
				mShareReqParams.editContent = meditContent.getText().toString();
				onClickShare();
			}
		});
		
		// Dismissing this dialog resets the drawer without animation, so the next showDialog opens
		// it from the closed state.
		this.setOnDismissListener(new DialogInterface.OnDismissListener() {
			
			@Override
			public void onDismiss(DialogInterface dialog) {
				mDrawer.close();
			}
		});
		
		// Every drawer close, animated or not, dismisses the dialog together with the edit dialog.
		mDrawer.setOnDrawerCloseListener(new SlidingDrawer.OnDrawerCloseListener() {
			
			@Override
			public void onDrawerClosed() {
				dismiss();
			}
		});
		
		setOnKeyListener(new DialogInterface.OnKeyListener() {
			
			@Override
			public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
				// Back on key release closes an open drawer with animation and consumes the key;
				// with the drawer closed, the key is left to default handling.
				if (event.getAction() == KeyEvent.ACTION_UP){
					if(keyCode == KeyEvent.KEYCODE_BACK){//拦截返回按钮
						if(mDrawer.isOpened()){
							mDrawer.animateClose();
							return true;
						}
					}
				}
				return false;
			}
		});
		
	}
	
	/**
	 * Opens the drawer on message 1; returning false lets the Handler's own handleMessage run as
	 * well.
	 */
	Handler mHandlerOpen = new Handler(new Handler.Callback() {
		
		@Override
		public boolean handleMessage(Message msg) {
			if(msg.what == 1){
				mDrawer.animateOpen();
			}
			return false;
		}
	});
	
	/**
	 * The drawer opens with animation 200 ms after show, via message 1 to mHandlerOpen; dismissal
	 * later happens through the drawer's close listener.
	 */
	public void showDialog(){
		show();
		mHandlerOpen.sendEmptyMessageDelayed(1, 200);
	}

	/**
	 * Does nothing when the drawer view is not shown; otherwise the animated close ends in dismiss
	 * through onDrawerClosed.
	 */
	public void close() {
		if(mDrawer.isShown()){
			mDrawer.animateClose();
		}
	}
	
	/**
	 * Each present target only starts the animation; the actual action waits for onAnimationEnd.
	 */
	private void setClickListener(){
		if (mtvewSina != null) {
			mtvewSina.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View view) {

					startAnimation(view, BTN_ENUM.SINA);
				}
			});
		}
		if (mtvewTencent != null) {
			mtvewTencent.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View view) {

					startAnimation(view, BTN_ENUM.TENCENT);
				}
			});
		}
		if (mtvewQzone != null) {
			mtvewQzone.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View view) {

					startAnimation(view, BTN_ENUM.QZONE);
				}
			});
		}
		if (mtvewMail != null) {
			mtvewMail.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View view) {

					startAnimation(view, BTN_ENUM.EMAIL);

				}
			});
		}

		if (mtvewSms != null) {
			mtvewSms.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View view) {
					startAnimation(view, BTN_ENUM.SMS);
					
				}
			});
		}
		
		if (mtvewCopy != null) {
			mtvewCopy.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View view) {

					startAnimation(view, BTN_ENUM.COPY);

				}
			});
		}
		
		if (mtvewWechat != null) {
			mtvewWechat.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View view) {

					startAnimation(view, BTN_ENUM.WECHAT);

				}
			});
		}
		
		if (mtvewWechatQuan != null) {
			mtvewWechatQuan.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View view) {
					
					startAnimation(view, BTN_ENUM.WECHAT_QUAN);
					
				}
			});
		}
	}
	
	/**
	 * 启动动画
	 * 
	 * @param view
	 *            执行动画的view
	 * @param btnEnum
	 *            哪个btn
	 */
	private void startAnimation(View view, BTN_ENUM btnEnum) {

		// This dialog is the animator listener, so onAnimationEnd runs the action for btnEnum once
		// the 300 ms effect finishes.
		YoYo.with(Techniques.RubberBand).withListener(this).duration(300)
				.playOn(view);
		mBtnEnum = btnEnum;
	}
	
	/** 分享 */
	private void onClickShare() {
		
		// When CommonUtil.isLeastSingleClick() returns false the request is ignored and nothing is
		// authorised or sent.
		if(!CommonUtil.isLeastSingleClick()){
			return ;
		}
		
		switch (mBtnEnum) {

		// Sina sharing has two steps: authorise here, then onSinaweiboAuthSuccess sends the
		// message with its picture.
		case SINA:
			if(mSinaWeiboHandle == null){
				mSinaWeiboHandle = new SinaWeiboHandle(mContext);
				mSinaWeiboHandle.setSinaweiboAuthSuccessListener(this);
			}
			mSinaWeiboHandle.authorize(true);
		    break;
		    
		// Tencent Weibo uses web authorisation; the send happens in onQweiboAuthComplete, reached
		// from the handle's callback or from onActivityResult.
		case TENCENT:
			if(mQweiboHandle == null){
				mQweiboHandle = new QweiboHandle(mContext);
				mQweiboHandle.setQweiboAuthSuccessListener(this);
			}
			 Toast.makeText(mContext, "分享操作正在后台进行..", Toast.LENGTH_SHORT).show();
			mQweiboHandle.webAuthorize();
		    break;
		    
		// QQ/Qzone authorises first; onQQAuthSuccess shares, and onQQSendMsgComplete closes the
		// dialogs when the code is 1.
		case QZONE:
			
			if(mQkongjianHandle == null){
				mQkongjianHandle = new QQconnectHandle(mContext);
				mQkongjianHandle.setAuthSuccessListener(this);
				mQkongjianHandle.setSendMsgSuccessListener(this);
			}
			Toast.makeText(mContext, "分享操作正在后台进行..", Toast.LENGTH_SHORT).show();
			mQkongjianHandle.authorize();
			
		    break;
		 
		// WeChat sends without an authorisation step; the last argument is false here and true for
		// WECHAT_QUAN, the only difference between the two cases.
		case WECHAT:
			if(mWechatHandle == null){
				mWechatHandle = new WechatHandle(mContext);
				mWechatHandle.setOnWechatSendMsgListener(this);
			}
			mWechatHandle.sendWebpage(mShareReqParams.shareUrl, mShareReqParams.title, mShareReqParams.editContent, mShareReqParams.bitmap, false);
			break;
			
		case WECHAT_QUAN:
			if(mWechatHandle == null){
				mWechatHandle = new WechatHandle(mContext);
				mWechatHandle.setOnWechatSendMsgListener(this);
			}
			mWechatHandle.sendWebpage(mShareReqParams.shareUrl, mShareReqParams.title, mShareReqParams.editContent, mShareReqParams.bitmap, true);
			break;
			 
			// SMS, EMAIL and COPY have no case here; onAnimationEnd handles them.
			default:
				break;
		}
	}
	
	/**
	 * This getter and the two below return null until the matching handle has been created by a
	 * first share.
	 */
	public Tencent getTencentClass(){
		return mQkongjianHandle != null ? mQkongjianHandle.getTencentClass():null;
	}

	public IWeiboShareAPI getSinaIWeiAPIClass(){
		return mSinaWeiboHandle != null ? mSinaWeiboHandle.getWeiboApi():null;
	}
	
	public SsoHandler getSsoHandler(){
		return mSinaWeiboHandle != null ? mSinaWeiboHandle.getSsoHandler():null;
	}
	
	public SinaWeiboHandle getSinaWeiboHandle(){
		return mSinaWeiboHandle;
	}
	
	public WechatHandle getWechatHandle(){
		return mWechatHandle;
	}
	
	/**
	 * onClickShare creates a Sina handle only when this field is null, and only then registers
	 * this dialog as its auth listener.
	 */
	public void setSinaWeiboHandle(SinaWeiboHandle sinaWeiboHandle){
		mSinaWeiboHandle = sinaWeiboHandle;
	}
	
	/**
	 * Dismissing this dialog also closes the edit dialog.
	 */
	@Override
	public void dismiss() {
		super.dismiss();
		if(mshareEditDialog != null){
			mshareEditDialog.dismiss();
		}
	}
	
	/**
	 * Only editable params prepare the edit dialog: editContent is rebuilt, the gallery is filled
	 * and the middle image selected, so 5 URLs select index 2 and 4 URLs also select index 2.
	 */
	public void setShareParams(ShareReqParams params){
		
		mShareReqParams = params;
		if (params.isEditable) {
			
			mShareReqParams.setEditContent();
			mImageGalleryAdapter = new ImageGalleryAdapter(mContext,params.imageUrls);
			mImageGallery.setAdapter(mImageGalleryAdapter);
			if(params.imageUrls != null){
				mImageGallery.setSelection(params.imageUrls.size()/2);
			}
			// The counter uses toString, which returns the rebuilt editContent; a 20-character
			// summary plus a 30-character shareUrl shows 50/140.
			mtvewTextSize.setText(params.toString().length() + "/140");
		}
	}
	
	/**
	 * Creates the CookieSyncManager singleton before use, then removes every cookie from the app's
	 * WebView cookie store.
	 */
	public void clearCookies() {
		CookieSyncManager.createInstance(mContext);
		CookieSyncManager.getInstance().startSync();
		CookieManager.getInstance().removeAllCookie();
	}
	
	/**
	 * Editable params open the edit dialog with the target's title and the current text; otherwise
	 * the share starts immediately with the params as they are.
	 */
	private void showEditView(String strTitle){
		
		if (mShareReqParams.isEditable) {
			
			mtviewTitle.setText(strTitle);
			meditContent.setText(mShareReqParams.toString());
			CommonUtil.setEditViewSelectionEnd(meditContent);
			mshareEditDialog.show();
			
		}else{
			onClickShare();
		}
		
	}

	/**
	 * Authorisation succeeded: the stored params are sent with their picture through the same
	 * handle.
	 */
	@Override
	public void onSinaweiboAuthSuccess() {
		LogEx.d(TAG, "onSinaweiboAuthSuccess");
		if(mSinaWeiboHandle != null){
			mSinaWeiboHandle.sendMsgWithPic(mShareReqParams);
		}
	}

	/**
	 * 腾讯微博授权成功，开始发送微博内容
	 * */
	@Override
	public void onQweiboAuthComplete(boolean isAuthSuccess) {
		LogEx.d(TAG, "onQweiboAuthBack");
		// Also reached from onActivityResult on a web authorisation result; does nothing while no
		// params are set.
		if(isAuthSuccess && mShareReqParams != null){
			mQweiboHandle.sendMsgWithLocalPic(mShareReqParams);
		}

	}
	
	@Override
	public void onQQAuthSuccess(String response) {
		
		if(mShareReqParams != null){
			mQkongjianHandle.shareQQ(mShareReqParams);
		}
	}

	/**
	 * Only msgCode 1 counts as success and closes both dialogs; any other code leaves them open.
	 */
	@Override
	public void onQQSendMsgComplete(int msgCode, String response) {
		
		if(msgCode == 1){
			if(mshareEditDialog != null){
				mshareEditDialog.dismiss();
			}
			this.dismiss();
		}
	}
	
    @Override
	public void onSinaSendMsgComplete(int msgCode, String response) {
    	// Dialogs stay open on any code other than MSG_CODE_SEND_SUCCESS.
    	if(msgCode == SinaWeiboHandle.MSG_CODE_SEND_SUCCESS){
    		if(mshareEditDialog != null){
    			mshareEditDialog.dismiss();
    		}
    		this.dismiss();
    	}
	}

	@Override
	public void onQweiboSendMsgComplete(int msgCode, String response) {
		if(msgCode == QweiboHandle.MSG_CODE_SEND_MSG){
			if(mshareEditDialog != null){
				mshareEditDialog.dismiss();
			}
			this.dismiss();
		}
	}
	
	/**
	 * WeChat reports completion without a code, so every callback closes both dialogs.
	 */
	@Override
	public void onWechatSendMsgComplete() {
		if(mshareEditDialog != null){
			mshareEditDialog.dismiss();
		}
		this.dismiss();
	}

	@Override
	public void onAnimationCancel(Animator animation) {
		
		
	}

	@Override
	public void onAnimationEnd(Animator animation) {
		
		// Runs the action for the last tapped target; the five social targets go through
		// showEditView, while SMS, EMAIL and COPY create the shared SmsEmailHandle on demand and
		// act at once.
		switch (mBtnEnum) {
        case SINA:
        	showEditView("新浪微博");
		    break;
		    
		case TENCENT:
			 showEditView("腾讯微博");
		    break;
		    
		case QZONE:
			 showEditView("QQ/空间");
		    break;
		
		case WECHAT:
			 showEditView("微信");
		    break;

		case WECHAT_QUAN:
			 showEditView("朋友圈");
		    break;
		    
		case SMS:
			if(mSmsEmailHandle == null){
				mSmsEmailHandle = new SmsEmailHandle(mContext);
			}
			mSmsEmailHandle.sendSms(mShareReqParams);
			 break;
		case EMAIL:
			if(mSmsEmailHandle == null){
				mSmsEmailHandle = new SmsEmailHandle(mContext);
			}
			mSmsEmailHandle.sendEmail(mShareReqParams);
			 break;
		case COPY:
			if(mSmsEmailHandle == null){
				mSmsEmailHandle = new SmsEmailHandle(mContext);
			}
			mSmsEmailHandle.copy(mShareReqParams);
			// The toast is shown whenever copy returns without throwing.
			Toast.makeText(mContext, "复制成功", Toast.LENGTH_SHORT).show();
			 break;
			 
			default:
				break;
		}
	    }

	@Override
	public void onAnimationRepeat(Animator animation) {
		
	}

	@Override
	public void onAnimationStart(Animator animation) {
		
	}


	@Override
	public void onQQUserInfo(AccountInfo info) {
		
	}
	
	/**
	 * Gallery adapter over the image URLs; getView highlights the item at the enclosing dialog's
	 * iCurSelectedPosition.
	 */
	public class ImageGalleryAdapter extends CommonAdapter {
		
		private LayoutInflater layoutInflater = null;
		private List<String> 	mImageUrl	  = null;

		public ImageGalleryAdapter(Context context , List<String> imgeUrl) {
			super(context,imgeUrl);
			this.layoutInflater = LayoutInflater.from(context);
			mImageUrl	  = imgeUrl;
		}

		@Override
		public int getCount() {
			// A null list gives an empty gallery.
			return mImageUrl !=null ? mImageUrl.size() : 0;
		}

		@Override
		public Object getItem(int position) {
			// Item and id are both the position index, not the URL.
			return position;
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {

			// Reuses convertView when given and only inflates the item layout when it is null.
			if (convertView == null) {
				convertView = layoutInflater.inflate(R.layout.item_gallery_share_image, null);
			}
			
			final ImageView image = (ImageView) findViewById(convertView,R.id.share_image);
			ImageView imageBackground = (ImageView) findViewById(convertView,R.id.share_image_imgvew_background);
			
			// Empty URL: gray background and hidden image; otherwise the background colour shows
			// whether this item is the selected one.
			if(StringUtil.isEmptyString(mImageUrl.get(position))){
				
				imageBackground.setBackgroundColor(mContext.getResources().getColor(R.color.gray_white));
				image.setVisibility(View.INVISIBLE);
			}else{
				
				if(iCurSelectedPosition == position ){
					
					imageBackground.setBackgroundColor(mContext.getResources().getColor(R.color.bg_color));
				}else{
					
					imageBackground.setBackgroundColor(mContext.getResources().getColor(R.color.gray_white));
				}
			}
			
			// Loading starts for every item, including empty URLs; a load failure hides the image.
			mImageLoader.displayImage(
					mImageUrl.get(position),
					image, 
					options,
					new SimpleImageLoadingListener() {

						@Override
						public void onLoadingStarted(String imageUri, View view) {

						}

						@Override
						public void onLoadingFailed(String imageUri, View view, FailReason failReason) {

							image.setVisibility(View.INVISIBLE);
							
						}

						@Override
						public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {

						}
					},

					 new ImageLoadingProgressListener() {
						
						@Override
						public void onProgressUpdate(String imageUri, View view, int current, int total) {
							
						}
					}
					);
			return convertView;
		}
		
	}
    
    /**
     * Puts back the normal edit background and removes any other pending runs of itself, so
     * several warnings within one second restore only once.
     */
    private class RestoreEditBackground implements Runnable {
        public void run() {
        	meditContent.setBackgroundResource(R.drawable.common_edit_bg);
        	mHandler.removeCallbacks(mRestoreEditBackground);
        }
    }
    
    /**
     * Passes a new intent to whichever of the Sina and WeChat handles exist; any exception is
     * printed and otherwise ignored.
     */
    public void onNewIntent(Intent intent) {
		try {
			if (getSinaWeiboHandle() != null) {
				getSinaWeiboHandle().handleWeiboResponse(intent);
			}
			if (getWechatHandle() != null) {
				getWechatHandle().handleIntent(intent);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

	}
    
    /**
     * A Tencent Weibo web-authorisation result sends the post directly; any other result goes to
     * the Sina SSO handler and the Tencent object when they exist, with exceptions printed and
     * swallowed.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
		if (resultCode == Authorize.WEB_AUTH_SUCCESS) {
			onQweiboAuthComplete(true);
		} else {
			try {
				if (getSsoHandler() != null) {
					getSsoHandler().authorizeCallBack(requestCode, resultCode,
							data);
				}
				Tencent tencent = getTencentClass();
				if (tencent != null) {
					tencent.onActivityResult(requestCode, resultCode, data);
				}
			} catch (Exception e) {
				e.printStackTrace();
			}

		}

	}
}
