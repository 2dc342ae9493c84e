/*
 * Static helpers read typed fields from a javax.json object. Each scalar getter returns the
 * caller's default when the key is absent, throws ServiceException when the key holds the wrong
 * JSON type, and otherwise converts the value. Subclasses override setObject to fill their own
 * fields by calling these helpers. The array readers build on getJsonArray. getEnum uses the
 * nested EnumConverter to match names without regard to case and to list the valid names in its
 * error.
 */
package MITI.web.mm.servlets.rest.json.Deserializer;

import MITI.server.services.common.ServiceException;
import MITI.util.StringUtil;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import javax.json.JsonArray;
import javax.json.JsonNumber;
import javax.json.JsonObject;
import javax.json.JsonString;
import javax.json.JsonValue;

public class JsonObjectDeserializer {
	/**
	 * Sets the fields of the object read from the JSON object; subclasses read theirs.
	 */
	public void setObject(JsonObject model) throws ServiceException {
	}

	/**
	 * An absent key yields defaultValue. A present key must hold a JSON string, so an explicit
	 * JSON null or a number such as 5 throws instead of falling back to the default.
	 */
	public static String getString(JsonObject model, String fieldName, String defaultValue) throws ServiceException {
		String result = defaultValue;
		if (model.containsKey(fieldName)) {
			JsonValue value = model.get(fieldName);
			if (value.getValueType() != JsonValue.ValueType.STRING) {
				throw new ServiceException("Field '" + fieldName + "''s value '" + value.toString() + "' is not a valid string");
			}
			JsonString jsonString = model.getJsonString(fieldName);
			if (jsonString != null) {
				result = jsonString.getString();
			}
		}
		return result;
	}
	
	/**
	 * Only the literals true and false pass. A string such as "true" is rejected with
	 * ServiceException.
	 */
	public static boolean getBoolean(JsonObject model, String fieldName, boolean defaultValue) throws ServiceException {
		boolean result = defaultValue;
		if (model.containsKey(fieldName)) {
			JsonValue value = model.get(fieldName);
			if (value.getValueType() != JsonValue.ValueType.TRUE && value.getValueType() != JsonValue.ValueType.FALSE) {
				throw new ServiceException("Field '" + fieldName + "''s value '" + value.toString() + "' is not a boolean");
			}
			result = model.getBoolean(fieldName); 
		}
		return result;
	}

	/**
	 * Any JSON number passes the type check, and intValue drops the fraction, so 2.7 reads as 2.
	 * Values outside the int range lose information instead of failing.
	 */
	public static int getInt(JsonObject model, String fieldName, int defaultValue) throws ServiceException {
		int result = defaultValue;
		if (model.containsKey(fieldName)) {
			JsonValue value = model.get(fieldName);
			if (value.getValueType() != JsonValue.ValueType.NUMBER) {
				throw new ServiceException("Field '" + fieldName + "''s value '" + value.toString() + "' is not a valid integer");
			}
			JsonNumber jsonNumber = model.getJsonNumber(fieldName);
			if (jsonNumber != null) {
				result = jsonNumber.intValue();
			}
		}
		return result;
	}

	public static short getShort(JsonObject model, String fieldName, short defaultValue) throws ServiceException {
		// Reads through getInt and narrows with a cast, so out-of-range values wrap: 70000 becomes
		// 4464 (70000 - 65536).
		return (short) getInt(model, fieldName, (short) defaultValue);
	}

	/**
	 * Same checks as getInt, but converts with longValue, so a fractional part is dropped the same
	 * way.
	 */
	public static long getLong(JsonObject model, String fieldName, long defaultValue) throws ServiceException {
		long result = defaultValue;
		if (model.containsKey(fieldName)) {
			JsonValue value = model.get(fieldName);
			if (value.getValueType() != JsonValue.ValueType.NUMBER) {
				throw new ServiceException("Field '" + fieldName + "''s value '" + value.toString() + "' is not a valid long integer");
			}
			JsonNumber jsonNumber = model.getJsonNumber(fieldName);
			if (jsonNumber != null) {
				result = jsonNumber.longValue();
			}
		}
		return result;
	}

	public static double getDouble(JsonObject model, String fieldName, double defaultValue) throws ServiceException {
		double result = defaultValue;
		if (model.containsKey(fieldName)) {
			JsonValue value = model.get(fieldName);
			if (value.getValueType() != JsonValue.ValueType.NUMBER) {
				throw new ServiceException("Field '" + fieldName + "''s value '" + value.toString() + "' is not a valid double number");
			}
			JsonNumber jsonNumber = model.getJsonNumber(fieldName);
			if (jsonNumber != null) {
				// Going through BigDecimal keeps the parsed number exact until the final
				// doubleValue conversion.
				BigDecimal bigDecimal = jsonNumber.bigDecimalValue();
				if (bigDecimal != null) {
					result = bigDecimal.doubleValue();
				}
			}
		}
		return result;
	}

	/**
	 * Mirrors getDouble but narrows to float, so 0.1 becomes the nearest float value.
	 */
	public static float getFloat(JsonObject model, String fieldName, float defaultValue) throws ServiceException {
		float result = defaultValue;
		if (model.containsKey(fieldName)) {
			JsonValue value = model.get(fieldName);
			if (value.getValueType() != JsonValue.ValueType.NUMBER) {
				throw new ServiceException("Field '" + fieldName + "''s value '" + value.toString() + "' is not a valid float number");
			}
			JsonNumber jsonNumber = model.getJsonNumber(fieldName);
			if (jsonNumber != null) {
				BigDecimal bigDecimal = jsonNumber.bigDecimalValue();
				if (bigDecimal != null) {
					result = bigDecimal.floatValue();
				}
			}
		}
		return result;
	}

