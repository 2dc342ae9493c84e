/*
 * Streams a CSV download whose content is chosen by the "type" parameter: audit events for an
 * object, user statistics, groups with their default configuration, configuration or lineage
 * usage, search results, labeled objects, model comments, or license usage. Each branch sets a
 * Content-Disposition file name, writes one header row, then one row per item through a single
 * CSVWriter built on the response stream, using the separator from the "delimiter" parameter. An
 * unknown type and each listed checked failure end as CommandFaultException, and the writer is
 * closed in finally whatever the outcome. Private helpers gather groups with their member names
 * and format second counts as days:hh:mm:ss.
 */
package MITI.web.mm.actions.old.log;

import MITI.messages.MM.MIRWEBJS;
import MITI.server.services.authentication.Authentication;
import MITI.server.services.authorization.User;
import MITI.server.services.authorization.UserGroup;
import MITI.server.services.common.AuthenticationException;
import MITI.server.services.common.AuthorizationException;
import MITI.server.services.common.ServiceException;
import MITI.server.services.common.SessionHandle;
import MITI.server.services.common.external.Entity;
import MITI.server.services.common.filters.Page;
import MITI.server.services.common.mir.ObjectIdentifier;
import MITI.server.services.repositoryview.DisplayObjectIdentifier;
import MITI.util.DateUtil;
import MITI.util.csv.CSVOptions;
import MITI.util.csv.CSVWriter;
import MITI.web.common.ObjectIdentifierHelper;
import MITI.web.common.RequestParameterException;
import MITI.web.common.RequestParameters;
import MITI.web.common.exceptions.AuthException;
import MITI.web.common.exceptions.ListObjectException;
import MITI.web.common.exceptions.WebServiceException;
import MITI.web.common.models.UIMIRObject;
import MITI.web.common.models.UISearchResult;
import MITI.web.common.models.UITreeNode;
import MITI.web.mm.MMServices;
import MITI.web.mm.MMSession;
import MITI.web.mm.actions.auth.AbstractAuthenticatedAction;
import MITI.web.mm.actions.log.ExportAuditEvents;
import MITI.web.mm.exceptions.CommandAlertException;
import MITI.web.mm.exceptions.CommandFaultException;
import MITI.web.mm.exceptions.SearchCommandException;
import MITI.web.mm.facades.AuthenticationFacade;
import MITI.web.mm.facades.OperationFacade;
import MITI.web.mm.facades.RepositoryFacade;
import MITI.web.mm.facades.SearchFacade;
import MITI.web.mm.models.UIGroup;
import MITI.web.mm.models.UIModelObjectComment;
import MITI.web.mm.models.UIUsageInformation;
import MITI.web.mm.models.UIUser;
import MITI.web.mm.models.entity.UIBaseEntity;

import java.io.BufferedWriter;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

/*
 * Writes download file for Audit List Box in csv.
 */
public class DownloadAudit extends AbstractAuthenticatedAction {
  
