package MITI.web.mm.models.entity;

import MITI.server.services.businessview.BusinessEntity;
import MITI.server.services.businessview.SearchGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * models an entry in the search grouping hierarchy
 */
public class UISearchGroup {
	
	private String name;
	
	private int[] entityTypes;
	
	private List<UISearchGroup> childGroups = new ArrayList<UISearchGroup>();
	
	private String categoryName;
	
	private List<UIBusinessEntity> entities = new ArrayList<UIBusinessEntity>();
	
	public UISearchGroup() {
		
	}
	

	/**
	 * Builds the whole subtree recursively, so the result is as deep as the source hierarchy. The
	 * cast through a raw List accepts untyped lists, and an element of another type fails with
	 * ClassCastException inside the loop.
	 */
	public UISearchGroup(SearchGroup searchGroup) {
		this.name = searchGroup.getName();
		// The array is kept as returned, not copied here.
		this.entityTypes = searchGroup.getEntityTypes();
		for (BusinessEntity businessEntity : (List<BusinessEntity>) (List) searchGroup.getEntities()) {
			entities.add(new UIBusinessEntity(businessEntity));
		}
		for (SearchGroup childSearchGroup : (List<SearchGroup>) (List) searchGroup.getChildGroups()) {
			childGroups.add(new UISearchGroup(childSearchGroup));
		}
		this.categoryName = searchGroup.getCategoryName();
		
		
	}
	
	/**
	 * @return the name
	 */
	public String getName() {
		return name;
	}

	/**
	 * @param name the name to set
	 */
	public void setName(String name) {
		this.name = name;
	}

	/**
	 * @return the entityTypes
	 */
	public int[] getEntityTypes() {
		return entityTypes;
	}

	/**
	 * @param entityTypes the entityTypes to set
	 */
	public void setEntityTypes(int[] entityTypes) {
		this.entityTypes = entityTypes;
	}

	/**
	 * @return the categoryName
	 */
	public String getCategoryName() {
		return categoryName;
	}

	/**
	 * @param categoryName the categoryName to set
	 */
	public void setCategoryName(String categoryName) {
		this.categoryName = categoryName;
	}

	/**
	 * @return the entities
	 */
	public List<UIBusinessEntity> getEntities() {
		return entities;
	}
	
	public List<UISearchGroup> getChildGroups() {
		return childGroups;
	}


}
