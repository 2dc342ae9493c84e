/*
 * Options carried in an application link: which object to open or trace from, compare targets,
 * search words and filters, export choices and display switches. All fields are public and
 * mutable. keys names each of them in its own order, which differs from the declaration order, and
 * a field added here is not in keys until its name is added there.
 */
package MITI.web.mm.models;

public class UIURLOptions {

  public static String[] keys = new String[] { "uOpenObjectId", "uOpenObjectType", "uStartingObjectId", "uStartingObjectType", "uOpenType", "uCollapsePanel", "uProfile",
      "uTracingDirection", "uLineageType", "uBizUI", "uParamString", "uBizConfig", "uBizModel", "uBizObject", "uCmpHistObj", "uCmpType", "uCmpObj2", "uCmpCfgObj1", "uCmpCfgObj2",
      "scope", "fullWords", "exactWords", "anyWords", "notWords", "objIds", "objTypes", "attrTypes", "uAdminUI", "udps", "diagramId", "selectObj", "graph", "uP2PId", "uSummarizeId",
      "uCustomReportGroupName", "uCustomReportName", "uPromptAnswers", "uTraceWithFeatures", "uDeepTrace", "isOldLink", "isDeletedLink", "uSemanticDefinition", "uSemanticUsage",
      "uContentDependencies", "uShowControlLinks", "uShowInternalObject", "uShowExternalObject", "uSummaryOverview", "uDataFlowOverview"};

  // Open
  public String uOpenObjectId;
  public String uOpenObjectType;
  public String uStartingObjectId;
  public String uStartingObjectType;
  public String uOpenType;
  public String uCollapsePanel;
  public String uProfile;
  public String uTracingDirection;
  public boolean uBizUI;
  public boolean uAdminUI;
  public String uParamString;
  /**
   * Typed as Object, unlike the other options, so any value can be stored.
   */
  public Object uBizConfig;
  public String uBizModel;
  public String uBizObject;
  // Compare
  public String uCmpHistObj;
  public String uCmpType;
  public String uCmpObj2;
  public String uCmpCfgObj1;
  public String uCmpCfgObj2;
  // Trace;
  public String uLineageType;
  // Search;
  public String scope;
  public String fullWords;
  public String exactWords;
  public String anyWords;
  public String notWords;
  public String objIds;
  public String objTypes;
  public String attrTypes;
  // Export;
  public String udps;
  public String diagramId;
  public String selectObj;
  /**
   * The only option that starts true; every other boolean starts false and every String starts
   * null.
   */
  public boolean graph = true;
  public String uP2PId;
  public String uSummarizeId;
  public String uCustomReportName;
  public String uPromptAnswers;
  public String uCustomReportGroupName;
  public boolean uTraceWithFeatures;
  public boolean uDeepTrace;
  // Deleted Link;
  public boolean isOldLink = false;
  public boolean isDeletedLink = false;
  
  public boolean uSemanticDefinition;
  public boolean uSemanticUsage;
  
  public boolean uContentDependencies;
  public boolean uShowControlLinks = false;
  public boolean uShowInternalObject = false;
  public boolean uShowExternalObject = false;
  public boolean uSummaryOverview = false;
  public boolean uDataFlowOverview = false;

  /**
   * Leaves every option at its field default.
   */
  public UIURLOptions() {}
}
