package MITI.bridges.TibcoSpotfire.Document.Import.DataAccessPlan;

import MITI.bridges.dom.MIRDOMElement;

/**
 * A view of a connection (a VirtualJoinView element): its Id, Name and BaseTableName attributes
 * and its prompts (Prompt elements by Name).
 */
public class VirtualJoinView
{
  private final String        id;
  private final String        name;
  private final String        baseTableName;
  private final MIRDOMElement element;

  public VirtualJoinView(MIRDOMElement element)
  {
    this.element = element;
    id = element.getAttribute("Id");
    name = element.getAttribute("Name");
    baseTableName = element.getAttribute("BaseTableName");
  }

  public String getId()
  {
    return id;
  }

  public String getName()
  {
    return name;
  }

  public String getBaseTableName()
  {
    return baseTableName;
  }

  /** The definition of the named prompt; null when the view has none. */
  public MIRDOMElement getPromptDefinition(String promptName)
  {
    for (MIRDOMElement prompt : element.getElements("Prompt"))
      if (prompt.getAttribute("Name").equals(promptName))
        return prompt;
    return null;
  }
}
