/*
 * Lets the web layer start, stop and purge server operations and read usage statistics and
 * operation history. Each public method turns request strings and session state into service
 * arguments and calls the operation, repository, integration, glossary, schedule, log, audit,
 * authentication or configuration services with the session handle stored at construction. Checked
 * service exceptions come back as web exceptions: authentication and authorization faults as
 * AuthException, already-running or not-running operations as their web counterparts, and most
 * other faults as WebServiceException or ConfigException. Import and export pair each bridge
 * parameter from the session's MIMB cache with the request's first value for it.
 */
package MITI.web.mm.facades;

import MITI.messages.MM.MIRWEB;
import MITI.sdk.MIRElementType;
import MITI.server.services.audit.UsageRecord;
import MITI.server.services.authentication.Authentication;
import MITI.server.services.common.AuthenticationException;
import MITI.server.services.common.AuthorizationException;
import MITI.server.services.common.IllegalNameException;
import MITI.server.services.common.LicenseException;
import MITI.server.services.common.MimbTransformationParameter;
import MITI.server.services.common.ServiceException;
import MITI.server.services.common.SessionHandle;
import MITI.server.services.common.external.AttributeType;
import MITI.server.services.common.external.Entity;
import MITI.server.services.common.external.Relationship;
import MITI.server.services.common.mir.AttributeValue;
import MITI.server.services.common.mir.LinkedObject;
import MITI.server.services.common.mir.ObjectDefinition;
import MITI.server.services.common.mir.ObjectIdentifier;
import MITI.server.services.common.mir.SessionInfo;
import MITI.server.services.configuration.ConfigConnection;
import MITI.server.services.log.Log;
import MITI.server.services.log.LogException;
import MITI.server.services.log.SessionStatistics;
import MITI.server.services.operation.Operation;
import MITI.server.services.operation.OperationIsAlreadyRunningException;
import MITI.server.services.operation.OperationIsntRunningException;
import MITI.server.services.operation.ScriptDoesNotExistException;
import MITI.server.services.repository.Repository;
import MITI.server.services.repositoryview.DisplayObjectIdentifier;
import MITI.server.services.schedule.ScheduledEvent;
import MITI.sf.client.axis.gen.GetBridgeInformationResponseBridgeParameter;
import MITI.sf.client.axis.gen.TypeType;
import MITI.web.common.AppHelper;
import MITI.web.common.DownloadFileStuff;
import MITI.web.common.ObjectIdentifierHelper;
import MITI.web.common.RequestParameters;
import MITI.web.common.exceptions.AuthException;
import MITI.web.common.exceptions.ListObjectException;
import MITI.web.common.exceptions.SimpleException;
import MITI.web.common.exceptions.WebServiceException;
import MITI.web.mm.Helper;
import MITI.web.mm.MMServices;
import MITI.web.mm.MMSession;
import MITI.web.mm.exceptions.CommandFaultException;
import MITI.web.mm.exceptions.ConfigException;
import MITI.web.mm.exceptions.CreateObjectException;
import MITI.web.mm.exceptions.OperationAlreadyRunningException;
import MITI.web.mm.exceptions.OperationNotRunningException;
import MITI.web.mm.models.UIEventHistory;
import MITI.web.mm.models.UIUsageInformation;
import MITI.web.mm.servlets.MMServicesServlet;

import java.io.File;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/**
 * Holds service references taken once from MMServices, including the session handle, so every call
 * made through one facade uses the session of the MMServices that built it.
 */
public class OperationFacade {
    private MMServices services;
    private SessionHandle sessionId;
    private Operation operation;
    private Repository repository;
    private Log log;
    private Authentication authentication;

    public OperationFacade(MMServices srv) {
        services = srv;
        sessionId = services.getSessionId();
        operation = services.getOperation();
        repository = services.getRepository();
        log = services.getLog();
        authentication = services.getAuthentication();
    }

    /**
     * A days value of 0 is sent to the service as -1; any other value, negatives included, is sent
     * unchanged.
     */
    public void purgeOperation(int days) throws WebServiceException, AuthException {
        try {
            if (days == 0) {
                days = -1;
            }
            operation.purgeOperation(sessionId, days);
        } catch (ServiceException ex) {
            throw new WebServiceException(ex);
        } catch (AuthenticationException ex) {
            throw new AuthException(ex);
        } catch (AuthorizationException ex) {
            throw new AuthException(ex);
        }
    }

