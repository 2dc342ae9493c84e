/*
 * Builds the web view of a configuration connection from a ConfigConnection and a stitching status
 * code passed in separately. The constructor copies the id, connection type, name, content type
 * and stitching id. It maps the status code and the connection's numeric usage to enums. It
 * records the supplier content id only for a connected connection and gathers the package names.
 * It turns the stitching rule's mapped and ignored schemas into UIConfigConnectionMapping entries.
 * possibleContentIds and operationId are not touched by the constructor.
 */
package MITI.web.mm.models.entity;

import MITI.server.services.common.mir.ObjectIdentifier;
import MITI.server.services.configuration.ConfigConnection;
import MITI.server.services.configuration.ConnectionPackage;
import MITI.server.services.configuration.ConnectionType;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class UIConfigConnection {
    
    private ObjectIdentifier connectionId;
    private ConnectionType type;
    private String name;
    private int modelType;
    private ObjectIdentifier stitchingId = null;
    /**
     * NOT_BUILT is also the fallback the constructor picks for any unrecognised status code.
     */
    private UIStitchingStatus stitchingStatus = UIStitchingStatus.NOT_BUILT;
    private UIConnectionUsage connectionUsage = UIConnectionUsage.SOURCE;
    private boolean editable = true;
    private List<ObjectIdentifier> possibleContentIds = new ArrayList<>();
    private ObjectIdentifier connectedContentId;
    private boolean ignored;
    private List<String> packages = new ArrayList<>();
    private List<UIConfigConnectionMapping> packageMappings = new ArrayList<>();
    /**
     * Stays at -1 until setOperationId is called, since the constructor does not set it.
     */
    private int operationId = -1;

    public UIConfigConnection(ConfigConnection configConnection, byte status) {
        this.connectionId = configConnection.getConnectionId();
        this.type = configConnection.getConnectionType();
        // modelType is filled from the connection's content type.
        this.modelType = configConnection.getContentType();
        this.name = configConnection.getName();
        this.stitchingId = configConnection.getStitchingId();
        // Codes 0 to 3 map to NOT_BUILT, BUILT, BUILT_WITH_WARNINGS and FAILED. Any other value,
        // such as 7 or -1, falls to NOT_BUILT, the same as 0. A byte is signed, so codes above 127
        // arrive negative and also land in the default.
        switch(status){
            case 0:
                this.stitchingStatus = UIStitchingStatus.NOT_BUILT;
                break;
            case 1:
                this.stitchingStatus = UIStitchingStatus.BUILT;
                break;
            case 2:
                this.stitchingStatus = UIStitchingStatus.BUILT_WITH_WARNINGS;
                break;
            case 3:
                this.stitchingStatus = UIStitchingStatus.FAILED;
                break;
            default:
                this.stitchingStatus = UIStitchingStatus.NOT_BUILT;
                break;
        }
        // Usage codes 0, 1 and 2 map to SOURCE, DESTINATION and SOURCE_DESTINATION in that order.
        // Any other code falls back to SOURCE.
        switch(configConnection.getConnectionUsage()){                
            case 0:
                this.connectionUsage = UIConnectionUsage.SOURCE;
                break;
            case 1:
                this.connectionUsage = UIConnectionUsage.DESTINATION;
                break;
            case 2:
                this.connectionUsage = UIConnectionUsage.SOURCE_DESTINATION;
                break;
            default:
                this.connectionUsage = UIConnectionUsage.SOURCE;
                break;
        }
        // For a connection that is not connected, connectedContentId stays null.
        if(configConnection.isConnected()){
            connectedContentId = configConnection.getSupplierExternalContentId();
        }
        this.editable = configConnection.isEditable();
        this.ignored = configConnection.isIgnored();
        if(configConnection.getConnectionPackages() != null){
            // Only package names are kept, in the iteration order of the map's values. A null
            // package map leaves the list empty.
            for (ConnectionPackage connPkg : configConnection.getConnectionPackages().values()) {
                packages.add(connPkg.getName());
            }
        }
        if(configConnection.getStitchingRule() != null){
            // Each mapped schema becomes a pair of connection package and store package. A rule
            // mapping A to B yields the entry (A, B).
            for (Map.Entry<String, String> packageMapping : configConnection.getStitchingRule().getMappedSchemas().entrySet()) {
                this.packageMappings.add(new UIConfigConnectionMapping(packageMapping.getKey(), packageMapping.getValue()));
            }

            // Ignored schemas are appended after all mapped ones, with "@@ignore@@" as the store
            // name. Mapping A to B and ignoring C gives [(A, B), (C, "@@ignore@@")]. Only the rule
            // is null-checked, so getIgnoredSchemas() must return a non-null value.
            for(String ignoredPackage : configConnection.getStitchingRule().getIgnoredSchemas()){
                this.packageMappings.add(new UIConfigConnectionMapping(ignoredPackage,"@@ignore@@"));
            }
        }
    }

    public ObjectIdentifier getConnectionId() {
        return connectionId;
    }

    public void setConnectionId(ObjectIdentifier connectionId) {
        this.connectionId = connectionId;
    }

    public int getModelType() {
        return modelType;
    }

    public void setModelType(int modelType) {
        this.modelType = modelType;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public ObjectIdentifier getStitchingId() {
        return stitchingId;
    }

    public void setStitchingId(ObjectIdentifier stitchingId) {
        this.stitchingId = stitchingId;
    }

    public UIStitchingStatus getStitchingStatus() {
        return stitchingStatus;
    }

    public void setStitchingStatus(UIStitchingStatus stitchingStatus) {
        this.stitchingStatus = stitchingStatus;
    }

    public UIConnectionUsage getConnectionUsage() {
        return connectionUsage;
    }

    public void setConnectionUsage(UIConnectionUsage connectionUsage) {
        this.connectionUsage = connectionUsage;
    }

    public ConnectionType getType() {
        return type;
    }

    public void setType(ConnectionType type) {
        this.type = type;
    }

    public boolean isEditable() {
        return editable;
    }

    public void setEditable(boolean editable) {
        this.editable = editable;
    }

    /**
     * The constructor leaves this list empty and there is no setter. Callers fill it by adding to
     * the list this getter returns.
     */
    public List<ObjectIdentifier> getPossibleContentIds() {
        return possibleContentIds;
    }

    public ObjectIdentifier getConnectedContentId() {
        return connectedContentId;
    }

    public void setConnectedContentId(ObjectIdentifier connectedContentId) {
        this.connectedContentId = connectedContentId;
    }

    public boolean isIgnored() {
        return ignored;
    }

    public void setIgnored(boolean ignored) {
        this.ignored = ignored;
    }

    public List<String> getPackages() {
        return packages;
    }

    public List<UIConfigConnectionMapping> getPackageMappings() {
        return packageMappings;
    }        

    public int getOperationId() {
        return operationId;
    }

    public void setOperationId(int operationId) {
        this.operationId = operationId;
    }        
}
