/*
 * Describes one stitching report entry as a source side and a target side, each given by a feature
 * entity and a classifier entity, all as UIStableEntity values. The class is a plain holder: its
 * fields start null and are set only through its setters, with no check that both sides are
 * filled.
 */
package MITI.web.mm.models.entity;

public class UIStitchingReportItem {

	private UIStableEntity sourceFeatureEntity ; 
	private UIStableEntity sourceClassifierEntity;
	
	private UIStableEntity targetFeatureEntity ; 
	private UIStableEntity targetClassifierEntity;

	public UIStableEntity getSourceFeatureEntity() {
		return sourceFeatureEntity;
	}

	public void setSourceFeatureEntity(UIStableEntity sourceFeatureEntity) {
		this.sourceFeatureEntity = sourceFeatureEntity;
	}

	public UIStableEntity getSourceClassifierEntity() {
		return sourceClassifierEntity;
	}

	public void setSourceClassifierEntity(UIStableEntity sourceClassifierEntity) {
		this.sourceClassifierEntity = sourceClassifierEntity;
	}

	public UIStableEntity getTargetFeatureEntity() {
		return targetFeatureEntity;
	}

	public void setTargetFeatureEntity(UIStableEntity targetFeatureEntity) {
		this.targetFeatureEntity = targetFeatureEntity;
	}

	public UIStableEntity getTargetClassifierEntity() {
		return targetClassifierEntity;
	}

	public void setTargetClassifierEntity(UIStableEntity targetClassifierEntity) {
		this.targetClassifierEntity = targetClassifierEntity;
	}

	
}
