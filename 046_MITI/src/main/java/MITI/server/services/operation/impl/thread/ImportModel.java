/*
 * Imports a new version of a content object through a remote bridge, then reports the outcome by
 * notification email. prepareContentFiles checks the object's harvesting link and runs its stored
 * import bridge with an intermediate export bridge writing into the XMI directory. execute notes
 * the latest version, runs the inherited import, and, when a configuration was given and the
 * operation object changed, waits for search readiness and updates the configuration. The
 * notification step gathers errors, URLs and differences from the previous version and emails
 * stewards when their subscription matches the outcome; its failures are only logged.
 */
package MITI.server.services.operation.impl.thread;

import MITI.MIRException;
import MITI.comparison.complete.CompareOptions;
import MITI.messages.MIROperationImpl.OPER;
import MITI.server.services.Services;
import MITI.server.services.authorization.Grantee;
import MITI.server.services.common.AuthenticationException;
import MITI.server.services.common.AuthorizationException;
import MITI.server.services.common.LogEvent;
import MITI.server.services.common.MimbTransformationParameter;
import MITI.server.services.common.ServiceException;
import MITI.server.services.common.SessionHandle;
import MITI.server.services.common.external.AttributeType;
import MITI.server.services.common.external.Entity;
import MITI.server.services.common.mir.AttributeValue;
import MITI.server.services.common.mir.ObjectDefinition;
import MITI.server.services.common.mir.ObjectIdentifier;
import MITI.server.services.integrationserver.internal.IntegrationServerInternal;
import MITI.server.services.log.LogException;
import MITI.server.services.notification.email.EmailTemplateType;
import MITI.server.services.notification.email.EmailType;
import MITI.server.services.notification.impl.ImportNotification;
import MITI.server.services.notification.impl.NotificationImpl;
import MITI.server.services.repository.Repository;
import MITI.sf.client.axis.LoggerStreamLog;
import MITI.sf.client.axis.gen.GetBridgeInformationResponse;
import MITI.sf.client.axis.gen.ValidationLevelType;
import MITI.sf.client.mimb.RemoteMimbDriver;
import MITI.util.log.MIRLogger;
import MITI.util.text.MessageLiteral;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The operation importing a model version through a MIMB bridge.
 * <p>Valid messages : {@link OPER}
 */

public class ImportModel extends ImportModelXmi {

    /**
     * Configuration version that receives the imported version; when null, execute skips the
     * configuration update.
     */
    private ObjectIdentifier configVersionId = null;

    /**
     * Creates the instance.
     * @param services the reference to MIR Services.
     * @param operationId the identifier of the operation.
     * @param importParameters the import parameters.
     * @param convertModel the value of convert model flag
     * @param commit the value of commit flag
     * @param publish the value of publish flag
     * @param configVersionId the configuration version identifier.
     * @throws ServiceException
     * @throws IOException
     */
    public ImportModel( Services services, 
                        ObjectIdentifier operationId, 
                        AttributeValue[] importParameters,
                        boolean convertModel,
                        boolean commit,
                        boolean publish,
                        ObjectIdentifier configVersionId) throws ServiceException, IOException {
        // The convert, commit and publish flags and the import parameters are passed unchanged to
        // ImportModelXmi.
        super(services, "Import model version", operationId, importParameters,
              convertModel, commit, publish);

        this.configVersionId = configVersionId;
    }

