package MITI.server.services.operation.impl.thread;

import MITI.messages.MIROperationImpl.OPER;
import MITI.server.services.Services;
import MITI.server.services.common.AuthenticationException;
import MITI.server.services.common.AuthorizationException;
import MITI.server.services.common.IllegalNameException;
import MITI.server.services.common.LicenseException;
import MITI.server.services.common.ServiceException;
import MITI.server.services.common.SessionHandle;
import MITI.server.services.common.external.Entity;
import MITI.server.services.common.mir.ObjectIdentifier;
import MITI.server.services.lineage.semantic.SemanticObject;
import MITI.server.services.lineage.semantic.SemanticParameters;
import MITI.server.services.mapping.MappingDesignModelVersion;
import MITI.server.services.mapping.editor.SemanticReportMappingObject;
import MITI.server.services.operation.impl.OperationImpl;
import MITI.server.services.operation.impl.ServerOperationThread;
import MITI.server.services.repository.ModelInfo;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Turns each semantic link of a mapping into a glossary-term classification on an editable version
 * of the destination model, then removes that link from the mapping.
 */
public final class GenerateClassificationLinks extends ServerOperationThread
{

  private ObjectIdentifier semanticMappingVersionId;
  private ObjectIdentifier configurationVersionId;
  private SessionHandle sessionId;
  
  /**
   * Chooses how terms are written and how already documented objects are found, depending on the
   * destination model type picked in execute.
   */
  private abstract static class SemanticClassifier
  {
    Services services;
    SemanticClassifier(Services services)
    {
      this.services = services;
    }
    abstract void classify(SessionHandle session, ObjectIdentifier entityVersionId, ObjectIdentifier semanticId) throws AuthenticationException, AuthorizationException, LicenseException, ServiceException;    
    abstract Set<ObjectIdentifier> listGlossaryDocumentedObjects(SessionHandle session, ObjectIdentifier entityVersionId, ObjectIdentifier configurationId) throws AuthenticationException, AuthorizationException, ServiceException;
  }

  private static class PdmClassifier extends SemanticClassifier
  {
    PdmClassifier(Services services)
    {
      super(services);
    }
    public void classify(SessionHandle session, ObjectIdentifier entityVersionId, ObjectIdentifier semanticId) throws IllegalNameException, AuthenticationException, AuthorizationException, LicenseException, ServiceException 
    {
      // Annotate target entity with semantic definition
      //
      services.getDocumenter().setGlossaryTerm(session, entityVersionId, semanticId);
    }
    /**
     * Returns the IDs of entities in the given version that already carry a glossary term; the set
     * is presized to the number returned.
     */
    public Set<ObjectIdentifier> listGlossaryDocumentedObjects(SessionHandle session, ObjectIdentifier entityVersionId, ObjectIdentifier configurationId) throws AuthenticationException, AuthorizationException, ServiceException 
    {
      // Retrieve the scope (set of IDs) of "already documented items"
      //
      Entity[] entities = services.getPhysicalDataModel().listGlossaryDocumentedObjects(session, entityVersionId);
      
      // Fill set with entity IDs
      //
      Set<ObjectIdentifier> filter = new HashSet<ObjectIdentifier>(entities.length);
      for (Entity entity : entities)
      {
        filter.add(entity.getId());
      }
      return filter;
    }
  }

  private static class DbClassifier extends SemanticClassifier 
  {
    DbClassifier(Services services)
    {
      super(services);
    }

    @Override
    public void classify(SessionHandle session, ObjectIdentifier entityVersionId, ObjectIdentifier semanticId) throws AuthenticationException, AuthorizationException, LicenseException, ServiceException
    {
      // Annotate target entity with semantic definition
      //
      services.getDocumenter().setGlossaryTerm(session, entityVersionId, semanticId);      
    }

