package MITI.bridges.TibcoSpotfire.Document.Import.Application.Calculations;

import MITI.bridges.TibcoSpotfire.Document.Import.DOMUtil;
import MITI.bridges.TibcoSpotfire.Document.Import.Framework.DocumentModel.DocumentNode;
import MITI.bridges.TibcoSpotfire.Document.Import.System.Collections.Generic.Dictionary;
import MITI.bridges.TibcoSpotfire.Document.Import.System.Collections.Generic.KeyValuePair;
import MITI.bridges.TibcoSpotfire.Document.Import.System.SystemObject;
import MITI.bridges.dom.MIRDOMElement;

import java.util.HashMap;
import java.util.Map;

/**
 * The settings of a calculation: the columns it reads, by the name of the input (the
 * ColumnDependencies dictionary: XColumns, YColumns, InputColumns ...).
 */
public class CalculationSettings extends DocumentNode
{
  private Map<String, DataColumnCalculationDependencyCollection> columnDependencies = new HashMap<>();

  @Override
  public void parse(MIRDOMElement element, DOMUtil context)
  {
    super.parse(element, context);
    MIRDOMElement dependenciesElement = context.getChildFieldObject(element, "ColumnDependencies");
    if (dependenciesElement == null)
      return;
    Dictionary<SystemObject, SystemObject> dictionary = new Dictionary<>();
    dictionary.parse(dependenciesElement, context);
    for (KeyValuePair<SystemObject, SystemObject> pair : dictionary.getKeyValuePairs())
      if (pair.getKey() != null && pair.getValue() instanceof DataColumnCalculationDependencyCollection)
        columnDependencies.put(pair.getKey().toString(), (DataColumnCalculationDependencyCollection) pair.getValue());
  }

  /** The columns of the named input; null when the calculation has no such input. */
  public DataColumnCalculationDependencyCollection getColumnDependencies(String name)
  {
    return columnDependencies.get(name);
  }
}