    /**
     * Method preparing content files.
     * @return true on success, false otherwise.
     * @throws AuthenticationException
     * @throws AuthorizationException
     * @throws ServiceException
     * @throws IOException
     */
    protected boolean prepareContentFiles() throws AuthenticationException, AuthorizationException, ServiceException, IOException {
        // check version harvesting configuration
        ObjectDefinition unaryLink = services.getRepository().getUnaryLink(getOperationSession(),
                                                                           getOperationObjectId(),
                                                                           (short) 899,
                                                                           null);
        // Without a link of type 899 the content has no harvesting setup, so the import stops with
        // an error before any remote call.
        if (unaryLink == null) {
            throw new ServiceException(OPER.ERR_CONTENT_ISNT_PREPARED_FOR_HARVESTING.getMessage(getOperationObjectId().toString()));
        }

        // import parameters
        MimbTransformationParameter mimbTransformationParameter =
                services.getIntegrationServer().getMimbTransformationParameter(getOperationSession(), getOperationObjectId());
        // Both the server name and the driver are resolved from the linked object, not from the
        // content itself.
        String serverName = services.getIntegrationServer().getServerName(getOperationSession(), unaryLink);
        OPER.MSG_MIMB_SERVER_URL.log(serverName);
        
        SessionHandle session = getOperationSession();
        
        RemoteMimbDriver remoteMimbDriver = ((IntegrationServerInternal)services.getIntegrationServer()).getMimbDriver(session, unaryLink);

        // The operation thread is given to the driver before bridge information is requested or
        // the transformation runs.
        remoteMimbDriver.setEnvironment(this);

        // The export bridge comes from the driver's intermediate step information, and bridgeInfo
        // is also passed for the export side, while the import side gets null.
        GetBridgeInformationResponse bridgeInfo = remoteMimbDriver.getIntermediateStepMmXmiExportBridgeInfo();
        
        // export parameters
        MimbTransformationParameter outMimbParam = new MimbTransformationParameter(bridgeInfo.getBridgeIdentifier());
        // The export bridge writes into the inherited XMI directory, which freeTemporaryResources
        // later deletes.
        outMimbParam.addParameter("Directory", getXmiDirectory().getAbsolutePath());
        /* do the work */
 
        boolean result = remoteMimbDriver.executeImportExport(mimbTransformationParameter.getBridgeId(), null, mimbTransformationParameter.getParameters(),
                                                              false,
                                                              outMimbParam.getBridgeId(), bridgeInfo, outMimbParam.getParameters(), true, 
                                                              ValidationLevelType.BASIC, new LoggerStreamLog(MIRLogger.getLogger()));
        
        // The driver is released whether the transformation succeeded or not, as long as
        // executeImportExport returned.
        remoteMimbDriver.deinit();
 
        // The raw bridge result is returned; false means the transformation failed.
        return result;
    }

    /**
     * Method implementing the operation.
     * 
     * @return true on success, false otherwise.
     * @throws AuthenticationException
     * @throws ServiceException
     * @throws AuthorizationException
     */
    protected boolean execute() throws AuthenticationException, ServiceException, AuthorizationException {
        // Captured before any work, so the start time in the email covers the whole import.
        long startTime = System.currentTimeMillis();

        // Latest version before the import; the notification compares it against the new version
        // to find differences.
        ObjectIdentifier latestVersionId = null;
        // Read before super.execute(), because the operation object id can change during the
        // import; comparing the two afterward is how a new version is detected.
        ObjectIdentifier originalObjectId = getOperationObjectId();

        // get latest version id before the import
        latestVersionId = services.getRepository().getLatestVersion(getOperationSession(),
                                                                   originalObjectId);

        // execute import
        boolean result = super.execute();

        // The configuration is touched only when the import succeeded, a configuration was given
        // and the operation object id changed.
        if (result == true && configVersionId != null && !originalObjectId.equals(getOperationObjectId())) {

            // new version created, wait until it is searchable
            while (services.getSearch().isSearchReady(getOperationSession(), getOperationObjectId()) == false) {
                // The loop polls every 500 ms and ends only when isSearchReady returns true; an
                // interrupt is swallowed and polling continues.
                try {
                    Thread.sleep(500);
                } catch (InterruptedException ex) {
                }
            }

            // anyVersion is true when the configuration already holds store information for the
            // original object.
            boolean anyVersion = services.getConfiguration().getStoreInfo(getOperationSession(), 
                                                                          configVersionId, 
                                                                          originalObjectId) != null;

            // For example, if the configuration already contained the original object, the new
            // version replaces it; otherwise the new version is added as new folder content.
            if (anyVersion) {
                services.getConfiguration().replaceVersions(getOperationSession(), 
                                                            configVersionId, 
                                                            new ObjectIdentifier[] { getOperationObjectId() });
            } else {
                services.getConfiguration().createFolderContent(getOperationSession(), 
                                                                configVersionId, 
                                                                getOperationObjectId(), 
                                                                null);
            }
        }
        // The notification is attempted for both success and failure, using the start time and
        // version ids captured before the import.
        try {
            sendImportNotification(getOperationSession(), startTime, result,
                    originalObjectId, getOperationObjectId(), latestVersionId);
        } catch (Exception exc) {
            // The warning is logged and the import result is returned unchanged.
            OPER.WRN_IMPORT_NOTIFICATION_NOT_SENT.log(exc, exc.getMessage());
            // don't propagate, it is not fatal
        }
        return result;
    }

