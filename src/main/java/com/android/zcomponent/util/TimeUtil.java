/*
 * Formats, parses, shifts and compares dates and clock times given as strings, Date objects,
 * Calendars or epoch milliseconds, using SimpleDateFormat with the default time zone and locale.
 * Most string inputs first pass checkTimeFormatType's parse-and-reformat round trip, are then
 * parsed by getDateByStrDate, and are finally shifted with Calendar.add or subtracted as
 * millisecond differences. Bad input is usually reported through a return value rather than an
 * exception: null, "", 0, -1 or -2, depending on the method. TimeData is a plain holder that
 * getLocalTime fills. The class keeps no mutable static state, and every call builds its own
 * SimpleDateFormat.
 */
package com.android.zcomponent.util;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.TimeZone;

/**
 * This class provides general time operation methods.
 */
public final class TimeUtil
{
	/**
	 * Day-first variant of the date pattern.
	 */
	public static final String STR_FORMAT_DATA_BEGIN = "dd.MM.yyyy";
	
	/**
	 * Fixed pattern that getTimeDiffDays(String, String) applies to both of its arguments.
	 */
	public static final String STR_FORMAT_DATE = "yyyy-MM-dd";

	/**
	 * Source pattern that the two-argument transformTimeFormat(String, String) assumes.
	 */
	public static final String STR_FORMAT_DATE_TIME = "yyyy-MM-dd HH:mm:ss";

	public static final String STR_FORMAT_DATE_TIME1 = "MM-dd HH:mm";

	public static final String STR_FORMAT_DATE_TIME2 = "yyyy-MM-dd HH:mm";

	public static final String STR_FORMAT_DATE_TIME3 = "yyyy-MM";
	
	
	public static final String STR_FORMAT_DATE_TIME4 = "yyyyMMddHHmmss";
	
	public static final String STR_FORMAT_HOUR_MINUTE = "HH:mm";

	private TimeUtil()
	{
	}

	/**
	 * Mutable holder for date and time fields. Fields that a constructor does not set stay 0. The
	 * constructors do no range checks.
	 */
	public static class TimeData
	{
		// APIs
		public TimeData()
		{
			m_iHour = 0;
			m_iMinute = 0;
		}

		public TimeData(int iHour, int iMinute)
		{
			m_iHour = iHour;
			m_iMinute = iMinute;
		}
		
		/**
		 * Values are stored as given. When getLocalTime calls the seven-argument form, the month
		 * is Calendar's zero-based month, where 0 means January.
		 */
		public TimeData(int iYear, int iMonth, int iDay, int iHour, int iMinute, int iSecond)
		{
			m_iMinute = iMinute;
			m_iHour = iHour;
			m_iDay = iDay;
			m_iMonth = iMonth;
			m_iYear = iYear;
			m_iSecond = iSecond;
		}
		
		public TimeData(int iYear, int iMonth, int iDay, int iHour, int iMinute, int iSecond, int iMilliSecond)
		{
			m_iMinute = iMinute;
			m_iHour = iHour;
			m_iDay = iDay;
			m_iMonth = iMonth;
			m_iYear = iYear;
			m_iSecond = iSecond;
			m_iMilliSecond = iMilliSecond;
		}
		
		public int getHour()
		{
			return m_iHour;
		}
		
		public int getMinute()
		{
			return m_iMinute;
		}
		
		public int getSecond()
		{
			return m_iSecond;
		}
		
		public int getMilliSecond()
		{
			return m_iMilliSecond;
		}

		public int getDay()
		{
			return m_iDay;
		}

		public int getMonth()
		{
			return m_iMonth;
		}

		public int getYear()
		{
			return m_iYear;
		}

		public void setHour(int iHour) throws AssertionError
		{
			// Java evaluates assert only when assertions are enabled, for example with -ea.
			// Otherwise every setter stores any value unchecked.
			assert(iHour>=0 && iHour<=23);
			m_iHour = iHour;
		}
		
		public void setMinute(int iMinute) throws AssertionError
		{
			assert(iMinute>=0 && iMinute<=59);
			m_iMinute = iMinute;
		}
		
		public void setSecond(int iSecond) throws AssertionError
		{
			assert(iSecond>=0 && iSecond<=59);
			m_iSecond = iSecond;
		}
		
		public void setMilliSecond(int iMilliSecond) throws AssertionError
		{
			assert(iMilliSecond>=0 && iMilliSecond<=999);
			m_iMilliSecond = iMilliSecond;
		}
		
