/*
 * Plain mutable bean holding six workflow flags for a glossary: workflow, propose, approval,
 * review, auto-publishing and stewards. It is built either by copying from a WorkflowSettings or
 * empty and then filled through setters. The class does not make any flag depend on another; for
 * example, approvalEnabled can be true while workflowEnabled is false.
 */
package MITI.server.services.businessview;

import MITI.server.services.glossary.WorkflowSettings;

/**
 * Glossary workflow settings
 */
public class GlossaryWorkflowSettings
{
    private boolean workflowEnabled;
    private boolean proposeEnabled;
    private boolean approvalEnabled;
    private boolean reviewEnabled;
    private boolean autoPublishingEnabled;
    private boolean stewardsEnabled;

    /**
     * Takes a snapshot: each flag is read once here, so later changes to the source settings do
     * not show in this object. A null argument throws NullPointerException at the first read.
     */
    public GlossaryWorkflowSettings(WorkflowSettings workflowSettings)
    {
        this.workflowEnabled = workflowSettings.isWorkflowEnabled();
        this.proposeEnabled = workflowSettings.isProposeEnabled();
        this.approvalEnabled = workflowSettings.isApprovalEnabled();
        this.reviewEnabled = workflowSettings.isReviewEnabled();
        this.autoPublishingEnabled = workflowSettings.isAutoPublishingEnabled();
        this.stewardsEnabled = workflowSettings.isStewardsEnabled();
    }

    /**
     * All six flags start false until their setters are called.
     */
    public GlossaryWorkflowSettings()
    {
    }

    /**
     * Is workflow enabled
     */
    public boolean isWorkflowEnabled()
    {
        return workflowEnabled;
    }

    public void setWorkflowEnabled(boolean workflowEnabled)
    {
        this.workflowEnabled = workflowEnabled;
    }

    /**
     * Is proposing changes enabled
     */
    public boolean isProposeEnabled()
    {
        return proposeEnabled;
    }

    public void setProposeEnabled(boolean proposeEnabled)
    {
        this.proposeEnabled = proposeEnabled;
    }

    /**
     * Are approvals enabled
     */
    public boolean isApprovalEnabled()
    {
        return approvalEnabled;
    }

    public void setApprovalEnabled(boolean approvalEnabled)
    {
        this.approvalEnabled = approvalEnabled;
    }

    /**
     * Is review enabled
     */
    public boolean isReviewEnabled()
    {
        return reviewEnabled;
    }

    public void setReviewEnabled(boolean reviewEnabled)
    {
        this.reviewEnabled = reviewEnabled;
    }

    /**
     * Is autopublishing enabled
     */
    public boolean isAutoPublishingEnabled()
    {
        return autoPublishingEnabled;
    }

    public void setAutoPublishingEnabled(boolean autoPublishingEnabled)
    {
        this.autoPublishingEnabled = autoPublishingEnabled;
    }

    /**
     * Are glossary stewards enabled
     */
    public boolean isStewardsEnabled()
    {
        return stewardsEnabled;
    }

    public void setStewardsEnabled(boolean stewardsEnabled)
    {
        this.stewardsEnabled = stewardsEnabled;
    }
}
