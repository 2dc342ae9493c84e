package MITI.bridges.datatypelib;

import java.util.ArrayList;
import java.util.List;

/**
 * The data type of a data store that a model data type is exported as: its name, whether it takes
 * a length and a scale, and the other names of the store that stand for the same type (its
 * options).
 */
public class ExportDataTypeInfo {
	private final String storeDatatype;
	private final boolean hasLength;
	private final boolean hasScale;
	private final List<ExportDataTypeInfo> options = new ArrayList<ExportDataTypeInfo>();

	public ExportDataTypeInfo(String storeDatatype, boolean hasLength, boolean hasScale) {
		this.storeDatatype = storeDatatype;
		this.hasLength = hasLength;
		this.hasScale = hasScale;
	}

	public String getStoreDatatype() {
		return storeDatatype;
	}

	public boolean getHasLength() {
		return hasLength;
	}

	public boolean getHasScale() {
		return hasScale;
	}

	void addOption(ExportDataTypeInfo option) {
		options.add(option);
	}

	public int getOptionCount() {
		return options.size();
	}

	public ExportDataTypeInfo getOptionAt(int index) {
		return options.get(index);
	}
}
