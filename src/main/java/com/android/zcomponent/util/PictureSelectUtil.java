/*
 * Shows a full-screen popup with a sliding drawer where the user can take a photo, pick one from
 * the gallery, record a video or view the current picture enlarged, and turns the returned
 * activity results into a file path. The constructor builds the popup and wires every listener
 * once. selectPicture opens the popup, and closing the drawer dismisses it unless the zoom button
 * asked to keep it open. Camera and gallery results both end up in the shared temp file mFileTemp,
 * which is handed to the crop activity. The crop result is decoded into the head ImageView given
 * to showHeadPicture, so the host activity must forward onActivityResult to getPicture or getVideo
 * using the REQ_CODE constants.
 */
package com.android.zcomponent.util;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup.LayoutParams;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.PopupWindow.OnDismissListener;
import android.widget.RelativeLayout;
import android.widget.SlidingDrawer;
import android.widget.SlidingDrawer.OnDrawerCloseListener;
import android.widget.SlidingDrawer.OnDrawerOpenListener;
import android.widget.TextView;

import com.android.component.zcomponent.R;
import com.android.zcomponent.activity.RecordActivity;
import com.android.zcomponent.constant.ComponentR;
import com.android.zcomponent.views.ClipLoadingView;
import com.android.zcomponent.views.cropimage.CropImage;
import com.android.zcomponent.views.cropimage.InternalStorageContentProvider;
import com.android.zcomponent.views.photoview.PhotoView;
import com.android.zcomponent.views.photoview.PhotoViewAttacher.OnViewTapListener;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;
import com.nostra13.universalimageloader.core.listener.ImageLoadingProgressListener;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * @包名称: com.android.zcomponent.util
 * @文件名: PictureSelectUtil.java
 * @功 能: 选择照片(相机拍 或 图片库选择 相片)的弹出对话框
 */
public class PictureSelectUtil {

	private final String TAG = PictureSelectUtil.class.getSimpleName();
	public static final String PIC_PATH = "/sdcard/camera.png";  //保存头像 从相机或相册选择的图片，作为头像上传
	public static final int REQ_CODE_RECORD = 0;  //录制视频 请求码
	public static final int REQ_CODE_CAMERA = 1;  //拍摄相机 请求码
	public static final int REQ_CODE_PIC_STORAGE = 2; //图片库 请求码
	public static final int REQ_CODE_PIC_CROP = 3;    //图片裁剪  请求码
	public static final int INT_FULL_SCALE   = 0;      //填充模式
	public static final int INT_UN_FULL_SCALE = 1; //非填充模式

	private PopupWindow mCustomDialog;
	private RelativeLayout mrlayoutParent;
	private Activity mContext;			//上下文
    private Button btnOpenRecord;
	private LinearLayout mllayoutSelectPic;  //选取图片的布局
	private RelativeLayout mllayoutZoomPic;    //放大图片的布局
	private PhotoView mimgvewZoom;   //图片放大显示控件
	private ClipLoadingView mProgressBar;  //旋转进度圈加载控件
	private Button mbtnZoomPic; //查看大图按钮
	private TextView mtvewHandle;
	/*本地的临时图片文件*/
	public File mFileTemp;
	/**
	 * Last known small head picture, set by showHeadPicture or a successful crop; selectPicture
	 * passes it to setSelectPicture so the zoom button shows only when a picture exists.
	 */
	private Bitmap mHeadBitmap;
	/**
	 * Full-size picture cached once getBigPicture finishes; updatePicture clears it so the next
	 * zoom loads again.
	 */
	private Bitmap mbigPicBitmap;
	private SlidingDrawer mDrawer;
	private View view;
	/**
	 * Crop defaults are a 1:1 square scaled to 480x480, which setOutParams can override before
	 * openPictureCrop reads them.
	 */
	private int aspectX = 1;   //照片剪切 宽比例
	private int aspectY = 1;   //照片剪切 高比例
	private int outputX = 480;  //最终照片宽度
	private int outputY = 480;  //最终照片高度
	/**
	 * Passed unchanged to RecordActivity under the extra key durtion_limit; setRecordTime changes
	 * it.
	 */
	private int time = 10;
	private long maxSize = 5 * 1024 * 1024;
	/**
	 * The zoom button sets this just before closing the drawer, so the close listener keeps the
	 * popup open for the enlarged picture; the listener resets it to false after each close.
	 */
	private boolean isShowPic = false;
	/**
	 * URL of the picture to enlarge; an empty value means there is nothing remote to load.
	 */
	private String mPicUrl = "";
	
