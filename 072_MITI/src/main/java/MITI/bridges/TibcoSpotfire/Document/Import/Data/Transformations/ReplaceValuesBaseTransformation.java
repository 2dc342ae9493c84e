/*
 * Parses this transformation by delegating wholly to ExpressionTransformationWrapper's parse,
 * reading no fields of its own.
 */
package MITI.bridges.TibcoSpotfire.Document.Import.Data.Transformations;

import MITI.bridges.TibcoSpotfire.Document.Import.DOMUtil;
import MITI.bridges.dom.MIRDOMElement;

/**
 * <p>ReplaceValuesBaseTransformation class.</p>
 */
public class ReplaceValuesBaseTransformation extends ExpressionTransformationWrapper {

    /** {@inheritDoc} */
    @Override
    public void parse(MIRDOMElement doc, DOMUtil reader)
    {
        super.parse(doc, reader);
    }
}
