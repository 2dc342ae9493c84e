package MITI.server.services.operation;

import MITI.server.services.common.AuthenticationException;
import MITI.server.services.common.AuthorizationException;
import MITI.server.services.common.LicenseException;
import MITI.server.services.common.MimbTransformationParameter;
import MITI.server.services.common.ServiceException;
import MITI.server.services.common.SessionHandle;
import MITI.server.services.common.mir.AttributeValue;
import MITI.server.services.common.mir.ObjectIdentifier;
import MITI.server.services.common.mir.SessionInfo;
import MITI.server.services.integrationserver.DataProfilingParameters;
import MITI.util.csv.CSVOptions;

import java.io.File;
import java.util.Calendar;
import java.util.Collection;
import java.util.Map;

/**
 * Abstract service contract for server operations. The OPER_* strings are display labels, and
 * "static final" and "final static" declare them alike. Most start methods return an int operation
 * session id, the same value the sessionID argument of getOperationStatus, abortOperation and
 * purgeOperation takes. OperationIsAlreadyRunningException and OperationIsntRunningException both
 * extend ServiceException, so a caller catching both the subclass and ServiceException must put
 * the subclass catch first or it will not compile. Not every start method declares
 * OperationIsAlreadyRunningException; the auto-map and semantic-mapping CSV methods list only
 * ServiceException and the authentication and authorization exceptions. File locations are typed
 * differently per method: a String, an ObjectIdentifier in startModelImport, and a File in
 * startRestoreVersion.
 */
public abstract class Operation
{
  /** Export a model version. */
  public static final String OPER_EXPORT_MODEL = "Export model version";

  /** Import a model version. */
  public static final String OPER_IMPORT_MODEL = "Import model version";

  /** Import a glossary using the MIMB. */
  public static final String OPER_IMPORT_MIMB_GLOSSARY = "Import glossary using mimb";

  /** Import a model into a glossary. */
  public static final String OPER_IMPORT_MODEL_GLOSSARY = "Import model into glossary";

  /** Export a model version to XMI file. */
  public static final String OPER_EXPORT_MODEL_XMI = "Export model version to XMI file";

  /** Import csv file into glossary */
  public static final String OPER_IMPORT_CSV_GLOSSARY = "Import csv file into glossary";

  /** Import a model version from XMI file */
  public static final String OPER_IMPORT_MODEL_XMI = "Import model version from XMI file";

  /** Backup a model version into a compressed file. */
  public static final String OPER_BACKUP_MODEL = "Backup model version to file";

  /** Restore a model version from a compressed file. */
  public static final String OPER_RESTORE_MODEL = "Restore model version from file";

  /** Build the lineage links for a model. */
  public static final String OPER_BUILD_CONNECTION_LINKS = "Build connection links";

  /** Build the lineage cache for a model. */
  public static final String OPER_BUILD_MODEL_LINEAGE = "Build model lineage cache";

  /** Export a CSV/JSON mapping document into an Excel document. */
  public static final String OPER_MAPPING_EXPORT_AS_EXCEL = "Export mapping as Excel document";

  /** Import an Excel document into a CSV/JSON mapping document. */
  public static final String OPER_MAPPING_IMPORT_FROM_EXCEL = "Import mapping from Excel document";

  /** Upgrade a Logical or Physical mapping to the Data Mapping */
  public static final String OPER_MAPPING_UPGRADE = "Upgrade a Logical or Physical mapping to the Data Mapping";

  /** Upgrade a physical data model to connections */
  public static final String OPER_PDM_UPGRADE = "Upgrade physical data model";

  /** Export physical mapping*/
  public static final String OPER_PHYSICAL_MAPPING_EXPORT = "Export physical mapping";

  /** Backup objects in the MIR database. */
  public static final String OPER_EXPORT_REPOSITORY = "Backup repository objects";

  /** Restore objects into the MIR database. */
  public static final String OPER_IMPORT_REPOSITORY = "Restore repository objects";

  /** Purge old urls. */
  public static final String OPER_DB_TEXT = "Purge old urls";

  /** Validate a configuration. */
  public static final String OPER_CONFIG_VALIDATE = "Validate Configuration";

  /** Update a configuration. */
  public static final String OPER_CONFIG_UPDATE = "Update Configuration";

  /** Resolve the logical connections to physical. */
  public static final String OPER_CONFIG_RESOLVE_CONNECTIONS = "Resolve Configuration Connections";

  /** Export Data Lineage elements for object. */
  public static final String OPER_EXPORT_DATA_LINEAGE_SPECS_CSV = "Export data lineage specifications";

