package MITI.server.services.common.tag.global;

/**
 * A label put on entities.
 */
public class Label extends GlobalTag {
	public Label(int id, String name) {
		super(id, -3);
		setName(name);
	}

	/**
	 * The label's name.
	 */
	@Override
	public String getText() {
		return getName();
	}
}
