/*
 * Row of a semantic mapping report for one model, pairing the model entity with its path, last
 * update time, mapping and conflict counts and a source hash. It is a plain mutable bean with no
 * checks: counts start at zero and references at null until set.
 */
package MITI.web.mm.models;

import MITI.web.mm.models.entity.UIStableEntity;

public class UISemanticMappingReportModelItem {
  private UIStableEntity modelEntity;
  private long lastUpdateTime;
  private int mappingCount;
  private int conflictCount;
  private String path;
  private String sourceHash;

  public UIStableEntity getModelEntity() {
    return modelEntity;
  }

  public void setModelEntity(UIStableEntity modelEntity) {
    this.modelEntity = modelEntity;
  }

  public long getLastUpdateTime() {
    return lastUpdateTime;
  }

  public void setLastUpdateTime(long lastUpdateTime) {
    this.lastUpdateTime = lastUpdateTime;
  }

  public int getMappingCount() {
    return mappingCount;
  }

  public void setMappingCount(int mappingCount) {
    this.mappingCount = mappingCount;
  }

  public int getConflictCount() {
    return conflictCount;
  }

  public void setConflictCount(int conflictCount) {
    this.conflictCount = conflictCount;
  }

  public String getPath() {
    return path;
  }

  public void setPath(String path) {
    this.path = path;
  }

  public String getSourceHash() {
    return sourceHash;
  }

  public void setSourceHash(String sourceHash) {
    this.sourceHash = sourceHash;
  }
}
