/*
 * Clears data-sampling and/or data-profiling attributes on the requested business entities and,
 * recursively, on their classifier children. The entities are fetched once by id, and
 * processEntities then walks them depth-first, recording every entity it writes to in a shared
 * set. That set of changed ids is returned as JSON.
 */
package MITI.web.mm.actions.explorer;

import MITI.server.services.common.AuthenticationException;
import MITI.server.services.common.AuthorizationException;
import MITI.server.services.common.LicenseException;
import MITI.server.services.common.ServiceException;
import MITI.server.services.common.SessionHandle;
import MITI.server.services.common.external.Attribute;
import MITI.server.services.common.external.AttributeSystemType;
import MITI.server.services.common.external.Entity;
import MITI.server.services.common.mir.ObjectIdentifier;
import MITI.web.common.RequestParameterException;
import MITI.web.common.RequestParameters;
import MITI.web.common.json.JsonUtil;
import MITI.web.mm.MMServices;
import MITI.web.mm.MMSession;
import MITI.web.mm.actions.auth.AbstractJsonAuthenticatedAction;
import MITI.web.mm.exceptions.CommandAlertException;
import MITI.web.mm.exceptions.CommandFaultException;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

/**
 * 
 * Removes data-profiling on entities associated to the business entity
 */
public class RemoveDataProfiling extends AbstractJsonAuthenticatedAction {

	/**
	 * remove data-profiling
	 */
	@Override
	public String runJsonCommand(HttpServletRequest httpRequest,
			HttpServletResponse httpResponse, RequestParameters parms,
			MMServices services, SessionHandle handle, MMSession session)
			throws CommandFaultException, RequestParameterException,
			CommandAlertException {

		// get list of ids input from the screen.
		ObjectIdentifier[] entityIds = parms.getRequiredObjectIdentifierArray("entityIds");
		// Both flags default to true, so a request naming only entityIds clears both sampling and
		// profiling data.
		boolean removeSampleData = parms.getBoolean("removeSampleData", true);
		boolean removeDataProfiling = parms.getBoolean("removeDataProfiling" , true);


		try {
			// A TreeSet drops duplicate ids when an entity is written twice (once per flag), and
			// it returns the ids in their natural order.
			Set<ObjectIdentifier> changedIds = new TreeSet<ObjectIdentifier>();

			List<Entity> processList = new ArrayList<Entity>();

			// The third argument is passed as null. The returned array is copied into a list
			// because processEntities takes a List.
			Entity[] entities = services.getRepository().getBusinessEntities(
					handle, entityIds, null);
			for(Entity e : entities)
				processList.add(e);

			processEntities(services, processList, changedIds, removeDataProfiling, removeSampleData);

			return JsonUtil.serializeToJson(changedIds);
		} catch (ServiceException | AuthenticationException
				| AuthorizationException | LicenseException e) {
			throw new CommandFaultException(e);
		}
	}

	/**
	 * Process entities and their children recursively
	 * @param services - application services
	 * @param processList - list of entities to process
	 * @param changedIds - result : change entity ids
	 * @param removeDataProfiling - flag to remove data profiling
	 * @param removeSampleData - flag to remove sample data
	 * @throws AuthenticationException 
	 * @throws AuthorizationException 
	 * @throws LicenseException
	 * @throws ServiceException 
	 */
	private static void processEntities(MMServices services, List<Entity> processList , Set<ObjectIdentifier> changedIds , boolean removeDataProfiling, boolean removeSampleData) throws AuthenticationException, AuthorizationException, LicenseException, ServiceException {

		// The two attribute descriptors are built once per call and reused for every entity at
		// this level. Each recursive call builds its own pair.
		Attribute profilingDataAttribute =  new Attribute(AttributeSystemType.DATA_PROFILING, null);
		Attribute samplingDataAttribute =  new Attribute(AttributeSystemType.DATA_SAMPLING, null);


		for (Entity entity : processList) {
			// System types 1 and 9 can have both sample and profiling data cleared, and their
			// classifier children are processed too. Type 2 can only have profiling data cleared
			// and is not descended into. Any other type is skipped.
			if(entity.getEntityType().getSystemType() == 1 || entity.getEntityType().getSystemType() == 9){

				if(removeSampleData){

					// Writes an empty string as the attribute value, using the services' session
					// id rather than the request's handle.
					services
					.getDocumenter()
					.setAttribute(
							services.getSessionId(),
							entity.getId(), samplingDataAttribute, "");

					changedIds.add(entity.getId());
				}

				if(removeDataProfiling){

					services
					.getDocumenter()
					.setAttribute(
							services.getSessionId(),
							entity.getId(), profilingDataAttribute, "");

					changedIds.add(entity.getId());
				}

				// Recursion depth matches the depth of the classifier hierarchy. Each child list
				// is processed with the same flags and the same changedIds set.
				List<Entity> entities = ExplorerHelper.listClassifierChildren(services, entity.getId(),  null, true);

				processEntities(services,entities, changedIds, removeDataProfiling, removeSampleData);


			}else if(entity.getEntityType().getSystemType() == 2){
				// For type 2, removeSampleData is ignored; only the profiling flag matters.
				if(removeDataProfiling){

					services
					.getDocumenter()
					.setAttribute(
							services.getSessionId(),
							entity.getId(),
							profilingDataAttribute, "");

					changedIds.add(entity.getId());
				}
			}
		}
	}


}
