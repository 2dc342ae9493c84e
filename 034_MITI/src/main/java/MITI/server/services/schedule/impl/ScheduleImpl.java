package MITI.server.services.schedule.impl;

import MITI.messages.MIRScheduleImpl.SCHDL;
import MITI.sdk.MIRElementType;
import MITI.server.services.Services;
import MITI.server.services.common.AuthenticationException;
import MITI.server.services.common.AuthorizationException;
import MITI.server.services.common.ServiceException;
import MITI.server.services.common.SessionHandle;
import MITI.server.services.common.external.AttributeType;
import MITI.server.services.common.external.Entity;
import MITI.server.services.common.external.Relationship;
import MITI.server.services.common.mir.AttributeValue;
import MITI.server.services.common.mir.ObjectIdentifier;
import MITI.server.services.operation.ScriptDefinition;
import MITI.server.services.operation.internal.OperationInternal;
import MITI.server.services.repository.Repository;
import MITI.server.services.repository.RepositoryInternal;
import MITI.server.services.schedule.InvalidCronException;
import MITI.server.services.schedule.ScheduledEvent;
import MITI.server.services.schedule.internal.ScheduleInternal;

import java.io.IOException;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.Set;
import java.util.TreeMap;

import org.quartz.CronExpression;
import org.quartz.CronScheduleBuilder;
import org.quartz.CronTrigger;
import org.quartz.JobKey;
import org.quartz.Scheduler;
import org.quartz.SchedulerException;
import org.quartz.TriggerBuilder;
import org.quartz.TriggerKey;
import org.quartz.impl.DirectSchedulerFactory;

public class ScheduleImpl extends ScheduleInternal
{
    /**
     * Quartz scheduler.
     */
    private Scheduler scheduler = null;
    
    /**
     * Scheduled events.
     */
    private TreeMap<ObjectIdentifier, ScheduledEvent> scheduledEvents = null;
    
    /**
     * 'System' Session ID.
     */
    private SessionHandle systemSessionId = null;
    
    /**
     * Quartz 'Group' name to use as 'Catalog' for user defined script events.
     */
    private static final String USER_DEFINED_SCRIPT_EVENTS_GROUP = "Scripts";

    /**
     * Reference to parent Services class.
     */
    private Services services = null;
    
    /**
     * Constructor. Loads up user defined script events.
     * 
     * @param systemSessionId_  'System' session ID.
     * @param services_  Parent services.
     * @throws AuthenticationException  If unable to authenticate 'System' session ID.
     * @throws AuthorizationException  If 'System' doesn't have permission to load user defined script events.
     * @throws ServiceException
     */
    public ScheduleImpl(SessionHandle systemSessionId_, Services services_) throws AuthenticationException, AuthorizationException, ServiceException
    {
        // squirrel away reference to services
        services = services_;
        
        // create Quartz scheduler
        try {
            // Creates an in-memory Quartz scheduler with 10 worker threads. Jobs are not
            // persisted, so every stored event must be re-registered from the repository on each
            // startup, as the loop below does.
            DirectSchedulerFactory.getInstance().createVolatileScheduler(10);
            // Returns the scheduler created by the previous call. A failure is only logged, and
            // loading continues.
            scheduler = DirectSchedulerFactory.getInstance().getScheduler();
        } catch (SchedulerException e) {
            SCHDL.ERR_FAILED_TO_START_SCHEDULER.log(e, e.getMessage());
        }

        // initialize
        scheduledEvents = new TreeMap<ObjectIdentifier, ScheduledEvent>();
        systemSessionId = systemSessionId_;
        
        // load up user defined script events
        SCHDL.MSG_LOADING_USER_SCRIPT_SCHEDULED_EVENTS.log();
        // Requests the three attribute codes read back below. They are the same codes
        // scheduleScript writes for description, cron and script name.
        Relationship[] userDefinedScriptEvents =
            services.getRepository().listMirRelationships(systemSessionId_,
                                                          Repository.ROOT,
                                                          new int [] { 431 }, 
                                                          new AttributeType [] { new AttributeType(65), 
                                                                                 new AttributeType(261), 
                                                                                 new AttributeType(269) });
        for (final Relationship result : userDefinedScriptEvents)
        {
            Entity scheduledScriptEvent = result.getEntity();
            // The Quartz job and trigger name is the event's object id in decimal, e.g. id 42
            // gives key "42" in group "Scripts". deleteScheduledScript and getScheduledEvent
            // rebuild the key the same way, so all three must agree.
            String name = Integer.toString(scheduledScriptEvent.getId().getObjectId());
            String description = scheduledScriptEvent.getStringValue(new AttributeType(65));
            String cron = scheduledScriptEvent.getStringValue(new AttributeType(261));
            String script = scheduledScriptEvent.getStringValue(new AttributeType(269));

            // get main object
            ObjectIdentifier mainObject = null;
            Relationship[] mainObjectLinks = services.getRepository().listMirRelationships(systemSessionId_, scheduledScriptEvent.getId(), new int [] { 471 }, null);
            // Only the first link is used. With no link the event has no main object (null).
            if (mainObjectLinks.length > 0)
            {
                mainObject = mainObjectLinks[0].getEntity().getId();
            }
            
            // A failure is logged per event and loading goes on, so one bad cron does not keep the
            // rest from loading. The map entry is added before the Quartz job, so a failed event
            // is still listed but is not marked accepted.
            try 
            {
                registerUserDefinedScriptEvent(scheduledScriptEvent.getId(), mainObject, name, description, cron, script);
            }
            catch (ParseException e) 
            {
                SCHDL.ERR_FAILED_TO_PARSE_CRON.log(e, scheduledScriptEvent.toString(), e.getMessage());
            }
            catch (SchedulerException e) 
            {
                SCHDL.DBG_FAILED_SCHEDULE_EVENT.log(scheduledScriptEvent.toString(), e.getMessage());
            }
        }
    }
    
