/*
 * Builds per-glossary change summaries and emails them to the users of each security role that has
 * statistics. execute turns the target into glossary content ids and a since-time, taken from the
 * latest status-3 run of the same scheduled script. The subclass's collectStatistics then fills
 * statisticsMap and the version-id maps. dispatchStatisticsAmongEmailGroups groups addresses that
 * share exactly the same role set and merges those roles' statistics, and one templated email goes
 * to each group. All these maps are instance fields filled during a run and never cleared.
 */
package MITI.server.services.operation.impl.thread.operations;

import MITI.messages.MIROperationImpl.OPER;
import MITI.server.services.Services;
import MITI.server.services.authorization.Grantee;
import MITI.server.services.authorization.User;
import MITI.server.services.authorization.UserGroup;
import MITI.server.services.common.AuthenticationException;
import MITI.server.services.common.AuthorizationException;
import MITI.server.services.common.LogEvent;
import MITI.server.services.common.ServiceException;
import MITI.server.services.common.SessionHandle;
import MITI.server.services.common.external.Entity;
import MITI.server.services.common.mir.ObjectIdentifier;
import MITI.server.services.common.mir.SessionInfo;
import MITI.server.services.glossary.StewardshipStatistics;
import MITI.server.services.notification.email.EmailTemplateType;
import MITI.server.services.notification.email.EmailType;
import MITI.server.services.notification.impl.NotificationImpl;
import MITI.server.services.operation.impl.OperationDataSource;
import MITI.server.services.operation.impl.OperationImpl;
import MITI.server.services.operation.impl.thread.GetGlossaryContents;
import MITI.server.services.operation.impl.thread.GlossaryNotificationElement;
import MITI.server.services.repository.Repository;
import MITI.server.services.schedule.ScheduledEvent;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;

public abstract class SendGlossaryNotificationsOperationThread extends SchedulableServerOperationThread {

    /**
     * Kind of a statistic entry. TERMS_CHANGED entries become a glossary's changed-term count,
     * while other kinds are listed as action and count pairs. The text also names the notification
     * in the warning logged when sending fails.
     */
    public enum StatisticsType {
        WORKFLOW("Workflow Tasks"),
        AUDIT_EVENT("Term Changes"),
        TERMS_CHANGED("Total updates");
        
        private String text;
        
        StatisticsType(String text) {
            this.text = text;
        }
        
        public String getText() {
            return text;
        }
    }

    /**
     * One statistic for a glossary; action is null for TERMS_CHANGED entries.
     */
    public class StatisticsElement {
        public StatisticsType type;
        public String action;
        public int count;
        
        public StatisticsElement(String action, int count, StatisticsType type) {
            this.action = action;
            this.count = count;
            this.type = type; 
        }
    }

    protected Services services = null;
    protected OperationDataSource ds;
    /**
     * Start of the reporting window, taken from a run's start time. Null means no earlier run with
     * status 3 was found, and the subject then gets no "since" part.
     */
    protected Long lastUpdateTime = null;
    protected StatisticsType notificationType;
    // security role => (glossary content => statistics)
    protected Map<Integer, Map<ObjectIdentifier, List<StatisticsElement>>> statisticsMap = new HashMap<>(); 
    protected Map<ObjectIdentifier, ObjectIdentifier> contentIdToVersionIdMap = new HashMap<>();
    protected Map<ObjectIdentifier, ObjectIdentifier> versionIdToContentIdMap = new HashMap<>();
    private Map<ObjectIdentifier, String> contentIdToNameMap = new HashMap<>();
    /**
     * Filled by dispatchStatisticsAmongEmailGroups: each address maps to the sorted set of role
     * ids whose grantees resolve to it.
     */
    protected Map<String, Set<Integer>> emailToSecurityRolesMap = new HashMap<>();
    /**
     * Parallel lists: the group at index i receives the merged statistics at the same index of
     * emailGroupStatisticMaps.
     */
    private List<List<String>> emailGroups = new ArrayList<>();
    private List<Map<ObjectIdentifier, List<StatisticsElement>>> emailGroupStatisticMaps = new ArrayList<>();

    public SendGlossaryNotificationsOperationThread(Services services, String operationName, ObjectIdentifier operationObjectId, StatisticsType notificationType)
    {
        super(services,  operationName, operationObjectId);
        this.services = services;
        ds = ((OperationImpl)services.getOperation()).getDataSource();
        this.notificationType = notificationType;
    }

    /**
     * The defaults give an empty subject and no report link, since an empty explorer view name
     * skips the report URL lookup.
     */
    protected String getSubject() {
        return "";
    }

    protected String getExplorerViewName() {
        return "";
    }

    protected String getReportName() {
        return "";
    }
    
