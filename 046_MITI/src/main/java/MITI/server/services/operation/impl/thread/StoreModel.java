/*
 * Imports metadata into the repository as a new model version, with subclasses supplying the files
 * through abstract hooks. The constructor gathers version attributes. execute() then calls
 * prepareContentFiles, createVersion (which may skip on an equal checksum) and storeModelContent.
 * storeModelContent either saves one model file or walks a multi-model folder, mapping contents
 * through getExternalLinks and stitching connections. After that, execute links or promotes the
 * new version as default. Its finally block always calls freeTemporaryResources and deletes a
 * version left incomplete.
 */
package MITI.server.services.operation.impl.thread;

import MITI.MIRException;
import MITI.license.info.FeatureCode;
import MITI.messages.MIROperationImpl.OPER;
import MITI.sdk.MIRConnection;
import MITI.sdk.MIRContent;
import MITI.sdk.MIRDate;
import MITI.sdk.MIRFolderContentModel;
import MITI.sdk.MIRObject;
import MITI.sdk.MIRStoreContent;
import MITI.sdk.mix.MIRMixCache;
import MITI.sdk.mix.MIRMixManager;
import MITI.sdk.mix.checksum.FileChecksum;
import MITI.sdk.mix.checksum.MixChecksum;
import MITI.sdk.util.ObjectCollector;
import MITI.server.services.Services;
import MITI.server.services.common.AuthenticationException;
import MITI.server.services.common.AuthorizationException;
import MITI.server.services.common.LicenseException;
import MITI.server.services.common.LogEvent;
import MITI.server.services.common.ServiceException;
import MITI.server.services.common.SessionHandle;
import MITI.server.services.common.external.Attribute;
import MITI.server.services.common.mir.AttributeValue;
import MITI.server.services.common.mir.ObjectIdentifier;
import MITI.server.services.connection.internal.ConnectionInternal;
import MITI.server.services.integrationserver.DataProfilingParameters;
import MITI.server.services.lineage.internal.LineageInternal;
import MITI.server.services.operation.impl.OperationImpl;
import MITI.server.services.repository.ModelInfo;
import MITI.server.services.repository.RepositoryInternal;
import MITI.server.services.repository.contents.ContentIcon;
import MITI.server.services.repository.contents.ContentType;
import MITI.util.Pair;

import java.io.File;
import java.io.IOException;
import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.TreeSet;

/**
 * Common abstract class for metadata import threads.
 */