    /**
     * Schedule a user defined script event. The script name provided is verified.
     * 
     * @param ctx_  Session ID.
     * @param label_  An optional event label.
     * @param description_  An optional event description.
     * @param scriptName_  Name of script to be executed.
     * @param mainObject_  An optional main object.
     * @param cron_  CRON expression to denote when to execute the script event.
     * @return the event id, can be used for additional queries (getScheduledEvent).
     * @throws InvalidCronException  If cron expression is invalid.
     * @throws AuthenticationException  If user token expired.
     * @throws AuthorizationException  If user not authorized to schedule script events.
     * @throws ServiceException  If script not found or general error scheduling a script event.
     */
    public synchronized ObjectIdentifier scheduleScript(SessionHandle ctx_, 
                                                        String label_,
                                                        String description_,  
                                                        String scriptName_,
                                                        ObjectIdentifier mainObject_,
                                                        String cron_) throws AuthenticationException, AuthorizationException, ServiceException
    {
        // All checks run before the repository entity is created, so a rejected request leaves
        // nothing behind.
        boolean scriptFound = false;
        try
        {
            // verify CRON parses okay
            if ((cron_ != null) && (cron_.length() > 0))
            {
                // Only checks the syntax; the parsed value is not kept. A null or empty cron is
                // allowed and gives an event that is stored but never put on Quartz.
                CronExpression cron = new CronExpression(cron_); // throws ParseException if it can't be parsed
            }
            
            // verify main object is supported if provided
            if (mainObject_ != null)
            {
                Entity mainObjectType = services.getRepository().getMirEntity(ctx_, mainObject_, null);
                verifyMainObjectType(mainObjectType);
            }

            // verify script name exists as user defined 
            Set userscripts = ((OperationInternal)services.getOperation()).getScriptList((short) 0, "Schedule");
            // The match is exact and case-sensitive. A null script name never matches and ends as
            // "script not found".
            if (userscripts != null)
            {
                for (Iterator iter = userscripts.iterator(); iter.hasNext();)
                {
                    if (((ScriptDefinition)iter.next()).getName().equals(scriptName_))
                    {                         
                        scriptFound = true;
                        break;
                    }
                }
            }
            if (!scriptFound) throw new ServiceException(SCHDL.ERR_SCRIPT_IS_NOT_FOUND.getMessage(scriptName_));

            // initialize
            if (description_ == null) description_="";
            
            // create system controlled entity to represent scheduled script event
            ObjectIdentifier eventId = ((RepositoryInternal)services.getRepository()).createSystem(ctx_, (short) 177, label_, null, Repository.ROOT);
            // If a ServiceException is thrown while setting attributes, linking or registering,
            // the new entity is deleted again before rethrowing.
            try
            {
                // set event attributes
                ((RepositoryInternal)services.getRepository()).setSystem(ctx_, 
                                                                         eventId, 
                                                                         new AttributeValue [] { new AttributeValue((short) 65, description_),
                                                                                                 new AttributeValue((short) 269, scriptName_),
                                                                                                 new AttributeValue((short) 261, cron_)
                });
                
                // link to main object if provided
                if (mainObject_ != null )
                {
                    ((RepositoryInternal)services.getRepository()).linkSystem(ctx_, eventId, mainObject_, (short) 471);
                }
                
                // schedule user defined script event
                registerUserDefinedScriptEvent(eventId, mainObject_, label_, description_, cron_, scriptName_);
            }
            catch(ServiceException e)
            {
                // remove the created system entity again
                ((RepositoryInternal)services.getRepository()).deleteSystem(ctx_, eventId);
                
                // originate service exception
                throw e;
            }
            return eventId;
        }
        catch(ParseException e)
        {
        	// Cron problems surface as InvalidCronException, keyed by label.
        	throw new InvalidCronException(SCHDL.ERR_FAILED_TO_PARSE_CRON.getMessage(label_, e.getMessage()), e);
        }
        catch (SchedulerException e) 
        {
        	throw new ServiceException(SCHDL.ERR_FAILED_SCHEDULE_EVENT.getMessage(label_, e.getMessage()), e);
        }
		catch (IOException e)
		{
			throw new ServiceException(e.getMessage(), e);
		}
    }
    