    protected abstract void collectStatistics(SessionHandle sessionHandle, Collection<ObjectIdentifier> contentIds) throws AuthenticationException, AuthorizationException, ServiceException;

    @Override
    protected void printLog() throws AuthenticationException, AuthorizationException, ServiceException {}

    @Override
    protected boolean processEntity(Entity entity) throws AuthenticationException, AuthorizationException, ServiceException {
        return false;
    }

    @Override
    protected boolean execute() throws AuthenticationException, AuthorizationException, ServiceException {
        SessionHandle handle = getOperationSession();
        ObjectIdentifier oid = getOperationObjectId();
        
        boolean success = false;
        try {
            // The warning is logged only for ServiceException, which is then rethrown; the
            // authentication and authorization exceptions propagate without it.
            success = sendEmailNotifications(handle, oid, EmailType.HTML);
        } catch (ServiceException e) {
            OPER.WRN_GLOSSARY_NOTIFICATION_NOT_SENT.log(notificationType.getText(), e.getMessage());
            throw e;
        }
        
        return success;
    }

    protected boolean sendEmailNotifications(SessionHandle handle, ObjectIdentifier oid, EmailType emailType) throws AuthenticationException, AuthorizationException, ServiceException {
        // Only the two entity type codes below are handled; a null oid or any other type sends
        // nothing and returns false. The since-time is looked up from runs scheduled on that
        // content for a single content, and from runs scheduled with no main object for all
        // contents.
        if (oid != null) {
            Entity entity = services.getRepository().getMirEntity(handle, oid, null);
            // a single glossary content
            if (entity.getEntityType().getId() == 199) {
                List<ObjectIdentifier> contentIds = new ArrayList<>();
                contentIds.add(oid);
                lastUpdateTime = getLastSucceededExecutionTime(handle, oid);
                return sendEmailNotifications(handle, contentIds, emailType);
            // all glossary contents
            } else if (entity.getEntityType().getId() == 177) {
                GetGlossaryContents getGlossaryContents = new GetGlossaryContents();
                ds.executeStatement(getGlossaryContents);
                ArrayList<ObjectIdentifier> contentIds = getGlossaryContents.getResults();
                lastUpdateTime = getLastSucceededExecutionTime(handle, null);
                return sendEmailNotifications(handle, contentIds, emailType);
            }
        }
        return false;
    }

    private boolean sendEmailNotifications(SessionHandle handle, List<ObjectIdentifier> contentIds, EmailType emailType) throws AuthenticationException, AuthorizationException, ServiceException {
        if (contentIds == null || contentIds.isEmpty()) {
            //no glossaries => no notifications
            return true;
        }

        // Order matters here. collectStatistics must fill statisticsMap and
        // contentIdToVersionIdMap before the groups are built, and the group lists must exist
        // before the loop reads them by index.
        collectStatistics(handle, contentIds);
        
        dispatchStatisticsAmongEmailGroups(handle);
        
        boolean success = true;
        for (int i=0; i<emailGroups.size(); i++) {
            List<String> emails = emailGroups.get(i);
            Map<ObjectIdentifier, List<StatisticsElement>> statistics = emailGroupStatisticMaps.get(i);

            try {
                // An exception for one group is swallowed so the remaining groups still get their
                // emails; that group then leaves success unchanged.
                success &= sendNotificationToEmailGroup(handle, emails, statistics, emailType);
            } catch (Exception e) {}
        }
        
        return success;
    }

    /**
     * Collects scheduled events with this operation's script name whose main object equals
     * contentOid, or where both are null. For each such script it scans the run list from the end
     * for the last entry with status 3, and keeps the largest of those start times across scripts.
     * Service errors are printed and whatever was found so far is returned, which is null if
     * nothing matched.
     */
    private Long getLastSucceededExecutionTime(SessionHandle handle, ObjectIdentifier contentOid) {
        Long lastUpdateTime = null;
        try {
            ScheduledEvent[] scheduledEvents = services.getSchedule().listScheduledEvents(handle);
     
            List<ObjectIdentifier> scriptIds = new ArrayList<>();
            
            for(ScheduledEvent scheduledEvent : scheduledEvents ) {
                
                if (scheduledEvent.getScriptName().equals(getOperationName()) ) {
                    
                    if ((contentOid != null && scheduledEvent.getMainObjectId() != null && scheduledEvent.getMainObjectId().equals(contentOid)) ||
                            (contentOid == null && scheduledEvent.getMainObjectId() == null)) {
                        ObjectIdentifier scheduledScriptId = new ObjectIdentifier(scheduledEvent.getModelId(), scheduledEvent.getObjectId());
                        scriptIds.add(scheduledScriptId);
                    }
                }
            }
            
            for (ObjectIdentifier scriptId : scriptIds) {
                SessionInfo[] scriptInfos = services.getOperation().listScheduledOperations(handle, contentOid, scriptId);
                if (scriptInfos != null && scriptInfos.length != 0) {
                    for(int i = scriptInfos.length - 1; i >= 0; i--) {
                        // latest run that completed successfully
                        if (scriptInfos[i].getStatus() == 3) {
                            if ( lastUpdateTime == null ||  lastUpdateTime <= scriptInfos[i].getStartTime()) {
                                lastUpdateTime = scriptInfos[i].getStartTime();
                            }
                            break;
                        }
                    }
                }
            }
        } catch (AuthenticationException | AuthorizationException | ServiceException e) {
            e.printStackTrace();
        }
        
        return lastUpdateTime;
    }
    
