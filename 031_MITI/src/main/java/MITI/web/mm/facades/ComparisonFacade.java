/*
 * Builds change-history rows and version pairs for the web UI from the content versions stored in
 * the repository. getObjectChangeHistory finds one object, by its hash, in each content version
 * and compares each version with the next one. The comparison service's attribute and child
 * differences become UIObjectChangeInfo rows. getVersionsToCompare returns the chosen version plus
 * a second one picked explicitly, through a published link, or as the entry listed just before it.
 * Both methods use the session and services cached by the constructor, and both turn service-layer
 * exceptions into web exceptions.
 */
package MITI.web.mm.facades;

import MITI.server.services.common.AuthenticationException;
import MITI.server.services.common.AuthorizationException;
import MITI.server.services.common.ServiceException;
import MITI.server.services.common.SessionHandle;
import MITI.server.services.common.external.AttributeSystemType;
import MITI.server.services.common.external.AttributeType;
import MITI.server.services.common.external.Entity;
import MITI.server.services.common.external.Relationship;
import MITI.server.services.common.ids.HashId;
import MITI.server.services.common.mir.ComparedObjects;
import MITI.server.services.common.mir.ObjectDefinition;
import MITI.server.services.common.mir.ObjectIdentifier;
import MITI.server.services.comparison.Comparison;
import MITI.server.services.repository.Repository;
import MITI.server.services.repository.RepositoryInternal;
import MITI.server.services.repositoryview.DisplayObjectIdentifier;
import MITI.web.common.AppHelper;
import MITI.web.common.ObjectIdentifierHelper;
import MITI.web.common.exceptions.AuthException;
import MITI.web.common.exceptions.ListObjectException;
import MITI.web.common.exceptions.WebServiceException;
import MITI.web.mm.MMServices;
import MITI.web.mm.models.UIContentVersionObject;
import MITI.web.mm.models.UIObjectChangeInfo;
import MITI.web.mm.models.UIRepoDisplayObject;

import java.util.ArrayList;

public class ComparisonFacade {
     /**
      * These are the compareType values getVersionsToCompare recognises. Any other value, when
      * versionId is null, returns only the chosen version.
      */
     private static String COMPARE_VERSION_PREVIOUS="ComparePreviousVersion";
     private static String COMPARE_VERSION_PUBLISHED="ComparePublishedVersion";

	private MMServices services;
	private SessionHandle sessionId;
	private Comparison comparison;
	private Repository repository;
	
	/**
	 * Caches the session handle, comparison service and repository once. services is kept for the
	 * RepositoryInternal casts and for building a RepositoryFacade.
	 */
	public ComparisonFacade(MMServices services) {
		this.services = services;
		this.sessionId = services.getSessionId();
		this.comparison = services.getComparison();
		this.repository = services.getRepository();
	}
	
	/**
	 * Returns the entities at the far end of the model's relationships of this type code, in the
	 * order the repository lists them. That order sets which versions getObjectChangeHistory pairs
	 * as "before" and "after".
	 */
	private ArrayList<Entity> getContentVersions(ObjectIdentifier modelId) throws AuthenticationException, AuthorizationException, ServiceException {
		ArrayList<Entity> contentVersions = new ArrayList<Entity>();
		// Get content versions
		Relationship[] links = repository.listMirRelationships(sessionId, modelId, new int[]{395}, null);
		for (Relationship rel : links) {
			contentVersions.add(rel.getEntity());
		}
		return contentVersions;
	}
	
	/**
	 * Only differences in these five attributes are asked for, so the history never reports
	 * changes to other attributes.
	 */
	private static AttributeType[] compareAttrs = new AttributeType[]{AttributeSystemType.NAME, AttributeSystemType.DESCRIPTION, AttributeSystemType.TYPE_NAME, AttributeSystemType.TYPE_LENGTH, AttributeSystemType.TYPE_SCALE};
	
	/**
	 * Uses the absolute value of the object id and keeps the model id, so (m, -42) becomes (m,
	 * 42). Ids pass through this before they are compared, and before the "added" row's id is
	 * serialized.
	 */
	private ObjectIdentifier normalizeObjId(ObjectIdentifier id){
		return new ObjectIdentifier(id.getModelId(),Math.abs(id.getObjectId()));
	}
	
