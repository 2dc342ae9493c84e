package MITI.web.common;

import MITI.server.services.common.external.EntityType;
import MITI.server.services.common.mir.ObjectIdentifier;
import MITI.server.services.repositoryview.DisplayObjectIdentifier;
import MITI.web.common.json.JsonUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Typed read access to a name-to-values parameter map; "required" getters throw
 * MissingParameterException when the value is absent, and the others return a default or null
 * instead.
 */
public class RequestParameters {
   private String requestName;
   private Map<String, String[]> parameters;

   /**
    * Constructor
    * 
    * @param request
    *           name of the request otherwise null if there is no dispatch; doesn't allow null parameters
    */
   public RequestParameters(String request, Map<String, String[]> parameters) {
      // Rejecting a null map here lets every getter dereference the map without a null check.
      if (parameters == null) {
         throw new IllegalArgumentException();
      }
      this.requestName = request;
      this.parameters = parameters;
   }

   /**
    * 
    * @return - request name specified in the request otherwise null if there is no dispatch
    */
   public String getRequest() {
      return requestName;
   }

   /**
    * @return - the map of parameter names and values; never null
    */
   public Map<String, String[]> getParametersMap() {
      return parameters;
   }

   public boolean hasParameter(String key) {
      return parameters.containsKey(key);
   }

   public String getRequiredString(String key) throws RequestParameterException {
      String value = getString(key);
      // An empty string counts as missing, not as a valid value.
      if (value == null || value.isEmpty()) {
         throw new MissingParameterException(key);
      }
      return value;
   }

   public String getRequiredString(String key, String[] allowedValues) throws RequestParameterException {
      String value = getString(key, allowedValues);
      // When the allowed list is null or empty, the two-argument getString returns null, so a
      // present value is still reported here as missing.
      if (value == null || value.isEmpty()) {
         throw new MissingParameterException(key);
      }
      return value;
   }

   public String[] getRequiredStringArray(String key) throws RequestParameterException {
      String[] array = getSafeStringArray(key);
      if (array == null || array.length == 0) {
         throw new MissingParameterException(key);
      }
      return array;
   }

   public String getString(String key) {
      String[] val = parameters.get(key);
      if (val != null) {
         // Only the first value is used; further values for the same key are ignored.
         return val[0];
      }
      return null;
   }

   /**
    * @return null if the key is not found and null array. If there is no match and the values array is specified
    *         throw an InvalidParameterException
    */
   public String getString(String key, String[] values) throws RequestParameterException {
      String value = getString(key);
      // A null or empty allowed list disables validation and yields null rather than an exception.
      if (value == null || values == null || values.length <= 0) {
         return null;
      }
      // The joined list only feeds the error message, e.g. {"a","b","c"} gives "a, b, c".
      StringBuilder s = new StringBuilder();
      for (int i = 0; i < values.length; i++) {
         // The match is case-sensitive.
         if (value.equals(values[i])) {
            return value;
         }
         s.append(values[i]);
         if (i < values.length - 1) {
            s.append(", ");
         }
      }
      throw new InvalidParameterException(key, value, "Value must be one of the following: " + s.toString());
   }

   /**
    * Same as getString(String key, String[] values) but return defaultValue
    */
   public String getString(String key, String[] values, String defaultValue) throws RequestParameterException {
      String value = getString(key);
      // Unlike the two-argument form, a value outside the allowed set returns the default instead
      // of throwing.
      if (value == null || values == null || values.length <= 0) {
         return defaultValue;
      }
      for (int i = 0; i < values.length; i++) {
         if (value.equals(values[i])) {
            return value;
         }
      }
      return defaultValue;
   }

   public String getString(String key, String def) {
      String value = getString(key);
      if (value != null) {
         return value;
      }
      return def;
   }

   public char getChar(String key, char def) {
      char ch = def;
      String value = getString(key);
      // Only a value of exactly one character is used; "" or "ab" gives the default.
      if (value != null && value.length() == 1) {
         ch = value.charAt(0);
      }
      return ch;
   }

   public boolean getRequiredBoolean(String key) throws RequestParameterException {
      String value = getString(key);
      if (value != null) {
         // The match is case-insensitive; any other text, such as "1" or "yes", is invalid rather
         // than false.
         if ("true".equalsIgnoreCase(value)) {
            return true;
         } else if ("false".equalsIgnoreCase(value)) {
            return false;
         } else {
            throw new InvalidParameterException(key, value);
         }
      } else {
         throw new MissingParameterException(key);
      }
   }

