package MITI.bridges.TibcoSpotfire.Document.Import.Data.Transformations;

import MITI.bridges.TibcoSpotfire.Document.Import.DOMUtil;
import MITI.bridges.TibcoSpotfire.Document.Import.System.SystemGuid;
import MITI.bridges.dom.MIRDOMElement;

/**
 * <p>ExcludeColumnsTransformation class.</p>
 */
public class ExcludeColumnsTransformation extends ExpressionTransformationWrapper {
    /**
     * Stays null when the document has no id field.
     */
    private SystemGuid transformationId;

    /** {@inheritDoc} */
    @Override
    public void parse(MIRDOMElement doc, DOMUtil reader)
    {
        // The parent's fields, including TypeId, are read before the id.
        super.parse(doc, reader);

        // Parse transformationId
        MIRDOMElement dfElementTransformationId = reader.getChildFieldObject(doc, "id");
        // This field name is lower-case "id", unlike the capitalised names used elsewhere.
        if(dfElementTransformationId != null)
        {
            // The parsed object must be a SystemGuid, or the cast fails.
            transformationId = (SystemGuid)reader.parseObject(dfElementTransformationId);
        }
    }

    /**
     * <li>
     * <p>Getter for the field <code>TransformationId</code>.</p>
     * </li>
     * 
     * @return a {@link SystemGuid} object. <li>
     *         <p>Getter for the field <code>TransformationId</code>.</p>
     *         </li>
     */
    public SystemGuid getTransformationId()
    {
        return transformationId;
    }

    /**
     * <li>
     * <p>Setter for the field <code>TransformationId</code>.</p>
     * </li>
     * 
     * @param transformationId
     *            a {@link SystemGuid} object. <li>
     *            <p>Setter for the field <code>TransformationId</code>.</p>
     *            </li>
     */
    public void setTransformationId(SystemGuid transformationId)
    {
        this.transformationId = transformationId;
    }
}