    /**
     * Builds a transformation parameter named scriptName from the import bridge parameters, then
     * either starts a glossary import or saves the parameters and starts a model import. Returns
     * the operation id as a decimal string, for example 42 becomes "42".
     */
    public String executeImportOperation(String scriptName, String type, String id, String sourceType, Map<String, String[]> parameters,
                                         boolean shouldStartImmediately, boolean shouldScheduleForNextHour, String scheduledHour,
                                         MMSession mmSession, boolean schemaScripts, String renameIdentical, String renameScript,
                                         boolean copyLevels, String parameter, boolean copyDescription)
            throws AuthException, WebServiceException, OperationAlreadyRunningException, CommandFaultException,
            ListObjectException {
        MimbTransformationParameter mimbTransformationParameter = new MimbTransformationParameter(scriptName);

        // Every bridge parameter the cache lists must be in the request map, and only its first
        // value is kept, so values {"a","b"} store "a".
        GetBridgeInformationResponseBridgeParameter[] importBridgeParameters = mmSession.getMimbCache().getImportBridgeParameters();
        for (int i = 0; i < importBridgeParameters.length; i++) {
            GetBridgeInformationResponseBridgeParameter responseBridgeParameter = importBridgeParameters[i];
            String key = responseBridgeParameter.getBridgeParameterIdentifier();
            String[] input = parameters.get(key);
            if (input == null) {
                // A missing key stops the method before any service call, so nothing is saved or
                // started.
                throw new CommandFaultException("Parameter not found - " + key + ". Passed parameters:" + AppHelper.paramsToString(parameters));
            }
            mimbTransformationParameter.addParameter(key, input[0]);
        }

        int operationId;
        DisplayObjectIdentifier displayObjectIdentifier = ObjectIdentifierHelper.getDisplayObjectIdentifier(id);

        ObjectIdentifier scheduledEventId = null;
        // When parameter is given it becomes the scheduled event id for startModelImport; the
        // glossary branch does not pass it.
        if (parameter != null) {
            scheduledEventId = ObjectIdentifierHelper.getObjectIdentifier(parameter);
        }

        try {
            // element type 199 is imported as a glossary
            if (sourceType != null && MIRElementType.parseString(sourceType) == 199) {
                operationId = operation.startGlossaryImportFromMIMB(sessionId,
                        displayObjectIdentifier, mimbTransformationParameter,
                        ObjectIdentifierHelper.getObjectIdentifier(type));
            } else {
                // In the model branch the parameters are saved for the object and type before any
                // attribute is set or the import is started.
                MMServicesServlet.getServices().getIntegrationServer().saveMimbTransformationParameter(sessionId,
                        displayObjectIdentifier, ObjectIdentifierHelper.getObjectIdentifier(type),
                        mimbTransformationParameter, true);
                Entity e = repository.getMirEntity(sessionId, displayObjectIdentifier, null);
                // Only an entity whose type id is 308 gets attributes 385 and 524, set to the
                // strings "true" or "false" from schemaScripts and copyDescription.
                if (e.getEntityType().getId() == 308) {
                    List<AttributeValue> modelAttributes = new ArrayList<AttributeValue>();
                    modelAttributes.add(new AttributeValue((short) 385, Boolean.toString(schemaScripts)));
                    modelAttributes.add(new AttributeValue((short) 524, String.valueOf(copyDescription)));
                    MMServicesServlet.getServices().getRepository().set(sessionId, displayObjectIdentifier, modelAttributes.toArray(new AttributeValue[modelAttributes.size()]));
                }

                // Each rename attribute is added only when its request value is non-null.
                List<AttributeValue> mimbParams = new ArrayList<AttributeValue>();
                if (renameScript != null) {
                    mimbParams.add(new AttributeValue((short) 174, renameScript));
                }
                if (renameIdentical != null) {
                    mimbParams.add(new AttributeValue((short) 65, renameIdentical));
                }

                // With no rename attribute, null is passed rather than an empty array; the fifth
                // argument is always false here.
                operationId = operation.startModelImport(sessionId, displayObjectIdentifier,
                        (mimbParams.isEmpty()) ? null : mimbParams.toArray(new AttributeValue[mimbParams.size()]),
                        copyLevels, false, scheduledEventId);
            }
        } catch (OperationIsAlreadyRunningException e) {
            throw new OperationAlreadyRunningException(e);
        } catch (ServiceException e) {
            throw new WebServiceException(e);
        } catch (LicenseException e) {
            throw new WebServiceException(e);
        } catch (AuthenticationException e) {
            throw new AuthException(e);
        } catch (AuthorizationException e) {
            throw new AuthException(e);
        }
        return String.valueOf(operationId);

    }