		public void setDay(int iDay) throws AssertionError
		{
			assert(iDay>=1 && iDay<=31);
			m_iDay = iDay;
		}

		public void setMonth(int iMonth) throws AssertionError
		{
			assert(iMonth>=1 && iMonth<=12);
			m_iMonth = iMonth;
		}

		public void setYear(int iYear) throws AssertionError
		{
			assert(iYear>=0);
			m_iYear = iYear;
		}
		// private member
		private int m_iHour;

		private int m_iMinute;
		
		private int m_iDay;
		
		private int m_iMonth;
		
		private int m_iYear;
		
		private int m_iSecond;
		
		private int m_iMilliSecond;
	}

	
	/***获取当前本地时间***/
	public static TimeData getLocalTime()
	{
		// Each field is read from a single Calendar snapshot, so all of them describe the same
		// instant. Calendar.MONTH is zero-based and is passed on unchanged.
		Calendar calSysDate = Calendar.getInstance();
		int iLocalYear = calSysDate.get(Calendar.YEAR);
		int iLocalMonth = calSysDate.get(Calendar.MONTH);
		int iLocalDay = calSysDate.get(Calendar.DAY_OF_MONTH);
		int iLocalHour = calSysDate.get(Calendar.HOUR_OF_DAY);
		int iLocalMinute = calSysDate.get(Calendar.MINUTE);
		int iLocalSecond = calSysDate.get(Calendar.SECOND);
		int iLocalMilliSecond = calSysDate.get(Calendar.MILLISECOND);

		TimeData tmData = new TimeData(iLocalYear,iLocalMonth,iLocalDay,iLocalHour,iLocalMinute,iLocalSecond,iLocalMilliSecond);

		return tmData;
	}

	
	/**
	 * The Date taken from the Calendar is printed in SimpleDateFormat's default time zone, not in
	 * the Calendar's own zone. A null Calendar throws NullPointerException.
	 */
	public static String getFormattedTimeStr(Calendar cale, String strFormatType)
	{
		// formatting date
		Date dtLocalDate = cale.getTime();

		SimpleDateFormat sdfDateFormat = new SimpleDateFormat(strFormatType);
		return sdfDateFormat.format(dtLocalDate);
	}

/***通过系统当前时间得到最近的时间节点**/
	public static String getNearestTimePoint()
	{
			// Rounds the current time down to the half hour. For example, 14:07 gives "14:00" and
			// 14:45 gives "14:30".
			TimeData tmData = getLocalTime();
			
			if(tmData.getMinute() < 30)
			{
				return String.format("%02d:%02d",tmData.getHour(),0);
			}
			else 
			{
				return String.format("%02d:%02d",tmData.getHour(),30);
			}

	}
	
/***通过节目的结束时间得到时间节点**/
	public static String getEpgTimePoint(Date epgDate)
	{
			if(epgDate == null)
			{
				return null;
			}
			
			// The deprecated Date getters read hour and minute in the default time zone, and the
			// result is rounded down to the half hour the same way, so 21:59 gives "21:30".
			if(epgDate.getMinutes() < 30)
			{
				return String.format("%02d:%02d",epgDate.getHours(),0);
			}
			else
			{
				return String.format("%02d:%02d",epgDate.getHours(),30);
			}

	}
	
	public static String getFormattedLocalTimeStr(String strFormatType)
	{
		if(StringUtil.isEmptyString(strFormatType))
		{
			return null;
		}

		TimeData tmData = getLocalTime();

		// Calendar.set takes the zero-based month that getLocalTime stored, so the fields map back
		// correctly. set does not clear MILLISECOND, so the milliseconds come from this second
		// getInstance call, not from tmData.
		Calendar calSysDate = Calendar.getInstance();
		calSysDate.set(tmData.getYear(), tmData.getMonth(), tmData.getDay(), tmData.getHour(), tmData.getMinute(), tmData.getSecond());

		Date dtLocalDate = calSysDate.getTime();

		SimpleDateFormat sdfDateFormat = new SimpleDateFormat(strFormatType);
		return sdfDateFormat.format(dtLocalDate);
	}

	public static String getFormattedLocalTimeStr()
	{
		// Here "SS" prints the milliseconds padded to at least two digits. For example, 7 ms
		// prints as "07" and 123 ms prints as "123".
		return getFormattedLocalTimeStr("yyyy-MM-dd HH:mm:ss.SS");
	}
	
