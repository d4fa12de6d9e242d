/*
 * Collects query conditions in call order so they can be handed over as a list or an array. Each
 * public builder takes a property name and a value. If the value is the text "null" or empty, the
 * builder returns null and records nothing. Otherwise it creates a Condition, fills its Property,
 * Value, Operation and Relation, appends it to the shared list and returns it. The list is the
 * only state: it grows with every accepted call and nothing here clears it, so one instance
 * gathers every condition added to it.
 */
package com.android.zcomponent.http.api.helper;

import com.android.zcomponent.composition.Condition;

import java.util.ArrayList;
import java.util.List;

public class ConditionHelper {

	/**
	 * Shared by every builder and by both getters. Entries keep insertion order, so the order of
	 * builder calls is the order callers read back, and a repeated call adds a second, separate
	 * entry.
	 */
	private List<Condition>      mlistConditions=new ArrayList<Condition>();
	
	/**
	 * The list starts empty, so getArrayCondition returns a zero-length array until some builder
	 * accepts a value.
	 */
	public ConditionHelper(){}
	
	/**
	 * 获取所有的条件
	 */
	public List<Condition> getListCondition()
	{
		// Returns the field itself rather than a copy, so adding to or removing from the returned
		// list changes what later calls to getArrayCondition see.
		return this.mlistConditions;
	}
	
	/**
	 * 获取数组组的条件
	 */
	public Condition[] getArrayCondition()
	{
		// The array is sized from the list at the moment of the call. With an empty list the loop
		// does not run and a zero-length array comes back. With three accepted calls the array has
		// length 3, and index 0 holds the first condition added.
		Condition cons[]=new Condition[mlistConditions.size()];
		for (int i = 0; i < cons.length; i++) {
			// The array is new on each call but holds the same Condition objects as the list, so
			// changing a field on an element also changes the condition in the list.
			cons[i]=mlistConditions.get(i);
		}
		return cons;
	}
	
	/**
	 * 与关系 等于
	 */
	public Condition andValueEquality(String property,String value){
		
		Condition condition=null;
		// Same test as isEmptyString, written inline. The four-letter text "null" and "" are
		// rejected, while a Java null passes the value!=null guard and is stored as the Value. For
		// example, value "" returns null and leaves the list unchanged, while value "5" adds one
		// condition.
		if ("null".equals(value)||(value!=null&&value.length()==0)) {
			
			return null;
		}
		condition =new Condition();
		// The property name is not checked, so a null or empty name is stored as given.
		condition.Property=property;
		condition.Value=value;
		condition.Operation=Condition.Operation_ValueEquality;
		condition.Relation=Condition.Relation_And;
		
		// The condition is added before it is returned, so the caller gets the very object held in
		// the list, and setting its fields afterwards changes the recorded condition.
		mlistConditions.add(condition);
		
		return condition;
		
	} 
	
	/**
	 * 与关系 包含
	 */
	public Condition andValueContains(String property,String value){
		Condition condition=null;
		// Rejects "null" and "" exactly as andValueEquality does. A rejected value yields no
		// Condition, so callers must check the result for null before using it.
		if (isEmptyString(value)) {
			return null;
		}
		condition =new Condition();
		condition.Property=property;
		condition.Value=value;
		condition.Operation=Condition.Operation_Contains;
		// Only the Relation constant separates the and, andAlso, or and orElse families, and each
		// family offers the same seven operations.
		condition.Relation=Condition.Relation_And;
		
		mlistConditions.add(condition);
		
		return condition;
	}
	
	/**
	 * 与关系 大于
	 */
	public Condition andGreaterThan(String property,String value){
		Condition condition=null;
		if (isEmptyString(value)) {
			return null;
		}
		condition =new Condition();
		condition.Property=property;
		condition.Value=value;
		// Value stays the string it was given, and nothing here parses or compares it, so a
		// non-numeric value for a greater-than condition is accepted and stored.
		condition.Operation=Condition.Operation_GreaterThan;
		condition.Relation=Condition.Relation_And;
		
		mlistConditions.add(condition);
		
		return condition;
	}
	