    /**
     * Optionally checks for a duplicate version and creates a category and a version object, then
     * starts the glossary import and returns its operation id. The duplicate check runs before the
     * category is created, so a clashing version name stops the method with nothing created. A
     * name clash when the version object is created comes after the category, so the category
     * already exists by then.
     */
    public int startGlossaryImportFromModel(ObjectIdentifier scriptId, ObjectIdentifier mimbId, boolean createVersion, String name, String version, String[] stewards, String selectedStewards)
            throws WebServiceException, AuthException, OperationAlreadyRunningException, CreateObjectException {
        try {
            ObjectIdentifier glossaryTermId = null;
            Entity versionFolder = null;
            if (createVersion) {
                // The version folder is found in three steps: the root object inside scriptId's
                // model, that root's content id, then the parent entity of that content.
                ObjectIdentifier root = new ObjectIdentifier(Repository.ROOT.getObjectId(), scriptId.getModelId());
                ObjectIdentifier folderId = repository.getContentId(sessionId, root);
                versionFolder = repository.getParentMirEntity(sessionId, folderId, new AttributeType[0]);
                // The folder's links of types 893 and 890 are compared with version ignoring case,
                // so an existing "V1" rejects the version "v1" with a duplicate-name error for
                // type 212.
                ObjectDefinition objectDefinition = repository.singleList(sessionId, versionFolder.getId(), new short[]{893, 890},
                        null);
                if (objectDefinition != null && objectDefinition.getLinks() != null) {
                    for (LinkedObject obj : objectDefinition.getLinks()) {
                        if (obj.getObject().getObjectName().equalsIgnoreCase(version)) {
                            throw new CreateObjectException(Helper.getMitiType(212),
                                    new Exception(MIRWEB.ERR_DUPLICATE_NAME.getMessage(version)));
                        }
                    }
                }
            }
            // stewards must not be null; each entry is parsed into an identifier, and an empty
            // array gives an empty id array.
            ObjectIdentifier[] stewardsIds = new ObjectIdentifier[stewards.length];
            for (int i = 0; i < stewards.length; i++) {
                stewardsIds[i] = ObjectIdentifierHelper.getObjectIdentifier(stewards[i]);
            }

            // When a name is given, a new category is created under scriptId and scriptId is
            // reassigned to it. From then on the stewards and the import both target the new
            // category, not the object the caller passed.
            if (name != null && name.length() > 0) {
                try {
                    scriptId = services.getGlossary().createCategory(sessionId, scriptId, name, "");
                    services.getGlossary().setStewards(sessionId, scriptId, stewardsIds);
                } catch (IllegalNameException ex) {
                    // A name clash while creating the category is reported as a duplicate-name
                    // error for type 195.
                    throw new CreateObjectException(Helper.getMitiType(195),
                            new Exception(MIRWEB.ERR_DUPLICATE_NAME.getMessage(name)));
                } catch (ServiceException ex) {
                    throw new WebServiceException(ex);
                }
            }
            // glossaryTermId stays null unless a version was requested. When one was, the new
            // object's id is passed to the import.
            if (createVersion && versionFolder != null) {
                try {
                    glossaryTermId = repository.create(sessionId,
                            (short) 212, version,
                            null, versionFolder.getId());
                } catch (IllegalNameException ex) {
                    throw new CreateObjectException(Helper.getMitiType(212),
                            new Exception(MIRWEB.ERR_DUPLICATE_NAME.getMessage(version)));
                }

            }
            return operation.startGlossaryImportFromModel(sessionId,
                    scriptId, mimbId, glossaryTermId, version, stewardsIds);
        } catch (OperationIsAlreadyRunningException e) {
            throw new OperationAlreadyRunningException(e);
        } catch (AuthenticationException e) {
            throw new AuthException(e);
        } catch (AuthorizationException e) {
            throw new AuthException(e);
        } catch (LicenseException e) {
            throw new AuthException(e);
        } catch (ServiceException e) {
            throw new WebServiceException(e);
        }
    }

    /**
     * Aborts an operation by id. An operation that is not running raises
     * OperationNotRunningException, which callers can tell apart from other service faults.
     */
    public void stopOperationExecution(int operationId) throws WebServiceException, AuthException, OperationNotRunningException {
        try {
            operation.abortOperation(sessionId, operationId);
        } catch (OperationIsntRunningException e) {
            throw new OperationNotRunningException(e);
        } catch (ServiceException e) {
            throw new WebServiceException(e);
        } catch (AuthenticationException e) {
            throw new AuthException(e);
        } catch (AuthorizationException e) {
            throw new AuthException(e);
        }
    }

