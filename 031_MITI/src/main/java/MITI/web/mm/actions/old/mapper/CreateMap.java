/*
 * Creates a semantic map from a source object to a target object inside a mapping. It then answers
 * with the maps now attached to each side, as a JSON list of UIMappedObject pairs. runJsonCommand
 * creates the map, then calls getSemanticMappings once for the source and once for the target, and
 * both calls append to one shared list.
 */
package MITI.web.mm.actions.old.mapper;

import MITI.server.services.common.AuthenticationException;
import MITI.server.services.common.AuthorizationException;
import MITI.server.services.common.ServiceException;
import MITI.server.services.common.SessionHandle;
import MITI.server.services.common.mir.ObjectIdentifier;
import MITI.server.services.mapping.MappingEntity;
import MITI.server.services.mapping.MappingObject;
import MITI.web.common.AppHelper;
import MITI.web.common.ObjectIdentifierHelper;
import MITI.web.common.RequestParameterException;
import MITI.web.common.RequestParameters;
import MITI.web.common.exceptions.AuthException;
import MITI.web.common.exceptions.WebServiceException;
import MITI.web.common.models.UIMIRObject;
import MITI.web.mm.Helper;
import MITI.web.mm.MMServices;
import MITI.web.mm.MMSession;
import MITI.web.mm.actions.auth.AbstractJsonAuthenticatedAction;
import MITI.web.mm.exceptions.CommandAlertException;
import MITI.web.mm.exceptions.CommandFaultException;
import MITI.web.mm.models.UIMappedObject;

import java.util.ArrayList;
import java.util.List;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

public class CreateMap extends AbstractJsonAuthenticatedAction
{
	@Override
	public String runJsonCommand(HttpServletRequest request, HttpServletResponse response, RequestParameters params,
			MMServices services, SessionHandle sessionHandle, MMSession session)
			throws CommandFaultException, RequestParameterException, CommandAlertException
	{
		ObjectIdentifier mappingId = params.getObjectIdentifier("mappingId");
		ObjectIdentifier srcId = params.getObjectIdentifier("srcId");
		ObjectIdentifier tgtId = params.getObjectIdentifier("tgtId");

		List<UIMappedObject> mappedObjects = new ArrayList<>();
		try
		{
			services.getSemanticMapping().createSemanticMap(sessionHandle, mappingId, srcId, tgtId);
			// Source results come first and carry defVersion true. The target call appends after
			// them with defVersion false, so the flag marks which side each pair came from.
			getSemanticMappings(mappingId, new ObjectIdentifier[]
			{ srcId }, mappedObjects, true, "Semantic Mapping", services);
			getSemanticMappings(mappingId, new ObjectIdentifier[]
			{ tgtId }, mappedObjects, false, "Semantic Mapping", services);
			// Pairs are serialized using the field names in UIMappedObject.keys.
			return AppHelper.createJson(mappedObjects, UIMappedObject.keys);
		}
		catch (WebServiceException | AuthException | ServiceException | AuthenticationException | AuthorizationException e)
		{
			throw new CommandFaultException(e);
		}
	}

	/**
	 * Prefers the model-side entity and falls back to the mapping-side one, which may itself be
	 * null.
	 */
	private MappingEntity getModelOrMappingObject(MappingObject modelObject)
	{
		if (modelObject.getModelObject() != null)
		{
			return modelObject.getModelObject();
		}
		return modelObject.getMappingObject();
	}

