package MITI.web.mm.models;

import MITI.server.services.common.mir.ObjectIdentifier;
import MITI.server.services.mapping.MappingEntity;
import MITI.server.services.mapping.MappingObject;

import java.util.List;

/**
 * Tree node for stitching content; connection holds child nodes of this same type.
 */
public class UIStitchingContent {

  private ObjectIdentifier contentId;
  private String contentName;
  private int contentType;
  private int contentSystemType;
  private MappingEntity[] contentPath;
  private MappingEntity contentParent;
  private MappingObject.MAPPING_STATE mappingState;
  /**
   * Null until setConnection runs, unlike childNodes, which starts false; check for null before
   * walking it.
   */
  private List<UIStitchingContent> connection;
  /**
   * Kept apart from connection, so this flag can be true while connection is still null.
   */
  private boolean childNodes = false;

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
   * @return the mappingState
   */
  public MappingObject.MAPPING_STATE getMappingState() {
    return mappingState;
  }

  /**
   * @param mappingState the mappingState to set
   */
  public void setMappingState(MappingObject.MAPPING_STATE mappingState) {
    this.mappingState = mappingState;
  }

  /**
   * @return the connection
   */
  public List<UIStitchingContent> getConnection() {
    return connection;
  }

  /**
   * @param connection the connection to set
   */
  public void setConnection(List<UIStitchingContent> connection) {
    this.connection = connection;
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
    // The array is stored as given, so later changes by the caller show here.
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

  /**
   * @return the childNodes
   */
  public boolean isChildNodes() {
    return childNodes;
  }

  /**
   * @param childNodes the childNodes to set
   */
  public void setChildNodes(boolean childNodes) {
    this.childNodes = childNodes;
  }

}
