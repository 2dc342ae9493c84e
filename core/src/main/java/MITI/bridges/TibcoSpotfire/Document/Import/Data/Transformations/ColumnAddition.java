/*
 * Holds one added column of an expression transformation as two strings, a name expression and a
 * value expression; parse reads both after the SystemObject fields, and the getters return them
 * unchanged.
 */
package MITI.bridges.TibcoSpotfire.Document.Import.Data.Transformations;

import MITI.bridges.TibcoSpotfire.Document.Import.DOMUtil;
import MITI.bridges.TibcoSpotfire.Document.Import.System.SystemObject;
import MITI.bridges.dom.MIRDOMElement;

/**
 * A column an expression transformation adds.
 */
public class ColumnAddition extends SystemObject
{
  private String nameExpression = "";
  private String expression = "";

  @Override
  public void parse(MIRDOMElement element, DOMUtil context)
  {
    super.parse(element, context);
    // Both fields are assigned unconditionally, so their empty initializers only matter before
    // parse runs.
    nameExpression = context.getFieldStringValue(element, "NameExpression");
    expression = context.getFieldStringValue(element, "Expression");
  }

  public String getNameExpression()
  {
    return nameExpression;
  }

  public String getExpression()
  {
    return expression;
  }
}