  /** Export Data Lineage elements comparison report to CSV file. */
  public static final String OPER_EXPORT_DATA_LINEAGE_SPECS_CMP_CSV = "Export data lineage specifications comparison report to CSV file";

  /** Export Report Stitching elements for object. */
  public static final String OPER_EXPORT_REPORT_STITCHING_SPECS_CSV = "Export report stitching specifications for all the reports";

  /** Bootstrap a PhysicalDataModel from a tabular source. */
  public final static String OPER_BOOTSTRAP_PDM = "Bootstrap PhysicalDataModel";

  /** Synchronize a PhysicalDataModel item. */
  public final static String OPER_SYNC_PDM = "Synchronize PhysicalDataModel";

  /** Generate names for PhysicalDataModel objects from MappingSpecifications. */
  public final static String OPER_APPLY_NAMING_STANDARDS = "Apply naming standards";

  /** Generate names and descriptions for PhysicalDataModel objects from MappingSpecifications. */
  public final static String OPER_GEN_NAMING_STANDARDS = "Generate naming standards";

  /** Generate physical implementation from semantics and glossary. */
  public final static String OPER_GEN_PHYSICAL_MAPPING = "Generate data mapping design";

  /** Perform automatic mapping for semantic links. */
  public final static String OPER_SEMANTIC_MAPPING_AUTOMAP = "Generate semantic links";

  /** Import CSV file into semantic mapping */
  public static final String OPER_IMPORT_CSV_SEMANTIC_MAPPING = "Import csv file into semantic mapping";

  /** Export semantic mapping into csv file */
  public static final String OPER_EXPORT_SEMANTIC_MAPPING_TO_CSV = "Export semantic mapping into csv file";

  /** Perform automatic mapping for physical data model classification links. */
  public final static String OPER_AUTOMAP = "Generate Classification Links";

  /** Load data profiling information from report file. */
  public final static String OPER_LOAD_PROFILING = "Load profiling information";

  /** Clean up profiling information and samples from data repository. */
  public final static String OPER_DELETE_PROFILING = "Delete profiling information";

  /** Publish semantic types to the EKC. */
  public static final String OPER_SEMANTIC_TYPES_PUBLISH = "Publish semantic types";

  /** Import semantic types into the MIR. */
  public static final String OPER_SEMANTIC_TYPES_IMPORT = "Import semantic types";

  /** Export semantic types into a file. */
  public static final String OPER_SEMANTIC_TYPE_EXPORT = "Export semantic type";

  /**
   * Gets the status of the operation.
   *
   * @param sessionHandle the session handle
   * @param sessionID the session id
   * @return the operation status
   * @throws AuthenticationException the authentication exception
   */
  public abstract short getOperationStatus(SessionHandle sessionHandle, int sessionID) throws AuthenticationException;

  /**
   * Lists the operations currently running on the server.
   *
   * @param sessionHandle the session handle
   * @return the operation info [ ]
   * @throws OperationIsntRunningException the operation isnt running exception
   * @throws ServiceException the service exception
   * @throws AuthenticationException the authentication exception
   * @throws AuthorizationException the authorization exception
   */
  public abstract OperationInfo[] listRunningOperations(SessionHandle sessionHandle) throws OperationIsntRunningException, ServiceException, AuthenticationException, AuthorizationException;

  /**
   * Aborts or terminates an operation execution.
   *
   * @param sessionHandle the session handle
   * @param sessionID the session id
   * @throws OperationIsntRunningException the operation isnt running exception
   * @throws ServiceException the service exception
   * @throws AuthenticationException the authentication exception
   * @throws AuthorizationException the authorization exception
   */
  public abstract void abortOperation(SessionHandle sessionHandle, int sessionID) throws OperationIsntRunningException, ServiceException, AuthenticationException, AuthorizationException;

  /**
   * Purges the operation resources.
   *
   * @param sessionHandle the session handle
   * @param sessionID the session id
   * @throws ServiceException the service exception
   * @throws AuthenticationException the authentication exception
   * @throws AuthorizationException the authorization exception
   */
  public abstract void purgeOperation(SessionHandle sessionHandle, int sessionID) throws ServiceException, AuthenticationException, AuthorizationException;

