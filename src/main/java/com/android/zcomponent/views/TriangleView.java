/*
 * Draws a right triangle whose corners are the top-left corner, the top-right corner and the point
 * (0, width). Both legs are the view's width, so its height is not used. onDraw picks the filled,
 * outlined or gradient drawing from mTriangleType. setColor and setTriangleType call invalidate,
 * so the next frame uses the new value.
 */
package com.android.zcomponent.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.View;

/**
 * @description 三角形
 */

public class TriangleView extends View
{
	public enum TriangleType 
	{
		STROKE, // ---空心---边框
		FILL, // ---实心
		Shape // ---渐变
	}

	/**
	 * Filled style and 0xff0000ff are the defaults until the setters are called.
	 */
	private TriangleType mTriangleType = TriangleType.FILL;
	private int mColor = 0xff0000ff;
	
	public TriangleView(Context context) 
	{
		super(context);
	}

	public TriangleView(Context context, AttributeSet attrs) 
	{
		super(context, attrs);
	}
	
	public TriangleView(Context context, AttributeSet attrs, int defStyle) 
	{
		super(context, attrs, defStyle);
	}
	
	@Override
	protected void onDraw(Canvas canvas)
	{
		super.onDraw(canvas);
		// Any type other than these three draws nothing.
		if (mTriangleType == TriangleType.FILL)
		{
			drawFILLTriangle(canvas);
		} 
		else if (mTriangleType == TriangleType.Shape) 
		{
			drawShapeTriangle(canvas);
		} 
		else if (mTriangleType == TriangleType.STROKE) 
		{
			drawStrokeTriangle(canvas);
		}
	}

	public void setColor(int mColor) 
	{
		this.mColor = mColor;
		this.invalidate(); // 刷新此组件
	}
	
	public void setTriangleType(TriangleType mTriangleType)
	{
		this.mTriangleType = mTriangleType;
		this.invalidate();
	}
	
	private void drawStrokeTriangle(Canvas canvas)
	{
		Paint paint = new Paint();
		paint.setStyle(Paint.Style.STROKE);
		// A 3-pixel stroke is centred on the path, so part of it falls outside the view along its
		// edges.
		paint.setStrokeWidth(3);
		paint.setColor(mColor);

		Path path = new Path();
		// The third point uses getWidth for y, so a view shorter than it is wide cuts off the
		// bottom of the triangle.
		path.moveTo(0, 0);
		path.lineTo(getWidth(), 0);
		path.lineTo(0, getWidth());
		path.close();

		canvas.drawPath(path, paint);
	}
	
	private void drawFILLTriangle(Canvas canvas)
	{
		
		// 去锯齿
		Paint paint = new Paint();
		paint.setAntiAlias(true);
		paint.setStyle(Paint.Style.FILL);
		paint.setColor(mColor);

		Path path = new Path();
		path.moveTo(0, 0);
		path.lineTo(getWidth(), 0);
		path.lineTo(0, getWidth());
		path.close();

		canvas.drawPath(path, paint);
	}

	private void drawShapeTriangle(Canvas canvas)
	{
		Paint paint = new Paint();

		int[] colors = new int[] { 0xffff0000, 0xff00ff00, 0xff0000ff, 0xffffff00 };
		// The gradient runs over a fixed 100-by-100 diagonal and repeats, so wider views repeat
		// the colour bands; mColor is ignored in this style.
		Shader mShader = new LinearGradient(0, 0, 100, 100, colors, null, Shader.TileMode.REPEAT);
		paint.setShader(mShader);

		// path.moveTo 和 path.lineTo 分别是确定 起点 和 终点,在此例中,我们设置了3个点,也就是3条线
		Path path = new Path();
		path.moveTo(0, 0);
		path.lineTo(getWidth(), 0);
		path.lineTo(0, getWidth());
		path.close(); // 封闭当前图形,默认首尾相连

		canvas.drawPath(path, paint);
	}
}
