package MITI.server.services.operation.impl;

import MITI.license.info.FeatureCode;
import MITI.messages.MIRBridgeConstants.MBLST;
import MITI.messages.MIROperationImpl.OPER;
import MITI.server.rhino.Util;
import MITI.server.services.Services;
import MITI.server.services.common.AuthenticationException;
import MITI.server.services.common.AuthorizationException;
import MITI.server.services.common.LicenseException;
import MITI.server.services.common.MimbTransformationParameter;
import MITI.server.services.common.ServiceException;
import MITI.server.services.common.SessionHandle;
import MITI.server.services.common.external.Attribute;
import MITI.server.services.common.mir.AttributeValue;
import MITI.server.services.common.mir.ObjectIdentifier;
import MITI.server.services.common.mir.SessionInfo;
import MITI.server.services.configuration.ConfigurationConstants;
import MITI.server.services.documenter.NamingStandards;
import MITI.server.services.integrationserver.DataProfilingParameters;
import MITI.server.services.log.LogException;
import MITI.server.services.operation.OperationInfo;
import MITI.server.services.operation.OperationIsAlreadyRunningException;
import MITI.server.services.operation.OperationIsntRunningException;
import MITI.server.services.operation.OperationParameter;
import MITI.server.services.operation.OperationParameters;
import MITI.server.services.operation.ScriptDefinition;
import MITI.server.services.operation.ScriptDoesNotExistException;
import MITI.server.services.operation.impl.thread.ApplyNamingStandards;
import MITI.server.services.operation.impl.thread.BackupModel;
import MITI.server.services.operation.impl.thread.BootstrapPdm;
import MITI.server.services.operation.impl.thread.BuildConnectionLineageCache;
import MITI.server.services.operation.impl.thread.BuildModelLineageCache;
import MITI.server.services.operation.impl.thread.ConfigurationUpdateOperationThread;
import MITI.server.services.operation.impl.thread.ConfigurationValidateOperationThread;
import MITI.server.services.operation.impl.thread.DbTextOperationThread;
import MITI.server.services.operation.impl.thread.DeleteDataProfiling;
import MITI.server.services.operation.impl.thread.ExportDataMapping;
import MITI.server.services.operation.impl.thread.ExportDataSetModel;
import MITI.server.services.operation.impl.thread.ExportDocumentableModel;
import MITI.server.services.operation.impl.thread.ExportModel;
import MITI.server.services.operation.impl.thread.ExportModelXmi;
import MITI.server.services.operation.impl.thread.ExportSemanticMappingIntoCsv;
import MITI.server.services.operation.impl.thread.ExportSemanticType;
import MITI.server.services.operation.impl.thread.GenerateClassificationLinks;
import MITI.server.services.operation.impl.thread.GenerateNamingStandards;
import MITI.server.services.operation.impl.thread.GenerateSemanticLinks;
import MITI.server.services.operation.impl.thread.ImportCSVIntoGlossary;
import MITI.server.services.operation.impl.thread.ImportCSVIntoSemanticMapping;
import MITI.server.services.operation.impl.thread.ImportExcelIntoDataMapping;
import MITI.server.services.operation.impl.thread.ImportMIMBIntoGlossary;
import MITI.server.services.operation.impl.thread.ImportModel;
import MITI.server.services.operation.impl.thread.ImportModelIntoGlossary;
import MITI.server.services.operation.impl.thread.ImportModelXmi;
import MITI.server.services.operation.impl.thread.ImportSemanticTypes;
import MITI.server.services.operation.impl.thread.LoadDataProfiling;
import MITI.server.services.operation.impl.thread.PublishSemanticTypes;
import MITI.server.services.operation.impl.thread.ResolveConfigurationConnections;
import MITI.server.services.operation.impl.thread.RestoreModel;
import MITI.server.services.operation.impl.thread.UpgradeMapping;
import MITI.server.services.operation.impl.thread.operations.BackupOperationThread;
import MITI.server.services.operation.impl.thread.operations.DbMaintenanceOperationThread;
import MITI.server.services.operation.impl.thread.operations.ImportLDAPUsersOperationThread;
import MITI.server.services.operation.impl.thread.operations.RestoreOperationThread;
import MITI.server.services.operation.internal.OperationInternal;
import MITI.server.services.operation.internal.OperationThread;
import MITI.server.services.repository.ModelInfo;
import MITI.server.services.repository.Repository;
import MITI.util.csv.CSVOptions;
import MITI.util.database.MIRDataSource;
import MITI.util.log.LogContext;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Starts server operations in their own threads and tracks the live ones by operation session ID.
 * Each start* method builds a thread and passes it to startOperation, which registers the
 * operation with the authentication service before starting the thread.
 */
public class OperationImpl extends OperationInternal {

    /**
     * Parameter name under which the restore directory is passed to the "Restore repository
     * objects" script.
     */
    private static final String PARAM_DIRECTORY = "directory";
    
    /**
     * This prefix both builds the default operation name in startUserDefinedScript and filters
     * sessions in listUserDefinedScriptOperations. Both sides must use the same prefix, or
     * operations started with the default name are no longer listed.
     */
    public final static String USER_DEFINED_SCRIPT_OPERATION_PREFIX = "Call: ";
    
    private Services services = null;

    private OperationDataSource dataSource = null;

    /**
     * Keys are operation session IDs from createOperationSession. A thread that ends stays in the
     * map until getOperationStatus, listRunningOperations or isDbMaintenanceRunning sees it as
     * TERMINATED, or stopTrackingOperation is called for it.
     */
    private HashMap<Integer, OperationThread> operationThreads = new HashMap<Integer, OperationThread>();
    
    /**
     * The same OperationDataSource instance is handed to RestoreModel and UpgradeMapping.
     */
    public OperationImpl(Services services, MIRDataSource cliDataSource)
            throws AuthorizationException, AuthenticationException,
            LicenseException {
        this.services = services;
        this.dataSource = new OperationDataSource(cliDataSource);
    }

    public OperationDataSource getDataSource() {
        return dataSource;
    }

    /**
     * Execute Rhino script in a thread.
     * @param session - a session of an administrator.
     * @param scriptName A script name without an extension (admin default scripts).
     * @param objectIdentifier - an object identifier used as the script argument.   
     * @param parameters - a list of operation parameters.
     * @return  A thread ID.
     * @throws AuthenticationException   
     * @throws ServiceException 
     */
    private int startServerOperation(SessionHandle session, String scriptName , ObjectIdentifier objectIdentifier, OperationParameters parameters) 
            throws AuthenticationException, ServiceException {
        try {
            // IOException from reading the script resource is rethrown as ServiceException.
            ServerScriptDefinition scriptDefinition = new ServerScriptDefinition(scriptName, loadServerScriptLines(scriptName));
            return startScriptOperation(session, getServerOperationType(scriptName), scriptName, scriptDefinition, objectIdentifier, parameters);
        } catch (IOException exception) {
            throw new ServiceException(exception.getMessage(), exception);
        }
    }  
    
    /**
     * For example, "Restore repository objects" gives the type "Built-in: Restore repository
     * objects".
     */
    private String getServerOperationType(String scriptName) {
        return "Built-in: " + scriptName;
    }
    

    /**
     * Execute Rhino script in a thread.
     * @param session - a session of an administrator or of an object owner.
     * @param operationType - a display name for the script.
     * @param scriptName - a script name.
     * @param scriptDefinition - a script definition.
     * @param objectIdentifier - an object identifier used as the script argument.   
     * @param parameters - a list of operation parameters.
     * @return  A thread ID.
     * @throws AuthenticationException   
     * @throws ServiceException 
     */
    private synchronized int startScriptOperation(SessionHandle session, String operationType, String scriptName , ServerScriptDefinition scriptDefinition, ObjectIdentifier objectIdentifier, OperationParameters parameters) 
                                                                                                                                            throws AuthenticationException, ServiceException {
        ScriptOperationThread operationThread = new ScriptOperationThread(this, scriptName, operationType, objectIdentifier, scriptDefinition, parameters.getParameters());
        return startOperation(session, operationThread);
    }
    
