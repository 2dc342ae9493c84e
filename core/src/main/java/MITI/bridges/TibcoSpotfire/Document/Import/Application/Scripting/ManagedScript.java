/*
 * Links a control's script to its definition by parsing the optional ScriptReference field into a
 * ManagedScriptDefinition.
 */
package MITI.bridges.TibcoSpotfire.Document.Import.Application.Scripting;

import MITI.bridges.TibcoSpotfire.Document.Import.DOMUtil;
import MITI.bridges.TibcoSpotfire.Document.Import.Framework.DocumentModel.DocumentNode;
import MITI.bridges.dom.MIRDOMElement;

/**
 * A script as a control runs it.
 */
public class ManagedScript extends DocumentNode
{
  /**
   * Null until parse finds a ScriptReference field; a parsed object of another type makes the cast
   * throw ClassCastException.
   */
  private ManagedScriptDefinition scriptReference;

  @Override
  public void parse(MIRDOMElement element, DOMUtil context)
  {
    super.parse(element, context);
    MIRDOMElement scriptReferenceElement = context.getChildFieldObject(element, "ScriptReference");
    if (scriptReferenceElement != null)
      scriptReference = (ManagedScriptDefinition) context.parseObject(scriptReferenceElement);
  }

  public ManagedScriptDefinition getScriptReference()
  {
    return scriptReference;
  }
}
