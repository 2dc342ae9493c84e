/*
 * Deserializes the settings for adding rows: a column-to-column mapping, a list of ignored
 * columns, and flags for creating a new source column and for automatic matching. The mapping and
 * the list each accept either a plain generic collection or an immutable-collection wrapper. The
 * choice comes from substring tests on the serialized type name, and an unknown type goes to the
 * context's error reporting. Mapping pairs with a null side are skipped. Both flags are read
 * unconditionally after the collections.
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

public class AddRowsSettings extends SystemObject {

    /**
     * A HashMap, so a later parsed pair with an equal key overwrites an earlier one.
     */
    private Map<DataColumnSignature, DataColumnSignature> map = new HashMap<DataColumnSignature, DataColumnSignature>();
    /**
     * The empty initial list keeps the getter non-null when no ignoredColumns child is serialized.
     */
    private List<DataColumnSignature> ignoredColumns = new ArrayList<DataColumnSignature>();
    private boolean createNewSourceColumn = false;
    private boolean performAutomaticMatch = false;


    @Override
    public void parse(MIRDOMElement element, DOMUtil context) {
        super.parse(element, context);

        MIRDOMElement childElementMap = context.getChildFieldObject(element, "map");
        if (childElementMap != null) {
            String objectType = context.getObjectType(childElementMap);
            // The match needs both the collection type name and the element type name. A
            // dictionary of any other element type is treated as an error.
            if (objectType.contains("System.Collections.Generic.Dictionary`2") && objectType.contains("Spotfire.Dxp.Data.DataColumnSignature")) {
                Dictionary<DataColumnSignature, DataColumnSignature> result = new Dictionary<DataColumnSignature, DataColumnSignature>();
                result.parse(childElementMap, context);
                for (KeyValuePair<DataColumnSignature, DataColumnSignature> entry : result.getKeyValuePairs()) {
                    // Only pairs whose key and value are both non-null enter the map. For example,
                    // two pairs with one null key yield a single entry.
                    if (entry.getKey() != null && entry.getValue() != null) {
                        map.put((DataColumnSignature) entry.getKey(), (DataColumnSignature) entry.getValue());
                    }
                }
            } else if (objectType.contains("Spotfire.Dxp.Framework.ImmutableCollections.ImmutableDictionary`2") && objectType.contains("Spotfire.Dxp.Data.DataColumnSignature")) {
                ImmutableDictionary<DataColumnSignature, DataColumnSignature> result = new ImmutableDictionary<DataColumnSignature, DataColumnSignature>();
                result.parse(childElementMap, context);
                // A wrapper whose inner Dictionary is null contributes no entries rather than
                // failing.
                if (result.getDictionary() != null) {
                    for (KeyValuePair<DataColumnSignature, DataColumnSignature> entry : result.getDictionary().getKeyValuePairs()) {
                        if (entry.getKey() != null && entry.getValue() != null) {
                            map.put((DataColumnSignature) entry.getKey(), (DataColumnSignature) entry.getValue());
                        }
                    }
                }
            } else {
                // The error path reports the element and adds nothing to map.
                context.errorParsingKeyValuePairs(childElementMap);
            }
        }

        MIRDOMElement childElementIgnoredColumns = context.getChildFieldObject(element, "ignoredColumns");
        if (childElementIgnoredColumns != null) {
            String objectType = context.getObjectType(childElementIgnoredColumns);
            // Same two-substring test as for the map, using the list type names; other types reach
            // errorParsingObjectType.
            if (objectType.contains("System.Collections.Generic.List`1") && objectType.contains("Spotfire.Dxp.Data.DataColumnSignature")) {
                GenericList<DataColumnSignature> result = new GenericList<DataColumnSignature>();
                result.parse(childElementIgnoredColumns, context);
                // Assigns the parsed list itself, discarding the initial empty list.
                ignoredColumns = result.getItems();
            } else if (objectType.contains("Spotfire.Dxp.Framework.ImmutableCollections.ImmutableList`1") && objectType.contains("Spotfire.Dxp.Data.DataColumnSignature")) {
                ImmutableList<DataColumnSignature> result = new ImmutableList<DataColumnSignature>();
                result.parse(childElementIgnoredColumns, context);
                ignoredColumns = result.getItems();
            } else {
                context.errorParsingObjectType(childElementIgnoredColumns);
            }
        }

        // Both flags are read even if the fields are absent, so parse always overwrites the false
        // defaults with the context's result.
        createNewSourceColumn = context.getFieldBooleanValue(element, "createNewSourceColumn");
        performAutomaticMatch = context.getFieldBooleanValue(element, "performAutomaticMatch");

    }

    /**
     * Exposes the internal map directly; no setter exists, so this map is the only way it is
     * filled or changed.
     */
    public Map<DataColumnSignature, DataColumnSignature> getMap() {
        return map;
    }

    public List<DataColumnSignature> getIgnoredColumns() {
        return ignoredColumns;
    }

    public void setIgnoredColumns(List<DataColumnSignature> ignoredColumns) {
        this.ignoredColumns = ignoredColumns;
    }

    public boolean isCreateNewSourceColumn() {
        return createNewSourceColumn;
    }

    public void setCreateNewSourceColumn(boolean createNewSourceColumn) {
        this.createNewSourceColumn = createNewSourceColumn;
    }

    public boolean isPerformAutomaticMatch() {
        return performAutomaticMatch;
    }

    public void setPerformAutomaticMatch(boolean performAutomaticMatch) {
        this.performAutomaticMatch = performAutomaticMatch;
    }
}