  /**
   * Starts an export of the specified model. The model must be in MIMB document format.
   *
   * @param sessionHandle the session handle
   * @param modelId the model id
   * @param exportVersions Action to apply to each version to export. One of {@MIRConstants#OPERATION_PARAMETER_CURRENT_VERSIONS_ONLY}, {@MIRConstants#OPERATION_PARAMETER_ALL_VERSIONS}, {@MIRConstants#OPERATION_PARAMETER_DEFAULT_VERSION_ONLY} and {@MIRConstants#OPERATION_PARAMETER_NONE}
   * @param versionAttributesToExport Which version attributes are to be exported. One of {@MIRConstants#OPERATION_PARAMETER_EXPORT_STANDARD_VERSION_ATTRIBUTES}, {@MIRConstants#OPERATION_PARAMETER_EXPORT_ALL_VERSION_ATTRIBUTES}, {@MIRConstants#OPERATION_PARAMETER_EXPORT_NO_VERSION_ATTRIBUTES}
   * @param versionCodes List of version codes to be exported.
   * @param exportDependencies true if dependencies are exported, false otherwise.
   * @param userFolderId the user folder id
   * @param transformationParams the transform
   * @param exportOverviews Whether overviews should be exported.
   * @return the operation session id
   * @throws OperationIsAlreadyRunningException the operation is already running exception
   * @throws ServiceException the service exception
   * @throws AuthenticationException the authentication exception
   * @throws AuthorizationException the authorization exception
   */
  public abstract int startModelExport(SessionHandle sessionHandle, ObjectIdentifier modelId, byte exportVersions, byte versionAttributesToExport, ObjectIdentifier[] versionCodes, boolean exportDependencies, ObjectIdentifier userFolderId, MimbTransformationParameter transformationParams, boolean exportOverviews) throws OperationIsAlreadyRunningException, ServiceException, AuthenticationException, AuthorizationException;

  /**
   * Starts an export of the specified model. The model must be in XMI document format.
   *
   * @param sessionHandle the session handle
   * @param modelId the model id
   * @param mimodFileLocation Filename of the file containing the model.
   * @return the operation session id
   * @throws OperationIsAlreadyRunningException the operation is already running exception
   * @throws ServiceException the service exception
   * @throws AuthenticationException the authentication exception
   * @throws AuthorizationException the authorization exception
   */
  public abstract int startModelExportXmi(SessionHandle sessionHandle, ObjectIdentifier modelId, String mimodFileLocation) throws OperationIsAlreadyRunningException, ServiceException, AuthenticationException, AuthorizationException;

  /**
   *
   * @param sessionHandle the session handle
   * @param userFolderId the user folder id
   * @param attributeValues the attributes
   * @param overwriteExisting the replace existing
   * @param validateOnly If true only the validation is applied.
   * @param mimodFileLocation Filename of the file containing the model.
   * @return the operation session id
   * @throws OperationIsAlreadyRunningException the operation is already running exception
   * @throws ServiceException the service exception
   * @throws AuthenticationException the authentication exception
   * @throws AuthorizationException the authorization exception
   */
  public abstract int startModelImport(SessionHandle sessionHandle, ObjectIdentifier userFolderId, AttributeValue[] attributeValues, boolean overwriteExisting, boolean validateOnly, ObjectIdentifier mimodFileLocation) throws OperationIsAlreadyRunningException, ServiceException, AuthenticationException, AuthorizationException;

  /**
   * This method can be used to add an XMI file into a new or existing version of a model.
   *
   * @param sessionHandle the session handle
   * @param userFolderId the user folder id
   * @param attributeValues the attributes
   * @param overwriteExisting the replace existing
   * @param validateOnly If true only the validation is applied.
   * @param mimodFileLocation Filename of the file containing the model.
   * @return the operation session id
   * @throws OperationIsAlreadyRunningException the operation is already running exception
   * @throws ServiceException the service exception
   * @throws AuthenticationException the authentication exception
   * @throws AuthorizationException the authorization exception
   */
  public abstract int startModelImportXmi(SessionHandle sessionHandle, ObjectIdentifier userFolderId, AttributeValue[] attributeValues, boolean overwriteExisting, boolean validateOnly, String mimodFileLocation) throws OperationIsAlreadyRunningException, ServiceException, AuthenticationException, AuthorizationException;

  /**
   *
   * @param sessionHandle the session handle
   * @param rdtfLocationId the rdtf Location Id
   * @param userFolderId the user folder id
   * @param parameters the parameters
   * @return the operation session id
   * @throws AuthenticationException the authentication exception
   * @throws AuthorizationException the authorization exception
   * @throws OperationIsAlreadyRunningException the operation is already running exception
   * @throws ServiceException the service exception
   */
  public abstract int startLoadDataProfiling(SessionHandle sessionHandle, ObjectIdentifier rdtfLocationId, Collection<ObjectIdentifier> userFolderId, DataProfilingParameters parameters) throws AuthenticationException, AuthorizationException, OperationIsAlreadyRunningException, ServiceException;