    /*
     * The import notification email
     */
    private void sendImportNotification(SessionHandle session, long startTime,
            boolean success, ObjectIdentifier originalObjectId,
            ObjectIdentifier currentObjectId, ObjectIdentifier latestVersionId)
            throws AuthenticationException, AuthorizationException,
            ServiceException, MIRException, IOException {

        // get users to notify and the events
        Entity mirEntity = services.getRepository().getMirEntity(session,
                                                                 originalObjectId,
                                                                 new AttributeType[] { new AttributeType(515) });

        // Without an entity there is no subscription to read, so nothing is sent.
        if (mirEntity == null) {
            return;
        }

        // Attribute 515 holds the subscription string, which ImportNotification parses into three
        // flags.
        String notificationTypes = mirEntity.getStringValue(new AttributeType(515));

        // generate the email only if required
        ImportNotification importNotification = new ImportNotification(
                notificationTypes);
        // The properties are built only if at least one of the three notification kinds is
        // subscribed; sendNotification then matches them against the outcome.
        if (importNotification.isFailsForAnyReason()
                || importNotification.isSucceedsBringingChanges()
                || importNotification.isCompletesButThereAreNoChanges()) {

            // set the template parameters
            Map<String, Object> emailObjects = new HashMap<String, Object>();
            // contentName is the entity's own name, separate from the contentPath entry that
            // setImportEmailProperties adds.
            emailObjects.put("contentName", mirEntity.getName());
            // Filled with an importErrors.txt entry when error log events exist.
            Map<String, String> templateAttachments = new HashMap<String, String>();

            // Fills both maps; emailObjects always receives versionCreated, and on success it also
            // receives differences when any were found.
            setImportEmailProperties(emailObjects, templateAttachments,
                    session, startTime, success, originalObjectId,
                    currentObjectId, latestVersionId, importNotification);

            // The cast is safe because setImportEmailProperties always stores versionCreated as a
            // Boolean.
            boolean versionCreated = ((Boolean)emailObjects.get("versionCreated")).booleanValue();

            // test if to notify
            boolean notify = sendNotification(
                    notificationTypes,
                    success,
                    versionCreated,
                    success
                            && (latestVersionId == null || emailObjects.get("differences") != null));
            // notify came from sendNotification with differenceFound set to success and either no
            // earlier version or a stored differences list; for example, a successful first import
            // with latestVersionId null counts as bringing changes.
            if (notify) {
                // The subject depends only on success.
                String subject = getImportEmailSubject(success, (String)emailObjects.get("contentName"));

                // stewards get the email generated from the template
                Grantee[] stewards = services.getAuthorization().getStewards(session, originalObjectId);

                // Stewards of the original object receive the HTML email; the template is
                // IMPORT_SUCCEEDED or IMPORT_FAILED according to success.
                services.getNotification().sendNotificationUsingTemplate(session,
                                                                          (Collection<Grantee>)Arrays.asList(stewards),
                                                                          subject,
                                                                          emailObjects, 
                                                                          success ? EmailTemplateType.IMPORT_SUCCEEDED : EmailTemplateType.IMPORT_FAILED,
                                                                          EmailType.HTML, 
                                                                          templateAttachments);
            }
        }
    }


