package MITI.bridges.TibcoSpotfire.Document.Import.Data.Transformations;

import MITI.bridges.TibcoSpotfire.Document.Import.DOMUtil;
import MITI.bridges.TibcoSpotfire.Document.Import.Framework.DocumentModel.TypeIdentifier;
import MITI.bridges.TibcoSpotfire.Document.Import.System.SystemObject;
import MITI.bridges.dom.MIRDOMElement;

/**
 * Abstract base class for data transformation descriptors
 */
public abstract class DataTransformation extends SystemObject {
    /**
     * Read from the field named TypeId. Null when that field is absent.
     */
    private TypeIdentifier typeIdentifier;

    @Override
    public void parse(MIRDOMElement doc, DOMUtil reader)
    {
        // Subclasses call this first, so TypeId is set before their own fields are read.
        super.parse(doc, reader);

        // Parse typeIdentifier
        MIRDOMElement dfElementTypeIdentifier = reader.getChildFieldObject(doc, "TypeId");
        if(dfElementTypeIdentifier != null)
        {
            // The parsed object must be a TypeIdentifier, or the cast throws.
            typeIdentifier = (TypeIdentifier)reader.parseObject(dfElementTypeIdentifier);
        }
    }


    /**
     * <li>
     * <p>Getter for the field <code>TypeIdentifier</code>.</p>
     * </li>
     * 
     * @return a {@link TypeIdentifier} object. <li>
     *         <p>Getter for the field <code>TypeIdentifier</code>.</p>
     *         </li>
     */
    public TypeIdentifier getTypeIdentifier()
    {
        return typeIdentifier;
    }

    /**
     * <li>
     * <p>Setter for the field <code>TypeIdentifier</code>.</p>
     * </li>
     * 
     * @param typeIdentifier
     *            a {@link TypeIdentifier} object. <li>
     *            <p>Setter for the field <code>TypeIdentifier</code>.</p>
     *            </li>
     */
    public void setTypeIdentifier(TypeIdentifier typeIdentifier)
    {
        this.typeIdentifier = typeIdentifier;
    }
}
