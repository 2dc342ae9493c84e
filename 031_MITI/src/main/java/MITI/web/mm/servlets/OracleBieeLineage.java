/*
 * Resolves a request that names a configuration, a model and optionally a field to repository
 * objects, and redirects to a lineage trace when exactly one object matches, or else to a search
 * page. The lookups fill inherited fields such as configurationVersion, model and
 * multimodelVersion, which the two URL builders read, so those builders run only after the lookups
 * succeed. Any error during lookup is shown through printError and no redirect is sent.
 */
package MITI.web.mm.servlets;

import MITI.MIRException;
import MITI.sdk.profiles.MIRProfileEntity;
import MITI.sdk.profiles.impl.MIRProfiler;
import MITI.server.services.common.ServiceException;
import MITI.server.services.common.mir.ObjectDefinition;
import MITI.server.services.common.mir.ObjectIdentifier;
import MITI.server.services.repository.Repository;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.TreeSet;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

public class OracleBieeLineage extends BaseLineageServlet {

  private static final long serialVersionUID = 1L;
  private static final String DEFAULT_CONFIGURATION = "Oracle OBIEE Production";
  private String configurationName = null;
  private String fieldName = null;

  @Override
  protected void handleRequest(HttpServletRequest request, HttpServletResponse response) throws ServletException,
      IOException {
    init(getServletConfig(), request);
    ObjectIdentifier[] objectIds = null;
    try {
      configurationName = request.getParameter("configuration");
      if (configurationName == null) {
        configurationName = DEFAULT_CONFIGURATION;
      }
      session = MMServicesServlet.getSystemSession();
      repositoryRoot = new ObjectDefinition(Repository.ROOT, (short)156);
      configurationContent = getConfigurationContentByName(configurationName);
      if (configurationContent == null) {
        // Retries with a null name when the requested configuration is missing; the error below
        // still names the requested one.
        configurationContent = getConfigurationContentByName(null);
      }

      if (configurationContent == null) {
        throw new MIRException("Could not find the configuration named '" + configurationName + "'");
      }

      configurationVersion = getVersion(configurationContent);
      if (configurationVersion == null) {
        throw new MIRException("Could not find the published version of the '" + configurationName + "' configuration");
      }
      parseParameterRequest(request.getParameter("model"));
      fieldName = request.getParameter("fieldName");
      // A null or empty value, "undefined", or a single character counts as no field; otherwise
      // the value is trimmed, so " ab " becomes "ab".
      if (fieldName == null || fieldName.isEmpty() || fieldName.equals("undefined") || fieldName.length() == 1) {
        fieldName = null;
      } else {
        fieldName = fieldName.trim();
      }
      if (modelContent != null && model != null && multimodelVersion != null) {
        if (fieldName != null) {
          // Looks the field up under one fixed type id first and falls back to a second id only
          // when nothing is found.
          objectIds = getIds((short)105, (short)-1, fieldName, model);
          if (objectIds == null || objectIds.length == 0) {
            objectIds = getIds((short)123, (short)-1, fieldName, model);
          }
        }
      } else {
        throw new MIRException("Could not find the model in the repository, using '" + configurationName
            + "' configuration");
      }
    } catch (Exception e) {
      printError(request, response, "Could not retrieve objects for lineage", e);
      return;
    }

    String lineageUrl = null;
    // Exactly one match gives a trace URL; no field, no match or several matches give the search
    // URL instead.
    if (objectIds != null && objectIds.length == 1) {
      lineageUrl = getTraceLineageUrl(objectIds[0]);
    } else {
      lineageUrl = getSearchServletUrl(fieldName);
    }
    response.sendRedirect(lineageUrl);
  }

  /**
   * Builds the relative URL "open?o=...&zo=...&w=report&s=...&z=y&ltype=DataLineage&graph=true" in
   * the order appended below.
   */
  private String getTraceLineageUrl(ObjectIdentifier objectId) {
    String lineageUrl = "open";
    String modelWorkbenchParam = "?o=" + serializeId(configurationVersion);

    String s = "&s=" + serializeId(objectId);
    String o = "&zo=" + serializeId(configurationVersion);
    String graph = "&w=report";
    String zoom = "&z=y";
    String lType = "&ltype=DataLineage";
    String graphRequest = "&graph=true";


    lineageUrl = lineageUrl + modelWorkbenchParam;
    lineageUrl = lineageUrl + o;
    lineageUrl = lineageUrl + graph;
    lineageUrl = lineageUrl + s;
    lineageUrl = lineageUrl + zoom;
    lineageUrl = lineageUrl + lType;
    lineageUrl = lineageUrl + graphRequest;

    return lineageUrl;
  }

  /**
   * Names of profile entities whose ids are listed in the search URL's ot parameter.
   */
  private static TreeSet<String> entitiesToSearch = new TreeSet<>();

  static {
    entitiesToSearch.add("Criteria Column");
    entitiesToSearch.add("Criteria Hierarchical Column");
  }

  private String getSearchServletUrl(String objIDs) throws UnsupportedEncodingException {
    String lineageUrl = "open";
    String oParam = "?o=" + serializeId(multimodelVersion);
    String zoParam = "&zo=" + serializeId(configurationVersion);
    String searchParam = "&w=search";
    String modelSearchId = "&s=" + serializeId(model);
    String searchFlag = "&z=y";
    lineageUrl = lineageUrl + oParam;
    lineageUrl = lineageUrl + zoParam;       
    lineageUrl = lineageUrl + searchParam;
    lineageUrl = lineageUrl + modelSearchId;
    lineageUrl = lineageUrl + searchFlag;
    
    if (objIDs != null && !objIDs.isEmpty()) {
      // The field is URL-encoded as UTF-8, so "Sales Amount" becomes "&ow=Sales+Amount"; with no
      // field the ow parameter is left out.
      objIDs = "&ow=" + URLEncoder.encode(objIDs, "UTF-8");
      lineageUrl = lineageUrl + objIDs;
    }

    String entityIds = "";
    

    for (MIRProfileEntity currClass : MIRProfiler.getProfile("Oracle Business Intelligence (Answers Report)")
        .getProfileEntities((short)105)) {
      if (entitiesToSearch.contains(currClass.getName())) {
        entityIds = entityIds + currClass.getId() + ",";
      }
    }

    String classList = "&ot=" + entityIds;
    lineageUrl = lineageUrl + classList;
    String attrList = "&at=174";
    lineageUrl = lineageUrl + attrList;        


    return lineageUrl;
  }

  private void parseParameterRequest(String modelName) throws ServiceException {
    // When no model matches the name, model and multimodelVersion are left as they were and
    // handleRequest's check of modelContent fails.
    modelContent = getFirstId((short)295, (short)206, modelName, null);
    if (modelContent != null) {
      model = getModel(modelContent);
      multimodelVersion = getMultiModelVersion(modelContent);
    }
  }

}
