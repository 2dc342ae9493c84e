/*
 * Reads a relation joining two data tables: the left and right tables, and one expression for each
 * side. Each of the four fields is read on its own and may stay null.
 */
package MITI.bridges.TibcoSpotfire.Document.Import.Data;

import MITI.bridges.TibcoSpotfire.Document.Import.DOMUtil;
import MITI.bridges.TibcoSpotfire.Document.Import.Data.Expressions.ManagedExpression;
import MITI.bridges.TibcoSpotfire.Document.Import.Framework.DocumentModel.DocumentNode;
import MITI.bridges.dom.MIRDOMElement;

/**
 * A relation between the columns of two tables.
 */
public class ColumnRelationNode extends DocumentNode
{
  private DataTable leftTable;
  private DataTable rightTable;
  private ManagedExpression leftExpression;
  private ManagedExpression rightExpression;

  @Override
  public void parse(MIRDOMElement element, DOMUtil context)
  {
    super.parse(element, context);
    MIRDOMElement leftTableElement = context.getChildFieldObject(element, "LeftTable");
    if (leftTableElement != null)
      leftTable = (DataTable) context.parseObject(leftTableElement);
    MIRDOMElement rightTableElement = context.getChildFieldObject(element, "RightTable");
    if (rightTableElement != null)
      rightTable = (DataTable) context.parseObject(rightTableElement);
    MIRDOMElement leftExpressionElement = context.getChildFieldObject(element, "LeftExpression");
    if (leftExpressionElement != null)
      leftExpression = (ManagedExpression) context.parseObject(leftExpressionElement);
    MIRDOMElement rightExpressionElement = context.getChildFieldObject(element, "RightExpression");
    if (rightExpressionElement != null)
      rightExpression = (ManagedExpression) context.parseObject(rightExpressionElement);
  }

  public DataTable getLeftTable()
  {
    return leftTable;
  }

  public DataTable getRightTable()
  {
    return rightTable;
  }

  public ManagedExpression getLeftExpression()
  {
    return leftExpression;
  }

  public ManagedExpression getRightExpression()
  {
    return rightExpression;
  }
}
