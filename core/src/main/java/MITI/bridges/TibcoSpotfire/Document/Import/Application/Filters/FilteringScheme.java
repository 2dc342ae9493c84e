/*
 * Reads one filtering scheme: its DataSelection child becomes the DataFilteringSelection it
 * belongs to, and its Items array is parsed into a list of FilterCollection, each holding one
 * table's filters. Document reaches these schemes through FilteringSchemeCollection.
 */
package MITI.bridges.TibcoSpotfire.Document.Import.Application.Filters;

import MITI.bridges.TibcoSpotfire.Document.Import.DOMUtil;
import MITI.bridges.TibcoSpotfire.Document.Import.Data.DataFilteringSelection;
import MITI.bridges.TibcoSpotfire.Document.Import.Framework.DocumentModel.DocumentNode;
import MITI.bridges.dom.MIRDOMElement;
import java.util.ArrayList;
import java.util.List;

/**
 * A filtering scheme: its selection and the filters of each table.
 */
public class FilteringScheme extends DocumentNode
{
  private DataFilteringSelection dataSelection;
  /**
   * Never null: it stays empty when the element has no Items child, while dataSelection stays null
   * when its own child is missing.
   */
  private List<FilterCollection> items = new ArrayList<>();

  @Override
  public void parse(MIRDOMElement element, DOMUtil context)
  {
    super.parse(element, context);
    MIRDOMElement dataSelectionElement = context.getChildFieldObject(element, "DataSelection");
    if (dataSelectionElement != null)
      dataSelection = (DataFilteringSelection) context.parseObject(dataSelectionElement);
    MIRDOMElement itemsElement = context.getChildFieldObject(element, "Items");
    if (itemsElement != null)
      context.parseArray(itemsElement, items);
  }

  public DataFilteringSelection getDataSelection()
  {
    return dataSelection;
  }

  public List<FilterCollection> getItems()
  {
    return items;
  }
}