	private ImageView mImgvewHeadPicture;

	/**
	 * 从相机或相册选择的图片，作为头像上传
	 * @功  能： 构造方法
	 * @param context
	 */
	public PictureSelectUtil(Context context) {
		// The cast requires an Activity, because getLayoutInflater and startActivityForResult
		// below need one; any other Context throws ClassCastException here.
		this.mContext = (Activity) context;
		initDialog();
	}

	/**
	 * 设置输出参数
	 * @功  能： 设置输出参数
	 * @param aspectX   照片剪切 宽比例
	 * @param aspectY    照片剪切 高比例
	 * @param outputX     最终照片宽度
	 * @param outputY     最终照片高度
	 */
	public void setOutParams(int aspectX,int aspectY,int outputX,int outputY){
		this.aspectX = aspectX;
		this.aspectY = aspectY;
		this.outputX = outputX;
		this.outputY = outputY;
	}
	
	/**
	 * Picks the temp file location and builds the popup once; every later method uses the views
	 * found here, and the constructor makes sure this runs first.
	 */
	private void initDialog(){
		String status=Environment.getExternalStorageState();
		// With external storage mounted, the photo goes there so the camera app can write it
		// through a file Uri; otherwise it goes to app-private storage, which openCamera reaches
		// through the content provider Uri.
		if (status.equals(Environment.MEDIA_MOUNTED)) {  //存在sdCard
			mFileTemp = new File(Environment.getExternalStorageDirectory(), "temp_photo.jpg");
		} else {
			mFileTemp = new File(mContext.getFilesDir(), "temp_photo.jpg");
		}
		
			view=this.mContext.getLayoutInflater().inflate(ComponentR.layout.dialog_pic_layout, null);
			mrlayoutParent = (RelativeLayout) view.findViewById(ComponentR.id.picture_select_rlayout_parent);
			// Full-screen and focusable so taps on the background reach mrlayoutParent; the empty
			// BitmapDrawable background lets outside touches and the back key dismiss the popup.
			mCustomDialog=new PopupWindow(view,LayoutParams.MATCH_PARENT,LayoutParams.MATCH_PARENT,true);
			mCustomDialog.setBackgroundDrawable(new BitmapDrawable());
			mCustomDialog.setFocusable(true);
			mCustomDialog.setTouchable(true);
			mCustomDialog.setOutsideTouchable(true);//设置PopupWindow可触摸
			mimgvewZoom = (PhotoView) view.findViewById(ComponentR.id.zoom_image);
			mProgressBar = (ClipLoadingView) view.findViewById(ComponentR.id.progressbar);
			
			mDrawer = (SlidingDrawer) view.findViewById(ComponentR.id.slidingdrawer);
			mtvewHandle = (TextView) view.findViewById(ComponentR.id.handle);
			// Tapping the enlarged image goes back to the choice list by hiding the zoom layout
			// and opening the drawer again.
			mimgvewZoom.setOnViewTapListener(new OnViewTapListener() {
				@Override
				public void onViewTap(View view, float x, float y) {
				    mllayoutZoomPic.setVisibility(View.GONE);
				    mDrawer.animateOpen();
				}
			});
			// Closing the drawer dismisses the whole popup unless the zoom button started the
			// close; the flag is used up here, so the next close dismisses as usual.
			mDrawer.setOnDrawerCloseListener(new OnDrawerCloseListener() {
				@Override
				public void onDrawerClosed() {
					 if(!isShowPic){
						  mCustomDialog.dismiss();
					 }
					 isShowPic = false;
				}
			});
			mDrawer.setOnDrawerOpenListener(new OnDrawerOpenListener() {
				@Override
				public void onDrawerOpened() {
					mrlayoutParent.setBackgroundResource(ComponentR.drawable.transparent_background);
				}
			});
			
			// When the popup is dismissed another way, such as an outside touch or the back key,
			// the drawer is closed too, so the next selectPicture starts from a closed drawer.
			mCustomDialog.setOnDismissListener(new OnDismissListener() {
				@Override
				public void onDismiss() {
					mDrawer.close();
		        	mCustomDialog.setBackgroundDrawable(new BitmapDrawable());
				}
			});
			
			// Tapping the background only animates the drawer closed; the drawer's close listener
			// then dismisses the popup.
			mrlayoutParent.setOnClickListener(new OnClickListener() {
				public void onClick(View v) {
					dismissPictureSelectDialog();
				}
			});
			
			mllayoutSelectPic = (LinearLayout) view.findViewById(ComponentR.id.content);
		    mllayoutZoomPic = (RelativeLayout) view.findViewById(ComponentR.id.llayout_zoom_pic);
			mbtnZoomPic = (Button) view.findViewById(ComponentR.id.confim_dialog_review_pic);
	        btnOpenRecord = (Button) view.findViewById(ComponentR.id.confim_dialog_open_record);
			Button btnOpenCamera = (Button) view.findViewById(ComponentR.id.confim_dialog_open_camera);
			Button btnOpenPicDir = (Button) view.findViewById(ComponentR.id.confim_dialog_open_pic);
			Button btnCancel = (Button) view.findViewById(ComponentR.id.confim_dialog_cancel);
			
			mllayoutZoomPic.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
				    LogEx.w("zjw", "mllayoutZoomPic");
				    mllayoutZoomPic.setVisibility(View.GONE);
				    mDrawer.animateOpen();
				}
			});
			
			// Uses the cached big bitmap if there is one, otherwise shows the progress circle and
			// downloads mPicUrl; with neither, the zoom view keeps whatever setSelectPicture last
			// put in it.
			mbtnZoomPic.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
				    isShowPic = true;
				    mllayoutSelectPic.setVisibility(View.GONE);
				    mllayoutZoomPic.setVisibility(View.VISIBLE);
				    mDrawer.animateClose();
				    if(mbigPicBitmap != null){
				    	 mimgvewZoom.setImageBitmap(mbigPicBitmap);
				    }else if(!StringUtil.isEmptyString(mPicUrl)){
				    	 mProgressBar.setVisibility(View.VISIBLE);
				    	 getBigPicture();
				    }
				}
			});
			
			// Each action button first animates the drawer closed; because isShowPic is false,
			// this also dismisses the popup while the new activity starts.
			btnOpenRecord.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					mDrawer.animateClose();
					openRecord();
				}
			});
			
			btnOpenCamera.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					mDrawer.animateClose();
					openCamera();
				}
			});
			
			btnOpenPicDir.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					mDrawer.animateClose();
					openPictureStorage();
				}
			});
			
			btnCancel.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					
					mDrawer.animateClose();
				}
			});
	}
	
	public void setBtnOpenRecordGone() {
		btnOpenRecord.setVisibility(View.GONE);
	}
	/**
	 * 隐藏录制视屏按钮
	 */
	public void dismissRecordBtn(){
	      
		
		// Looks the button up by its R.id constant on each call instead of using the btnOpenRecord
		// field.
		view.findViewById(R.id.confim_dialog_open_record).setVisibility(View.GONE);
         
	}
	/**
	 * 显示录制视屏按钮
	 */
	public void showRecordBtn(){
		   
		view.findViewById(R.id.confim_dialog_open_record).setVisibility(View.VISIBLE);
	}
	
	/**
	 * 加载大图
	 * @功  能： 加载大图
	 */
	private void getBigPicture() {
        // Loads mPicUrl into the zoom view through the shared ImageLoader, updates the progress
        // circle as bytes arrive and caches the finished bitmap in mbigPicBitmap for later zooms;
        // with no URL the circle is hidden first.
        if (StringUtil.isEmptyString(mPicUrl)) {
        	mProgressBar.setVisibility(View.GONE);
		}
        ImageLoader imageLoader = ImageLoader.getInstance();
		DisplayImageOptions options = ImageLoaderUtil.getDisplayImageOptions(R.drawable.transparent);// 下载显示模式
		imageLoader.displayImage(mPicUrl, mimgvewZoom, options,
				new ImageLoadingListener() {
					@Override
					public void onLoadingStarted(String imageUri, View view) {
					}
					
					@Override
					public void onLoadingFailed(String imageUri, View view,
							FailReason failReason) {
						mProgressBar.setVisibility(View.GONE);
					}
					
					@Override
					public void onLoadingComplete(String imageUri, View view,
							Bitmap loadedImage) {
						mProgressBar.setVisibility(View.GONE);
						mbigPicBitmap = loadedImage;
					}
					
					@Override
					public void onLoadingCancelled(String imageUri, View view) {
					}
				}, new ImageLoadingProgressListener() {
					@Override
					public void onProgressUpdate(String imageUri, View view,
							int current, int total) {
						// Shows the circle again if it is hidden, as when updatePicture starts a
						// load without the zoom button having shown it.
						if (mProgressBar.getVisibility() == View.GONE) {
							mProgressBar.setVisibility(View.VISIBLE);
						}

						// Percent of bytes received: 30000 of 120000 gives 25; multiplying before
						// dividing keeps integer division from cutting the result to 0.
						int progress = current * 100 / total;
						mProgressBar.setProgress(progress);
					}
				});
	}
	
	/**
	 * Keeps the head ImageView so a later crop result can update it, then loads url into it. An
	 * empty url clears the head bitmap and hides the zoom button, a successful load records the
	 * bitmap and url for zooming, and a failed load leaves the earlier state as it was.
	 */
	public void showHeadPicture(final String url,ImageView imgvewHeadPicture){
		mImgvewHeadPicture = imgvewHeadPicture;
		if(TextUtils.isEmpty(url)){
			mHeadBitmap = null;
			setSelectPicture(null,url);
		}else{
				ImageLoader imageLoader = ImageLoader.getInstance();
				DisplayImageOptions options = ImageLoaderUtil.getDisplayImageOptions(R.drawable.transparent);// 下载显示模式
				imageLoader.displayImage(url, imgvewHeadPicture, options,
						new ImageLoadingListener() {
							@Override
							public void onLoadingStarted(String imageUri, View view) {
							}
							
							@Override
							public void onLoadingFailed(String imageUri, View view,
									FailReason failReason) {

							}
							
							@Override
							public void onLoadingComplete(String imageUri, View view,
									Bitmap loadedImage) {
								mHeadBitmap = loadedImage;
								setSelectPicture(loadedImage,url);
							}
							
							@Override
							public void onLoadingCancelled(String imageUri, View view) {
							}
						});
		}
	}
	
