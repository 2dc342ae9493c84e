package MITI.bridges.file.common.metadata.objects;

import java.util.Locale;

/**
 * The type of a column as a file format states it.
 */
public class ColumnDataType {

	/** The field types of the file formats (their own names, upper case). */
	public enum FieldType {
		STRING, BOOLEAN, INT, INT32, INT64, INT96, LONG, FLOAT, DOUBLE, DECIMAL, BYTES, BINARY, FIXED, FIXED_LEN_BYTE_ARRAY, DATE, TIMESTAMP, RECORD, ARRAY, MAP, ENUM, UNION, NULL, UNDEFINED;

		/** The field type of this name (in any case); UNDEFINED for a name that is none. */
		public static FieldType getFieldType(String name) {
			try {
				return valueOf(name.trim().toUpperCase(Locale.ROOT));
			} catch (IllegalArgumentException | NullPointerException e) {
				return UNDEFINED;
			}
		}
	}

	private final FieldType fieldType;

	public ColumnDataType(FieldType fieldType) {
		this.fieldType = fieldType;
	}

	public FieldType getFieldType() {
		return fieldType;
	}
}
