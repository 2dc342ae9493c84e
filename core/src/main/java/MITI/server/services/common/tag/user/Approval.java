package MITI.server.services.common.tag.user;

/**
 * A judgement of a user on an object: a warning (-8), an endorsement (-7) or a certification
 * (-9), with its text.
 */
public class Approval extends UserTag {
	public Approval(int id, int type) {
		super(id, type);
	}
}
