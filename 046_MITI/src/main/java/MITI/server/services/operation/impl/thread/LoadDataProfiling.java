package MITI.server.services.operation.impl.thread;

import MITI.MIRException;
import MITI.messages.MIROperationImpl.OPER;
import MITI.sdk.MIRContent;
import MITI.sdk.MIRFolderContentModel;
import MITI.sdk.mix.MIRMixCache;
import MITI.sdk.mix.MIRMixManager;
import MITI.sdk.profiles.MIRProfile;
import MITI.sdk.profiles.ProfiledObject;
import MITI.sdk.profiles.impl.MIRProfiler;
import MITI.sdk.profiles.impl.memory.MemoryDataProvider;
import MITI.sdk.util.ObjectCollector;
import MITI.server.services.Services;
import MITI.server.services.common.AuthenticationException;
import MITI.server.services.common.AuthorizationException;
import MITI.server.services.common.LicenseException;
import MITI.server.services.common.MimbTransformationParameter;
import MITI.server.services.common.ServiceException;
import MITI.server.services.common.external.AttributeType;
import MITI.server.services.common.external.Entity;
import MITI.server.services.common.external.Relationship;
import MITI.server.services.common.mir.ObjectDefinition;
import MITI.server.services.common.mir.ObjectIdentifier;
import MITI.server.services.integrationserver.DataProfilingParameters;
import MITI.server.services.integrationserver.internal.IntegrationServerInternal;
import MITI.server.services.operation.impl.OperationImpl;
import MITI.server.services.repository.ModelInfo;
import MITI.server.services.repository.RepositoryInternal;
import MITI.sf.client.axis.LoggerStreamLog;
import MITI.sf.client.axis.gen.GetBridgeInformationResponse;
import MITI.sf.client.axis.gen.ValidationLevelType;
import MITI.sf.client.mimb.RemoteMimbDriver;
import MITI.util.log.MIRLogger;

import java.io.File;
import java.io.IOException;
import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;

/**
 * Threaded operation for load a data content and it's corresponding model from the perspective of data profiling.
 *
 */
public class LoadDataProfiling extends ModelOperationThread
{
   /* Collection of object ids for loading data profiling for a subset of the data content */
   private Collection<ObjectIdentifier> objIds;
   /**
    * May be null. Profiling then never runs and prepareContentFiles returns false.
    */
   private DataProfilingParameters params;

   //==================================================================================================================
   /**
    * Creates and initializes the model import job.
    * Ctor is throwing exception and then the thread is not initialized
    *
    * @param services        reference to the service locator
    * @param morId           target model version or folder id
    * @param objIds          collection of object ids for loading data profiling for the subset of the data content
    * @param params          data profiling parameters
    *
    * @throws ServiceException
    * @throws IOException
    */
   public LoadDataProfiling(Services services, ObjectIdentifier morId, Collection<ObjectIdentifier> objIds,
      DataProfilingParameters params) throws ServiceException, IOException
   {
      // The operation object handed to the base thread is the requested model version or folder,
      // morId.
      super(services, "Load profiling information", morId);
      this.objIds = objIds;
      this.params = params;
      // Checked after the fields are set. Throwing here means the thread is never created while
      // database maintenance runs.
      if (((OperationImpl) services.getOperation()).isDbMaintenanceRunning())
         throw new ServiceException(OPER.ERR_FAILED_TO_START_IMPORT_BECAUSE_OF_DB_MAINTENANCE.getMessage());
   }

