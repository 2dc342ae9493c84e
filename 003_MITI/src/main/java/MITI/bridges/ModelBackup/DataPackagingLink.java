/*
 * Link record between entity ids; the parser files it under the src entity.
 */
package MITI.bridges.ModelBackup;

public class DataPackagingLink {
	public int src;
	public int dst;
	public int flags;
	public int linkType;
	
	public DataPackagingLink() {
		this.src = 0;
		this.dst = 0;
		this.flags = 0;
		this.linkType = 0;
	}
}