	/**
	 * 与关系 大于等于
	 */
	public Condition andGreaterThanOrEqual(String property,String value){
		Condition condition=null;
		if (isEmptyString(value)) {
			return null;
		}
		condition =new Condition();
		condition.Property=property;
		condition.Value=value;
		condition.Operation=Condition.Operation_GreaterThanOrEqual;
		condition.Relation=Condition.Relation_And;
		
		mlistConditions.add(condition);
		
		return condition;
	}
	
	/**
	 * 与关系 小于
	 */
	public Condition andLessThan(String property,String value){
		Condition condition=null;
		if (isEmptyString(value)) {
			return null;
		}
		condition =new Condition();
		condition.Property=property;
		condition.Value=value;
		condition.Operation=Condition.Operation_LessThan;
		condition.Relation=Condition.Relation_And;
		
		mlistConditions.add(condition);
		
		return condition;
	}
	
	/**
	 * 与关系 小于等于
	 */
	public Condition andLessThanOrEqual(String property,String value){
		Condition condition=null;
		if (isEmptyString(value)) {
			return null;
		}
		condition =new Condition();
		condition.Property=property;
		condition.Value=value;
		condition.Operation=Condition.Operation_LessThanOrEqual;
		condition.Relation=Condition.Relation_And;
		
		mlistConditions.add(condition);
		
		return condition;
	}
	
	/**
	 * 与关系 不等于
	 */
	public Condition andValueNotEquality(String property,String value){
		
		Condition condition=null;
		if (isEmptyString(value)) {
			return null;
		}
		condition =new Condition();
		condition.Property=property;
		condition.Value=value;
		condition.Operation=Condition.Operation_ValueNotEquality;
		condition.Relation=Condition.Relation_And;
		
		mlistConditions.add(condition);
		
		return condition;
	}
	
	/**
	 * 与也关系 等于
	 */
	public Condition andAlsoValueEquality(String property,String value){
		
		Condition condition=null;
		// Repeats the inline emptiness test of andValueEquality instead of calling isEmptyString;
		// both reject the same inputs.
		if ("null".equals(value)||(value!=null&&value.length()==0)) {
			
			return null;
		}
		condition =new Condition();
		condition.Property=property;
		condition.Value=value;
		condition.Operation=Condition.Operation_ValueEquality;
		// Relation_AndAlso is the only difference from andValueEquality, so the two produce
		// conditions with identical Property, Value and Operation.
		condition.Relation=Condition.Relation_AndAlso;
		
		mlistConditions.add(condition);
		
		return condition;
		
	} 
	
	/**
	 * 与也关系 包含
	 */
	public Condition andAlsoContains(String property,String value){
		Condition condition=null;
		if (isEmptyString(value)) {
			return null;
		}
		condition =new Condition();
		condition.Property=property;
		condition.Value=value;
		condition.Operation=Condition.Operation_Contains;
		condition.Relation=Condition.Relation_AndAlso;
		
		mlistConditions.add(condition);
		
		return condition;
	}
	
	/**
	 * 与也关系 大于
	 */
	public Condition andAlsoGreaterThan(String property,String value){
		Condition condition=null;
		if (isEmptyString(value)) {
			return null;
		}
		condition =new Condition();
		condition.Property=property;
		condition.Value=value;
		condition.Operation=Condition.Operation_GreaterThan;
		condition.Relation=Condition.Relation_AndAlso;
		
		mlistConditions.add(condition);
		
		return condition;
	}
	
	/**
	 * 与也关系 大于等于
	 */
	public Condition andAlsoGreaterThanOrEqual(String property,String value){
		Condition condition=null;
		if (isEmptyString(value)) {
			return null;
		}
		condition =new Condition();
		condition.Property=property;
		condition.Value=value;
		condition.Operation=Condition.Operation_GreaterThanOrEqual;
		condition.Relation=Condition.Relation_AndAlso;
		
		mlistConditions.add(condition);
		
		return condition;
	}
	
	/**
	 * 与也关系 小于
	 */
	public Condition andAlsoLessThan(String property,String value){
		Condition condition=null;
		if (isEmptyString(value)) {
			return null;
		}
		condition =new Condition();
		condition.Property=property;
		condition.Value=value;
		condition.Operation=Condition.Operation_LessThan;
		condition.Relation=Condition.Relation_AndAlso;
		
		mlistConditions.add(condition);
		
		return condition;
	}
	
