package MITI.bridges.TibcoSpotfire.Document.Import.System;

import MITI.bridges.TibcoSpotfire.Document.Import.DOMUtil;
import MITI.bridges.dom.MIRDOMElement;

/**
 * A value of a simple type, read from the {@code Value} attribute or the text of its element.
 */
public abstract class SystemValue extends SystemObject
{
  private String text = "";

  @Override
  public void parse(MIRDOMElement element, DOMUtil context)
  {
    super.parse(element, context);
    String value = element.getAttribute("Value");
    text = !value.isEmpty() ? value : element.getValue();
    setText(text.trim());
  }

  /** Takes the value from its text form. */
  protected abstract void setText(String text);

  /** The text the value was read from. */
  protected String getText()
  {
    return text;
  }

  @Override
  public String toString()
  {
    return text;
  }
}