   //==================================================================================================================
   /**
    * Call Harvester to harvest bridge content format into MMX files in the temporary directory
    * @param contentId  the content id of the object to export
    * @param sourceModelInfo  the model info of the model to export
    * @param tmpDir  the temporary directory for exporting files
    */
   private boolean prepareContentFiles(ObjectIdentifier contentId, ModelInfo sourceModelInfo, File tmpDir) throws AuthenticationException,
      AuthorizationException, ServiceException, IOException, LicenseException
   {
      // A missing or disabled parameter set ends the operation with false before any repository or
      // bridge work.
      if (this.params == null || !this.params.isEnabled())
         return false;
      // The content must carry this link; it also selects the MIMB server and driver used below.
      ObjectDefinition link = services.getRepository().getUnaryLink(getOperationSession(), contentId, (short) 899, null);
      if (link == null)
         throw new ServiceException(OPER.ERR_CONTENT_ISNT_PREPARED_FOR_HARVESTING.getMessage(contentId.toString()));
      // Retrieve Mimb parameter from the import bridge file which was harvested with this content
      final MimbTransformationParameter importParameter = services.getIntegrationServer().getMimbTransformationParameter(getOperationSession(), contentId);
      // Without a Miscellaneous entry no profiling options are added and the import parameters are
      // passed as stored.
      final String miscParam =(String)importParameter.getParameters().get("Miscellaneous");
      // Set the profiling parameters to override the ones already present.
      if (miscParam != null)
      {
         // Example: row count 1000, sample 50 and object paths "A/B" and "C" give "-dp 1000 -dps
         // 50 -dpo A/B;C; " followed by the stored options.
         String modifiedMiscParam = "-dp"; // enable profiling event when the options arent explicitly specified
         // A row count of zero or less leaves a bare "-dp".
         if (this.params.getProfilingRowCount() > 0)
         {
            modifiedMiscParam += " " + String.valueOf(this.params.getProfilingRowCount());
         }
            // The sample option is added only for a positive sample count.
            if (this.params.getSampleRowCount() > 0)
            {
               modifiedMiscParam += " -dps " + String.valueOf(this.params.getSampleRowCount());
            }
         // With no object ids, profiling is not restricted to a subset.
         if(this.objIds != null && !this.objIds.isEmpty())
         {
            modifiedMiscParam += " -dpo ";
            for (final ObjectIdentifier objId : this.objIds)
            {
               final String path = this.getPath(sourceModelInfo, objId);
               // Objects whose path resolves to an empty string are left out of the -dpo list.
               if(!path.isEmpty())
                  modifiedMiscParam += path + ";";
            }
         }
         modifiedMiscParam += " " + miscParam;
         importParameter.addParameter("Miscellaneous", modifiedMiscParam);
      }

      final String mimbServerUrl = services.getIntegrationServer().getServerName(getOperationSession(), link);
      OPER.MSG_MIMB_SERVER_URL.log(mimbServerUrl);
      RemoteMimbDriver mimb = ((IntegrationServerInternal) services.getIntegrationServer()).getMimbDriver(getOperationSession(), link);
      // The driver reports its progress through this operation thread.
      mimb.setEnvironment(this);
      try
      {
         GetBridgeInformationResponse exportBridge = mimb.getIntermediateStepMmXmiExportBridgeInfo();
         final MimbTransformationParameter exportParameter = new MimbTransformationParameter(exportBridge.getBridgeIdentifier());
         // processContent later looks for the MIX file or model file in this same directory.
         exportParameter.addParameter("Directory", tmpDir.getAbsolutePath());
         // A false result here makes execute return false without loading anything.
         return mimb.executeImportExport(
            importParameter.getBridgeId(), // import bridge
            null, // input
            importParameter.getParameters(), // import parameters
            false,
            exportParameter.getBridgeId(), // export bridge
            exportBridge, // export bridge information
            exportParameter.getParameters(), // export parameters
            true,
            ValidationLevelType.BASIC, new LoggerStreamLog(MIRLogger.getLogger()));
      }
      finally
      {
         // Runs even when the bridge call throws, so the driver is always released.
         mimb.deinit();
      }
   }