    /**
     * Saves bridge parameters and model attributes without starting an import. It does nothing
     * when argument is null or empty, or when the cache holds no import bridge parameters. Only
     * the stored-parameter lookup wraps its exceptions. The save, the entity lookup and the
     * attribute update let service exceptions through unwrapped, which is why they appear in the
     * throws clause.
     */
    public void saveModelImportParameters(MMSession mmSession, ObjectIdentifier typeId, RequestParameters parameters,
                                          String argument, ObjectIdentifier identifier, boolean schemaScripts)
            throws WebServiceException, AuthException, ServiceException, AuthenticationException, AuthorizationException, LicenseException, IllegalNameException, ServiceException {
        if (argument != null && !argument.isEmpty()) {
            MimbTransformationParameter mimbTransformationParameter = new MimbTransformationParameter(argument);
            GetBridgeInformationResponseBridgeParameter[] importBridgeParameters = mmSession.getMimbCache().getImportBridgeParameters();
            if (importBridgeParameters == null) {
                return;
            }
            for (int i = 0; i < importBridgeParameters.length; i++) {
                GetBridgeInformationResponseBridgeParameter responseBridgeParameter = importBridgeParameters[i];
                String key = responseBridgeParameter.getBridgeParameterIdentifier();
                // Unlike executeImportOperation, a bridge parameter missing from the request is
                // skipped rather than rejected, and only its first value is kept.
                if (parameters.getStringArray(key) != null) {
                    mimbTransformationParameter.addParameter(key, parameters.getStringArray(key)[0]);
                }
            }

            // no parameters in the request: fall back to the stored ones
            if (mimbTransformationParameter.getParameters().isEmpty()) {
                try {
                    MimbTransformationParameter storedParameter = MMServicesServlet.getServices().getIntegrationServer()
                            .getMimbTransformationParameter(sessionId, typeId);
                    // When nothing is stored either, the parameter is saved with an empty
                    // parameter set.
                    if (storedParameter != null) {
                        mimbTransformationParameter.setParameters(storedParameter.getParameters());
                    }
                } catch (AuthenticationException e) {
                    throw new AuthException(e);
                } catch (AuthorizationException e) {
                    throw new AuthException(e);
                } catch (ServiceException e) {
                    throw new WebServiceException(e);
                }
            }
            // typeId takes the first identifier position and identifier the second.
            MMServicesServlet.getServices().getIntegrationServer().saveMimbTransformationParameter(sessionId,
                    typeId, identifier, mimbTransformationParameter, true);

            Entity e = repository.getMirEntity(sessionId, typeId, null);
            if ((short) e.getEntityType().getId() == 308) {
                List<AttributeValue> modelAttributes = new ArrayList<AttributeValue>();
                modelAttributes.add(new AttributeValue((short) 385, Boolean.toString(schemaScripts)));
                // copyDescription is read from the request flag "copyDescription" and defaults to
                // false, while schemaScripts comes in as an argument.
                boolean copyDescription = parameters.getBoolean("copyDescription", false);
                modelAttributes.add(new AttributeValue((short) 524, String.valueOf(copyDescription)));
                MMServicesServlet.getServices().getRepository().set(sessionId,
                        typeId, modelAttributes.toArray(new AttributeValue[modelAttributes.size()]));

            }
        }
    }

