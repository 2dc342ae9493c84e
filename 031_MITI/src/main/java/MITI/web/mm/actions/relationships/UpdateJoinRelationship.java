/*
 * Saves a join relationship edited in the properties view by rebuilding it from request parameters
 * and passing it to the documenter service's updateJoinRelationship. The relationship id and both
 * endpoint entity ids are required, while name, description and column pairs are optional lookups.
 * Each UI column pair is reduced to a ColumnPair of its source and target entity ids before the
 * update. Service, license, authentication and authorization failures become command faults, and
 * success returns null.
 */
package MITI.web.mm.actions.relationships;

import MITI.server.services.common.AuthenticationException;
import MITI.server.services.common.AuthorizationException;
import MITI.server.services.common.LicenseException;
import MITI.server.services.common.ServiceException;
import MITI.server.services.common.SessionHandle;
import MITI.server.services.common.mir.ObjectIdentifier;
import MITI.server.services.common.relationship.ColumnPair;
import MITI.server.services.common.relationship.JoinRelationship;
import MITI.web.common.RequestParameterException;
import MITI.web.common.RequestParameters;
import MITI.web.mm.MMServices;
import MITI.web.mm.MMSession;
import MITI.web.mm.actions.auth.AbstractJsonAuthenticatedAction;
import MITI.web.mm.exceptions.CommandAlertException;
import MITI.web.mm.exceptions.CommandFaultException;
import MITI.web.mm.models.entity.UIColumnPair;

import java.util.ArrayList;
import java.util.List;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

/**
 * purpose: Saves changes to a relationship from the relationship properties view.
 */
public class UpdateJoinRelationship extends AbstractJsonAuthenticatedAction {

	@Override
	public String runJsonCommand(HttpServletRequest request, HttpServletResponse response, RequestParameters parameters,
			MMServices services, SessionHandle handle, MMSession session)
			throws CommandFaultException, RequestParameterException, CommandAlertException {
		
		// Command parameters
		ObjectIdentifier relationshipId = parameters.getRequiredObjectIdentifier("relationshipId");
        ObjectIdentifier sourceEntityId = parameters.getRequiredObjectIdentifier("sourceEntityId");
        ObjectIdentifier targetEntityId = parameters.getRequiredObjectIdentifier("targetEntityId");     
		// Name and description use getString, so they may be absent; whatever value results is set
		// on the relationship as it is.
		String name = parameters.getString("name");
		String description = parameters.getString("description");
		// The columnPairs parameter is parsed into UIColumnPair objects, one per pair sent by the
		// client.
		List<UIColumnPair> columnPairs = parameters.getObjectList("columnPairs", UIColumnPair.class);
		
		try {
			// The relationship is built from scratch out of the request fields; nothing is read
			// from the repository first.
			JoinRelationship relationship = new JoinRelationship();
			relationship.setId(relationshipId);
			relationship.setFromEntityId(sourceEntityId);
			relationship.setToEntityId(targetEntityId);
			relationship.setName(name);
			relationship.setDescription(description);
			
			List<ColumnPair> columns = new ArrayList<ColumnPair>();
			for (UIColumnPair pair : columnPairs) {
				// Each pair keeps only the entity ids of its two sides, in source then target
				// order, and the request order of the pairs is kept in the list; the loop expects
				// columnPairs and both entities of every pair to be present.
				columns.add(new ColumnPair(pair.getSourceEntity().getEntityId(), pair.getTargetEntity().getEntityId()));
			}
			
			relationship.setColumns(columns);
		
			// The documenter service receives the assembled relationship under the caller's
			// session handle.
			services.getDocumenter().updateJoinRelationship(handle, relationship);
		}
		catch (AuthenticationException | AuthorizationException | ServiceException | LicenseException e) {
			throw new CommandFaultException(e);
		}
		
		// No JSON result is produced on success.
		return null;
	}

}
