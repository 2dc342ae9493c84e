/*
 * Holds what one glossary contributes to a notification: its name and URL, a report name and URL,
 * a last update time as text, a changed-term count and a count per action name.
 */
package MITI.server.services.operation.impl.thread;

import java.util.HashMap;
import java.util.Map;

public class GlossaryNotificationElement
{
  private String glossaryName;
  private String glossaryURL;
  private String reportURL;
  private String reportName;
  private String lastUpdateTime;
  private Map<String, Integer> actionCountMap;
  /**
   * Starts at 0, unlike the other non-map fields, which stay null until set.
   */
  private Integer changedTermsCount = 0;

  public GlossaryNotificationElement(String name, String url)
  {
    this.glossaryName=name;
    this.glossaryURL=url;
    // The map is created here, so getActionCountMap and addActionCountPair never meet null.
    this.actionCountMap = new HashMap<String, Integer>();
  }
  /**
   * @return glossaryName
   */
  public String getGlossaryName()
  {
    return glossaryName;
  }

  /**
   * @param glossaryName
   */
  public void setGlossaryName(String glossaryName)
  {
    this.glossaryName = glossaryName;
  }

  /**
   * @return glossaryURL
   */
  public String getGlossaryURL()
  {
    return glossaryURL;
  }

  /**
   * @param glossaryURL
   */
  public void setGlossaryURL(String glossaryURL)
  {
    this.glossaryURL = glossaryURL;
  }

  /**
   * @return actionCountMap
   */
  public Map<String, Integer> getActionCountMap()
  {
    // Returns the element's own map, so changes made by a caller show in this element.
    return actionCountMap;
  }

  public void addActionCountPair(String actionName, int count)
  {
    // A second pair with the same action name replaces the earlier count instead of adding to it.
    this.actionCountMap.put(actionName, count);
  }

  /**
   * @return lastUpdateTime
   */
  public String getLastUpdateTime()
  {
    return lastUpdateTime;
  }

  /**
   * @param lastUpdateTime
   */
  public void setLastUpdateTime(String lastUpdateTime)
  {
    this.lastUpdateTime = lastUpdateTime;
  }

  /**
   * @return changedTermsCount
   */
  public Integer getChangedTermsCount()
  {
    return changedTermsCount;
  }

  /**
   * @param changedTermsCount
   */
  public void setChangedTermsCount(Integer changedTermsCount)
  {
    this.changedTermsCount = changedTermsCount;
  }

  /**
   * @return reportURL
   */
  public String getReportURL()
  {
    return reportURL;
  }

  /**
   * @param reportURL
   */
  public void setReortURL(String reportURL)
  {
    this.reportURL = reportURL;
  }

  /**
   * @return reportName
   */
  public String getReportName()
  {
    return reportName;
  }

  /**
   * @param reportName
   */
  public void setReportName(String reportName)
  {
    this.reportName = reportName;
  }
}
