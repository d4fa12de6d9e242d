/*
 * Plain holder for one query condition; the constants are the text values meant for Operation and
 * Relation.
 */
package com.android.zcomponent.composition;

/**
 * 查询条件：属性、值、操作与关系
 */
public class Condition {
	public static final String Operation_ValueEquality = "ValueEquality";
	public static final String Operation_Contains = "Contains";
	public static final String Operation_GreaterThan = "GreaterThan";
	public static final String Operation_GreaterThanOrEqual = "GreaterThanOrEqual";
	public static final String Operation_LessThan = "LessThan";
	public static final String Operation_LessThanOrEqual = "LessThanOrEqual";
	public static final String Operation_ValueNotEquality = "ValueNotEquality";

	public static final String Relation_And = "And";
	public static final String Relation_AndAlso = "AndAlso";
	public static final String Relation_Or = "Or";
	public static final String Relation_OrElse = "OrElse";

	/**
	 * Public fields with no checks; Operation and Relation are meant to hold one of the constants
	 * above.
	 */
	public String Property;
	public String Value;
	public String Operation;
	public String Relation;
}