   public boolean getBoolean(String key, boolean def) {
      String value = getString(key);
      // A missing value is null, which equalsIgnoreCase never matches, so it ends in the default.
      if ("true".equalsIgnoreCase(value)) {
         return true;
      } else if ("false".equalsIgnoreCase(value)) {
         return false;
      } else {
         return def;
      }
   }

   /**
    * Get an enum value or throw an exception if not present or not correct.
    * 
    * @param key
    *           - e.g. type
    * @param enumClass
    * @return
    */
   public <T extends Enum<T>> T getRequiredEnum(String key, Class<T> enumClass) throws RequestParameterException {
      T value;
      String valueStr = getString(key);
      if (valueStr == null || valueStr.isEmpty()) {
         throw new MissingParameterException(key);
      } else {
         try {
            // Enum.valueOf matches constant names exactly and with case, so "foo" will not match
            // FOO.
            value = Enum.valueOf(enumClass, valueStr);
         } catch (IllegalArgumentException e) {
            throw new InvalidParameterException(key, valueStr, "Value must be one of the following enum values: "
                  + Arrays.toString(enumClass.getEnumConstants()));
         }
      }
      return value;
   }

   /**
    * Get the Enum parameter or return def if null or empty; throw an exception if incorrect
    * 
    * @param key
    * @param def
    */
   public <T extends Enum<T>> T getEnum(String key, Class<T> enumClass, T def) throws RequestParameterException {
      T value = def;
      String valueStr = getString(key);
      // An empty string is treated as absent and gives the default, but any other unmatched text
      // throws.
      if (valueStr != null && ! valueStr.isEmpty()) {
         try {
            value = Enum.valueOf(enumClass, valueStr);
         } catch (IllegalArgumentException e) {
            throw new InvalidParameterException(key, valueStr, "Value must be one of the following enum values: "
                  + Arrays.toString(enumClass.getEnumConstants()));
         }
      }
      return value;
   }

   public int getRequiredInt(String key) throws RequestParameterException {
      String value = getString(key);
      // Only null counts as missing here; an empty string reaches parseInt and is reported as
      // invalid.
      if (value == null) {
         throw new MissingParameterException(key);
      } else {
         int intVal;
         try {
            // Values outside the int range, e.g. "2147483648", fail to parse and are reported as
            // invalid.
            intVal = Integer.parseInt(value);
         } catch (NumberFormatException e) {
            throw new InvalidParameterException(key, value, e);
         }
         return intVal;
      }
   }

   public int getInt(String key, int defaultVal) {
      int val = defaultVal;
      // The length check means a key mapped to an empty array gives the default; text that does
      // not parse also gives the default without any error.
      String[] s = parameters.get(key);
      if (s != null && s.length > 0) {
         try {
            val = Integer.parseInt(s[0]);
         } catch (NumberFormatException e) {
            // default
         }
      }
      return val;
   }

   /**
    * @return - the Integer value of the parameter or null if no parameter matching the specified key is found, the
    *         parameter has a null value or the parameter cannot be converted to an Integer
    */
   public Integer getInteger(String key) {
      Integer val = null;
      String[] s = parameters.get(key);
      if (s != null && s.length > 0) {
         try {
            val = Integer.parseInt(s[0]);
         } catch (NumberFormatException e) {
            // null
         }
      }
      return val;
   }

   public int[] getRequiredIntArray(String key) throws RequestParameterException {
      int[] array = getIntArray(key);
      if (array == null || array.length == 0) {
         throw new MissingParameterException(key);
      }
      return array;
   }

   /**
    * @return - return a int array retrieved from the given key in the parameters map
    * @throws InvalidParameterException
    *            - if any element of the value retrieved from the key cannot be converted into an integer
    */
   public int[] getIntArray(String key) throws RequestParameterException {
      int[] result = null;
      // A key holding a single empty value comes back as an empty array, so this method returns
      // null for it.
      String[] stringArray = getSafeStringArray(key);
      if (stringArray != null && stringArray.length > 0) {
         result = new int[stringArray.length];
         for (int i = 0; i < result.length; i++) {
            try {
               result[i] = Integer.parseInt(stringArray[i]);
            } catch (NumberFormatException e) {
               // The first element that fails to parse aborts the whole array.
               throw new InvalidParameterException(key, stringArray[i], e);
            }
         }
      }
      return result;
   }

   /**
    * Get the String array for the given request attribute
    * 
    * @param key
    * @return - an array or null if not found
    */
   public String[] getStringArray(String key) {
      return parameters.get(key);
   }