   /**
    * Get the path for the input identifier, relative to the top-level datapackaging entity for the input version
    * @param sourceModelInfo - Modelinfo of the input object identifier
    * @param objectId - The identifier for the object whose path has to be determined
    * @return Returns the path on success
    * @throws AuthenticationException
    * @throws AuthorizationException
    * @throws ServiceException
    */
   private String getPath(ModelInfo sourceModelInfo, ObjectIdentifier objectId) throws AuthenticationException, AuthorizationException,
         ServiceException
   {
      // Candidate entities whose paths are compared; the shortest path wins.
      List<ObjectIdentifier> queryIds = new LinkedList<ObjectIdentifier>();

      /* Iterate through every top-level datapackaging entity for this content */
      if(sourceModelInfo.getType() == 105)
      {
         // Only models of type 105 gather candidates from the data packaging entities of the root
         // model.
         final ObjectIdentifier rawContentId = services.getRepository().getRootModelId(getOperationSession(), objectId);
         for (Entity dataPackagingEntity : services.getRepository().listDataPackagingRecursiveEntities(getOperationSession(), rawContentId, null))
         {
            // Only entities of system type 1 become candidates.
            if(dataPackagingEntity.getEntityType().getSystemType() == 1)
            {
               /* If the objectId is File or Folder, take the parent entity path to the package */
               if(objectId.equals(sourceModelInfo))
               {
                  if(dataPackagingEntity.getEntityType().getId() > 0)
                     dataPackagingEntity = services.getRepository().getParentDataPackagingEntity(getOperationSession(),
                           dataPackagingEntity.getId());
               }
               queryIds.add(dataPackagingEntity.getId());
            }
         }
      }
      // Without candidates, the path of the object itself is used.
      if(queryIds.isEmpty())
      {
         /* Default is to compute the path for the root */
         queryIds.add(objectId);
      }

      Entity[] parentPathEntities = null;
      for (ObjectIdentifier queryId : queryIds)
      {
         // A strict comparison keeps the earlier entity when two paths have the same length.
         Entity[] queryEntities = services.getRepository().getDataPackagingEntityPath(getOperationSession(), queryId);
         // Keep the shortest entity path found so far (the first one is always taken).
         if(parentPathEntities == null || parentPathEntities.length > queryEntities.length)
            parentPathEntities = queryEntities;
      }

      // Return the parent path
      final StringBuilder path = new StringBuilder();
      // The first entity of the path is skipped. For [root, A, B] this gives "A/B" for type 105
      // and "A.B" otherwise; paths of zero or one entity give "".
      for (int i=1; i<parentPathEntities.length; i++)
      {
         if(i>1)
            path.append(sourceModelInfo.getType() == 105 ? "/" : "."); // Entity separator
         path.append(parentPathEntities[i].getName());
      }
      return path.toString();
   }

   @Override
   protected boolean execute() throws AuthenticationException, ServiceException, AuthorizationException
   {
      File      tmpDir = null;
      final ObjectIdentifier objectId = getOperationObjectId();

      try
      {
         // Taken from the requested object even when the root version is loaded below; getPath
         // uses its type.
         final ModelInfo sourceModelInfo = services.getRepository().getModelInfo(getOperationSession(), objectId);
         ObjectIdentifier contentId = services.getRepository().getContentId(getOperationSession(), objectId);
         ObjectIdentifier modelId = objectId;

         // Check if the processing is made for a detail content. If so we need to load the version, essential for the case of streamilined folder structure.
         final ObjectIdentifier  rootContentId = services.getRepository().getRootContentId(getOperationSession(), objectId);
         // For a detail content, both the target model and the content are switched to the root
         // multi-model.
         if (contentId.equals(rootContentId) == false)
         {
            // NOT the root, reload the root (which is multi-model) and get corresponding version.
            modelId = services.getRepository().getLatestMultiModelVersion(getOperationSession(), objectId);
            contentId = rootContentId;
         }

         // The harvest writes into this directory and processContent reads from it.
         tmpDir = createTempDir();
         if (prepareContentFiles(contentId, sourceModelInfo, tmpDir) == false)
            return false;
         // Abort is checked between the harvest and the load, so an abort after a long harvest
         // stores nothing.
         if (isAbortRequested())
            return false;

         if (processContent(tmpDir, contentId, modelId) == false)
            return false;

         /* At the end, set the model folder as the operation object for post operation callback */
         ((OperationImpl) services.getOperation()).setOperationObject(modelId);
      }
      catch (IOException e)
      {
         // IOException, MIRException and LicenseException are wrapped so callers only see the
         // declared exception types.
         throw new ServiceException(e.getMessage(), e);
      }
      catch (MIRException e)
      {
         throw new ServiceException(e.getMessage(), e);
      }
      catch (LicenseException e) {
         throw new ServiceException(e.getMessage(), e);
      }
      // Reached only after every component was processed without abort; the operation object is
      // set only in this case.
      return true;
   }

   //==================================================================================================================
   /* Process content, which is now generated into a MIX file or into raw MMX/IO harvester format (temp directory) */

