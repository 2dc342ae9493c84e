/*
 * Plain record for one parsed attribute; id is the owning entity's id, defaulting zero or empty.
 */
package MITI.bridges.ModelBackup;

public class Attribute {
	public int id;
	public int systemType;
	public int attributeType;
	public int position;
	public String value;
	
	public Attribute() {
		this.id = 0;
		this.systemType = 0;
		this.attributeType = 0;
		this.position = 0;
		this.value = "";
	}
}
