package MITI.server.services.businessview;

import java.util.ArrayList;
import java.util.List;

/**
 * A type entities are shown as: a name, a display name, an icon and the entity types it groups.
 */
public class DisplayEntityType {
	private String name;
	private String displayName;
	private String icon;
	private List<Integer> entityTypes = new ArrayList<Integer>();

	public DisplayEntityType(String name, String displayName) {
		this(name, displayName, null);
	}

	public DisplayEntityType(String name, String displayName, String icon) {
		this.name = name;
		this.displayName = displayName;
		this.icon = icon;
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

	public String getIcon() {
		return icon;
	}

	public void setIcon(String icon) {
		this.icon = icon;
	}

	public List<Integer> getEntityTypes() {
		return entityTypes;
	}
}
