package MITI.bridges.TibcoSpotfire.Document.Import.Data.Producers;

import MITI.bridges.TibcoSpotfire.Document.Import.DOMUtil;
import MITI.bridges.TibcoSpotfire.Document.Import.Data.AddColumnsSettings;
import MITI.bridges.TibcoSpotfire.Document.Import.Data.DataColumnProducer;
import MITI.bridges.dom.MIRDOMElement;

/**
 * Data column producer for producing data by adding columns to another data table
 */
public class AddColumnsColumnProducer extends FilteredColumnProducer {
    /**
     * Each of these fields stays null when its element is missing from the document.
     */
    private DataColumnProducer originalData;
    private DataColumnProducer addedData;
    private AddColumnsSettings settings;

    @Override
    public void parse(MIRDOMElement doc, DOMUtil reader)
    {
        // The parent's fields are read before this producer's own fields.
        super.parse(doc, reader);

        // Parse original data
        MIRDOMElement dfElementOriginalData = reader.getChildFieldObject(doc, "OriginalData");
        if(dfElementOriginalData != null)
        {
            // parseObject must yield a DataColumnProducer here, or the cast throws
            // ClassCastException.
            originalData = (DataColumnProducer)reader.parseObject(dfElementOriginalData);
        }

        // Parse added data
        MIRDOMElement dfElementAddedData = reader.getChildFieldObject(doc, "AddedData");
        if(dfElementAddedData != null)
        {
            // Same rule as the original data: null when absent, and the cast requires a
            // DataColumnProducer.
            addedData = (DataColumnProducer)reader.parseObject(dfElementAddedData);
        }

        // Parse settings
        MIRDOMElement dfElementSettings = reader.getChildFieldObject(doc, "Settings");
        if(dfElementSettings != null)
        {
            // The parsed object must be an AddColumnsSettings, or the cast fails.
            settings = (AddColumnsSettings)reader.parseObject(dfElementSettings);
        }
    }

    /**
     * <li>
     * <p>Getter for the field <code>OriginalData</code>.</p>
     * </li>
     *
     * @return a {@link DataColumnProducer} object. <li>
     *         <p>Getter for the field <code>OriginalData</code>.</p>
     *         </li>
     */
    public DataColumnProducer getOriginalData()
    {
        // May be null if the document had no OriginalData field.
        return originalData;
    }

    /**
     * <li>
     * <p>Setter for the field <code>OriginalData</code>.</p>
     * </li>
     *
     * @param originalData
     *            a {@link DataColumnProducer} object. <li>
     *            <p>Setter for the field <code>OriginalData</code>.</p>
     *            </li>
     */
    public void setOriginalData(DataColumnProducer originalData)
    {
        this.originalData = originalData;
    }

    /**
     * <li>
     * <p>Getter for the field <code>AddedData</code>.</p>
     * </li>
     *
     * @return a {@link DataColumnProducer} object. <li>
     *         <p>Getter for the field <code>AddedData</code>.</p>
     *         </li>
     */
    public DataColumnProducer getAddedData()
    {
        // May be null if the document had no AddedData field.
        return addedData;
    }

    /**
     * <li>
     * <p>Setter for the field <code>AddedData</code>.</p>
     * </li>
     *
     * @param addedData
     *            a {@link DataColumnProducer} object. <li>
     *            <p>Setter for the field <code>AddedData</code>.</p>
     *            </li>
     */
    public void setAddedData(DataColumnProducer addedData)
    {
        this.addedData = addedData;
    }

    /**
     * <li>
     * <p>Getter for the field <code>Settings</code>.</p>
     * </li>
     *
     * @return a {@link AddColumnsSettings} object. <li>
     *         <p>Getter for the field <code>Settings</code>.</p>
     *         </li>
     */
    public AddColumnsSettings getSettings()
    {
        // May be null if the document had no Settings field.
        return settings;
    }

    /**
     * <li>
     * <p>Setter for the field <code>Settings</code>.</p>
     * </li>
     *
     * @param settings
     *            a {@link AddColumnsSettings} object. <li>
     *            <p>Setter for the field <code>Settings</code>.</p>
     *            </li>
     */
    public void setSettings(AddColumnsSettings settings)
    {
        this.settings = settings;
    }
}
