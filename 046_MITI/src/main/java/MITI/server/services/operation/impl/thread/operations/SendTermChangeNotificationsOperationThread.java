/*
 * Sends glossary term change notifications. It registers a script for object-type code 199 that
 * can run both scheduled and on demand. Its collectStatistics fills the base class's statisticsMap
 * and both version maps from stewardship event counts plus total changed-term counts, while the
 * base class drives the run and sending. The overrides set the email subject and report name.
 */
package MITI.server.services.operation.impl.thread.operations;

import MITI.server.services.Services;
import MITI.server.services.audit.AuditEventType;
import MITI.server.services.common.AuthenticationException;
import MITI.server.services.common.AuthorizationException;
import MITI.server.services.common.ServiceException;
import MITI.server.services.common.SessionHandle;
import MITI.server.services.common.mir.ObjectIdentifier;
import MITI.server.services.glossary.StewardshipEventStatistics;
import MITI.server.services.operation.OperationParameters;
import MITI.server.services.operation.impl.ServerScriptDefinition;
import MITI.server.services.operation.impl.UserDefinedServerScriptList;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class SendTermChangeNotificationsOperationThread extends SendGlossaryNotificationsOperationThread {

    private static final String OPER_NAME = "Send glossary term change notifications";

    private static final String OPER_DESC = "Send email notifications to glossary stewards";

    private final static ServerScriptDefinition SCRIPT_DEFINITION = UserDefinedServerScriptList.build(
        OPER_NAME,
        OPER_DESC,
        SendTermChangeNotificationsOperationThread.class.getName(),
        new short[] {199}, 
        new String[] { "Schedule", "OnDemand"});
    
    @Override
    protected ServerScriptDefinition getDefinition() {
        return SendTermChangeNotificationsOperationThread.SCRIPT_DEFINITION;
    }

    public SendTermChangeNotificationsOperationThread(Services services, ObjectIdentifier operationObjectId, OperationParameters params) {
        super(services, OPER_NAME, operationObjectId, StatisticsType.AUDIT_EVENT);
    }
    
    @Override
    protected String getSubject() {
        return "Glossary term changes notification update";
    }

    @Override
    protected String getExplorerViewName() {
        // Empty, so the base class never requests a report URL, and the report name is not
        // attached to any element.
        return "";
    }

    @Override
    protected String getReportName() {
        return "Term Changes";
    }

    protected void collectStatistics(SessionHandle handle, Collection<ObjectIdentifier> contentIds) throws AuthenticationException, AuthorizationException, ServiceException {

        // Maps each content to its editable version and back. Event statistics are queried and
        // returned by version id but reported per content id, so both directions are needed.
        for(ObjectIdentifier contentId : contentIds) {
            ObjectIdentifier versionId = services.getRepository().getEditableVersion(handle, contentId);
            contentIdToVersionIdMap.put(contentId, versionId);
            versionIdToContentIdMap.put(versionId, contentId);
        }

        StewardshipEventStatistics[] stewardshipEventStatisticsArray = services.getGlossary().getStewardshipEventStatistics(
            handle, contentIdToVersionIdMap.values().toArray(new ObjectIdentifier[contentIdToVersionIdMap.size()]), null, lastUpdateTime);
        
        // Each row adds one AUDIT_EVENT entry per event-type key, with its count, under the row's
        // user group and content. Rows for the same group and content append to the same list.
        for (StewardshipEventStatistics stewardshipEventStatistics : stewardshipEventStatisticsArray) {
            int userGroupId = stewardshipEventStatistics.getUserGroupId();
            ObjectIdentifier versionId = stewardshipEventStatistics.getGlossary().getId();
            ObjectIdentifier contentId = versionIdToContentIdMap.get(versionId);
            
            if (!statisticsMap.containsKey(userGroupId)) {
                statisticsMap.put(userGroupId, new HashMap<ObjectIdentifier, List<StatisticsElement>>());
            }
            Map<ObjectIdentifier, List<StatisticsElement>> userStatistic = statisticsMap.get(userGroupId);
            
            if (!userStatistic.containsKey(contentId)) {
                userStatistic.put(contentId, new ArrayList<StatisticsElement>());
            }
            List<StatisticsElement> statisticsElements = userStatistic.get(contentId);
            
            Set<Map.Entry<Integer, Integer>> actionStatistics = stewardshipEventStatistics.getEvents().entrySet();
            for (Map.Entry<Integer, Integer> action : actionStatistics) {
                statisticsElements.add(new StatisticsElement(getAction(action.getKey()), action.getValue(), StatisticsType.AUDIT_EVENT));
            }
        }
        
        // Then one TERMS_CHANGED total per content is added through the base helper, which relies
        // on the version map filled above.
        for (ObjectIdentifier contentId : contentIdToVersionIdMap.keySet()) {
            collectTotalChangedTermStatistics(handle, contentId);
        }
    }

    /**
     * Uses the integer as an index into AuditEventType's declared constants and returns that
     * constant's text.
     */
    private static String getAction(int auditEventType) {
        AuditEventType eventType = AuditEventType.values()[auditEventType];
        
        if (eventType != null) {
            return eventType.getText();
        }
        
        return "";
    }
}