	/**
	 * 当前日期 00:00:00
	 * @return
	 */
	public static String getFormattedLocalTodayMinTimeStr()
	{
		return getFormattedLocalTodayMinTimeStr("yyyy-MM-dd HH:mm:ss");
	}

	public static String getFormattedLocalTodayMinTimeStr(String strFormatType)
	{
		if(StringUtil.isEmptyString(strFormatType))
		{
			return null;
		}

		TimeData tmData = getLocalTime();

		Calendar calSysDate = Calendar.getInstance();
		// Keeps today's date and forces 00:00:00. Milliseconds are left as they are but do not
		// show in the default pattern.
		calSysDate.set(tmData.getYear(), tmData.getMonth(), tmData.getDay(), 0, 0, 0);

		Date dtLocalDate = calSysDate.getTime();

		SimpleDateFormat sdfDateFormat = new SimpleDateFormat(strFormatType);
		return sdfDateFormat.format(dtLocalDate);
	}

	/**
	 * 当前日期 23:59:59
	 * 
	 * @return
	 */
	public static String getFormattedLocalTodayMaxTimeStr()
	{
		return getFormattedLocalTodayMaxTimeStr("yyyy-MM-dd HH:mm:ss");
	}


	public static String getFormattedLocalTodayMaxTimeStr(String strFormatType)
	{
		if(StringUtil.isEmptyString(strFormatType))
		{
			return null;
		}

		TimeData tmData = getLocalTime();

		Calendar calSysDate = Calendar.getInstance();
		// Same as the minimum variant, but it forces 23:59:59 on today's date.
		calSysDate.set(tmData.getYear(), tmData.getMonth(), tmData.getDay(), 23, 59, 59);

		Date dtLocalDate = calSysDate.getTime();

		SimpleDateFormat sdfDateFormat = new SimpleDateFormat(strFormatType);
		return sdfDateFormat.format(dtLocalDate);
	}

	/**
	 * 当前日期后几天 format 格式下的日期
	 * 
	 * @param strFormat
	 *            格式，例yyyyMMdd
	 * @param iDayNum
	 *            ，日期差，当前日期后几天，负数为当前日期前几天
	 * @return
	 */
	public static String getDateAfterCurDay(String strFormat, int iDayNum) {
		if (StringUtil.isEmptyString(strFormat)) {
			return null;
		}
		SimpleDateFormat simpleDateFormat = new SimpleDateFormat(strFormat);
		Calendar calendar = Calendar.getInstance();
		// Calendar.add carries into larger fields. For example, Jan 31 plus 1 gives Feb 1, and -1
		// from Mar 1 gives the last day of February.
		calendar.add(Calendar.DATE, iDayNum);
		Date tomorrow = calendar.getTime();
		return simpleDateFormat.format(tomorrow);
	}

	
	public static String getDateAfterCurMonth(String strFormat, int iMonthNum) {
		if (StringUtil.isEmptyString(strFormat)) {
			return null;
		}
		SimpleDateFormat simpleDateFormat = new SimpleDateFormat(strFormat);
		Calendar calendar = Calendar.getInstance();
		// Adding months clamps the day to the target month's length. For example, Jan 31 plus 1
		// gives Feb 28, or Feb 29 in a leap year.
		calendar.add(Calendar.MONTH, iMonthNum);
		Date tomorrow = calendar.getTime();
		return simpleDateFormat.format(tomorrow);
	}

	/**
	 * 输入一个日期，返回另一个日期
	 * 
	 * @param strFormat
	 *            ，格式化参数
	 * @param strDate
	 *            ，日期，格式需满足strFormat，否则返回null
	 * @param iDayNum
	 *            ，日期差，当前日期后几天，负数为当前日期前几天
	 * @return
	 */
	public static String getDateAfterCurDay(String strFormat, String strDate, int iDayNum) {
		if ((StringUtil.isEmptyString(strFormat))
				|| (StringUtil.isEmptyString(strDate))) {
			LogEx.d("common TimeUtil", "strFormat or strDate is null");
			return null;
		}

		// The round-trip check rejects input the pattern would not print identically, such as
		// "2024-2-28" for yyyy-MM-dd.
		if(!checkTimeFormatType(strDate,strFormat)){
			LogEx.d("common TimeUtil","strFormat or strDate is not same FormatType");
			return null;
		}

		SimpleDateFormat simpleDateFormat = new SimpleDateFormat(strFormat);
		Date date = null;
		try {
			date = getDateByStrDate(strDate,strFormat);
		} catch (ParseException e) {
			e.printStackTrace();
			LogEx.d("common TimeUtil", "getDateByStrDate failed");
			return null;
		}

		if (date == null) {
			LogEx.d("common TimeUtil", "date = null");
			return null;
		}
		Calendar calendar = new GregorianCalendar();
		calendar.setTime(date);
		// Example with yyyy-MM-dd: "2024-02-28" plus 2 steps through Feb 29 and gives
		// "2024-03-01".
		calendar.add(Calendar.DATE, iDayNum);

		return simpleDateFormat.format(calendar.getTime());

	}

