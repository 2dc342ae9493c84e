/*
 * Builds a lookup from HTML element id to text-area control. The Controls dictionary is parsed
 * generically as SystemObject pairs. Each pair with a non-null key and an HtmlTextAreaControl
 * value is then stored under the key's string form, and getControlById answers from that map.
 */
package MITI.bridges.TibcoSpotfire.Document.Import.Application.HtmlTextAreaControls;

import MITI.bridges.TibcoSpotfire.Document.Import.DOMUtil;
import MITI.bridges.TibcoSpotfire.Document.Import.Framework.DocumentModel.DocumentNode;
import MITI.bridges.TibcoSpotfire.Document.Import.System.Collections.Generic.Dictionary;
import MITI.bridges.TibcoSpotfire.Document.Import.System.Collections.Generic.KeyValuePair;
import MITI.bridges.TibcoSpotfire.Document.Import.System.SystemObject;
import MITI.bridges.dom.MIRDOMElement;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The controls of a text area, by the id the HTML gives them (the Controls dictionary).
 */
public class HtmlTextAreaControlCollection extends DocumentNode
{
  /**
   * Keeps the dictionary's order; if two keys give the same string, the later control replaces the
   * earlier one.
   */
  private Map<String, HtmlTextAreaControl> controls = new LinkedHashMap<>();

  @Override
  public void parse(MIRDOMElement element, DOMUtil context)
  {
    super.parse(element, context);
    MIRDOMElement controlsElement = context.getChildFieldObject(element, "Controls");
    // With no Controls child the map stays empty, and every lookup returns null.
    if (controlsElement == null)
      return;
    Dictionary<SystemObject, SystemObject> dictionary = new Dictionary<>();
    dictionary.parse(controlsElement, context);
    for (KeyValuePair<SystemObject, SystemObject> pair : dictionary.getKeyValuePairs())
      if (pair.getKey() != null && pair.getValue() instanceof HtmlTextAreaControl)
        controls.put(pair.getKey().toString(), (HtmlTextAreaControl) pair.getValue());
  }

  /** The control of the id; null when there is none. */
  public HtmlTextAreaControl getControlById(String id)
  {
    return controls.get(id);
  }
}
