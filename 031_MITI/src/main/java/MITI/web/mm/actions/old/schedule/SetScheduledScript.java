/*
 * Creates or updates a scheduled run of a script from request parameters. runJsonCommand reads the
 * event fields, has generateCron turn the schedule parameters into a cron string, and may swap the
 * given object for its parent entity before calling the schedule service. A request without "id"
 * creates a schedule and answers {"id": ...}; one with "id" updates that schedule and answers
 * null. Service and JSON failures are rethrown as CommandFaultException.
 */
package MITI.web.mm.actions.old.schedule;

import MITI.server.services.common.AuthenticationException;
import MITI.server.services.common.AuthorizationException;
import MITI.server.services.common.ServiceException;
import MITI.server.services.common.SessionHandle;
import MITI.server.services.common.external.AttributeType;
import MITI.server.services.common.external.Entity;
import MITI.server.services.common.mir.ObjectIdentifier;
import MITI.server.services.schedule.util.OneTimeSchedule;
import MITI.server.services.schedule.util.WeeklyOnceAdaySchedule;
import MITI.server.services.schedule.util.WeeklyRangeSchedule;
import MITI.server.services.schedule.util.WeeklySchedule;
import MITI.web.common.ObjectIdentifierHelper;
import MITI.web.common.RequestParameterException;
import MITI.web.common.RequestParameters;
import MITI.web.mm.MMServices;
import MITI.web.mm.MMSession;
import MITI.web.mm.actions.auth.AbstractJsonAuthenticatedAction;
import MITI.web.mm.exceptions.CommandAlertException;
import MITI.web.mm.exceptions.CommandFaultException;

import java.util.Calendar;
import java.util.GregorianCalendar;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.json.JSONException;
import org.json.JSONStringer;

public class SetScheduledScript extends AbstractJsonAuthenticatedAction {

    @Override
    public String runJsonCommand(HttpServletRequest request, HttpServletResponse response, RequestParameters parameters, MMServices services, SessionHandle sessionHandle,
            MMSession session) throws CommandFaultException,
            RequestParameterException, CommandAlertException {

        final ObjectIdentifier id = parameters.getObjectIdentifier("id");

        final ObjectIdentifier oiObjectId = parameters.getObjectIdentifier("objId");
        final String eventName = parameters.getString("name");

        final String eventDesc = parameters.getString("description");
        final String scriptName = parameters.getString("scriptName");

        final String type = parameters.getString("type");

        final boolean isVersionProvided = parameters.getBoolean("isVersionProvided", false);

        try {
            ObjectIdentifier scheduleId = null;
            JSONStringer json = null;

            // With no "type" parameter the schedule is stored with an empty cron string.
            String cron = "";

            if (type != null) {
                // Generate cron string
                cron = this.generateCron(type, parameters);
            }

            // check if we have a version or not.
            ObjectIdentifier oiScriptParentId = oiObjectId;
            // When a version is provided, its parent entity is fetched, and the parent's id
            // replaces objId unless the parent's entity type id is 157; in that case objId itself
            // is kept.
            if (isVersionProvided) {
                final Entity oScriptVersion = services.getRepository().getParentMirEntity(sessionHandle, oiObjectId, new AttributeType[0]);

                if (oScriptVersion.getEntityType().getId() != 157) {
                    oiScriptParentId = oScriptVersion.getId();
                }
            }

            // create a new schedule, or update the existing one
            if (id == null) {
                scheduleId = services.getSchedule().scheduleScript(sessionHandle, eventName, eventDesc, scriptName, oiScriptParentId, cron);

                // Return the scheduleId back to UI
                json = new JSONStringer();
                json.object();
                // The new schedule id is sent back as text produced by ObjectIdentifierHelper.
                json.key("id").value(ObjectIdentifierHelper.serializeObjectIdentifier(scheduleId));
                json.endObject();

                return json.toString();
            }
            else {
                services.getSchedule().updateScheduledScript(sessionHandle, id, eventName, eventDesc, scriptName, oiScriptParentId, cron);
                // No return on update
                return null;
            }
        }
        catch (AuthenticationException ex) {
            // Error in authentication for this service
            throw new CommandFaultException(ex);
        }
        catch (AuthorizationException ex) {
            // Error in authorization for this service
            throw new CommandFaultException(ex);
        }
        catch (ServiceException ex) {
            // Service exception from MIR
            throw new CommandFaultException(ex);
        }
        catch (JSONException ex) {
            // JSON exception
            throw new CommandFaultException(ex);
        }

    }

    /**
     * Maps the UI's schedule form to a cron string. "once" builds a OneTimeSchedule, "weekly"
     * builds a range or once-a-day WeeklySchedule, and "custom" passes the "cron" parameter
     * through unchanged; any other type returns null.
     */
    private String generateCron(final String type, final RequestParameters parameters) {
        // Generate cron string
        WeeklySchedule schedule = null;
        String cron = null;
        if (type.equalsIgnoreCase("once")) {
            final Calendar calendar = new GregorianCalendar();
            // In non-lenient mode, out-of-range fields fail when the time is computed instead of
            // rolling over. clear() leaves seconds and milliseconds at zero instead of taking them
            // from the current time.
            calendar.setLenient(false);
            calendar.clear();

            // The month is passed straight to Calendar.set, where January is 0.
            calendar.set(parameters.getInt("year", 0), parameters.getInt("month", 0), parameters.getInt("date", 0), parameters.getInt("hour", 0), parameters.getInt("minute", 0));

            final OneTimeSchedule onetime = new OneTimeSchedule(calendar);
            cron = onetime.generateCron();
        }
        else if (type.equalsIgnoreCase("weekly")) {
            String startAt = null;

            // The mere presence of "startat" selects the hourly range form; the same parameter is
            // then read again as an int for the first hour.
            startAt = parameters.getString("startat");

            if (startAt != null) {
                final int firstHour = parameters.getInt("startat", 0);
                final int lastHour = parameters.getInt("endat", 0);
                final int hours = parameters.getInt("everyhours", 0);
                final int minutes = parameters.getInt("everyminutes", 0);
                // The constructor takes the day flags starting with Sunday; a missing flag counts
                // as false and a missing number as 0.
                schedule = new WeeklyRangeSchedule(firstHour, lastHour, hours, minutes, parameters.getBoolean("sunday", false), parameters.getBoolean("monday", false), parameters.getBoolean("tuesday",
                        false), parameters.getBoolean("wednesday", false), parameters.getBoolean("thursday", false), parameters.getBoolean("friday", false),
                parameters.getBoolean("saturday", false));
            }
            else {
                // Without a range, the schedule fires once a day at the given hour and minute on
                // the flagged days.
                schedule = new WeeklyOnceAdaySchedule(parameters.getInt("hour", 0), parameters.getInt("minute", 0), parameters.getBoolean("sunday", false), parameters.getBoolean("monday", false),
                        parameters.getBoolean("tuesday", false), parameters.getBoolean("wednesday", false), parameters.getBoolean("thursday", false), parameters.getBoolean("friday", false), parameters
                        .getBoolean("saturday", false));
            }

            cron = schedule.generateCron();
        }
        else if (type.equalsIgnoreCase("custom")) {
            cron = parameters.getString("cron");
        }
        return cron;
    }

}
