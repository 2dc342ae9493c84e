/*
 * Describes a column replacement as a name expression, a value expression and a selection of the
 * column signatures it applies to, all read by parse after the SystemObject fields.
 */
package MITI.bridges.TibcoSpotfire.Document.Import.Data.Transformations;

import MITI.bridges.TibcoSpotfire.Document.Import.DOMUtil;
import MITI.bridges.TibcoSpotfire.Document.Import.System.SystemObject;
import MITI.bridges.dom.MIRDOMElement;

/**
 * Columns an expression transformation replaces.
 */
public class ColumnReplacement extends SystemObject
{
  private String nameExpression = "";
  private String expression = "";
  /**
   * Starts as an empty selection, so getSelection has an object to return when the element has no
   * Selection child.
   */
  private ColumnSignatureSelection selection = new ColumnSignatureSelection();

  @Override
  public void parse(MIRDOMElement element, DOMUtil context)
  {
    super.parse(element, context);
    nameExpression = context.getFieldStringValue(element, "NameExpression");
    expression = context.getFieldStringValue(element, "Expression");
    MIRDOMElement selectionElement = context.getChildFieldObject(element, "Selection");
    // The selection is replaced only when the child exists and parses to a non-null object;
    // otherwise the empty default stays.
    if (selectionElement != null && context.parseObject(selectionElement) != null)
      selection = (ColumnSignatureSelection) context.parseObject(selectionElement);
  }

  public String getNameExpression()
  {
    return nameExpression;
  }

  public String getExpression()
  {
    return expression;
  }

  public ColumnSignatureSelection getSelection()
  {
    return selection;
  }
}