  /**
   * @see AbstractAuthenticatedAction#runCommand(HttpServletRequest, HttpServletResponse,
   *      RequestParameters, MMServices, SessionHandle, MMSession)
   */
  @Override
  public void runCommand(
    HttpServletRequest request,
    HttpServletResponse response,
    RequestParameters parameters,
    MMServices mmServices,
    SessionHandle sessionHandle,
    MMSession mmSession) throws CommandFaultException, RequestParameterException,
      CommandAlertException {
    // Parse parameters
    String type = parameters.getString("type");
    // The delimiter defaults to a comma when the parameter is absent.
    CSVOptions options = new CSVOptions(parameters.getChar("delimiter", ','));

    // Declared outside the try so finally can close it; it stays null if obtaining the output
    // stream fails, and finally then skips the close.
    CSVWriter writer = null;
    // Set before anything is written, since headers can no longer change once the response body is
    // committed.
    response.setContentType("application/x-download");

    try {
      // No charset is named, so the OutputStreamWriter uses the platform default encoding.
      BufferedWriter outputWriter = new BufferedWriter(new OutputStreamWriter(
        response.getOutputStream()));
      writer = new CSVWriter(outputWriter, options.getSeparator());

      // All three type values produce the same audit event export for the object given by objId.
      if ("Glossary".equals(type) || "Audit".equals(type) || "UserAudit".equals(type)) {
        // log
        ObjectIdentifier oid = parameters.getObjectIdentifier("objId");
        String objName = parameters.getString("objName");
        // Spaces in the object name become underscores, so "My Model" gives the file name
        // Audit_Log_My_Model.csv.
        response.setHeader("Content-Disposition", "attachment; filename=Audit_Log_"
          + objName.replace(" ", "_") + ".csv");
        // Page.ALL requests every event in a single call, and ExportAuditEvents writes the rows,
        // header included.
        ExportAuditEvents.writeCsv(mmServices, writer,
          mmServices.getAudit().listAuditEvents(sessionHandle, oid, Page.ALL));
      } else if ("User".equals(type)) {
        // users
        response.setHeader("Content-Disposition", "attachment; filename=User_Statistics.csv");
        // "from" is a day count, default 0, passed to the facade to select which user statistics
        // are listed.
        int days = parameters.getInt("from", 0);
        
        AuthenticationFacade facade = new AuthenticationFacade(mmServices);
        List<UIUser> users = facade.listUsers(days, false);

        String[] statLine;

        // The header has ten columns, in the same order as the data rows filled in the loop below.
        statLine = new String[10];
        statLine[0] = "User Id";
        statLine[1] = "Group";
        statLine[2] = "Description";
        statLine[3] = "User Name";
        statLine[4] = "Email";
        statLine[5] = "Last Login";
        statLine[6] = "Session Count";
        statLine[7] = "Operation Count";
        statLine[8] = "Total Session Time";
        statLine[9] = "Total Operation Time";

        writer.writeNext(statLine);

        for (UIUser user : users) {
          statLine = new String[10];
          statLine[0] = user.getName();
          statLine[1] = user.getGroup();
          statLine[2] = user.getDescription();
          statLine[3] = user.getFullname();
          statLine[4] = user.getEmail();
          // A last-used value of 0 means no recorded use and is written as N/A instead of a date.
          statLine[5] = user.getLastUsed() == 0 ? "N/A" : DateUtil.formatSimpleDate(
            user.getLastUsed(), false);
          statLine[6] = String.valueOf(user.getTotalSessionCount());
          statLine[7] = String.valueOf(user.getOperationCount());
          // Session and operation times are second counts, e.g. 90061 is written as "1:01:01:01".
          statLine[8] = formatIntoDDHHMMSS(user.getTotalSessionTime());
          statLine[9] = formatIntoDDHHMMSS(user.getTotalOperationTime());

          writer.writeNext(statLine);
        }
      } else if ("Group".equals(type)) {
        // groups
        response.setHeader("Content-Disposition", "attachment; filename=Groups.csv");

        // The helper loads each group's default configuration entity and joins its member names,
        // one service call per group.
        List<UIGroup> groups = this.listGroups(mmServices, sessionHandle);

        RepositoryFacade facade = new RepositoryFacade(mmServices);
        
        // Configuration objects are listed once, before the loop, so each group is matched against
        // the same list instead of querying again.
        ArrayList<UIMIRObject> configuration = facade.listObjects("Configuration Content");

        String config = "";
        String[] statLine = new String[5];
        statLine[0] = "Group Name";
        statLine[1] = "Description";
        statLine[2] = "email";
        statLine[3] = "User Interface";
        statLine[4] = "Default Configuration";
        writer.writeNext(statLine);

        for (UIGroup group : groups) {
          // Reset for each group so that a group without a matching configuration gets an empty
          // cell, not the previous group's name.
          config = "";
          statLine = new String[5];
          if (group.getDefaultConfig() != null) {
            // Linear search comparing serialized ids; the first match wins, and no match leaves
            // the name empty.
            for (UIMIRObject conf : configuration) {
              if (conf.objectId.equals(ObjectIdentifierHelper.serializeObjectIdentifier(group
                .getDefaultConfig().getEntityId()))) {
                config = conf.objectName;
                break;
              }
            }
          }

          statLine[0] = group.getName();
          statLine[1] = group.getDescription();
          statLine[2] = group.getEmail();
          // A group with no default configuration, or one whose entity id is null, is labeled with
          // the admin UI text; any other group gets the business UI text.
          statLine[3] = group.getDefaultConfig() == null
            || group.getDefaultConfig().getEntityId() == null ? MIRWEBJS.UI_ADMIN_UI.getText()
            : MIRWEBJS.UI_BUSINESS_UI.getText();
          statLine[4] = config;
          writer.writeNext(statLine);
        }
      } else if ("Configuration".equals(type)) {
        // configuration
        response
          .setHeader("Content-Disposition", "attachment; filename=Configuration_Statistics.csv");

        // The day count is fixed at 0 here; no request parameter changes it.
        int days = 0;
        OperationFacade facade = new OperationFacade(mmServices);
        ArrayList<UIUsageInformation> configuration = facade.getConfigStat(days);
        String[] statLine = new String[3];
        statLine[0] = "Configuration";
        statLine[1] = "Last Used";
        statLine[2] = "Session Count";
        writer.writeNext(statLine);

        for (UIUsageInformation con : configuration) {
          statLine = new String[3];
          statLine[0] = con.getObjName();
          // As for users, 0 means no recorded use and becomes N/A.
          statLine[1] = con.getLastUsed() == 0 ? "N/A" : DateUtil.formatSimpleDate(
            con.getLastUsed(), false);
          statLine[2] = String.valueOf(con.getSessionCount());
          writer.writeNext(statLine);
        }
      } else if ("Lineage".equals(type)) {
        // lineage
        response.setHeader("Content-Disposition", "attachment; filename=Lineage_Statistics.csv");
        // The day count is fixed at 0 for lineage as well.
        int days = 0;
        OperationFacade facade = new OperationFacade(mmServices);
        ArrayList<UIUsageInformation> configuration = facade.getLineageStat(days);
        String[] statLine = new String[4];
        statLine[0] = "Lineage";
        statLine[1] = "Last Used";
        statLine[2] = "Session Count";
        statLine[3] = "Operation Count";
        writer.writeNext(statLine);

        for (UIUsageInformation con : configuration) {
          statLine = new String[4];
          statLine[0] = con.getObjName();
          // The last-used value is written as its raw number, without the N/A substitution or date
          // formatting of the branches above.
          statLine[1] = String.valueOf(con.getLastUsed());
          statLine[2] = String.valueOf(con.getSessionCount());
          statLine[3] = String.valueOf(con.getOperationCount());
          writer.writeNext(statLine);
        }
      } else if ("Search".equals(type)) {
        response.setHeader("Content-Disposition", "attachment; filename=Search_Results.csv");


        // Both searchId and configId are read from the same "configId" parameter.
        ObjectIdentifier searchId = parameters.getObjectIdentifier("configId");
        String[] fullWords = parameters.getStringArray("fullWords");
        String[] exactWords = parameters.getStringArray("exactWords");
        String[] anyWords = parameters.getStringArray("anyWords");
        String[] notWords = parameters.getStringArray("notWords");
        String[] objScope = parameters.getStringArray("objId");
        String[] objectFilter = parameters.getStringArray("objTypes");
        String[] attrFilter = parameters.getStringArray("attrTypes");
        String sort = parameters.getString("page");// order by field
        // With no "resultCount" given, the limit is Integer.MAX_VALUE, so results are effectively
        // uncapped.
        int limit = parameters.getInt("resultCount", Integer.MAX_VALUE);
        String[] configIds = parameters.getStringArray("versionContentType");
        ObjectIdentifier configId = parameters.getObjectIdentifier("configId");
        boolean useVersions = parameters.getBoolean("useVersions", false);
        boolean isBizUI = parameters.getBoolean("isBizUI", false);
        String profile = parameters.getString("profile");
        // The facade is scoped to the search id; the remaining criteria and the session go to the
        // search call itself.
        SearchFacade sf = new SearchFacade(mmServices, searchId);
        List<UISearchResult> results = sf.search(fullWords, exactWords, anyWords, notWords,
          objScope, objectFilter, attrFilter, sort, limit, useVersions, isBizUI, mmSession,configIds,configId,profile);

        String[] statLine;
        statLine = new String[5];
        statLine[0] = "Object Name";
        statLine[1] = "Object Type";
        statLine[2] = "Parent Name";
        statLine[3] = "Parent Type";
        statLine[4] = "Model";

        writer.writeNext(statLine);
        // Each result yields five values in the header's column order: object name, object type,
        // parent name, parent type and model.
        for (UISearchResult result : results) {
          // Prepare containers for the writer
          ArrayList<String> val = new ArrayList<String>();

          // Construct the values
          val.add(result.s_objName);
          val.add(result.s_objTypeName);
          val.add(result.s_parentName);
          val.add(result.s_parentType);
          val.add(result.s_cName);
          
          // Write values down to the stream
          String[] tmp = val.toArray(new String[val.size()]);
          writer.writeNext(tmp);
        }
      } else if ("Label".equals(type)) {
        // Label Results
        response.setHeader("Content-Disposition", "attachment; filename=Labels.csv");

        DisplayObjectIdentifier modelId = parameters.getDisplayObjectIdentifier("modelId");
        // The label parameter is split on commas, so "gold,pii" searches for the two labels "gold"
        // and "pii".
        String[] labels = parameters.getString("label").split(",");
        // isEntireModel defaults to true when absent.
        boolean search = parameters.getBoolean("isEntireModel", true);

        RepositoryFacade facade = new RepositoryFacade(mmServices);
        List<UITreeNode> labelResults = facade.listLabeledObject(modelId, labels, mmSession,
          search);

        String[] statLine;
        statLine = new String[3];
        statLine[0] = "Object Name";
        statLine[1] = "Object Type";
        statLine[2] = "Labels";

        writer.writeNext(statLine);
        for (UITreeNode result : labelResults) {
          statLine = new String[3];
          statLine[0] = result.text;
          statLine[1] = result.mitiType;
          // The Labels column is filled from the node's cName field.
          statLine[2] = result.cName;
          writer.writeNext(statLine);
        }
      } else if ("Comment".equals(type)) {
        response.setHeader("Content-Disposition", "attachment; filename=COMMENTS.csv");

        ObjectIdentifier modelId = parameters.getObjectIdentifier("modelId");
        String[] statLine;
        RepositoryFacade facade = new RepositoryFacade(mmServices);
        List<UIModelObjectComment> comments = facade.listModelComments(modelId);
        statLine = new String[7];
        statLine[0] = "Author";
        statLine[1] = "Object Name";
        statLine[2] = "Object Type";
        statLine[3] = "Comment";
        statLine[4] = "Create Time";
        statLine[5] = "Last Modified Time";
        statLine[6] = "Importance";
        writer.writeNext(statLine);

        // Each comment yields seven values in header order; the importance column comes from the
        // comment's position.
        for (UIModelObjectComment comment : comments) {
          statLine = new String[7];
          statLine[0] = comment.userName;
          statLine[1] = comment.text;
          statLine[2] = comment.mitiType;
          statLine[3] = comment.noteValue;
          statLine[4] = comment.createTime;
          statLine[5] = comment.modifiedTime;
          statLine[6] = String.valueOf(comment.position);
          writer.writeNext(statLine);
        }
      } else if ("License".equals(type)) {
        response.setHeader("Content-Disposition", "attachment; filename=LicenseUsage.csv");

        String from = parameters.getString("from");
        String to = parameters.getString("to");

        // Retrieve Log
        AuthenticationFacade facade = new AuthenticationFacade(mmServices);
        // The four counts are read by index 0 to 3, in the same order as the header columns
        // written next.
        int[] usages = facade.getLoginUsage(from, to);

        // Write To CSV File
        String[] statLine = new String[4];
        statLine[0] = "Max Logged Named License Users";
        statLine[1] = "Max Logged Floating License Users";
        statLine[2] = "Total Denied Unique Login Users (for not enough available floating licenses)";
        statLine[3] = "Total Denied Login Requests (for not enough available floating licenses)";
        writer.writeNext(statLine);

        statLine = new String[4];
        statLine[0] = String.valueOf(usages[0]);
        statLine[1] = String.valueOf(usages[1]);
        statLine[2] = String.valueOf(usages[2]);
        statLine[3] = String.valueOf(usages[3]);

        writer.writeNext(statLine);
      } else {
        // Thrown inside the try and caught by the multi-catch below, which lists
        // CommandFaultException, so the caller gets it wrapped in another CommandFaultException.
        throw new CommandFaultException("Unknown Type - " + type);
      }
    } catch (AuthenticationException | AuthorizationException | ListObjectException
      | CommandFaultException | SearchCommandException | WebServiceException | AuthException
      | IOException | ServiceException e) {
      // Every checked failure from the branches, I/O included, is converted into the one exception
      // type the command may throw.
      throw new CommandFaultException(e);
    } finally {
      // Runs on success and on failure alike, so the writer over the response stream is closed
      // whichever branch ran.
      if (writer != null) {
        try {
          // A close failure is swallowed so it cannot replace an exception already leaving the try
          // block.
          writer.close();
        } catch (IOException e) {
          // ignore failures while closing the output
        }
      }
    }
  }

