package MITI.server.services.common.tag.user;

/**
 * An endorsement of an object by a user.
 */
public class Endorsement extends Approval {
	public Endorsement(int id) {
		super(id, -7);
	}
}
