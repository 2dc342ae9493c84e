/*
 * Collects the script definitions of a document from its ManagedScripts field and looks one up by
 * id. The lookup compares against each definition's getScriptId, which falls back to the node id
 * when the Id field is empty.
 */
package MITI.bridges.TibcoSpotfire.Document.Import.Application.Scripting;

import MITI.bridges.TibcoSpotfire.Document.Import.DOMUtil;
import MITI.bridges.TibcoSpotfire.Document.Import.Framework.DocumentModel.DocumentNode;
import MITI.bridges.dom.MIRDOMElement;

import java.util.ArrayList;
import java.util.List;

/**
 * The scripts of the document.
 */
public class ScriptManager extends DocumentNode
{
  private List<ManagedScriptDefinition> managedScripts = new ArrayList<>();

  @Override
  public void parse(MIRDOMElement element, DOMUtil context)
  {
    super.parse(element, context);
    MIRDOMElement scriptsElement = context.getChildFieldObject(element, "ManagedScripts");
    if (scriptsElement != null)
      context.parseArray(scriptsElement, managedScripts);
  }

  public List<ManagedScriptDefinition> getManagedScripts()
  {
    return managedScripts;
  }

  /** The script of the id (compared in any case); null when there is none. */
  public ManagedScriptDefinition getEmbeddedScript(String id)
  {
    // The scan runs in list order, so with duplicate ids the first wins. The match ignores case,
    // so "abc" finds a script whose id is "ABC", and a null id matches nothing.
    for (ManagedScriptDefinition script : managedScripts)
      if (script.getScriptId().equalsIgnoreCase(id))
        return script;
    return null;
  }
}
