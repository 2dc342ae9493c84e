/*
 * Flattens an EntityDetails into a web-side view of one entity: model id and type, glossary, table
 * and column data profiles, external viewer URL, business groups, properties and the trace types
 * in string form. The constructor does all the copying once, so later changes to the source
 * details are not picked up. The glossary, the profiles and each Property still point at the same
 * objects as the source. User tag stats are never filled from the details and stay null until
 * setUserTagStats is called.
 */
package MITI.web.mm.models.entity;

import MITI.server.services.businessview.BusinessGroup;
import MITI.server.services.businessview.ColumnDataProfile;
import MITI.server.services.businessview.EntityDetails;
import MITI.server.services.businessview.Glossary;
import MITI.server.services.businessview.Property;
import MITI.server.services.businessview.TableDataProfile;
import MITI.server.services.common.mir.ObjectIdentifier;
import MITI.server.services.lineage.TraceType;
import MITI.web.common.facades.LineageHelper;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

public class UIEntityDetails extends UIBusinessEntity {

    private ObjectIdentifier modelId;
    private int modelType;
    private List<UIBusinessGroup> groups = new ArrayList<UIBusinessGroup>();
    private List<Property> properties = new ArrayList<Property>();
    private Glossary glossary;
    private TableDataProfile tableDataProfile;
    private ColumnDataProfile columnDataProfile;
    private String externalViewerUrl;
    /**
     * Holds the string that LineageHelper.getTraceType produces for each trace type, in the order
     * the source set yields them.
     */
    private List<String> traceTypes = new ArrayList<String>();
    private String defaultDataTraceType;
    private UIUserTagStats userTagStats;

    public UIEntityDetails(EntityDetails details) {

        super(details);
        this.modelId = details.getModelId();
        this.modelType = details.getModelType();
        this.glossary = details.getGlossary();
        this.columnDataProfile = details.getColumnDataProfile();
        this.tableDataProfile = details.getTableDataProfile();
        this.externalViewerUrl = details.getExternalViewerUrl();

        // The raw double casts read the untyped collections from the details; an element of the
        // wrong type fails here with ClassCastException.
        for (BusinessGroup bg : (List<BusinessGroup>) (List) details.getGroups()) {
            groups.add(new UIBusinessGroup(bg));
        }
        // Properties are copied one by one into this object's own list, so adding to or removing
        // from either list later leaves the other unchanged.
        for (Property prop : (List<Property>) (List) details.getProperties()) {
            properties.add(prop);
        }

        for (TraceType type : (Set<TraceType>) (Set) details.getTraceTypes()) {
            traceTypes.add(LineageHelper.getTraceType(type));
        }

        // The default trace type goes through the same string conversion as the set above.
        this.defaultDataTraceType = LineageHelper.getTraceType(details.getDefaultDataTraceType());
    }

    /**
     * Leaves every list empty and every other field null or zero.
     */
    public UIEntityDetails() {}

    public ObjectIdentifier getModelId() { return modelId; }
    public void setModelId(ObjectIdentifier modelId) { this.modelId = modelId; }

    public int getModelType() { return modelType; }
    public void setModelType(int modelType) { this.modelType = modelType; }

    /**
     * Returns the live list; there is no setter, so callers change the groups through this
     * reference.
     */
    public List<UIBusinessGroup> getGroups() {
        return groups;
    }

    public List<Property> getProperties() {
        return properties;
    }

    public Glossary getGlossary() {
        return glossary;
    }

    public void setGlossary(Glossary glossary) {
        this.glossary = glossary;
    }

    public ColumnDataProfile getColumnDataProfile() {
        return columnDataProfile;
    }

    public void setColumnDataProfile(ColumnDataProfile columnDataProfile) {
        this.columnDataProfile = columnDataProfile;
    }

    public TableDataProfile getTableDataProfile() {
        return tableDataProfile;
    }

    public void setTableDataProfile(TableDataProfile tableDataProfile) {
        this.tableDataProfile = tableDataProfile;
    }

    public String getExternalViewerUrl() {

        return externalViewerUrl;
    }

    public void setExternalViewerUrl(String externalViewerUrl) { this.externalViewerUrl = externalViewerUrl; }

    public List<String> getTraceTypes() {
        return traceTypes;
    }

    public String getDefaultDataTraceType() {
        return defaultDataTraceType;
    }

    public void setDefaultDataTraceType(String defaultDataTraceType) { this.defaultDataTraceType = defaultDataTraceType; }

    public UIUserTagStats getUserTagStats() {
        return userTagStats;
    }

    public void setUserTagStats(UIUserTagStats userTagStats) {
        this.userTagStats = userTagStats;
    }
}
