/*
 * Restores a backed-up model version by running the parent XMI import flow and overriding its
 * version-creation, content-storage and external-link steps. storeModelContent first has the
 * repository rebuild the multi-model from the XMI directory and gathers the external content
 * components and connections it returns. If the target version is still empty, it then restores a
 * mapping file, a single version or a multi-model, and for a multi-model it replays connections
 * and relinks relationships. The models map is given through setModels. It maps backup object ids
 * under the root model id to restored version ids; resolveVersion reads it, and each restore adds
 * to it. Several branches dereference it without a null check.
 */
package MITI.server.services.operation.impl.thread;

import MITI.MIRException;
import MITI.sdk.MIRConnection;
import MITI.sdk.MIRContent;
import MITI.sdk.MIRExternalContentComponent;
import MITI.sdk.MIRObject;
import MITI.sdk.mix.MIRMixCache;
import MITI.server.services.Services;
import MITI.server.services.common.AuthenticationException;
import MITI.server.services.common.AuthorizationException;
import MITI.server.services.common.LicenseException;
import MITI.server.services.common.ServiceException;
import MITI.server.services.common.SessionHandle;
import MITI.server.services.common.external.Entity;
import MITI.server.services.common.external.Relationship;
import MITI.server.services.common.mir.AttributeValue;
import MITI.server.services.common.mir.ObjectIdentifier;
import MITI.server.services.configuration.ConfigurationConstants;
import MITI.server.services.connection.internal.ConnectionInternal;
import MITI.server.services.repository.Connection;
import MITI.server.services.repository.DeleteDependenciesException;
import MITI.server.services.repository.Dependency;
import MITI.server.services.repository.ExternalRelationship;
import MITI.server.services.repository.ModelInfo;
import MITI.server.services.repository.Repository;
import MITI.server.services.repository.RepositoryInternal;
import MITI.server.services.repository.database.DbAttribute;
import MITI.server.services.repository.database.DbRelationship;
import MITI.util.Pair;
import MITI.util.database.CommonDataSource;

import java.io.File;
import java.io.IOException;
import java.util.Collection;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.TreeSet;

import org.xml.sax.SAXException;

public class RestoreModel extends ImportModelXmi
{
    /**
     * Keys are ObjectIdentifiers built from the root model id and an object id taken from the
     * backup; values are the ids of the versions restored for them. The field stays null until
     * setModels is called.
     */
    private Map<ObjectIdentifier, ObjectIdentifier> models = null;
    /**
     * Used only to build the UpgradeMapping that reads mapping.bkp.
     */
    private CommonDataSource<?> ds;

    public RestoreModel(Services services, ObjectIdentifier folderId, AttributeValue[] attrsValues, boolean keepFile, File bkpDirectory, CommonDataSource<?> ds) throws IOException, ServiceException
    {
        super(services, "Restore model version from file", folderId, attrsValues, false, keepFile, false, bkpDirectory);
        this.ds = ds;
    }

    /**
     * Keeps a reference to the caller's map instead of a copy, so entries that storeModelContent
     * adds are visible to the caller after the run.
     */
    public void setModels(Map<ObjectIdentifier, ObjectIdentifier> models)
    {
        this.models = models;
    }

