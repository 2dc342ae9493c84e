package MITI.web.mm.servlets.rest;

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

/**
 * Provides helper methods for reading data from JsonObjects.
 */

public class JsonObjectUtil {

	/**
	 * Returns the string value of a field.
	 * @param object the JsonObject to extract the field from.
	 * @param fieldName the name of the field.
	 * @param defaultValue the value to return if the field is not specified.
	 * @return
	 */
	public static String getString(JsonObject object, String fieldName, String defaultValue) throws ServiceException {
		String value = defaultValue;
		// The default is used only when the key is absent; a present JSON null is rejected like
		// any other non-string.
		if( object.containsKey(fieldName) )
		{
			JsonValue jsonFieldVal = object.get(fieldName);
			if (jsonFieldVal.getValueType() != JsonValue.ValueType.STRING) {				
				throw new ServiceException("Field '" + fieldName + "''s value '" + jsonFieldVal.toString() + "' is not a valid string");
			}
			
			JsonString jsonValue = object.getJsonString(fieldName);
			if( jsonValue != null )
			{
				value = jsonValue.getString();
			}
		}
		return value;
	}
	

	
	/**
	 * Returns the boolean value of a field.
	 * @param object the JsonObject to extract the field from.
	 * @param fieldName the name of the field.
	 * @param defaultValue the value to return if the field is not specified.
	 * @return
	 */
	public static boolean getBoolean(JsonObject object, String fieldName, boolean defaultValue) throws ServiceException {
		boolean value = defaultValue;
		if( object.containsKey(fieldName) )
		{
			JsonValue jsonFieldVal = object.get(fieldName);
			// Only JSON true and false are accepted; strings such as "true" or numbers are
			// rejected.
			if (jsonFieldVal.getValueType() != JsonValue.ValueType.TRUE && jsonFieldVal.getValueType() != JsonValue.ValueType.FALSE) {				
				throw new ServiceException("Field '" + fieldName + "''s value '" + jsonFieldVal.toString() + "' is not a boolean");
			}
			
			value = object.getBoolean(fieldName);			
		}
		return value;
	}
	
	
	/**
	 * Returns the integer value of a field.
	 * @param object the JsonObject to extract the field from.
	 * @param fieldName the name of the field.
	 * @param defaultValue the value to return if the field is not specified.
	 * @return
	 */
	public static int getInt(JsonObject object, String fieldName, int defaultValue) throws ServiceException {
		int value = defaultValue;
		if( object.containsKey(fieldName) )
		{
			JsonValue jsonFieldVal = object.get(fieldName);
			if (jsonFieldVal.getValueType() != JsonValue.ValueType.NUMBER) {				
				throw new ServiceException("Field '" + fieldName + "''s value '" + jsonFieldVal.toString() + "' is not a valid integer");
			}
			
			JsonNumber jsonValue = object.getJsonNumber(fieldName);
			if( jsonValue != null )
			{
				// A fraction is truncated and a value outside int range keeps only its low 32
				// bits, e.g. 2.7 gives 2 and 4294967297 gives 1.
				value = jsonValue.intValue();
			}
		}
		return value;
	}
	
	
	/**
	 * Returns the short value of a field.
	 * @param object the JsonObject to extract the field from.
	 * @param fieldName the name of the field.
	 * @param defaultValue the value to return if the field is not specified.
	 * @return
	 */
	public static short getShort(JsonObject object, String fieldName, short defaultValue) throws ServiceException {
		short value = defaultValue;
		if( object.containsKey(fieldName) )
		{
			// Type checking happens in getInt; the cast then keeps the low 16 bits, e.g. 70000
			// becomes 4464.
			value = (short)JsonObjectUtil.getInt(object, fieldName, defaultValue);
		}
		return value;
	}
	