    /**
     * Pairs each export bridge parameter with its request value and starts a model export,
     * returning the operation id as a string. Every bridge parameter is looked up and its s[0]
     * read, so each needs an entry with at least one value in the request map. A file or directory
     * parameter sent as the literal text "null" is pointed at the server temp directory and
     * recorded in the session for download, and that clears metaweb.
     */
    public String executeExportOperation(String scriptName, String type, String id, String sourceType, Map<String, String[]> parameters,
                                         boolean shouldStartImmediately, String downloadAs, MMSession mmSession,
                                         String objects, String merge, String isScript, ObjectIdentifier[] objectsIds)
            throws WebServiceException, AuthException, OperationAlreadyRunningException {
        Map<String, String> mimbParameters = new HashMap<String, String>();
        GetBridgeInformationResponseBridgeParameter[] exportBridgeParameters = mmSession.getMimbCache().getExportBridgeParameters();

        boolean metaweb = true;
        for (int i = 0; i < exportBridgeParameters.length; i++) {
            GetBridgeInformationResponseBridgeParameter responseBridgeParameter = exportBridgeParameters[i];
            String key = responseBridgeParameter.getBridgeParameterIdentifier();
            String value = "";
            String[] s = parameters.get(key);
            // file or directory parameters left unset are exported to the temp dir for download
            if ((TypeType.FILE.equals(responseBridgeParameter.getType()) || TypeType.DIRECTORY.equals(responseBridgeParameter.getType()))
                    && s[0].equals("null")) {
                // Each redirected parameter replaces the session's export file record, so when
                // several are redirected only the last one's file remains registered.
                DownloadFileStuff downloadfileStuff = new DownloadFileStuff();
                downloadfileStuff.setDownloadType(responseBridgeParameter.getType().getValue());
                String fileName = null;
                List<String> files = new ArrayList<String>();
                if (downloadAs != null) {
                    // A downloadAs containing '/', '\' or the platform separator raises
                    // IllegalArgumentException, which is not wrapped in a web exception.
                    if (downloadAs.indexOf('/') >= 0 || downloadAs.indexOf('\\') >= 0
                            || downloadAs.indexOf(File.separatorChar) >= 0) {
                        throw new IllegalArgumentException("Invalid download extension: " + downloadAs);
                    }
                    // The name is java.io.tmpdir followed by the separator, "export." and
                    // downloadAs. For example, downloadAs "xml" gives <tmpdir>/export.xml.
                    fileName = System.getProperty("java.io.tmpdir") + File.separator + "export." + downloadAs;
                } else {
                    // Without downloadAs, a file parameter with no extensions leaves fileName
                    // null, so null is both the parameter value and the single entry in the
                    // download list.
                    if (TypeType.FILE.equals(responseBridgeParameter.getType())
                            && responseBridgeParameter.getFileExtension() == null) {
                        System.out.println("There are no extensions for this file! - " + key);
                    } else if (TypeType.DIRECTORY.equals(responseBridgeParameter.getType())) {
                        // A directory parameter uses <tmpdir>/export. A plain file at that path is
                        // deleted; for an existing directory, its direct children are deleted
                        // instead. Subdirectories that still have content stay, because
                        // File.delete removes only empty directories. mkdir then creates the
                        // directory if it is missing.
                        File dir = new File((System.getProperty("java.io.tmpdir")), "export");
                        if (dir.exists()) {
                            if (dir.isFile()) {
                                dir.delete();
                            } else {
                                File[] children = dir.listFiles();
                                for (File child : children) {
                                    child.delete();
                                }
                            }
                        }
                        dir.mkdir();
                        fileName = dir.getAbsolutePath();
                    } else {
                        // Otherwise the first listed extension names the file; for example,
                        // extension "csv" gives <tmpdir>/export.csv.
                        fileName = System.getProperty("java.io.tmpdir") + File.separator + "export." + responseBridgeParameter.getFileExtension()[0];
                    }
                }
                // Any one redirected parameter turns metaweb false for the whole export; it stays
                // true only if none was redirected.
                metaweb = false;
                value = fileName;
                files.add(fileName);
                downloadfileStuff.setFileList(files);
                mmSession.setExportFileStuff(downloadfileStuff);
            } else {
                // Every other parameter takes its first request value unchanged, including the
                // text "null" for types that are neither file nor directory.
                value = s[0];
            }
            mimbParameters.put(key, value);
        }
        int operationId;
        MimbTransformationParameter mimbTransformationParameter = null;
        mimbTransformationParameter = new MimbTransformationParameter(scriptName);
        mimbTransformationParameter.setParameters(mimbParameters);
        try {
            // objects and merge go through Byte.parseByte, so text that is not numeric or lies
            // outside -128..127 throws NumberFormatException unwrapped. isScript is true only for
            // "true" in any letter case.
            operationId = operation.startModelExport(sessionId, ObjectIdentifierHelper.getObjectIdentifier(id),
                    Byte.parseByte(objects), Byte.parseByte(merge), objectsIds, Boolean.parseBoolean(isScript),
                    ObjectIdentifierHelper.getObjectIdentifier(type), mimbTransformationParameter,
                    metaweb);
        } catch (OperationIsAlreadyRunningException e) {
            throw new OperationAlreadyRunningException(e);
        } catch (ServiceException e) {
            throw new WebServiceException(e);
        } catch (AuthenticationException e) {
            throw new AuthException(e);
        } catch (AuthorizationException e) {
            throw new AuthException(e);
        }
        return String.valueOf(operationId);
    }


