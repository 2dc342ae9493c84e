/*
 * Lists the diagrams of one model as navigator entities in JSON. The documenter supplies the
 * diagrams of modelId, ExplorerHelper reduces them to entity ids, and NavigatorHelper builds rows
 * for configId with the chosen columns and sort order. Any caught service failure becomes a
 * CommandFaultException.
 */
package MITI.web.mm.actions.diagram;

import MITI.server.services.common.AuthenticationException;
import MITI.server.services.common.AuthorizationException;
import MITI.server.services.common.LicenseException;
import MITI.server.services.common.ServiceException;
import MITI.server.services.common.SessionHandle;
import MITI.server.services.common.mir.ObjectIdentifier;
import MITI.web.common.RequestParameterException;
import MITI.web.common.RequestParameters;
import MITI.web.common.json.JsonUtil;
import MITI.web.mm.MMServices;
import MITI.web.mm.MMSession;
import MITI.web.mm.actions.auth.AbstractJsonAuthenticatedAction;
import MITI.web.mm.actions.explorer.ExplorerHelper;
import MITI.web.mm.actions.navigator.NavigatorHelper;
import MITI.web.mm.exceptions.CommandAlertException;
import MITI.web.mm.exceptions.CommandFaultException;
import MITI.web.mm.models.entity.UIWorksheet;

import java.util.Collection;
import java.util.List;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

public class ListModelDiagrams extends AbstractJsonAuthenticatedAction
{
	@Override
	public String runJsonCommand(HttpServletRequest request, HttpServletResponse response, RequestParameters parameters, MMServices services, SessionHandle handle, MMSession session) throws CommandFaultException, RequestParameterException, CommandAlertException
	{
		// parameters
		ObjectIdentifier configId = parameters.getRequiredObjectIdentifier("configId");
		ObjectIdentifier modelId = parameters.getRequiredObjectIdentifier("modelId");
		// sortOrder falls back to ASCENDING. selectColumns is passed on as read, so how an absent
		// list is handled is left to NavigatorHelper.
		UIWorksheet.SortOrder sortOrder = (UIWorksheet.SortOrder) parameters.getEnum("sortOrder", UIWorksheet.SortOrder.class, UIWorksheet.SortOrder.ASCENDING);
		List selectColumns = parameters.getStringList("selectColumns");
		
		 
		try 
		{
			// The result is taken as a raw Collection and converted to ids before the navigator
			// call, which works from ids rather than from the listed objects.
			Collection diagramIds = (Collection) services.getDocumenter().listDiagrams(handle, modelId);
			return JsonUtil.serializeToJson(NavigatorHelper.createNavigatorEntities(services, configId, ExplorerHelper.getEntityIds(diagramIds), selectColumns, sortOrder));
		} 
		catch (ServiceException | AuthenticationException | AuthorizationException | LicenseException e) 
		{
			throw new CommandFaultException(e);
		}
	}
}
