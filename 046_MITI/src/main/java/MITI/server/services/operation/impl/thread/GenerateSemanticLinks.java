/*
 * Fills an empty semantic mapping with links from glossary entities to entities of the destination
 * model. execute resolves source and destination model versions from the mapping, requires the
 * source's parent entity to have type ID 199, lists every data-packaging entity under the
 * destination root and asks lineage for their semantic definitions in packs of 1000. Definitions
 * gather in one map that createSemanticLinks turns into links every 100 packs and once more at the
 * end. Any failed check logs an error and returns false.
 */
package MITI.server.services.operation.impl.thread;

import MITI.messages.MIROperationImpl.OPER;
import MITI.server.services.Services;
import MITI.server.services.common.AuthenticationException;
import MITI.server.services.common.AuthorizationException;
import MITI.server.services.common.ServiceException;
import MITI.server.services.common.SessionHandle;
import MITI.server.services.common.external.AttributeType;
import MITI.server.services.common.external.Entity;
import MITI.server.services.common.mir.ObjectIdentifier;
import MITI.server.services.lineage.Lineage;
import MITI.server.services.lineage.semantic.SemanticObject;
import MITI.server.services.lineage.semantic.SemanticParameters;
import MITI.server.services.mapping.MappingDesignModelVersion;
import MITI.server.services.operation.impl.OperationImpl;
import MITI.server.services.operation.impl.ServerOperationThread;

import java.util.Collection;
import java.util.HashMap;
import java.util.Map;

public final class GenerateSemanticLinks extends ServerOperationThread
{
  private ObjectIdentifier mappingVersionId;
  private ObjectIdentifier configurationVersionId;
  private SessionHandle    sessionId;
  
  private Services services = null;
  
  public GenerateSemanticLinks(SessionHandle sessionId, Services services, ObjectIdentifier mappingVersionId, ObjectIdentifier configurationVersionId) throws ServiceException, AuthenticationException, AuthorizationException
  {
    super((OperationImpl) services.getOperation(), "Generate semantic links", mappingVersionId);
    this.mappingVersionId = mappingVersionId;
    this.configurationVersionId = configurationVersionId;
    this.sessionId = sessionId;
    this.services = services;
  }


