/*
 * A data-on-demand parameter that filters on a column, identified by the column signature parsed
 * from the Signature child field after the base parameter reads its fields.
 */
package MITI.bridges.TibcoSpotfire.Document.Import.Data.OnDemand;

import MITI.bridges.TibcoSpotfire.Document.Import.DOMUtil;
import MITI.bridges.TibcoSpotfire.Document.Import.Data.DataColumnSignature;
import MITI.bridges.dom.MIRDOMElement;

/**
 * A parameter filtering a column.
 */
public class DataOnDemandFilterParameter extends DataOnDemandParameter
{
  /**
   * Null when the Signature field is missing.
   */
  private DataColumnSignature signature;

  @Override
  public void parse(MIRDOMElement element, DOMUtil context)
  {
    super.parse(element, context);
    MIRDOMElement signatureElement = context.getChildFieldObject(element, "Signature");
    if (signatureElement != null)
      signature = (DataColumnSignature) context.parseObject(signatureElement);
  }

  public DataColumnSignature getSignature()
  {
    return signature;
  }
}
