/*
 * Looks up the component library's resource ids at run time. The constructor walks the nested
 * classes by reflection and sets each static int to the id of the resource with the same name, in
 * the resource type named after the nested class (drawable, id, layout), inside the app package.
 * It must be built once with a context before any field is read, because until then every field is
 * 0.
 */
package com.android.zcomponent.constant;

import android.content.Context;

import java.lang.reflect.Field;

/**
 * 组件库资源 id：应用启动时按资源名查找
 */
public class ComponentR {

	public ComponentR(Context context) {
		// Any nested class added here is filled too, so its name must be a real resource type.
		for (Class<?> type : ComponentR.class.getDeclaredClasses()) {
			for (Field field : type.getDeclaredFields()) {
				try {
					// getIdentifier returns 0 when no resource has that name, so a misspelt field
					// name silently stays 0.
					field.setInt(null, context.getResources().getIdentifier(field.getName(), type.getSimpleName(),
							context.getPackageName()));
				} catch (IllegalAccessException e) {
					// The fields are public static, so this is wrapped as unchecked rather than
					// expected.
					throw new IllegalStateException(e);
				}
			}
		}
	}

	public static final class drawable {
		public static int clip_loading_bg;
		public static int clip_loading_progress;
		public static int img_empty_logo;
		public static int img_empty_logo_big;
		public static int indicator_selected;
		public static int indicator_unselected;
		public static int transparent_background;
	}

	public static final class id {
		public static int adapter_ad_gallery_image;
		public static int adapter_ad_gallery_loading_view;
		public static int confim_dialog_cancel;
		public static int confim_dialog_open_camera;
		public static int confim_dialog_open_pic;
		public static int confim_dialog_open_record;
		public static int confim_dialog_review_pic;
		public static int content;
		public static int day_picker_wheelview;
		public static int handle;
		public static int llayout_zoom_pic;
		public static int month_picker_wheelview;
		public static int picture_select_rlayout_parent;
		public static int progressbar;
		public static int slidingdrawer;
		public static int time_pop_cancel;
		public static int time_pop_imgvew_select;
		public static int time_pop_sure;
		public static int tvew_first_line;
		public static int tvew_second_line;
		public static int year_picker_wheelview;
		public static int zoom_image;
	}

	public static final class layout {
		public static int dialog_pic_layout;
		public static int item_gallery_adapter_ad;
		public static int time_wheel;
		public static int wheelview_linearlayout;
	}
}