    /**
     * Verify a given main object denotes an element type supported.
     * 
     * @param mainObjectType_  Main object entity.
     * @throws ServiceException  If main object type is not supported.
     */
    private void verifyMainObjectType(Entity mainObjectType_) throws ServiceException
    {
        // A lookup that found no entity is reported as an unsupported type named "*deleted*".
        if (mainObjectType_ == null) throw new ServiceException(SCHDL.ERR_UNSUPPORTED_OBJECT_TYPE.getMessage("*deleted*"));
        int mainObjectTypeCode = mainObjectType_.getEntityType().getId();
        // Only the element type codes listed here are accepted. Any other code is rejected with
        // its type name.
        switch(mainObjectTypeCode)
        {
			case 156:
				break;
			case 157:
				break;
			case 308:
				break;
			case 31:
				break;
			case 310:
				break;
			case 338:
				break;
			case 168:
				break;
			case 199:
				break;
			case 350:
				break;
			case 169:
				break;
            default:
				throw new ServiceException(SCHDL.ERR_UNSUPPORTED_OBJECT_TYPE.getMessage(MIRElementType.getName((short) mainObjectTypeCode)));
        }
    }
    
    /**
     * Delete a scheduled script.
     * 
     * @param ctx_  Session ID.
     * @param eventId_  Event ID.
     * @throws ServiceException
     * @throws AuthenticationException
     * @throws AuthorizationException
     */
    public synchronized void deleteScheduledScript(SessionHandle ctx_, ObjectIdentifier eventId_) throws ServiceException, AuthenticationException, AuthorizationException
    {
        // The repository delete runs first: if it throws, the map and the Quartz job are left
        // untouched. Quartz's deleteJob returns false rather than throwing when no job exists,
        // e.g. for an event with an empty cron.
        try
        {
            String name = Integer.toString(eventId_.getObjectId());

            // delete user defined script definition
            ((RepositoryInternal)services.getRepository()).deleteSystem(ctx_, eventId_);

            // remove from scheduled events map
            scheduledEvents.remove(eventId_);

            // unschedule user defined script event
            scheduler.deleteJob(new JobKey(name, USER_DEFINED_SCRIPT_EVENTS_GROUP));            
        }
        catch (SchedulerException e) 
        {
            throw new ServiceException(SCHDL.ERR_FAILED_UN_SCHEDULE_EVENT.getMessage(eventId_.toString(), e.getMessage()), e);
        }
    }
    
