package MITI.bridges.hive.Import.service.parser;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Container for parsed section data from query to get table definition.
 * Simple section is a list of few key + value pairs, but also can have set of elements
 * of such type.
 *
 */
public class TableSectionData {
    
    // values stores in map, where a key is property name, a value is ordered list of property values
    Map<String, List<String>> items = new LinkedHashMap<>();
    /**
     * Holds the list of the most recently added property. addPropertyValue requires addProperty to
     * have been called first.
     */
    private List<String> lastPropertyValues = null;
    
    public void addProperty(String propertyName) {
        lastPropertyValues = new ArrayList<>();
        // A repeated property name replaces the earlier list and its values.
        items.put(propertyName, lastPropertyValues);
    }
    
    public void addPropertyValue(String propertyValue) {
        lastPropertyValues.add(propertyValue);
    }
    
    public String getPropertyValue(String propertyName) {
        List<String> values = items.get(propertyName);
        // An empty value list yields null.
        return values.isEmpty() ? null : values.get(0);
    }

    Set<Map.Entry<String, List<String>>> getAllProperties() {
        // This is a live view of the map, so later changes to items show through.
        return items.entrySet();
    }

    public List<String> getPropertyValues(String propertyName) {
        return items.get(propertyName);
    }

    public Set<String> getPropertyNames() {
        return items.keySet();
    }
}