	/**
	 * Unlike the scalar getters there is no default: an absent key returns null, and a present
	 * non-array value throws.
	 */
	public static JsonArray getJsonArray(JsonObject model, String fieldName) throws ServiceException {
		JsonArray result = null;
		if (model.containsKey(fieldName)) {
			JsonValue value = model.get(fieldName);
			if (value.getValueType() == JsonValue.ValueType.ARRAY) {
				result = model.getJsonArray(fieldName);
			} else {
				throw new ServiceException("Field '" + fieldName + "''s value '" + value.toString() + "' is not a valid array");
			}
		}
		return result;
	}

	@SuppressWarnings("unchecked")
	public static <T extends Enum<?>> T getEnum(JsonObject model, String fieldName, Class<?> clz, T defaultValue) throws ServiceException {
		T result = defaultValue;
		// The type check runs before the key lookup, so a class that is not an enum throws even
		// when the field is absent.
		if (clz.isEnum()) {
			if (model.containsKey(fieldName)) {
				JsonValue value = model.get(fieldName);
				if (value.getValueType() != JsonValue.ValueType.STRING) {
					throw new ServiceException("Field '" + fieldName + "''s value '" + value.toString() + "' is not valid.");
				}
				JsonString jsonString = model.getJsonString(fieldName);
				if (jsonString != null) {
					String strValue = jsonString.getString();
					if (strValue != null) {
						// Raw construction is needed because clz is Class<?>. The unchecked cast
						// on the next line relies on clz being the enum class of T.
						EnumConverter<?> converter = new EnumConverter(clz);
						result = (T) converter.convert(strValue);
						// No constant matched without regard to case, e.g. "blue" against
						// constants RED and GREEN. The message then lists every constant name.
						if (result == null) {
							String[] candidateNames = converter.getCandidateNames();
							throw new ServiceException("Field '" + fieldName + "''s value '" + strValue + "' is not a valid enum of type '" + clz.getName() + "'. Valid enum values are: [" + StringUtil.join(candidateNames) + "]");
						}
					}
				}
			}
		} else {
			throw new ServiceException("Type '" + clz.getName() + "' is not an Enum.");
		}
		return result;
	}
	
	/**
	 * Wraps an enum class to match names without regard to case and to report its constant names
	 * in declaration order.
	 */
	public static class EnumConverter<T extends Enum<T>> {
		Class<T> type;
		
		public EnumConverter(Class<T> clz) {
			type = clz;
		}

		/**
		 * Scans constants in declaration order and returns the first whose name equals value
		 * ignoring case, so "red" matches RED. Returns null when none match, including for a null
		 * value.
		 */
		public Enum<T> convert(String value) {
			for (Enum<T> t: type.getEnumConstants()) {
				if (t.name().equalsIgnoreCase(value)) {
					return t;
				}
			}
			return null;
		}
		
		public String[] getCandidateNames() {
			String[] candidateNames = new String[type.getEnumConstants().length];
			
			int index = 0;
			for (Enum<T> t: type.getEnumConstants()) {
				candidateNames[index++] = t.name();
			}

			return candidateNames;
		}
	}
	
	/**
	 * Returns null when the key is absent and a possibly empty array when it holds an array. A
	 * non-array value throws from getJsonArray.
	 */
	public static String[] readStringArray(JsonObject model, String fieldName) throws ServiceException {
		String[] result = null;
		
		if (model.containsKey(fieldName)) {
			JsonArray array = getJsonArray(model, fieldName);
			
			if (array != null) {
				try {
					// Elements that are not JSON strings surface as ClassCastException, which the
					// catch below rethrows as ServiceException with the same message.
					List<JsonString> values = array.getValuesAs(JsonString.class);
					List<String> data = new ArrayList<String>();
					for (JsonString value: values) {
						String lvalue = null;
						if (value != null) {
							lvalue = value.getString();
						}
						
						if (lvalue != null) data.add(lvalue);  
					}
					result = data.toArray(new String[data.size()]);
				} catch (ClassCastException e) {
					throw new ServiceException(e.getMessage()); 
				}
			}
		}
		return result;
	}

	/**
	 * Same contract as readStringArray, but for numbers. Each element goes through intValue, so
	 * [1, 2.9] yields {1, 2}.
	 */
	public static int[] readIntArray(JsonObject fileInfoModel, String fieldName) throws ServiceException {
		int[] result = null;
		
		if (fileInfoModel.containsKey(fieldName)) {
			JsonArray array = getJsonArray(fileInfoModel, fieldName);
			if (array != null) {
				try {
					List<JsonNumber> values = array.getValuesAs(JsonNumber.class);
					List<Integer> data = new ArrayList<Integer>();
					for (JsonNumber value: values) {
						data.add(value.intValue());  
					}
					
					// Copies the boxed list into a primitive array of the same length.
					result = new int[data.size()];
					for (int i = 0; i < data.size(); i++) {
						result[i] = data.get(i);
					}
				} catch (ClassCastException e) {
					throw new ServiceException(e.getMessage()); 
				}
			}
		}
		return result;
	}
}