  /**
   *
   * @param sessionHandle the session handle
   * @param rdtfLocationId the RDTF Location Id
   * @param userFolderId the user folder id
   * @param deleteSummary if true the summary data will be deleted
   * @param deleteSamples if true the samples and variations will be deleted
   * @return the operation session id
   * @throws AuthenticationException the authentication exception
   * @throws AuthorizationException the authorization exception
   * @throws OperationIsAlreadyRunningException the operation is already running exception
   * @throws ServiceException the service exception
   */
  public abstract int startDeleteDataProfiling(SessionHandle sessionHandle, ObjectIdentifier rdtfLocationId, Collection<ObjectIdentifier> userFolderId, boolean deleteSummary, boolean deleteSamples) throws AuthenticationException, AuthorizationException, OperationIsAlreadyRunningException, ServiceException;

  /**
   * Backs up a model version to a compressed file format.
   *
   * @param sessionHandle the session handle
   * @param modelVersionId the model version id
   * @param mimodFileLocation Filename of the file where a model is backed up to.
   * @return the operation session id
   * @throws OperationIsAlreadyRunningException the operation is already running exception
   * @throws ServiceException the service exception
   * @throws AuthenticationException the authentication exception
   * @throws AuthorizationException the authorization exception
   */
  public abstract int startBackupModel(SessionHandle sessionHandle, ObjectIdentifier modelVersionId, String mimodFileLocation) throws OperationIsAlreadyRunningException, ServiceException, AuthenticationException, AuthorizationException;

  /**
   * Restores a model version from a compressed file format.
   *
   * @param sessionHandle the session handle
   * @param userFolderId the user folder id
   * @param attributeValues the attribute values
   * @param mimodFileLocation Filename of the file where a model is backed up to.
   * @param replaceVersion the replace version
   * @param migrationMap the migration map
   * @return the operation session id
   * @throws OperationIsAlreadyRunningException the operation is already running exception
   * @throws ServiceException the service exception
   * @throws AuthenticationException the authentication exception
   * @throws AuthorizationException the authorization exception
   */
  public abstract int startRestoreVersion(SessionHandle sessionHandle, ObjectIdentifier userFolderId, AttributeValue[] attributeValues, File mimodFileLocation, ObjectIdentifier replaceVersion, Map<ObjectIdentifier, ObjectIdentifier> migrationMap) throws OperationIsAlreadyRunningException, ServiceException, AuthenticationException, AuthorizationException;

  /**
   * Builds logical links from record fields connections.
   *
   * @param sessionHandle the session handle
   * @param modelId the model id
   * @return the operation session id
   * @throws OperationIsAlreadyRunningException the operation is already running exception
   * @throws ServiceException the service exception
   * @throws AuthenticationException the authentication exception
   * @throws AuthorizationException the authorization exception
   */
  public abstract int startBuildingConnectionLineageCache(SessionHandle sessionHandle, ObjectIdentifier modelId) throws OperationIsAlreadyRunningException, ServiceException, AuthenticationException, AuthorizationException;

  /**
   * Builds the lineage cache for a model.
   *
   * @param sessionHandle the session handle
   * @param modelId the model id
   * @return the operation session id
   * @throws OperationIsAlreadyRunningException the operation is already running exception
   * @throws ServiceException the service exception
   * @throws AuthenticationException the authentication exception
   * @throws AuthorizationException the authorization exception
   */
  public abstract int startBuildingModelLineageCache(SessionHandle sessionHandle, ObjectIdentifier modelId) throws OperationIsAlreadyRunningException, ServiceException, AuthenticationException, AuthorizationException;

  /**
   *
   * @param sessionHandle the session handle
   * @param mappingId the mapping id
   * @param userFolderId the user folder id
   * @param name the name of the document
   * @return the operation session id
   * @throws OperationIsAlreadyRunningException the operation is already running exception
   * @throws ServiceException the service exception
   * @throws AuthenticationException the authentication exception
   * @throws AuthorizationException the authorization exception
   */
  public abstract int startMappingExportAsExcel(SessionHandle sessionHandle, ObjectIdentifier mappingId, ObjectIdentifier userFolderId, String name) throws OperationIsAlreadyRunningException, ServiceException, AuthenticationException, AuthorizationException;

