package MITI.server.services.schedule.impl;

import MITI.server.services.Services;
import MITI.server.services.common.SessionHandle;
import MITI.server.services.common.mir.ObjectIdentifier;

import org.quartz.Job;

/**
 * Extending ScheduledEventJobDetail, we derive scheduled event's 
 * attributes from whatever we pass into the constructor.
 */
public class ScheduledScriptEventJobDetail extends ScheduledEventJobDetail
{
    /**
     * Adds the event id and script name to the base detail, so a fired job can build its event
     * without any lookup.
     */
    private static final long serialVersionUID = 1L;

    private String scriptName = null;
    private ObjectIdentifier eventId = null;   
    
    /**
     * Constructor.
     *      
     * @param name  Name of the job.
     * @param group  Group.
     * @param jobClass  Class whose instances are executed.
     * @param services  ScheduleImpl's upperlying services instance.
     * @param sessionId  Context identifier.
     * @param mainObject  Main object identifier.
     * @param eventId  event identifier.
     * @param scriptName  Name of script to execute.
     */    
    public ScheduledScriptEventJobDetail(String name, 
                                         String group,
                                         Class<? extends Job> jobClass,
                                         Services services,
                                         SessionHandle sessionId, 
                                         ObjectIdentifier mainObject,
                                         ObjectIdentifier eventId,
                                         String scriptName)
    {
        // The base constructor sets the job key and class; only the script-specific fields are set
        // here.
        super(name, group, jobClass, services, sessionId, mainObject);
        this.eventId = eventId;
        // The script name is stored as given. ScheduleImpl checks it against the script list
        // before scheduling.
        this.scriptName = scriptName;
    }

    /**
     * Get mirObject representing this scheduled event.
     * 
     * @return mir object representing this scheduled event.
     */
    public ObjectIdentifier getEventId()
    {
        // Returned as given, so the posted event refers to the same repository entity as the
        // schedule's map key.
        return eventId;
    }

    /**
     * Set mirObject representing this scheduled event.
     * 
     * @param eventId_  A new mirObject representing this scheduled event.
     */
    public void setEventId(ObjectIdentifier eventId_)
    {
        // Changing this after scheduling alters what later firings post, since the job reads it on
        // every run.
        this.eventId = eventId_;
    }    
    
    /**
     * Get name of script to execute.
     * 
     * @return name of script to execute.
     */
    public String getScriptName()
    {
        return scriptName;
    }

    /**
     * Set name of script to execute.
     * 
     * @param scriptName_  A new name of script to execute.
     */
    public void setScriptName(String scriptName_)
    {
        this.scriptName = scriptName_;
    }
}