   /**
    * Process content content and all the components in the content (possibly multi-model).
    * @param folder  folder containing model files
    * @param contentId  the content id, root for multi-model content & target for regular content
    * @param targetId  a version or folder id of the target content
    */
   private boolean processContent(File folder, ObjectIdentifier contentId, ObjectIdentifier targetId) throws AuthenticationException, AuthorizationException,
      LicenseException, ServiceException, MIRException, IOException
   {
      // The caller always creates the folder first, so a missing folder is a programming error
      // rather than a service error.
      if (folder.exists() == false)
         throw new IllegalArgumentException();

      // If no MIX file is present, the single model file is loaded straight into targetId with no
      // component mapping.
      File mixFile = MIRMixManager.getMultiModelFile(folder);
      if (mixFile.exists() == false)
      {
         // Check if it is old model format. If so, we have non-katana export, import it now.
         File modelFile = MIRMixManager.getModelFile(folder);
         if (modelFile.exists() == false)
            throw new MIRException(OPER.ERR_MISSING_MODEL_FILE.getMessage(modelFile.getAbsolutePath()));

         // TODO do we need to support the old format as well?
         OPER.MSG_STORING_MODEL_TO_REPOSITORY.log(targetId.toString());
         loadDataProfiling(targetId, modelFile);

         return true;
      }

      // katana format
      MIRMixCache cache = new MIRMixCache(mixFile);
      MIRFolderContentModel folderModel = cache.loadFolderContentModel();


      // Checked after loading the folder model and before any profiling is stored.
      if (isAbortRequested())
         return false;

      /* For each MIRContent object, obtain absolute path, dynamic folder and content properties */
      final Set<MIRContent> profiledContents = processFolderStructure(cache, folderModel);

      /* Obtain mapping of component to versionId. {content.getPath(), contentVerId}
       * Iterate through the resource link rel objects to gather the content-component pair for each of the components
       * */
      final Map<String, ObjectIdentifier> contentVersions = this.loadExternalContentComponents(contentId);
      /*
       * Process all models inside of the content
       */
      OPER.MSG_PROCESSING_MODELS.log();
      // Progress is logged per block of 100. With 250 components the logs read 1-100, 101-200 and
      // 201-250.
      int cntProcessed = 0;
      int cntTotal = profiledContents.size();
      for (MIRContent component : profiledContents)
      {
         if ((cntProcessed++ % 100) == 0)
         {
            OPER.MSG_PROCESSING_MODEL.log(cntProcessed, Math.min(cntProcessed + 99, cntTotal), cntTotal);
         }
         // Prepare content mappings
         ObjectIdentifier compVerId = this.getComponentVersion(targetId, component, contentVersions);
         // Components without a matching repository version are skipped without a message.
         if (compVerId != null)
            this.loadDataProfiling(compVerId, cache.getFile(component));
         // An abort stops the loop, but components already loaded keep their profiling data.
         if (isAbortRequested())
            return false;
      } // foreach component

      if (isAbortRequested())
         return false;

      return true;
   }

   /**
    * Calculate a sorted set of components for this multi-model, handling also all multi-models for proper folder structures.
    * @param cache  the MIR MIX cache
    * @param folderModel  a source folder model
    * @return a sorted set of components
    */
   @SuppressWarnings({ "unchecked", "rawtypes" })
   private Set<MIRContent> processFolderStructure(MIRMixCache cache, MIRFolderContentModel folderModel) throws MIRException
   {
      // Ordered by MIRContent's natural ordering; contents that compare equal are kept only once.
      final Set<MIRContent> profiledContents = new TreeSet<>();
      // Obtain profile from a folderModel, or fall back to standard MIR.
      String profileName = "Meta Integration";
      if (folderModel.getMetadataOrigin() != null)
      {
         MIRProfile profile = MIRProfiler.getProfile(folderModel.getMetadataOrigin().getProfileId());
         if (profile != null)
            profileName = profile.getName(); // use profile name, which is used by profiling
      }
      final MIRProfiler profiler = new MIRProfiler(new MemoryDataProvider(cache));
      final ProfiledObject top = profiler.getObject(cache.getObjectDefinition(folderModel), profileName);
      // If the top object is not profiled, nothing is loaded and every content below is reported
      // as not profiled.
      if (top != null)
      {
         collectProfiledContents(top, profiler, profileName, cache, profiledContents);
      }
      // Same type code as the one collectProfiledContents accepts, so the two sets can be
      // compared.
      ObjectCollector collector = new ObjectCollector(new short[] {
            159 });
      Set<MIRContent> contents = (Set<MIRContent>) (Set) collector.collect(folderModel);
      for (MIRContent content : contents)
      {
         // Only logged at debug level; these contents are not loaded. Contents of type 278 are not
         // reported.
         if (profiledContents.contains(content) == false && content.isInstanceOf((short) 278) == false)
            OPER.DBG_IMPORT_CONTENT_NOT_PROFILED.log(content.getPath());
      }

      return profiledContents;
   }

