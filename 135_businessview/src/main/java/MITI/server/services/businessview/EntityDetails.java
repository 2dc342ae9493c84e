/*
 * Extends BusinessEntity with the detail data for one entity: its owning model's id and type,
 * groups, properties, glossary, column and table data profiles, trace types, a default data trace
 * type and an external viewer URL. The groups, properties and traceTypes collections are created
 * with the object and have no setters, so callers fill them through the live references the
 * getters return. The other fields stay null or 0 until set.
 */
package MITI.server.services.businessview;

import MITI.server.services.common.mir.ObjectIdentifier;
import MITI.server.services.lineage.TraceType;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;

public class EntityDetails extends BusinessEntity
{
    private ObjectIdentifier modelId;
    private int modelType;
    private List<BusinessGroup> groups = new ArrayList<>();

    private List<Property> properties = new ArrayList<>();

    private Glossary glossary;
    /**
     * The column and table profiles are independent fields; the class does not stop both being
     * set, or neither.
     */
    private ColumnDataProfile columnDataProfile;
    private TableDataProfile tableDataProfile;
    /**
     * A TreeSet keeps trace types sorted by TraceType's natural ordering and drops duplicates, so
     * adding the same type twice leaves one entry.
     */
    private Set<TraceType> traceTypes = new TreeSet<>();
    private TraceType defaultDataTraceType;
    private String externalViewerUrl;

    /**
     * Returns the live list, which is how groups are added, because no setter exists.
     */
    public List<BusinessGroup> getGroups()
    {
        return this.groups;
    }


    public ObjectIdentifier getModelId()
    {
        return modelId;
    }

    public void setModelId(ObjectIdentifier modelId)
    {
        this.modelId = modelId;
    }

    public int getModelType()
    {
        return modelType;
    }

    public void setModelType(int modelType)
    {
        this.modelType = modelType;
    }

    public Glossary getGlossary()
    {
        return glossary;
    }

    public void setGlossary(Glossary glossary)
    {
        this.glossary = glossary;
    }

    public ColumnDataProfile getColumnDataProfile()
    {
        return columnDataProfile;
    }

    public void setColumnDataProfile(ColumnDataProfile columnDataProfile)
    {
        this.columnDataProfile = columnDataProfile;
    }

    public TableDataProfile getTableDataProfile() {
        return tableDataProfile;
    }

    public void setTableDataProfile(TableDataProfile tableDataProfile) {
        this.tableDataProfile = tableDataProfile;
    }

    public String getExternalViewerUrl()
    {
        return externalViewerUrl;
    }

    public void setExternalViewerUrl(String externalViewerUrl)
    {
        this.externalViewerUrl = externalViewerUrl;
    }

    public List<Property> getProperties()
    {
        return this.properties;
    }

    public Set<TraceType> getTraceTypes() {
        return traceTypes;
    }

    public TraceType getDefaultDataTraceType() {
        return defaultDataTraceType;
    }

    public void setDefaultDataTraceType(TraceType defaultDataTraceType) {
        this.defaultDataTraceType = defaultDataTraceType;
    }
}