	/**
	 * 与也关系 小于等于
	 */
	public Condition andAlsoLessThanOrEqual(String property,String value){
		Condition condition=null;
		if (isEmptyString(value)) {
			return null;
		}
		condition =new Condition();
		condition.Property=property;
		condition.Value=value;
		condition.Operation=Condition.Operation_LessThanOrEqual;
		condition.Relation=Condition.Relation_AndAlso;
		
		mlistConditions.add(condition);
		
		return condition;
	}
	
	/**
	 * 与也关系 不等于
	 */
	public Condition andAlsoValueNotEquality(String property,String value){
		
		Condition condition=null;
		if (isEmptyString(value)) {
			return null;
		}
		condition =new Condition();
		condition.Property=property;
		condition.Value=value;
		condition.Operation=Condition.Operation_ValueNotEquality;
		condition.Relation=Condition.Relation_AndAlso;
		
		mlistConditions.add(condition);
		
		return condition;
	}
	
	/**
	 * 或关系 等于
	 */
	public Condition orValueEquality(String property,String value){
		
		Condition condition=null;
		// From here on the or and orElse equality builders use isEmptyString, with the same
		// outcome as the inline tests above.
		if (isEmptyString(value)) {
			return null;
		}
		condition =new Condition();
		condition.Property=property;
		condition.Value=value;
		condition.Operation=Condition.Operation_ValueEquality;
		condition.Relation=Condition.Relation_Or;
		
		mlistConditions.add(condition);
		
		return condition;
		
	} 
	
	/**
	 * 或关系 包含
	 */
	public Condition orContains(String property,String value){
		Condition condition=null;
		if (isEmptyString(value)) {
			return null;
		}
		condition =new Condition();
		condition.Property=property;
		condition.Value=value;
		condition.Operation=Condition.Operation_Contains;
		condition.Relation=Condition.Relation_Or;
		
		mlistConditions.add(condition);
		
		return condition;
	}
	
	/**
	 * 或关系 大于
	 */
	public Condition orGreaterThan(String property,String value){
		Condition condition=null;
		if (isEmptyString(value)) {
			return null;
		}
		condition =new Condition();
		condition.Property=property;
		condition.Value=value;
		condition.Operation=Condition.Operation_GreaterThan;
		condition.Relation=Condition.Relation_Or;
		
		mlistConditions.add(condition);
		
		return condition;
	}
	
	/**
	 * 或关系 大于等于
	 */
	public Condition orGreaterThanOrEqual(String property,String value){
		Condition condition=null;
		if (isEmptyString(value)) {
			return null;
		}
		condition =new Condition();
		condition.Property=property;
		condition.Value=value;
		condition.Operation=Condition.Operation_GreaterThanOrEqual;
		condition.Relation=Condition.Relation_Or;
		
		mlistConditions.add(condition);
		
		return condition;
	}
	
	/**
	 * 或关系 小于
	 */
	public Condition orLessThan(String property,String value){
		Condition condition=null;
		if (isEmptyString(value)) {
			return null;
		}
		condition =new Condition();
		condition.Property=property;
		condition.Value=value;
		condition.Operation=Condition.Operation_LessThan;
		condition.Relation=Condition.Relation_Or;
		
		mlistConditions.add(condition);
		
		return condition;
	}
	
	/**
	 * 或关系 小于等于
	 */
	public Condition orLessThanOrEqual(String property,String value){
		Condition condition=null;
		if (isEmptyString(value)) {
			return null;
		}
		condition =new Condition();
		condition.Property=property;
		condition.Value=value;
		condition.Operation=Condition.Operation_LessThanOrEqual;
		condition.Relation=Condition.Relation_Or;
		
		mlistConditions.add(condition);
		
		return condition;
	}
	
	/**
	 * 或关系 不等于
	 */
	public Condition orValueNotEquality(String property,String value){
		
		Condition condition=null;
		if (isEmptyString(value)) {
			return null;
		}
		condition =new Condition();
		condition.Property=property;
		condition.Value=value;
		condition.Operation=Condition.Operation_ValueNotEquality;
		condition.Relation=Condition.Relation_Or;
		
		mlistConditions.add(condition);
		
		return condition;
	}
	
