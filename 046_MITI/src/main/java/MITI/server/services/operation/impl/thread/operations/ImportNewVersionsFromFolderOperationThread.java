/*
 * Imports a new model version for every matching file found recursively under the folder named by
 * the "File" parameter of a type-157 entity's "Settings" child, which must be of type 308. The
 * integration server comes from the settings link 899, or from the default server when no link is
 * set. The allowed file extensions come from that server's bridge information. importContents
 * mirrors each subdirectory as a type-157 child and each accepted file as a type-308 child, then
 * hands every file to importContent. The three counters persist across processEntity calls on one
 * instance, and printLog reports their totals.
 */
package MITI.server.services.operation.impl.thread.operations;

import MITI.messages.MIROperationImpl.OPER;
import MITI.server.services.Services;
import MITI.server.services.common.AuthenticationException;
import MITI.server.services.common.AuthorizationException;
import MITI.server.services.common.LicenseException;
import MITI.server.services.common.MimbTransformationParameter;
import MITI.server.services.common.ServiceException;
import MITI.server.services.common.SessionHandle;
import MITI.server.services.common.external.Entity;
import MITI.server.services.common.external.Relationship;
import MITI.server.services.common.mir.AttributeValue;
import MITI.server.services.common.mir.ObjectIdentifier;
import MITI.server.services.integrationserver.MimbServer;
import MITI.server.services.integrationserver.internal.IntegrationServerInternal;
import MITI.server.services.log.LogException;
import MITI.server.services.operation.OperationParameters;
import MITI.server.services.operation.impl.ServerScriptDefinition;
import MITI.server.services.operation.impl.UserDefinedServerScriptList;
import MITI.sf.client.axis.gen.DirectionType;
import MITI.sf.client.axis.gen.GetBridgeInformationResponse;
import MITI.sf.client.axis.gen.GetBridgeInformationResponseBridgeParameter;
import MITI.sf.client.axis.gen.TypeType;
import MITI.sf.client.mimb.MimbDriver;

import java.io.File;
import java.rmi.RemoteException;
import java.util.HashMap;
import java.util.HashSet;

/**
 * Schedulable server operation that imports new versions of all file based
 * models found recursively within a folder.
 */
public class ImportNewVersionsFromFolderOperationThread extends SchedulableServerOperationThread {
  
  private static final String OPER_NAME = "Import new model(s) from folder";
  private static final String OPER_DESC = "Import new versions of external model contents of all file based models recursively located within a folder";
  /**
   * Registers the operation for entity type 157 only, so processEntity does work only for that
   * type.
   */
  private static final ServerScriptDefinition SCRIPT_DEFINITION = UserDefinedServerScriptList.build(
    OPER_NAME, OPER_DESC,
    ImportNewVersionsFromFolderOperationThread.class.getName(), new short[] {157},
    new String[] {"Schedule", "OnDemand", "Menu", "AdminMenu"});
  
  protected ServerScriptDefinition getDefinition() {
    return SCRIPT_DEFINITION;
  }
  private Services services = null;
  /**
   * Only assigned here, so every version produced by importContent gets its source file attached.
   */
  private boolean attachSourceFile = true;
  
  /**
   * Running totals across all entities processed by this instance: importContent increments the
   * imported and failed counts, and importContents increments the skipped count.
   */
  private int importedCount = 0;
  private int failedCount = 0;
  private int skippedCount = 0;

  public ImportNewVersionsFromFolderOperationThread(Services services, ObjectIdentifier operationObjectId, OperationParameters params) {
    super(services, OPER_NAME, operationObjectId);
    this.services = services;
  }
  
  /**
   * Takes the text after the last dot of the name. For example, "a.tar.gz" gives "gz". A name with
   * no dot, or whose only dot is the first character (".cfg", where the index is 0), gives "".
   */
  private String getFileExtension(File file) {
    String extension = "";
    int i = file.getName().lastIndexOf('.');
    if (i > 0) {
      extension = file.getName().substring(i+1);
    }
    return extension;
  }
  
  @Override
  protected void printLog() throws AuthenticationException, AuthorizationException, ServiceException {
    OPER.MSG_IMPORT_FROM_FOLDER_SUCCEEDED_COUNT.log(String.valueOf(importedCount));
    OPER.MSG_IMPORT_FROM_FOLDER_FAILED_COUNT.log(String.valueOf(failedCount));
    OPER.MSG_IMPORT_FROM_FOLDER_SKIPPED_COUNT.log(String.valueOf(skippedCount));
  }
  