	/**
	 * An entity with no entity type counts as system type 0, so callers need no null check.
	 */
	private static int getSystemType(MappingEntity mo)
	{
		if (mo.getEntityType() == null)
		{
			return 0;
		}
		return mo.getEntityType().getSystemType();
	}
	private void getSemanticMappings(ObjectIdentifier mappingId, ObjectIdentifier[] objIds, List<UIMappedObject> mappedObjects,
			boolean defVersion, String type, MMServices services)
			throws AuthException, WebServiceException, CommandFaultException
	{
		try
		{
			// The service calls here use the session id held by services, not the caller's
			// sessionHandle.
			MappingObject[] mappings = services.getSemanticMapping().getMaps(services.getSessionId(), mappingId, objIds, "Meta Integration", defVersion);

			if (mappings != null)
			{
				for (int i = 0; i < mappings.length; i++)
				{

					// Null entries are skipped, and so are maps whose mapped-mapping-object list
					// is empty. The size of that list sets how many counterparts are read.
					if (mappings[i] != null && mappings[i].getMappedMappingObjects().size() != 0)
					{
						List mappedObjIds = mappings[i].getMappedMappingObjects();
						List mappedModelObjIds = mappings[i].getMappedModelObjects();

						MappingEntity modelObject = mappings[i].getModelObject();
						MappingEntity mappingObject = mappings[i].getMappingObject();

						UIMIRObject uiMappedObject = null;
						UIMIRObject uiMapObject = null;

						// The queried-side object comes from the model object when present,
						// otherwise from the mapping object. If both are null, the map adds
						// nothing.
						if (modelObject != null)
						{
							uiMappedObject = new UIMIRObject(ObjectIdentifierHelper.serializeObjectIdentifier(getModelOrMappingObject(mappings[i]).getId()),
									modelObject.getPhysicalNameOrName(),
									Helper.getMitiType(modelObject.getEntityType()));
						}
						else if (mappingObject != null)
						{
							uiMappedObject = new UIMIRObject(ObjectIdentifierHelper.serializeObjectIdentifier(getModelOrMappingObject(mappings[i]).getId()),
									mappingObject.getPhysicalNameOrName(),
									Helper.getMitiType(mappingObject.getEntityType()));
						}

						if (uiMappedObject != null)
						{
							uiMappedObject.defVersion = defVersion;

							// Both lists are read at the same index j, so the model list must be
							// at least as long as the mapping list. At each index the model entity
							// takes precedence.
							for (int j = 0; j < mappedObjIds.size(); j++)
							{

								MappingEntity me = (MappingEntity) mappedObjIds.get(j);

								MappingEntity mme = (MappingEntity) mappedModelObjIds.get(j);

								if (mme != null)
								{
									uiMapObject = new UIMIRObject(ObjectIdentifierHelper.serializeObjectIdentifier(mme.getId()),
											mme.getPhysicalNameOrName(),
											Helper.getMitiType(mme.getEntityType()));
									uiMapObject.isLatest = true;
									// isValid is false only for PARTIALLY_MAPPED, and any other
									// state counts as valid.
									uiMapObject.isValid = (mappings[i]
											.getMappingState() != MappingObject.MAPPING_STATE.PARTIALLY_MAPPED) ? true : false;

									// For system type 2, cName comes from the parent's mapping
									// object, found with defVersion inverted. If there is no
									// parent or no mapping object, cName stays unset.
									if (getSystemType(mme) == 2)
									{

										ObjectIdentifier mappedObjectId = mme.getId();
										MappingObject mapObject = services.getSemanticMapping().getParent(services.getSessionId(), mappingId, mappedObjectId, !defVersion);

										if (mapObject != null)
										{

											if (mapObject.getMappingObject() != null)
											{
												uiMapObject.cName = mapObject.getMappingObject().getPhysicalNameOrName();
											}
										}
									}

								}
								else if (me != null)
								{

									uiMapObject = new UIMIRObject(ObjectIdentifierHelper.serializeObjectIdentifier(me.getId()),
											me.getPhysicalNameOrName(),
											Helper.getMitiType(me.getEntityType()));
									// Counterparts known only as mapping objects are marked not
									// latest, and isValid is not set for them.
									uiMapObject.isLatest = false;

									if (me.getEntityType().getSystemType() == 2)
									{
										uiMapObject.cName = services.getSemanticMapping().getParent(services.getSessionId(), mappingId, me.getId(), !defVersion)
												.getMappingObject().getPhysicalNameOrName();
									}
								}

								if (uiMapObject != null)
								{
									// Each pair links the queried object to one counterpart, so an
									// object mapped to three others yields three entries.
									mappedObjects.add(new UIMappedObject(uiMappedObject, uiMapObject));
								}
							}
						}
					}
				}
			}
		}
		catch (AuthenticationException | AuthorizationException | ServiceException e)
		{
			throw new CommandFaultException(e);
		}
	}

}
