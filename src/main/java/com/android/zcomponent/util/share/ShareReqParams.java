/*
 * Holds the content of one share, read and changed in place by ShareDialog and the platform
 * handles; setEditContent rebuilds editContent from summary and shareUrl, and toString picks the
 * text shown for editing.
 */
package com.android.zcomponent.util.share;

import android.graphics.Bitmap;

import com.android.zcomponent.util.StringUtil;

import java.util.List;

public class ShareReqParams {
	
	public String title ="";
	public String comment="";
	public String summary="";
	public String playUrl="";
	public String type="";
	public String imageUrl;
	public List<String> imageUrls;
	public Bitmap bitmap;
	public String editContent = "";
	public String shareUrl;
	public String appName ="";
	public boolean isEditable = true;
	/**
	 * @return the isEditable
	 */
	public boolean isEditable() {
		return isEditable;
	}
	/**
	 * @param isEditable the isEditable to set
	 */
	public void setEditable(boolean isEditable) {
		this.isEditable = isEditable;
	}
	/**
	 * Joins summary and shareUrl with no separator, skipping empty ones; both empty gives an empty
	 * editContent.
	 */
	public void setEditContent(){
		StringBuffer tmp = new StringBuffer();
		if(!StringUtil.isEmptyString(summary)){
			tmp.append(summary);
		}
		if(!StringUtil.isEmptyString(shareUrl)){
			tmp.append(shareUrl);
		}
		editContent = tmp.toString();
	}
	
	@Override
	public String toString() {

		StringBuffer text = new StringBuffer();

		if (!StringUtil.isEmptyString(summary)) {
			text.append(summary);
		}

		// editContent is returned only if it is non-empty and differs from summary; otherwise the
		// summary, or an empty string.
		if (!editContent.equals("")
				&& !(editContent.equals(text.toString()))) {
			return editContent;
		} else {
			return text.toString();
		}

	}

}