    /**
     * Walks every packaging entity of the content model in packs of 1000 and collects those with
     * at least one CLASSIFIED semantic definition; the result is empty when the model has no
     * entities.
     */
    @Override
    public Set<ObjectIdentifier> listGlossaryDocumentedObjects(SessionHandle session, ObjectIdentifier entityVersionId, ObjectIdentifier configurationId) throws AuthenticationException, AuthorizationException, ServiceException
    {
      // Prepare output structures
      //
      Set<ObjectIdentifier> ret = new HashSet<ObjectIdentifier>();          
      
      // Entities are processed in packs of this size
      //
      int flushingSize = 1000;

      // Retrive content version ID
      //
      ObjectIdentifier contentVersionId = services.getRepository().getContentModelId(session, entityVersionId);
      
      // Retrieve all child entities (starting from model level)
      //
      Entity[] subentities = services.getRepository().listDataPackagingRecursiveEntities(session, contentVersionId, null);
      
      int entityIndex = 0;
      // One set of lookup parameters (DIRECT lookup) is reused for every pack.
      SemanticParameters sp = new SemanticParameters(SemanticParameters.LookupType.DIRECT, SemanticParameters.LookupType.NONE, false, true, false, false);
      
      // Iterate over all children. 
      //
      while(entityIndex < subentities.length)
      {
        // Prepare temporary structures
        //
        List<ObjectIdentifier> iris = new ArrayList<ObjectIdentifier>();
        int entityListSize = 0;
        
        // Calculate range and log it
        //
        if (subentities.length <= flushingSize)
        {
          OPER.MSG_SM_AUTOMAP_TRACE_SLINKS.log(String.valueOf(subentities.length));
          entityListSize = subentities.length;
        }
        else
        {
          OPER.MSG_SM_AUTOMAP_TRACE_SLINKS_RANGE.log(String.valueOf(entityIndex), String.valueOf(entityIndex+flushingSize), String.valueOf(subentities.length));
          // With 2500 entities the packs hold 1000, 1000 and 500 entities, starting at indexes 0,
          // 1000 and 2000.
          entityListSize = subentities.length - entityIndex > flushingSize ? flushingSize : subentities.length - entityIndex;
        }
        
        // Filter children down by system type
        //
        for (int iri = 0, sei = 0; iri < entityListSize && entityIndex+sei < subentities.length; sei++)
        {
          Entity subentity = subentities[entityIndex + sei];
          
          // Keep only entities of system type 1 or 2
          //
          if ((subentity.getEntityType().getSystemType() == 1) ||
              (subentity.getEntityType().getSystemType() == 2))
          {
            iris.add(subentities[entityIndex + sei].getId());
            iri++;
          }
        }
        // Move index to the next pack
        //
        entityIndex += flushingSize;
        
        // Get semantic definitions for the current pack
        //
        Map<ObjectIdentifier, Collection<SemanticObject>> sl = services.getLineage().getSemanticDefinitions(session, configurationId, iris.toArray(new ObjectIdentifier[iris.size()]), sp);

        // Analyze if entity is documented by a classified Data Element
        //
        for (Map.Entry<ObjectIdentifier, Collection<SemanticObject>> s : sl.entrySet())
        {
          // If there are documentations at all
          //
          if (s.getValue() != null)
          {
            // If one of them is classified 
            //
            for (SemanticObject entry  : s.getValue())
            {
              // One CLASSIFIED definition is enough to count the key as documented, so the rest
              // are not checked.
              if (entry.getType() == SemanticObject.SemanticObjectType.CLASSIFIED)
              {
                ret.add(s.getKey());
                break;
              }
            }
          }
        }
      }
      return ret;
    }
  }

  private Services services = null;
  
  public GenerateClassificationLinks(SessionHandle sessionId, Services services, ObjectIdentifier semanticMappingVersionId, ObjectIdentifier configurationVersionId) throws ServiceException, AuthenticationException, AuthorizationException
  {
    // The mapping version is registered as the object of this operation.
    super((OperationImpl) services.getOperation(), "Generate Classification Links", semanticMappingVersionId);
    this.semanticMappingVersionId = semanticMappingVersionId;
    this.configurationVersionId = configurationVersionId;
    this.sessionId = sessionId;
    this.services = services;
  }