    /**
     * Execute a script in the current thread.
     * @param session - a session of an administrator.
     * @param scriptDefinition - a script definition.
     * @param parameters - a list of operation parameters.
     * @return true if the script finished without uncaught exceptions, otherwise false.
     * @throws AuthenticationException   
     * @throws ServiceException 
     */
    public boolean executeScript(SessionHandle session, ScriptDefinition scriptDefinition, OperationParameters parameters) 
            throws AuthenticationException, ServiceException {
        ArrayList<String> scriptLines = new ArrayList<String>();
        String[] lines = scriptDefinition.getLines();
        for(String line : lines) {
            scriptLines.add(line);
        }
        // The script runs synchronously in the caller's thread and is never added to
        // operationThreads. It therefore cannot be aborted through abortOperation and does not
        // appear in listRunningOperations.
        OperationShell operationWindow = new OperationShell(session, parameters.getParameters(), services, scriptDefinition);
        operationWindow.runScriptLines(scriptLines, scriptDefinition.getName());
        // Returns true only when the shell counted zero uncaught exceptions.
        return operationWindow.getUncaughtExceptionsCount() == 0;
    }
    
    /**
     * Check operation status.
     * @param operationSession - a session of an administrator.
     * @param operationCODSession An operation session ID.
     * @return the operation status.
     * @throws AuthenticationException   
     */
    public short getOperationStatus(SessionHandle operationSession, int operationCODSession) throws AuthenticationException {
        // A tracked thread that is still running reports 1 without consulting the authentication
        // service. A terminated thread is untracked here, and its status, like that of any unknown
        // ID, comes from the authentication service.
        synchronized(this){
            OperationThread operationThread = operationThreads.get(operationCODSession);
            if(operationThread != null){
                if(operationThread.getState() != Thread.State.TERMINATED) {
                    return 1;
                } else {
                    stopTrackingOperation(operationCODSession);
                }
            }
        }
        return services.getAuthentication().getOperationStatus(operationSession, operationCODSession);
    }

    /**
     * List running operations for the operation session.
     * @param operationSession - a session of an administrator.
     * @return - the operations information
     * @throws ServiceException 
     * @throws OperationIsntRunningException 
     */
    public synchronized OperationInfo[] listRunningOperations(SessionHandle operationSession) throws  OperationIsntRunningException, ServiceException {
        // The array is sized to the whole map, including terminated entries that are skipped, so
        // its trailing slots stay null. For example, 3 tracked threads of which 1 has terminated
        // give an array of length 3 whose last element is null.
        OperationInfo[] operationInfos = new OperationInfo[operationThreads.size()];
        int operationInfoCount = 0;
        // Keys of terminated threads are collected and removed after the loop, because removing
        // from the map while iterating its entrySet would throw ConcurrentModificationException.
        ArrayList<Integer> operationToStopTracking = new ArrayList<Integer>();
        for(Map.Entry<Integer, OperationThread> entry : operationThreads.entrySet()){
            OperationThread thread = entry.getValue();
            if(thread.getState() == Thread.State.TERMINATED) {
                operationToStopTracking.add(entry.getKey());
                continue;
            }
            OperationInfo operationInfo = new OperationInfo();
            operationInfos[operationInfoCount++] = operationInfo;
            operationInfo.setOperationName(thread.getOperationName());
            if(thread.getOperationObjectId() != null){
                operationInfo.setOperationObjectId(new ObjectIdentifier(thread.getOperationObjectId()));
            }
            operationInfo.setAbortRequested(thread.isAbortRequested());
            // The returned handle copies only the session ID, user ID, user name, full name and
            // third-party flag of the operation session.
            SessionHandle operationThirdPartySession = new SessionHandle();
            operationThirdPartySession.setSessionId(thread.getOperationSession().getSessionId());
            operationThirdPartySession.setUserId(thread.getOperationSession().getUserId());
            operationThirdPartySession.setUserName(thread.getOperationSession().getUserName());
            operationThirdPartySession.setUserFullName(thread.getOperationSession().getUserFullName());
            operationThirdPartySession.setThirdPartyUser(thread.getOperationSession().isThirdPartyUser());
            operationInfo.setOperationSession(operationThirdPartySession);
        }
        for(Integer threadId : operationToStopTracking){
            stopTrackingOperation(threadId);
        }
        return operationInfos;
    }
    
    /**
     * Check for repository maintenance operation executed.
     * @return true if repository maintenance operation is running, false otherwise.
     * @throws OperationIsntRunningException 
     * @throws ServiceException 
     */
    public boolean isDbMaintenanceRunning() throws OperationIsntRunningException, ServiceException{
        // A live DbMaintenanceOperationThread makes the result true. As a side effect, any
        // terminated threads found are untracked.
        boolean isDbMaintenance = false;
        ArrayList<Integer> operationToStopTracking = new ArrayList<Integer>();
        for(Map.Entry<Integer, OperationThread> entry : operationThreads.entrySet()){
            OperationThread thread = entry.getValue();
            if(thread.getState() == Thread.State.TERMINATED) {
                operationToStopTracking.add(entry.getKey());
                continue;
            }
            if(thread instanceof DbMaintenanceOperationThread) {
                isDbMaintenance = true;
            }
        }
        for(Integer threadId : operationToStopTracking){
            stopTrackingOperation(threadId);
        }
        return isDbMaintenance;
    }
    
    /**
     * Start the operation.
     * @param operationSession - a session of an admin.
     * @param thread - an operation thread.
     * @return SessionID of the operation.
     * @throws AuthenticationException 
     * @throws ServiceException 
     */
    public int startOperation(SessionHandle operationSession, OperationThread thread) throws ServiceException, AuthenticationException {
        // The session's operation type is taken from the thread itself.
        return startOperation(operationSession, thread, thread.getOperationType());
    }
    
