/*
 * Reads a text-area control that triggers work: its Label text and two optional targets. The
 * ScriptApplication child is parsed as a ManagedScript and the ActionLinkReference child as an
 * ActionLink. Each target is looked up independently, so either, both or neither may end up set,
 * and an absent one stays null.
 */
package MITI.bridges.TibcoSpotfire.Document.Import.Application.HtmlTextAreaControls;

import MITI.bridges.TibcoSpotfire.Document.Import.Application.ActionLinks.ActionLink;
import MITI.bridges.TibcoSpotfire.Document.Import.Application.Scripting.ManagedScript;
import MITI.bridges.TibcoSpotfire.Document.Import.DOMUtil;
import MITI.bridges.dom.MIRDOMElement;

/**
 * A button or link running a script or an action.
 */
public class ActionControl extends HtmlTextAreaControl
{
  private String label = "";
  private ManagedScript scriptApplication;
  private ActionLink actionLinkReference;

  @Override
  public void parse(MIRDOMElement element, DOMUtil context)
  {
    super.parse(element, context);
    label = context.getFieldStringValue(element, "Label");
    MIRDOMElement scriptApplicationElement = context.getChildFieldObject(element, "ScriptApplication");
    if (scriptApplicationElement != null)
      scriptApplication = (ManagedScript) context.parseObject(scriptApplicationElement);
    MIRDOMElement actionLinkReferenceElement = context.getChildFieldObject(element, "ActionLinkReference");
    // The cast fails with a ClassCastException if the reference parses to a type other than
    // ActionLink.
    if (actionLinkReferenceElement != null)
      actionLinkReference = (ActionLink) context.parseObject(actionLinkReferenceElement);
  }

  public String getLabel()
  {
    return label;
  }

  public ManagedScript getScriptApplication()
  {
    return scriptApplication;
  }

  public ActionLink getActionLinkReference()
  {
    return actionLinkReference;
  }
}
