package MITI.web.mm.models;

import MITI.server.services.common.mir.ObjectIdentifier;
import MITI.server.services.mapping.MappingEntity;

/**
 * Search hit with the content fields of UIStitchingContent but no mapping state or children.
 */
public class UIStitchingSearchResult {
  private ObjectIdentifier contentId;
  private String contentName;
  private int contentType;
  /**
   * contentType and contentSystemType read as 0 until set.
   */
  private int contentSystemType;
  private MappingEntity[] contentPath;
  private MappingEntity contentParent;

  /**
   * @return the contentId
   */
  public ObjectIdentifier getContentId() {
    return contentId;
  }

  /**
   * @param contentId the contentId to set
   */
  public void setContentId(ObjectIdentifier contentId) {
    this.contentId = contentId;
  }

  /**
   * @return the contentName
   */
  public String getContentName() {
    return contentName;
  }

  /**
   * @param contentName the contentName to set
   */
  public void setContentName(String contentName) {
    this.contentName = contentName;
  }

  /**
   * @return the contentType
   */
  public int getContentType() {
    return contentType;
  }

  /**
   * @param contentType the contentType to set
   */
  public void setContentType(int contentType) {
    this.contentType = contentType;
  }

  /**
   * @return the contentSystemType
   */
  public int getContentSystemType() {
    return contentSystemType;
  }

  /**
   * @param contentSystemType the contentSystemType to set
   */
  public void setContentSystemType(int contentSystemType) {
    this.contentSystemType = contentSystemType;
  }

  /**
   * @return the contentPath
   */
  public MappingEntity[] getContentPath() {
    return contentPath;
  }

  /**
   * @param contentPath the contentPath to set
   */
  public void setContentPath(MappingEntity[] contentPath) {
    // Stores the caller's array itself; later edits to that array show here.
    this.contentPath = contentPath;
  }

  /**
   * @return the contentParent
   */
  public MappingEntity getContentParent() {
    return contentParent;
  }

  /**
   * @param contentParent the contentParent to set
   */
  public void setContentParent(MappingEntity contentParent) {
    this.contentParent = contentParent;
  }
}
