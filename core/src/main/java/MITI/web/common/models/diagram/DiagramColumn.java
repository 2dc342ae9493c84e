/*
 * Holds one column of an entity as a plain bean extending ModelObject, with a getter and setter
 * for each field and no checks between them. The key flags and their show flags are independent
 * booleans, so a column can be marked pk while showPk stays false. The positions are unchecked
 * ints.
 */
package MITI.web.common.models.diagram;

/**
 * A column of a diagram entity: its data type as text and as a logical kind, and its key flags.
 */
public class DiagramColumn extends ModelObject {
	/**
	 * Free text of the type. logicalDatatype is stored separately and is never derived from this
	 * text.
	 */
	private String datatype;
	/**
	 * Starts at UNDEFINED rather than null, so callers that never set it still read a value;
	 * setLogicalDatatype can still store null.
	 */
	private LogicalDatatype logicalDatatype = LogicalDatatype.UNDEFINED;
	private String domain;
	private String physicalName;
	/**
	 * Three separate positions that all start at 0. Nothing keeps them consistent with each other
	 * or with the column's place in the entity's list.
	 */
	private int position;
	private int physicalPosition;
	/**
	 * Starts at 0 and is not cleared when setPk(false) runs.
	 */
	private int pkPosition;
	/**
	 * Each flag starts false and is set on its own. For example, setting fk changes no other
	 * field.
	 */
	private boolean pk;
	private boolean ak;
	private boolean ie;
	private boolean fk;
	/**
	 * Display switches for the key markers. They read nothing from pk, ak or fk.
	 */
	private boolean showPk;
	private boolean showAk;
	private boolean showFk;
	/**
	 * Defaults to false, so a column built without setNullable reads as not nullable.
	 */
	private boolean nullable;

	public String getDatatype() {
		return datatype;
	}

	public void setDatatype(String datatype) {
		this.datatype = datatype;
	}

	public LogicalDatatype getLogicalDatatype() {
		return logicalDatatype;
	}

	public void setLogicalDatatype(LogicalDatatype logicalDatatype) {
		this.logicalDatatype = logicalDatatype;
	}

	public String getDomain() {
		return domain;
	}

	public void setDomain(String domain) {
		this.domain = domain;
	}

	public String getPhysicalName() {
		return physicalName;
	}

	public void setPhysicalName(String physicalName) {
		this.physicalName = physicalName;
	}

	public int getPosition() {
		return position;
	}

	public void setPosition(int position) {
		this.position = position;
	}

	public int getPhysicalPosition() {
		return physicalPosition;
	}

	public void setPhysicalPosition(int physicalPosition) {
		this.physicalPosition = physicalPosition;
	}

	public int getPkPosition() {
		return pkPosition;
	}

	public void setPkPosition(int pkPosition) {
		this.pkPosition = pkPosition;
	}

	public boolean isPk() {
		return pk;
	}

	public void setPk(boolean pk) {
		this.pk = pk;
	}

	public boolean isAk() {
		return ak;
	}

	public void setAk(boolean ak) {
		this.ak = ak;
	}

	public boolean isIe() {
		return ie;
	}

	public void setIe(boolean ie) {
		this.ie = ie;
	}

	public boolean isFk() {
		return fk;
	}

	public void setFk(boolean fk) {
		this.fk = fk;
	}

	public boolean isShowPk() {
		return showPk;
	}

	public void setShowPk(boolean showPk) {
		this.showPk = showPk;
	}

	public boolean isShowAk() {
		return showAk;
	}

	public void setShowAk(boolean showAk) {
		this.showAk = showAk;
	}

	public boolean isShowFk() {
		return showFk;
	}

	public void setShowFk(boolean showFk) {
		this.showFk = showFk;
	}

	public boolean isNullable() {
		return nullable;
	}

	public void setNullable(boolean nullable) {
		this.nullable = nullable;
	}
}