	/**
	 * 或否之关系 等于
	 */
	public Condition orElseValueEquality(String property,String value){
		
		Condition condition=null;
		if (isEmptyString(value)) {
			return null;
		}
		condition =new Condition();
		condition.Property=property;
		condition.Value=value;
		condition.Operation=Condition.Operation_ValueEquality;
		// The orElse builders mirror the or builders field for field, differing only in
		// Relation_OrElse.
		condition.Relation=Condition.Relation_OrElse;
		
		mlistConditions.add(condition);
		
		return condition;
		
	} 
	
	/**
	 * 或否之关系 包含
	 */
	public Condition orElseValueContains(String property,String value){
		Condition condition=null;
		if (isEmptyString(value)) {
			return null;
		}
		condition =new Condition();
		condition.Property=property;
		condition.Value=value;
		condition.Operation=Condition.Operation_Contains;
		condition.Relation=Condition.Relation_OrElse;
		
		mlistConditions.add(condition);
		
		return condition;
	}
	
	/**
	 * 或否之关系 大于
	 */
	public Condition orElseGreaterThan(String property,String value){
		Condition condition=null;
		// A rejected value returns null here as in the other families, so after a chain of calls
		// the list can hold fewer conditions than the number of calls made.
		if (isEmptyString(value)) {
			return null;
		}
		condition =new Condition();
		condition.Property=property;
		condition.Value=value;
		condition.Operation=Condition.Operation_GreaterThan;
		condition.Relation=Condition.Relation_OrElse;
		
		mlistConditions.add(condition);
		
		return condition;
	}
	
	/**
	 * 或否之关系 大于等于
	 */
	public Condition orElseGreaterThanOrEqual(String property,String value){
		Condition condition=null;
		if (isEmptyString(value)) {
			return null;
		}
		condition =new Condition();
		condition.Property=property;
		condition.Value=value;
		condition.Operation=Condition.Operation_GreaterThanOrEqual;
		condition.Relation=Condition.Relation_OrElse;
		
		mlistConditions.add(condition);
		
		return condition;
	}
	
	/**
	 * 或否之关系 小于
	 */
	public Condition orElseLessThan(String property,String value){
		Condition condition=null;
		if (isEmptyString(value)) {
			return null;
		}
		condition =new Condition();
		condition.Property=property;
		condition.Value=value;
		condition.Operation=Condition.Operation_LessThan;
		condition.Relation=Condition.Relation_OrElse;
		
		mlistConditions.add(condition);
		
		return condition;
	}
	
	/**
	 * 或否之关系 小于等于
	 */
	public Condition orElseLessThanOrEqual(String property,String value){
		Condition condition=null;
		if (isEmptyString(value)) {
			return null;
		}
		condition =new Condition();
		condition.Property=property;
		condition.Value=value;
		condition.Operation=Condition.Operation_LessThanOrEqual;
		condition.Relation=Condition.Relation_OrElse;
		
		mlistConditions.add(condition);
		
		return condition;
	}
	
	/**
	 * 或否之关系 不等于
	 */
	public Condition orElseValueNotEquality(String property,String value){
		
		Condition condition=null;
		if (isEmptyString(value)) {
			return null;
		}
		condition =new Condition();
		condition.Property=property;
		condition.Value=value;
		condition.Operation=Condition.Operation_ValueNotEquality;
		condition.Relation=Condition.Relation_OrElse;
		
		mlistConditions.add(condition);
		
		return condition;
	}
	
	/**
	 * 是否空字符串（"null" 或长度为 0）
	 */
	private boolean isEmptyString(String strTarget){
		
		boolean isEmpty=false;
		
		// The literal comparison comes first, so a null argument gives false from "null".equals,
		// then fails the strTarget!=null guard without a NullPointerException. Only exactly "null"
		// (case-sensitive) and "" count as empty, so "NULL" or " " are kept.
		if ("null".equals(strTarget)||(strTarget!=null&&strTarget.length()==0)) {
			
			isEmpty=true;
			
		}
		
		return isEmpty;
	}
	
}
