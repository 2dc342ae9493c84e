/*
 * Returns lineage usage records for objects, from a chosen number of days ago up to now, as a JSON
 * array of UIUsageInformation. The audit service is queried once with that time window. Each
 * returned record is copied field by field into the response list.
 */
package MITI.web.mm.actions.repository;

import MITI.server.services.audit.UsageRecord;
import MITI.server.services.common.AuthenticationException;
import MITI.server.services.common.AuthorizationException;
import MITI.server.services.common.SessionHandle;
import MITI.web.common.RequestParameterException;
import MITI.web.common.RequestParameters;
import MITI.web.common.json.JsonUtil;
import MITI.web.mm.MMServices;
import MITI.web.mm.MMSession;
import MITI.web.mm.actions.auth.AbstractJsonAuthenticatedAction;
import MITI.web.mm.exceptions.CommandAlertException;
import MITI.web.mm.exceptions.CommandFaultException;
import MITI.web.mm.models.UIUsageInformation;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

public class GetLicenseUsageStatistics extends AbstractJsonAuthenticatedAction {

    @Override
    public String runJsonCommand(HttpServletRequest request, HttpServletResponse response,
            RequestParameters requestParameters, MMServices mmServices, SessionHandle sessionHandle,
            MMSession session)
            throws CommandFaultException, RequestParameterException, CommandAlertException {

        // The from parameter is a day count; when it is absent, the default 0 is used.
        int daysSince = requestParameters.getInt("from", 0);
        List<UIUsageInformation> usages = new ArrayList<>();

        try {
            Date now = new Date();
            // With 0 days the start stays at 0 ms since the epoch, so the window covers every
            // record up to now.
            long startDate = 0L;
            if (daysSince != 0) {
                // Example: from=7 gives 7*24*60*60*1000 = 604,800,000 ms before now. Converting to
                // long first keeps larger spans, such as 30 days (2,592,000,000 ms), from
                // overflowing int.
                startDate = now.getTime() - (Long.valueOf(daysSince) * 60L * 60L * 24L * 1000L);
            }

            // The same now value that was used to compute the start also ends the window, so the
            // span is exactly the requested number of days.
            UsageRecord[] topLineageUsage = mmServices.getAudit().getTopLineageUsage(
                    sessionHandle, startDate, now.getTime(), 10000);

            for (UsageRecord r : topLineageUsage) {
                UIUsageInformation uiRecord = new UIUsageInformation();
                uiRecord.setObjId(r.getId());
                uiRecord.setObjName(r.getName());
                uiRecord.setLastUsed(r.getLastUsed());
                uiRecord.setSessionCount(r.getSessionCount());
                uiRecord.setOperationCount(r.getOperationCount());

                usages.add(uiRecord);
            }
        } catch (NumberFormatException e) {
            throw new CommandFaultException(e);

        } catch (AuthenticationException e) {
            throw new CommandFaultException(e);

        } catch (AuthorizationException e) {
            throw new CommandFaultException(e);
        }
        return JsonUtil.serializeToJson(usages);
    }
}
