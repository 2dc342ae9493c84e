package MITI.bridges.TibcoSpotfire.Document.Import.Data.Persistence;

import MITI.bridges.TibcoSpotfire.Document.Import.DOMUtil;
import MITI.bridges.TibcoSpotfire.Document.Import.Data.DataType;
import MITI.bridges.TibcoSpotfire.Document.Import.System.Collections.Generic.Dictionary;
import MITI.bridges.TibcoSpotfire.Document.Import.System.Collections.Generic.KeyValuePair;
import MITI.bridges.TibcoSpotfire.Document.Import.System.SystemObject;
import MITI.bridges.TibcoSpotfire.Document.Import.System.SystemString;
import MITI.bridges.dom.MIRDOMElement;

import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/**
 * Column descriptor for persisted data tables
 */
public class PersistentDataColumn extends SystemObject {
    private String name;
    private DataType datatype;
    private String columnId;
    /**
     * Sorted by key, so properties come out in key order; a repeated key keeps only the last value
     * parsed.
     */
    private Map<String, SystemObject> properties = new TreeMap<>();

    @Override
    public void parse(MIRDOMElement doc, DOMUtil reader)
    {
        // Base fields are read before this column's own fields.
        super.parse(doc, reader);

        name = reader.getFieldStringValue(doc, "Name");
        columnId = reader.getFieldStringValue(doc, "ColumnId");

        // Parse datatype
        MIRDOMElement dfElementDataType = reader.getChildFieldObject(doc, "DataType");
        if (dfElementDataType != null)
        {
            datatype = (DataType)reader.parseObject(dfElementDataType);
        }

        // Parse Properties
        MIRDOMElement dfElementProperties = reader.getChildFieldObject(doc, "Properties");
        if(dfElementProperties != null)
        {
            String objectTypeProperties = reader.getObjectType(dfElementProperties);
            // Only a Dictionary whose type name mentions both String and Object is taken. Any
            // other type is reported through errorParsingObjectType, and the properties stay
            // empty. The match is by substring, so the order of the names inside the type string
            // does not matter.
            if(objectTypeProperties.contains("System.Collections.Generic.Dictionary`2")
                    && objectTypeProperties.contains("System.String")
                    && objectTypeProperties.contains("System.Object"))
            {
                Dictionary tempPropertiesDict = new Dictionary<>();
                tempPropertiesDict.parse(dfElementProperties, reader);

                for(KeyValuePair kvp : (List<KeyValuePair>) tempPropertiesDict.getKeyValuePairs())
                {
                    // The cast relies on the keys being strings, as the type check above requires.
                    SystemString key = (SystemString) kvp.getKey();
                    SystemObject translatedValue = kvp.getValue();

                    // Entries with a null key are dropped. Null values are stored unchanged.
                    if(key != null)
                    {
                        // A later entry with the same key string overwrites an earlier one.
                        properties.put(key.getValue(), translatedValue);
                    }
                }
            }
            else
            {
                reader.errorParsingObjectType(dfElementProperties);
            }
        }
    }

    /**
     * <li>
     * <p>Getter for the field <code>Name</code>.</p>
     * </li>
     * 
     * @return a {@link String} object. <li>
     *         <p>Getter for the field <code>Name</code>.</p>
     *         </li>
     */
    public String getName()
    {
        return name;
    }

    /**
     * <li>
     * <p>Setter for the field <code>Name</code>.</p>
     * </li>
     * 
     * @param name
     *            a {@link String} object. <li>
     *            <p>Setter for the field <code>Name</code>.</p>
     *            </li>
     */
    public void setName(String name)
    {
        this.name = name;
    }

    /**
     * <li>
     * <p>Getter for the field <code>Datatype</code>.</p>
     * </li>
     * 
     * @return a {@link DataType} object. <li>
     *         <p>Getter for the field <code>Datatype</code>.</p>
     *         </li>
     */
    public DataType getDatatype()
    {
        return datatype;
    }

    /**
     * <li>
     * <p>Setter for the field <code>Datatype</code>.</p>
     * </li>
     * 
     * @param datatype
     *            a {@link DataType} object. <li>
     *            <p>Setter for the field <code>Datatype</code>.</p>
     *            </li>
     */
    public void setDatatype(DataType datatype)
    {
        this.datatype = datatype;
    }

    /**
     * <li>
     * <p>Getter for the field <code>ColumnId</code>.</p>
     * </li>
     * 
     * @return a {@link String} object. <li>
     *         <p>Getter for the field <code>ColumnId</code>.</p>
     *         </li>
     */
    public String getColumnId()
    {
        return columnId;
    }

    /**
     * <li>
     * <p>Setter for the field <code>ColumnId</code>.</p>
     * </li>
     * 
     * @param columnId
     *            a {@link String} object. <li>
     *            <p>Setter for the field <code>ColumnId</code>.</p>
     *            </li>
     */
    public void setColumnId(String columnId)
    {
        this.columnId = columnId;
    }
}
