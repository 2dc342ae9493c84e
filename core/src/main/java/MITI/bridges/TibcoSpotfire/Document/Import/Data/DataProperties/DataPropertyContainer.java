/*
 * Holds the properties set on a table or column as a list of ManagedDataProperty, filled by
 * DOMUtil.parseArray from the ManagedDataProperties child.
 */
package MITI.bridges.TibcoSpotfire.Document.Import.Data.DataProperties;

import MITI.bridges.TibcoSpotfire.Document.Import.DOMUtil;
import MITI.bridges.TibcoSpotfire.Document.Import.Framework.DocumentModel.DocumentNode;
import MITI.bridges.dom.MIRDOMElement;
import java.util.ArrayList;
import java.util.List;

/**
 * The properties of a table or a column.
 */
public class DataPropertyContainer extends DocumentNode
{
  private List<ManagedDataProperty> managedDataProperties = new ArrayList<>();

  @Override
  public void parse(MIRDOMElement element, DOMUtil context)
  {
    super.parse(element, context);
    MIRDOMElement managedDataPropertiesElement = context.getChildFieldObject(element, "ManagedDataProperties");
    // With no such child the list stays empty, so callers never meet a null list here.
    if (managedDataPropertiesElement != null)
      context.parseArray(managedDataPropertiesElement, managedDataProperties);
  }

  public List<ManagedDataProperty> getManagedDataProperties()
  {
    return managedDataProperties;
  }
}