	/**
	 * Returns the long value of a field.
	 * @param object the JsonObject to extract the field from.
	 * @param fieldName the name of the field.
	 * @param defaultValue the value to return if the field is not specified.
	 * @return
	 */
	public static long getLong(JsonObject object, String fieldName, long defaultValue) throws ServiceException {
		long value = defaultValue;
        if( object.containsKey(fieldName) )
        {
			JsonValue jsonFieldVal = object.get(fieldName);
			if (jsonFieldVal.getValueType() != JsonValue.ValueType.NUMBER) {				
				throw new ServiceException("Field '" + fieldName + "''s value '" + jsonFieldVal.toString() + "' is not a valid long integer");
			}
			
			JsonNumber jsonValue = object.getJsonNumber(fieldName);
			if( jsonValue != null )
			{
				// A fraction is truncated, e.g. 5.9 gives 5.
				value = jsonValue.longValue();
			}
        }
        return value;
	}
	/**
	 * Returns the double value of a field.
	 * @param object the JsonObject to extract the field from.
	 * @param fieldName the name of the field.
	 * @param defaultValue the value to return if the field is not specified.
	 * @return
	 */
	public static double getDouble(JsonObject object, String fieldName, double defaultValue) throws ServiceException {
		double value = defaultValue;
        if( object.containsKey(fieldName) )
        {
			JsonValue jsonFieldVal = object.get(fieldName);
			if (jsonFieldVal.getValueType() != JsonValue.ValueType.NUMBER) {				
				throw new ServiceException("Field '" + fieldName + "''s value '" + jsonFieldVal.toString() + "' is not a valid double number");
			}
			
			JsonNumber jsonValue = object.getJsonNumber(fieldName);
			if( jsonValue != null )
			{
				// Read through BigDecimal; a magnitude beyond double range becomes infinity.
				BigDecimal number = jsonValue.bigDecimalValue();
				if (number != null) {
					value = number.doubleValue();
				}
			}
        }
        return value;
	}
	

	/**
	 * Returns the float value of a field.
	 * @param object the JsonObject to extract the field from.
	 * @param fieldName the name of the field.
	 * @param defaultValue the value to return if the field is not specified.
	 * @return
	 */
	public static float getFloat(JsonObject object, String fieldName, float defaultValue) throws ServiceException {
		float value = defaultValue;
        if( object.containsKey(fieldName) )
        {
			JsonValue jsonFieldVal = object.get(fieldName);
			if (jsonFieldVal.getValueType() != JsonValue.ValueType.NUMBER) {				
				throw new ServiceException("Field '" + fieldName + "''s value '" + jsonFieldVal.toString() + "' is not a valid float number");
			}
			
			JsonNumber jsonValue = object.getJsonNumber(fieldName);
			if( jsonValue != null )
			{
				BigDecimal number = jsonValue.bigDecimalValue();
				if (number != null) {
					// Float keeps fewer digits than the JSON text may carry; a magnitude beyond
					// float range becomes infinity.
					value = number.floatValue();
				}
			}
        }
        return value;
	}
	
	/*
	 * Method for getting a JsonArray value from a JsonObject with the specified field.
	 * Returns null if field does not exist.
	 */
	static public JsonArray getJsonArray(JsonObject jsonObject, String field) throws ServiceException{
		// Null means the field is absent; a present non-array, including JSON null, throws.
		if( jsonObject.containsKey(field) ){
			JsonValue jsonFieldVal = jsonObject.get(field);
			if (jsonFieldVal.getValueType() != JsonValue.ValueType.ARRAY) {				
				throw new ServiceException("Field '" + field + "''s value '" + jsonFieldVal.toString() + "' is not a valid array");
			}
			
			return jsonObject.getJsonArray(field);
		}
		return null;
	}		
	
	
	