  /**
   * List user groups with their default configuration and users
   */
  private List<UIGroup> listGroups(MMServices mmServices, SessionHandle sessionHandle)
    throws AuthException, WebServiceException, ListObjectException {
    // Builds one UIGroup per authorization group; authentication, authorization and service
    // failures are rethrown as AuthException.
    List<UIGroup> groups = new ArrayList<UIGroup>(1);
    try {
      // Retrieve configurations information
      List<UserGroup> mirGroups = java.util.Arrays.asList(mmServices.getAuthorization().listUserGroups(sessionHandle));

      // Construct result to return
      for (UserGroup group : mirGroups) {
        // Lookup default UI Configuration
        UIBaseEntity def = null;
        // The repository is only queried for groups that have a default configuration; the others
        // keep a null default.
        if (group.getDefaultConfiguration() != null) {
          // Read the configuration information and base the configuration
          // information on that. This method is used in the context of admin
          // pages consequently these are technical object ids
          Entity configuration =
            mmServices.getRepository().getTechnicalEntity(sessionHandle,
              group.getDefaultConfiguration(), null);

          // Store entities of interest
          def = new UIBaseEntity(configuration.getId(), configuration.getName());
        }

        // Email and steward flag are set explicitly on the UIGroup, alongside the default
        // configuration resolved above.
        UIGroup tmp = new UIGroup(group);
        tmp.setEmail(group.getEmail());
        tmp.setSteward(group.isSteward());
        tmp.setDefaultConfig(def);

        // Retrieve the users in this usergroup
        List<UIUser> users = this.listUsers(mmServices, sessionHandle, tmp.getId());
        for (UIUser user : users) {
          // The first name starts the list and later names are appended after a comma, e.g. ann
          // then bob gives "ann,bob".
          tmp.setUser((tmp.getUser() == null ? user.getName() : tmp.getUser() + "," + user.getName()));
        }

        // Store operation options of interest
        groups.add(tmp);
      }
    } catch (AuthenticationException | AuthorizationException | ServiceException e) {
      throw new AuthException(e);
    }
    return groups;
  }