	/**
	 * Same as the string overload but with no pattern involved, so the time of day is kept. A null
	 * date returns null after logging.
	 */
	public static Date getDateAfterCurDay(Date strDate, int iDayNum) {
		if (strDate == null ) {
			LogEx.d("common TimeUtil", "strFormat or strDate is null");
			return null;
		}
		
		Calendar calendar = new GregorianCalendar();
		calendar.setTime(strDate);
		calendar.add(Calendar.DATE, iDayNum);

		return calendar.getTime();

	}
	
	
    
	
	/**
	 * 输入一个时分秒，返回时分秒的增加和减少
	 * 
	 * @param strFormat
	 *            ，格式化参数
	 * @param strTime
	 *            ，时间，格式需满足strFormat，否则返回null
	 * @param hour
	 *            ，时间差，当前时间后几小时，负数为当前时间前几小时
	 * @return
	 */
	public static String getTimeAfterCurTime(String strFormat, String strTime, int hour) {
		if ((StringUtil.isEmptyString(strFormat))
				|| (StringUtil.isEmptyString(strTime))) {
			LogEx.d("common TimeUtil", "strFormat or strDate is null");
			return null;
		}

		if(!checkTimeFormatType(strTime,strFormat)){
			LogEx.d("common TimeUtil","strFormat or strDate is not same FormatType");
			return null;
		}

		SimpleDateFormat simpleDateFormat = new SimpleDateFormat(strFormat);
		Date date = null;
		try {
			date = getDateByStrDate(strTime,strFormat);
		} catch (ParseException e) {
			e.printStackTrace();
			LogEx.d("common TimeUtil", "getDateByStrDate failed");
			return null;
		}

		if (date == null) {
			LogEx.d("common TimeUtil", "date = null");
			return null;
		}
		Calendar calendar = new GregorianCalendar();
		calendar.setTime(date);
		// For add, Calendar.HOUR behaves the same as HOUR_OF_DAY. With "HH:mm:ss", the input
		// "23:30:00" plus 2 rolls into the next day but prints only "01:30:00".
		calendar.add(Calendar.HOUR, hour);

		return simpleDateFormat.format(calendar.getTime());

	}

	public static Date getTimeAfterCurTime(Date strTime, int hour) {
		if (strTime == null ) {
			LogEx.d("common TimeUtil", "strFormat or strDate is null");
			return null;
		}
		
		Calendar calendar = new GregorianCalendar();
		calendar.setTime(strTime);
		// Shifts by whole hours and keeps minutes, seconds and milliseconds unchanged.
		calendar.add(Calendar.HOUR, hour);
		
		return calendar.getTime();

	}
	
	
	/**
	 * 输入一个日期，返回另一个日期
	 * 
	 * @param strFormat
	 *            ，格式化参数
	 * @param strDate
	 *            ，日期，格式需满足strFormat，否则返回null
	 * @param iMonthNum
	 *            ，日期差，当前日期后N个月，负数为当前日期前几个月
	 * @return
	 */
	public static String getDateAfterCurMonth(String strFormat, String strDate, int iMonthNum) {
		if ((StringUtil.isEmptyString(strFormat))
				|| (StringUtil.isEmptyString(strDate))) {
			LogEx.d("common TimeUtil", "strFormat or strDate is null");
			return null;
		}

		if(!checkTimeFormatType(strDate,strFormat)){
			LogEx.d("common TimeUtil","strFormat or strDate is not same FormatType");
			return null;
		}

		SimpleDateFormat simpleDateFormat = new SimpleDateFormat(strFormat);
		Date date = null;
		try {
			date = getDateByStrDate(strDate,strFormat);
		} catch (ParseException e) {
			e.printStackTrace();
			LogEx.d("common TimeUtil", "getDateByStrDate failed");
			return null;
		}

		if (date == null) {
			LogEx.d("common TimeUtil", "date = null");
			return null;
		}
		Calendar calendar = new GregorianCalendar();
		calendar.setTime(date);
		// Month shifts clamp the day in the same way as getDateAfterCurMonth(String, int).
		calendar.add(Calendar.MONTH, iMonthNum);

		return simpleDateFormat.format(calendar.getTime());

	}

