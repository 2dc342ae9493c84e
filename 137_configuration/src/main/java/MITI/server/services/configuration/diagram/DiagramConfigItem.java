/*
 * Diagram node for one configuration item. It holds identifiers for the node itself, its content,
 * the content's version and its model, plus display names, numeric type codes and connection data.
 * Position, size and box style come from DiagramNode. Every member is a plain getter or setter
 * with no validation, so callers must keep the values consistent.
 */
package MITI.server.services.configuration.diagram;

import MITI.server.services.common.mir.ObjectIdentifier;

public class DiagramConfigItem extends DiagramNode {
    
    /**
     * The node's own identifier, which ArchitectureDiagram.getContent matches on; it is separate
     * from contentId.
     */
    private ObjectIdentifier id;    
    private ObjectIdentifier contentId;
    private String contentName;
    /**
     * Plain int codes with no range check; this class gives them no meaning of its own.
     */
    private int contentType;
    private String contentDisplayType;
    private String contentNativeType;
    private ObjectIdentifier versionId;
    /**
     * Set to null explicitly; the other reference fields are also null until their setters run.
     */
    private String versionName = null;
    private ObjectIdentifier modelId;
    private int modelType;
    /**
     * False until setSemantic is called.
     */
    private boolean semantic;
    /**
     * Starts at zero and changes only through setConnectionCount; nothing here keeps it in step
     * with the diagram's edges.
     */
    private int connectionCount = 0;
    /**
     * Defaults to zero; no named values for it are defined in this class.
     */
    private int connectionState;
    
    public ObjectIdentifier getId() {
        return id;
    }
    public void setId(ObjectIdentifier id) {
        this.id = id;
    }
    public ObjectIdentifier getContentId() {
        return contentId;
    }
    public void setContentId(ObjectIdentifier contentId) {
        this.contentId = contentId;
    }
    public String getContentName() {
        return contentName;
    }
    public void setContentName(String contentName) {
        this.contentName = contentName;
    }
    public int getContentType() {
        return contentType;
    }
    public void setContentType(int contentType) {
        this.contentType = contentType;
    }
    public String getContentDisplayType() {
        return contentDisplayType;
    }
    public void setContentDisplayType(String contentDisplayType) {
        this.contentDisplayType = contentDisplayType;
    }
    public String getContentNativeType() {
        return contentNativeType;
    }
    public void setContentNativeType(String contentNativeType) {
        this.contentNativeType = contentNativeType;
    }
    public String getVersionName() {
        return versionName;
    }
    public void setVersionName(String versionName) {
        this.versionName = versionName;
    }
    public int getModelType() {
        return modelType;
    }
    public ObjectIdentifier getModelId() {
        return modelId;
    }
    public void setModelId(ObjectIdentifier modelId) {
        this.modelId = modelId;
    }
    /**
     * The parameter is named model, but it sets modelType.
     */
    public void setModelType(int model) {
        this.modelType = model;
    }
    public ObjectIdentifier getVersionId() {
        return versionId;
    }
    public void setVersionId(ObjectIdentifier versionId) {
        this.versionId = versionId;
    }
    public boolean isSemantic() {
        return semantic;
    }
    public void setSemantic(boolean semantic) {
        this.semantic = semantic;
    }
    public int getConnectionCount() {
        return connectionCount;
    }
    public void setConnectionCount(int connectionCount) {
        this.connectionCount = connectionCount;
    }
    public int getConnectionState() {
        return connectionState;
    }
    public void setConnectionState(int connectionState) {
        this.connectionState = connectionState;
    }

}
