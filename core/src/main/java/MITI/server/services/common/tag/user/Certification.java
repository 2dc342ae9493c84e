package MITI.server.services.common.tag.user;

/**
 * A certification of an object by a user.
 */
public class Certification extends Approval {
	public Certification(int id) {
		super(id, -9);
	}
}