	/**
	 * Returns rows in version order: an "added" row, then attribute and child changes for each
	 * later version, and a final "removed" row if the object disappears.
	 */
	public ArrayList<UIObjectChangeInfo> getObjectChangeHistory(DisplayObjectIdentifier technicalEntityId, DisplayObjectIdentifier fromVersionId) throws WebServiceException, AuthException, ListObjectException {
		ArrayList<UIObjectChangeInfo> changeLog = new ArrayList<UIObjectChangeInfo>();
		try {
			// Get the objects (content versions of technical entity)
			ArrayList<Entity> versions = this.getContentVersions(repository.getParentTechnicalEntity(sessionId, fromVersionId).getId());

			// The hash identifies the same object across versions, so each content version is
			// searched with it rather than with the object id.
			HashId hash = ((RepositoryInternal)services.getRepository()).getObjectHash(sessionId, technicalEntityId);
			Entity versionObject1 = null;
			Entity versionObject2 = null;

			// The index stops at size-2 so that versions.get(i + 1) always exists. With three
			// versions it compares 0 with 1, then 1 with 2. With zero or one version the log stays
			// empty.
			for (int i = 0; i < versions.size() - 1; i++){
				Entity versionObject = versions.get(i);

				// Earlier versions that lack the object are skipped. The first version that
				// contains it yields the single "added" row.
				if (versionObject1 == null) {
					versionObject1 = ((RepositoryInternal)services.getRepository()).getEntityByHash(sessionId, versionObject.getId(), hash);

					if (versionObject1 == null) continue;
					
					UIObjectChangeInfo changedInfo = new UIObjectChangeInfo();
					changedInfo.vId = ObjectIdentifierHelper.serializeObjectIdentifier(versionObject.getId());
					changedInfo.vName = versionObject.getName();
					changedInfo.vType = versionObject.getEntityType().getDisplayName();
					
					changedInfo.attrName = AppHelper.processName(versionObject1.getName(), versionObject1.getEntityType().getDisplayName(), true) + " added";
					changedInfo.oId = ObjectIdentifierHelper.serializeObjectIdentifier(normalizeObjId(versionObject1.getId()));
					changedInfo.mitiType = AppHelper.getSystemType(versionObject1.getEntityType().getSystemType());
					changedInfo.oType = versionObject1.getEntityType().getDisplayName();
		    		changedInfo.showLineage = false;
		    		changedInfo.oName = versionObject1.getName();
		    		changeLog.add(changedInfo);
				}
				
				if (versionObject1 == null) continue;
				
				// versionObject now points at the later version, so the rows below are labelled
				// with the version where the change appears.
				versionObject = versions.get(i + 1);
				versionObject2 = ((RepositoryInternal)services.getRepository()).getEntityByHash(sessionId, versionObject.getId(), hash);
				// If the object is gone from the later version, one "removed" row is written. The
				// break ends the history, since nothing is left to compare against.
				if (versionObject2 == null) {
					// An object was removed
					UIObjectChangeInfo changedInfo = new UIObjectChangeInfo();
					changedInfo.vId = ObjectIdentifierHelper.serializeObjectIdentifier(versionObject.getId());
					changedInfo.vName = versionObject.getName();
					changedInfo.vType = versionObject.getEntityType().getDisplayName();

					changedInfo.attrName = versionObject1.getName() + " removed";
					changeLog.add(changedInfo);
					break;
				}
				
				// The flag passed to compareModels is true only when the earlier object's system
				// type equals 1.
				boolean sameModel = versionObject1.getEntityType().getSystemType() == 1;
				ComparedObjects result = comparison.compareModels(sessionId, normalizeObjId(versionObject1.getId()), normalizeObjId(versionObject2.getId()), sameModel, compareAttrs);
				if (result.getDifferentAttributes() != null) {
					for (AttributeType differentAttr : result.getDifferentAttributes()) {
						// Each row takes the later version and object as its labels. attrFrom
						// comes from the source (earlier) object and attrTo from the destination
						// (later) one.
						UIObjectChangeInfo changedInfo = createChangeInfoForHistory(versionObject, versionObject2);
						changedInfo.attrName = result.getDstObject().getAttribute(differentAttr).getType().getDisplayName();
						changedInfo.attrFrom = result.getSrcObject().getAttribute(differentAttr).getValue();
						changedInfo.attrTo = result.getDstObject().getAttribute(differentAttr).getValue();
			    		changeLog.add(changedInfo);
					}
				}

				// Process the differences in the child objects too
				if (result.getChildObjects() != null) {

					// A child missing on the source side is reported as new, and one missing on
					// the destination side as removed. A child present on both sides only yields
					// rows through its differing attributes.
					for (ComparedObjects diffObj : result.getChildObjects()) {
						// To - From : Add, From - To : Delete, Change : difflist
						if (diffObj.getSrcObject() == null) {
							if (diffObj.getDstObject() != null) {
								UIObjectChangeInfo changedInfo = createChangeInfoForHistory(versionObject, versionObject2);
								changedInfo.attrName = "New " + diffObj.getDstObject().getEntityType().getDisplayName();
								changedInfo.attrTo = diffObj.getDstObject().getName();
					    		changeLog.add(changedInfo);
							}
						} else if (diffObj.getDstObject() == null) {
							UIObjectChangeInfo changedInfo = createChangeInfoForHistory(versionObject, versionObject2);
							changedInfo.attrName = "Removed " + diffObj.getSrcObject().getEntityType().getDisplayName();
							changedInfo.attrFrom = diffObj.getSrcObject().getName();
				    		changeLog.add(changedInfo);
						}							
						
						if (diffObj.getDifferentAttributes() != null) {
							for (AttributeType differentAttr : diffObj.getDifferentAttributes()) {
								UIObjectChangeInfo changedInfo = createChangeInfoForHistory(versionObject, versionObject2);
								// Reads both the source and destination children, so it relies on
								// both being present whenever differing attributes are listed.
								changedInfo.attrName = "Changed " + diffObj.getSrcObject().getName() + " - " + diffObj.getSrcObject().getAttribute(differentAttr).getType().getDisplayName();
								changedInfo.attrFrom = diffObj.getSrcObject().getAttribute(differentAttr).getValue();
								changedInfo.attrTo = diffObj.getDstObject().getAttribute(differentAttr).getValue();
					    		changeLog.add(changedInfo);
							}							
						}
					}
				}
				// The later object becomes the base for the next pair, so each version is compared
				// with its predecessor exactly once.
				versionObject1 = versionObject2;
			}
		} catch (ServiceException e) {
			throw new WebServiceException(e);
		} catch (AuthenticationException e) {
			throw new AuthException(e);
		} catch (AuthorizationException e) {
			throw new AuthException(e);
		}
		return changeLog;
	}