  /**
   *
   * @param sessionHandle the session handle
   * @param mappingId the mapping id
   * @param modelId the model id
   * @param xlsDocumentId the xls document id
   * @param name the name of the document
   * @return the operation session id
   * @throws OperationIsAlreadyRunningException the operation is already running exception
   * @throws ServiceException the service exception
   * @throws AuthenticationException the authentication exception
   * @throws AuthorizationException the authorization exception
   */
  public abstract int startMappingImportFromExcel(SessionHandle sessionHandle, ObjectIdentifier mappingId, ObjectIdentifier modelId, ObjectIdentifier xlsDocumentId, String name) throws OperationIsAlreadyRunningException, ServiceException, AuthenticationException, AuthorizationException;

  /**
   *
   * @param sessionHandle the session handle
   * @param mappingId the mapping id
   * @throws OperationIsAlreadyRunningException the operation is already running exception
   * @throws ServiceException the service exception
   * @throws AuthenticationException the authentication exception
   * @throws AuthorizationException the authorization exception
   */
  public abstract int startUpgradeMapping(SessionHandle sessionHandle, ObjectIdentifier mappingId) throws OperationIsAlreadyRunningException, ServiceException, AuthenticationException, AuthorizationException;

  /**
   * Backs up the specified objects in binary format.
   *
   * @param sessionHandle the session handle
   * @param objectIds the object ids
   * @param mrobBackupFileLocation filename The file to backup to
   * @param objectHistory true if the object history needs to be exported, false otherwise
   * @param objectSecurity true if the object security needs to be exported, false otherwise
   * @param objectLinks true if the object links need to be exported, false otherwise
   * @param objectDefaultAttributes true if the object default attributes need to be exported, false otherwise
   * @return the operation session id
   * @throws OperationIsAlreadyRunningException the operation is already running exception
   * @throws ServiceException the service exception
   * @throws AuthenticationException the authentication exception
   * @throws AuthorizationException the authorization exception
   */
  public abstract int startRepositoryExport(SessionHandle sessionHandle, ObjectIdentifier[] objectIds, String mrobBackupFileLocation, boolean objectHistory, boolean objectSecurity, boolean objectLinks, boolean objectDefaultAttributes) throws OperationIsAlreadyRunningException, ServiceException, AuthenticationException, AuthorizationException;

  /**
   * Restores objects into the repository. The objects are restored into a new folder named according to the filename the where objects are restored from.
   *
   * @param sessionHandle the session handle
   * @param userFolderId the user folder id
   * @param mimodFileLocation Filename where the file to be imported is located.
   * @return the operation session id
   * @throws AuthenticationException the authentication exception
   * @throws AuthorizationException the authorization exception
   * @throws LicenseException the license exception
   * @throws OperationIsAlreadyRunningException the operation is already running exception
   * @throws ServiceException the service exception
   */
  public abstract int startRepositoryImport(SessionHandle sessionHandle, ObjectIdentifier userFolderId, String mimodFileLocation) throws AuthenticationException, AuthorizationException, LicenseException, OperationIsAlreadyRunningException, ServiceException;

  /**
   * This operation can be used to remove, from the database, the free space associated with the rows that are physically deleted and to remove duplicate occurrences from the index tables.
   *
   * @param sessionHandle the session handle
   * @param rebuildIndecies the rebuild indecies
   * @param scriptData the script data
   * @return the operation session id
   * @throws OperationIsAlreadyRunningException the operation is already running exception
   * @throws ServiceException the service exception
   * @throws AuthenticationException the authentication exception
   * @throws AuthorizationException the authorization exception
   */
  public abstract int startRepositoryDbMaintenance(SessionHandle sessionHandle, boolean rebuildIndecies, boolean scriptData) throws OperationIsAlreadyRunningException, ServiceException, AuthenticationException, AuthorizationException;

  /**
   *
   * @param sessionHandle the session handle
   * @param scriptType the script type
   * @param folder the name of the folder where the scripts will be executed from
   * @return the script definition [ ]
   * @throws ScriptDoesNotExistException the script does not exist exception
   * @throws ServiceException the service exception
   * @throws AuthenticationException the authentication exception
   * @throws AuthorizationException the authorization exception
   */
  public abstract ScriptDefinition[] listUserDefinedScripts(SessionHandle sessionHandle, short scriptType, String folder) throws ScriptDoesNotExistException, ServiceException, AuthenticationException, AuthorizationException;

  /**
   *
   * @param sessionHandle the session handle
   * @param scriptName the script name
   * @return the user defined script
   * @throws ScriptDoesNotExistException the script does not exist exception
   * @throws ServiceException the service exception
   * @throws AuthenticationException the authentication exception
   * @throws AuthorizationException the authorization exception
   */
  public abstract ScriptDefinition getUserDefinedScript(SessionHandle sessionHandle, String scriptName) throws ScriptDoesNotExistException, ServiceException, AuthenticationException, AuthorizationException;

