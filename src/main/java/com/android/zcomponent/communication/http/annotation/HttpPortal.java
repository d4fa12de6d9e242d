/*
 * Class-level annotation describing an endpoint: a required path plus separator, encoder class,
 * HTTP method, character encoding and action kind, read through Helper's wrapper. The wrapper
 * builds a fresh encoder instance on every call to encoder(), so a caller that needs a single
 * encoder should keep the result.
 */
package com.android.zcomponent.communication.http.annotation;

import com.android.zcomponent.communication.http.Context;
import com.android.zcomponent.communication.http.Encoder;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target({ ElementType.TYPE })
public @interface HttpPortal {
	public static final String DefaultSeparator = "";
	public static final String DefaultEncoding = "UTF-8";

	public static enum Action {
		DEFAULT, ADD, DEL, UPDATE, QUERY, QUERY_AUTHORIZED
	}

	String path();

	String separator() default DefaultSeparator;

	// Encoder.class itself marks "no encoder", because annotation members cannot default to null.
	Class<? extends Encoder> encoder() default Encoder.class;

	Context.Method method() default Context.Method.Get;

	// The default matches the UTF-8 that HttpContext's shorter constructors pass in.
	String encoding() default DefaultEncoding;

	Action action() default Action.DEFAULT;

	public static abstract class Helper {
		public static Annotation getAnnotation(Class<?> type) {
			Annotation annotation = null;
			if (type.isAnnotationPresent(HttpPortal.class)) {
				HttpPortal httpPortal = type.getAnnotation(HttpPortal.class);
				annotation = new Annotation(type, httpPortal);
			}
			return annotation;
		}

		public static class Annotation {
			private Class<?> _type;
			private HttpPortal _annotation;

			private Annotation(Class<?> type, HttpPortal annotation) {
				_type = type;
				_annotation = annotation;
			}

			public Class<?> type() {
				return _type;
			}

			public String path() {
				return _annotation.path();
			}

			public String separator() {
				return _annotation.separator();
			}

			public String encoding() {
				return _annotation.encoding();
			}

			public Context.Method method() {
				return _annotation.method();
			}

			public Encoder encoder() throws IllegalAccessException,
					InstantiationException {
				// Returns null for the marker; otherwise the class needs an accessible no-argument
				// constructor, and without one newInstance raises one of the declared exceptions.
				return (_annotation.encoder() == Encoder.class) ? null
						: _annotation.encoder().newInstance();
			}
		}
	}
}
