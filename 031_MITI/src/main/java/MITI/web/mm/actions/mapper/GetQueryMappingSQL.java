/*
 * Renders SQL for a query mapping sent by the client rather than one loaded by id. The
 * queryMapping request parameter is read as a UIQueryMapping and converted into a server
 * QueryMapping through SaveQueryMapping.getQueryMapping. MIRQueryMappingPrinter then prints it for
 * the configuration. The printed SQL text is returned directly, not passed through JsonUtil.
 */
package MITI.web.mm.actions.mapper;

import MITI.server.services.common.AuthenticationException;
import MITI.server.services.common.AuthorizationException;
import MITI.server.services.common.ServiceException;
import MITI.server.services.common.SessionHandle;
import MITI.server.services.common.mir.ObjectIdentifier;
import MITI.server.services.mapping.editor.impl.MIRQueryMappingPrinter;
import MITI.server.services.mapping.query.QueryMapping;
import MITI.web.common.RequestParameterException;
import MITI.web.common.RequestParameters;
import MITI.web.mm.MMServices;
import MITI.web.mm.MMSession;
import MITI.web.mm.actions.auth.AbstractJsonAuthenticatedAction;
import MITI.web.mm.exceptions.CommandAlertException;
import MITI.web.mm.exceptions.CommandFaultException;
import MITI.web.mm.models.mapping.UIQueryMapping;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

/**
 * Returns SQL for a specific query mapping object.
 */
public class GetQueryMappingSQL extends AbstractJsonAuthenticatedAction
{
	@Override
	public String runJsonCommand(HttpServletRequest request, HttpServletResponse response,
		RequestParameters requestParameters, MMServices services, SessionHandle session, MMSession sessionInfo)
		throws CommandFaultException, RequestParameterException, CommandAlertException
	{
		// Arguments
		ObjectIdentifier configId = requestParameters.getObjectIdentifier("configId");
		UIQueryMapping queryMapping = (UIQueryMapping)requestParameters.getObject("queryMapping", UIQueryMapping.class);

		try
		{
			// Any service failure raised during conversion or printing is wrapped as
			// CommandFaultException below.
			QueryMapping mapping = SaveQueryMapping.getQueryMapping(services, session, queryMapping);

			MIRQueryMappingPrinter printer = new MIRQueryMappingPrinter(true);
			// The printer's string is returned unchanged as the command result.
			return printer.getSql(session, mapping, configId);
		}
		catch (AuthorizationException | AuthenticationException | ServiceException e)
		{
			throw new CommandFaultException(e);
		}
	}
}