  @Override
  protected boolean processEntity(Entity entity) throws AuthenticationException, AuthorizationException, ServiceException {
    try {
      boolean result = true;
      // Any other entity type falls through with result still true, so it counts as processed
      // without doing anything.
      switch (entity.getEntityType().getId()) {
        case 157:
          Entity setting = getChildren(entity.getId()).get("Settings");
          // Without a type-308 "Settings" child there are no transformation parameters to copy, so
          // the entity fails before any server or folder lookup.
          if (null == setting || setting.getEntityType().getId() != 308) {
            OPER.ERR_IMPORT_FROM_FOLDER_SETTING_DOES_NOT_EXIST.log();
            result = false;
            break;
          }
          
          ObjectIdentifier serverId = services.getRepository().getUnaryLink(getOperationSession(), setting.getId(), (short) 899, null);
          if(serverId == null) {
            // we can't find a server associated with this setting -- use the server marked as default.
            MimbServer defaultServer = services.getIntegrationServer().getDefaultServer();
            if (defaultServer != null) {
              serverId = defaultServer.getId();
            } else {
              // Having neither a linked server nor a default server aborts this entity with an
              // exception instead of returning false.
              throw new ServiceException(OPER.ERROR_IMPORT_FROM_FOLDER_GET_INTEGRATION_SERVER.getMessage(""));      //$NON-NLS-1$
            }
          } 
          
          MimbTransformationParameter params = services.getIntegrationServer().getMimbTransformationParameter(getOperationSession(), setting.getId());
          // Extensions are lowercased here and compared against the lowercased file extension
          // later in importContents, so the filter ignores case.
          HashSet<String> fileExtensions = new HashSet<String>();
          for(String ext : getFileExtensions(getOperationSession(), serverId, params)){
            fileExtensions.add(ext.toLowerCase());
          }
  
          File folder = null;
          // If the path names an existing file, its parent folder is scanned. For example,
          // "/data/m/a.xml" scans "/data/m". A null, empty or nonexistent path leaves folder null
          // and logs the invalid-path error.
          String fileName = (String)params.getParameters().get("File");
          if (fileName != null && !fileName.isEmpty()) {
            folder = new File(fileName);
            if (folder.exists()) {
              if (folder.isFile()) folder = folder.getParentFile();
            } else {
              folder = null;
            }
          }
          
          if (null != folder) {
            importContents(entity.getId(), folder, serverId, params, fileExtensions);
          } else {
            OPER.ERR_IMPORT_FROM_FOLDER_INVALID_FILE_PATH.log();
            result = false;
          }
        default:
      } 
      
      return result;
    } catch (LicenseException e) {
      throw new ServiceException(e.getMessage(), e);
    }
  }

  /**
   * Maps each entity reached through relationship 893 by its name. If two children share a name,
   * the later one in the array replaces the earlier one.
   */
  private HashMap<String, Entity> getChildren(ObjectIdentifier origin) throws AuthenticationException, AuthorizationException, ServiceException {
    HashMap<String, Entity> result = new HashMap<String, Entity>();
    Relationship[] rels = services.getRepository().listMirRelationships(getOperationSession(), origin, new int[] {893}, null);
    for (Relationship rel : rels) {
      result.put(rel.getEntity().getName(), rel.getEntity());
    }
    return result;
  }
  
  /**
   * Picks one FILE-type bridge parameter and returns its extensions. The first FILE parameter is
   * taken, a mandatory one replaces an optional one, and a mandatory one named "File" (ignoring
   * case) replaces another mandatory one. For example, [optional X, mandatory Y, mandatory "file"]
   * ends on "file". A RemoteException, a missing argument or no FILE parameter gives an empty
   * array, which importContents treats as "accept every file".
   */
  private String[] getFileExtensions(SessionHandle session, ObjectIdentifier serverId, MimbTransformationParameter params) throws AuthenticationException, AuthorizationException, ServiceException {
    if (serverId != null && params != null && params.getBridgeId() != null) {
      String bridgeId = params.getBridgeId();
      MimbDriver mimb = ((IntegrationServerInternal)services.getIntegrationServer()).getMimbDriver(session, serverId);
      GetBridgeInformationResponse info = null;
      GetBridgeInformationResponseBridgeParameter bestCandidate = null;
      try {
        info = mimb.getBridgeInfo(bridgeId, DirectionType.IMPORT);
      } catch (RemoteException e) { /* no bridge information, no extension filter */ }
      if(info != null) {
        for(GetBridgeInformationResponseBridgeParameter candidate : info.getBridgeParameter()) {
          if(candidate.getType() == TypeType.FILE) {
            if(bestCandidate == null) {
              bestCandidate = candidate;
            } else if(bestCandidate.isMandatory() == false && candidate.isMandatory()) {
              bestCandidate = candidate;
            } else if(bestCandidate.isMandatory() && candidate.isMandatory() && ("File").equalsIgnoreCase(candidate.getBridgeParameterIdentifier())) {
              bestCandidate = candidate;
            }
          }
        }
      }
      if(bestCandidate != null) {
        return bestCandidate.getFileExtension();
      }
    }
    return new String[]{};
  }

