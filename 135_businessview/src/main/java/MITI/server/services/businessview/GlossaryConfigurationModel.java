/*
 * Adds glossary workflow settings to the general configuration model; they stay null until
 * setWorkflowSettings is called.
 */
package MITI.server.services.businessview;

/**
 * Configuration model for glossary
 */
public class GlossaryConfigurationModel extends ConfigurationModel
{
    private GlossaryWorkflowSettings workflowSettings;

    public GlossaryWorkflowSettings getWorkflowSettings()
    {
        return this.workflowSettings;
    }

    public void setWorkflowSettings(GlossaryWorkflowSettings workflowSettings)
    {
        this.workflowSettings = workflowSettings;
    }
}