    /**
     * Start the operation.
     * @param operationSession - a session of an admin.
     * @param thread - an operation thread.
     * @param operationType - an operation type.
     * @return SessionID of the operation.
     * @throws AuthenticationException 
     * @throws ServiceException 
     */
    private synchronized int startOperation(SessionHandle operationSession, OperationThread thread, String operationType) throws ServiceException, AuthenticationException {
        // Two operations conflict only when they have the same operation name, the same object
        // identifier and different requesting sessions; the same session may start the same
        // operation on the same object again. Threads with a null object are never checked.
        // Tracked threads that have already finished but not yet been untracked still count as
        // conflicts. The comparison uses the identifier as passed in, before the remapping below.
        ObjectIdentifier objectIdentifier = thread.getOperationObjectId();
        String operationTypeName = thread.getOperationName();
        if(objectIdentifier != null){
            //We do not allow to run operations that affect the same object at the same time.
            for(OperationThread sessionThread : operationThreads.values()){
                if(    sessionThread.getOperationName().equals(operationTypeName) &&
                        objectIdentifier.equals(sessionThread.getOperationObjectId()) &&
                       !sessionThread.getOperationSession().equals(operationSession)){
                    throw new OperationIsAlreadyRunningException(OPER.ERR_ANOTHER_OPERATION_IS_RUNNING.getMessage());
                }
            }
            try {
                // This is an exact string match on the operation type. Connection-link operations
                // are registered against (root model, stitching id) when the object has a non-zero
                // stitching attribute, and keep the given identifier otherwise. Every other
                // operation is registered against the repository object that getRepoObjectId
                // resolves.
                if(operationType.equals("Build connection links")){
                    // Connection links are tracked against the stitching object when one is set.
                    Attribute stitchingIdAttribute = services.getRepository().getTechnicalAttribute(operationSession, objectIdentifier, ConfigurationConstants.STITCHING_ID_ID);
                    if(stitchingIdAttribute != null && stitchingIdAttribute.toInt() != 0){
                        objectIdentifier = new ObjectIdentifier(Repository.ROOT.getModelId(), stitchingIdAttribute.toInt());
                    }
                } else {
                    objectIdentifier = services.getRepository().getRepoObjectId(operationSession, objectIdentifier);
                }
            } catch (AuthorizationException | ServiceException e) {
                throw new ServiceException(e.getMessage(), e);
            }
        }
        // The order matters. The authentication session is created first because its ID is the
        // tracking key and the return value. The thread gets its sessions before start() so they
        // are set from its first instruction. The map entry is added before start() so a status
        // query right after this returns finds the thread. The log context is inherited before
        // start() for the same reason. A Thread object can be started only once, so passing one
        // that was already started raises IllegalThreadStateException after its session was
        // created and registered.
        SessionHandle authenticationOperationSession = services.getAuthentication().createOperationSession(operationSession,
                operationType, objectIdentifier);
        thread.setOperationSession(authenticationOperationSession);
        thread.setUserSession(operationSession);
        operationThreads.put(authenticationOperationSession.getSessionId(), thread);
        LogContext.createInheritedContext(operationSession, thread);
        thread.start();
        return authenticationOperationSession.getSessionId();
    }
    
    /**
     * Change a thread object. Must be called from an operation thread.
     * @param objectIdentifier
     * @throws AuthenticationException 
     * @throws ServiceException 
     */
    public void setOperationObject(ObjectIdentifier objectIdentifier) throws AuthenticationException, ServiceException{
        // Must run inside an OperationThread, otherwise IllegalStateException is thrown. For a
        // non-null object, the authentication record is changed before the thread field, so if
        // that call throws, the thread keeps its old object. A null object clears only the thread
        // field and leaves the authentication record as it was.
        Thread currentThread = Thread.currentThread();
        if(currentThread instanceof OperationThread){
            OperationThread operationThread = (OperationThread)currentThread;
            if(objectIdentifier != null){
                services.getAuthentication().changeOperationObject(operationThread.getOperationSession(), objectIdentifier);
                operationThread.setOperationObjectId(objectIdentifier);
            } else {
                if(operationThread.getOperationObjectId() != null) { //Do not register changing object to null more than once
                    operationThread.setOperationObjectId(null);
                }
            }
        } else {
            throw new IllegalStateException("Not in OperationThread.");
        }
    }

    /**
     * The script is loaded from the classpath root as "/" + name + ".js"; for example, "Restore
     * repository objects" becomes "/Restore repository objects.js". A missing resource raises a
     * ServiceException with the undefined-operation message.
     */
    public static List<String> loadServerScriptLines(String scriptName) throws ServiceException, IOException {
        InputStream is = OperationImpl.class.getResourceAsStream("/" + scriptName + ".js");
        if (is == null) {
            throw new ServiceException(OPER.ERR_UNDEFINED_OPERATION.getMessage(scriptName));
        }
        return Util.loadScriptLines(is);
    }
    
    /**
     * Access is allowed when the caller's session is the operation session itself, the caller is
     * an application administrator, or the operation is a child session of the caller. The
     * conditions are evaluated in that order and stop at the first true one.
     */
    private void checkAuthorization(SessionHandle operationSession, int codOperationSessionId) throws AuthorizationException, AuthenticationException{
        if(!(operationSession.getSessionId() == codOperationSessionId || 
             services.getAuthorization().isApplicationAdmin(operationSession) ||
             services.getAuthentication().isChildSession(operationSession, codOperationSessionId))){
            throw new AuthorizationException(OPER.ERR_NOT_AUTHORIZED.getMessage());
        }
    }
    
    /**
     * Request abort the operation.
     * @param operationSession - a session of an absolute admin or an owner of the operation sessionHandle.
     * @param codOperationSessionId - a session ID returned while operation was started.
     * @throws AuthorizationException 
     * @throws AuthenticationException 
     * @throws OperationIsntRunningException 
     */
    public synchronized void abortOperation(SessionHandle operationSession, int codOperationSessionId) 
            throws AuthorizationException, AuthenticationException, ServiceException{
        // Authorization is checked before the lookup, so an unauthorized caller gets
        // AuthorizationException even for an untracked ID. Aborting only sets a flag that the
        // thread must observe; this method does not wait for the thread to stop. A terminated but
        // still-tracked thread accepts the flag without error.
        checkAuthorization(operationSession, codOperationSessionId);
        OPER.DBG_ABORT_REQUESTED.log(codOperationSessionId);
        OperationThread operationThread = operationThreads.get(codOperationSessionId);
        if(operationThread == null){
            throw new OperationIsntRunningException(OPER.ERR_OPERATION_IS_NOT_RUNNING.getMessage(codOperationSessionId));
        }
        operationThread.setAbortRequested(true);
    }
    
    /**
     * Purge operation data. Operation might be started by an owner or an admin user.
     * @param operationSession - a session for an absolute admin or an owner.
     * @param codOperationSessionId - a session ID returned while operation was started.
     * @throws AuthorizationException 
     * @throws AuthenticationException 
     * @throws OperationIsntRunningException 
     */
    public synchronized void purgeOperation(SessionHandle operationSession, int codOperationSessionId) 
            throws AuthorizationException, AuthenticationException, ServiceException {
        // Purging is refused only while a tracked thread is alive; untracked or finished
        // operations are purged. Log events are purged before the authentication record, so a log
        // failure leaves the session record in place. The map entry is not removed here.
        checkAuthorization(operationSession, codOperationSessionId);
        OperationThread operationThread = operationThreads.get(codOperationSessionId);
        if(operationThread != null && operationThread.isAlive()){
            throw new ServiceException(OPER.ERR_CANT_PURGE_RUNNING_OPERATION.getMessage(codOperationSessionId));
        }
        try {
            services.getLog().purgeLogEvents(operationSession, codOperationSessionId);
        } catch (LogException exception) {
            throw new ServiceException(exception.getMessage(), exception);
        }
        services.getAuthentication().purgeOperation(operationSession, codOperationSessionId);
    }