    /**
     * Builds one GlossaryNotificationElement per content in the group's statistics, holding its
     * name, version URL, since-time, changed-term count and action counts. All of them go out in a
     * single templated email to every address of the group.
     */
    private boolean sendNotificationToEmailGroup(SessionHandle handle, List<String> emails, Map<ObjectIdentifier, List<StatisticsElement>> statistics, EmailType emailType) throws AuthenticationException, AuthorizationException, ServiceException {
        Map<String, Object> templateArgs = new HashMap<>();
        List<GlossaryNotificationElement> glossaryStatistics = new ArrayList<>();
        
        // lastUpdateTime
        String lastUpdateTimeAsText = "";
        
        if (lastUpdateTime != null) {
            lastUpdateTimeAsText = LogEvent.formatLogEventTime(lastUpdateTime);
        }
        
        for (Map.Entry<ObjectIdentifier, List<StatisticsElement>> statisticsElement : statistics.entrySet()) {
            ObjectIdentifier contentId = statisticsElement.getKey();
            
            String glossaryName = getGlossaryName(handle, contentId);
            String glossaryURL = ((NotificationImpl)services.getNotification()).getObjectURL(contentIdToVersionIdMap.get(contentId));
            
            GlossaryNotificationElement glossaryNotificationElement = new GlossaryNotificationElement(glossaryName, glossaryURL);
            // set last update time
            glossaryNotificationElement.setLastUpdateTime(lastUpdateTimeAsText);
            
            for (StatisticsElement stat : statisticsElement.getValue()) {
                if (stat.type == StatisticsType.TERMS_CHANGED) {
                    glossaryNotificationElement.setChangedTermsCount(stat.count);
                } else {
                    glossaryNotificationElement.addActionCountPair(stat.action, stat.count);
                }
            }
            
            // Every address in a group has the same role set, so the first address stands for the
            // whole group when the report URL is built.
            Set<Integer> securityRoles = emailToSecurityRolesMap.get(emails.get(0));
            String reportURL = null;
            if (!getExplorerViewName().isEmpty()) {
                reportURL = ((NotificationImpl)services.getNotification()).getGlossaryReportURL(handle, contentIdToVersionIdMap.get(contentId), getExplorerViewName(), securityRoles);
            }
            if (reportURL != null) {
                glossaryNotificationElement.setReortURL(reportURL);
                glossaryNotificationElement.setReportName(getReportName());
            }
            
            glossaryStatistics.add(glossaryNotificationElement);
        }

        templateArgs.put("glossaryStatistics", glossaryStatistics);

        // setup  email subject
        String subject = getSubject();
        // For example, subject "S" with a known since-time becomes "S since " followed by the
        // formatted time.
        if (!lastUpdateTimeAsText.isEmpty()) {
            subject += " since " + lastUpdateTimeAsText;
        }
        
        return services.getNotification().sendNotificationUsingTemplate(handle, emails, subject, templateArgs,  EmailTemplateType.GLOSSARY, emailType, null);
    }

    /**
     * Adds one TERMS_CHANGED entry per returned row, keyed in statisticsMap by the row's user id,
     * counting changes on the content's version since lastUpdateTime. contentIdToVersionIdMap must
     * already hold the content, because the version id is read from it.
     */
    protected void collectTotalChangedTermStatistics(SessionHandle handle, ObjectIdentifier contentOid) throws AuthenticationException, AuthorizationException, ServiceException {
        StewardshipStatistics[] stewardshipStatisticsArray = services.getGlossary().getStewardshipStatistics(handle, contentIdToVersionIdMap.get(contentOid), null, lastUpdateTime);
        
        for (StewardshipStatistics stewardshipStatistics : stewardshipStatisticsArray) {
            int userId = stewardshipStatistics.getUserId();
            if (!statisticsMap.containsKey(userId)) {
                statisticsMap.put(userId, new HashMap<ObjectIdentifier, List<StatisticsElement>>());
            }
            Map<ObjectIdentifier, List<StatisticsElement>> userStatistic = statisticsMap.get(userId);
            
            if (!userStatistic.containsKey(contentOid)) {
                userStatistic.put(contentOid, new ArrayList<StatisticsElement>());
            }
            List<StatisticsElement> statisticsElements = userStatistic.get(contentOid);
            statisticsElements.add(new StatisticsElement(null, stewardshipStatistics.getTerms(), StatisticsType.TERMS_CHANGED));
        }
    }
    