    /**
     * Validates the cron and main object, rewrites all four attributes including the label, moves
     * the main-object link if it changed, then re-registers the event, replacing its old job.
     */
    public void updateScheduledScript(SessionHandle ctx_, 
                                      ObjectIdentifier eventId_, 
                                      String label_,
                                      String description_, 
                                      String scriptName_,
                                      ObjectIdentifier mainObject_,
                                      String cron_) throws ServiceException, AuthenticationException, AuthorizationException
    {
        try 
        {
            // verify CRON parses okay
            if ((cron_ != null) && (!cron_.isEmpty()))
            {
                CronExpression cron = new CronExpression(cron_); // throws ParseException if it can't be parsed
            }
            
            if (description_ == null) description_="";
            
            // verify main object is supported if provided
            if (mainObject_ != null)
            {
                Entity _input = services.getRepository().getMirEntity(ctx_, mainObject_, null);
                verifyMainObjectType(_input);
            } 
            
            ((RepositoryInternal)services.getRepository()).setSystem(ctx_, eventId_, new AttributeValue [] { 
                new AttributeValue((short) 174, label_),
                new AttributeValue((short) 65, description_),
                new AttributeValue((short) 269, scriptName_),
                new AttributeValue((short) 261, cron_)   });
                
            // Entry was put in the map by the constructor, scheduleScript or an earlier update.
            ScheduledEvent _se = scheduledEvents.get(eventId_);

            // Unlinks the old main object when it differs from the new one, including when the new
            // one is null. Example: old A, new B unlinks A and links B. Old A, new null only
            // unlinks. Same object does nothing.
            if (_se.getMainObjectId() != null && ! _se.getMainObjectId().equals(mainObject_))
            {
                ((RepositoryInternal)services.getRepository()).unlinkSystem(ctx_, eventId_, _se.getMainObjectId(), (short) 471);
                _se.setMainObjectId(null);
            }
            
            // After an unlink the cached main object is null, so the new one is linked.
            if (mainObject_ != null && ! mainObject_.equals(_se.getMainObjectId()))
            {
                ((RepositoryInternal)services.getRepository()).linkSystem(ctx_, eventId_, mainObject_, (short) 471);
                _se.setMainObjectId(mainObject_);
            }

            // schedule user defined script event
            registerUserDefinedScriptEvent(eventId_, mainObject_, label_, description_, cron_, scriptName_);
        }
        catch(ParseException e) 
        {
        	throw new InvalidCronException(SCHDL.ERR_FAILED_TO_PARSE_CRON.getMessage(label_, e.getMessage()), e);
        }
        catch (SchedulerException e) 
        {
        	throw new ServiceException(SCHDL.ERR_FAILED_SCHEDULE_EVENT.getMessage(label_, e.getMessage()), e);
        }
        
    }
    
    /**
     * List currently scheduled script events.
     * 
     * @param ctx_  Session ID.
     * @return array of scheduled events, empty if no events.
     * @throws AuthenticationException  If user token expired.
     * @throws AuthorizationException  If user not authorized to list script events.
     * @throws ServiceException  If general error reading scheduled events.
     */
    public synchronized ScheduledEvent [] listScheduledEvents(SessionHandle ctx_) throws AuthenticationException, AuthorizationException, ServiceException
    {
        // Each event's next fire time is refreshed before copying. The array holds the map's own
        // objects in key order, so callers see later changes to them.
        ScheduledEvent [] events = null;
        // refresh each scheduled event's next fire time
        for (ScheduledEvent scheduledEvent : scheduledEvents.values())
        {
            // A ScheduledEvent is passed as its own map key.
            this.getScheduledEvent(ctx_, scheduledEvent);
        }
        events = new ScheduledEvent [ scheduledEvents.size() ];
        scheduledEvents.values().toArray(events);
        return events;
    }
    
    /**
     * Get a scheduled event and update its next fire time
     * from the Quartz trigger.
     * 
     * @param ctx_  Session ID.
     * @param eventId_  Event ID.
     * @return null if unknown event.
     *         
     * @throws AuthenticationException  If user token expired.
     * @throws AuthorizationException  If user not authorized to read script events.
     * @throws ServiceException  If general error reading a scheduled event.     
     */
    public synchronized ScheduledEvent getScheduledEvent(SessionHandle ctx_, ObjectIdentifier eventId_) throws AuthenticationException, AuthorizationException, ServiceException
    {
        try
        {
            ScheduledEvent scheduledEvent = scheduledEvents.get(eventId_);

            // Only accepted events are refreshed. Once no trigger or next fire time is found, the
            // flag is cleared and stays cleared until the event is registered again.
            if(scheduledEvent != null && scheduledEvent.isAccepted()) 
            {
                // update next scheduled execution time
                CronTrigger trigger = (CronTrigger) scheduler.getTrigger(new TriggerKey(Integer.toString(scheduledEvent.getObjectId()), USER_DEFINED_SCRIPT_EVENTS_GROUP));
                if(trigger != null && trigger.getNextFireTime() != null)
                    scheduledEvent.setNextExecutedTime(trigger.getNextFireTime().getTime());
                else
                    scheduledEvent.setAccepted(false);
            }

            // Returns the map's instance, not a copy.
            return scheduledEvent;
        } 
        catch (SchedulerException e) 
        {
            throw new ServiceException(e.getMessage(), e);
        }
    }
    
    /**
     * Start Quartz scheduler.
     */
    public synchronized void start()
    {
        try {
            // Jobs loaded by the constructor do not fire until this is called; the scheduler
            // starts in standby.
            scheduler.start();
        } catch (SchedulerException e) {
            SCHDL.ERR_FAILED_TO_START_SCHEDULER.log(e, e.getMessage());
        }
    }    
    
