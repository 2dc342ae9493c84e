package MITI.bridges.json.Import.metadata;

/**
 * The types of the values of JSON documents (and of the document databases that store them):
 * the scalar types a value is read as, the objects and arrays holding others, and the types
 * document databases add (object ids, referenced and embedded documents, symbols, dates).
 */
public class DbType {

	public enum FieldType {
		STRING, LONG, DOUBLE, BOOLEAN, NULL, OBJECT, ARRAY, REFERENCED_DOCUMENT, OBJECT_ID, EMBEDDED_DOCUMENT, SYMBOL, TIMESTAMP, DATE;

		/** The type a value of both types is read as: the wider number, else text. */
		public FieldType widen(FieldType other) {
			if (other == null || other == this || other == NULL) {
				return this;
			}
			if (this == NULL) {
				return other;
			}
			if ((this == LONG || this == DOUBLE) && (other == LONG || other == DOUBLE)) {
				return DOUBLE;
			}
			return STRING;
		}
	}

	private DbType() {
	}
}