    @Override
    protected boolean storeModelContent(ObjectIdentifier repositoryFolderId, int entityType, ObjectIdentifier versionId, ModelInfo modelInfo) throws AuthenticationException, AuthorizationException, LicenseException, ServiceException, MIRException, IOException
    {
        SessionHandle handle = getOperationSession();
        // Maps each restored component, or each connection endpoint content, to a pair of its
        // resolved version id and a false flag; stitchMultiModel and the relinking loop below read
        // it.
        Map<MIRObject, Pair<ObjectIdentifier, Boolean>> contentIds = new TreeMap<>();
        // Collects every connection in the restored objects so stitchMultiModel can replay them
        // all.
        Set<MIRConnection> connections = new TreeSet<>();

        // load a backup file and create the backup version in the repository
        Collection<MIRObject> objs = ((RepositoryInternal) services.getRepository()).restoreMultiModel(handle, versionId, getXmiDirectory());

        // retrieve the stitching IDs and fragments versions ID
        if(objs != null)
        {
            for(MIRObject obj : objs)
            {
                if(obj instanceof MIRExternalContentComponent)
                {
                    MIRContent content = ((MIRContent)obj);
                    // When the entity type id is 302, the component is looked up among versions
                    // already restored; otherwise it is imported now.
                    ObjectIdentifier contentId = null;
                    // creates new version
                    if(entityType == 302)
                    {
                        // resolve the model version ID
                        contentId = resolveVersion(content.getObjectId());
                    }
                    else
                    {
                        // Imports the component from the file named after its backup object id, so
                        // object 57 is read from "57.bkp"; only the id half of the returned pair
                        // is kept.
                        contentId = importContent(handle, repositoryFolderId, content, new File(getXmiDirectory(), content.getObjectId() + ".bkp")).obj1;
                        // Records the new id so that later resolveVersion calls for the same
                        // backup object id find this version.
                        models.put(new ObjectIdentifier(Repository.ROOT.getModelId(), content.getObjectId()), contentId);
                    }
                    contentIds.put(content, new Pair<ObjectIdentifier, Boolean>(contentId, false));
                }
                else if(!(obj instanceof MIRContent) && (obj instanceof MIRConnection))
                {
                    MIRConnection conn = (MIRConnection)obj;
                    // Only connections with a positive object id get their client and supplier
                    // contents resolved; resolveVersion returns null for an unrecorded id, so a
                    // pair may carry a null version id.
                    if(conn.getObjectId() > 0)
                    {
                        contentIds.put(conn.getClientContent(), new Pair<ObjectIdentifier, Boolean>(resolveVersion(conn.getClientContent().getObjectId()), false));
                        contentIds.put(conn.getSupplierStoreContent(), new Pair<ObjectIdentifier, Boolean>(resolveVersion(conn.getSupplierStoreContent().getObjectId()), false));
                    }
                    // Connections are collected even when their object id is not positive.
                    connections.add(conn);
                }
            }
        }
        
        // Everything inside this block runs only when the version is still empty; the models
        // update and the semantic stitching below run either way.
        if(!services.getRepository().hasContent(handle, versionId))
        {
            // RESTORE THE CONTENT OF THE SINGLE MODEL AND THE CURRENT VERSION

            // retrieve model type
            Entity currentModelEntity = services.getRepository().getMirEntity(handle, repositoryFolderId, null);
            if(currentModelEntity.getEntityType().getId() == 352)
            {
                // special case for semantic mapping
                File xmlMapFile = new File(getXmiDirectory().getPath(), "mapping.bkp");
                // With no mapping.bkp nothing is restored for this entity type, and the method
                // still returns true.
                if(xmlMapFile.exists())
                {
                    UpgradeMapping mapping = new UpgradeMapping(services, versionId, ds);
                    try
                    {
                        mapping.upgradeRetrievedContent(handle, xmlMapFile, versionId, models);
                    }
                    catch(SAXException e)
                    {
                        // A parse failure is only printed, and returning false here also skips the
                        // models update and the semantic stitching.
                        e.printStackTrace();
                        return false;
                    }
                }
            }
            else
            {
                // single model
                Collection<ExternalRelationship> relationships = ((RepositoryInternal) services.getRepository()).restoreVersion(handle, versionId, getXmiDirectory(), models);

                // For entity type id 212, each connection listed for the restored version is
                // linked back to the folder with link type 1120.
                if(currentModelEntity.getEntityType().getId() == 212)
                {
                    // relink front-ends connections
                    for(Connection connection : ((RepositoryInternal) services.getRepository()).listConnections(handle, versionId))
                    {
                        services.getRepository().link(handle, repositoryFolderId, connection.getContentId(), (short) 1120);
                    }
                }
                else 
                {
                    // multi-model
                    if(objs != null)
                    {
                        // 1. replay bridges/connections
                        ((ConnectionInternal) services.getConnection()).stitchMultiModel(handle, connections, contentIds);

                        // 2. link the model to fragment/stitching
                        for(ExternalRelationship r : relationships)
                        {
                            //  if stitching we need to add it to modelinfo content
                            // otherwise, we create the link
                            if(r.getRelationshipType().getSystemType().intValue() == 2)
                            {
                                ((RepositoryInternal) services.getRepository()).updateModelInfoAddModel(handle, r.getSrcId(), r.getDstId());
                            }
                            else
                            {
                                ((RepositoryInternal) services.getRepository()).linkEntities(handle, r.getSrcId(), new DbRelationship[] {r.getRelationshipType()}, r.getDstId());
                            }
                        }

                        // 3. re-link stitched objects
                        for(Map.Entry<MIRObject, Pair<ObjectIdentifier, Boolean>> r : contentIds.entrySet())
                        {
                            // Only keys that are MIRConnection instances are handled in this loop;
                            // other keys were needed only by stitchMultiModel.
                            if(r.getKey() instanceof MIRConnection)
                            {
                                // A key with object id 0 is not tagged, but its version is still
                                // added to the stitching list below.
                                if(r.getKey().getObjectId() != 0)
                                {
                                    // tag the MIR connection object with the version stitching's ID
                                    Entity e = new Entity();
                                    // The entity id reuses the MIR object's own model and object
                                    // ids so that setAttribute targets that object; the attribute
                                    // value is the resolved version's object id as text.
                                    e.setId(new ObjectIdentifier(r.getKey().getModelId(), r.getKey().getObjectId()));
                                    ((RepositoryInternal) services.getRepository()).setAttribute(handle, e, new DbAttribute(ConfigurationConstants.STITCHING_ID, 0, String.valueOf(r.getValue().obj1.getObjectId())));
                                }

                                // update the stitching list
                                ((RepositoryInternal) services.getRepository()).updateModelInfoAddStitching(handle, versionId, r.getValue().obj1);
                            }
                        }
                    }
                }
            }
        }

        //update models list
        if(models != null)
        {
            // Takes the backup model id from the XMI directory name with all non-digits removed,
            // so "model_42" gives 42 and "v2_42" gives 242; a name with no digits makes parseInt
            // throw.
            ObjectIdentifier modelId = new ObjectIdentifier(Repository.ROOT.getModelId(), Integer.parseInt(getXmiDirectory().getName().replaceAll("[^0-9]", "")));
            models.put(modelId, versionId);
        }

        // stitch external objects
        if(entityType == 302)
        {
            // Runs after the content is in place, because the stitching reads the restored
            // version's dependencies.
            stitchSemanticMappings(handle, versionId);
        }

        return true;
    }

