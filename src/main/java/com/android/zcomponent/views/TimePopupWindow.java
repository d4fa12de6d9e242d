/*
 * Shows a popup with three wheels for picking a year, a month and a day, built on
 * WheelViewPopupWindow. Showing the window calls setShowDefaultDate, which works out a start date,
 * loads the three wheels and posts a delayed message that moves each wheel to that date. When a
 * wheel changes, the day list is rebuilt for the chosen year and month. Confirming joins the three
 * values, converts them to strTimeFormat and passes the result to OnTimeEnsureListener. Call
 * setCurrentDate and setYearsLength before showing the window, because their values are only read
 * when it opens.
 */
package com.android.zcomponent.views;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.PopupWindow;

import com.android.zcomponent.util.StringUtil;
import com.android.zcomponent.util.TimeUtil;
import com.android.zcomponent.views.wheelview.ArrayWheelAdapter;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class TimePopupWindow extends WheelViewPopupWindow
{
	/**
	 * Default year range, replaced by setYearsLength; getCurYearIndex looks the start year up in
	 * this list.
	 */
	private String[] years = new String[] {
		"2008", "2009",
		"2010", "2011", "2012", "2013"
	};

	private String[] months = new String[] {
		"01", "02", "03", "04", "05", "06", "07", "08", "09", "10", "11", "12"
	};

	private String[] days;

	private String strTimeFormat = "yyyy-MM-dd";
	
	private String mstrYear;
	private String mstrMonth;
	private String mstrDay;	
	/**
	 * Start date as "yyyy-MM-dd"; when it is empty, the start date is computed from the current
	 * time instead.
	 */
	private String mstrCurDate = "";

	private Context mContext;
	private ArrayWheelAdapter<String> mDayAdapter;
	private OnTimeEnsureListener onTimeEnsureListener;
	
	/**
	 * Start date fields; iCurmonth is 0-based, so it is used directly as the index into months.
	 */
	private int iCuryear;
	private int iCurmonth;
	private int iCurday;
	
	public TimePopupWindow(Context context) 
	{
		super(context);
		mContext = context;
		initOptionWindow();
	}
	
	private void initOptionWindow()
	{
		setFocusable(true);
		setTouchable(true);
		// 设置其他属性
		setOutsideTouchable(true);
		getContentView();
		
		setOnPopSureClickListener(new WheelViewPopupWindow.OnPopSureClickListener() 
		{
			@Override
			public void onPopSureClick(Object firstObj, Object secondObj, Object thirdObj) 
			{
				if(onTimeEnsureListener != null)
				{
					// Builds a date such as "2012-02-29" from the wheel values, which are already
					// zero-padded strings, before converting it to strTimeFormat.
					String datetime = firstObj+"-"+secondObj+"-"+thirdObj;
					datetime = TimeUtil.transformTimeFormat(datetime, "yyyy-MM-dd", strTimeFormat);
					onTimeEnsureListener.onTimePopDismiss(datetime);	
				}	
			}
		});
		
		setOnItemChangeListener(new WheelViewPopupWindow.OnItemChangeListener() {
			
			@Override
			public void onPopItemChange(int firstIndex, int secondIndex,int threeIndex) 
			{
				// Only this listener sets mstrYear and mstrMonth, and resetDayAdapter reads them.
				mstrYear = years[firstIndex];
				mstrMonth = months[secondIndex];
				Log.d("zjw", years[firstIndex]);
				resetDayAdapter();
			}
		});
		
		setOnDismissListener(new PopupWindow.OnDismissListener() {
			
			@Override
			public void onDismiss() {
			}
		});
	}
	
	private void setTimeFormat(String timeFormat)
	{
		this.strTimeFormat = timeFormat;
	}
	
	private void resetDayAdapter()
	{
		int curDay = mDayAdapter.getItemsCount();
		// Distance of the selected day from the last day of the old list; with 31 days and index
		// 30 selected, day is 0.
		int day = curDay-1-getThirdViewCurItem();
		days = getDays(mstrYear, mstrMonth);
		int newDay = days.length;
		// 新月份天数变少且当前选中日超出范围时,选中最后一天
		if(newDay<curDay && (curDay-newDay)>day)
		{
			setThirdViewCurItem(days.length-1);
		}	
		
		mDayAdapter = new ArrayWheelAdapter<String>(mContext, days);
		setThirdViewAdapter(days);
	}

	@Override
	public void showWindow(View parent)  
	{
		if (!isShowing())
		{
			setShowDefaultDate();
			showAtLocation(parent, Gravity.CENTER, 0, 0);
			update();
		} 
	}
	
	@Override
	public void showWindowBottom(View parent)  
	{
		if (!isShowing())
		{
			setShowDefaultDate();
			showAtLocation(parent, Gravity.BOTTOM, 0, 0);
			update();
		} 
	}
	
	@Override
	public void dismissWindow()
	{
		dismiss();
	}
	
	public void setYearsLength(int startYeas, int endYears)
	{
		// Inclusive range: 2000 to 2005 gives 6 entries; endYears must be at least startYeas - 1,
		// or the array size is negative.
		String[] strYears = new String[endYears-startYeas+1];
		for (int year = startYeas; year <= endYears; year++) 
		{
			strYears[year - startYeas] = String.valueOf(year);
		}
		years = strYears;
	}
	
	private void setShowDefaultDate()
	{
		if(StringUtil.isEmptyString(mstrCurDate)) 
		{
			iCuryear = Calendar.getInstance().get(Calendar.YEAR) - 24;
			iCurmonth = Calendar.getInstance().get(Calendar.MONTH);
			iCurday = Calendar.getInstance().get(Calendar.DAY_OF_MONTH);
		} 
		else 
		{
			SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
			Date date = null;
			try {
				date = format.parse(mstrCurDate);
			} catch (ParseException e) {
				e.printStackTrace();
			}
			Calendar calendar = Calendar.getInstance();
			if (date != null) {
				calendar.setTime(date);
			}
			iCuryear = calendar.get(Calendar.YEAR);
			iCurmonth = calendar.get(Calendar.MONTH);
			iCurday = calendar.get(Calendar.DAY_OF_MONTH);
		}
	
		setFirstViewAdapter(years);
		setSecondViewAdapter(months);
		
		
		// Calendar.MONTH 从0开始,而 "MM" 从1开始
		days = getDays(String.valueOf(iCuryear), String.valueOf(iCurmonth + 1));
		mDayAdapter = new ArrayWheelAdapter<String>(mContext, days);
		setThirdViewAdapter(days);
		// Selection waits 300 ms so that the adapters set above are in place before the current
		// items move.
		handler.sendEmptyMessageDelayed(0, 300);
	}
	
	public void setCurrentDate(String strDateTime)
	{
		mstrCurDate = strDateTime;
	}
	
	Handler handler = new Handler(new Handler.Callback()
	{
		@Override
		public boolean handleMessage(Message msg) 
		{
			// Day index is iCurday - 1 because the wheel lists day 1 at index 0.
			setFirstViewCurItem(getCurYearIndex());
			setSecondViewCurItem(iCurmonth);
			setThirdViewCurItem(iCurday-1);
			return false;
		}
	});
	
	private String[] getDays(String year, String month) 
	{
		String[] aimDays;
		Calendar rightNow = Calendar.getInstance();
		SimpleDateFormat simpleDate = new SimpleDateFormat("yyyy/MM");
		try 
		{
			// If parsing fails, rightNow keeps the current time, so the day count is that of the
			// current month.
			rightNow.setTime(simpleDate.parse(year + "/" + month));
		} 
		catch (ParseException e) {
			e.printStackTrace();
		}
		int dayNumOfMonth = rightNow.getActualMaximum(Calendar.DAY_OF_MONTH);
		Log.d("zjw", "dayCount "+dayNumOfMonth);
		aimDays = new String[dayNumOfMonth];
		for (int i = 0; i < dayNumOfMonth; i++) 
		{
			// Pads days 1 to 9 to "01" to "09", matching the two-digit months.
			if (i < 9) 
			{
				aimDays[i] = "0" + String.valueOf(i + 1);
			} 
			else {
				aimDays[i] = String.valueOf(i + 1);
			}
		}
		return aimDays;
	}
	
	private int getCurYearIndex()
	{
		for (int i = 0; i < years.length; i++) 
		{
			if(years[i].equals(String.valueOf(iCuryear)))
			{
				return i;
			}
		}
		
		// Falls back to the first year when the start year is outside the list.
		return 0;
	}


	
	public void setOnTimeEnsureListener(OnTimeEnsureListener onTimeEnsureListener)
	{
		this.onTimeEnsureListener = onTimeEnsureListener;
	}
	
	public interface OnTimeEnsureListener
	{
		public void onTimePopDismiss(String timeString);
	}
}
