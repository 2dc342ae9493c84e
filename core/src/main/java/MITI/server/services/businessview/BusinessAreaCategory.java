package MITI.server.services.businessview;

import java.util.ArrayList;
import java.util.List;

/**
 * A category of the business area (an area of information): its sub categories and the profiles of its entities; a search only category is not browsed.
 */
public class BusinessAreaCategory {
	private String name;
	private String displayName;
	private String groupName;
	private boolean searchOnly;
	private List<BusinessAreaSubCategory> subCategories = new ArrayList<BusinessAreaSubCategory>();
	private List<Integer> profileIds = new ArrayList<Integer>();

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

	public String getGroupName() {
		return groupName;
	}

	public void setGroupName(String groupName) {
		this.groupName = groupName;
	}

	public boolean isSearchOnly() {
		return searchOnly;
	}

	public void setSearchOnly(boolean searchOnly) {
		this.searchOnly = searchOnly;
	}

	public List<BusinessAreaSubCategory> getSubCategories() {
		return subCategories;
	}

	public List<Integer> getProfileIds() {
		return profileIds;
	}
}