  /**
   *
   * @param sessionHandle the session handle
   * @param userFolderId the user folder id
   * @param scriptName the script name
   * @param scriptArgs the script args
   * @param scriptData the script data
   * @return the operation session id
   * @throws OperationIsAlreadyRunningException the operation is already running exception
   * @throws ScriptDoesNotExistException the script does not exist exception
   * @throws ServiceException the service exception
   * @throws AuthenticationException the authentication exception
   * @throws AuthorizationException the authorization exception
   */
  public abstract int startUserDefinedScript(SessionHandle sessionHandle, ObjectIdentifier userFolderId, String scriptName, String scriptArgs, OperationParameters scriptData) throws OperationIsAlreadyRunningException, ScriptDoesNotExistException, ServiceException, AuthenticationException, AuthorizationException;

  /**
   * Lists the scripts launched on the server.
   *
   * @param sessionHandle the session handle
   * @param modelId the model id
   * @param name the name
   * @return the session info[ ]
   * @throws ServiceException the service exception
   * @throws AuthenticationException the authentication exception
   * @throws AuthorizationException the authorization exception
   */
  public abstract SessionInfo[] listUserDefinedScriptOperations(SessionHandle sessionHandle, ObjectIdentifier modelId, String name) throws ServiceException, AuthenticationException, AuthorizationException;

  /**
   * List scheduled operations.
   *
   * @param sessionHandle the session handle
   * @param modelId the model id
   * @param folderId the folder id
   * @return the session info[ ]
   * @throws ServiceException the service exception
   * @throws AuthenticationException the authentication exception
   * @throws AuthorizationException the authorization exception
   */
  public abstract SessionInfo[] listScheduledOperations(SessionHandle sessionHandle, ObjectIdentifier modelId, ObjectIdentifier folderId) throws ServiceException, AuthenticationException, AuthorizationException;

  /**
   * @param sessionHandle the session handle
   * @param glossaryObjectId the glossary object id
   * @param transformationParams the transformation params
   * @param userFolderId the user folder id
   * @return the int
   * @throws OperationIsAlreadyRunningException the operation is already running exception
   * @throws ServiceException the service exception
   * @throws AuthenticationException the authentication exception
   * @throws AuthorizationException the authorization exception
   */
  public abstract int startGlossaryImportFromMIMB(SessionHandle sessionHandle, ObjectIdentifier glossaryObjectId, MimbTransformationParameter transformationParams, ObjectIdentifier userFolderId) throws OperationIsAlreadyRunningException, ServiceException, AuthenticationException, AuthorizationException;

  /**
   * @param sessionHandle the session handle
   * @param glossaryObjectId the glossary object id
   * @param modelVersionId the model version id
   * @param filterReleaseStatus the filter release status
   * @param filterApprovalStatus the filter approval status
   * @param objectIds the object ids
   * @return the int
   * @throws OperationIsAlreadyRunningException the operation is already running exception
   * @throws ServiceException the service exception
   * @throws AuthenticationException the authentication exception
   * @throws AuthorizationException the authorization exception
   */
  public abstract int startGlossaryImportFromModel(SessionHandle sessionHandle, ObjectIdentifier glossaryObjectId, ObjectIdentifier modelVersionId, ObjectIdentifier filterReleaseStatus, String filterApprovalStatus, ObjectIdentifier[] objectIds) throws OperationIsAlreadyRunningException, ServiceException, AuthenticationException, AuthorizationException;

  /**
   * Validates & enriches a configuration.
   *
   * @param sessionHandle the session handle
   * @param configuration Configuration which is to be validated and enriched.
   * @return the operation session id
   * @throws OperationIsAlreadyRunningException the operation is already running exception
   * @throws ServiceException the service exception
   * @throws AuthenticationException the authentication exception
   * @throws AuthorizationException the authorization exception
   */
  public abstract int startConfigurationValidate(SessionHandle sessionHandle, ObjectIdentifier configuration) throws OperationIsAlreadyRunningException, ServiceException, AuthenticationException, AuthorizationException;

  /**
   * Updates a configuration with the result of the validation.
   *
   * @param sessionHandle the session handle
   * @param configuration Configuration which is to be updated (as result of the validation).
   * @return the operation session id
   * @throws OperationIsAlreadyRunningException the operation is already running exception
   * @throws ServiceException the service exception
   * @throws AuthenticationException the authentication exception
   * @throws AuthorizationException the authorization exception
   */
  public abstract int startConfigurationUpdate(SessionHandle sessionHandle, ObjectIdentifier configuration) throws OperationIsAlreadyRunningException, ServiceException, AuthenticationException, AuthorizationException;

