/*
 * Plain record of a custom attribute's id and name, empty by default.
 */
package MITI.bridges.ModelBackup;

public class CustomAttribute {
	public int id;
	public String name;
	
	public CustomAttribute() {
		this.id = 0;
		this.name = "";
	}
}
