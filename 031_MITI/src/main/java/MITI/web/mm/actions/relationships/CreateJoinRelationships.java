/*
 * Creates one join relationship from a source entity to each of several target entities and
 * returns the new ids as a JSON list. It first fetches all involved entities in one repository
 * call and keys them by id in a map. That lets each relationship be named from the source and
 * target names as "source to target". Relationships are created one at a time in the order of
 * targetEntityIds, and no column pairs are set. Name errors become CommandAlertException, and
 * other failures become CommandFaultException.
 */
package MITI.web.mm.actions.relationships;

import MITI.server.services.common.AuthenticationException;
import MITI.server.services.common.AuthorizationException;
import MITI.server.services.common.IllegalNameException;
import MITI.server.services.common.LicenseException;
import MITI.server.services.common.ServiceException;
import MITI.server.services.common.SessionHandle;
import MITI.server.services.common.external.Entity;
import MITI.server.services.common.mir.ObjectIdentifier;
import MITI.server.services.common.relationship.JoinRelationship;
import MITI.web.common.RequestParameterException;
import MITI.web.common.RequestParameters;
import MITI.web.common.json.JsonUtil;
import MITI.web.mm.MMServices;
import MITI.web.mm.MMSession;
import MITI.web.mm.actions.auth.AbstractJsonAuthenticatedAction;
import MITI.web.mm.exceptions.CommandAlertException;
import MITI.web.mm.exceptions.CommandFaultException;
import MITI.web.mm.models.entity.UIBaseEntity;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.TreeSet;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

public class CreateJoinRelationships extends AbstractJsonAuthenticatedAction
{
	@Override
	public String runJsonCommand(HttpServletRequest request, HttpServletResponse response, RequestParameters params, MMServices services, SessionHandle sessionHandle, MMSession session) throws CommandFaultException, RequestParameterException, CommandAlertException 
	{
		ObjectIdentifier sourceEntityId = params.getRequiredObjectIdentifier("sourceEntityId");
		List<ObjectIdentifier> targetEntityIds = params.getObjectIdentifierList("targetEntityIds");
		
		try
		{
			// The TreeSet gathers source and target ids without duplicates, so an id listed twice,
			// or a target equal to the source, is fetched only once.
			Set<ObjectIdentifier> entityIds = new TreeSet<ObjectIdentifier>();
			entityIds.add(sourceEntityId);
			entityIds.addAll(targetEntityIds);
			
			// The TreeMap keyed by ObjectIdentifier lets names be looked up by id below, whatever
			// order getBusinessEntities returns entities in.
			Map<ObjectIdentifier, UIBaseEntity> entitiesById = new TreeMap<ObjectIdentifier, UIBaseEntity>();
			Entity[] entities = services.getRepository().getBusinessEntities(sessionHandle, entityIds.toArray(new ObjectIdentifier[entityIds.size()]), null);
			for (Entity item : entities)
			{
				entitiesById.put(item.getId(), new UIBaseEntity(item));
			}

			String sourceName = entitiesById.get(sourceEntityId).getName();
			List<ObjectIdentifier> relationshipIds = new ArrayList<ObjectIdentifier>();
			// The loop iterates the original list, not the set, so a target listed twice yields
			// two relationships and ids come back in request order.
			for (ObjectIdentifier targetEntityId : targetEntityIds)
			{
				String targetName = entitiesById.get(targetEntityId).getName();
				
				JoinRelationship relationship = new JoinRelationship();
				relationship.setFromEntityId(sourceEntityId);
				relationship.setToEntityId(targetEntityId);
				// Example: source "Orders" and target "Customers" give the name "Orders to
				// Customers".
				relationship.setName(sourceName + " to " + targetName);
				
				// Each relationship is created by its own call. If a later call throws, those
				// created earlier in the loop remain, since nothing here removes them.
				ObjectIdentifier relationshipId = services.getDocumenter().createJoinRelationship(sessionHandle, relationship);
				relationshipIds.add(relationshipId);
			}
			return JsonUtil.serializeToJson(relationshipIds);
		}
		catch (IllegalNameException ex)
		{
			throw new CommandAlertException(ex.getMessage());
		}
		catch (ServiceException | AuthenticationException | AuthorizationException | LicenseException ex)
		{
			throw new CommandFaultException(ex);
		}
	}
}
