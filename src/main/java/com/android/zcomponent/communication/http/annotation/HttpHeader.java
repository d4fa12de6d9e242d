/*
 * Marks public fields whose values become HTTP headers and reads them back by reflection.
 * Helper.getAnnotation scans the target's public fields, wraps each annotated field with its
 * owning object, and keeps only those whose resolved value is non-null. The wrapper takes the
 * header name from the annotation or else the field name, and the value from the annotation or
 * else the field's current toString.
 */
package com.android.zcomponent.communication.http.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Inherited;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;
import java.lang.reflect.Field;
import java.util.LinkedList;
import java.util.List;

@Inherited
@Retention(RetentionPolicy.RUNTIME)
@Target({ ElementType.FIELD })
public @interface HttpHeader {
	String DefaultName = "";
	String DefaultValue = "";

	public static enum Type {
		Common, Get, Post
	}

	String name() default DefaultName;

	String value() default DefaultValue;

	Type type() default Type.Common;

	public static abstract class Helper {
		public static Annotation getAnnotation(Object target, Field field) {
			Annotation annotation = null;
			if (field.isAnnotationPresent(HttpHeader.class)) {
				annotation = new Annotation(target, field,
						field.getAnnotation(HttpHeader.class));
			}
			return annotation;
		}

		public static List<Annotation> getAnnotation(Object target)
				throws IllegalArgumentException, IllegalAccessException {
			List<Annotation> list = new LinkedList<Annotation>();

			// getFields returns only public fields, inherited ones included, so a private
			// annotated field is never picked up.
			Field[] fields = target.getClass().getFields();
			Annotation item;

			for (Field field : fields) {
				item = getAnnotation(target, field);
				// A field left at the default value and holding null is dropped here; an
				// IllegalAccessException from value() propagates out of the scan.
				if (item != null && item.value() != null) {
					list.add(item);
				}
			}

			return list;
		}

		public static class Annotation {
			private Object _target;
			private Field _field;
			private HttpHeader _annotation;

			/**
			 * HttpHost builds these target-less wrappers only when both name and value are
			 * non-empty, so name() and value() never fall back to the null field.
			 */
			Annotation(HttpHeader annotation) {
				this(null, null, annotation);
			}

			private Annotation(Object target, Field field,
					HttpHeader annotation) {
				_target = target;
				_field = field;
				_annotation = annotation;
			}

			public Field field() {
				_field.setAccessible(true);
				return _field;
			}

			public String name() {
				String result = _annotation.name();
				if (DefaultName.equals(result)) {
					result = _field.getName();
				}
				return result;
			}

			public String value() throws IllegalArgumentException,
					IllegalAccessException {
				String result = _annotation.value();
				// An empty annotation value means read the live field, so a field holding 42
				// yields "42"; a null field gives null, which getAnnotation(Object) filters out.
				if (DefaultValue.equals(result)) {
					Object value = field().get(_target);
					result = (value == null) ? null : value.toString();
				}
				return result;
			}

			public Type type() {
				return _annotation.type();
			}
		}
	}
}