    /**
     * Checks the rules in order and returns true on the first match: failure with the fails
     * subscription, success with differences and the changes subscription, or success without
     * differences and the no-change subscription. For example, success=true and
     * differenceFound=false with only the changes flag subscribed gives false.
     */
    private boolean sendNotification (String subscription, boolean success, boolean versionCreated, boolean differenceFound)
    {
        boolean notify = false;         
        ImportNotification im = new ImportNotification (subscription);
        
        if (im.isFailsForAnyReason() == true && success == false)
        {
            notify = true;
        }
        else if (im.isSucceedsBringingChanges() == true && success == true && differenceFound == true)
        {
            notify =true;
        }
        else if (im.isCompletesButThereAreNoChanges() == true && success == true && differenceFound == false)
        {
            notify =true;
        }        
        return notify;
    } // send notification
    
    
    /**
     * Fills emailObjects with startTime, contentPath, contentURL, logURL and versionCreated, and
     * adds importErrors, versionURL and differences only when they apply; error text goes to
     * templateAttachments.
     */
    private void setImportEmailProperties (Map<String, Object> emailObjects, Map<String, String> templateAttachments,
                                   SessionHandle session, long startTime, boolean success, ObjectIdentifier originalObjectId, 
                                   ObjectIdentifier currentObjectId, ObjectIdentifier latestVersionId, ImportNotification notificationTypes) throws AuthenticationException, AuthorizationException, ServiceException, MIRException, IOException
    {
        String startTimeValue = LogEvent.formatLogEventTime(startTime);
        String contentName = null;
        String contentUrl = null;
        String newModelUrl = null;
        String logUrl = null;
        String differencesUrl = null;
        List<ComparisonStatisticsElement> differences = null;
        boolean versionCreated = false; 
       
        // A version counts as created only on success and only when the current object differs
        // from the original.
        if (success == true)
        {
            if (currentObjectId != originalObjectId)
            {
                // new version (there have been some changes)
                versionCreated = true;
            }
        }
        
        // get content data
        contentName = getPath (session, originalObjectId);

        // get error log events
        List<ErrorLogEvent> errorEvents = getErrorEvents (session);
        
        
        // get content URL
        if (originalObjectId != null)
        {
            // The content URL is set only for a non-null original id; otherwise contentURL stays
            // null.
            contentUrl = ((NotificationImpl)services.getNotification()).getObjectURL(originalObjectId);
        }
        
        
        // Differences are computed only when a version was created, a changes or no-change
        // subscription exists, and the previous version is still loadable; otherwise differences
        // stays null.
        if (versionCreated == true)
        {
            // set new model URL 
            newModelUrl = ((NotificationImpl)services.getNotification()).getObjectURL(currentObjectId);
            
            // get differences
            if (success == true && 
                     (notificationTypes.isSucceedsBringingChanges() == true || notificationTypes.isCompletesButThereAreNoChanges() == true))
            {
                // if not new, find statistics report
                if (latestVersionId != null)
                {
                    // check if model newly created
                    Entity latestVersion = services.getRepository().getMirEntity(getOperationSession(), latestVersionId, null);
                    // not newly created
                    if (latestVersion != null)
                    {
                        // Compares the previous version with the newly imported one.
                        differences = getDifferences (session, latestVersionId, currentObjectId);
                    }
                }
            }
        }        
        
        // set email values        
        emailObjects.put("startTime", startTimeValue);
        // contentPath holds the slash path built by getPath, or null when no path was found.
        emailObjects.put("contentPath", contentName);
        emailObjects.put("contentURL", contentUrl);
        emailObjects.put("logURL", logUrl);
        // Stored boxed so that sendImportNotification can read it back from the map.
        emailObjects.put("versionCreated", Boolean.valueOf(versionCreated));
          
        // put errors if any
        if (errorEvents != null && errorEvents.size() > 0)
        {
            // number of errors
            emailObjects.put("importErrors", errorEvents.size());            
            
            // format errors 
            StringBuilder errorsString = new StringBuilder();
            // Each event becomes one line of context, time, code and text separated by spaces.
            for (ErrorLogEvent error : errorEvents)
            {
                String info =  error.getContext() + " " + error.getTime() + " " + error.getCode() + " "+error.getText();
                errorsString.append(info + System.lineSeparator());
            }
            
            // The full error list goes out as an attachment, while importErrors holds only the
            // count.
            templateAttachments.put("importErrors.txt", errorsString.toString());
        }
        
        // versionURL is set on every success, so it is null when the import created no new
        // version.
        if (success == true)
        {
            // set new model URL 
            emailObjects.put("versionURL", newModelUrl);
            
            // put differences if any
            if (differences != null && differences.size() > 0)
            {
                // An empty list is not stored, so differences is present only when something
                // changed.
                emailObjects.put("differences", differences);
            }
        }
    }
    
    
    /*
     * Create the email subject
     */
    private String getImportEmailSubject(boolean success, String contentName)
    {
        // The text is one of two fixed subjects chosen only by success.
        StringBuilder emailSubject = new StringBuilder();
        
       if (success == true)
        {
            emailSubject.append("Metadata Management notification: import successful");
        }
        else
        {
            emailSubject.append("Metadata Management notification: import failed");
        }        
        
        return emailSubject.toString();
    }
    