	/**
	 * Reparses strTime with the source pattern and prints it with the target pattern. For example,
	 * "2024-03-05 14:07:00" read as yyyy-MM-dd HH:mm:ss and printed as MM-dd HH:mm gives "03-05
	 * 14:07". Any failure returns null.
	 */
	public static String transformTimeFormat(String strTime,String strSrcTimeType,String strDesTimeType) {
		if (StringUtil.isEmptyString(strSrcTimeType) || StringUtil.isEmptyString(strDesTimeType) || StringUtil.isEmptyString(strTime)) {
			return null;
		}
		
		if (!checkTimeFormatType(strTime, strSrcTimeType)) {
			return null;
		}
		
		Date dateTime = null;
		
		try {
			dateTime = getDateByStrDate(strTime, strSrcTimeType);
		} catch (ParseException e) {
			e.printStackTrace();
			
			return null;
		}
		
		SimpleDateFormat sdfDateFormat = new SimpleDateFormat(strDesTimeType);
		String strFormattedDate = sdfDateFormat.format(dateTime);

		return strFormattedDate;
	}
	
	/**
	 * Unlike the three-argument form, this overload assumes STR_FORMAT_DATE_TIME as the source and
	 * returns "" on failure instead of null.
	 */
	public static String transformTimeFormat(String strTime,String strDesTimeType) {
		if (StringUtil.isEmptyString(strDesTimeType) || StringUtil.isEmptyString(strTime)) {
			return "";
		}
		
		if (!checkTimeFormatType(strTime, STR_FORMAT_DATE_TIME)) {
			return "";
		}
		
		Date dateTime = null;
		
		try {
			dateTime = getDateByStrDate(strTime, STR_FORMAT_DATE_TIME);
		} catch (ParseException e) {
			e.printStackTrace();	
			return "";
		}
		
		SimpleDateFormat sdfDateFormat = new SimpleDateFormat(strDesTimeType);
		String strFormattedDate = sdfDateFormat.format(dateTime);

		return strFormattedDate;
	}
	
	public static String transformTimeFormat(Date date,String strDesTimeType) {
		if (StringUtil.isEmptyString(strDesTimeType) || date == null) {
			return null;
		}
		
		
		SimpleDateFormat sdfDateFormat = new SimpleDateFormat(strDesTimeType);
		String strFormattedDate = sdfDateFormat.format(date);

		return strFormattedDate;
	}

	public static String transformLongTimeFormat(String milliseconds,String strDesTimeType)
	{
		if(StringUtil.isEmptyString(strDesTimeType) || milliseconds == null)
		{
			return null;
		}
		// Long.parseLong is not guarded. A non-numeric string throws NumberFormatException to the
		// caller.
		Date endDate=new Date(Long.parseLong(milliseconds));  //毫秒级
		SimpleDateFormat sdfDateFormat = new SimpleDateFormat(strDesTimeType);
		String strFormattedDate = sdfDateFormat.format(endDate);
		return strFormattedDate;
	}
	
	public static String transformLongTimeFormat(long milliseconds,String strDesTimeType)
	{
		if(StringUtil.isEmptyString(strDesTimeType))
		{
			return null;
		}
		// The value is epoch milliseconds and is printed in the default time zone.
		Date endDate=new Date(milliseconds);  //毫秒级
		SimpleDateFormat sdfDateFormat = new SimpleDateFormat(strDesTimeType);
		String strFormattedDate = sdfDateFormat.format(endDate);
		return strFormattedDate;
	}
	/**
	 * 时间加上秒，换算成分钟，秒大于0，分值加1
	 * 
	 * @param strTime
	 * @return
	 */
	public static int getMinuteNumberAddSecond(String strTime) {
		// -1 means empty or malformed input. This keeps it apart from getSecondNumber's -2.
		int iReturnValue = -1;
		if (!StringUtil.isEmptyString(strTime)) {
			int iSecondNumber = getSecondNumber(strTime);
			if (-2 != iSecondNumber) {
				iReturnValue = iSecondNumber / 60;
				int iSecondValue = iSecondNumber % 60;
				// Rounds any leftover seconds up to the next minute. For example, "00:01:30" is 90
				// s, which gives 1 minute plus 30 s left over, so the result is 2.
				if (iSecondValue > 0) {
					iReturnValue = iReturnValue + 1;
				}
			}
		}
		return iReturnValue;
	}

