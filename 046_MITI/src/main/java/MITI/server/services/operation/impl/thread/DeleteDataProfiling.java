/*
 * Clears stored data profiling results, data sampling results or both from a set of repository
 * objects and everything under them. The constructor refuses to create the operation while
 * database maintenance is running. execute visits each requested id, loads its technical entity
 * with both attribute types, then loads each entity listed recursively under it, and passes every
 * one to deleteDataProfiling. That helper uses the profiling and sampling flags chosen at
 * construction to decide which attribute to overwrite. It touches an entity only when the entity
 * already carries that attribute.
 */
package MITI.server.services.operation.impl.thread;

import MITI.messages.MIROperationImpl.OPER;
import MITI.server.services.Services;
import MITI.server.services.common.AuthenticationException;
import MITI.server.services.common.AuthorizationException;
import MITI.server.services.common.ServiceException;
import MITI.server.services.common.external.Attribute;
import MITI.server.services.common.external.AttributeSystemType;
import MITI.server.services.common.external.AttributeType;
import MITI.server.services.common.external.Entity;
import MITI.server.services.common.mir.ObjectIdentifier;
import MITI.server.services.operation.impl.OperationImpl;
import MITI.server.services.operation.impl.ServerOperationThread;
import MITI.server.services.repository.RepositoryInternal;
import MITI.server.services.repository.database.DbAttribute;
import MITI.server.services.repository.database.DbType;

import java.io.IOException;
import java.util.Collection;

public class DeleteDataProfiling extends ServerOperationThread {


    private Services                  services;
    private Collection<ObjectIdentifier> objIds;
    private boolean                   profiling;
    private boolean                   sampling;

    public DeleteDataProfiling(
      final Services                          services,
      final ObjectIdentifier                  operationObjectId,
      final Collection<ObjectIdentifier>      objIds,
      final boolean                           profiling,
      final boolean                           sampling) throws ServiceException, IOException {
       super((OperationImpl) services.getOperation(), "Delete profiling information", operationObjectId);
       
       this.services        = services;
       this.objIds          = objIds;
       this.profiling       = profiling;
       this.sampling        = sampling;
       
       // The maintenance check throws from the constructor, so the caller gets a ServiceException
       // instead of an operation object while maintenance is running.
       if (((OperationImpl) services.getOperation()).isDbMaintenanceRunning()) {
         throw new ServiceException(OPER.ERR_FAILED_TO_START_IMPORT_BECAUSE_OF_DB_MAINTENANCE.getMessage());
      }

    }

    @Override
    protected boolean execute() throws AuthenticationException, ServiceException, AuthorizationException {
       
       // Both attribute types are loaded regardless of the flags, so every entity carries whatever
       // deleteDataProfiling may need to test.
       AttributeType[] attributeTypes = {
            AttributeSystemType.DATA_PROFILING, 
            AttributeSystemType.DATA_SAMPLING};
      
      for (ObjectIdentifier objectId : objIds) {
         
         Entity entity = this.services.getRepository().getTechnicalEntity(
                  getOperationSession(),
                  objectId,
                  attributeTypes);
   
         deleteDataProfiling(entity);
                  
         // The parent entity is cleared first and then each recursive child; an empty array leaves
         // only the parent processed.
         Entity[] recursiveEntities = this.services.getRepository().listDataPackagingRecursiveEntities(
               getOperationSession(),
               objectId,
               attributeTypes
            );
         
         for (Entity childEntity : recursiveEntities) {
            
            deleteDataProfiling(childEntity);
         } 
            
            
      }
      
      return true;
    }

    /**
     * Clears the data profiling and/or data sampling attribute of the entity, when present.
     *
     * @param entity
     * @throws AuthenticationException
     * @throws AuthorizationException
     * @throws ServiceException
     */
    private void deleteDataProfiling(Entity entity) throws AuthenticationException,
            AuthorizationException, ServiceException {
       
       if (profiling) {
       
          Attribute attribute = entity.getAttribute(AttributeSystemType.DATA_PROFILING);
   
          // A missing attribute means there is nothing to clear, so no repository write is made;
          // otherwise a new DbAttribute carrying no value is written to the entity in its place.
          if (attribute != null) {
             ((RepositoryInternal)this.services.getRepository()).setAttribute(
                   getOperationSession(),
                   entity,
                   new DbAttribute(new DbType(null, 18), 0, null));
          }
       }
       // Sampling is handled independently of profiling, so with both flags set a single entity
       // can receive two repository writes.
       if (sampling) {
          
          Attribute dataSamplingAttribute = entity.getAttribute(AttributeSystemType.DATA_SAMPLING);
         
          if (dataSamplingAttribute != null) {
             ((RepositoryInternal)this.services.getRepository()).setAttribute(
                   getOperationSession(),
                   entity,
                   new DbAttribute(new DbType(null, 19), 0, null));
      
          }
       }
    }
}