  /**
   * Recurses depth-first, reading the repository children of root once per folder and passing the
   * same parent parameters, server and extensions down to every level.
   */
  private void importContents(ObjectIdentifier root, File folder, ObjectIdentifier serverId, MimbTransformationParameter parent, HashSet<String> fileExtensions) throws AuthenticationException, AuthorizationException, ServiceException, LicenseException {
    HashMap<String, Entity> children = getChildren(root);
    MimbTransformationParameter params;
    
    for (File file : folder.listFiles()) {
      // Checked before each directory entry, so an abort stops the walk with the remaining files
      // neither imported nor counted.
      if (isAbortRequested()) return;
      if (file.isDirectory()) {
        ObjectIdentifier id = null;
        Entity entity = children.get(file.getName());
        // Existing children are matched by name only, and their type is not enforced. A missing
        // name gets a new type-157 entity under root.
        if (null == entity) {
          id = services.getRepository().create(getOperationSession(), (short) 157, file.getName(), null, root);
        } else {
          if (entity.getEntityType().getId() != 157) {}
          id = entity.getId();
        }
        importContents(id, file, serverId, parent, fileExtensions);
      } else if (file.isFile()) {        
        // Files with an unlisted extension are only counted as skipped. Directories never reach
        // this count.
        if(fileExtensions.isEmpty() || fileExtensions.contains(getFileExtension(file).toLowerCase())){
          ObjectIdentifier id = null;
          Entity entity = children.get(file.getName());
          if (null == entity) {
            // A new settings entity gets attribute 385 set to "true", plus a copy of the folder
            // settings' parameters with "File" pointed at this file's absolute path. An existing
            // child keeps its stored parameters unchanged.
            id = services.getRepository().create(getOperationSession(), (short) 308, file.getName(), new AttributeValue[] {new AttributeValue((short) 385, Boolean.toString(true))}, root);
            params = new MimbTransformationParameter(parent.getBridgeId());
            params.setParameters(parent.getParameters());
            params.addParameter("File", file.getAbsolutePath());
            services.getIntegrationServer().saveMimbTransformationParameter(getOperationSession(), id, serverId, params, true);            
          } else {
            if (entity.getEntityType().getId() != 308) {}
            id = entity.getId();
          }
          importContent(id, file);
        } else {
          ++skippedCount;
        }
      }
    }
  }
  
  /**
   * Starts a model import for the given settings entity and waits for it. Any of the caught
   * exceptions becomes a failure carrying its message, so one bad file never stops the folder
   * walk.
   */
  private void importContent(ObjectIdentifier importSetting, File file) throws AuthenticationException, AuthorizationException, ServiceException {
    OPER.MSG_IMPORT_FROM_FOLDER_PROCESSING_FILE.log(file.getPath());
    
    int count = 1;
    String msg = "";
    boolean result = false;
    ObjectIdentifier versionId = null;
    
    try {      
      AttributeValue attVal = new AttributeValue(
          (short) 65,
          "Imported by MM server operation thread: Import new model(s) from folder");
      
      // The two booleans sit in the same positions as the compareVersions and copyDescription
      // flags that ImportNewVersionsOperationThread reads from the settings entity.
      int operationID = services.getOperation().startModelImport(
          getOperationSession(),
          importSetting,
          new AttributeValue[] { attVal },
          true,
          false,
          null);
      
      result = waitOperationCompletion(operationID);      
      // Runs after waiting whatever the result was, so a failed import can still yield an object
      // id. If an exception occurs earlier, versionId stays null.
      versionId = services.getAuthentication().getOperationObject(getOperationSession(), operationID);
      
    } catch (AuthenticationException | AuthorizationException | LogException | ServiceException e) {
      result = false;
      msg = e.getMessage();
    }
    
    if (result) {
      ++ importedCount;
      OPER.MSG_IMPORT_FROM_FOLDER_IMPORT_MODEL_SUCCEEDED.log(file.getName());
    } else {
      ++ failedCount;
      OPER.ERR_IMPORT_FROM_FOLDER_IMPORT_MODEL_FAILED.log(file.getName());
      OPER.ERR_IMPORT_NEW_VERSION_FAILED.log(file.getName(), msg);
    }
    
    // The attachment is saved whenever an object id was obtained, including after a failed import.
    if (null != versionId && attachSourceFile) {
      services.getRepository().saveAttachment(getOperationSession(), versionId, file.getName(), "", file.getAbsolutePath());
    }    
  }
}