    public static String calHourMinuteSecondFromSecond(int iSecondNum)
    {
        String result = null;
        if (iSecondNum < 0)
        {
            // Negative input gives the bare string "0", not a padded time.
            result = "0";
        }
        else
        {
            int iHour = iSecondNum / 3600;
            int iMinute = iSecondNum % 3600 / 60;
            // This is the remainder after removing whole hours and minutes. For example, 3725
            // gives 1 h, 2 min and 5 s, printed as "01:02:05". Hours above 99 simply print wider.
            int iSecond = iSecondNum - iHour * 60 * 60 - iMinute * 60 ;
            result = String.format("%02d:%02d:%02d", iHour, iMinute,iSecond);
        }
        return result;
    }
	
	
	
	/**
	 * 时分秒转换成分钟
	 * 
	 * @param strTime
	 * @return
	 */
	public static int getMinuteNumber(String strTime) {
		int iReturnValue = -1;
		if (!StringUtil.isEmptyString(strTime)) {
			int iSecondNumber = getSecondNumber(strTime);
			if (-2 != iSecondNumber) {
				// Truncates, so "00:01:59" gives 1. Malformed input keeps -1.
				iReturnValue = iSecondNumber / 60;
			}
		}
		return iReturnValue;
	}

	/**
	 * 时分秒转换为秒
	 * 
	 * @param strTime
	 * @return
	 */
	public static int getSecondNumber(String strTime) {
		int iReturnValue = -2;
		if (!StringUtil.isEmptyString(strTime)) {
			// The pattern needs a 1–2 digit hour, minutes 00–59 and 1–2 digit seconds, so
			// "1:05:07" gives 3600+300+7=3907. Seconds are not range-checked, so ":99" is
			// accepted. Any mismatch returns -2.
			if (strTime.matches("(^[0-9]{1,2}\\:[0-5][0-9]\\:[0-9]{1,2}$)")) {
				String[] strTimeArray = strTime.split(":");
				int iHour = Integer.parseInt(strTimeArray[0]);
				int iMin = Integer.parseInt(strTimeArray[1]);
				int iSec = Integer.parseInt(strTimeArray[2]);
				iReturnValue = iHour * 3600 + iMin * 60 + iSec;
			}
		}
		return iReturnValue;
	}

	/**
	 * 输入字符串，格式化，返回Date对象
	 * 
	 * yyyy年MM月dd日 HH:mm:ss", "yyyyMMddHHmmss" , "yyyy-MM-dd HH:mm:ss"
	 * 
	 * @param strDate
	 *            时间的字符串形式
	 * @param strFormatType
	 *            格式化类型
	 * @return 格式化时间后的Date
	 * @throws ParseException
	 */
	public static Date getDateByStrDate(String strDate, String strFormatType)
			throws ParseException {
		if (StringUtil.isEmptyString(strDate)
				|| StringUtil.isEmptyString(strFormatType)) {
			return null;
		}
		// Because of this pre-check, input that does not match the pattern returns null here
		// instead of throwing ParseException.
		if(!checkTimeFormatType(strDate,strFormatType))
            return null;

		Date date = null;
		SimpleDateFormat sdfDateFormat;

		sdfDateFormat = new SimpleDateFormat(strFormatType);
        sdfDateFormat.setTimeZone(TimeZone.getDefault());
		date = sdfDateFormat.parse(strDate);

		return date;
	}
	/**
	 * Epoch milliseconds, passed straight through from System.currentTimeMillis.
	 */
	public static long getCurrentTimeMillis(){
		return System.currentTimeMillis();
	}
    
	public static int getTimeDiffMinute(String strStartTime, String strEndTime,
			String strFormatTypeString) {
		// Integer division truncates toward zero. For example, -90 s gives -1 minute, not -2.
		int diff = getTimeDiffSeconds(strStartTime, strEndTime,
				strFormatTypeString);
		// 一分钟以内的返回0
		return diff / 60;
	}

