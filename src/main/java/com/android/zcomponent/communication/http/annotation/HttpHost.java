/*
 * Class-level annotation giving a base uri and a set of fixed headers. Helper wraps the annotation
 * found on a type and turns its HttpHeader entries into HttpHeader.Helper.Annotation objects that
 * have no target object or field.
 */
package com.android.zcomponent.communication.http.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Inherited;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;
import java.util.LinkedList;
import java.util.List;

@Inherited
@Retention(RetentionPolicy.RUNTIME)
@Target({ ElementType.TYPE })
public @interface HttpHost {
	String DefaultUri = "";

	String uri() default DefaultUri;

	// headers has no default, so every use of HttpHost must list headers, even as an empty array.
	HttpHeader[] headers();

	public static abstract class Helper {
		public static Annotation getAnnotation(Class<?> type) {
			Annotation annotation = null;

			if (type.isAnnotationPresent(HttpHost.class)) {
				HttpHost httpHost = type.getAnnotation(HttpHost.class);
				annotation = new Annotation(type, httpHost);
			}

			return annotation;
		}

		public static class Annotation {
			private Class<?> _type;
			private HttpHost _annotation;

			private Annotation(Class<?> type, HttpHost annotation) {
				_type = type;
				_annotation = annotation;
			}

			public Class<?> type() {
				return _type;
			}

			public String uri() {
				return _annotation.uri();
			}

			public List<HttpHeader.Helper.Annotation> headers() {
				List<HttpHeader.Helper.Annotation> annotations = new LinkedList<HttpHeader.Helper.Annotation>();

				HttpHeader.Helper.Annotation headerAnnotationn;
				for (HttpHeader header : _annotation.headers()) {
					// Entries with an empty name or value are skipped because the wrapper has no
					// field to fall back on for either.
					if (!"".equals(header.name()) && !"".equals(header.value())) {
						headerAnnotationn = new HttpHeader.Helper.Annotation(
								header);
						annotations.add(headerAnnotationn);
					}
				}

				return annotations;
			}
		}
	}
}
