package MITI.server.services.schedule.impl;

import MITI.server.services.Services;
import MITI.server.services.common.SessionHandle;
import MITI.server.services.common.mir.ObjectIdentifier;

import org.quartz.Job;
import org.quartz.impl.JobDetailImpl;

/**
 * Extending JobDetailImpl, we derive scheduled event's attributes
 * from whatever we pass into the constructor.
 */
public class ScheduledEventJobDetail extends JobDetailImpl
{
    /**
     * JobDetailImpl is serializable, so subclasses declare their own version id.
     */
    private static final long serialVersionUID = 1L;

    /**
     * These values travel on the job detail itself, not in a job data map, and are read back by
     * the job when it fires.
     */
    private Services services = null;
    private SessionHandle sessionId = null;
    private ObjectIdentifier mainObject = null;

    /**
     * Constructor.
     *      
     * @param name  Name of the job.
     * @param group  Group.
     * @param jobClass  Class whose instances are executed.
     * @param services  ScheduleImpl's upperlying services instance.
     * @param sessionId  Context identifier.
     * @param mainObject  Main object identifier.
     */
    public ScheduledEventJobDetail(String name, 
                                   String group,
                                   Class<? extends Job> jobClass,
                                   Services services,
                                   SessionHandle sessionId,
                                   ObjectIdentifier mainObject)
    {
        // Name and group form the job key. ScheduleImpl passes the event's object id and its
        // script group, and uses the same pair to delete the job.
        super();
        this.setName(name);
        this.setGroup(group);
        this.setJobClass(jobClass);
        // The references are stored as passed; later changes to the passed objects remain visible
        // through this detail.
        this.services = services;
        this.sessionId = sessionId;
        this.mainObject = mainObject;
    }

    /**
     * Get reference to upperlying services instance.
     * 
     * @return reference to upperlying services instance.
     */
    public Services getServices()
    {
        // Returns the services reference given to the constructor.
        return services;
    }

    /**
     * Get session identifier.
     * 
     * @return session identifier.
     */
    public SessionHandle getSessionId()
    {
        return sessionId;
    }

    /**
     * Set session identifier.
     * 
     * @param sessionId_  A new session identifier.
     */
    public void setSessionId(SessionHandle sessionId_)
    {
        this.sessionId = sessionId_;
    }

    /**
     * Get mirObject main object identifier.
     * 
     * @return mir object main object identifier.
     */
    public ObjectIdentifier getMainObject()
    {
        return mainObject;
    }

    /**
     * Set mirObject main object identifier.
     * 
     * @param mainObject_  A new mirObject main object identifier.
     */
    public void setMainObject(ObjectIdentifier mainObject_)
    {
        this.mainObject = mainObject_;
    }
}