   /**
    * Get the String array for the given request attribute
    * 
    * @param key
    * @return - the list; empty if not found
    */
   public List<String> getStringList(String key) {
      // Arrays.asList returns a fixed-size view of the map's own array, so add and remove throw
      // and set writes through to the parameters.
      return Arrays.asList(getSafeStringArray(key));
   }

   /**
    * Get the String array for the given request attribute. Always return an array eventually empty and never null.
    * 
    * @param key
    * @return - an array; empty if not found
    */
   public String[] getSafeStringArray(String key) {
      String[] val = parameters.get(key);
      // A key holding a single empty value counts as absent; several values are returned as they
      // are, even when some of them are empty.
      if (val == null || (val.length == 1 && val[0].isEmpty())) {
         val = new String[0];
      }
      return val;
   }

   public <T> List<T> getRequiredObjectList(String key, Class<T> cls) throws RequestParameterException {
      List<T> list = getObjectList(key, cls);
      // getObjectList never returns null, so the size check is what detects a missing value.
      if (list == null || list.size() == 0) {
         throw new MissingParameterException(key);
      }
      return list;
   }

   /**
    * @return - the list of deserialized objects.
    * @throws InvalidParameterException
    *            - if the given json string cannot be deserialized into an object
    */
   public <T> List<T> getObjectList(String key, Class<T> cls) throws RequestParameterException {
      // Starts as an empty list, so an absent or empty value yields an empty list instead of null.
      List<T> list = new ArrayList<T>();
      String value = getString(key);
      if (value != null && ! value.isEmpty()) {
         try {
            list = JsonUtil.deserializeListFromJson(value, cls);
         } catch (Exception e) {
            throw new InvalidParameterException(key, value, e);
         }
      } // return the empty list
      return list;
   }

   public <T> T getRequiredObject(String key, Class<T> cls) throws RequestParameterException {
      T val = getObject(key, cls);
      if (val == null) {
         throw new MissingParameterException(key);
      }
      return val;
   }

   /**
    * @return - the deserialized object.
    * @throws InvalidParameterException
    *            - if the given json string cannot be deserialized into a object
    */
   @SuppressWarnings("unchecked")
   public <T> T getObject(String key, Class<T> cls) throws RequestParameterException {
      T val = null;
      String json = getString(key);
      // An empty string is treated as absent, which makes getRequiredObject report it as missing.
      if (json != null && json.length() > 0) {
         try {
            val = (T) JsonUtil.deserializeFromJson(json, cls);
         } catch (Exception e) {
            throw new InvalidParameterException(key, json, e);
         }
      }
      return val;
   }

   public double getRequiredDouble(String key) throws RequestParameterException {
      String value = getString(key);
      if (value == null) {
         throw new MissingParameterException(key);
      } else {
         double dblVal;
         try {
            // Double.parseDouble trims surrounding whitespace and accepts "NaN" and "Infinity", so
            // those values pass as valid.
            dblVal = Double.parseDouble(value);
         } catch (NumberFormatException e) {
            throw new InvalidParameterException(key, value, e);
         }
         return dblVal;
      }
   }

   public double getDouble(String key, double defaultVal) {
      double val = defaultVal;
      String s = getString(key);
      if (s != null) {
         try {
            val = Double.parseDouble(s);
         } catch (NumberFormatException e) {
            // default
         }
      }
      return val;
   }

   public long getRequiredLong(String key) throws RequestParameterException {
      String value = getString(key);
      if (value == null) {
         throw new MissingParameterException(key);
      } else {
         long val;
         try {
            // Values outside the long range fail to parse and are reported as invalid.
            val = Long.parseLong(value);
         } catch (NumberFormatException e) {
            throw new InvalidParameterException(key, value, e);
         }
         return val;
      }
   }

   public long getLong(String key, long defaultVal) {
      long val = defaultVal;
      String s = getString(key);
      if (s != null) {
         try {
            val = Long.parseLong(s);
         } catch (NumberFormatException e) {
            // default
         }
      }
      return val;
   }

   /**
    * @return - the Long value of the parameter or null if no parameter matching the specified key is found, the
    *         parameter has a null value or the parameter cannot be converted to a Long
    */
   public Long getLong(String key) {
      Long val = null;
      String s = getString(key);
      if (s != null) {
         try {
            val = Long.parseLong(s);
         } catch (NumberFormatException e) {
            // null
         }
      }
      return val;
   }

   /**
    * @return - the ObjectIdentifier for the specified parameter key
    * @throws - MissingParameterException when the parameter cannot be found
    * @throws - InvalidParameterException if the object identifier cannot be converted
    */
   public ObjectIdentifier getRequiredObjectIdentifier(String key) throws RequestParameterException {
      ObjectIdentifier objectIdentifier = getObjectIdentifier(key);
      if (objectIdentifier == null) {
         throw new MissingParameterException(key);
      }
      return objectIdentifier;
   }