    /**
     * Looks for a version named versionName under the folder's type 395 relationships and stops at
     * the first match. The match is reused when its ModelInfo exists and is either unsaved or
     * already has content; otherwise it is deleted. A new version is created from all attributes
     * when the match was deleted or no match exists.
     */
    @Override
    protected ObjectIdentifier createVersion(SessionHandle handle, ObjectIdentifier folderId, int modelType, ObjectIdentifier sourceVersionId) throws AuthenticationException, AuthorizationException, ServiceException, IOException
    {	   	
    	// get the existing and archived version of the model
    	Relationship[] relationships = services.getRepository().listMirRelationships(handle, folderId, new int[] {395}, null);
    	for(Relationship r : relationships)
    	{
    		ObjectIdentifier versionId;	 
    		if (r.getEntity().getName().equals(this.versionName))
    		{
    			versionId = r.getEntity().getId();
    			ModelInfo existingModel = services.getRepository().getModelInfo(handle, versionId);
    			if(existingModel != null && (!existingModel.isSaved() || services.getRepository().hasContent(handle, versionId)))
    				return versionId;
    			else
    				services.getRepository().delete(handle, false, versionId);
    			// The break ends the search after the first name match, so later versions with the
    			// same name are never examined.
    			break;
    		}
    	}

        return ((RepositoryInternal) services.getRepository()).createVersion(handle, folderId, versionName, allAttributes.toArray(new AttributeValue[allAttributes.size()]));
    }

    /**
     * Restores the single version from bkpDir with a null models map, so no id mapping is read or
     * recorded, and then refreshes the content icon.
     */
    @Override
    protected void storeSingleModel(ObjectIdentifier folderId, int modelType, ObjectIdentifier versionId, ModelInfo modelInfo, File bkpDir) throws AuthenticationException, AuthorizationException, ServiceException, MIRException
    {
        ((RepositoryInternal) services.getRepository()).restoreVersion(getOperationSession(), versionId, bkpDir, null);
        // update the content of the Icon, the external shortcut, ... if any
        setContentIcon(folderId, versionId, modelInfo);
    }


    /**
     * Returning null gives the parent no link pair for any content.
     */
    @Override
    protected Pair<ObjectIdentifier, Boolean> getExternalLinks(SessionHandle handle, ObjectIdentifier versionId, MIRMixCache srcProvider, MIRContent content) throws MIRException, AuthenticationException, AuthorizationException
    {
        // don't touch it, the creation of the external link is handled by restoreVersion
        return null;
    }

    /**
     * resolve the bkp version matching with the new version according to the original object identifier
     * @param objectId
     */
    private ObjectIdentifier resolveVersion(int objectId)
    {
        // Returns null when no restore has yet recorded this backup object id under the root model
        // id.
        return models.get(new ObjectIdentifier(Repository.ROOT.getModelId(), objectId));
    }

    /**
     * stitch the semantic fragments with the configuration model
     * @param handle
     * @param dstVersionId
     */
    private void stitchSemanticMappings(SessionHandle handle, ObjectIdentifier dstVersionId) throws DeleteDependenciesException, AuthenticationException, AuthorizationException, ServiceException
    {
        // stitch semantic mappings
        for(Dependency dep : services.getRepository().listDependencies(handle, dstVersionId))
        {
            // Only configuration-model dependencies whose destination content has entity type id
            // 212 are handled; each connection of that destination version is stitched again
            // against the restored version.
            if(dep.getType() == Dependency.DependencyType.CONFIGURATION_MODEL && dep.getDstContent().getEntityType().getId() == 212)
            {
                // recreate semantic mappings with the upgraded object ID
                for(Connection c : ((RepositoryInternal) services.getRepository()).listConnections(handle, dep.getDstVersion().getId()))
                {
                    ((ConnectionInternal) services.getConnection()).createInternalStitching(handle, dstVersionId, dep.getDstVersion().getId(), c);
                }
            }
        }
    }
}
