/*
 * Supplies one shared Gson-backed serializer. Create() lazily makes the static instance, and
 * decode and encode go through that instance's Gson, built on first use with adapters for Date,
 * Double, BigDecimal and Integer. The numeric adapters read JSON null or the text "null" as zero
 * and write null or zero as 0. Decode failures are printed and give null; encode lets exceptions
 * from toJson propagate.
 */
package com.android.zcomponent.json;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.math.BigDecimal;
import java.util.Calendar;
import java.util.Date;
import java.util.TimeZone;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class JsonSerializerFactory {

    public static JsonSerializerFactory factory;

    private Gson gson;

    /**
     * Only GSON has a branch in decode and encode; with any other value both return null.
     */
    private SerializerMethod method = SerializerMethod.GSON;

    public static JsonSerializerFactory Create() {
        if (factory == null) {
            factory = new JsonSerializerFactory();
        }

        return factory;
    }

    public <T> T decode(String content, Class<T> clazz) {
        T t = null;
        // Works through the static instance, so it returns null until Create() has run at least
        // once.
        if (factory != null) {
            if (method == SerializerMethod.GSON) {
                try {
                    // Any exception, including a NumberFormatException from the adapters below, is
                    // caught here, so one bad field makes the whole result null.
                    t = factory.createGson().fromJson(content, clazz);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }

        return t;
    }

    public String encode(Object obj) {
        if (factory != null) {
            if (method == SerializerMethod.GSON) {
                return factory.createGson().toJson(obj);
            }
        }
        return null;

    }

    private Gson createGson() {
        // Built once per factory and reused; adapters must be registered before create() for Gson
        // to use them.
        if (gson == null) {
            GsonBuilder builder = new GsonBuilder();
            builder.registerTypeAdapter(Date.class, new DateAdapter());
            builder.registerTypeAdapter(Double.class, new ConverterDoubleAdapter());
			builder.registerTypeAdapter(BigDecimal.class, new ConverterBigDecimalAdapter());
			builder.registerTypeAdapter(Integer.class, new ConverterIntegerAdapter());
			gson = builder.create();
			}

        return gson;
    }
 
    public class ConverterBigDecimalAdapter extends TypeAdapter<BigDecimal> {
        @Override
        public BigDecimal read(JsonReader reader) throws IOException {
            if (reader.peek() == JsonToken.NULL) {
                reader.nextNull();
                return BigDecimal.valueOf(0);
            }
            String value =  reader.nextString();
            // nextString also returns numeric tokens as text, so both 12.5 and "12.5" parse.
            return "null".equals(value) ? BigDecimal.valueOf(0) : new BigDecimal(value);
        }

        @Override
        public void write(JsonWriter writer, BigDecimal value) throws IOException {
            // Null and any zero, such as 0.00, are written as plain 0.
            if (value == null || value.doubleValue() == 0) {
                writer.value(new BigDecimal(0));
                return;
            }  
            writer.value(value);
        }
    }
    
    public class ConverterDoubleAdapter extends TypeAdapter<Double> {
		@Override
		public Double read(JsonReader reader) throws IOException {
			if (reader.peek() == JsonToken.NULL) {
				reader.nextNull();
				return 0.0;
			}
			String value =  reader.nextString();
			return "null".equals(value) ? 0 :  Double.parseDouble(value);
		}

		@Override
		public void write(JsonWriter writer, Double value) throws IOException {
			if (value == null || value.doubleValue() == 0.0) {
				// Null or zero is written as the integer 0, so the JSON shows 0 rather than 0.0.
				writer.value(0L);
				return;
			}
			writer.value(value.doubleValue());
		}

	}
    
    public class ConverterIntegerAdapter extends TypeAdapter<Integer> {
		@Override
		public Integer read(JsonReader reader) throws IOException {
			if (reader.peek() == JsonToken.NULL) {
				reader.nextNull();
				return 0;
			}
			String value =  reader.nextString();
			// Text that is not a whole number, such as "1.5", throws NumberFormatException, which
			// decode catches.
			return "null".equals(value) ? 0 :  Integer.parseInt(value);
		}

		@Override
		public void write(JsonWriter writer, Integer value) throws IOException {
			if (value == null || value == 0) {
				writer.value(0);
				return;
			}
			writer.value(value.intValue());
		}

	}
    
    private class DateAdapter extends TypeAdapter<Date> {

        @Override
        public Date read(JsonReader reader) throws IOException {
            if (reader.peek() == JsonToken.NULL) {
                reader.nextNull();
                return null;
            }
            String dateStr = reader.nextString();
            // Finds text such as "/Date(1000+0800)/" anywhere in the string: group 1 is epoch
            // milliseconds, group 2 the digits after "+". The second pattern allows negative
            // milliseconds; text matching neither returns null.
            Matcher m = Pattern.compile("\\/Date\\((\\d+)\\+(\\d+)\\)\\/").matcher(dateStr);
            if (!m.find()) {
                m = Pattern.compile("\\/Date\\((-\\d+)\\+(\\d+)\\)\\/").matcher(dateStr);
                if (!m.find())
                    return null;
            }

            long millis = Long.parseLong(m.group(1));
            // The zone only sets the Calendar's zone; the instant comes from millis alone, so
            // "/Date(1000+0800)/" is 1000 ms after the epoch.
            TimeZone tz = TimeZone.getTimeZone("GMT+" + m.group(2));
            final Calendar c = Calendar.getInstance(tz);
            c.setTimeInMillis(millis);
            return c.getTime();
        }

        @Override
        public void write(JsonWriter writer, Date date) throws IOException {
            if (date == null) {
                writer.nullValue();
                return;
            }
            // Writes the epoch milliseconds with a fixed +0800 suffix, the form read above.
            writer.value("/Date(" + date.getTime() + "+0800)/");
        }
    }

    private enum SerializerMethod {
        GSON, COMPONENT
    }
}