   public boolean isValidObjectIdentifier(String key) {
      return ObjectIdentifierHelper.isValidObjectIdentifier(getString(key));
   }

   /**
    * @return - the ObjectIdentifier for the specified parameter key
    * @throws - InvalidParameterException if the object identifier exists but cannot be converted; returns null if the
    *         object identifier is null or missing
    */
   public ObjectIdentifier getObjectIdentifier(String key) throws RequestParameterException {
      ObjectIdentifier objectIdentifier = null;
      String s = getString(key);
      // An empty value counts as absent and yields null; a non-empty value that cannot be
      // converted throws.
      if (s != null && ! s.isEmpty()) {
         objectIdentifier = ObjectIdentifierHelper.getObjectIdentifier(s);
         if (objectIdentifier == null) {
            throw new InvalidParameterException(key, s, "Value must be a valid Object Identifier");
         }
      }
      return objectIdentifier;
   }

   /**
    * @return - the ObjectIdentifier for the specified parameter key or null if null or missing
    */
   public ObjectIdentifier getObjectIdentifierOrNullIfInvalid(String key) {
      ObjectIdentifier objectIdentifier = null;
      String s = getString(key);
      if (s != null && ! s.isEmpty()) {
         // A conversion failure gives no exception here; the caller gets whatever the helper
         // returns.
         objectIdentifier = ObjectIdentifierHelper.getObjectIdentifier(s);
      }
      return objectIdentifier;
   }

   /**
    * @return - the DisplayObjectIdentifier for the specified parameter key
    * @throws - MissingParameterException when the parameter cannot be found
    * @throws - InvalidParameterException if the display object identifier cannot be converted
    */
   public DisplayObjectIdentifier getRequiredDisplayObjectIdentifier(String key) throws RequestParameterException {
      DisplayObjectIdentifier objectIdentifier = getDisplayObjectIdentifier(key);
      if (objectIdentifier == null) {
         throw new MissingParameterException(key);
      }
      return objectIdentifier;
   }

   /**
    * @return - the DisplayObjectIdentifier for the specified parameter key
    * @throws - InvalidParameterException if the display object identifier exists but cannot be converted; returns null
    *         if the display object identifier is null or missing
    */
   public DisplayObjectIdentifier getDisplayObjectIdentifier(String key) throws RequestParameterException {
      DisplayObjectIdentifier objectIdentifier = null;
      String s = getString(key);
      if (s != null && ! s.isEmpty()) {
         objectIdentifier = ObjectIdentifierHelper.getDisplayObjectIdentifier(s);
         if (objectIdentifier == null) {
            throw new InvalidParameterException(key, s, "Value must be a valid Display Object Identifier");
         }
      }
      return objectIdentifier;
   }

   /**
    * @return - an array of ObjectIdentifiers for the specified parameter key
    * @throws - MissingParameterException when the parameter cannot be found
    * @throws - InvalidParameterException if any object identifier cannot be converted
    */
   public ObjectIdentifier[] getRequiredObjectIdentifierArray(String key) throws RequestParameterException {
      ObjectIdentifier[] objectIdentifiers = getObjectIdentifierArray(key);
      if (objectIdentifiers == null || objectIdentifiers.length == 0) {
         throw new MissingParameterException(key);
      }
      return objectIdentifiers;
   }

   /**
    * @return - an array of ObjectIdentifiers for the specified parameter key; null if the key is not found; and the
    *         array can be a length of 0
    * @throws - InvalidParameterException if any object identifier cannot be converted
    */
   public ObjectIdentifier[] getObjectIdentifierArray(String key) throws RequestParameterException {
      ObjectIdentifier[] objectIdentifiers;
      // A missing key gives null, while a key whose entries are all empty gives a zero-length
      // array; the required variant treats both as missing.
      String[] objectIdentifierStr = parameters.get(key);
      if (objectIdentifierStr == null) {
         objectIdentifiers = null;
      } else {
         List<ObjectIdentifier> list = new ArrayList<ObjectIdentifier>();
         for (int i = 0; i < objectIdentifierStr.length; i++) {
            // Null and empty entries are skipped, so the result may be shorter than the raw value
            // array while keeping its order.
            if (objectIdentifierStr[i] != null && ! objectIdentifierStr[i].isEmpty()) {
               ObjectIdentifier objectIdentifier = ObjectIdentifierHelper.getObjectIdentifier(objectIdentifierStr[i]);
               if (objectIdentifier == null) {
                  // The first entry that cannot be converted aborts the whole array.
                  throw new InvalidParameterException(key, objectIdentifierStr[i]);
               }
               list.add(objectIdentifier);
            }
         }
         objectIdentifiers = list.toArray(new ObjectIdentifier[list.size()]);
      }
      return objectIdentifiers;
   }

