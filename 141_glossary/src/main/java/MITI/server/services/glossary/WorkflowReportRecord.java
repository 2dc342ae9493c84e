/*
 * Carries one row of a workflow report: a term Entity, the role and grantee, and the audit event's
 * time, message, type and user. The WorkflowAction array is set separately because the constructor
 * does not take it. Status and state are read from the term's attributes on each call rather than
 * stored. Equality and hashing consider only the grantee id and the term's id, so two records for
 * the same term and grantee but different audit events compare equal and collapse into one entry
 * in a hash-based set.
 */
package MITI.server.services.glossary;

import MITI.server.services.common.external.AttributeType;
import MITI.server.services.common.external.Entity;
import MITI.server.services.common.mir.ObjectIdentifier;
import MITI.server.services.glossary.workflow.WorkflowAction;

public class WorkflowReportRecord
{
    private int workflowRole;
    private ObjectIdentifier granteeId;
    private Entity term;
    private long auditEventTime;
    private String auditMessage;
    private int auditEventType;
    private ObjectIdentifier auditUserId;
    /**
     * Stays null until setActions is called, since the constructor leaves it unset.
     */
    private WorkflowAction[] actions;

    public WorkflowReportRecord( Entity term, int workflowRole, ObjectIdentifier granteeId, long auditEventTime, String auditMessage, int auditEventType, ObjectIdentifier auditUserId )
    {
        this.term = term;
        this.workflowRole = workflowRole;
        this.granteeId = granteeId;
        this.auditEventTime = auditEventTime;
        this.auditMessage = auditMessage;
        this.auditEventType = auditEventType;
        this.auditUserId = auditUserId;
    }

    public int getWorkflowRole(){ return workflowRole; }
    public void setWorkflowRole( int workflowRole ){ this.workflowRole = workflowRole; }
    public ObjectIdentifier getGranteeId(){ return granteeId; }
    public void setGranteeId( ObjectIdentifier granteeId ){ this.granteeId = granteeId; }
    public Entity getTerm(){ return term; }
    public void setTerm( Entity term ){ this.term = term; }
    public long getAuditEventTime(){ return auditEventTime; }
    public void setAuditEventTime( long auditEventTime ){ this.auditEventTime = auditEventTime; }
    public String getAuditMessage(){ return auditMessage; }
    public void setAuditMessage( String auditMessage ){ this.auditMessage = auditMessage; }
    public int getAuditEventType(){ return auditEventType; }
    public void setAuditEventType( int auditEventType ){ this.auditEventType = auditEventType; }
    public ObjectIdentifier getAuditUserId(){ return auditUserId; }
    public void setAuditUserId( ObjectIdentifier auditUserId ){ this.auditUserId = auditUserId; }
    public WorkflowAction[] getActions(){ return actions; }
    public void setActions( WorkflowAction[] actions ){ this.actions = actions; }

    /**
     * Needs a non-null term, or this call throws NullPointerException. The value is looked up
     * through the GlossaryConstants.STATUS attribute each time.
     */
    public String getStatus(){ return term.getStringValue( new AttributeType( GlossaryConstants.STATUS ) ); }

    /**
     * Same lookup as getStatus, using the STATE attribute.
     */
    public String getState(){ return term.getStringValue( new AttributeType( GlossaryConstants.STATE ) ); }

    @Override
    public int hashCode()
    {
        // Uses only the two fields equals compares, which keeps the hashCode and equals contract.
        // With both fields null, the result is 31 * (31 * 1 + 0) + 0 = 961.
        final int prime = 31;
        int result = 1;
        result = prime * result + ( ( granteeId == null ) ? 0 : granteeId.hashCode() );
        // Hashes the term's id rather than the Entity itself, to match the id comparison in
        // equals.
        result = prime * result + ( ( term == null ) ? 0 : term.getId().hashCode() );
        return result;
    }

    @Override
    public boolean equals( Object obj )
    {
        if ( this == obj )
        {
            return true;
        }
        if ( obj == null )
        {
            return false;
        }
        // Comparing exact classes means a subclass instance never equals a base instance.
        if ( getClass() != obj.getClass() )
        {
            return false;
        }
        WorkflowReportRecord other = (WorkflowReportRecord) obj;
        if ( granteeId == null )
        {
            if ( other.granteeId != null )
            {
                return false;
            }
        }
        else if ( !granteeId.equals( other.granteeId ) )
        {
            return false;
        }
        if ( term == null )
        {
            if ( other.term != null )
            {
                return false;
            }
        }
        else if ( other.term == null || !term.getId().equals( other.term.getId() ) )
        {
            return false;
        }
        return true;
    }
}
