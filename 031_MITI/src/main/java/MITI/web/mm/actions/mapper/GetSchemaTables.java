/*
 * Lists the physical tables of one schema, both as a JSON action taking schemaId and through the
 * static getSchemaTables that GetBulkMapping calls for its source and target schemas. The static
 * method asks the repository for data packaging business entities under the schema, requesting the
 * physical name attribute. It then wraps each entity as a UITable.
 */
package MITI.web.mm.actions.mapper;

import MITI.server.services.MmServices;
import MITI.server.services.common.AuthenticationException;
import MITI.server.services.common.AuthorizationException;
import MITI.server.services.common.ServiceException;
import MITI.server.services.common.SessionHandle;
import MITI.server.services.common.external.AttributeSystemType;
import MITI.server.services.common.external.AttributeType;
import MITI.server.services.common.external.Entity;
import MITI.server.services.common.mir.ObjectIdentifier;
import MITI.server.services.repository.Repository;
import MITI.web.common.RequestParameterException;
import MITI.web.common.RequestParameters;
import MITI.web.common.json.JsonUtil;
import MITI.web.mm.MMServices;
import MITI.web.mm.MMSession;
import MITI.web.mm.actions.auth.AbstractJsonAuthenticatedAction;
import MITI.web.mm.exceptions.CommandAlertException;
import MITI.web.mm.exceptions.CommandFaultException;
import MITI.web.mm.models.mapping.UITable;

import java.util.ArrayList;
import java.util.List;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

/**
 * Returns physical tables under a specific schema.
 */
public class GetSchemaTables extends AbstractJsonAuthenticatedAction
{
	@Override
	public String runJsonCommand(HttpServletRequest request, HttpServletResponse response,
		RequestParameters requestParameters, MMServices services, SessionHandle session, MMSession sessionInfo)
		throws CommandFaultException, RequestParameterException, CommandAlertException
	{
		// Arguments
		ObjectIdentifier schemaId = requestParameters.getRequiredObjectIdentifier("schemaId");

		try
		{
			// The action adds only parameter reading and exception wrapping around the shared
			// helper, so both callers get the same table list.
			List<UITable> result = getSchemaTables(session, schemaId);
			return JsonUtil.serializeToJson(result);
		}
		catch (AuthorizationException | AuthenticationException | ServiceException e)
		{
			throw new CommandFaultException(e);
		}
	}

	/**
	 * Get schema physical tables
	 * @param session session handle
	 * @param schemaId schema object identifier
	 * @return list of tables
	 * @throws AuthenticationException not authenticated
	 * @throws AuthorizationException not authorized
	 * @throws ServiceException other issues
	 */
	public static List<UITable> getSchemaTables(SessionHandle session, ObjectIdentifier schemaId)
		throws AuthenticationException, AuthorizationException, ServiceException
	{
		// The helper is static and takes the repository from MmServices.getServices() instead of a
		// per-request MMServices, so other actions can call it without an action instance.
		List<UITable> result = new ArrayList<>();

		// Get physical database tables under this schema
		Repository repository = MmServices.getServices().getRepository();
		// The two int arrays are fixed arguments passed to the repository as they stand, and
		// PHYSICAL_NAME is the single attribute requested for each entity.
		Entity[] tables = repository.listDataPackagingBusinessEntities(session, schemaId, new int[] {7}, new int[] { 1 }, new AttributeType[] {AttributeSystemType.PHYSICAL_NAME});

		// Tables keep the order the repository returns them in; an empty array gives an empty
		// list, which the action serializes as an empty JSON array.
		for (Entity table : tables)
			result.add(new UITable(table));

		return result;
	}
}