  /**
   * Resolves a configuration's logical objects to physical counterparts.
   *
   * @param sessionHandle the session handle
   * @param configuration Configuration to be resolved.
   * @param userFolderId the user folder id
   * @param csvDocumentLocation Filename of the csv document containing the mappings.
   * @param parameters CSV format parameters for parsing the document.
   * @return the operation session id
   * @throws OperationIsAlreadyRunningException the operation is already running exception
   * @throws ServiceException the service exception
   * @throws AuthenticationException the authentication exception
   * @throws AuthorizationException the authorization exception
   */
  public abstract int startConfigurationResolveConnectionsFromCSV(SessionHandle sessionHandle, ObjectIdentifier configuration, ObjectIdentifier userFolderId, String csvDocumentLocation, CSVOptions parameters) throws OperationIsAlreadyRunningException, ServiceException, AuthenticationException, AuthorizationException;

  /**
   *
   * @param sessionHandle the session handle
   * @param calendar the calendar
   * @return the operation session id
   * @throws OperationIsAlreadyRunningException the operation is already running exception
   * @throws ServiceException the service exception
   * @throws AuthenticationException the authentication exception
   * @throws AuthorizationException the authorization exception
   */
  public abstract int startPurgeOldUrls(SessionHandle sessionHandle, Calendar calendar) throws OperationIsAlreadyRunningException, ServiceException, AuthenticationException, AuthorizationException;

  /**
   * Update existing LDAP Users.
   *
   * @param sessionHandle the session handle
   * @return the operation session id
   * @throws OperationIsAlreadyRunningException the operation is already running exception
   * @throws ServiceException the service exception
   * @throws AuthenticationException the authentication exception
   * @throws AuthorizationException the authorization exception
   */
  public abstract int startLDAPUsersUpdate(SessionHandle sessionHandle) throws OperationIsAlreadyRunningException, ServiceException, AuthenticationException, AuthorizationException;

  /**
   * Import LDAP Users.
   *
   * @param sessionHandle the session handle
   * @return the operation session id
   * @throws OperationIsAlreadyRunningException the operation is already running exception
   * @throws ServiceException the service exception
   * @throws AuthenticationException the authentication exception
   * @throws AuthorizationException the authorization exception
   */
  public abstract int startLDAPUsersImport(SessionHandle sessionHandle) throws OperationIsAlreadyRunningException, ServiceException, AuthenticationException, AuthorizationException;

  /**
   *
   * @param sessionHandle the session handle
   * @param rdbmsLocationId the rdbms location id
   * @param sourcesCodes the sources codes
   * @return the operation session id
   * @throws AuthenticationException the authentication exception
   * @throws AuthorizationException the authorization exception
   * @throws OperationIsAlreadyRunningException the operation is already running exception
   * @throws ServiceException the service exception
   */
  public abstract int startBootstrapPdm(SessionHandle sessionHandle, ObjectIdentifier rdbmsLocationId, ObjectIdentifier sourcesCodes) throws AuthenticationException, AuthorizationException, OperationIsAlreadyRunningException, ServiceException;

  /**
   *
   * @param sessionHandle the session handle
   * @param modelId the model id
   * @param overwrite the overwrite
   * @return the operation session id
   * @throws AuthenticationException the authentication exception
   * @throws AuthorizationException the authorization exception
   * @throws OperationIsAlreadyRunningException the operation is already running exception
   * @throws ServiceException the service exception
   */
  public abstract int startApplyNamingStandards(SessionHandle sessionHandle, ObjectIdentifier modelId, boolean overwrite) throws AuthenticationException, AuthorizationException, OperationIsAlreadyRunningException, ServiceException;

  /**
   *
   * @param sessionHandle the session handle
   * @param modelId the model id
   * @param folderId the folder id
   * @param mappingName the mapping name
   * @param templateName the template name
   * @return the operation session id
   * @throws AuthenticationException the authentication exception
   * @throws AuthorizationException the authorization exception
   * @throws OperationIsAlreadyRunningException the operation is already running exception
   * @throws ServiceException the service exception
   */
  public abstract int startGenerateNamingStandards(SessionHandle sessionHandle, ObjectIdentifier modelId, ObjectIdentifier folderId, String mappingName, String templateName) throws AuthenticationException, AuthorizationException, OperationIsAlreadyRunningException, ServiceException;

