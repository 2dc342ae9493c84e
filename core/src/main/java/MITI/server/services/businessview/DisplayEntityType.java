package MITI.server.services.businessview;

import java.util.ArrayList;
import java.util.List;

/**
 * A type entities are shown as: a name, a display name and the entity types it groups.
 */
public class DisplayEntityType {
	private String name;
	private String displayName;
	private List<Integer> entityTypes = new ArrayList<Integer>();

	public DisplayEntityType(String name, String displayName) {
		this(name, displayName, null);
	}

	/**
	 * The entity types may be null for none yet.
	 */
	public DisplayEntityType(String name, String displayName, int[] entityTypes) {
		this.name = name;
		this.displayName = displayName;
		if (entityTypes != null) {
			for (int type : entityTypes)
				this.entityTypes.add(type);
		}
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getDisplayName() {
		return displayName;
	}

	public void setDisplayName(String displayName) {
		this.displayName = displayName;
	}

	public List<Integer> getEntityTypes() {
		return entityTypes;
	}
}