   /**
    * Loads the external component methods into a HashMap for faster lookup.
    * @param contentId - The ObjectIdentifier that references the content
    * @return A Map containing the path as the key and ObjectIdentifier as the value which references the component
    * @throws AuthenticationException
    * @throws AuthorizationException
    * @throws LicenseException
    * @throws ServiceException
    */
   @SuppressWarnings("rawtypes")
   private Map<String, ObjectIdentifier> loadExternalContentComponents(ObjectIdentifier contentId) throws AuthenticationException, AuthorizationException,
         LicenseException, ServiceException
   {
      // Keyed by attribute 206 of each relationship entity. For a duplicate key, the last
      // relationship listed wins.
      final Map<String, ObjectIdentifier> contentVersions = new HashMap<String, ObjectIdentifier>();

      /*
       * Fetch the resource link rel objects
       */
      for (Relationship rel : services.getRepository().listMirRelationships(getOperationSession(), contentId, new int[] { 905 },
            new AttributeType[] { new AttributeType(206) }))
      {
         // Retrieve the target attribute
         contentVersions.put(rel.getEntity().getStringValue(new AttributeType(206)), rel.getEntity().getId());
      }
      return contentVersions;
   }

   /**
    * Recursively collect the required components (only procedures and views) in the profile hierarchy.
    * @param top  the top ProfiledObject
    * @param profiler  the MIRProfiler
    * @param profileName  the profile name to use
    * @param cache  the MIRMixCache
    * @param profiledContents  the Set of all MIRContent objects
    */
   @SuppressWarnings({ "unchecked", "rawtypes" })
   private void collectProfiledContents(ProfiledObject top, MIRProfiler profiler, String profileName, MIRMixCache cache, Set<MIRContent> profiledContents) throws MIRException
   {
      // Only ungrouped objects of type 159 are collected as contents.
      if (top.getObjectDefinition().getGroupName() == null && top.getObjectDefinition().isInstanceOf((short) 159))
      {
         profiledContents.add((MIRContent) cache.getMirObject(top.getObjectDefinition()));
      }
      for (ProfiledObject element : (Set<ProfiledObject>) (Set) profiler.list(top.getObjectDefinition(), profileName))
      {
         // Only link type 3 or grouped objects are descended into; other branches are not visited
         // at all.
         if (element.getLinkType() == 3 || element.getObjectDefinition().getGroupName() != null)
         {
            // Recursively call the method to add only the content links and objects which have a valid group name
            // such as View, Function, Procedure etc
            collectProfiledContents(element, profiler, profileName, cache, profiledContents);
         }
      }
   }

   /**
    * Obtain the version identifier for the corresponding component, looked up by its native id or path.
    * @param contentVerId  the content version id
    * @param component  the model component
    * @param contentVersions  the mapping of components to external ids
    * @return the version identifier for the component in contentVerId, or null if not found
    */
   private ObjectIdentifier getComponentVersion(ObjectIdentifier contentVerId, MIRContent component, Map<String, ObjectIdentifier> contentVersions) throws AuthenticationException, AuthorizationException, LicenseException, ServiceException, MIRException
   {
      // Prepare content mappings
      String externalId = component.getNativeId();
      // The native id is preferred; the path is used only when the native id is empty. Either must
      // match an attribute 206 key.
      if (externalId.isEmpty())
         externalId = component.getPath();

      ObjectIdentifier contentVer = contentVersions.get(externalId);
      if (contentVer != null)
      {
         // The mapped id is resolved within the given content version, which is the target
         // version.
         contentVer = services.getRepository().getVersionInContext(getOperationSession(), contentVerId, contentVer);
         return contentVer;
      }
      else {
         // Not found / changed GUID
         return null;
      }
   }

   /**
    * Profiling data is stored only for versions that exist and are saved; any other version is
    * skipped without a message.
    */
   private void loadDataProfiling(ObjectIdentifier versionId, File mirFile) throws AuthenticationException, AuthorizationException, LicenseException, ServiceException, MIRException
   {
      final ModelInfo modelInfo = services.getRepository().getModelInfo(getOperationSession(), versionId);
      if (modelInfo != null && modelInfo.isSaved())
      {
         ((RepositoryInternal) services.getRepository()).loadDataProfiling(getOperationSession(), versionId, mirFile);
      }
   }

}
