/*
 * Lists the column signatures a transformation selects, read from the optional Signatures child by
 * the context's parseArray; ColumnReplacement keeps one of these as its selection.
 */
package MITI.bridges.TibcoSpotfire.Document.Import.Data.Transformations;

import MITI.bridges.TibcoSpotfire.Document.Import.DOMUtil;
import MITI.bridges.TibcoSpotfire.Document.Import.Data.DataColumnSignature;
import MITI.bridges.TibcoSpotfire.Document.Import.System.SystemObject;
import MITI.bridges.dom.MIRDOMElement;
import java.util.ArrayList;
import java.util.List;

/**
 * The columns a transformation selects.
 */
public class ColumnSignatureSelection extends SystemObject
{
  /**
   * Empty until parse finds a Signatures child; getSignatures returns this same list.
   */
  private List<DataColumnSignature> signatures = new ArrayList<>();

  @Override
  public void parse(MIRDOMElement element, DOMUtil context)
  {
    super.parse(element, context);
    MIRDOMElement signaturesElement = context.getChildFieldObject(element, "Signatures");
    if (signaturesElement != null)
      context.parseArray(signaturesElement, signatures);
  }

  public List<DataColumnSignature> getSignatures()
  {
    return signatures;
  }
}
