package MITI.web.mm.models.entity;

import MITI.server.services.documenter.NamingStandards;

import java.util.ArrayList;
import java.util.List;

/**
 * UI copy of NamingStandards. The category entity is not taken from the source and is only set
 * through setCategoryEntity.
 */
public class UINamingStandards {

	private UIStableEntity categoryEntity;
	/**
	 * Defaults kept by the no-arg constructor are capitalization on, common prefix and supervised
	 * learning off, and empty prefix and suffix lists.
	 */
	private boolean capitalize = true;
	private boolean commonPrefix = false;
	private boolean supervisedLearning = false;
	private List<String> prefixes = new ArrayList<String>();
	private List<String> suffixes = new ArrayList<String>();
	
	public UINamingStandards() {
		
	}
	
	public UINamingStandards(NamingStandards namingStandards) {
		this.capitalize = namingStandards.isCapitalize();
		this.commonPrefix = namingStandards.isCommonPrefix(); 
		this.supervisedLearning = namingStandards.isSupervisedLearning();
		// Prefixes and suffixes are copied element by element into this object's own lists.
		// getPrefixes and getSuffixes return those lists themselves, so callers edit them in
		// place.
		for (String prefix : namingStandards.getPrefixes()) {
			prefixes.add(prefix);
		}
		for (String suffix : namingStandards.getSuffixes()) {
			suffixes.add(suffix);
		}
	}
	
	/**
	 * @return the categoryEntity
	 */
	public UIStableEntity getCategoryEntity() {
		return categoryEntity;
	}



	/**
	 * @param categoryEntity the categoryEntity to set
	 */
	public void setCategoryEntity(UIStableEntity categoryEntity) {
		this.categoryEntity = categoryEntity;
	}
	
	

	/**
	 * @return the capitalize
	 */
	public boolean isCapitalize() {
		return capitalize;
	}

	/**
	 * @param capitalize the capitalize to set
	 */
	public void setCapitalize(boolean capitalize) {
		this.capitalize = capitalize;
	}

	/**
	 * @return the prefixes
	 */
	public List<String> getPrefixes() {
		return prefixes;
	}



	/**
	 * @return the suffixes
	 */
	public List<String> getSuffixes() {
		return suffixes;
	}



	/**
	 * @return the commonPrefix
	 */
	public boolean isCommonPrefix() {
		return commonPrefix;
	}

	/**
	 * @param commonPrefix the commonPrefix to set
	 */
	public void setCommonPrefix(boolean commonPrefix) {
		this.commonPrefix = commonPrefix;
	}

	/**
	 * @return the supervisedLearning
	 */
	public boolean isSupervisedLearning() {
		return supervisedLearning;
	}

	/**
	 * @param supervisedLearning the supervisedLearning to set
	 */
	public void setSupervisedLearning(boolean supervisedLearning) {
		this.supervisedLearning = supervisedLearning;
	}

}
