/*
 * Models a relation between two tables. The relation expression and the left and right table names
 * are plain strings, while the name mappers for each side and a table mapper are child objects
 * built by DOMUtil. The side mappers may end up null, but the table mapper starts as an empty
 * instance and is replaced only when a parsed one is available.
 */
package MITI.bridges.TibcoSpotfire.Document.Import.Data;

import MITI.bridges.TibcoSpotfire.Document.Import.DOMUtil;
import MITI.bridges.TibcoSpotfire.Document.Import.Data.Expressions.NameMapper;
import MITI.bridges.TibcoSpotfire.Document.Import.Data.NameMappers.TableMapper;
import MITI.bridges.TibcoSpotfire.Document.Import.Framework.DocumentModel.DocumentNode;
import MITI.bridges.dom.MIRDOMElement;

/**
 * A relation between tables.
 */
public class DataRelation extends DocumentNode
{
  /**
   * The expression text as stored; this class neither parses it nor checks it against the mappers.
   */
  private String expression = "";
  private String leftTableName = "";
  private String rightTableName = "";
  private NameMapper leftMapper;
  private NameMapper rightMapper;
  private TableMapper tableMapper = new TableMapper();

  @Override
  public void parse(MIRDOMElement element, DOMUtil context)
  {
    super.parse(element, context);
    expression = context.getFieldStringValue(element, "Expression");
    leftTableName = context.getFieldStringValue(element, "LeftTableName");
    rightTableName = context.getFieldStringValue(element, "RightTableName");
    MIRDOMElement leftMapperElement = context.getChildFieldObject(element, "LeftMapper");
    if (leftMapperElement != null)
      leftMapper = (NameMapper) context.parseObject(leftMapperElement);
    MIRDOMElement rightMapperElement = context.getChildFieldObject(element, "RightMapper");
    if (rightMapperElement != null)
      rightMapper = (NameMapper) context.parseObject(rightMapperElement);
    MIRDOMElement tableMapperElement = context.getChildFieldObject(element, "TableMapper");
    // A missing element or a null parse result keeps the default TableMapper, so getTableMapper
    // has a value even without that element.
    if (tableMapperElement != null && context.parseObject(tableMapperElement) != null)
      tableMapper = (TableMapper) context.parseObject(tableMapperElement);
  }

  public String getExpression()
  {
    return expression;
  }

  public String getLeftTableName()
  {
    return leftTableName;
  }

  public String getRightTableName()
  {
    return rightTableName;
  }

  /**
   * Null when the element had no LeftMapper child; getRightMapper behaves the same way.
   */
  public NameMapper getLeftMapper()
  {
    return leftMapper;
  }

  public NameMapper getRightMapper()
  {
    return rightMapper;
  }

  public TableMapper getTableMapper()
  {
    return tableMapper;
  }
}
