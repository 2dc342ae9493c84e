/*
 * Lists the kinds of audit events, each with the label that AuditEvent.getDisplayText puts in
 * front of its sentence and a flag marking security-related kinds.
 */
package MITI.server.services.audit;

public enum AuditEventType
{
    NEW("Created"),
    ADD_CHILD("Added child"),
    DELETE("Deleted"),
    DELETE_CHILD("Removed child"),
    MOVE("Move"),
    SET_ATTRIBUTE("Set attribute"),
    SET_CUSTOM_ATTRIBUTE("Set custom attribute"),
    COMMENT("Comment"),
    LINK("Link"),
    UNLINK("Unlink"),
    WORKFLOW_TRANSITION("Workflow transition"),
    AUTHENTICATION("Authentication"),
    OPERATION("Operation"),
    CONFIGURATION("Configuration"),
    REMOVE_CUSTOM_ATTRIBUTE("Removed custom attribute"),
    ASSIGN("Assigned"),
    UNASSIGN("Unassigned"),
    /**
     * GRANT and REVOKE are the only constants built with the two-argument constructor, so they are
     * the only ones for which isSecurityEvent returns true.
     */
    GRANT("Granted security role", true),
    REVOKE("Revoked security role", true),
    ADD_STEWARD("Added steward"),
    REMOVE_STEWARD("Removed steward");
    
    private String text;
    private boolean isSecurityEvent;
    
    /**
     * The one-argument constructor sets the security flag to false.
     */
    private AuditEventType(String text)
    {
        this.text = text;
        isSecurityEvent = false;
    }
    
    private AuditEventType(String text, boolean isSecurityEvent)
    {
        this.text = text;
        this.isSecurityEvent = isSecurityEvent;
    }
    
    public String getText()
    {
        return text;
    }
    
    public boolean isSecurityEvent()
    {
        return isSecurityEvent;
    }
}