    /**
     * Start export model document operation.
     * @param operationSession - a session of an operation owner.
     * @param modelIdentifier - a model identifier to export.
     * @param commentScope - a comment scope.
     * @param commentKind - a comment kind.
     * @param commentObjects - a description of commentObjects to export comments from.
     * @param toMir - a model export option.
     * @param versionIdentifier - a version identifier if model being exported is a version.
     * @param transformation - a transformation.
     * @param versionAclPublic - true if version being exported is public.  
     * @return SessionID of the operation.
     * @throws OperationIsAlreadyRunningException 
     * @throws ServiceException 
     * @throws AuthenticationException 
     * @throws AuthorizationException 
     */
    public int startModelExport(SessionHandle operationSession, ObjectIdentifier modelIdentifier, byte commentScope, byte commentKind, ObjectIdentifier[] commentObjects, boolean toMir, ObjectIdentifier versionIdentifier, MimbTransformationParameter transformation, boolean versionAclPublic) throws  OperationIsAlreadyRunningException, ServiceException, AuthenticationException, AuthorizationException {
        try {
            ServerOperationThread exportDocumentThread = null;
            ModelInfo projector = services.getRepository().getModelInfo(operationSession, modelIdentifier);
            // The model type selects the export thread. Type 106 uses ExportDocumentableModel.
            // Type 409 uses a dataset export for the Tableau export bridge and a mapping export
            // otherwise. Any other type, or missing model info, uses ExportModel. In the 409
            // branch, transformation must not be null because its bridge ID is read.
            if (projector != null && projector.getType() == 106) {
                exportDocumentThread = new ExportDocumentableModel(services, modelIdentifier, commentScope, commentKind,
                        versionIdentifier, transformation, versionAclPublic, commentObjects);
            } else if (projector != null && projector.getType() == 409){
                if (MBLST.BRIDGE_SPEC_TABLEAU_EXPORT.getBridge_Id().equals(transformation.getBridgeId())) {
                     exportDocumentThread = new ExportDataSetModel(services, modelIdentifier, versionIdentifier, transformation, commentObjects);
                } else {
                     exportDocumentThread = new ExportDataMapping(services, modelIdentifier, versionIdentifier, transformation);
                }
            } else {
                exportDocumentThread = new ExportModel(services, modelIdentifier, commentScope, commentKind, toMir,
                        versionIdentifier, transformation, versionAclPublic);
            }
            return startOperation(operationSession, exportDocumentThread);
        } catch (ServiceException | IOException e) {
            throw new ServiceException(e.getMessage(), e);
        }
    }
    
    /**
     * Start export of a model document into XMI.
     * @param operationSession - a session of an operation owner.
     * @param modelIdentifier - a model identifier.
     * @param exportFileLocation - path to a save document file.
     * @return SessionID of the operation.
     * @throws ServiceException 
     * @throws OperationIsAlreadyRunningException 
     * @throws AuthenticationException 
     * @throws AuthorizationException 
     */
    public int startModelExportXmi(SessionHandle operationSession, ObjectIdentifier modelIdentifier, String exportFileLocation) throws  OperationIsAlreadyRunningException, ServiceException, AuthenticationException, AuthorizationException {
        try {
            return startOperation(operationSession, new ExportModelXmi(services, modelIdentifier, new File(exportFileLocation)));
        } catch (IOException e) {
            throw new ServiceException(e.getMessage(), e);
        }
    }
    
    /**
     * Start a glossary import through a MIMB bridge.
     * @param operationSession - a session of an operation owner.
     * @param newVersionIdentifier - a glossary model or version identifier.
     * @param transformation - a transformation.
     * @param codObjectIdentifier - an additional object identifier.
     * @return SessionID of the operation.
     * @throws OperationIsAlreadyRunningException 
     * @throws ServiceException 
     * @throws AuthenticationException 
     * @throws AuthorizationException 
     */
    public int startGlossaryImportFromMIMB(SessionHandle operationSession, ObjectIdentifier newVersionIdentifier,
            MimbTransformationParameter transformation, ObjectIdentifier codObjectIdentifier) throws  OperationIsAlreadyRunningException, ServiceException, AuthenticationException, AuthorizationException {
        try {
            // The type check runs on the resolved version identifier, not on the argument. A model
            // type other than 303 is rejected before any thread is created.
            ObjectIdentifier glossaryIdentifier = services.getRepository().getVersionId(operationSession, newVersionIdentifier);
            ModelInfo modelInfo = services.getRepository().getModelInfo(operationSession, glossaryIdentifier);
            if(modelInfo.getType() != 303){
                throw new ServiceException(OPER.MSG_NOT_GLOSSARY_CONTENT.getMessage(newVersionIdentifier.toString()));
            }
            ImportMIMBIntoGlossary importDocument = new ImportMIMBIntoGlossary(
                    services, glossaryIdentifier, newVersionIdentifier, transformation, codObjectIdentifier);
            return startOperation(operationSession, importDocument);
        } catch (IOException e) {
            throw new ServiceException(e.getMessage(), e);
        }
    }

    /**
     * Start a glossary import from a model.
     * @param operationSession - a session of an operation owner.
     * @param codObjectIdentifier - a glossary model identifier.
     * @param glossaryIdentifier - a source object identifier.
     * @param versionIdentifier - a version identifier.
     * @param factType - a fact type.
     * @param objectIdentifiers - a list of included repository objects or an empty array if all are included.
     * @return SessionID of the operation.
     * @throws OperationIsAlreadyRunningException 
     * @throws ServiceException 
     * @throws AuthenticationException 
     * @throws AuthorizationException 
     */
    public int startGlossaryImportFromModel(SessionHandle operationSession, ObjectIdentifier codObjectIdentifier,
            ObjectIdentifier glossaryIdentifier, ObjectIdentifier versionIdentifier, String factType,
            ObjectIdentifier[] objectIdentifiers) throws OperationIsAlreadyRunningException, ServiceException,
            AuthenticationException, AuthorizationException {
      try {
            ModelInfo modelInfo = services.getRepository().getModelInfo(operationSession, codObjectIdentifier);
            // Missing model info is rejected in the same way as a wrong model type.
            if(modelInfo == null || modelInfo.getType() != 303){
                throw new ServiceException(OPER.MSG_NOT_GLOSSARY_CONTENT.getMessage(codObjectIdentifier.toString()));
            }
            ObjectIdentifier newVersionIdentifier = services.getRepository().getVersionId(operationSession, codObjectIdentifier);
            ImportModelIntoGlossary importDocument = new ImportModelIntoGlossary(
                            services, codObjectIdentifier, newVersionIdentifier, glossaryIdentifier, versionIdentifier, factType, objectIdentifiers);
            return startOperation(operationSession, importDocument);
        } catch (IOException e) {
            throw new ServiceException(e.getMessage(), e);
        }
    }

    /**
     * Start a glossary import from CSV.
     * @param operationSession - a session of an operation owner.
     * @param objectId - a glossary model or version identifier.
     * @param fileName - a CSV file name.
     * @param csvOptions - CSV file properties.
     * @return SessionID of the operation.
     * @throws OperationIsAlreadyRunningException 
     * @throws ServiceException 
     * @throws AuthenticationException 
     * @throws AuthorizationException 
     */
    public int startGlossaryImportFromCSV(SessionHandle operationSession, ObjectIdentifier objectId, String fileName, CSVOptions csvOptions) 
            throws  OperationIsAlreadyRunningException, ServiceException, AuthenticationException, AuthorizationException {
        ObjectIdentifier versionIdentifier;
        // For an object outside the root model, the version is resolved from it. For an object in
        // the root model, the object itself is used as the version identifier and objectId is
        // replaced by the root model ID. Both values are passed to the thread in that order.
        if(Repository.ROOT.getModelId() != objectId.getModelId()){
            versionIdentifier = services.getRepository().getVersionId(operationSession, objectId);
        } else {
            versionIdentifier = objectId;
            objectId = services.getRepository().getRootModelId(operationSession, objectId);
        }
        ImportCSVIntoGlossary importDocument = new ImportCSVIntoGlossary(services, versionIdentifier, objectId, fileName, csvOptions);
        return startOperation(operationSession, importDocument);
    }
    
