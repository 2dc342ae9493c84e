/*
 * Diagram record: id, flags and text value, zero or empty by default.
 */
package MITI.bridges.ModelBackup;

public class Diagram {
	public int id;
	public int flags;
	public String value;
	
	public Diagram() {
		this.id = 0;
		this.flags = 0;
		this.value = "";
	}
}