	/** returns enum value or the default value if not specified */
	public static Enum<?> getEnum(JsonObject jsonObject, String field, Class<?> enumClass, Enum<?> defaultValue) throws ServiceException 
	{		
		// The class is checked first, so a non-enum class throws even when the field is absent.
		if (enumClass.isEnum()) 
		{
			//read string value
			if( jsonObject.containsKey(field) )
			{
				//--- validate value type ---
				JsonValue jsonFieldVal = jsonObject.get(field);
				if (jsonFieldVal.getValueType() != JsonValue.ValueType.STRING) {				
					throw new ServiceException("Field '" + field + "''s value '" + jsonFieldVal.toString() + "' is not valid.");
				}
				
				//--- attempt to read enum value from string ----
				JsonString jsonValue = jsonObject.getJsonString(field);
				if( jsonValue != null ){
					String name = jsonValue.getString();
					if( name != null ){
						
						EnumConverter<?> converter = new EnumConverter(enumClass);
						// Matching ignores case; on a miss the error lists every constant name.
						Enum<?> enumVal = converter.convert(name);
						if( enumVal != null ){
							return enumVal;
						}
						else{
							String[] validNames = converter.getCandidateNames();
							throw new ServiceException("Field '" + field + "''s value '" + name + "' is not a valid enum of type '" + enumClass.getName() + "'. Valid enum values are: [" + StringUtil.join(validNames) + "]");
						}
					}
				}
			}
		} else {
			throw new ServiceException("Type '" + enumClass.getName() + "' is not an Enum.");
		}
				
		return defaultValue;
	}
	
	
	/**
	 * Converts names to constants of the given enum type without regard to case.
	 */
	public static class EnumConverter<T extends Enum<T>> {
	    Class<T> type;
	     
	    public EnumConverter(Class<T> type) { this.type = type; }
	    public Enum<T> convert(String name) { 
	    	// Returns the first constant whose name equals the input ignoring case, or null when
	    	// none does, also for a null input.
	    	for(Enum<T> c: type.getEnumConstants()) {
	    		if (c.name().equalsIgnoreCase(name)) 
	    			return c;
	    	}
	    	return null;
	    }
	    
	    public String[] getCandidateNames(){
	    	// Names come back in declaration order.
	    	String[] names = new String[type.getEnumConstants().length];
	    	int index = 0;
	    	for(Enum<?> c: type.getEnumConstants()) {
	    		names[index++] = c.name(); 
	    	}
	    	return names;
	    }
	}	
	
	
	//================================================
	// array read utils
	//================================================
	/*
	 * reads a string array value from a JsonObject from the specified field value
	 */
	public static String[] readStringArray(JsonObject jsonObject, String fieldName) throws ServiceException
	{
		String[] result = null;
		if( jsonObject.containsKey(fieldName) )
		{
			JsonArray jsonArray = getJsonArray(jsonObject, fieldName);
			if( jsonArray != null )
			{
				//read as string array
				try {
					// A non-string element raises ClassCastException while iterating, which is
					// rethrown as ServiceException. An empty array gives an empty result; an
					// absent field gives null.
					List<JsonString> valueList = jsonArray.getValuesAs(JsonString.class);
					List<String> list = new ArrayList<String>();
					for(JsonString val: valueList){
						String str = val!= null? val.getString(): null;
						if( str != null ){
							list.add(str);
						}
					}
					result = list.toArray(new String[list.size()]);
				} catch(ClassCastException ex){
					throw new ServiceException(ex.getMessage());
				}
			}
		}
		
		return result;
	}
	
	/*
	 * reads an array of integers from a JsonObject and a field name
	 */
	public static int[] readIntArray(JsonObject jsonObject, String fieldName) throws ServiceException 
	{
		int[] result = null;
		if( jsonObject.containsKey(fieldName) )
		{
			JsonArray jsonArray = getJsonArray(jsonObject, fieldName);
			if( jsonArray != null )
			{
				//read as number array
				try {
					// A non-number element raises ClassCastException, rethrown as
					// ServiceException.
					List<JsonNumber> valueList = jsonArray.getValuesAs(JsonNumber.class);
					List<Integer> list = new ArrayList<Integer>();
					for(JsonNumber val: valueList){
						// Each element is truncated to int as in getInt, e.g. 3.8 gives 3.
						int num = val.intValue();
						list.add(num);
					}
					
					result = new int[list.size()];
					for(int i=0; i<list.size(); i++) 
						result[i] = list.get(i);
				} catch(ClassCastException ex){
					throw new ServiceException(ex.getMessage());
				}
			}
		}
		
		return result;
	}

}
