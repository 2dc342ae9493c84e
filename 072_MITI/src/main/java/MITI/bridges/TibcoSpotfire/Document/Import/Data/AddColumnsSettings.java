/*
 * Deserializes the settings for adding columns: a column-to-column mapping, a list of ignored
 * columns, a join type and two match flags. The map and list children can each arrive as a
 * standard generic collection or as an immutable-collection wrapper. The serialized type string
 * decides which parser runs, and any other type is reported through the context instead of being
 * parsed. Map entries are copied into a HashMap, while the ignored list is replaced outright. The
 * scalar fields are read last.
 */
package MITI.bridges.TibcoSpotfire.Document.Import.Data;

import MITI.bridges.TibcoSpotfire.Document.Import.DOMUtil;
import MITI.bridges.TibcoSpotfire.Document.Import.Framework.ImmutableCollections.ImmutableDictionary;
import MITI.bridges.TibcoSpotfire.Document.Import.Framework.ImmutableCollections.ImmutableList;
import MITI.bridges.TibcoSpotfire.Document.Import.System.Collections.Generic.Dictionary;
import MITI.bridges.TibcoSpotfire.Document.Import.System.Collections.Generic.GenericList;
import MITI.bridges.TibcoSpotfire.Document.Import.System.Collections.Generic.KeyValuePair;
import MITI.bridges.TibcoSpotfire.Document.Import.System.SystemObject;
import MITI.bridges.dom.MIRDOMElement;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AddColumnsSettings extends SystemObject {


    /**
     * When two parsed pairs have equal keys, the later put replaces the earlier value, as HashMap
     * does.
     */
    private Map<DataColumnSignature, DataColumnSignature> map = new HashMap<DataColumnSignature, DataColumnSignature>();
    /**
     * Starts as an empty list, so getIgnoredColumns does not return null when the ignoredColumns
     * child is absent.
     */
    private List<DataColumnSignature> ignoredColumns = new ArrayList<DataColumnSignature>();
    /**
     * These defaults only matter before parse runs, because parse assigns all three fields
     * unconditionally at its end.
     */
    private String joinType = "";
    private boolean performAutomaticMatch = false;
    private boolean isMatchOnNull = false;

    @Override
    public void parse(MIRDOMElement element, DOMUtil context) {
        super.parse(element, context);

        MIRDOMElement childElementMap = context.getChildFieldObject(element, "map");
        if (childElementMap != null) {
            String objectType = context.getObjectType(childElementMap);
            // Both substrings must be present, naming the collection type and its element type.
            // For example, a Dictionary`2 over some other element type fails this test and falls
            // through to the error branch.
            if (objectType.contains("System.Collections.Generic.Dictionary`2") && objectType.contains("Spotfire.Dxp.Data.DataColumnSignature")) {
                Dictionary<DataColumnSignature, DataColumnSignature> result = new Dictionary<DataColumnSignature, DataColumnSignature>();
                result.parse(childElementMap, context);
                for (KeyValuePair<DataColumnSignature, DataColumnSignature> entry : result.getKeyValuePairs()) {
                    // Pairs with a null key or null value are dropped. For example, three parsed
                    // pairs where one has a null value leave two entries in map.
                    if (entry.getKey() != null && entry.getValue() != null) {
                        map.put((DataColumnSignature) entry.getKey(), (DataColumnSignature) entry.getValue());
                    }
                }
            } else if (objectType.contains("Spotfire.Dxp.Framework.ImmutableCollections.ImmutableDictionary`2") && objectType.contains("Spotfire.Dxp.Data.DataColumnSignature")) {
                ImmutableDictionary<DataColumnSignature, DataColumnSignature> result = new ImmutableDictionary<DataColumnSignature, DataColumnSignature>();
                result.parse(childElementMap, context);
                // The immutable wrapper holds an inner Dictionary; if that is null, no entries are
                // added and map keeps its earlier contents.
                if (result.getDictionary() != null) {
                    for (KeyValuePair<DataColumnSignature, DataColumnSignature> entry : result.getDictionary().getKeyValuePairs()) {
                        if (entry.getKey() != null && entry.getValue() != null) {
                            map.put((DataColumnSignature) entry.getKey(), (DataColumnSignature) entry.getValue());
                        }
                    }
                }
            } else {
                // On an unrecognized type the error is reported and map is left unchanged.
                context.errorParsingKeyValuePairs(childElementMap);
            }
        }

        MIRDOMElement childElementIgnoredColumns = context.getChildFieldObject(element, "ignoredColumns");
        if (childElementIgnoredColumns != null) {
            String objectType = context.getObjectType(childElementIgnoredColumns);
            // The check mirrors the map case with the list type names. An unrecognized type is
            // reported through errorParsingObjectType rather than errorParsingKeyValuePairs.
            if (objectType.contains("System.Collections.Generic.List`1") && objectType.contains("Spotfire.Dxp.Data.DataColumnSignature")) {
                GenericList<DataColumnSignature> result = new GenericList<DataColumnSignature>();
                result.parse(childElementIgnoredColumns, context);
                // The parsed items replace the default list instead of being appended to it.
                ignoredColumns = result.getItems();
            } else if (objectType.contains("Spotfire.Dxp.Framework.ImmutableCollections.ImmutableList`1") && objectType.contains("Spotfire.Dxp.Data.DataColumnSignature")) {
                ImmutableList<DataColumnSignature> result = new ImmutableList<DataColumnSignature>();
                result.parse(childElementIgnoredColumns, context);
                ignoredColumns = result.getItems();
            } else {
                context.errorParsingObjectType(childElementIgnoredColumns);
            }
        }

        // Read without a presence check, so whatever the context returns for a missing field
        // overwrites the defaults.
        joinType = context.getFieldStringValue(element, "joinType");
        performAutomaticMatch = context.getFieldBooleanValue(element, "performAutomaticMatch");
        isMatchOnNull = context.getFieldBooleanValue(element, "isMatchOnNull");

    }

    /**
     * Returns the live map, so changes a caller makes are seen by this object; there is no setter
     * for it.
     */
    public Map<DataColumnSignature, DataColumnSignature> getMap() {
        return map;
    }

    public String getJoinType() {
        return joinType;
    }

    public void setJoinType(String joinType) {
        this.joinType = joinType;
    }

    public List<DataColumnSignature> getIgnoredColumns() {
        return ignoredColumns;
    }

    public void setIgnoredColumns(List<DataColumnSignature> ignoredColumns) {
        this.ignoredColumns = ignoredColumns;
    }

    public boolean isPerformAutomaticMatch() {
        return performAutomaticMatch;
    }

    public void setPerformAutomaticMatch(boolean performAutomaticMatch) {
        this.performAutomaticMatch = performAutomaticMatch;
    }

    public boolean isMatchOnNull() {
        return isMatchOnNull;
    }

    public void setMatchOnNull(boolean matchOnNull) {
        isMatchOnNull = matchOnNull;
    }
}
