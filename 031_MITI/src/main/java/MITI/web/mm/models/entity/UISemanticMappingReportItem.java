/*
 * Holds one row of a semantic mapping report as two mirrored sides, source and target, each made
 * of a UIStableEntity plus a path string and a hash string. The class only stores what callers set
 * through its accessors, so every field starts null and nothing is computed, checked or defaulted.
 */
package MITI.web.mm.models.entity;

public class UISemanticMappingReportItem {

	private UIStableEntity sourceEntity ;
	private String sourcePath; 
	/**
	 * The hash is kept as a string; nothing here computes or compares it, so it is whatever the
	 * caller sets.
	 */
	private String sourceHash ; 
	
	private UIStableEntity targetEntity ;
	private String targetPath; 
	private String targetHash ; 

	public UIStableEntity getSourceEntity() {
		return sourceEntity;
	}

	public void setSourceEntity(UIStableEntity sourceEntity) {
		this.sourceEntity = sourceEntity;
	}

	public String getSourcePath() {
		return sourcePath;
	}

	public void setSourcePath(String sourcePath) {
		this.sourcePath = sourcePath;
	}

	public String getSourceHash() {
		return sourceHash;
	}

	public void setSourceHash(String sourceHash) {
		this.sourceHash = sourceHash;
	}

	public UIStableEntity getTargetEntity() {
		return targetEntity;
	}

	public void setTargetEntity(UIStableEntity targetEntity) {
		this.targetEntity = targetEntity;
	}

	public String getTargetPath() {
		return targetPath;
	}

	public void setTargetPath(String targetPath) {
		this.targetPath = targetPath;
	}

	public String getTargetHash() {
		return targetHash;
	}

	public void setTargetHash(String targetHash) {
		this.targetHash = targetHash;
	}

}
