/*
 * Returns one page of an entity's audit events as JSON, sorted in the requested direction. Each
 * event is wrapped in a UIAuditEvent. Events that set a standard or custom attribute also get the
 * data type of that attribute. The whole list is serialized in one call.
 */
package MITI.web.mm.actions.log;

import MITI.server.services.audit.AuditEvent;
import MITI.server.services.audit.AuditEventType;
import MITI.server.services.businessview.impl.ProfileHelper;
import MITI.server.services.common.AuthenticationException;
import MITI.server.services.common.AuthorizationException;
import MITI.server.services.common.ServiceException;
import MITI.server.services.common.SessionHandle;
import MITI.server.services.common.external.CustomAttribute;
import MITI.server.services.common.filters.Page;
import MITI.server.services.common.mir.ObjectIdentifier;
import MITI.web.common.RequestParameterException;
import MITI.web.common.RequestParameters;
import MITI.web.common.json.JsonUtil;
import MITI.web.mm.MMServices;
import MITI.web.mm.MMSession;
import MITI.web.mm.actions.auth.AbstractJsonAuthenticatedAction;
import MITI.web.mm.exceptions.CommandAlertException;
import MITI.web.mm.exceptions.CommandFaultException;
import MITI.web.mm.models.entity.UIAuditEvent;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

public class ListAuditEvents extends AbstractJsonAuthenticatedAction
{
    @Override
    public String runJsonCommand(HttpServletRequest request, HttpServletResponse response, RequestParameters params, MMServices services, SessionHandle sh, MMSession session) throws CommandFaultException, RequestParameterException, CommandAlertException
    {
        ObjectIdentifier entityId = params.getRequiredObjectIdentifier("entityId");

        // The request numbers pages from 1, but Page counts from 0, hence the page - 1 below. For
        // example, page=3 and limit=10 becomes Page(10, 2, 0) when ascending, which is the third
        // block of ten.
        int page = params.getInt("page", 1);
        int limit = params.getInt("limit", 10);
        // Any value other than ASC (compared case-insensitively) means descending. A missing value
        // defaults to ascending.
        boolean isAsc = "ASC".equalsIgnoreCase(params.getString("sortDirection", "ASC"));        

        // sort order: 0 ascending, 1 descending
        Page pageFilter = new Page(limit, page -1, isAsc ? 0 : 1);        
             
        try
        {
            Collection<AuditEvent> events = services.getAudit().listAuditEvents(sh, entityId, pageFilter);
            List<UIAuditEvent> eventModels = new ArrayList<UIAuditEvent>();

            for (AuditEvent event : events)
            {
                UIAuditEvent eventModel = new UIAuditEvent(event);                
                if (event.getType() == AuditEventType.SET_ATTRIBUTE)
                {
                    // For a standard attribute, the sub type identifies the property, and its data
                    // type is looked up directly.
                    eventModel.setDataType(ProfileHelper.getPropertyDataType(event.getSubType(), 0));
                }
                else if (event.getType() == AuditEventType.SET_CUSTOM_ATTRIBUTE)
                {
                    // For a custom attribute, the sub type is used as the key to fetch the custom
                    // attribute from the repository before its data type can be found.
                    CustomAttribute attr = services.getRepository().getCustomAttribute(sh, event.getSubType());

                    // If the custom attribute cannot be found, the event is still returned, just
                    // without a data type.
                    if (attr != null) eventModel.setDataType(ProfileHelper.getPropertyDataType(attr));
                }
                eventModels.add(eventModel);
            }
            return JsonUtil.serializeToJson(eventModels);
        }
        catch (AuthorizationException | AuthenticationException | ServiceException e)
        {
            throw new CommandFaultException(e);
        }
    }
}