public abstract class StoreModel 
   extends ModelOperationThread
{
   /**
    * Set by the constructor from an attribute of type 174; if still null or empty when execute
    * runs, it is replaced by the formatted current time.
    */
   protected String versionName = null;
   /**
    * Every attribute given to the constructor, plus a current-date attribute of type 264 when none
    * was given; all of them are passed to createVersion. As a HashSet, duplicates collapse
    * according to AttributeValue equality.
    */
   protected HashSet<AttributeValue> allAttributes = new HashSet<AttributeValue>();
   /**
    * Subtracted from the keepMapping size when storeModelContent logs the counts of imported and
    * reused versions.
    */
   private int reusedVersionsCount = 0;
   /**
    * When non-null, execute links the new version to it and runs a physical data model upgrade on
    * the new version.
    */
   private ObjectIdentifier docVersionId = null;
   /**
    * When false, createVersion logs that the checksum is skipped and always creates a version.
    */
   protected boolean compareVersions = true;
   /**
    * Consulted only when version management is licensed, or when the new version already equals
    * the previous default.
    */
   private boolean setDefault = true;
   /**
    * When true, storeSingleModel copies the stored description onto the model for non-106 content.
    */
   private boolean copyDescription = false;

   /**
    * Constructor.   
    * 
    * @param serviceProvider Handle to the services.
    * @param logId context id
    * @param modelId Identifier of either an existing or a newly created model.
    * @param attributes Model attributes
    * @param compareVersions Whether or not to perform checksum comparison
    * @param setDefault Whether or not to set new version as the default version
    * @param copyDescription Whether to copy the source model description into the 'System/Description' attribute.
    * @throws ServiceException
    * @throws IOException IO error
    */
   public StoreModel(Services serviceProvider, String logId, ObjectIdentifier modelId, AttributeValue[] attributes, 
         boolean compareVersions, boolean setDefault, boolean copyDescription)
      throws ServiceException, IOException
   {
      super(serviceProvider, logId, modelId);
      // Tracks whether the caller supplied a type 264 attribute; if not, one holding the current
      // date is added afterwards.
      boolean dateFound = false;
      if (attributes != null)
      {
         for (AttributeValue a : attributes)
         {
            // If several type 174 attributes are given, the last one wins as the version name.
            if (a.getType() == 174)
               this.versionName = a.getValue();
            else if (a.getType() == 264)
               dateFound = true;
            // Every attribute is kept, including the one used as the version name, so all of them
            // reach createVersion.
            allAttributes.add(a);
         }
      }
      if (!dateFound)
         allAttributes.add(new AttributeValue((short)264, MIRDate.getCurrentDate().toString()));
      this.compareVersions = compareVersions;
      this.setDefault = setDefault;
      this.copyDescription = copyDescription;
      // The maintenance check runs after the fields are set, and throwing here aborts
      // construction, so no import thread can be built while database maintenance is running.
      OperationImpl op = (OperationImpl)serviceProvider.getOperation();
      if (op.isDbMaintenanceRunning())
         throw new ServiceException(OPER.ERR_FAILED_TO_START_IMPORT_BECAUSE_OF_DB_MAINTENANCE.getMessage());
   }

   /**
    * Set the version identifier for newly created MIMB versions
    * 
    * @param docVersionId MIMB document version.
    */
   public void setDocVersionId(ObjectIdentifier docVersionId)
   {
      // Takes effect only if called before execute, which reads the field once the content has
      // been stored.
      this.docVersionId = docVersionId;
   }

   /**
    * Must return the directory holding the multi-model or single model file; both createVersion
    * and storeModelContent throw IllegalArgumentException if it does not exist.
    */
   protected abstract File getXmiDirectory() throws IOException;
   
   private void verifyContentType(SessionHandle session, ModelInfo mi, int contentType) 
      throws AuthenticationException, ServiceException, AuthorizationException
   {
      // A null ModelInfo means the model had no version yet, so any content type is accepted.
      if (mi == null)
         return; // new model
      // An existing model cannot switch content type; the error names the requested type and the
      // existing one.
      if (mi.getType() != contentType)
         throw new ServiceException(OPER.ERR_CANT_CHANGE_CONTENT_TYPE.getMessage
               (ContentType.getContentTypeName(contentType), ContentType.getContentTypeName(mi.getType())));
   }
   
   protected void storeSingleModel(ObjectIdentifier modelId, int contentType, ObjectIdentifier versionId, ModelInfo mi, 
      File modelFile) 
         throws AuthenticationException, AuthorizationException, LicenseException, ServiceException, MIRException
   {
      // For type 106 content the physical data model service saves the file, with a flag read from
      // the model's attribute 516 (false when that attribute is absent). Every other type is saved
      // by the repository from the file's absolute path.
      if (contentType == 106)
      {
         Attribute a = services.getRepository().getMirAttribute(getOperationSession(), modelId, 516);               
         services.getPhysicalDataModel().saveContent(getOperationSession(), versionId, modelFile,  a!= null && a.toBoolean());
         
      }
      else
      {
         ((RepositoryInternal)services.getRepository()).saveContent(getOperationSession(), versionId, modelFile.getAbsolutePath(), contentType);
         if (this.copyDescription == true)
         {
            ModelInfo modelInfo = (ModelInfo)services.getRepository().getModelInfo ( getOperationSession(), versionId );
            Attribute systemDescription = services.getRepository().getSystemAttribute(getOperationSession(), modelInfo, 7);
            // The description is read as system attribute 7 of the new version and written as
            // attribute 65 on the model. Entity type 308 uses set, 311 uses setSystem, and any
            // other entity type is left unchanged.
            if (systemDescription != null && !systemDescription.getValue().isEmpty())
            {
               // find identifier of logical or physical model to set parameter for.
               int elementTypeId = services.getRepository().getMirEntity(getOperationSession(), modelId, null).getEntityType().getId();
               if(elementTypeId == 308)
                  services.getRepository().set(getOperationSession(), modelId, new AttributeValue[]{new AttributeValue((short)65, systemDescription.getValue())});
               else if (elementTypeId == 311)
                  ((RepositoryInternal)services.getRepository()).setSystem(getOperationSession(), modelId, new AttributeValue[]{new AttributeValue((short)65, systemDescription.getValue())});
            }
         }
         
      }
      // The icon is updated on both branches after the content is saved.
      setContentIcon(modelId, versionId, mi);
   }

   protected void setContentIcon(ObjectIdentifier modelId, ObjectIdentifier versionId, ModelInfo mi) 
      throws AuthenticationException, AuthorizationException, ServiceException
   {
      // The icon follows the type of the new version's root model, not the contentType passed to
      // the store methods; with no root model or no icon for its type, nothing changes.
      ObjectIdentifier rootModelId = services.getRepository().getRootModelId(getOperationSession(), versionId);
      ModelInfo rootModel = (ModelInfo)services.getRepository().getModelInfo(getOperationSession(), rootModelId);
      if (rootModel != null)
      {
         String icon = ContentIcon.getContentIcon(rootModel.getType());
         if (icon != null)
         {
            // find identifier of logical or physical model to set parameter for.
            int elementTypeId = services.getRepository().getMirEntity(getOperationSession(), modelId, null).getEntityType().getId();
            // Only the 308 path checks the content type against the previous version before
            // setting the icon; the 311 path sets it without that check.
            if(elementTypeId == 308)
            {
               verifyContentType(getOperationSession(), mi, rootModel.getType());
               services.getRepository().set(getOperationSession(), modelId, new AttributeValue[]{new AttributeValue((short)207, icon)});
            }
            else if (elementTypeId == 311)
               ((RepositoryInternal)services.getRepository()).setSystem(getOperationSession(), modelId, new AttributeValue[]{new AttributeValue((short)207, icon)});
         }
      }
   }
   
   @Override
   protected boolean execute() throws AuthenticationException, ServiceException, AuthorizationException
   {
      // The outer try turns IOException, MIRException and LicenseException into ServiceException
      // while keeping the cause.
      try
      {
         SessionHandle session = getOperationSession();
         // Declared outside the inner try so the finally block can decide whether to delete a
         // partly stored version.
         ObjectIdentifier newVersionId = null;
         int contentType = 0;
         boolean completed = false;
         try
         {
            if (versionName == null  ||  versionName.isEmpty())
               versionName = LogEvent.formatLogEventTime(System.currentTimeMillis());

            ObjectIdentifier modelId = getOperationObjectId();
            // Returning false here happens before any version exists, so the finally block only
            // frees temporary resources.
            if (!prepareContentFiles())
               return false;
            contentType = ContentType.fromElementType(
                  (short)services.getRepository().getMirEntity(session, modelId, null).getEntityType().getId());
            // Holds the latest version, which is used for the checksum comparison and for
            // ModelInfo; the actual default is fetched separately for single-version handling.
            ObjectIdentifier defaultVersionId = services.getRepository().getLatestVersion(session, modelId);
            ObjectIdentifier previousDefaultVersion = services.getRepository().getDefaultVersion(session, modelId);
            // Null when the model has no versions, which makes verifyContentType accept any type.
            ModelInfo mi = defaultVersionId != null ? (ModelInfo)services.getRepository().getModelInfo(session, defaultVersionId) : null;
            newVersionId = createVersion(session, modelId, contentType, defaultVersionId);
            // A null id means the checksum matched, which counts as success; nothing is deleted
            // because newVersionId is still null.
            if (newVersionId == null)
               return true; // skipped due to identical checksum

            // Aborting after creation returns false with completed unset, so the finally block
            // deletes the new version unless its type is 106.
            if (isAbortRequested())
               return false;

            if (!storeModelContent(modelId, contentType, newVersionId, mi))
               return false;
            
            
            if (docVersionId != null)
            {
               ((RepositoryInternal)services.getRepository()).linkSystem(session, newVersionId, docVersionId, (short)1038);
               services.getPhysicalDataModel().upgrade(session, newVersionId);
            }
            
            if (isAbortRequested())
               return false;

            // Without the VERSION_MANAGEMENT license only one version is kept: the new version
            // becomes default, configurations move to it, and the old default is deleted.
            if (services.getLicense().isLicensedFeature(session, FeatureCode.VERSION_MANAGEMENT.getId()) == false 
                  &&  !newVersionId.equals(previousDefaultVersion)) // update default version in single-version mode when version management is not available
            {
               services.getRepository().setDefaultVersion(session, newVersionId);
               if (previousDefaultVersion != null)
               {
                  // update affected lineages and configurations if old default existed prior to operation, then delete it

                  // Wait for the search engine to be ready for the new version, except for some content types.
                  ModelInfo modelInfo = (ModelInfo)services.getRepository().getModelInfo(session, newVersionId);
                  if (modelInfo != null)
                  {
                     // Polls every 500 ms, with no timeout, until search is ready for the new
                     // version; types 401 to 403 skip the wait. An interrupt is swallowed, and the
                     // loop continues.
                     if (modelInfo.getType() != 401    && 
                         modelInfo.getType() != 402  && 
                         modelInfo.getType() != 403)
                     {
                        // Wait in the loop if the search engine is busy.
                        while (services.getSearch().isSearchReady(getOperationSession(),newVersionId) == false)
                        {
                           // We'll wait until SearchEngine is ready.
                           try
                           {
                              Thread.sleep(500);
                           }
                           catch (InterruptedException ex){}                  
                        }
                     }                  
                  }
                  
                  // Each configuration that used the old default is switched to the new version,
                  // and any ids left unbuilt get their lineage index rebuilt before the old
                  // version goes away.
                  Collection<ObjectIdentifier> configurations = (Collection<ObjectIdentifier>)(Collection<?>)services.getRepository().listConfigurations(
                     session, new ObjectIdentifier[]{previousDefaultVersion});
                  Iterator<ObjectIdentifier> iter = configurations.iterator();
                  while (iter.hasNext())
                  {
                     ObjectIdentifier id = iter.next();
                     services.getConfiguration().replaceVersions(session, id, new ObjectIdentifier[]{newVersionId});
                     ObjectIdentifier[] unBuilt = services.getConfiguration().listUnBuiltIds(session, id);
                     if (unBuilt.length > 0)
                        ((LineageInternal)services.getLineage()).buildLineageIndex(session, unBuilt);
                  }
                  // Deleted only after every configuration has been moved off it.
                  services.getRepository().delete(session, false, new ObjectIdentifier[]{previousDefaultVersion});
               }
            }
            else 
            {
               // Link type 811 is applied only when setDefault was requested.
               if (setDefault)
                  services.getRepository().link(session, modelId, newVersionId, (short)811);
            }
            ((OperationImpl)services.getOperation()).setOperationObject(newVersionId);
            // Set before data profiling starts, so a profiling failure no longer causes the stored
            // version to be deleted.
            completed = true;
            DataProfilingParameters dataProfilingParameters = services.getIntegrationServer().getDataProfilingParameters(session, modelId);
            if (dataProfilingParameters != null && dataProfilingParameters.isEnabled())
               services.getOperation().startLoadDataProfiling(session, newVersionId, null, dataProfilingParameters);
            
         }
         finally
         {
            // Always runs, even on early returns. A type 106 version is never deleted, because
            // createVersion returns the model's existing editable version for that type rather
            // than a new one.
            freeTemporaryResources();
            if (!completed && newVersionId != null && contentType != 106)
               services.getRepository().delete(session, false, new ObjectIdentifier[]{newVersionId});
         }
      }
      catch (IOException ex)
      {
         throw new ServiceException(ex.getMessage(), ex);
      }
      catch (MIRException ex)
      {
         throw new ServiceException(ex.getMessage(), ex);
      }
      catch (LicenseException ex)
      {
         throw new ServiceException(ex.getMessage(), ex);
      }
      return true;
   }

   protected ObjectIdentifier createVersion(SessionHandle session, ObjectIdentifier modelId, int contentType, 
      ObjectIdentifier defaultVersionId) 
         throws AuthenticationException, AuthorizationException, ServiceException, IOException
   {
      // Type 106 skips the checksum comparison and version creation, reusing the model's editable
      // version.
      if (contentType == 106)
         return services.getRepository().getEditableVersion(session, modelId);
      // compare model checksums whether creation of a version is necessary
      if (!compareVersions)
         OPER.MSG_SKIPPING_CHECKSUM.log();
      else if (defaultVersionId != null)
      {
         // The stored checksum of the latest version is compared with one read from the
         // multi-model file, or from the single model file when no multi-model file exists.
         MixChecksum currentChecksum = services.getRepository().getModelChecksum(session, defaultVersionId);
         File xmiDirectory = getXmiDirectory();
         if (!xmiDirectory.exists())
            throw new IllegalArgumentException();
         File mdm = MIRMixManager.getMultiModelFile(xmiDirectory);
         if (!mdm.exists())
            mdm = MIRMixManager.getModelFile(xmiDirectory);
         MixChecksum newChecksum = FileChecksum.read(mdm);
         MixChecksum.ChecksumDiff result = MixChecksum.compare(currentChecksum, newChecksum);
         // EQUAL returns null and no version is made; MISSING creates a version without a log
         // message; any other result logs the difference, then creates a version.
         if (result == MixChecksum.ChecksumDiff.EQUAL)
         {
            OPER.MSG_EQUAL_CHECKSUM.log();
            return null; // indicate that operation was successful, but version was not created. 
         }
         else if (result != MixChecksum.ChecksumDiff.MISSING)
            OPER.MSG_DIFFERENT_CHECKSUM.log();
      }
      // With compareVersions true but no existing version, defaultVersionId is null and the code
      // comes straight here.
      return ((RepositoryInternal)services.getRepository()).createVersion(session, modelId, versionName, 
            allAttributes.toArray(new AttributeValue[allAttributes.size()]));
   }
   
   /**
    * Returning false makes execute stop and return false before a version is created.
    */
   protected abstract boolean prepareContentFiles() 
      throws AuthenticationException, AuthorizationException, ServiceException, IOException;
   
   /**
    * Needs to be called after storeModelContent() completes.
    * 
    * @throws IOException Error
    */
   protected abstract void freeTemporaryResources() throws IOException;

   /**
    * @param modelId Model identifier
    * @param contentType Type of the content been imported
    * @param newVersionId Version identifier
    * @param mi Model Information
    * @return false if import was aborted
    * @throws AuthenticationException Error
    * @throws AuthorizationException Error
    * @throws LicenseException Error
    * @throws ServiceException Error
    * @throws MIRException Error
    * @throws IOException Error
    */
   protected boolean storeModelContent(ObjectIdentifier modelId, int contentType, ObjectIdentifier newVersionId, ModelInfo mi) 
      throws AuthenticationException, AuthorizationException, LicenseException, ServiceException, MIRException, IOException
   {
      SessionHandle session = getOperationSession();
      // A non-106 version must be empty, because content is written into it only once.
      if (contentType != 106 && services.getRepository().hasContent(session, newVersionId))
         throw new ServiceException(OPER.ERR_VERSION_ALREADY_HAS_CONTENT.getMessage(newVersionId.toString()));
      File xmiDirectory = getXmiDirectory();
      if (!xmiDirectory.exists())
         throw new IllegalArgumentException();
      // The multi-model file is preferred; without it the single model file must exist, and that
      // file is stored through storeSingleModel.
      File mdm = MIRMixManager.getMultiModelFile(xmiDirectory);
      if (!mdm.exists())
      {
         File modelFile = MIRMixManager.getModelFile(xmiDirectory);
         if (!modelFile.exists())
            throw new MIRException(OPER.ERR_MISSING_MODEL_FILE.getMessage(modelFile.getAbsolutePath()));
         OPER.MSG_STORING_MODEL_TO_REPOSITORY.log(newVersionId.toString());
         storeSingleModel(modelId, contentType, newVersionId, mi, modelFile);
         return true;
      }
      MIRMixCache cache = new MIRMixCache(mdm);
      MIRFolderContentModel rootFolder = cache.loadFolderContentModel();
      if (isAbortRequested())
         return false;
      // The content type is computed from the loaded root folder and checked against the previous
      // version before any content is mapped.
      verifyContentType(session, mi, ContentType.computeType(rootFolder));
      Set<MIRContent> allContent = processFolderStructure(cache, rootFolder);
      OPER.MSG_PROCESSING_MODELS.log();
      int count = 0;
      int total = allContent.size();
      TreeMap<MIRObject, Pair<ObjectIdentifier, Boolean>> keepMapping = new TreeMap<MIRObject, Pair<ObjectIdentifier, Boolean>>();
      for (Iterator<MIRContent> i = allContent.iterator(); i.hasNext(); ) 
      {
         MIRContent content = i.next();
         // The count is incremented after the modulo test, so the log shows one-based ranges. For
         // a total of 250 it logs 1–100, 101–200 and 201–250, with Math.min capping the last range
         // at the total.
         if ((count++ % 100) == 0)
            OPER.MSG_PROCESSING_MODEL.log(count, Math.min(count + 99, total), total);
         Pair<ObjectIdentifier, Boolean> link = getExternalLinks(session, modelId, cache, content);
         if (link != null) 
         {
            // When the linked model is not saved, the content is dropped from allContent, so its
            // connections are not stitched, but its mapping is still kept for saveContent.
            if (!((ModelInfo)services.getRepository().getModelInfo(session, link.obj1)).isSaved())
               i.remove();
            keepMapping.put(content, link);
         }
         if (isAbortRequested())
            return false;
      }
      // Imported count is mapped contents minus reused versions; for example, 10 mappings with 3
      // reused logs 7 imported and 3 reused.
      OPER.MSG_IMPORTED_OR_REUSED_VERSIONS.log(keepMapping.size()-getReusedVersionsCount(), getReusedVersionsCount());
      Set<MIRConnection> connectionsToStitch = new TreeSet<MIRConnection>();
      // Collects objects of element type 213 from the folder tree, and the code treats them as
      // MIRConnection.
      ObjectCollector collector = new ObjectCollector(new short[]{213});
      Set<MIRConnection> allConnections = (Set<MIRConnection>)(Set<?>)collector.collect(rootFolder);
      for (MIRConnection con : allConnections) 
      {
         MIRContent cli = con.getClientContent();
         MIRStoreContent supp = (MIRStoreContent)con.getSupplierStoreContent();
         // A connection is stitched only when both its supplier and client contents remain in
         // allContent after the removals above.
         if (supp != null && allContent.contains(supp)) // source side
         {
            if (cli != null && allContent.contains(cli)) // target side
               connectionsToStitch.add(con);
         }
      }
      if (!connectionsToStitch.isEmpty())
      {
         OPER.MSG_PROCESSING_CONNECTIONS.log();
         // Roots of element type 274 get one empty stitching per connection; every other root
         // hands the whole set to stitchMultiModel along with keepMapping.
         if (rootFolder.getElementType() != 274)
            ((ConnectionInternal)services.getConnection()).stitchMultiModel(session, connectionsToStitch, keepMapping);
         else
         {
            for (MIRConnection con : connectionsToStitch)
            {
               ObjectIdentifier id = cache.getObjectIdentifier(con);
               
               // Get the client model.
               ObjectIdentifier clientModelId = getRepresentedVersion(con.getClientContent(), keepMapping);
               
               // Get the supplier model.

               ObjectIdentifier supplierModelId = getRepresentedVersion(con.getSupplierStoreContent(), keepMapping);
               ObjectIdentifier stitchId = ((ConnectionInternal)services.getConnection()).createEmptyStitching(
                  session, // session.
                  id,  // id, 
                  con.getName(), // name, 
                  con.getRules(), // rules, 
                  (byte)0, // direction
                  con.getMatchingRule(), // matchingRule
                  clientModelId, //clientModelId,  
                  supplierModelId // supplierModelId  
                  );

               // Recording the stitching with a true flag lets saveContent map the connection to
               // the new id.
               keepMapping.put(con, new Pair<ObjectIdentifier, Boolean>(stitchId, true));
            }
         }
      }
      if (isAbortRequested())
         return false;
      OPER.MSG_CREATING_FOLDER_STRUCTURE.log();
      ((RepositoryInternal)services.getRepository()).saveContent(session, newVersionId, rootFolder, keepMapping, cache);
      setContentIcon(modelId, newVersionId, mi);
      return true;
   }

   /**
    * Returns the id half of the mapping for the content, or null when the content was not mapped.
    */
   private ObjectIdentifier getRepresentedVersion(MIRContent content, Map<MIRObject, Pair<ObjectIdentifier, Boolean>> keepMapping)
   {
      Pair<ObjectIdentifier, Boolean> tmp = keepMapping.get(content);
      if (tmp != null)
         return tmp.obj1;
      
      return null;
   }
   
   /**
    * Process Folder Structure
    * 
    * @param cache
    * @param rootFolder
    * @return Set of StoreContent
    * @throws MIRException
    */
   protected abstract Set<MIRContent> processFolderStructure(MIRMixCache cache, MIRFolderContentModel rootFolder) throws MIRException;
   
   /**
    * Get External Links
    * 
    * @param session 
    * @param modelId 
    * @param cache
    * @param content
    * @return Pair of Id (which type depends on implementation) and  Boolean flag if we want to keep any changes done to it or restore it if it is a reused version.
    * @throws AuthenticationException
    * @throws AuthorizationException
    * @throws LicenseException
    * @throws ServiceException
    * @throws MIRException
    */
   protected abstract Pair<ObjectIdentifier, Boolean> getExternalLinks(SessionHandle session, ObjectIdentifier modelId,
         MIRMixCache cache, MIRContent content) throws AuthenticationException, AuthorizationException, LicenseException, ServiceException, MIRException;

   /**
    * Subtracted from the mapping size in the import summary, so it should count only reused
    * entries that are also in keepMapping.
    */
   public int getReusedVersionsCount()
   {
      return reusedVersionsCount;
   }

   public void setReusedVersionsCount(int reusedVersionsCount)
   {
      this.reusedVersionsCount = reusedVersionsCount;
   }

   /**
    * Lets a subclass count each reused version as it maps contents, before storeModelContent logs
    * the summary.
    */
   public void incrementReusedVersionsCount()
   {
      this.reusedVersionsCount ++;
   }
   
}
