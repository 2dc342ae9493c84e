/*
 * Turns the Outputs dictionary of a data function into a map from argument name to output. A
 * generic Dictionary parses the element, then the pairs that qualify are copied.
 */
package MITI.bridges.TibcoSpotfire.Document.Import.Data.DataFunctions;

import MITI.bridges.TibcoSpotfire.Document.Import.DOMUtil;
import MITI.bridges.TibcoSpotfire.Document.Import.Framework.DocumentModel.DocumentNode;
import MITI.bridges.TibcoSpotfire.Document.Import.System.Collections.Generic.Dictionary;
import MITI.bridges.TibcoSpotfire.Document.Import.System.Collections.Generic.KeyValuePair;
import MITI.bridges.TibcoSpotfire.Document.Import.System.SystemObject;
import MITI.bridges.dom.MIRDOMElement;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The outputs of a data function, by the name of their argument (the Outputs dictionary).
 */
public class DataFunctionOutputCollectionImpl extends DocumentNode
{
  /**
   * Insertion order follows the dictionary; a key seen twice stays in its first position and holds
   * the last value.
   */
  private Map<String, DataFunctionOutputImpl> outputs = new LinkedHashMap<>();

  @Override
  public void parse(MIRDOMElement element, DOMUtil context)
  {
    super.parse(element, context);
    MIRDOMElement outputsElement = context.getChildFieldObject(element, "Outputs");
    // Without an Outputs child the map stays empty.
    if (outputsElement == null)
      return;
    Dictionary<SystemObject, SystemObject> dictionary = new Dictionary<>();
    dictionary.parse(outputsElement, context);
    // A pair is kept only if its key is non-null and its value is a DataFunctionOutputImpl, which
    // takes in subclasses such as TableOutputImpl. Example: (t, tableOutput), (p, null) gives
    // {t=tableOutput}.
    for (KeyValuePair<SystemObject, SystemObject> pair : dictionary.getKeyValuePairs())
      if (pair.getKey() != null && pair.getValue() instanceof DataFunctionOutputImpl)
        outputs.put(pair.getKey().toString(), (DataFunctionOutputImpl) pair.getValue());
  }

  public Map<String, DataFunctionOutputImpl> getOutputs()
  {
    return outputs;
  }
}