	/**
	 * Fills the fields that every change row shares: version id, name and type, plus the object's
	 * id, name and types. Lineage is turned off.
	 */
	private UIObjectChangeInfo createChangeInfoForHistory(Entity versionObject, Entity versionObject2) {
		UIObjectChangeInfo changedInfo = new UIObjectChangeInfo();
		changedInfo.vId = ObjectIdentifierHelper.serializeObjectIdentifier(versionObject.getId());
		changedInfo.vName = versionObject.getName();
		changedInfo.vType = versionObject.getEntityType().getDisplayName();
		
		changedInfo.oId = ObjectIdentifierHelper.serializeObjectIdentifier(versionObject2.getId());
		changedInfo.oName = versionObject2.getName();
		changedInfo.mitiType = AppHelper.getSystemType(versionObject2.getEntityType().getSystemType());
		changedInfo.oType = versionObject2.getEntityType().getDisplayName();
		changedInfo.showLineage = false;
		return changedInfo;
	}
	
	/**
	 * The first entry is always the chosen technical entity with its parent content. A second
	 * entry is added only when one of the branches below finds a match.
	 */
	public ArrayList<UIContentVersionObject> getVersionsToCompare(String technicalEntityId, String versionId, String compareType)
			throws WebServiceException, AuthException, ListObjectException {
		ArrayList<UIContentVersionObject> versionsToCompare = new ArrayList<UIContentVersionObject>(2);
		UIContentVersionObject versionComparison;
		DisplayObjectIdentifier technicalId = ObjectIdentifierHelper.getDisplayObjectIdentifier(technicalEntityId); // Get technical and content entity name
		try {
			DisplayObjectIdentifier publishedVersionId = null;
			// Turns the display id into a version id first, because the parent content is looked
			// up from that version id.
			ObjectIdentifier contentVersionId = repository.getVersionId(sessionId, technicalId);
			Entity contentVersion = repository.getParentTechnicalEntity(sessionId, contentVersionId); // Get content
			Entity technicalEntity = repository.getTechnicalEntity(sessionId, technicalId, null);
			String technicalEntityName = technicalEntity.getName();
			versionComparison = new UIContentVersionObject(technicalEntityId, technicalEntityName, 
					ObjectIdentifierHelper.serializeObjectIdentifier(contentVersion.getId()),
					contentVersion.getName());
			versionComparison.vType = technicalEntity.getEntityType().getDisplayName();
			versionComparison.cType = contentVersion.getEntityType().getDisplayName(); 
			versionsToCompare.add(versionComparison);

			// An explicit versionId takes precedence over compareType. compareType is only read,
			// and so must be non-null, when versionId is null.
			if (versionId != null) {
				DisplayObjectIdentifier toVersionId = ObjectIdentifierHelper.getDisplayObjectIdentifier(versionId); // Get technical and content entity name
				Entity toVersionTechnicalEntity = repository.getTechnicalEntity(sessionId, toVersionId, null);
				String toVersionTechnicalEntityName = toVersionTechnicalEntity.getName();
				Entity toVersionContentVersionEntity = repository.getParentTechnicalEntity(sessionId, toVersionId);
				versionComparison = new UIContentVersionObject(ObjectIdentifierHelper.serializeDisplayObjectIdentifier(toVersionId), toVersionTechnicalEntityName,
						ObjectIdentifierHelper.serializeObjectIdentifier(toVersionContentVersionEntity.getId()),
						toVersionContentVersionEntity.getName());
				versionComparison.vType = toVersionTechnicalEntity.getEntityType().getDisplayName();
				versionComparison.cType = toVersionContentVersionEntity.getEntityType().getDisplayName();
				versionsToCompare.add(versionComparison);
			} else if (compareType.equals(COMPARE_VERSION_PUBLISHED)) {
				// Follows the unary link with this type code from the content version. When no
				// link exists, only the first entry is returned.
				ObjectDefinition publishedVersionObject = repository.getUnaryLink(sessionId, contentVersion.getId(), (short) 811, null);
				if (publishedVersionObject != null) {
					// The second entry takes its name from the linked object but reuses this
					// content version's id and name.
					versionComparison = new UIContentVersionObject(ObjectIdentifierHelper.serializeDisplayObjectIdentifier(publishedVersionId), publishedVersionObject.getObjectName(), 
							ObjectIdentifierHelper.serializeObjectIdentifier(contentVersion.getId()),
							contentVersion.getName());
					versionComparison.vType = technicalEntity.getEntityType().getDisplayName();
					versionComparison.cType = contentVersion.getEntityType().getDisplayName();
					versionsToCompare.add(versionComparison);
				}
			} else if (compareType.equals(COMPARE_VERSION_PREVIOUS)) {
				RepositoryFacade rep = new RepositoryFacade(this.services);
				// Find the version listed just before the given one
				ArrayList<UIRepoDisplayObject> repoObjects = rep.getRepositoryObjects(ObjectIdentifierHelper.serializeObjectIdentifier(contentVersion.getId()), true);
				UIRepoDisplayObject previousObj = null;
				for (UIRepoDisplayObject o : repoObjects) {
					if (o.objectId.equals(technicalEntityId))
						break;
					previousObj = o;
				}
				if (previousObj != null) {
					versionComparison = new UIContentVersionObject(previousObj.objectId, previousObj.text, 
							ObjectIdentifierHelper.serializeObjectIdentifier(contentVersion.getId()),
							contentVersion.getName());
					versionComparison.vType = technicalEntity.getEntityType().getDisplayName();
					versionsToCompare.add(versionComparison);
				}
			}
		} catch (AuthenticationException e) {
			throw new AuthException(e);
		} catch (AuthorizationException e) {
			throw new AuthException(e);
		} catch (ServiceException e) {
			throw new WebServiceException(e);
		}
		
		// Holds one or two entries, never more, matching the list's initial capacity of 2.
		return versionsToCompare;
	}
}