    /**
     * Stop Quartz scheduler.
     */
    public synchronized void deinit()
    {
        try {
            // Passing false returns without waiting for running jobs to finish.
            scheduler.shutdown(false);
        } catch (SchedulerException e) {
            SCHDL.ERR_FAILED_TO_STOP_SCHEDULER.log(e, e.getMessage());
        }
    }
    
    /**
     * Schedule a user defined script event. Assumes argument has been previously
     * verified.
     * 
     * @param eventId_  Event ID.
     * @param mainObject_  An optional main object.
     * @param label_  Event label.
     * @param desc_  An optional event description.
     * @param cron_  CRON expression to denote when to execute the script event.
     * @param scriptName_  Name of script to be executed.
     * @throws ParseException  If cron expression is invalid.
     * @throws SchedulerException  If error scheduling an event with Quartz scheduler.
     * @throws AuthenticationException
     * @throws AuthorizationException
     */
    private synchronized void registerUserDefinedScriptEvent(ObjectIdentifier eventId_, 
                                                             ObjectIdentifier mainObject_,
                                                             String label_,
                                                             String desc_, 
                                                             String cron_, 
                                                             String scriptName_) throws ParseException, SchedulerException, AuthenticationException, AuthorizationException
    {
        // Serves both creation and update: any existing map entry and Quartz job for this id are
        // replaced.
        String name = Integer.toString(eventId_.getObjectId());
        ScheduledEvent scheduledEvent = new ScheduledEvent(eventId_);
        scheduledEvent.setCron(cron_);
        scheduledEvent.setScriptName(scriptName_);
        scheduledEvent.setDescription(desc_);
        scheduledEvent.setMainObjectId(mainObject_);

        // insert to scheduled script events map
        scheduledEvents.remove(eventId_);
        // TreeMap.put on an existing key keeps the old key object. The remove first makes eventId_
        // the stored key.
        scheduledEvents.put(eventId_, scheduledEvent);

        // unschedule user defined script event if exists
        scheduler.deleteJob(new JobKey(name, USER_DEFINED_SCRIPT_EVENTS_GROUP));
        
        // register user defined script events onto Quartz scheduler
        if ((cron_ != null) && (cron_.length()>0))
        {
            // create a trigger
            CronTrigger trigger = (CronTrigger)TriggerBuilder.newTrigger().withIdentity(name, USER_DEFINED_SCRIPT_EVENTS_GROUP).
                                  withDescription(desc_).withSchedule(CronScheduleBuilder.cronSchedule(cron_)).build();
            // The job carries the system session, not the caller's, so the posted event always
            // uses the system session.
            ScheduledScriptEventJobDetail jobDetail = new ScheduledScriptEventJobDetail(name,
                                                                                        USER_DEFINED_SCRIPT_EVENTS_GROUP,
                                                                                        ScheduledEventJob.class,
                                                                                        services,
                                                                                        systemSessionId,
                                                                                        mainObject_,
                                                                                        eventId_,
                                                                                        scriptName_);

            // schedule a job with the trigger
            scheduler.scheduleJob(jobDetail, trigger);
            // scheduleJob computes the first fire time on this trigger and rejects a trigger that
            // would never fire, so the value is present here.
            scheduledEvent.setNextExecutedTime(trigger.getNextFireTime().getTime());
            scheduledEvent.setAccepted(true);
        }
    }

	/**
	 * Runs the deletes with the system session, not ctx_. mainObject_ must be non-null.
	 */
	public void deleteAllSchedules(SessionHandle ctx_, ObjectIdentifier mainObject_)
			throws AuthenticationException,
			AuthorizationException {
		
		// Ids are collected first because deleteScheduledScript removes entries from the map being
		// iterated.
		ArrayList <ObjectIdentifier> toBeDeleted = new ArrayList <ObjectIdentifier> ();
		for (ScheduledEvent scheduledEvent : scheduledEvents.values())
		{
			if(mainObject_.equals(scheduledEvent.getMainObjectId()))
			{
				// The main object is cleared on the cached event before its entity is deleted.
				scheduledEvent.setMainObjectId(null);
				toBeDeleted.add(scheduledEvent);
			}
		}
		
		for (ObjectIdentifier id : toBeDeleted)
		{
            try
            {
            	// A ServiceException for one event is ignored so the remaining events are still
            	// deleted.
            	deleteScheduledScript(systemSessionId, id);
            }
            catch (ServiceException e)
            {	                                    	
            }			
		}
	}
}
