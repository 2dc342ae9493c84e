package MITI.server.services.common.tag.user;

/**
 * A warning a user gives about an object.
 */
public class Warning extends Approval {
	public Warning(int id) {
		super(id, -8);
	}
}