    /**
     * Runs the named script against the object id with a null operation type and a null last
     * argument. A missing script becomes a WebServiceException like any other service fault.
     */
    public int startUserScript(String typeId, String scriptName) throws AuthException, WebServiceException, OperationAlreadyRunningException {
        ObjectIdentifier objectIdentifier = ObjectIdentifierHelper.getObjectIdentifier(typeId);
        int operationId;
        try {
            operationId = operation.startUserDefinedScript(sessionId, objectIdentifier, null, scriptName, null);
        } catch (OperationIsAlreadyRunningException e) {
            throw new OperationAlreadyRunningException(e);
        } catch (ScriptDoesNotExistException e) {
            throw new WebServiceException(e);
        } catch (ServiceException e) {
            throw new WebServiceException(e);
        } catch (AuthenticationException e) {
            throw new AuthException(e);
        } catch (AuthorizationException e) {
            throw new AuthException(e);
        }
        return operationId;
    }

    /**
     * Treats id as a scheduled event and fails with SimpleException when the schedule has none for
     * it. Otherwise it runs the event's script on the event's main object, falling back to the
     * event id itself when the event has no main object, with the operation type taken from the
     * event id.
     */
    public int startUserScript(String id) throws AuthException, WebServiceException, OperationAlreadyRunningException, SimpleException {
        ObjectIdentifier typeId = ObjectIdentifierHelper.getObjectIdentifier(id);
        int operationId;
        try {
            ScheduledEvent scheduledEvent = MMServicesServlet.getServices().getSchedule().getScheduledEvent(sessionId, typeId);
            if (scheduledEvent == null) {
                throw new SimpleException(MIRWEB.ERR_EVENT_NOT_EXIST.getMessage());
            }

            operationId = operation.startUserDefinedScript(sessionId,
                    (scheduledEvent.getMainObjectId() == null) ? typeId : scheduledEvent.getMainObjectId(),
                    MITI.server.events.ScheduledEvent.getScheduledEventOperationType(typeId),
                    scheduledEvent.getScriptName(), null);
        } catch (OperationIsAlreadyRunningException e) {
            throw new OperationAlreadyRunningException(e);
        } catch (ScriptDoesNotExistException e) {
            throw new WebServiceException(e);
        } catch (ServiceException e) {
            throw new WebServiceException(e);
        } catch (AuthenticationException e) {
            throw new AuthException(e);
        } catch (AuthorizationException e) {
            throw new AuthException(e);
        }
        return operationId;
    }

    /**
     * A days value of 0 starts the window at time 0, covering all history up to now. Otherwise the
     * window starts days×86,400,000 ms earlier; for example, 7 days starts 604,800,000 ms before
     * now. The long constants make the product long, so large day counts do not overflow int.
     * Returns null rather than an empty list when the log returns null.
     */
    public ArrayList<UIUsageInformation> getUserStat(int days) throws AuthException, WebServiceException {
        Date stats = new Date();
        long t = 0;
        if (days != 0) {
            t = stats.getTime() - days * 60L * 60L * 24L * 1000L;
        }
        ArrayList<UIUsageInformation> uiStats = new ArrayList<UIUsageInformation>(1);
        SessionStatistics[] sessionStatistics;
        try {
            sessionStatistics = log.getUserStatistics(sessionId, t, stats.getTime());
            if (sessionStatistics == null) {
                return null;
            }
            for (SessionStatistics stat : sessionStatistics) {
                UIUsageInformation uiInfo = new UIUsageInformation();
                uiInfo.setObjId(stat.getUserId());
                uiInfo.setLastUsed(stat.getLastLogin());
                uiInfo.setSessionCount(stat.getSessionCount());
                uiInfo.setOperationCount(stat.getOperationCount());
                uiInfo.setTotalSessionTime(stat.getTotalSessionTime());
                uiInfo.setTotalOperationTime(stat.getTotalOperationTime());
                uiStats.add(uiInfo);
            }
        } catch (LogException ex) {
            throw new WebServiceException(ex);
        } catch (AuthenticationException ex) {
            throw new AuthException(ex);
        } catch (AuthorizationException ex) {
            throw new AuthException(ex);
        }
        return uiStats;
    }

