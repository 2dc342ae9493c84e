/*
 * Pairs a property definition with the value assigned to it on a table or column, each read from
 * its own optional child element and built by DOMUtil.
 */
package MITI.bridges.TibcoSpotfire.Document.Import.Data.DataProperties;

import MITI.bridges.TibcoSpotfire.Document.Import.DOMUtil;
import MITI.bridges.TibcoSpotfire.Document.Import.Data.DataProperty;
import MITI.bridges.TibcoSpotfire.Document.Import.Framework.DocumentModel.DocumentNode;
import MITI.bridges.TibcoSpotfire.Document.Import.System.SystemObject;
import MITI.bridges.dom.MIRDOMElement;

/**
 * A property of a table or column: its definition and the value given.
 */
public class ManagedDataProperty extends DocumentNode
{
  private DataProperty dataProperty;
  /**
   * Typed only as SystemObject, so the value's concrete type depends on what the AssignedValue
   * element parses to.
   */
  private SystemObject assignedValue;

  @Override
  public void parse(MIRDOMElement element, DOMUtil context)
  {
    super.parse(element, context);
    MIRDOMElement dataPropertyElement = context.getChildFieldObject(element, "DataProperty");
    if (dataPropertyElement != null)
      dataProperty = (DataProperty) context.parseObject(dataPropertyElement);
    MIRDOMElement assignedValueElement = context.getChildFieldObject(element, "AssignedValue");
    // The cast throws ClassCastException if the element yields something that is not a
    // SystemObject; a missing element leaves the field null.
    if (assignedValueElement != null)
      assignedValue = (SystemObject) context.parseObject(assignedValueElement);
  }

  public DataProperty getDataProperty()
  {
    return dataProperty;
  }

  public SystemObject getAssignedValue()
  {
    return assignedValue;
  }
}
