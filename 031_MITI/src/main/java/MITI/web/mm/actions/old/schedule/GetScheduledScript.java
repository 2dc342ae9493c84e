/*
 * Builds the JSON list the scheduling screen shows for every scheduled event the session can see.
 * runJsonCommand fetches the events, finds each one's latest successful run among operation
 * sessions, and adds the main object's name and type when the event has one. It also attaches a
 * schedule description made by generateScheduleJson, which parses the event's cron string into a
 * Schedule and writes a small JSON object whose keys depend on the schedule kind, handing
 * free-form cron to addAdvancedCron. Any listed failure inside the loop aborts the whole listing
 * as a CommandFaultException.
 */
package MITI.web.mm.actions.old.schedule;

import MITI.server.services.common.AuthenticationException;
import MITI.server.services.common.AuthorizationException;
import MITI.server.services.common.ServiceException;
import MITI.server.services.common.SessionHandle;
import MITI.server.services.common.external.Entity;
import MITI.server.services.common.mir.ObjectIdentifier;
import MITI.server.services.common.mir.SessionInfo;
import MITI.server.services.schedule.ScheduledEvent;
import MITI.server.services.schedule.util.CronSchedule;
import MITI.server.services.schedule.util.OneTimeSchedule;
import MITI.server.services.schedule.util.Schedule;
import MITI.server.services.schedule.util.WeeklyOnceAdaySchedule;
import MITI.server.services.schedule.util.WeeklyRangeSchedule;
import MITI.server.services.schedule.util.WeeklySchedule;
import MITI.web.common.RequestParameterException;
import MITI.web.common.RequestParameters;
import MITI.web.common.exceptions.AuthException;
import MITI.web.common.exceptions.WebServiceException;
import MITI.web.common.json.JsonUtil;
import MITI.web.mm.MMServices;
import MITI.web.mm.MMSession;
import MITI.web.mm.actions.auth.AbstractJsonAuthenticatedAction;
import MITI.web.mm.exceptions.CommandAlertException;
import MITI.web.mm.exceptions.CommandFaultException;
import MITI.web.mm.facades.RepositoryFacade;
import MITI.web.mm.models.UIScheduledEvent;

import java.util.ArrayList;
import java.util.List;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.json.JSONException;
import org.json.JSONStringer;

public class GetScheduledScript extends AbstractJsonAuthenticatedAction {

    @Override
    public String runJsonCommand(final HttpServletRequest request, final HttpServletResponse response, final RequestParameters parameters, final MMServices services, final SessionHandle sessionHandle, final MMSession session) throws CommandFaultException,
            RequestParameterException, CommandAlertException {

        try {

            final ScheduledEvent[] events = services.getSchedule().listScheduledEvents(sessionHandle);
            // The list ends up with one UIScheduledEvent per scheduled event, in the order the
            // schedule service returned them.
            final List<UIScheduledEvent> result = new ArrayList<>(1);

            for (final ScheduledEvent event : events) {
                final ObjectIdentifier mainObj = event.getMainObjectId();
                // The schedule description is stored on the UI model as JSON text, not as a nested
                // object.
                final String cron = this.generateScheduleJson(event.getCron());

                final RepositoryFacade facade = new RepositoryFacade(services);

                // Stays 0 when no matching successful session is found, and that 0 is what the UI
                // model receives.
                long executedAt = 0;
                // Sessions are looked up by the main object when the event has one, otherwise by
                // the event itself passed as an ObjectIdentifier; this call uses
                // services.getSessionId() rather than the request's sessionHandle.
                final SessionInfo[] sessions = services.getAuthentication().listOperationSessions(services.getSessionId(), null, mainObj == null ? new ObjectIdentifier[] { event } : new ObjectIdentifier[] { mainObj });
                if (sessions.length > 0) {
                    // Scanning from the end means the matching session nearest the end of the
                    // array wins, and the break stops at that first hit.
                    for (int ii = sessions.length - 1; ii >= 0; ii--) {
                        // status 3 marks a successful run
                        if (sessions[ii].getStatus() == 3) {
                            // With a main object, only sessions whose type is exactly "Scheduled:
                            // [" + the event's object id + "]" count; without one, any successful
                            // session is accepted.
                            if (mainObj == null || sessions[ii].getType().equals("Scheduled: [" + event.getObjectId() + "]")) {
                                executedAt = sessions[ii].getStartTime();
                                break;
                            }
                        }
                    }
                }

                UIScheduledEvent newOne;

                if (mainObj == null) {
                    newOne = new UIScheduledEvent(event);
                    newOne.setName(facade.getName(event));
                    newOne.setLastSuccessExecutedTime(executedAt);
                    newOne.setSchedule(cron);
                }
                else {
                    // The main object's entity is loaded only to read its type's display name.
                    final Entity mainEntity = services.getRepository().getMirEntity(sessionHandle, mainObj, null);

                    final String objType = mainEntity.getEntityType().getDisplayName();

                    newOne = new UIScheduledEvent(event);
                    newOne.setName(facade.getName(event));
                    newOne.setObjId(mainObj);
                    newOne.setObjName(facade.getName(mainObj));
                    newOne.setObjType(objType);
                    newOne.setLastSuccessExecutedTime(executedAt);
                    newOne.setSchedule(cron);
                }

                result.add(newOne);
            }

            return JsonUtil.serializeToJson(result);

        }
        catch (WebServiceException | AuthException | JSONException | AuthenticationException | AuthorizationException | ServiceException e) {
            throw new CommandFaultException(e);
        }
    }

