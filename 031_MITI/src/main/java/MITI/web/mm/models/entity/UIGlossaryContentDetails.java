/*
 * Content details that add one workflow settings object, which stays null until
 * setWorkflowSettings is called.
 */
package MITI.web.mm.models.entity;

public class UIGlossaryContentDetails extends UIContentDetails {

    private UIWorkflowSettings workflowSettings;

    public UIWorkflowSettings getWorkflowSettings() {
        return workflowSettings;
    }

    public void setWorkflowSettings(UIWorkflowSettings workflowSettings) {
        this.workflowSettings = workflowSettings;
    }    
}
