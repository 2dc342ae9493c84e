/*
 * Reports how configurations have been used, as a JSON list of UIUsageInformation records copied
 * field by field from the audit service's top-usage records. The optional from parameter counts
 * days back from now, and its default of 0 starts the window at time 0. The window always ends at
 * the moment the request is handled. Number-format, authentication and authorization failures
 * become CommandFaultException.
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

public class GetConfigurationUsageStatistics extends AbstractJsonAuthenticatedAction
{
    @Override
    public String runJsonCommand(HttpServletRequest req,
                             HttpServletResponse resp,
                             RequestParameters params,
                             MMServices servicesHandle,
                             SessionHandle sessionHandle,
                             MMSession mmSession)
           throws CommandFaultException, RequestParameterException, CommandAlertException
    {
        // A missing from parameter defaults to 0 days, which the check below keeps as a start time
        // of 0 instead of subtracting anything.
        int days = params.getInt("from", 0);
        List<UIUsageInformation> res = new ArrayList<>();
        try
        {
                Date now = new Date();
                long from = 0l;
                if (days != 0)
                {
                        // The 60L operand makes the whole product long, so large day counts do not
                        // overflow int. For example, days = 7 gives 7 * 86,400,000 = 604,800,000
                        // ms before now.
                        from = now.getTime() - days * 60L * 60L * 24L * 1000L;
                }
                // Start and end both derive from the single now reading, so the window length is
                // exactly the requested number of days. The literal 10000 is passed through
                // unchanged.
                for (UsageRecord usage : servicesHandle.getAudit().getTopConfigurationUsage(sessionHandle, from, now.getTime(), 10000))
                {
                        UIUsageInformation ui = new UIUsageInformation();

                        ui.setObjId(usage.getId());
                        ui.setObjName(usage.getName());
                        ui.setLastUsed(usage.getLastUsed());
                        ui.setSessionCount(usage.getSessionCount());
                        ui.setOperationCount(usage.getOperationCount());

                        res.add(ui);
                }
        }
        catch (NumberFormatException | AuthenticationException | AuthorizationException e)
        {
                throw new CommandFaultException(e);
        }
        return JsonUtil.serializeToJson(res);
    }

}
