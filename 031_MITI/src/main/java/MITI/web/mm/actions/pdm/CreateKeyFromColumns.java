/*
 * Gives a table a key made of the requested columns and returns that key's identifier as JSON.
 * With primaryKey true, it fetches the table's primary key, creating it if absent, and replaces
 * its column set. Otherwise it creates a new key named after the table with a "CK_" prefix, using
 * getKey to probe the existing keys in the table's constraints group and adding a numeric suffix
 * until both names are free. Any service, authentication, authorization or license failure becomes
 * a CommandFaultException.
 */
package MITI.web.mm.actions.pdm;

import MITI.server.services.businessview.impl.ProfileHelper;
import MITI.server.services.common.AuthenticationException;
import MITI.server.services.common.AuthorizationException;
import MITI.server.services.common.LicenseException;
import MITI.server.services.common.ServiceException;
import MITI.server.services.common.SessionHandle;
import MITI.server.services.common.external.AttributeSystemType;
import MITI.server.services.common.external.AttributeType;
import MITI.server.services.common.external.Entity;
import MITI.server.services.common.external.Relationship;
import MITI.server.services.common.filters.Page;
import MITI.server.services.common.mir.ObjectIdentifier;
import MITI.server.services.documenter.pdm.PhysicalDataModel;
import MITI.server.services.repository.Repository;
import MITI.web.common.RequestParameterException;
import MITI.web.common.RequestParameters;
import MITI.web.common.json.JsonUtil;
import MITI.web.mm.MMServices;
import MITI.web.mm.MMSession;
import MITI.web.mm.actions.auth.AbstractJsonAuthenticatedAction;
import MITI.web.mm.actions.explorer.ExplorerHelper;
import MITI.web.mm.exceptions.CommandAlertException;
import MITI.web.mm.exceptions.CommandFaultException;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

/**
 * Implementation of the <i>createKeyFromColumns</i> command
 */
public class CreateKeyFromColumns extends AbstractJsonAuthenticatedAction
{
	@Override
	public String runJsonCommand(HttpServletRequest request, HttpServletResponse response,
			RequestParameters requestParameters, MMServices services, SessionHandle sessionHandle, MMSession session)
			throws CommandFaultException, RequestParameterException, CommandAlertException
	{
		ObjectIdentifier tableId = requestParameters.getRequiredObjectIdentifier("tableId");
		ObjectIdentifier[] columnIds = requestParameters.getObjectIdentifierArray("columnIds");
		boolean primaryKey = requestParameters.getRequiredBoolean("primaryKey");
		Repository repository = services.getRepository();
		PhysicalDataModel pdmService = services.getPhysicalDataModel();
		try
		{
			ObjectIdentifier keyId;
			if (primaryKey)
			{
				// Get the primary key of the provided table.
				// Create one if it doesn't exist.
				keyId = ExplorerHelper.getPrimaryKeyId(services, tableId, true);
				//Set the set of columns in the primary key to the ones provided.
				pdmService.setKeyColumns(sessionHandle, keyId, columnIds);
				return JsonUtil.serializeToJson(keyId);
			}
			else
			{
				// The table's existing keys are listed once, from its constraints relationship
				// group across all pages; every candidate name below is checked only against this
				// list.
				Relationship[] keyRels = services.getRepository().listBusinessGroupRelationships(
						sessionHandle, tableId, ProfileHelper.PDM_GROUP_CONSTRAINTS,
						null, null, Page.ALL);
				// The physical name attribute is asked for here so that getAttribute can read it
				// when the key names are built.
				Entity tbl = repository.getBusinessEntity(sessionHandle, tableId,
														  new AttributeType[] {AttributeSystemType.PHYSICAL_NAME});
				String newKeyName = "CK_" + tbl.getName();
				String newKeyPhysicalName = "CK_" + tbl.getAttribute(AttributeSystemType.PHYSICAL_NAME).getValue();
				// Add a numeric suffix until neither name clashes with an existing key of the table.
				Entity e = getKey(keyRels, newKeyPhysicalName, newKeyName);
				int suffix = 1;
				while (e != null)
				{
					// Example: a table named Orders with physical name ORD first tries CK_Orders
					// and CK_ORD. If either is taken, CK_Orders_1 and CK_ORD_1 follow, then _2,
					// each rebuilt from the base names so suffixes never stack.
					newKeyName = "CK_" + tbl.getName() + "_" + suffix;
					newKeyPhysicalName = "CK_" + tbl.getAttribute(AttributeSystemType.PHYSICAL_NAME).getValue() + "_" + suffix;
					++suffix;
					e = getKey(keyRels, newKeyPhysicalName, newKeyName);
				}
				keyId = pdmService.createIdentifyingKey(sessionHandle,
							tableId, newKeyPhysicalName, newKeyName, "", false);
				// Columns are set in a second call after the key is created, as in the primary-key
				// branch.
				pdmService.setKeyColumns(sessionHandle, keyId, columnIds);
				return JsonUtil.serializeToJson(keyId);
			}
		}
		catch (ServiceException | AuthenticationException | AuthorizationException | LicenseException e)
		{
			throw new CommandFaultException(e);
		}
	}

	/**
	 * Returns the first key whose logical name equals keyName or whose physical name equals
	 * keyPhysicalName, or null when none does or the array is empty. The candidate names are built
	 * by concatenation and so are never null, which lets equals run on a key lacking either name.
	 */
	private Entity getKey(Relationship[] keys, String keyPhysicalName, String keyName)
	{
		for (Relationship key : keys)
		{
			Entity keyEntity = key.getEntity();
			if (keyName.equals(keyEntity.getName()))
			{
				return keyEntity;
			}
			else if (keyPhysicalName.equals(keyEntity.getStringValue(AttributeSystemType.PHYSICAL_NAME)))
			{
				return keyEntity;
			}
		}
		return null;
	}
}
