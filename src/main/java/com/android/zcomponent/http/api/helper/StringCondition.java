/*
 * Builds a filter expression as text, one fragment per call, and hands it out prefixed with
 * item=>. Every append method writes to the same current buffer and returns its whole content so
 * far. appendOperation and the Str variants start a clause without a leading operator, while the
 * and/or methods prefix && or ||. For grouping, appendRelationAlso parks the current text with a
 * relation, a new clause is built, appendRelationEnd may wrap it in parentheses, and
 * appendRelationExp joins the parked and new text.
 */
package com.android.zcomponent.http.api.helper;

import java.util.Calendar;
import java.util.Date;

public class StringCondition {

	/**
	 * The clause being built. appendRelationEnd and appendRelationExp replace this reference, and
	 * each String a method returns is a snapshot taken at that call.
	 */
	private StringBuffer stringBuffer=new StringBuffer();
	/**
	 * Text parked by appendRelationAlso, together with the relation text put between it and the
	 * next group; only appendRelationExp reads them.
	 */
	private StringBuffer stringBufferExp=new StringBuffer();
	private String relationExp="";
	
	public String appendOperation(String property,String operation,String value){
		// Any operation other than > or >= goes between .Value and the value as given, so
		// ("Id","==","3") yields (item.Id!=null&&item.Id.Value==3). A null operation throws at
		// equals.
		if (!operation.equals(">") && !operation.equals(">=")) {
			return stringBuffer.append("(item."+property+"!=null&&item."+property+".Value"+operation+value+")").toString();
		} else {
			// ">" / ">=" are written with the value on the left and the operator flipped
			String flipped = operation.equals(">") ? "<" : "<=";
			// For example, ("Age", ">=", "18") appends (item.Age!=null&&18<=item.Age.Value).
			return stringBuffer.append("(item."+property+"!=null&&"+value+flipped+"item."+property+".Value)").toString();
		}
	}

	public String appendOperationStr(String property,String operation,String value){
		// The value is wrapped in double quotes and no null check is written, so ("Name","!=","x")
		// gives item.Name!="x".
		return stringBuffer.append("item."+property+operation+"\""+value+"\"").toString();
	}

	public String appendOperationEqualityStr(String property,String value){
		return stringBuffer.append("item."+property+"==\""+value+"\"").toString();
	}

	public String andEquality(String property,String value){
		// The value goes in unquoted, so it must already be valid expression text such as a
		// number. This and the other nullable-style methods check item.X!=null before reading
		// .Value.
		return stringBuffer.append("&&(item."+property+"!=null&&item."+property+".Value=="+value+")").toString();
	}
	public String andEqualityStr(String property,String value){
		return stringBuffer.append("&&item."+property+"==\""+value+"\"").toString();
	}
	
	public String andEqualityBool(String property,String value){
		// Only the exact text "true" yields the positive form. Any other value, including "True",
		// yields the negated form, and a null value throws.
		if (value.equals("true")) {
			return stringBuffer.append("&&item."+property).toString();
		} else {
			return stringBuffer.append("&&!item."+property).toString();
		}
	}

	public String andEqualityBoolNull(String property,String value){
		if (value.equals("true")) {
			return stringBuffer.append("&&(item."+property+"!=null&&item."+property+".Value)").toString();
		} else {
			return stringBuffer.append("&&(item."+property+"!=null&&!item."+property+".Value)").toString();
		}
	}

	public String andNotEquality(String property,String value){
		return stringBuffer.append("&&(item."+property+"!=null&&item."+property+".Value!="+value+")").toString();
	}
	
	public String andLessThan(String property,String value){
		return stringBuffer.append("&&(item."+property+"!=null&&item."+property+".Value<"+value+")").toString();
	}
	
	public String andLessThanOrEqual(String property,String value){
		return stringBuffer.append("&&(item."+property+"!=null&&item."+property+".Value<="+value+")").toString();
	}
	
	public String andLessThanNotNull(String property,String value){
		// The NotNull and Date variants compare item.X directly, with no null check and no .Value.
		return stringBuffer.append("&&(item."+property+"<"+value+")").toString();
	}
	
	public String andLessThanOrEqualNotNull(String property,String value){
		return stringBuffer.append("&&(item."+property+"<="+value+")").toString();
	}
	
	public String andLessThanDate(String property,Date value){
		return stringBuffer.append("&&(item."+property+"<"+transformDateToDateTime(value)+")").toString();
	}
	
	public String andLessThanOrEqualDate(String property,Date value){
		return stringBuffer.append("&&(item."+property+"<="+transformDateToDateTime(value)+")").toString();
	}
	
	public String andGreaterThan(String property,String value){
		// Greater-than is written with the value on the left, so ("Age","5") appends
		// &&(item.Age!=null&&5<item.Age.Value).
		return stringBuffer.append("&&(item."+property+"!=null&&"+value+"<item."+property+".Value)").toString();
	}
	
