/*
 * Collects per-security-group workflow task counts for each glossary that has workflow enabled, so
 * the inherited notification code can email them. For each glossary id it resolves the editable
 * version and that version's root model, then asks the glossary service for workflow statistics
 * since the inherited lastUpdateTime. Each entry is filed in the inherited statisticsMap, keyed
 * first by security group id and then by glossary id, with its status turned into the action a
 * role must take. The glossary-to-version pairing is recorded in the inherited
 * contentIdToVersionIdMap.
 */
package MITI.server.services.operation.impl.thread.operations;

import MITI.server.services.Services;
import MITI.server.services.common.AuthenticationException;
import MITI.server.services.common.AuthorizationException;
import MITI.server.services.common.ServiceException;
import MITI.server.services.common.SessionHandle;
import MITI.server.services.common.mir.ObjectIdentifier;
import MITI.server.services.glossary.WorkflowStatistics;
import MITI.server.services.operation.OperationParameters;
import MITI.server.services.operation.impl.ServerScriptDefinition;
import MITI.server.services.operation.impl.UserDefinedServerScriptList;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Server operation to send glossary workflow task notifications to Review, Edit, Approve and Publish roles.
 */
public class SendWorkflowNotificationsOperationThread extends SendGlossaryNotificationsOperationThread
{
  private static final String OPER_NAME = "Send glossary workflow notifications";
  private static final String OPER_DESC = "Send email notifications to glossary workflow roles";

  /**
   * Built once when the class loads and returned by getDefinition for every instance.
   */
  private static final ServerScriptDefinition SCRIPT_DEFINITION = UserDefinedServerScriptList.build(OPER_NAME,
      OPER_DESC,
      SendWorkflowNotificationsOperationThread.class.getName(),
      new short[] {199}, // Glossary (to have link to Parameters).
      new String[] {"Schedule", "OnDemand"});

  @Override
  protected ServerScriptDefinition getDefinition()
  {
    return SCRIPT_DEFINITION;
  }

  /**
   * Constructor
   * @param services the {@link Services} instance
   * @param scriptId the server script Id.
   * @param properties : a parameters object.
   */
  public SendWorkflowNotificationsOperationThread(Services services,
                                         ObjectIdentifier scriptId,
                                         OperationParameters properties)
  {
    // Only services, the name, the script id and the WORKFLOW type reach the base class; the
    // properties argument is not passed on.
    super(services, OPER_NAME, scriptId, StatisticsType.WORKFLOW);
  }

  @Override
  protected String getSubject()
  {
    return "Glossary workflow notification update";
  }

  @Override
  protected String getExplorerViewName()
  {
    return "wf_tasks";
  }

  @Override
  protected String getReportName()
  {
    return "Workflow Tasks";
  }

  @Override
  protected void collectStatistics(SessionHandle sh,
      Collection<ObjectIdentifier> parameterList) throws AuthenticationException, AuthorizationException, ServiceException
  {
    // Glossaries are processed in the collection's iteration order; an exception from one stops
    // the loop and propagates, and entries already filed stay in the maps.
    for (final ObjectIdentifier id : parameterList)
    {
      collectStatistics(sh, id);
    }
  }

  private void collectStatistics(SessionHandle sh, ObjectIdentifier glossary) throws AuthenticationException, AuthorizationException, ServiceException
  {
    // A glossary with workflow disabled is skipped entirely: it gets no version mapping, no
    // statistics and no changed-term totals.
    if (services.getGlossary().getWorkflowSettings(sh, glossary).isWorkflowEnabled())
    {
      final ObjectIdentifier editableVersion = services.getRepository().getEditableVersion(sh, glossary);
      final ObjectIdentifier versionModelId = services.getRepository().getRootModelId(sh, editableVersion);
      contentIdToVersionIdMap.put(glossary, editableVersion);

      // The null argument and lastUpdateTime are passed straight through; each returned entry
      // supplies a security group id, a status and a count.
      for (final WorkflowStatistics statisticsEntry : services.getGlossary().getWorkflowStatistics(sh, versionModelId, null, lastUpdateTime))
      {
        final int secGroupId = statisticsEntry.getSecurityGroupId();
        
        // Builds the two-level map lazily, so each security group gets one inner map and each
        // glossary one list; two entries for group 5 in glossary G end up as two elements of
        // statisticsMap.get(5).get(G).
        if (!statisticsMap.containsKey(secGroupId))
          statisticsMap.put(secGroupId, new HashMap<ObjectIdentifier, List<StatisticsElement>>());
        
        final Map<ObjectIdentifier, List<StatisticsElement>> glossaryMap = statisticsMap.get(secGroupId);

        if (!glossaryMap.containsKey(glossary))
          glossaryMap.put(glossary, new ArrayList<StatisticsElement>());

        // A status outside the recognized ones yields a null action, and that element is still
        // stored with its count.
        glossaryMap.get(glossary).add(new StatisticsElement(getAction(statisticsEntry.getStatus()), statisticsEntry.getCount(), StatisticsType.WORKFLOW));
      }

      collectTotalChangedTermStatistics(sh, glossary);
    }
  }

  /**
   * Maps a status to the task verb: UnderReview to Review, Draft or Candidate to Edit,
   * PendingApproval to Approve, Approved to Publish, anything else to null. The match is
   * case-sensitive, and status must not be null because equals is called on it.
   */
  private static String getAction(String status)
  {
    if (status.equals("UnderReview"))
      return "Review";
    else if (status.equals("Draft") || status.equals("Candidate"))
      return "Edit";
    else if (status.equals("PendingApproval"))
      return "Approve";
    else if (status.equals("Approved"))
      return "Publish"; // Tasks ready to be published.
    else
      return null;
  }
}