    /**
     * Start a version import.
     * @param operationSession - a session of an operation owner.
     * @param codObjectIdentifier - a model identifier.
     * @param documentInfoAttributes - attributes describing version. Model name or type and Version name and type.
     * @param versionAclPublic - true if new version should be public
     * @param includeStandards - true if reference standards should be included
     * @param progressObjectIdentifier - an object identifier to receive progress attributes.
     * @return SessionID of the operation.
     * @throws AuthenticationException 
     * @throws AuthorizationException 
     * @throws OperationIsAlreadyRunningException 
     * @throws ServiceException 
     */
    public int startModelImport(SessionHandle operationSession, ObjectIdentifier codObjectIdentifier, AttributeValue[] documentInfoAttributes,
            boolean versionAclPublic, boolean includeStandards, ObjectIdentifier progressObjectIdentifier) throws AuthenticationException, AuthorizationException, OperationIsAlreadyRunningException, ServiceException {
        try {
            // Attribute 385 is read from the target object, and its absence counts as false.
            Attribute fullImportAttribute = services.getRepository().getMirAttribute(operationSession, codObjectIdentifier, 385);
            return startOperation(operationSession, new ImportModel(services, codObjectIdentifier, documentInfoAttributes, versionAclPublic, fullImportAttribute != null ? fullImportAttribute.toBoolean() : false, includeStandards, progressObjectIdentifier));
        } catch (IOException e) {
            throw new ServiceException(e.getMessage(), e);
        }
    }

    /**
     * Start a version import from XMI.
     * @param operationSession - a session of an operation owner.
     * @param codObjectIdentifier - a model identifier.
     * @param documentInfoAttributes - attributes describing version. Model name or type and Version name and type.
     * @param privateVersion - a version visibility option.
     * @param versionExists - true if Version should exist in a model
     * @param filePath - XMI file path.
     * @return SessionID of the operation.
     * @throws ServiceException 
     * @throws OperationIsAlreadyRunningException 
     * @throws AuthenticationException 
     * @throws AuthorizationException 
     */
    public int startModelImportXmi(SessionHandle operationSession,
            ObjectIdentifier codObjectIdentifier, AttributeValue[] documentInfoAttributes,
            boolean privateVersion, boolean versionExists, String filePath)
            throws OperationIsAlreadyRunningException, ServiceException,
            AuthenticationException, AuthorizationException {
        try {
            return startOperation(operationSession, new ImportModelXmi(services, codObjectIdentifier, documentInfoAttributes, privateVersion, versionExists, false, new File(filePath)));
        } catch (IOException e) {
            throw new ServiceException(e.getMessage(), e);
        }
    }
    
    /**
     * Start loading data profiling.
     * @param operationSession - a session of an operation owner.
     * @param codObjectIdentifier - a model identifier.
     * @param schemas - schemas to profile.
     * @param prms - data profiling parameters.
     * @return SessionID of the operation.
     * @throws AuthenticationException 
     * @throws AuthorizationException 
     * @throws OperationIsAlreadyRunningException 
     * @throws ServiceException 
     */
    public int startLoadDataProfiling(SessionHandle operationSession, ObjectIdentifier codObjectIdentifier, Collection<ObjectIdentifier> schemas, DataProfilingParameters prms)
            throws AuthenticationException, AuthorizationException,
            OperationIsAlreadyRunningException, ServiceException {
        try {
            return startOperation(operationSession, new LoadDataProfiling(services, codObjectIdentifier, schemas, prms));
        } catch (IOException e) {
            throw new ServiceException(e.getMessage(), e);
        }
    }

    /**
     * Start delete data profiling.
     * @param operationSession - a session of an operation owner.
     * @param codObjectIdentifier - a model identifier.
     * @param schemas - schemas to delete profiling data from.
     * @param deleteProfiles - a delete option.
     * @param onlyFacts - a delete option.
     * @return SessionID of the operation.
     * @throws ServiceException 
     * @throws OperationIsAlreadyRunningException 
     * @throws AuthorizationException 
     * @throws AuthenticationException 
     */
    public int startDeleteDataProfiling(SessionHandle operationSession, ObjectIdentifier codObjectIdentifier, Collection<ObjectIdentifier> schemas, boolean deleteProfiles, boolean onlyFacts)
            throws AuthenticationException, AuthorizationException,
            OperationIsAlreadyRunningException, ServiceException {
        try {
            return startOperation(operationSession, new DeleteDataProfiling(services, codObjectIdentifier, schemas, deleteProfiles, onlyFacts));
        } catch (IOException e) {
            throw new ServiceException(e.getMessage(), e);
        }
    }

    /**
     * Start document backup.
     * @param operationSession - a session of an operation owner.
     * @param modelIdentifier - a model identifier.
     * @param backupFileLocation - a destination file to backup model into.
     * @return  session ID.
     * @throws OperationIsAlreadyRunningException 
     * @throws ServiceException 
     * @throws AuthenticationException 
     * @throws AuthorizationException 
     */
    public int startBackupModel(SessionHandle operationSession, ObjectIdentifier modelIdentifier, String backupFileLocation) throws OperationIsAlreadyRunningException, ServiceException, AuthenticationException, AuthorizationException {
        try {
            return startOperation(operationSession, new BackupModel(services, modelIdentifier, new File(backupFileLocation)));
        } catch (IOException e) {
            throw new ServiceException(e.getMessage(), e);
        }
    }

    /**
     * Start document restore.
     * @param operationSession - a session of an operation owner.
     * @param modelIdentifier - a model identifier is used to get a project,
     * @param documentInfoAttributes - a list of a backup project and version information.
     * @param restoreFile - a file to restore model from.
     * @param versionIdentifier - a document version identifier.
     * @param models - a model identifier mapping.
     */
    public int startRestoreVersion(SessionHandle operationSession, ObjectIdentifier modelIdentifier, AttributeValue[] documentInfoAttributes, File restoreFile, ObjectIdentifier versionIdentifier, Map<ObjectIdentifier, ObjectIdentifier> models) throws OperationIsAlreadyRunningException, ServiceException, AuthenticationException, AuthorizationException {
        try {
            // Models and document version are set after construction but before startOperation, so
            // the thread sees them when it starts.
            RestoreModel restoreModel = new RestoreModel(services, modelIdentifier, documentInfoAttributes, false, restoreFile, dataSource);
            restoreModel.setModels(models);
            restoreModel.setDocVersionId(versionIdentifier);
            return startOperation(operationSession, restoreModel);
        } catch (IOException e) {
            throw new ServiceException(e.getMessage(), e);
        }
    }
    
    /**
     * Startup connection lineage cache build.
     * @param operationSession - a session of an operation owner.
     * @param modelIdentifier  - a source object identifier.
     * @return a session ID.
     * @throws OperationIsAlreadyRunningException 
     * @throws ServiceException 
     * @throws AuthenticationException 
     * @throws AuthorizationException 
     */
    public int startBuildingConnectionLineageCache(SessionHandle operationSession, ObjectIdentifier modelIdentifier) throws OperationIsAlreadyRunningException, ServiceException, AuthenticationException, AuthorizationException {
        try {
            return startOperation(operationSession, new BuildConnectionLineageCache(services, modelIdentifier));
        } catch (IOException e) {
            throw new ServiceException(e.getMessage(), e);
        }
    }

    /**
     * Startup lineage cache build for a model.
     * @param operationSession - a session of an operation owner.
     * @param modelIdentifier  - a source object identifier.
     * @return a session ID.
     * @throws OperationIsAlreadyRunningException 
     * @throws ServiceException 
     * @throws AuthenticationException 
     * @throws AuthorizationException 
     */
    public int startBuildingModelLineageCache(SessionHandle operationSession, ObjectIdentifier modelIdentifier) throws OperationIsAlreadyRunningException, ServiceException, AuthenticationException, AuthorizationException {
        try {
            return startOperation(operationSession, new BuildModelLineageCache(services, modelIdentifier));
        } catch (IOException e) {
            throw new ServiceException(e.getMessage(), e);
        }
    }
    
    /**
     * Removing an ID that is not tracked has no effect. notify() wakes only one thread waiting on
     * this object's monitor. The method is also called while the lock is already held, which Java
     * monitors allow because they are reentrant.
     */
    public synchronized void stopTrackingOperation(int codOperationSessionId){
        operationThreads.remove(codOperationSessionId);      
        this.notify();
    }


