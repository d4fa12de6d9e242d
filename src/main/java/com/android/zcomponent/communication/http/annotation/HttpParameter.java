/*
 * Marks public fields that supply request parameters and resolves them by reflection.
 * Helper.getAnnotation(Object) walks the target's public fields and wraps every annotated one
 * together with its owning object. Each wrapper takes the name from the annotation or the field
 * name and the value from the annotation or the field's current value, and passes through a group
 * number and an optional flag.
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
public @interface HttpParameter {
	String DefaultName = "";
	String DefaultValue = "";

	String name() default DefaultName;

	String value() default DefaultValue;

	boolean optional() default false;

	int group() default 0;

	public static abstract class Helper {
		public static Annotation getAnnotation(Object target, Field field) {
			Annotation httpParameter = null;

			if (field.isAnnotationPresent(HttpParameter.class)) {
				HttpParameter annotation = field
						.getAnnotation(HttpParameter.class);
				httpParameter = new Annotation(target, field, annotation);
			}

			return httpParameter;
		}

		public static List<Annotation> getAnnotation(Object target) {
			List<Annotation> list = new LinkedList<Annotation>();

			// getFields returns only public fields, inherited ones included, so private annotated
			// fields are ignored.
			Field[] fields = target.getClass().getFields();
			Annotation httpParameter;

			for (Field field : fields) {
				httpParameter = getAnnotation(target, field);
				// Unlike the HttpHeader scan, fields are kept here whatever their value, including
				// null.
				if (httpParameter != null) {
					list.add(httpParameter);
				}
			}

			return list;
		}

		public static class Annotation {
			private Object _target;
			private Field _field;
			private HttpParameter _annotation;

			private Annotation(Object target, Field field,
					HttpParameter annotation) {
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
				// An empty annotation value means read the field; a null field leaves the result
				// as the empty default string rather than null, unlike HttpHeader's value().
				if (DefaultValue.equals(result)) {
					Object value = field().get(_target);
					if (value != null) {
						result = value.toString();
					}
				}
				return result;
			}

			public int group() {
				return _annotation.group();
			}

			public boolean optional() {
				return _annotation.optional();
			}
		}
	}
}
