/*
 * Quartz job run when a cron trigger fires: it copies the session, main object, event id and
 * script name stored on its job detail into an events-package ScheduledEvent and posts it on the
 * EventQueue.
 */
package MITI.server.services.schedule.impl;

import MITI.server.events.EventQueue;
import MITI.server.events.ScheduledEvent;

import org.quartz.Job;
import org.quartz.JobExecutionContext;
import org.quartz.JobExecutionException;

/**
 * Scheduled Event Job
 */
public class ScheduledEventJob implements Job
{
    public void execute(JobExecutionContext context) throws JobExecutionException 
    {
        // The cast works only for jobs scheduled with a ScheduledScriptEventJobDetail; any other
        // detail type throws ClassCastException here.
        ScheduledScriptEventJobDetail jobDetail = (ScheduledScriptEventJobDetail)context.getJobDetail();

        // enqueue event
        EventQueue.postEvent(new ScheduledEvent(jobDetail.getSessionId(),
                                                jobDetail.getMainObject(),
                                                jobDetail.getEventId(),
                                                jobDetail.getScriptName()));
    }
}