    /**
     * Export a mapping to an Excel sheet.
     * @param operationSession - A session.
     * @param mappingIdentifier - A mapping version or model identifier.
     * @param progressObjectIdentifier - A mapping version or model identifier to receive progress attributes or null.
     * @param documentPath - A document path.
     * @return a session ID.
     * @throws OperationIsAlreadyRunningException 
     * @throws ServiceException 
     * @throws AuthenticationException 
     * @throws AuthorizationException 
     */
    public int startMappingExportAsExcel(SessionHandle operationSession, ObjectIdentifier mappingIdentifier,
            ObjectIdentifier progressObjectIdentifier, String documentPath) throws OperationIsAlreadyRunningException, ServiceException, AuthenticationException, AuthorizationException {
        try {
            // Excel export reuses the mapping export thread with a fixed Excel bridge and its
            // "File" parameter set to the document path.
            MimbTransformationParameter transformation = new MimbTransformationParameter(MBLST.BRIDGE_SPEC_MICROSOFTEXCEL_EXPORT.getBridge_Id());
            transformation.addParameter("File", documentPath);
            return startOperation(operationSession, new ExportDataMapping(services, mappingIdentifier,
                progressObjectIdentifier, transformation));
        } catch (IOException e) {
            throw new ServiceException(e.getMessage(), e);
        }
    }

    /**
     * Import an Excel sheet into a mapping.
     * @param operationSession - A session.
     * @param mappingIdentifier - An existing mapping version or model identifier.
     * @param progressObjectIdentifier - A mapping version or model identifier to receive progress attributes or null.
     * @param glossaryIdentifier - A glossary version or model identifier.
     * @param documentPath - A document path.
     * @return a session ID.
     * @throws OperationIsAlreadyRunningException 
     * @throws ServiceException 
     * @throws AuthenticationException 
     * @throws AuthorizationException 
     */
    public int startMappingImportFromExcel(SessionHandle operationSession, ObjectIdentifier mappingIdentifier,
            ObjectIdentifier progressObjectIdentifier, ObjectIdentifier glossaryIdentifier, String documentPath) throws OperationIsAlreadyRunningException, ServiceException, AuthenticationException, AuthorizationException {
        try {
            MimbTransformationParameter transformation = new MimbTransformationParameter(MBLST.BRIDGE_SPEC_MICROSOFTEXCEL_IMPORT.getBridge_Id());
            transformation.addParameter("File", documentPath);
            return startOperation(operationSession, new ImportExcelIntoDataMapping(services, mappingIdentifier,
                progressObjectIdentifier, glossaryIdentifier, transformation));
        } catch (IOException e) {
            throw new ServiceException(e.getMessage(), e);
        }
    }

    /**
     * Upgrade mappings. 
     * @param operationSession - A session.
     * @param progressObjectIdentifier - An object identifier to receive progress attributes.
     * @return SessionID.
     * @throws OperationIsAlreadyRunningException 
     * @throws ServiceException 
     * @throws AuthenticationException 
     * @throws AuthorizationException 
     */
    public int startUpgradeMapping(SessionHandle operationSession, ObjectIdentifier progressObjectIdentifier) throws OperationIsAlreadyRunningException, ServiceException, AuthenticationException, AuthorizationException {
        return startOperation(operationSession, new UpgradeMapping(services, progressObjectIdentifier, dataSource));
    }
    
    /**
     * Backup the whole repository.
     * @param session - A session.
     * @param progressObjectIdentifiers - Object identifiers; the first one receives progress attributes.
     * @param backupFileLocation - A file path directory.
     * @param smartMappings - a backup option.
     * @param translations - a backup option.
     * @param notifications - a backup option.
     * @param versioning - a backup option.
     * @return SessionID.
     * @throws ServiceException 
     * @throws AuthenticationException 
     * @throws AuthorizationException 
     */
    public int startRepositoryExport(SessionHandle session, ObjectIdentifier[] progressObjectIdentifiers, String backupFileLocation, boolean smartMappings,
            boolean translations, boolean notifications, boolean versioning) throws ServiceException, AuthenticationException, AuthorizationException {
        if(!services.getAuthorization().isApplicationAdmin(session)){
            throw new AuthorizationException(OPER.ONLY_ADMIN_CAN_UPDATE_CONFIGURATION.getMessage("backup"));
        }
        // The administrator check comes first. progressObjectIdentifiers must then hold at least
        // one element; only the first is used, and the rest are ignored.
        return startOperation(session, new BackupOperationThread(services, progressObjectIdentifiers[0], new File(backupFileLocation), smartMappings, translations, notifications, versioning));
    }

    /**
     * Restore the whole repository.
     * @param session - A session.
     * @param progressObjectIdentifier - A mapping version or model identifier to receive progress attributes or null.
     * @param restoreFileLocation - a directory path.
     * @return session ID.
     * @throws ServiceException 
     * @throws LicenseException 
     * @throws AuthorizationException 
     * @throws AuthenticationException 
     */
    public int startRepositoryImport(SessionHandle session,
            ObjectIdentifier progressObjectIdentifier,
            String restoreFileLocation) throws AuthenticationException, AuthorizationException, LicenseException, ServiceException {
        if(!services.getAuthorization().isApplicationAdmin(session)){
            throw new AuthorizationException(OPER.ONLY_ADMIN_CAN_UPDATE_CONFIGURATION.getMessage("restore"));
        }
        // A repo.bkp file in the directory takes precedence. Without it, a script.js file in the
        // directory selects the script path, but that file only decides the branch. The script
        // actually run is the built-in "/Restore repository objects.js" resource, which receives
        // the directory as a parameter. With neither file, a ServiceException is thrown.
        File restoreFile = new File(restoreFileLocation, "repo.bkp");
        if(restoreFile.exists()){
            return startOperation(session, new RestoreOperationThread(services, progressObjectIdentifier, new File(restoreFileLocation)));
        }
        File restoreScript = new File(restoreFileLocation, "script.js");
        if(restoreScript.exists()) {
            ArrayList<OperationParameter> operationParameters = new ArrayList<OperationParameter>();
            operationParameters.add(new OperationParameter(PARAM_DIRECTORY, restoreFileLocation));
            OperationParameters parameters = new OperationParameters();
            parameters.addParameters(operationParameters);
            return startServerOperation(session, "Restore repository objects", progressObjectIdentifier, parameters);
        }
        throw new ServiceException(OPER.ERR_REPOSITORY_IMPORT_FILE_NOT_FOUND.getMessage(restoreFileLocation));
    }
    
    /**
     * Perform Repository maintenance operations.
     * @param operationSession - A session.
     * @param buildOnlyIndices - Build search indices only.
     * @param waitForImports - Wait for running imports.
     * @return Session ID.
     * @throws ServiceException 
     * @throws AuthenticationException 
     * @throws AuthorizationException 
     */
    public int startRepositoryDbMaintenance(SessionHandle operationSession, boolean buildOnlyIndices, boolean waitForImports)  
            throws OperationIsAlreadyRunningException, ServiceException, AuthenticationException, AuthorizationException {
        // Maintenance always targets the repository root. Both flags are set before the thread
        // starts.
        DbMaintenanceOperationThread dbMaintenanceThread = new DbMaintenanceOperationThread(services, Repository.ROOT, null);
        dbMaintenanceThread.setBuildOnlyIndices(buildOnlyIndices);
        dbMaintenanceThread.setWaitForImports(waitForImports);
        return startOperation(operationSession, dbMaintenanceThread);
    }
    
