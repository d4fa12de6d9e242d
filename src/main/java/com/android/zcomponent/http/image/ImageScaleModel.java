package com.android.zcomponent.http.image;

/**
 * 图片加载模式
 */
public enum ImageScaleModel {
    /** URL引用的图片，大图显示的清晰度 **/
    BIG,
    /** URL引用的图片，通用显示的清晰度 **/
    MIDDLE,
    /** URL引用的图片，头像最小显示的清晰度 **/
    SMALL_MIDDLE,
    /** URL引用的图片，头像最小显示的清晰度 **/
    SMALL,
    /** 本地图片全屏显示 **/
    FULL_SCREEN
}