//	选择中，必须暂停播放，录音等动作
	public SlidingDrawer getSlidingDrawer(){
		return mDrawer;
	} 
	
	/**
	 * Returns the temp file path, or an empty string if the file was never set.
	 */
	public String getFilePath(){
		return mFileTemp!=null?mFileTemp.getPath():"";
	}
	
	public void deleteTempFile(){
		//如果临时文件存在 则删除
		if (null != mFileTemp && mFileTemp.exists()) {
			mFileTemp.delete();
		}
	}
	
	public void setRecordTime(int time){
		this.time = time;
	}
	/**
	 * 弹出头像修改窗口
	 * 
	 * @功 能： 弹出头像修改窗口
	 */
	public void selectPicture() {
		LogEx.w("zjw", "showPictureModifyView");
		// Refreshes the zoom button from the current head bitmap, then shows the list view, opens
		// the drawer with animation and shows the popup with bottom gravity.
		setSelectPicture(mHeadBitmap,mPicUrl);
		mllayoutSelectPic.setVisibility(View.VISIBLE);
		mllayoutZoomPic.setVisibility(View.GONE);
		mDrawer.animateOpen();
		mCustomDialog.showAtLocation(mDrawer, Gravity.BOTTOM, 0, 0);
		mCustomDialog.update();
	}

	/**
	 * 设置选择图片
	 * 
	 * @功能：
	 * @param srcBitmap
	 */
	public void setSelectPicture(Bitmap srcBitmap,String srcPicUrl) {
		// A non-null bitmap records srcPicUrl for later zooming and puts the cached big bitmap in
		// the zoom view, falling back to srcBitmap; null clears the URL and hides the zoom button
		// so nothing can be enlarged.
		if (null != srcBitmap) {
			mPicUrl = srcPicUrl;
			if(mbigPicBitmap != null){
			  mimgvewZoom.setImageBitmap(mbigPicBitmap);
			}else{
			  mimgvewZoom.setImageBitmap(srcBitmap);
			}
			mbtnZoomPic.setVisibility(View.VISIBLE);
		} else {
			mPicUrl = "";
			mbtnZoomPic.setVisibility(View.GONE);
		}

	}
	
	/**
	 * Switches to a new picture URL, drops the cached big bitmap and starts loading the new
	 * picture into the zoom view at once.
	 */
	public void updatePicture(String picUrl){
		 mPicUrl = picUrl;
		 mbigPicBitmap = null;
		 getBigPicture();
	}

	/**
	 * 销毁图片(或者头像修改)窗口
	 * 
	 * @功 能： 销毁图片(或者头像修改)窗口
	 */
	public void dismissPictureSelectDialog() {
		// Only closes the drawer; the drawer's close listener does the actual popup dismissal.
		mDrawer.animateClose();
	}

	/**
	 * bitmap转换为byte[]
	 * 
	 * @功能:
	 * @param bitmap
	 * @return
	 */
	public static byte[] bitmapToBytes(Bitmap bitmap) {
		// 实例化字节数组输出流
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		// 压缩位图
		bitmap.compress(Bitmap.CompressFormat.JPEG, 100, baos);
		// 创建分配字节数组
		byte[] bytes = baos.toByteArray();
		// The bytes are a full-quality JPEG encoding, so any alpha channel in the bitmap is lost.
		return bytes;
	}

	/**
	 * 复制流
	 * 
	 * @param input
	 * @param output
	 * @return void
	 * @throws IOException
	 */
	public static void copyStream(InputStream input, OutputStream output) throws IOException {
		// Copies in 1 KB chunks until read returns -1; neither stream is closed here, so callers
		// must close both.
		byte[] buffer = new byte[1024];
		int bytesRead;
		while ((bytesRead = input.read(buffer)) != -1) {
			output.write(buffer, 0, bytesRead);
		}
	}

	/**
	 * 打开录制器
	 * 
	 *
	 * @功 能： 打开录制器
	 */
	public void openRecord() {
		// The result comes back with REQ_CODE_RECORD, and getVideo then reads its video_path
		// extra.
		Intent intent = new Intent();
		intent.setClass(mContext, RecordActivity.class);
		intent.putExtra("durtion_limit", time);
		mContext.startActivityForResult(intent, REQ_CODE_RECORD);
	}
	
	/**
	 * 获取包名
	 * @功 能： 获取包名
	 * @return 包名
	 */
	public String getAppPackageName(){
		PackageInfo packageInfo;
		try {
			// Looks up this app's own package info by its name; if the lookup fails, an empty
			// string is returned.
			packageInfo = mContext.getPackageManager().getPackageInfo(mContext.getPackageName(), 0);
			if (packageInfo != null) 
			{
				LogEx.d("packagename", packageInfo.packageName);
				return packageInfo.packageName;
			}
		} catch (PackageManager.NameNotFoundException e) 
		{
			e.printStackTrace();
		}
		return "";
	}
	
	/**
	 * 打开相机
	 * 
	 *
	 * @功 能： 打开相机
	 */
	public void openCamera() {
		// Asks the camera app to write into mFileTemp; getPicture sends the REQ_CODE_CAMERA result
		// straight to openPictureCrop, which reads that same file.
		Intent intent = new Intent(android.provider.MediaStore.ACTION_IMAGE_CAPTURE);
		try {
			Uri imageCaptureUri = null;
			String status=Environment.getExternalStorageState();
			if (status.equals(Environment.MEDIA_MOUNTED)) {
				imageCaptureUri = Uri.fromFile(mFileTemp);
			} else {
				/*The folder is stored on USER Level*/
				imageCaptureUri = InternalStorageContentProvider.CONTENT_URI;
			}
			intent.putExtra(MediaStore.EXTRA_OUTPUT, imageCaptureUri);
			intent.putExtra("return-data", true);
			mContext.startActivityForResult(intent, REQ_CODE_CAMERA);
		} catch (ActivityNotFoundException e) {
			// If no camera app is installed this only logs, and no result comes back.
			Log.d(TAG, "cannot take picture", e);
		}
	}
	
	public static boolean hasSDCard(){
		return Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED);
	}

	/**
	 * 打开图片库
	 * 
	 *
	 * @功 能： 打开图片库
	 */
	public void openPictureStorage() {
		// The chosen image's Uri comes back with REQ_CODE_PIC_STORAGE, and getPicture copies it
		// into mFileTemp before cropping.
		Intent photoPickerIntent = new Intent(Intent.ACTION_PICK);
		photoPickerIntent.setType("image/*");
		mContext.startActivityForResult(photoPickerIntent, REQ_CODE_PIC_STORAGE);
	}

	/**
	 * 图片裁剪
	 * 
	 *
	 * @功 能： 图片裁剪
	 */
	public void openPictureCrop() {
		// The crop activity reads mFileTemp; aspect ratio and output size come from setOutParams
		// or the 1:1, 480x480 defaults.
		Intent intent = new Intent(mContext, CropImage.class);
		intent.putExtra("image-path", mFileTemp.getAbsolutePath());
		intent.putExtra("scale", true);
		intent.putExtra("aspectX", aspectX);
		intent.putExtra("aspectY", aspectY);
		intent.putExtra("outputX", outputX);
		intent.putExtra("outputY", outputY);
		mContext.startActivityForResult(intent, REQ_CODE_PIC_CROP);
	}

	/**
	 * 获取视频路径
	 * 
	 * @功能:
	 * @param requestCode
	 *            Code
	 * @param resultCode
	 *            决取码
	 * @param data
	 *            Intent数据源
	 * @return 视频路径
	 */
	public String getVideo(int requestCode, int resultCode, Intent data) {
		String filepath = "";
		// Returns an empty string on cancel or for any other request code; only a recording result
		// yields the video_path extra.
		if (resultCode == Activity.RESULT_OK) {
			switch (requestCode) {
				case REQ_CODE_RECORD:// 相机录制
					filepath = data.getStringExtra("video_path");
					break;
					
				default:
					break;
			}
		}
		return filepath;
	}

	/**
	 * 获取图片路径
	 *
	 * @param requestCode
	 *            Code
	 * @param resultCode
	 *            决取码
	 * @param data
	 *            Intent数据源
	 * @return 图片路径
	 */
	public String getPicture(int requestCode, int resultCode, Intent data) {
		// Camera and gallery results only start cropping and return null; only the crop result
		// returns a path. That path is the temp file's path, not the crop activity's own
		// image-path extra.
		String filepath = null;
		if (resultCode == Activity.RESULT_OK) {
			switch (requestCode) {
				case REQ_CODE_CAMERA:// 相机拍摄
					openPictureCrop();
					break;
				case REQ_CODE_PIC_STORAGE:// 图片库
					InputStream inputStream = null;
					try {
						// Copies the gallery image's bytes from its Uri into mFileTemp, because
						// the crop activity takes a file path; any failure is logged and cropping
						// does not start.
						inputStream = mContext.getContentResolver().openInputStream(data.getData());
						FileOutputStream fileOutputStream = new FileOutputStream(mFileTemp);
						copyStream(inputStream, fileOutputStream);
						fileOutputStream.close();
						inputStream.close();
						openPictureCrop();
					} catch (Exception e) {
						Log.e(TAG, "Error while creating temp file", e);
					}
					break;
				case REQ_CODE_PIC_CROP:// 剪切图片
					String path = data.getStringExtra("image-path");
					if (path != null) {
						LogEx.d(TAG, "path = " + path);
						LogEx.d(TAG, "file path = "+mFileTemp.getPath());
						// The head view is updated only if decoding succeeds and showHeadPicture
						// supplied a view.
						Bitmap picBitmap = BitmapFactory.decodeFile(path);
						//如果图片非null 则重置头像
						if (null != picBitmap && null != mImgvewHeadPicture) {
							mHeadBitmap = picBitmap;
							mImgvewHeadPicture.setImageBitmap(mHeadBitmap);
						}
						filepath =  mFileTemp.getPath();
					}
					break;
				default:
					break;
			}
		}
		return filepath;
	}
}