    public ScriptDefinition[] listUserDefinedScripts(SessionHandle operationSession, short scriptType, String eventType)
            throws ServiceException, AuthenticationException, AuthorizationException {
        try {
            // Scripts are filtered by license. "Purge unused versions" is removed when version
            // management is unlicensed. "Update configuration" is removed when either
            // configuration or version management is unlicensed. For example, with configuration
            // management licensed and versioning not, both are removed; with versioning licensed
            // and configuration not, only "Update configuration" is removed.
            final Set<ScriptDefinition> scriptList = UserDefinedServerScriptList.getScriptList(scriptType, eventType);
            final boolean idqEnabled = services.getLicense().isLicensedFeature(operationSession, FeatureCode.CONFIGURATION_MANAGEMENT.getId());
            final boolean versioningEnabled = services.getLicense().isLicensedFeature(operationSession, FeatureCode.VERSION_MANAGEMENT.getId());
            if (!idqEnabled || !versioningEnabled) {
                for (Iterator<ScriptDefinition> it = scriptList.iterator(); it.hasNext();) {
                    final ScriptDefinition script = it.next();
                    if ("Purge unused versions".equals(script.getName())) {
                        if (!versioningEnabled) {
                            it.remove();
                        }
                    } else {
                        if ("Update configuration".equals(script.getName()) &&
                            (!idqEnabled || !versioningEnabled)) {
                            it.remove();
                        }
                    }
                }
            }
            return (ScriptDefinition[]) scriptList.toArray(new ScriptDefinition[scriptList.size()]);
        } catch (IOException e) {
            throw new ServiceException(e.getMessage(), e);
        }
    }
    
    public ScriptDefinition getUserDefinedScript(SessionHandle operationSession, String scriptName)
            throws ScriptDoesNotExistException, ServiceException, AuthenticationException,
                    AuthorizationException {
        try {
            return UserDefinedServerScriptList.getScriptDefinition(scriptName);
        } catch (IOException e) {
            throw new ServiceException(e.getMessage(), e);
        }
    }
    
    public SessionInfo[] listScheduledOperations(SessionHandle operationSession, ObjectIdentifier rootModelObjectId, ObjectIdentifier scheduleObjectId)
            throws ServiceException, AuthenticationException,
                    AuthorizationException {
        // Scheduled runs are matched by operation type; for example, schedule object ID 42 gives
        // "Scheduled: [42]". The scope is the root model when one is given, and the schedule
        // object otherwise.
        final String[] operationTypePrunings = new String[]{"Scheduled: [" + scheduleObjectId.getObjectId() + "]"};
        return services.getAuthentication().listOperationSessions(operationSession, operationTypePrunings, rootModelObjectId == null ? new ObjectIdentifier[] {scheduleObjectId}: new ObjectIdentifier[] {rootModelObjectId});
    }

    public int startUserDefinedScript(SessionHandle operationSession, ObjectIdentifier rootModelObjectId, String operationName, String scriptName, OperationParameters parameters)
            throws ScriptDoesNotExistException, ServiceException, AuthenticationException,
                    AuthorizationException {
        // The default name is the prefix plus the script name, for example "Call: MyScript".
        if (operationName == null) {
            operationName = USER_DEFINED_SCRIPT_OPERATION_PREFIX + scriptName;
        }
        try {
            final ServerScriptDefinition scriptDefinition = UserDefinedServerScriptList.getScriptDefinition(scriptName);
            // Administrator rights are required unless one of the script's event types is "Menu".
            // Null event types also require an administrator. This check runs before any class is
            // loaded or instantiated.
            boolean mustBeAdmin = true;
            if (scriptDefinition.getEventTypes() != null) {
                for (String eventType : scriptDefinition.getEventTypes()) {
                    if ("Menu".equals(eventType)) {
                        mustBeAdmin = false;
                        break;
                    }
                }
            }
            if (mustBeAdmin && !services.getAuthorization().isApplicationAdmin(operationSession)) {
                throw new AuthorizationException(OPER.ERR_NOT_AUTHORIZED.getMessage());
            }
            // With no thread class name, the script runs as a script operation. Otherwise the
            // named class must have a public constructor taking (Services, ObjectIdentifier,
            // OperationParameters), and its instance must be an OperationThread. The instance is
            // constructed before that type check, so constructor side effects happen even when it
            // is rejected. The session type becomes operationName rather than the thread's own
            // operation type. A null parameters argument is replaced by an empty set on both
            // paths.
            if (scriptDefinition.getOperationThreadClassName() == null) {
                return startScriptOperation(operationSession, operationName, scriptName, scriptDefinition, rootModelObjectId, parameters == null ? new OperationParameters() : parameters);
            } else {
                try {
                    final Constructor<?> constructor = Class.forName(scriptDefinition.getOperationThreadClassName()).getConstructor(Services.class, ObjectIdentifier.class, OperationParameters.class);
                    if (constructor == null) {
                        throw new ServiceException(OPER.ERR_CANT_CREATE_OPERATION_CLASS.getMessage(scriptDefinition.getOperationThreadClassName(), scriptName));
                    }
                    final Object operationThreadInstance = constructor.newInstance(services, rootModelObjectId, parameters == null ? new OperationParameters() : parameters);
                    if (! (operationThreadInstance instanceof OperationThread)) {
                        throw new ServiceException(OPER.ERR_UNSUPPORTED_OPERATION_CLASS.getMessage(scriptDefinition.getOperationThreadClassName()));
                    }
                    return startOperation(operationSession, (OperationThread) operationThreadInstance, operationName);
                } catch (SecurityException e) {
                    throw new ServiceException(e.getMessage(), e);
                } catch (NoSuchMethodException e) {
                    throw new ServiceException(e.getMessage(), e);
                } catch (IllegalArgumentException e) {
                    throw new ServiceException(e.getMessage(), e);
                } catch (InstantiationException e) {
                    throw new ServiceException(e.getMessage(), e);
                } catch (IllegalAccessException e) {
                    throw new ServiceException(e.getMessage(), e);
                } catch (InvocationTargetException e) {
                    throw new ServiceException(e.getMessage(), e);
                } catch (ClassNotFoundException e) {
                    throw new ServiceException(e.getMessage(), e);
                }
            }
        } catch (IOException e) {
            throw new ServiceException(e.getMessage(), e);
        }
    }
    
    public SessionInfo[] listUserDefinedScriptOperations(SessionHandle operationSession, ObjectIdentifier rootModelObjectId, String scriptName)
            throws ServiceException, AuthenticationException,
                    AuthorizationException {
        // Only operations whose type equals the prefix plus the script name are listed, which
        // means those started without an explicit operation name.
        final String[] operationTypePrunings = new String[]{USER_DEFINED_SCRIPT_OPERATION_PREFIX + scriptName};
        return services.getAuthentication().listOperationSessions(operationSession, operationTypePrunings, new ObjectIdentifier[] {rootModelObjectId});
    }

    protected Services getServices() {
        return services;
    }
    
    /**
     * Unlike listUserDefinedScripts, this list is not filtered by license.
     */
    public Set<ScriptDefinition> getScriptList(short scriptType, String eventType) throws IOException {
        return UserDefinedServerScriptList.getScriptList(scriptType, eventType);
    }
    
    /**
     * Validate the configuration <br/>
     * @param operationSession - A session.
     * @param configurationIdentifer - A configuration identifier.
     * @return SessionID.
     * @throws OperationIsAlreadyRunningException
     * @throws ServiceException
     * @throws AuthenticationException
     * @throws AuthorizationException
     */
    public int startConfigurationValidate(SessionHandle operationSession, ObjectIdentifier configurationIdentifer) 
      throws OperationIsAlreadyRunningException, ServiceException, AuthenticationException, AuthorizationException {
        return startOperation(operationSession, new ConfigurationValidateOperationThread(services, configurationIdentifer));
    }