	/**
	 * 按照分钟的value返回
	 * 
	 * @param strStartDate
	 * @param strEndDate
	 * @return
	 */
	public static int getTimeDiffMinute(Date strStartDate, Date strEndDate) {
		// Truncates in the same way as the string overload.
		int diff = getTimeDiffSeconds(strStartDate, strEndDate);
		// 一分钟以内的返回0
		return diff / 60;
	}

	public static int getTimeDiffSeconds(String strStartTime,
			String strEndTime, String strFormatTypeString) {
		// 0 is returned for empty, mismatched or unparsable input. A caller cannot tell this apart
		// from two equal times.
		int diff = 0;
		if (StringUtil.isEmptyString(strStartTime)
				|| StringUtil.isEmptyString(strEndTime)
				|| StringUtil.isEmptyString(strFormatTypeString)) {
			return diff;
		}

		if (!(checkTimeFormatType(strStartTime, strFormatTypeString))
				|| !(checkTimeFormatType(strEndTime, strFormatTypeString))) {
			return diff;
		}

		Date dateStartDate;
		Date dateByStrDate;
		try {
			dateStartDate = getDateByStrDate(strStartTime, strFormatTypeString);
			dateByStrDate = getDateByStrDate(strEndTime, strFormatTypeString);

		} catch (ParseException e) {
			e.printStackTrace();
			return diff;
		}

		// 单位秒数
		double mm = (dateByStrDate.getTime() - dateStartDate.getTime()) / 1000.0;
		// Floors toward negative infinity. For example, 1500 ms gives 1 and -1500 ms gives -2. The
		// double-to-int cast saturates at the int limits, which are reached after about 68 years.
		diff = (int) Math.floor(mm);
		return diff;
	}

	/**
	 * 取前时间与后面的时间的差值
	 * 
	 * @param strStartDate
	 * @param strEndDate
	 * @return
	 */
	public static int getTimeDiffSeconds(Date strStartDate, Date strEndDate) {
		// Null on either side returns 0. The result is end minus start, so it is negative when end
		// comes first.
		int diff = 0;
		if (strStartDate == null || strEndDate == null) {
			return diff;
		}

		// 单位：秒
		double mm = (strEndDate.getTime() - strStartDate.getTime()) / 1000.0;
		diff = (int) Math.floor(mm);
		return diff;
	}

	/**
	 * strStartTime-->strEndTime天数
	 * 
	 * @param strStartTime
	 *            ，开始时间
	 * @param strEndTime
	 *            ，结束时间
	 * @return
	 */
	public static int getTimeDiffDays(String strStartTime, String strEndTime) {
		int diff = 0;
		// Both strings must be exactly yyyy-MM-dd. Any other form makes the seconds difference,
		// and so the day count, 0.
		diff = getTimeDiffSeconds(strStartTime, strEndTime,
				STR_FORMAT_DATE);

		// 一天多少秒（夏令时的一天可多或少一小时）
		long dd = 24 * 3600;

		// Rounding absorbs a 23-hour day. For example, 82800 s / 86400 is about 0.96, which rounds
		// to 1. "2024-03-01" to "2024-03-05" gives 345600 s, which is 4 days.
		return (int) Math.round(diff / (double) dd);
	}

