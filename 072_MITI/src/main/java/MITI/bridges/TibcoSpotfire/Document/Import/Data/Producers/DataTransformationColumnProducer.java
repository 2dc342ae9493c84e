package MITI.bridges.TibcoSpotfire.Document.Import.Data.Producers;

import MITI.bridges.TibcoSpotfire.Document.Import.DOMUtil;
import MITI.bridges.TibcoSpotfire.Document.Import.Data.DataColumnProducer;
import MITI.bridges.TibcoSpotfire.Document.Import.Data.Transformations.DataTransformation;
import MITI.bridges.dom.MIRDOMElement;

import java.util.ArrayList;
import java.util.List;

/**
 * Data column producer for producing data by transforming an origin data table
 */
public class DataTransformationColumnProducer extends FilteredColumnProducer {
    private DataColumnProducer originalData;
    /**
     * Starts empty, so the getter returns a list even when the document has no Transformations.
     * The setter can still replace it with null.
     */
    private List<DataTransformation> transformations = new ArrayList<>();

    @Override
    public void parse(MIRDOMElement doc, DOMUtil reader)
    {
        // The parent's fields are read before the origin data and the transformations.
        super.parse(doc, reader);

        // Parse the original data
        MIRDOMElement dfElementOriginalData = reader.getChildFieldObject(doc, "OriginalData");
        if(dfElementOriginalData != null)
        {
            // Stays null without an OriginalData field. A non-producer object makes the cast fail.
            originalData = (DataColumnProducer)reader.parseObject(dfElementOriginalData);
        }

        // Parse transformations
        MIRDOMElement dfElementTransformations = reader.getChildFieldObject(doc, "Transformations");
        if(dfElementTransformations != null)
        {
            // Fills the list created with this object. Without the element, the list stays empty.
            reader.parseArray(dfElementTransformations, transformations);
        }

        // TransformationNotifications are looked up but not parsed
        MIRDOMElement dfElementTransformationNotifications = reader.getChildFieldObject(doc, "TransformationNotifications");
        if(dfElementTransformationNotifications != null)
        {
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
     * <p>Getter for the field <code>Transformations</code>.</p>
     * </li>
     *
     * @return a {@link List} object. <li>
     *         <p>Getter for the field <code>Transformations</code>.</p>
     *         </li>
     */
    public List<DataTransformation> getTransformations()
    {
        // Returns the field itself, not a copy.
        return transformations;
    }

    /**
     * <li>
     * <p>Setter for the field <code>Transformations</code>.</p>
     * </li>
     *
     * @param transformations
     *            a {@link List} object. <li>
     *            <p>Setter for the field <code>Transformations</code>.</p>
     *            </li>
     */
    public void setTransformations(List<DataTransformation> transformations)
    {
        // Replaces the list reference. A null argument makes getTransformations return null.
        this.transformations = transformations;
    }
}
