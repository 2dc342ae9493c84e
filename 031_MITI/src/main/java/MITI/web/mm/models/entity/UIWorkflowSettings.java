/*
 * Mirrors the six workflow switches of a server WorkflowSettings object as UI booleans: workflow,
 * propose, approval, review, auto-publishing and stewards. The converting constructor reads each
 * flag once, so later changes to the server object do not show up here, and the no-argument
 * constructor leaves all six false. Each flag is stored and set on its own, and no rule here ties
 * the sub-switches to workflowEnabled.
 */
package MITI.web.mm.models.entity;

import MITI.server.services.glossary.WorkflowSettings;

public class UIWorkflowSettings {

	private boolean workflowEnabled ; 
	private boolean proposeEnabled;
	private boolean approvalEnabled ;
	private boolean reviewEnabled ;
	private boolean autoPublishingEnabled ;
	private boolean stewardsEnabled ;
	
	/**
	 * A null settings object throws a NullPointerException on the first getter call.
	 */
	public UIWorkflowSettings(WorkflowSettings workflowSettings){
		this.workflowEnabled = workflowSettings.isWorkflowEnabled() ;
		this.proposeEnabled = workflowSettings.isProposeEnabled() ;
		this.approvalEnabled = workflowSettings.isApprovalEnabled() ;
		this.reviewEnabled = workflowSettings.isReviewEnabled() ; 
		this.autoPublishingEnabled = workflowSettings.isAutoPublishingEnabled() ; 
		this.stewardsEnabled = workflowSettings.isStewardsEnabled() ;
	}
	
	/**
	 * For callers that fill the flags through setters; every flag starts false.
	 */
	public UIWorkflowSettings(){}
	
	
	public boolean isWorkflowEnabled() {
		return workflowEnabled;
	}
	public void setWorkflowEnabled(boolean workflowEnabled) {
		this.workflowEnabled = workflowEnabled;
	}
	public boolean isProposeEnabled() {
		return proposeEnabled;
	}
	public void setProposeEnabled(boolean proposeEnabled) {
		this.proposeEnabled = proposeEnabled;
	}
	public boolean isApprovalEnabled() {
		return approvalEnabled;
	}
	public void setApprovalEnabled(boolean approvalEnabled) {
		this.approvalEnabled = approvalEnabled;
	}
	public boolean isReviewEnabled() {
		return reviewEnabled;
	}
	public void setReviewEnabled(boolean reviewEnabled) {
		this.reviewEnabled = reviewEnabled;
	}
	public boolean isAutoPublishingEnabled() {
		return autoPublishingEnabled;
	}
	public void setAutoPublishingEnabled(boolean autoPublishingEnabled) {
		this.autoPublishingEnabled = autoPublishingEnabled;
	}
	public boolean isStewardsEnabled() {
		return stewardsEnabled;
	}
	public void setStewardsEnabled(boolean stewardsEnabled) {
		this.stewardsEnabled = stewardsEnabled;
	}
	
}