  protected boolean execute() throws AuthenticationException, AuthorizationException, ServiceException
  {
    // Set operation object to the processed mapping
    //
    ((OperationImpl) services.getOperation()).setOperationObject(mappingVersionId);
    
    // Check if mapping is empty
    //
    if (services.getSemanticMapping().getSemanticLinks(sessionId, mappingVersionId, null).length > 0)
    {
      // A mapping that already has links is left as is, and the run stops before anything is read.
      OPER.ERR_SM_AUTOMAP_NOTEMPTY.log();
      return false;
    }
    
    // Retrieve source version and destination version
    //
    MappingDesignModelVersion[] mdmv = services.getSemanticMapping().getModelVersions(sessionId, mappingVersionId, null);
    
    ObjectIdentifier srcVersionId = null;
    ObjectIdentifier dstVersionId = null;
    
    // Only the first two model versions are read and both must have an ID; whichever is flagged as
    // source is the source, the other the destination.
    if ((mdmv.length >= 2) && (mdmv[0].getModelVersionId()!=null) && (mdmv[1].getModelVersionId()!=null))
    {
      if (mdmv[0].isSource())
      {
        srcVersionId = mdmv[0].getModelVersionId();
        dstVersionId = mdmv[1].getModelVersionId();
      }
      else
      {
        srcVersionId = mdmv[1].getModelVersionId();
        dstVersionId = mdmv[0].getModelVersionId();
      }
    }
    else
    {
      OPER.ERR_SM_AUTOMAP_NOTRESOLVED.log();
      return false;
    }

    // Make sure that source is GLOSSARY
    //
    Entity e = services.getRepository().getParentMirEntity(sessionId, srcVersionId, new AttributeType[0]);
    // A missing parent entity, or one whose type ID is not 199, fails the run before any lineage
    // lookup.
    if ((e == null) || (e.getEntityType().getId() != 199))
    {
      OPER.ERR_SM_AUTOMAP_NOTGLOSSARY.log();
      return false;
    }
    
    // Prepare structures for reading data
    //
    Lineage l = services.getLineage();
    ObjectIdentifier dst = services.getRepository().getRootModelId(sessionId, dstVersionId);
    Entity[] leafs = services.getRepository().listDataPackagingRecursiveEntities(sessionId, dst, null);

    
    // Retrieve and set flushing size
    //
    int flushingSize = 1000;
    // flushSize is a multiple of flushingSize, so index, which grows by 1000 per pack, hits it
    // every 100 packs: with 250,000 entities links are created at 100,000 and 200,000, and the
    // last 50,000 by the call after the loop.
    int flushSize = 100000;
    
    // Prepare mapping storage, list index and list size
    //
    int index = 0;
    
    Map<ObjectIdentifier, Collection<SemanticObject>> mappings = new HashMap<ObjectIdentifier, Collection<SemanticObject>>();
    
    while(index < leafs.length)
    {
      int sublistSize = 0;
      ObjectIdentifier[] columnEntities = null;
      
      // With at most 1000 entities one pack covers the whole array; otherwise a pack is 1000
      // entities or whatever remains, so 2500 entities give packs of 1000, 1000 and 500.
      if (leafs.length <= flushingSize)
      {
        OPER.MSG_SM_AUTOMAP_TRACE_SLINKS.log(String.valueOf(leafs.length));
        columnEntities = new ObjectIdentifier[leafs.length];
      }
      else
      {
        OPER.MSG_SM_AUTOMAP_TRACE_SLINKS_RANGE.log(String.valueOf(index), String.valueOf(index+flushingSize), String.valueOf(leafs.length));
        sublistSize = leafs.length - index > flushingSize ? flushingSize : leafs.length - index;
        columnEntities = new ObjectIdentifier[sublistSize];
      }
      
      
      for (int i = 0; i < columnEntities.length; i++)
      {
        columnEntities[i] = leafs[index + i].getId();
      }
        
      
      index += flushingSize;

      // Mine lineage
      //
      SemanticParameters sp = new SemanticParameters(SemanticParameters.LookupType.REMOTE, SemanticParameters.LookupType.NONE, false, true, false, false);
      // Results of all packs since the last flush accumulate here; putAll replaces the entry of a
      // key already present.
      mappings.putAll(l.getSemanticDefinitions(sessionId, configurationVersionId, columnEntities, sp));

      
      // If index reaches flush size
      //
      if ((index % flushSize) == 0) {

        // Create the semantic links collected so far
        //
        createSemanticLinks(srcVersionId, mappings);
        // Clearing after each flush keeps the map to at most 100 packs and keeps the same links
        // from being created twice.
        mappings.clear();
      }
    }
    
    // ...if there are still links left
    //
    createSemanticLinks(srcVersionId, mappings);
    
    return true;
  }


  /**
   * Creates one mapping link per semantic object that belongs to the source model, from that
   * object's entity to the destination entity in the key. An empty map does nothing and logs
   * nothing.
   */
  private void createSemanticLinks(ObjectIdentifier srcVersionId, Map<ObjectIdentifier, Collection<SemanticObject>> mappings) throws AuthenticationException, AuthorizationException, ServiceException
  {
    // If there are some mappings
    //
    if (!mappings.isEmpty())
    {
      OPER.MSG_SM_AUTOMAP_CREATING_SLINKS.log();
      // create those links
      //
      int linkCounter = 0;
      for (Map.Entry<ObjectIdentifier, Collection<SemanticObject>> entry : mappings.entrySet())
      {
        for (SemanticObject so : entry.getValue())
        {
          // Map only objects that belong to the specified model
          //
          if (so.getEntity().getId().getModelId() == srcVersionId.getObjectId())
          {
            // Only definitions whose entity's model ID equals the source version's object ID get a
            // link; definitions from other models are skipped.
            services.getSemanticMapping().createSemanticMap(sessionId, mappingVersionId, so.getEntity().getId(), entry.getKey());
            linkCounter++;
            
            // Display messages for groups of mapped entities
            //
            if ((linkCounter % 100) == 0)
            {
              // Progress is logged every 100 links: 250 links log 100 and 200 here, and 250 below.
              OPER.MSG_SM_AUTOMAP_CREATED_SLINKS.log(String.valueOf(linkCounter));            
            }
            
          }
        }
      }
      // Display info message if number of created mappings was not proportional to 100
      //
      if ((linkCounter % 100) != 0)
      {
        OPER.MSG_SM_AUTOMAP_CREATED_SLINKS.log(String.valueOf(linkCounter));
      }
      else if (linkCounter == 0)
      {
        // Reached only when the map had entries but none lay in the source model, since a count of
        // 0 is divisible by 100.
        OPER.MSG_SM_AUTOMAP_NO_SLINKS.log();
      }
    }
  }
}