  /**
   * Returns false without changing anything when the mapping has no usable source or destination.
   * A LicenseException is rethrown as a ServiceException.
   */
  protected boolean execute() throws AuthenticationException, AuthorizationException, ServiceException
  {
    try{
      // Retrieve model versions of the mapping
      //
      MappingDesignModelVersion[] mappingCartridge = services.getSemanticMapping().getModelVersions(sessionId, semanticMappingVersionId, null);
      ObjectIdentifier srcVersionId = null;
      ObjectIdentifier dstVersionId = null;
      
      // Get source/destination version ID
      //
      SemanticClassifier semanticClassifier = null;
      // If several destination versions are present, the last one decides both dstVersionId and
      // the classifier.
      for (MappingDesignModelVersion mdmv : mappingCartridge)
      { 
        if (mdmv.getModelVersionId() != null)
        {
          ModelInfo modelInfo = services.getRepository().getModelInfo(sessionId, mdmv.getModelVersionId());
          if (modelInfo != null)
          {
            if (mdmv.isSource())
            {
              // Source is taken only from a model of type 303
              //
              if (modelInfo.getType() == 303)
              {
                // The content ID is stored, not the model version ID.
                srcVersionId = services.getRepository().getContentId(sessionId, mdmv.getModelVersionId());
              }
            }
            else
            {
              dstVersionId = services.getRepository().getContentId(sessionId, mdmv.getModelVersionId());
              // Models of type 106 use the PDM classifier
              //
              if (modelInfo.getType() == 106)
              {
                semanticClassifier = new PdmClassifier(services);                
              }
              else
              {
                semanticClassifier = new DbClassifier(services);
              }
              
            }
          }
        }
      }
      
      // Check if mapping contains source and destination models
      //
      if ((srcVersionId==null) || (semanticClassifier==null))
      {
        // semanticClassifier is assigned only together with dstVersionId, so a null classifier
        // also means there is no destination.
        OPER.ERR_PDM_AUTOMAP_CORRUPTED_SM.log();
        return false;        
      }
      
      // Make sure that we are working with editable version of the target model
      //
      ObjectIdentifier editableVersionId = services.getRepository().getEditableVersion(sessionId, dstVersionId);      
      
      // Get a list of already documented entities 
      //
      Set<ObjectIdentifier> filter = semanticClassifier.listGlossaryDocumentedObjects(sessionId, editableVersionId, configurationVersionId);
       
      // Get the semantic mapping 
      //
      SemanticReportMappingObject[] smo = services.getSemanticMapping().getSemanticLinks(sessionId, semanticMappingVersionId, null);
      
      // Display overall number of links under consideration
      //
      
      Set<ObjectIdentifier> duplicateCandidates = new HashSet<ObjectIdentifier>();       
      // Holds every destination ID seen once; add returns false on a repeat, and that ID moves to
      // duplicateCandidates.
      Set<ObjectIdentifier> tempDuplicateFilter = new HashSet<ObjectIdentifier>();       

      // Collect destination entities that are linked more than once and
      // warn about destination entities that are already documented
      //
      OPER.MSG_PDM_AUTOMAP_IDENTIFIED_SLINKS.log(String.valueOf(smo.length));
      for (SemanticReportMappingObject o : smo)
      {
        if (o.getDstEntity() != null)
        {
          // Only the first link to an entity is checked for existing documentation. For links A->X
          // and B->X, X becomes a duplicate and neither link is classified.
          if (tempDuplicateFilter.add(o.getDstEntity().getId()) == false)
          {
            duplicateCandidates.add(o.getDstEntity().getId());
          }
          else if (filter.contains(o.getDstEntity().getId()))
          {
            OPER.WARN_PDM_AUTOMAP_DOCUMENTED.log(o.getDstEntity().getName());
          }
        }
      }


      // Counts attempts, not successes, because it is incremented before classify runs.
      int counter = 0;
      // Label each column using glossary
      //
      for (SemanticReportMappingObject o : smo)
      {
        // Skips links with a missing side, targets already documented before or during this run,
        // and targets linked more than once.
        if ((o.getSrcEntity() != null) && (o.getDstEntity() != null) && !filter.contains(o.getDstEntity().getId()) && !duplicateCandidates.contains(o.getDstEntity().getId()))
        {
          try
          {
            // Display progress of assining labels per each group of entities
            //
            if ((++counter % 100) == 0)
            {
              OPER.MSG_PDM_AUTOMAP_PROCESSED_SLINKS.log(String.valueOf(counter));
            }
                        
            // Pairs the editable version with the destination object ID, so the term is written to
            // the editable copy, not to the version the link refers to.
            semanticClassifier.classify(sessionId, new ObjectIdentifier(editableVersionId.getObjectId(), o.getDstEntity().getId().getObjectId()), o.getSrcEntity().getId());
            
            // Add dst entity to filter
            //
            filter.add(o.getDstEntity().getId());
  
            // Remove the semantic link that is now represented by the classification
            //
            services.getSemanticMapping().removeSemanticMap(sessionId, semanticMappingVersionId, o.getSrcEntity().getId(), o.getDstEntity().getId());
            
          }
          catch (ServiceException e)
          {
            // A ServiceException affects only this link, and processing continues. If classify
            // succeeded and only the link removal failed, the term stays set.
            OPER.WRN_PDM_AUTOMAP_DOCUMENTER_ERROR.log(e.getMessage());
          }
        }
      }
      // Display a message if number of processed entities was not proportional to 100
      //
      if ((counter % 100) != 0)
      {
        // Reports the final count when the periodic log missed it. For 250 the log shows 100, 200
        // and 250; for 0 nothing is logged.
        OPER.MSG_PDM_AUTOMAP_PROCESSED_SLINKS.log(String.valueOf(counter));      
      }
      
      // Set operation output object
      //
      ((OperationImpl) services.getOperation()).setOperationObject(editableVersionId);
    }
    catch (LicenseException e)
    {
      // Callers see only the exception types declared by execute.
      throw new ServiceException(e.getMessage(), e);
    }
    return true;
  }
}
