/*
 * Reads an action link node from the document XML, keeping the action collection found under its
 * Actions field so callers can reach it through getActions once parse has run.
 */
package MITI.bridges.TibcoSpotfire.Document.Import.Application.ActionLinks;

import MITI.bridges.TibcoSpotfire.Document.Import.DOMUtil;
import MITI.bridges.TibcoSpotfire.Document.Import.Framework.DocumentModel.DocumentNode;
import MITI.bridges.dom.MIRDOMElement;

/**
 * An action of a text area.
 */
public class ActionLink extends DocumentNode
{
  private ActionCollection actions;

  @Override
  public void parse(MIRDOMElement element, DOMUtil context)
  {
    super.parse(element, context);
    MIRDOMElement actionsElement = context.getChildFieldObject(element, "Actions");
    // When the lookup finds no Actions child, actions stays null and getActions returns null.
    if (actionsElement != null)
      actions = (ActionCollection) context.parseObject(actionsElement);
  }

  public ActionCollection getActions()
  {
    return actions;
  }
}