    /**
     * Builds a slash-separated path from the technical entity path, skipping the repository root
     * and entities whose system type is -1; for example, root, A, B gives "/A/B". Returns null
     * when the repository gives no path.
     */
    private String getPath (SessionHandle session, ObjectIdentifier objectId) throws ServiceException, AuthenticationException, AuthorizationException
    {
        String pathInfo = null;
        Entity[] path = services.getRepository().getTechnicalEntityPath(session, objectId);
        if (path != null)
        {
            StringBuffer pathValue = new StringBuffer();            
            for (Entity entity : path)            
            {
                // skip root and core entities if any
                if (Repository.ROOT.equals(entity.getId()) == false && entity.getEntityType().getSystemType()  != -1)
                {
                    // Every kept entity adds a leading slash, so a non-empty result always starts
                    // with "/".
                    pathValue.append("/").append(entity.getName());
                }
            }
            
            pathInfo = pathValue.toString();
        }
        return pathInfo;
    }
    
    /**
     * Runs a complete comparison that writes its statistics to a summary.xml file, then parses
     * that file into a list; it returns null when either id is null.
     */
    private List<ComparisonStatisticsElement> getDifferences (SessionHandle session, ObjectIdentifier latestVersion, ObjectIdentifier currentObjectId) throws AuthenticationException, AuthorizationException, ServiceException, MIRException, IOException
    {
        List<ComparisonStatisticsElement> differences = null;
        if (latestVersion != null && currentObjectId != null)
        {
            // compare 
            CompareOptions options = new CompareOptions();
            options.setMatchType(1);
            // imported version statistics report
            File statisticsFile = services.getFileAccess().createFile(session, "summary.xml");            
            // The comparison writes its statistics report into this file, which is parsed below.
            options.setStatisticsFile(statisticsFile);
            
            // compare with previous version
            services.getComparison().completeCompare(session, latestVersion, currentObjectId, options);
            
            // parse and prepare differences
            ComparisonStatisticsXMLParser statisticsParser = new ComparisonStatisticsXMLParser(statisticsFile);
            // The parsed list becomes the differences entry of the email when it is non-empty.
            differences = statisticsParser.parseDocument();
        }
        return differences;
    }

    
    /**
     * Flushes the log so recent events are included, then reads only the first page of ERROR
     * events for this session and converts each one; the returned list is new and may be empty.
     */
    private List<ErrorLogEvent> getErrorEvents (SessionHandle session) throws LogException, AuthenticationException, AuthorizationException
    {
        List<ErrorLogEvent> errors = null;
        // get errors
        LogEvent[] errorLogEvents = null;
        // flush log to get all events
        services.getLog().flush();
        // get only the first page of error events, all of them may be too big for the memory
        errorLogEvents = services.getLog().getEventsPage(session, session.getSessionId(), MessageLiteral.ERROR, 0, 10); 
        
        // put errors to array 
        errors = new ArrayList<ErrorLogEvent>();                
        for (LogEvent error : errorLogEvents)
        {
            // The event's thread id serves as the error context, and its time is formatted the
            // same way as the start time.
            ErrorLogEvent errorSummary = new ErrorLogEvent(error.getThreadId(), LogEvent.formatLogEventTime(error.getTime()), error.getCode(), error.getText());
            errors.add(errorSummary);             
        }            
        return errors;
    }
    
    /**
     * Maps the outcome and email type to a template name; any type other than TEXT gets the Html
     * variant.
     */
    public String getImportEmailTemplateName(boolean success, EmailType emailType)
    {
        String templateName = null;
        if (success == true)
        {
            if (emailType == EmailType.TEXT)
            {
                templateName = "ImportSucceededText.vm";
            }
            else
            {
                templateName = "ImportSucceededHtml.vm";
            }
        }
        else
        {
            if (emailType == EmailType.TEXT)
            {
                templateName = "ImportFailedText.vm";
            }
            else
            {
                templateName = "ImportFailedHtml.vm";
            }
        }
        
        return templateName;
    }
 
    /**
     * Frees temporary recourses.
     */
    protected void freeTemporaryResources() {
        // clean up disk space
        if (xmiDirectory != null) {
            // Deletes the inherited XMI directory and its contents, when it has been set.
            deleteDirectory(xmiDirectory);
        }
    }
}
