/*
 * Web view of one configuration content entry. The ConfigContent constructor fills only the config
 * content id, the content id, the version id and the package names. The content name, the three
 * type fields, the version name, the model id and type, and the withVersions flag keep their
 * defaults until set through setters. statuses starts empty and has no setter, so it is filled
 * through getStatuses.
 */
package MITI.web.mm.models.entity;

import MITI.server.services.common.mir.ObjectIdentifier;
import MITI.server.services.configuration.ConfigContent;
import MITI.server.services.configuration.ConnectionPackage;

import java.util.ArrayList;
import java.util.List;

public class UIConfigContent {
    
    private ObjectIdentifier configContentId;
    private ObjectIdentifier contentId;
    private String contentName;
    private int contentType;
    private String contentDisplayType;
    private String contentNativeType;
    private ObjectIdentifier versionId;
    /**
     * Stays null until setVersionName is called, since no constructor sets it.
     */
    private String versionName = null;
    private ObjectIdentifier modelId;
    private int modelType;
    /**
     * false unless setWithVersions is called.
     */
    private boolean withVersions;
    
    private List<String> packages = new ArrayList<>();    
    /**
     * A live list with no setter, so callers add statuses directly to the list getStatuses
     * returns.
     */
    private List<UIStatus> statuses = new ArrayList<>();

    public UIConfigContent(ConfigContent configContent) {
        this.configContentId = configContent.getConfigContentId();
        // contentId takes the external content id, which is distinct from configContentId on the
        // line above.
        this.contentId = configContent.getExternalContentId();
        this.versionId = configContent.getVersionId();
        // A null schema map leaves packages empty. Otherwise only each schema's name is kept, in
        // the map's value order.
        if(configContent.getSchemas() != null){
            for (ConnectionPackage schema : configContent.getSchemas().values()) {
                packages.add(schema.getName());
            }
        }
    }
    
    /**
     * Leaves every id null, the numbers 0, withVersions false and both lists empty.
     */
    public UIConfigContent(){
        
    }

    public ObjectIdentifier getConfigContentId() {
        return configContentId;
    }

    public void setConfigContentId(ObjectIdentifier configContentId) {
        this.configContentId = configContentId;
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

    public ObjectIdentifier getVersionId() {
        return versionId;
    }

    public void setVersionId(ObjectIdentifier versionId) {
        this.versionId = versionId;
    }

    public String getVersionName() {
        return versionName;
    }

    public void setVersionName(String versionName) {
        this.versionName = versionName;
    }

    public ObjectIdentifier getModelId() {
        return modelId;
    }

    public void setModelId(ObjectIdentifier modelId) {
        this.modelId = modelId;
    }        

    public int getModelType() {
        return modelType;
    }

    public void setModelType(int modelType) {
        this.modelType = modelType;
    }

    public boolean isWithVersions() {
        return withVersions;
    }

    public void setWithVersions(boolean withVersions) {
        this.withVersions = withVersions;
    }        

    public List<String> getPackages() {
        return packages;
    }        
    
    public List<UIStatus> getStatuses() {
        return statuses;
    }
}