    /**
     * Returns JSON object text; a schedule of none of the handled kinds, or a CronSchedule with an
     * empty cron string, yields just {}.
     */
    private String generateScheduleJson(final String cron) throws JSONException {

        JSONStringer json = new JSONStringer();
        json.object();

        final Schedule schedule = Schedule.getSchedule(cron);

        if (schedule instanceof OneTimeSchedule) {
            json.key("type").value("once");
            final long time = ((OneTimeSchedule) schedule).getCalendar().getTimeInMillis();
            json.key("time").value(time);
        }
        else if (schedule instanceof WeeklySchedule) {
            boolean idenitify = true; // whether the cron string can be shown as a weekly setting on the UI
            if (schedule instanceof WeeklyOnceAdaySchedule) {
                // Hour and minute are joined with a colon and no zero padding, so 9 and 5 give
                // "9:5".
                json.key("time").value(((WeeklyOnceAdaySchedule) schedule).getHour() + ":" + ((WeeklyOnceAdaySchedule) schedule).getMinute());
            }
            else {
                final WeeklyRangeSchedule rangeSchedule = ((WeeklyRangeSchedule) schedule);
                final int hours = rangeSchedule.getEveryHours();
                final int minutes = rangeSchedule.getEveryMinutes();
                // Only some intervals fit the UI's weekly controls: every 1, 2, 3, 4, 6, 8 or 12
                // hours with any minutes, or every 30 minutes when hours is 0. For example, hours
                // 0 with minutes 15 is not shown as weekly.
                if (hours == 0 && minutes == 0) {
                    idenitify = false;
                }
                else if (hours == 0) {
                    if (minutes != 0 && minutes != 30) {
                        idenitify = false;
                    }
                }
                else if (hours == 1 || hours == 2 || hours == 3 || hours == 4 || hours == 6 || hours == 8 || hours == 12) {
                    // identifiable
                }
                else {
                    // for every 5,7 or 9, 10, 11
                    idenitify = false;
                }
                if (idenitify) {
                    json.key("everyhours").value(rangeSchedule.getEveryHours());
                    json.key("everyminutes").value(rangeSchedule.getEveryMinutes());
                    // Range bounds are whole hours, so first hour 8 and last hour 18 give "8:00"
                    // and "18:00".
                    json.key("startat").value(rangeSchedule.getFirstHour() + ":00");
                    json.key("endat").value(rangeSchedule.getLastHour() + ":00");
                }
            }

            // When the schedule is not identifiable, no "type" or weekday keys are written, so the
            // object carries only the raw cron string.
            if (idenitify) {
                json.key("type").value("weekly");
                json.key("monday").value(((WeeklySchedule) schedule).isMonday());
                json.key("tuesday").value(((WeeklySchedule) schedule).isTuesday());
                json.key("wednesday").value(((WeeklySchedule) schedule).isWednesday());
                json.key("thursday").value(((WeeklySchedule) schedule).isThursday());
                json.key("friday").value(((WeeklySchedule) schedule).isFriday());
                json.key("saturday").value(((WeeklySchedule) schedule).isSaturday());
                json.key("sunday").value(((WeeklySchedule) schedule).isSunday());
            }

            json.key("cron").value(cron);
        }
        else if (schedule instanceof CronSchedule && cron.length() > 0) {
            // customized cron
            json = this.addAdvancedCron(cron, json);
        }

        json.endObject();
        return json.toString();
    }

    /**
     * Writes into the object the caller already opened and returns the same stringer; the caller
     * must close the object.
     */
    private JSONStringer addAdvancedCron(final String cron, final JSONStringer json) throws JSONException {

        json.key("type").value("custom");
        json.key("cron").value(cron);

        return json;
    }
}