   /**
    * @return - a list of ObjectIdentifiers for the specified parameter key; null if the key is not found
    * @throws - InvalidParameterException if any object identifier cannot be converted
    */
   public List<ObjectIdentifier> getObjectIdentifierList(String key) throws RequestParameterException {
      List<ObjectIdentifier> list = null;
      String[] objectIdentifierStr = parameters.get(key);
      if (objectIdentifierStr != null) {
         list = new ArrayList<ObjectIdentifier>();
         for (int i = 0; i < objectIdentifierStr.length; i++) {
            // The same skipping rule as the array form applies, so a key holding only empty
            // entries yields an empty list, not null.
            if (objectIdentifierStr[i] != null && ! objectIdentifierStr[i].isEmpty()) {
               ObjectIdentifier objectIdentifier = ObjectIdentifierHelper.getObjectIdentifier(objectIdentifierStr[i]);
               if (objectIdentifier == null) {
                  throw new InvalidParameterException(key, objectIdentifierStr[i]);
               }
               list.add(objectIdentifier);
            }
         }
      }
      return list;
   }

   /**
    * @return - the EntityType for the specified parameter key or null if null or empty
    * @throws - InvalidParameterException if the entity type cannot be converted
    */
   public EntityType getEntityType(String key) throws RequestParameterException {
      EntityType entityType = null;
      String s = getString(key);
      // An empty value counts as absent and yields null, so only a non-empty value that cannot be
      // converted throws.
      if (s != null && ! s.isEmpty()) {
         entityType = ObjectIdentifierHelper.getEntityType(s);
         if (entityType == null) {
            throw new InvalidParameterException(key, s, "Value must be a valid Entity Type Identifier");
         }
      }
      return entityType;
   }

   /**
    * @return - the EntityType for the specified parameter key
    * @throws - InvalidParameterException if the entity type cannot be converted
    */
   public EntityType getRequiredEntityType(String key) throws RequestParameterException {
      EntityType entityType = getEntityType(key);
      if (entityType == null) {
         throw new MissingParameterException(key);
      }
      return entityType;
   }

   /**
    * @return - the JSONObject value of the parameter or null if no parameter matching the specified key is found, or
    *         the parameter has a null value
    */
   public JSONObject getJSONObject(String key) throws JSONException {
      JSONObject val = null;
      String[] s = parameters.get(key);
      if (s != null && s.length > 0) {
         // Unlike most getters here, an empty value is not treated as absent; parsing "" raises
         // JSONException.
         val = new JSONObject(s[0]);
      }
      return val;
   }

   /**
    * @return - the JSONArray value of the parameter or null if no parameter matching the specified key is found, or the
    *         parameter has a null value
    */
   public JSONArray getJSONArray(String key) throws JSONException {
      JSONArray jsonArray = null;
      String[] s = parameters.get(key);
      if (s != null && s.length > 0) {
         jsonArray = new JSONArray(s[0]);
      }
      return jsonArray;
   }

   /**
    * @return - an array of Strings for the specified parameter key or null if the parameter is not set
    */
   public String[] getJSONStringArray(String key) throws JSONException {
      String[] arr = null;
      JSONArray array = getJSONArray(key);
      if (array != null) {
         arr = new String[array.length()];
         for (int i = 0; i < array.length(); i++) {
            arr[i] = array.getString(i);
         }
      }
      return arr;
   }

   @Override
   public String toString() {
      StringBuilder sb = new StringBuilder();
      // This counts down the remaining entries so that newlines separate entries without trailing
      // the last one.
      int i = parameters.size();
      for (Map.Entry<String, String[]> entry : parameters.entrySet()) {
         String key = entry.getKey();
         sb.append("   ").append(key).append(": ");
         // The password value is masked, whatever its key case, so the output can be logged
         // without it.
         if ("password".equalsIgnoreCase(key)) {
            sb.append("********");
         } else {
            String[] value = entry.getValue();
            // A single value prints bare, while several values print bracketed, e.g. [a, b].
            sb.append(value.length > 1 ? Arrays.toString(value) : value[0]);
         }
         if (--i > 0) {
            sb.append("\n");
         }
      }
      return sb.toString();
   }

}