    /**
     * Uses the same window rule as getUserStat. Audit records carry a name but no time totals, so
     * only the id, name, last-used time and the two counts are copied.
     */
    public ArrayList<UIUsageInformation> getLineageStat(int days) throws AuthException, WebServiceException, ListObjectException {
        Date stats = new Date();
        long t = 0;
        if (days != 0) {
            t = stats.getTime() - days * 60L * 60L * 24L * 1000L;
        }
        ArrayList<UIUsageInformation> uiStats = new ArrayList<UIUsageInformation>(1);
        try {
            UsageRecord[] records = services.getAudit().getTopLineageUsage(sessionId, t, stats.getTime(), 10000);
            for (UsageRecord record : records) {
                UIUsageInformation uiInfo = new UIUsageInformation();
                uiInfo.setObjId(record.getId());
                uiInfo.setObjName(record.getName());
                uiInfo.setLastUsed(record.getLastUsed());
                uiInfo.setSessionCount(record.getSessionCount());
                uiInfo.setOperationCount(record.getOperationCount());
                uiStats.add(uiInfo);
            }
        } catch (AuthenticationException e) {
            throw new AuthException(e);
        } catch (AuthorizationException e) {
            throw new AuthException(e);
        }
        return uiStats;
    }

    /**
     * Same as getLineageStat, but reads configuration usage records from the audit service.
     */
    public ArrayList<UIUsageInformation> getConfigStat(int days) throws AuthException, WebServiceException, ListObjectException {
        Date stats = new Date();
        long t = 0;
        if (days != 0) {
            t = stats.getTime() - days * 60L * 60L * 24L * 1000L;
        }
        ArrayList<UIUsageInformation> uiStats = new ArrayList<UIUsageInformation>();
        try {
            UsageRecord[] records = services.getAudit().getTopConfigurationUsage(sessionId, t, stats.getTime(), 10000);
            for (UsageRecord record : records) {
                UIUsageInformation uiInfo = new UIUsageInformation();
                uiInfo.setObjId(record.getId());
                uiInfo.setObjName(record.getName());
                uiInfo.setLastUsed(record.getLastUsed());
                uiInfo.setSessionCount(record.getSessionCount());
                uiInfo.setOperationCount(record.getOperationCount());
                uiStats.add(uiInfo);
            }
        } catch (AuthenticationException e) {
            throw new AuthException(e);
        } catch (AuthorizationException e) {
            throw new AuthException(e);
        }
        return uiStats;
    }

    /**
     * Collects the entity and, when it is a content, the entities related to it through
     * relationship type 395. These are keyed by id in a TreeMap so repeated ids collapse to one
     * entry. The method then lists the operation sessions for all those ids, and the TreeMap needs
     * ObjectIdentifier keys to be Comparable because it has no comparator.
     */
    public ArrayList<UIEventHistory> listObjectHistory(String idText) throws WebServiceException, AuthException, ListObjectException, CommandFaultException {
        DisplayObjectIdentifier id = ObjectIdentifierHelper.getDisplayObjectIdentifier(idText);
        ArrayList<UIEventHistory> uiEvent = new ArrayList<UIEventHistory>(1);
        try {
            Entity mainEntity = repository.getMirEntity(sessionId, id, null);

            TreeMap<ObjectIdentifier, Entity> entityMap = new TreeMap<ObjectIdentifier, Entity>();
            entityMap.put(mainEntity.getId(), mainEntity);

            // contents also collect the history of their related entities
            if (Helper.isContent((short) mainEntity.getEntityType().getId())) {
                Relationship[] archiveRelationships = repository.listMirRelationships(sessionId, mainEntity.getId(),
                        new int[]{395}, null);
                for (Relationship archive : archiveRelationships) {
                    entityMap.put(archive.getEntity().getId(), archive.getEntity());
                }
            }
            ObjectIdentifier[] entityIds = entityMap.keySet().toArray(new ObjectIdentifier[entityMap.size()]);
            SessionInfo[] sessions = authentication.listOperationSessions(sessionId, null, entityIds);
            for (SessionInfo session : sessions) {
                UIEventHistory history = new UIEventHistory(session);
                ObjectIdentifier objectId = session.getMainObjectId();
                if (objectId != null) {
                    Entity entity = entityMap.get(objectId);
                    if (entity != null) {
                        // A session on a known entity is labelled with that entity's name, and
                        // version entities get a suffix, so "Orders" becomes "Orders (Version)". A
                        // session whose main object is missing or not in the map keeps the name
                        // UIEventHistory gives it.
                        history.setObjName(entity.getName() +
                                (Helper.isVersion((short) entity.getEntityType().getId()) ? " (Version)" : ""));
                    }
                }
                uiEvent.add(history);
            }
        } catch (AuthenticationException ex) {
            throw new AuthException(ex);
        } catch (ServiceException ex) {
            throw new WebServiceException(ex);
        } catch (AuthorizationException ex) {
            throw new AuthException(ex);
        }
        return uiEvent;
    }

