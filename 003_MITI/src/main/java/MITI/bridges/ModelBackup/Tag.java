/*
 * Holds one tag attached to an entity; type defaults to LABEL and both timestamps take the current
 * date at construction.
 */
package MITI.bridges.ModelBackup;

import MITI.sdk.MIRDate;

public class Tag {
	//
	// Predefined type values are negative numbers.
	//
	public int id;
	public int type;
	public String userName;
	public String text;
	public MIRDate creationTime;
	public MIRDate modificationTime;
	/**
	 * The constructor leaves status alone, so it stays 0 unless the parser reads a ts value.
	 */
	public int status = 0;
	public static final int LABEL = -3;
	public static final int COMMENT = -4;
	public static final int SEMANTIC_TYPE = -6;
	public static final int ENDORSEMENT = -7;
	public static final int WARNING = -8;
	public static final int CERTIFICATION = -9;
	
	public Tag() {
		this.id = 0;
		this.type = LABEL;
		this.userName = "";
		this.text = "";
		this.creationTime = MIRDate.getCurrentDate();
		this.modificationTime = MIRDate.getCurrentDate();
	}
}
