package MITI.bridges.TibcoSpotfire.Document.Import.Data.DataFunctions;

import MITI.bridges.TibcoSpotfire.Document.Import.DOMUtil;
import MITI.bridges.TibcoSpotfire.Document.Import.Data.ColumnProducerContext;
import MITI.bridges.dom.MIRDOMElement;

/**
 * The context of a data function.
 */
public class DataFunctionContext extends ColumnProducerContext
{
}
