package MITI.web.mm.models;

import MITI.server.services.common.mir.ObjectIdentifier;
import MITI.web.mm.models.entity.UIEntityNode;

/**
 * Link from a source node to a target node; all fields are plain storage with no checks.
 */
public class UIStitchingConnection {
  private UIEntityNode srcNode;
  private UIEntityNode tgtNode;
  private String connectionName;
  /**
   * Both identifiers stay null until their setters run, so readers must allow for null.
   */
  private ObjectIdentifier stitchingId = null;
  private ObjectIdentifier connectionId = null;
  /**
   * connectionType and operationId read as 0 when never set.
   */
  private int connectionType;
  private int operationId;

  /**
   * @return the srcNode
   */
  public UIEntityNode getSrcNode() {
    return srcNode;
  }

  /**
   * @param srcNode the srcNode to set
   */
  public void setSrcNode(UIEntityNode srcNode) {
    this.srcNode = srcNode;
  }

  /**
   * @return the tgtNode
   */
  public UIEntityNode getTgtNode() {
    return tgtNode;
  }

  /**
   * @param tgtNode the tgtNode to set
   */
  public void setTgtNode(UIEntityNode tgtNode) {
    this.tgtNode = tgtNode;
  }

  /**
   * @return the stitchingId
   */
  public ObjectIdentifier getStitchingId() {
    return stitchingId;
  }

  /**
   * @param stitchingId the stitchingId to set
   */
  public void setStitchingId(ObjectIdentifier stitchingId) {
    this.stitchingId = stitchingId;
  }

  /**
   * @return the connectionId
   */
  public ObjectIdentifier getConnectionId() {
    return connectionId;
  }

  /**
   * @param connectionId the connectionId to set
   */
  public void setConnectionId(ObjectIdentifier connectionId) {
    this.connectionId = connectionId;
  }

  /**
   * @return the connectionName
   */
  public String getConnectionName() {
    return connectionName;
  }

  /**
   * @param connectionName the connectionName to set
   */
  public void setConnectionName(String connectionName) {
    this.connectionName = connectionName;
  }

  /**
   * @return the connectionType
   */
  public int getConnectionType() {
    return connectionType;
  }

  /**
   * @param connectionType the connectionType to set
   */
  public void setConnectionType(int connectionType) {
    this.connectionType = connectionType;
  }

  /**
   * @return the operationId
   */
  public int getOperationId() {
    return operationId;
  }

  /**
   * @param operationId the operationId to set
   */
  public void setOperationId(int operationId) {
    this.operationId = operationId;
  }

}