  /**
   *
   * @param sessionHandle the session handle
   * @param semanticMapping the semantic mapping
   * @param physicalMapping the physical mapping
   * @return the operation session id
   * @throws ServiceException the service exception
   * @throws AuthenticationException the authentication exception
   * @throws AuthorizationException the authorization exception
   */
  public abstract int startSemantiMappingAutoMap(SessionHandle sessionHandle, ObjectIdentifier semanticMapping, ObjectIdentifier physicalMapping) throws ServiceException, AuthenticationException, AuthorizationException;

  /**
   *
   * @param sessionHandle the session handle
   * @param sourceId the source id
   * @param targetId the target id
   * @return the operation session id
   * @throws ServiceException the service exception
   * @throws AuthenticationException the authentication exception
   * @throws AuthorizationException the authorization exception
   */
  public abstract int startPdmAutoMap(SessionHandle sessionHandle, ObjectIdentifier sourceId, ObjectIdentifier targetId) throws ServiceException, AuthenticationException, AuthorizationException;

  /**
   *
   * @param sessionHandle the session handle
   * @param mappingId the mapping id
   * @param csvDocumentLocation Filename of the csv document containing the mappings
   * @param parameters CSV format parameters for parsing the document.
   * @return the operation session id
   * @throws ServiceException the service exception
   * @throws AuthenticationException the authentication exception
   * @throws AuthorizationException the authorization exception
   */
  public abstract int startSemanticMappingImportFromCSV(SessionHandle sessionHandle, ObjectIdentifier mappingId, String csvDocumentLocation, CSVOptions parameters) throws ServiceException, AuthenticationException, AuthorizationException;

  /**
  *
  * @param sessionHandle the session handle
  * @param mappingId the mapping id
  * @param csvDocumentLocation Filename of the csv document to which the mappings are exported
  * @param parameters CSV format parameters for parsing the document.
  * @return the operation session id
  * @throws ServiceException the service exception
  * @throws AuthenticationException the authentication exception
  * @throws AuthorizationException the authorization exception
  */
  public abstract int startSemanticMappingExportToCSV(SessionHandle sessionHandle, ObjectIdentifier mappingId, String csvDocumentLocation, CSVOptions parameters) throws ServiceException, AuthenticationException, AuthorizationException;

  /**
   * @param sessionHandle the session handle
   * @param glossaryObjectId the glossary object id
   * @param csvDocumentLocation Filename of the csv document containing glossary element
   * @param parameters CSV format parameters for parsing the document
   * @throws OperationIsAlreadyRunningException the operation is already running exception
   * @throws ServiceException the service exception
   * @throws AuthenticationException the authentication exception
   * @throws AuthorizationException the authorization exception
   */
  public abstract int startGlossaryImportFromCSV(SessionHandle sessionHandle, ObjectIdentifier glossaryObjectId, String csvDocumentLocation, CSVOptions parameters) throws AuthenticationException, AuthorizationException, OperationIsAlreadyRunningException, ServiceException;

  /**
   * Publish semantic types to EKC
   *
   * @param sessionHandle the session handle
   * @param semanticMappingModelId the semantic mapping id
   * @throws ServiceException the service exception
   * @throws AuthenticationException the authentication exception
   * @throws AuthorizationException the authorization exception
   */
  public abstract int startSemanticTypesPublish(SessionHandle sessionHandle, ObjectIdentifier semanticMappingModelId) throws AuthenticationException, AuthorizationException, OperationIsAlreadyRunningException, ServiceException ;

  /**
   * Import semantic types to MIR
   *
   * @param sessionHandle
   *            the session handle
   * @param fileName
   *            the filename
   * @param characterSet
   *            the character set
   * @param languageCode
   *            the language code
   * @throws ServiceException
   *             the service exception
   * @throws AuthenticationException
   *             the authentication exception
   * @throws AuthorizationException
   *             the authorization exception
  */
public abstract int startSemanticTypesImport(SessionHandle sessionHandle, String fileName, String characterSet, String languageCode) throws AuthenticationException, AuthorizationException, OperationIsAlreadyRunningException, ServiceException ;

  
  /**
   * Export semantic types into a file
  *
  * @param sessionHandle
  *            the session handle
  * @param typeNames
  *            the names of the types to export
  * @param fileName
  *            the filename
  * @param characterSet
  *            the character set
  * @param languageCode
  *            the language code
  * @throws ServiceException
  *             the service exception
  * @throws AuthenticationException
  *             the authentication exception
  * @throws AuthorizationException
  *             the authorization exception
  */
 public abstract int startSemanticTypeExport(SessionHandle sessionHandle, String[] typeNames, String fileName, String characterSet, String languageCode) throws AuthenticationException, AuthorizationException, OperationIsAlreadyRunningException, ServiceException;

}
