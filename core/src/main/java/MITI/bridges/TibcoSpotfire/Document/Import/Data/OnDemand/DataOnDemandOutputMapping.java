package MITI.bridges.TibcoSpotfire.Document.Import.Data.OnDemand;

import MITI.bridges.TibcoSpotfire.Document.Import.DOMUtil;
import MITI.bridges.TibcoSpotfire.Document.Import.Data.DataFunctions.DataFunctionOutputImpl;
import MITI.bridges.dom.MIRDOMElement;

/**
 * An output of data on demand.
 */
public class DataOnDemandOutputMapping extends DataFunctionOutputImpl
{
}
