/*
 * Turns the Inputs dictionary of a data function into a map from argument name to input. A generic
 * Dictionary parses the element, and only usable pairs are copied across.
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
 * The inputs of a data function, by the name of their argument (the Inputs dictionary).
 */
public class DataFunctionInputCollectionImpl extends DocumentNode
{
  /**
   * LinkedHashMap keeps dictionary order; a repeated key keeps its first position but takes the
   * later value.
   */
  private Map<String, DataFunctionInputImpl> inputs = new LinkedHashMap<>();

  @Override
  public void parse(MIRDOMElement element, DOMUtil context)
  {
    super.parse(element, context);
    MIRDOMElement inputsElement = context.getChildFieldObject(element, "Inputs");
    // No Inputs child leaves the map empty.
    if (inputsElement == null)
      return;
    Dictionary<SystemObject, SystemObject> dictionary = new Dictionary<>();
    dictionary.parse(inputsElement, context);
    // Pairs with a null key, or a value that is not a DataFunctionInputImpl (null included), are
    // skipped, and the key's toString() becomes the map key. Example: (a, input1), (b, other), (a,
    // input2) gives {a=input2}.
    for (KeyValuePair<SystemObject, SystemObject> pair : dictionary.getKeyValuePairs())
      if (pair.getKey() != null && pair.getValue() instanceof DataFunctionInputImpl)
        inputs.put(pair.getKey().toString(), (DataFunctionInputImpl) pair.getValue());
  }

  public Map<String, DataFunctionInputImpl> getInputs()
  {
    return inputs;
  }
}
