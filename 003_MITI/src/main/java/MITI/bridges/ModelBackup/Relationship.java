/*
 * Relationship record between entity ids; the parser stores it on the src entity only when that
 * entity exists.
 */
package MITI.bridges.ModelBackup;

public class Relationship {
	public int src;
	public int dst;
	public int systemType;
	public int groupType;
	public int relationshipType;
	public int position;
	
	public Relationship() {
		this.src = 0;
		this.dst = 0;
		this.systemType = 0;
		this.groupType = 0;
		this.relationshipType = 0;
		this.position = 0;
	}
}