  /**
   * List users in a group
   * 
   * @param group to retrieve users for
   * @return Users in group
   */
  private List<UIUser> listUsers(MMServices mmServices, SessionHandle sessionHandle,
    ObjectIdentifier group) throws AuthException, ListObjectException {
    // Retrieve configurations information
    List<UIUser> retval = new ArrayList<UIUser>(1);
    try {
      List<User> users = java.util.Arrays.asList(mmServices.getAuthorization().listUsersInGroup(sessionHandle, group));

      // Return as an appropriate format
      for (User usr : users) {
        // The built-in admin and system users are left out, so they never appear in a group's
        // member list.
        if ((!Authentication.ADMIN_USER.equals(usr.getId()))
          && (!Authentication.SYSTEM_USER.equals(usr.getId()))) {
          retval.add(new UIUser(usr));
        }
      }
      // Sorted in place using UIUser's own ordering, so member names in the CSV follow that order.
      Collections.sort(retval);
    } catch (AuthenticationException e) {
      // Both authentication and authorization failures are turned into AuthException for the
      // caller.
      throw new AuthException(e);
    } catch (AuthorizationException e) {
      throw new AuthException(e);
    }
    return retval;
  }
  
  /**
   * Format time into dd:HH:mm:ss
   * 
   * @param duration Duration in second
   * @return Formatted duration
   */
  private static String formatIntoDDHHMMSS(long duration) {
    // Splits a second count into whole days, then hours, minutes and seconds of the remainder:
    // 90061 is 1 day, leaving 3661 seconds, which is 1 hour, 1 minute and 1 second.
    long days = duration / (24 * 60 * 60);
    long hours = (duration % (24 * 60 * 60)) / (60 * 60);
    long minutes = (duration % (60 * 60)) / 60;
    long seconds = (duration % 60);
    // Hours, minutes and seconds are padded to two digits but days are not, so 90061 gives
    // "1:01:01:01" and 12 days give "12:00:00:00".
    String result =
      days + ":" + (hours < 10 ? "0" : "") + hours + ":"
        + (minutes < 10 ? "0" : "") + minutes + ":" + (seconds < 10 ? "0" : "") + seconds;
    return result;
  }
}
