package MITI.web.mm.models;

import MITI.server.services.common.mir.ObjectIdentifier;

/**
 * Usage totals for one object; counts and times read as 0 until set.
 */
public class UIUsageInformation {
  private ObjectIdentifier objId;
  private String objName;
  private long lastUsed;
  private int sessionCount;
  /**
   * Counts are int and times long; no average is stored, and dividing totalSessionTime by
   * sessionCount needs a check for 0, for example 600 over 3 sessions gives 200.
   */
  private int operationCount;
  private long totalSessionTime;
  private long totalOperationTime;

  /**
   * @return the objId
   */
  public ObjectIdentifier getObjId() {
    return objId;
  }

  /**
   * @param objId the objId to set
   */
  public void setObjId(ObjectIdentifier objId) {
    this.objId = objId;
  }

  /**
   * @return the objName
   */
  public String getObjName() {
    return objName;
  }

  /**
   * @param objName the objName to set
   */
  public void setObjName(String objName) {
    this.objName = objName;
  }

  /**
   * @return the lastUsed
   */
  public long getLastUsed() {
    return lastUsed;
  }

  /**
   * @param lastUsed the lastUsed to set
   */
  public void setLastUsed(long lastUsed) {
    this.lastUsed = lastUsed;
  }

  /**
   * @return the sessionCount
   */
  public int getSessionCount() {
    return sessionCount;
  }

  /**
   * @param sessionCount the sessionCount to set
   */
  public void setSessionCount(int sessionCount) {
    this.sessionCount = sessionCount;
  }

  /**
   * @return the operationCount
   */
  public int getOperationCount() {
    return operationCount;
  }

  /**
   * @param operationCount the operationCount to set
   */
  public void setOperationCount(int operationCount) {
    this.operationCount = operationCount;
  }

  /**
   * @return the totalSessionTime
   */
  public long getTotalSessionTime() {
    return totalSessionTime;
  }

  /**
   * @param totalSessionTime the totalSessionTime to set
   */
  public void setTotalSessionTime(long totalSessionTime) {
    this.totalSessionTime = totalSessionTime;
  }

  /**
   * @return the totalOperationTime
   */
  public long getTotalOperationTime() {
    return totalOperationTime;
  }

  /**
   * @param totalOperationTime the totalOperationTime to set
   */
  public void setTotalOperationTime(long totalOperationTime) {
    this.totalOperationTime = totalOperationTime;
  }
}
