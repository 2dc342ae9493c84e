package MITI.bridges.datatypelib;

import MITI.sdk.MIRStoreConnection;
import MITI.sdk.MIRStoreModel;

/**
 * Records on a model which data store (system type and version) it describes.
 */
public class MIRDataTypeLib {

	/**
	 * A SQL type written with its length and scale, as NAME(length[, scale]): "DECIMAL(10, 2)"
	 * is DECIMAL of length 10 and scale 2, "VARCHAR (30)" VARCHAR of length 30, "MAX" and other
	 * lengths that are no number count as 0.
	 */
	public static class MIRParsedType {
		private final String typeName;
		private final int length;
		private final int scale;

		private MIRParsedType(String typeName, int length, int scale) {
			this.typeName = typeName;
			this.length = length;
			this.scale = scale;
		}

		public static MIRParsedType parseSqlType(String sqlType) {
			String text = sqlType == null ? "" : sqlType.trim();
			int open = text.indexOf('(');
			if (open < 0) {
				return new MIRParsedType(text, 0, 0);
			}
			int close = text.indexOf(')', open);
			String[] numbers = text.substring(open + 1, close < 0 ? text.length() : close).split(",");
			String name = text.substring(0, open).trim();
			if (close >= 0 && close + 1 < text.length()) {
				// a suffix after the parentheses, as in "TIMESTAMP(6) WITH TIME ZONE"
				name = (name + " " + text.substring(close + 1).trim()).trim();
			}
			return new MIRParsedType(name, number(numbers[0]), numbers.length > 1 ? number(numbers[1]) : 0);
		}

		private static int number(String text) {
			try {
				return Integer.parseInt(text.trim());
			} catch (NumberFormatException e) {
				return 0;
			}
		}

		public String getTypeName() {
			return typeName;
		}

		public int getIntLength() {
			return length;
		}

		public int getIntScale() {
			return scale;
		}
	}

	private MIRDataTypeLib() {
	}

	public static void setDataStore(MIRStoreModel model, MIRDataStoreVersion dataStore) {
		model.setSystemType(dataStore.getDataStoreType());
		model.setSystemMajorVersion(dataStore.getMajorVersion());
		model.setSystemMinorVersion(dataStore.getMinorVersion());
		model.setSystemReleaseVersion(dataStore.getReleaseVersion());
	}

	public static MIRDataStoreVersion getDataStore(MIRStoreModel model) {
		return new MIRDataStoreVersion(model.getSystemType(), model.getSystemMajorVersion(), model.getSystemMinorVersion(), model.getSystemReleaseVersion());
	}

	/** A store connection keeps the type of its data store (it has no version). */
	public static void setDataStore(MIRStoreConnection connection, MIRDataStoreVersion dataStore) {
		connection.setSystemType(dataStore.getDataStoreType());
	}

	public static MIRDataStoreVersion getDataStore(MIRStoreConnection connection) {
		return new MIRDataStoreVersion(connection.getSystemType(), 0, 0, 0);
	}
}