    /**
     * Caches names per content id, so a glossary that appears in several email groups is read from
     * the repository only once.
     */
    protected String getGlossaryName(SessionHandle handle, ObjectIdentifier contentOid) throws ServiceException, AuthenticationException, AuthorizationException {
        String name = contentIdToNameMap.get(contentOid);
        
        if (name == null) {
            Entity entity = services.getRepository().getMirEntity(handle, contentOid, null);
            name = entity.getName();
            contentIdToNameMap.put(contentOid, entity.getName());
        }
        
        return name;
    }

    private void dispatchStatisticsAmongEmailGroups(SessionHandle handle) throws AuthenticationException, AuthorizationException, ServiceException {
        // Step 1 inverts statisticsMap into address to role ids. Each id is resolved to a user or
        // group under the repository root model and its emails are listed; an address reachable
        // from roles 2 and 5 ends with {2, 5}.
        for (Integer userGroupId : statisticsMap.keySet()) {
            Collection<Grantee> users = getGrantees(handle, new ObjectIdentifier(Repository.ROOT.getModelId(), userGroupId));
            Collection<String> emails = services.getNotification().listEmails(handle, users);
            for (String email : emails) {
                if (!emailToSecurityRolesMap.containsKey(email)) {
                    emailToSecurityRolesMap.put(email, new TreeSet<Integer>());
                }
                emailToSecurityRolesMap.get(email).add(userGroupId);
            }
        }
        
        // Step 2 adds an address to the first group whose first address has an equal role set
        // (same size and containsAll), or else starts a new group. For example, a→{2,5}, b→{2,5}
        // and c→{2} give groups [a,b] and [c], in map iteration order.
        for (String email : emailToSecurityRolesMap.keySet()) {
            Set<Integer> securityRoles = emailToSecurityRolesMap.get(email);
            List<String> newEmailGroup = null;
            for (List<String> emailGroup : emailGroups) {
                Set<Integer> groupSecurityRoles = emailToSecurityRolesMap.get(emailGroup.get(0));
                if (securityRoles.size() == groupSecurityRoles.size() && securityRoles.containsAll(groupSecurityRoles)) {
                    newEmailGroup = emailGroup;
                    break;
                }
            }
            if (newEmailGroup != null) {
                newEmailGroup.add(email);
            } else {
                newEmailGroup = new ArrayList<String>();
                newEmailGroup.add(email);
                emailGroups.add(newEmailGroup);
            }
        }

        // Step 3 merges the statistics of all of a group's roles per content id, so a content
        // reported to roles 2 and 5 lists the entries of both.
        for (List<String> emailGroup : emailGroups) {
            Map<ObjectIdentifier, List<StatisticsElement>> newEmailGroupStatisticMap = new HashMap<>();
            for (Integer userGroupId : emailToSecurityRolesMap.get(emailGroup.get(0))) {
                for(Map.Entry<ObjectIdentifier, List<StatisticsElement>> statisticsElement : statisticsMap.get(userGroupId).entrySet()) {
                    if (newEmailGroupStatisticMap.containsKey(statisticsElement.getKey())) {
                        newEmailGroupStatisticMap.get(statisticsElement.getKey()).addAll(statisticsElement.getValue());
                    } else {
                        // copy so that merging does not alter the shared per-role statistics
                        newEmailGroupStatisticMap.put(statisticsElement.getKey(), new ArrayList<StatisticsElement>(statisticsElement.getValue()));
                    }
                }
            }
            
            emailGroupStatisticMaps.add(newEmailGroupStatisticMap);
        }
    }

    /**
     * Looks first for a user with the given id and, only if none matches, for a user group. The
     * result holds at most one grantee and is empty when neither matches.
     */
    private Collection<Grantee> getGrantees(SessionHandle handle, ObjectIdentifier granteeObjectId) throws AuthenticationException,AuthorizationException {
        Collection<Grantee> result = new ArrayList<Grantee>();

        User[] allUsers = services.getAuthorization().listUsers(handle, false);
        for (User user:allUsers) {
            if (granteeObjectId.equals(user.getId())) {
                result.add(user);
                break;
            }
        }
        if (result.isEmpty()) {
            UserGroup[] allGroups = services.getAuthorization().listUserGroups(handle);
            for (UserGroup group:allGroups) {
                if (granteeObjectId.equals(group.getId())) {
                    result.add(group);
                    break;
                }
            }
        }
        return result;
    }
}