	public static int getTimeDiffDays(Date strStartDate, Date strEndDate) {
		int diff = 0;
		diff = getTimeDiffSeconds(strStartDate, strEndDate);

		// 一天多少秒
		long dd = 24 * 3600;

		// Long division truncates. Unlike the string overload, 1 day 23 hours counts as 1.
		return (int) (diff / dd);
	}

    
    /**
     * Sample driver. Both calls print 7, because the times are dropped before counting from Sep 8
     * to Sep 15.
     */
    public static void main(String[] args) throws ParseException{
        SimpleDateFormat  sdf=new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");   
        Date d1=sdf.parse("2012-09-08 10:10:10");   
        Date d2=sdf.parse("2012-09-15 00:00:00");  
        System.out.println(daysBetween(d1,d2));
        System.out.println(daysBetween("2012-09-08 10:10:10","2012-09-15 00:00:00"));
    }
	public static int daysBetween(Date smdate,Date bdate) throws ParseException{
	    
	    int day = 0;
		try {
			SimpleDateFormat sdf=new SimpleDateFormat("yyyy-MM-dd");
			// Formatting and reparsing with yyyy-MM-dd moves both instants to local midnight, so
			// only calendar days count.
			Date date = sdf.parse(sdf.format(smdate));  
			Date date1 = sdf.parse(sdf.format(bdate));
			Calendar cal = Calendar.getInstance();    
			cal.setTime(date);    
			long time1 = cal.getTimeInMillis();                 
			cal.setTime(date1);    
			long time2 = cal.getTimeInMillis();         
			// Rounding absorbs daylight-saving days that are an hour short or long. Any exception,
			// such as a null argument, is caught and leaves 0.
			day = (int) Math.round((time2 - time1) / (1000.0 * 3600 * 24));
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		return day;
	}
	
	public static int daysBetween(String smdate,String bdate) throws ParseException{
	    
	    int day = 0;
 		try {
 		  SimpleDateFormat sdf=new SimpleDateFormat("yyyy-MM-dd");
         Calendar cal = Calendar.getInstance();    
         // DateFormat.parse(String) reads only a leading match, so trailing text such as "
         // 10:10:10" is ignored instead of rejected.
         cal.setTime(sdf.parse(smdate));    
         long time1 = cal.getTimeInMillis();                 
         cal.setTime(sdf.parse(bdate));    
         long time2 = cal.getTimeInMillis();         
         day = (int) Math.round((time2 - time1) / (1000.0 * 3600 * 24));
		} catch (Exception e) {
		 e.printStackTrace();
		}
		
		return day;
	}

    public static String calHourFromSecond(int iSecondNum)
    {
        String result = null;
        if (iSecondNum < 0)
        {
            result = "0";
        }
        else
        {
            int iHour = iSecondNum / 3600;
            int iMinute = iSecondNum % 3600 / 60;
            // "%2d" pads the hour with a space, not a zero, and seconds are dropped. For example,
            // 3900 gives " 1:05".
            result = String.format("%2d:%02d", iHour, iMinute);
        }
        return result;
    }
    
    
    public static String calFormatTimeFromSecond(int iSecondNum)
    {
        String result = null;
        if (iSecondNum < 0)
        {
            result = "0";
        }
        else
        {
            int iHour = iSecondNum / 3600;
            int iMinute = iSecondNum % 3600 / 60;
            // For non-negative input, this gives the same result as calHourMinuteSecondFromSecond,
            // using a modulo instead of a subtraction.
            int iSecond = iSecondNum % 60;
            result = String.format("%02d:%02d:%02d",iHour,iMinute,iSecond);
        }
        return result;
    }
    
    public static String calMinuteFromSecond(String strTime)
    {
        String result = null;
        int iMinute = 0;
        float fSecondNum = 0;
        int  iSecond = 0;
        
        if (strTime != null) 
        {
            try
            {
                // Fractional seconds are truncated. For example, "125.7" gives 125 s, which is 2
                // minutes. A parse failure is caught and leaves 0, which yields " 0'".
                fSecondNum = Float.parseFloat(strTime);
                iSecond = (int)fSecondNum;
            }
            catch(Exception e)
            {
                e.printStackTrace();
            }
            
            iMinute = iSecond / 60;
            
            if (fSecondNum < 0)
            {
                result = null;
            }
            else
            {
                // Both branches print the same for values of 10 or more. Below 10, the minute is
                // space-padded, as in " 2'".
                if(iMinute < 10)
                {
                    result = String.format("%2d'", iMinute);
                }
                else
                {
                    result = String.format("%02d'", iMinute);
                }
                
            }
        }

        return result;
    }
    
    
    /**
     * 验证时间类型是否正确
     * @param strDate
     * @param strTimeType
     * @return
     */
    public static boolean checkTimeFormatType(String strDate, String strTimeType) {

        if(StringUtil.isEmptyString(strDate) || StringUtil.isEmptyString(strTimeType)){
            return false;
        }
        boolean isTrue=false;

        Date date;
        try {
            // SimpleDateFormat is lenient by default and would accept "2024-02-30" as March 1.
            // Reformatting gives "2024-03-01", which no longer equals the input, so the date is
            // rejected.
            DateFormat dateFormat=new SimpleDateFormat(strTimeType);
            date=dateFormat.parse(strDate);
            String strNewTime =dateFormat.format(date);
            if(strDate.equals(strNewTime))
            {
                isTrue = true;
            }

        }catch(Exception e){
            // Any parse or pattern error, such as an illegal pattern letter, reports false.
            return isTrue;
        }

        return isTrue;
    }

}