    /**
     * Update the configuration <br/>
     * @param operationSession - A session.
     * @param destinationModelIdentifer - A configuration identifier.
     * @return SessionID.
     * @throws OperationIsAlreadyRunningException
     * @throws ServiceException
     * @throws AuthenticationException
     * @throws AuthorizationException
     */
    public int startConfigurationUpdate(SessionHandle operationSession, ObjectIdentifier destinationModelIdentifer) 
      throws OperationIsAlreadyRunningException, ServiceException, AuthenticationException, AuthorizationException {
        return startOperation(operationSession, new ConfigurationUpdateOperationThread(services, destinationModelIdentifer));
    }

    /**
     * Read a CSV file and resolve configuration connections.
     * @param operationSession - A session.
     * @param progressObjectIdentifier - A configuration version or model identifier to receive progress attributes or null.
     * @param configurationObjectIdentifier - A configuration version or model identifier.
     * @param fileName - a file name. 
     * @param csvOptions - CSV file properties.
     * @return SessionID.
     * @throws ServiceException 
     * @throws AuthenticationException 
     * @throws AuthorizationException 
     * @throws OperationIsAlreadyRunningException 
     */
    public int startConfigurationResolveConnectionsFromCSV(SessionHandle operationSession,
            ObjectIdentifier progressObjectIdentifier, ObjectIdentifier configurationObjectIdentifier,
            String fileName, CSVOptions csvOptions) throws OperationIsAlreadyRunningException, ServiceException,
            AuthenticationException, AuthorizationException {
        return startOperation(operationSession,new ResolveConfigurationConnections(services, progressObjectIdentifier,
                 configurationObjectIdentifier, fileName, csvOptions));
    }
    
    /**
     * Update all users and groups defined by an LDAP server.
     * @param operationSession - a session of an operation owner.
     * @return operation SessionID.
     * @throws ServiceException 
     */
    public int startLDAPUsersUpdate(SessionHandle operationSession) throws OperationIsAlreadyRunningException, ServiceException,
            AuthenticationException, AuthorizationException {
        // An LDAP server must be configured. The boolean passed to the thread is the only
        // difference between update (true) and import (false).
        if(services.getAuthentication().getLdapServer(operationSession) == null){
            throw new ServiceException(OPER.LDAP_NOT_ENABLED.getMessage());
        }
        return startOperation(operationSession, new ImportLDAPUsersOperationThread(services, Repository.ROOT, true));
    }
    
    /**
     * Import users and groups defined by an LDAP server, not synchronizing already imported users.
     * @param operationSession - a session of an operation owner.
     * @return operation SessionID.
     * @throws ServiceException 
     */
    public int startLDAPUsersImport(SessionHandle operationSession) throws OperationIsAlreadyRunningException, ServiceException,
            AuthenticationException, AuthorizationException {
        if(services.getAuthentication().getLdapServer(operationSession) == null){
            throw new ServiceException(OPER.LDAP_NOT_ENABLED.getMessage());
        }
        return startOperation(operationSession, new ImportLDAPUsersOperationThread(services, Repository.ROOT, false));
    }
    
    /**
     * Purge old object location URLs.
     * @param operationSession - a session of an operation owner.
     * @param expirationTime - a date to before to compare the time.
     * @return operation SessionID.
     * @throws ServiceException 
     */
    public int startPurgeOldUrls(SessionHandle operationSession, Calendar expirationTime) throws OperationIsAlreadyRunningException, ServiceException,
            AuthenticationException, AuthorizationException {
        return startOperation(operationSession, new DbTextOperationThread(services, expirationTime));
    }
    


    public int startBootstrapPdm(SessionHandle operationSession, ObjectIdentifier progressObjectIdentifier,
            ObjectIdentifier rangeObjectIdentifier) throws OperationIsAlreadyRunningException, ServiceException,
            AuthenticationException, AuthorizationException {
        return startOperation(operationSession, new BootstrapPdm(services, progressObjectIdentifier, rangeObjectIdentifier));
    }

    public int startApplyNamingStandards(SessionHandle operationSession, ObjectIdentifier categoryIdentifer, boolean removeAdditionalWords) throws OperationIsAlreadyRunningException, ServiceException,
            AuthenticationException, AuthorizationException {
        return startOperation(operationSession, new ApplyNamingStandards(services, categoryIdentifer, removeAdditionalWords));
    }

    public int startGenerateNamingStandards(SessionHandle operationSession, ObjectIdentifier categoryIdentifer,
            ObjectIdentifier progressObjectIdentifier,
            String prefixes, String suffixes) throws OperationIsAlreadyRunningException, ServiceException,
            AuthenticationException, AuthorizationException {
        NamingStandards standards = new NamingStandards();
        standards.setCategory(progressObjectIdentifier);
        // Prefix and suffix strings are converted to lists by NamingStandards.toList before the
        // thread is created.
        standards.setPrefixes(NamingStandards.toList(prefixes));
        standards.setSuffixes(NamingStandards.toList(suffixes));
        return startOperation(operationSession, new GenerateNamingStandards(services, standards, categoryIdentifer));
    }

    public int startSemanticMappingImportFromCSV(SessionHandle operationSession, ObjectIdentifier semanticMappingIdentifer,
            String fileName, CSVOptions csvOptions) throws ServiceException, AuthenticationException,
            AuthorizationException {
        return startOperation(operationSession,new ImportCSVIntoSemanticMapping(services, semanticMappingIdentifer,
                fileName, csvOptions));
    }

    public int startSemanticMappingExportToCSV(SessionHandle operationSession, ObjectIdentifier semanticMappingIdentifer,
            String fileName, CSVOptions csvOptions) throws ServiceException, AuthenticationException,
            AuthorizationException {
        return startOperation(operationSession,new ExportSemanticMappingIntoCsv(services, semanticMappingIdentifer,
                fileName, csvOptions));
    }

    public int startSemantiMappingAutoMap(SessionHandle operationSession,
            ObjectIdentifier semanticMappingIdentifer,
            ObjectIdentifier pdmModel) throws ServiceException, AuthenticationException,
            AuthorizationException {
        // This thread, like GenerateClassificationLinks, also receives the caller's session
        // directly.
        return startOperation(operationSession,new GenerateSemanticLinks(operationSession, services, semanticMappingIdentifer, pdmModel));
    }

    public int startPdmAutoMap(SessionHandle operationSession, ObjectIdentifier categoryIdentifer,
            ObjectIdentifier pdmModel) throws ServiceException, AuthenticationException, AuthorizationException {
        return startOperation(operationSession, new GenerateClassificationLinks(operationSession, services, categoryIdentifer, pdmModel));
    }

    public int startSemanticTypesPublish(SessionHandle operationSession, ObjectIdentifier categoryIdentifer) 
            throws  AuthenticationException, AuthorizationException, OperationIsAlreadyRunningException, ServiceException {
        return startOperation(operationSession,new PublishSemanticTypes(services,categoryIdentifer));
    }

    public int  startSemanticTypesImport(SessionHandle operationSession, String xmlDocumentPath, String fileDocumentPath, String defaultPathPattern)
            throws  AuthenticationException, AuthorizationException, OperationIsAlreadyRunningException, ServiceException {
        return startOperation(operationSession,new ImportSemanticTypes(services, xmlDocumentPath, fileDocumentPath, defaultPathPattern));
    }

    public int  startSemanticTypeExport(SessionHandle operationSession, String[] typeNames, String xmlDocumentPath, String defaultPathPattern, String fileDocumentPath)
            throws  AuthenticationException, AuthorizationException, OperationIsAlreadyRunningException, ServiceException {
        return startOperation(operationSession,new ExportSemanticType(services, typeNames, xmlDocumentPath, defaultPathPattern, fileDocumentPath));
    }
}