	public String andGreaterThanOrEqual(String property,String value){
		return stringBuffer.append("&&(item."+property+"!=null&&"+value+"<= item."+property+".Value)").toString();
	}	

	public String andGreaterThanNotNull(String property,String value){
		return stringBuffer.append("&&("+value+"<item."+property+")").toString();
	}
	
	public String andGreaterThanOrEqualNotNull(String property,String value){
		return stringBuffer.append("&&("+value+"<= item."+property+")").toString();
	}
	
	public String andGreaterThanDate(String property,Date value){
		return stringBuffer.append("&&("+transformDateToDateTime(value)+"<item."+property+")").toString();
	}
	
	public String andGreaterThanOrEqualDate(String property,Date value){
		return stringBuffer.append("&&("+transformDateToDateTime(value)+"<= item."+property+")").toString();
	}	
	
	public static String transformDateToDateTime(Date date){
		// A null date yields an empty string instead of a DateTime(...) text.
		if (date==null) {
			return "";
		}
		// Calendar.getInstance uses the default time zone, so the fields written depend on the
		// zone the code runs in.
		Calendar calendar=Calendar.getInstance();
		calendar.setTime(date);

		StringBuffer strbDate=new StringBuffer();
		strbDate.append("DateTime(");
		strbDate.append(calendar.get(Calendar.YEAR));
		strbDate.append(",");
		// Calendar.MONTH counts from 0, so 1 is added. The fields are written unpadded, giving
		// DateTime(Y,M,D,h,m,s) with h on a 24-hour clock.
		strbDate.append(calendar.get(Calendar.MONTH)+1);
		strbDate.append(",");
		strbDate.append(calendar.get(Calendar.DATE));
		strbDate.append(",");
		strbDate.append(calendar.get(Calendar.HOUR_OF_DAY));
		strbDate.append(",");
		strbDate.append(calendar.get(Calendar.MINUTE));
		strbDate.append(",");
		strbDate.append(calendar.get(Calendar.SECOND));
		strbDate.append(")");

		return strbDate.toString();
	}	

	public String andContains(String property,String value){
		// The value is inserted as is inside Contains(...), so a string argument must carry its
		// own quotes.
		return stringBuffer.append("&&item."+property+".Contains("+value+")").toString();
	}
	
	public String orEquality(String property,String value){
		return stringBuffer.append("||(item."+property+"!=null&&item."+property+".Value=="+value+")").toString();
	}	

	public String orEqualityStr(String property,String value){
		return stringBuffer.append("||item."+property+"==\""+value+"\"").toString();
	}	

	public String orNotEquality(String property,String value){
		return stringBuffer.append("||(item."+property+"!=null&&item."+property+".Value!="+value+")").toString();
	}
	
	public String orLessThan(String property,String value){
		return stringBuffer.append("||(item."+property+"!=null&&item."+property+".Value<"+value+")").toString();
	}
	
	public String orLessThanOrEqual(String property,String value){
		return stringBuffer.append("||(item."+property+"!=null&&item."+property+".Value<="+value+")").toString();
	}
	
	public String orGreaterThan(String property,String value){
		return stringBuffer.append("||(item."+property+"!=null&&"+value+"<item."+property+".Value)").toString();
	}
	public String orGreaterThanOrEqual(String property,String value){
		return stringBuffer.append("||(item."+property+"!=null&&"+value+"<=item."+property+".Value)").toString();
	}

	public String orContains(String property,String value){
		return stringBuffer.append("||item."+property+".Contains("+value+")").toString();
	}
	
	public String appendRelationEnd(){
		// Wraps everything built so far in one pair of parentheses, so a&&b becomes (a&&b). The
		// buffer is replaced, so later appends land outside the parentheses.
		StringBuffer str=new StringBuffer();
		str.append("(");
		str.append(stringBuffer.toString());
		str.append(")");
		this.stringBuffer=str;
		return this.stringBuffer.toString();
	}

	public void appendRelationAlso(String relation){
		this.relationExp=relation;
		// Keeps a reference to the current buffer, not a copy, and starts an empty one. Call this
		// before building the second group and appendRelationExp after it.
		this.stringBufferExp=this.stringBuffer;
		this.stringBuffer=new StringBuffer();
	}

	public void appendRelationExp(){
		// Appends a newline, the relation text and the new group onto the parked buffer, which is
		// changed in place and becomes the current buffer. With parked (a), relation && and
		// current (b), the result is (a)\n&&(b). Without a prior appendRelationAlso, the parked
		// buffer and relation are empty, so only a newline is put in front.
		this.stringBuffer=stringBufferExp.append("\n"+relationExp).append(stringBuffer);
	}

	public String getStringCondition(){
		// Only this method adds the item=> prefix and the buffer never holds it, so calling it
		// twice does not double the prefix.
		return "item=>"+stringBuffer.toString();
	}	
	
}