    /**
     * Fetches every connection between fromId and toId, then their stitching statuses in a single
     * call. Only the connection matching connId that has a stitching id can add an entry, so the
     * list holds at most one history. Service faults here surface as ConfigException.
     */
    public ArrayList<UIEventHistory> listConnectionHistory(String fromIdText, String toIdText, String connId)
            throws WebServiceException, AuthException, ListObjectException, CommandFaultException, ConfigException {
        ObjectIdentifier connectionId = ObjectIdentifierHelper.getObjectIdentifier(connId);
        ObjectIdentifier fromId = ObjectIdentifierHelper.getObjectIdentifier(fromIdText);
        ObjectIdentifier toId = ObjectIdentifierHelper.getObjectIdentifier(toIdText);
        ArrayList<UIEventHistory> uiEvent = new ArrayList<UIEventHistory>(1);
        try {
            ConfigConnection[] connections = services.getConfiguration().getConnections(sessionId,
                    fromId, toId);
            int i = 0;
            ObjectIdentifier[] connectionIds = new ObjectIdentifier[connections.length];
            for (ConfigConnection fig : connections) {
                connectionIds[i++] = fig.getConnectionId();
            }
            // results is read by the same index as connections, so the statuses must come back in
            // the order of connectionIds.
            byte[] results = services.getConfiguration().getStitchingStatus(sessionId,
                    fromId, connectionIds);
            i = 0;
            for (ConfigConnection fig : connections) {
                // The status is read before the match test so i advances for every connection and
                // stays in step with results.
                byte stitchingStatus = results[i++];
                // The loop stops at the first match even when no session is found for its
                // stitching id.
                if (fig.getConnectionId().equals(connectionId) && fig.getStitchingId() != null) {
                    SessionInfo[] sessions = authentication.listOperationSessions(sessionId, null,
                            new ObjectIdentifier[]{fig.getStitchingId()});
                    if (sessions.length > 0) {
                        // Only the first listed session is used. connFrom is the name of the
                        // supplier's external content and connTo is the connection's own name.
                        UIEventHistory history = new UIEventHistory(sessions[0]);
                        history.setConnFrom(services.getRepository().getMirEntity(sessionId, fig.getSupplierExternalContentId(), null).getName());
                        history.setConnTo(fig.getName());
                        history.setStatus(stitchingStatus);
                        uiEvent.add(history);
                    }
                    break;
                }
            }
        } catch (AuthenticationException ex) {
            throw new AuthException(ex);
        } catch (ServiceException ex) {
            throw new ConfigException(ex);
        } catch (AuthorizationException ex) {
            throw new AuthException(ex);
        }
        return uiEvent;
    }

    /**
     * Parses the lineage id and starts applying naming standards, passing recursively through
     * unchanged; returns the new operation id.
     */
    public int startApplyNamingStandard(String lineageId, boolean recursively)
            throws OperationAlreadyRunningException, WebServiceException, AuthException {
        int operationID;
        try {
            ObjectIdentifier lineageObjectId = ObjectIdentifierHelper.getObjectIdentifier(lineageId);
            operationID = operation.startApplyNamingStandards(sessionId, lineageObjectId, recursively);
        } catch (OperationIsAlreadyRunningException ex) {
            throw new OperationAlreadyRunningException(ex);
        } catch (ServiceException ex) {
            throw new WebServiceException(ex);
        } catch (AuthenticationException ex) {
            throw new AuthException(ex);
        } catch (AuthorizationException ex) {
            throw new AuthException(ex);
        }
        return operationID;
    }

    /**
     * Parses the object and type ids and starts generating naming standards, passing rule and
     * format through unchanged; returns the new operation id.
     */
    public int startGenerateNamingStandard(String id, String type, String rule, String format)
            throws OperationAlreadyRunningException, WebServiceException, AuthException {
        int operationID;
        try {
            ObjectIdentifier objectId = ObjectIdentifierHelper.getObjectIdentifier(id);
            operationID = operation.startGenerateNamingStandards(sessionId, objectId,
                    ObjectIdentifierHelper.getObjectIdentifier(type), rule, format);
        } catch (OperationIsAlreadyRunningException ex) {
            throw new OperationAlreadyRunningException(ex);
        } catch (ServiceException ex) {
            throw new WebServiceException(ex);
        } catch (AuthenticationException ex) {
            throw new AuthException(ex);
        } catch (AuthorizationException ex) {
            throw new AuthException(ex);
        }
        return operationID;
    }
}
