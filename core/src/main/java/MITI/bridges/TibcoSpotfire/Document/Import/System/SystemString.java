/*
 * Keeps the string untrimmed: parse copies getText, the raw text, after super.parse has set it.
 * setText, which only receives the trimmed text, therefore does nothing.
 */
package MITI.bridges.TibcoSpotfire.Document.Import.System;

import MITI.bridges.TibcoSpotfire.Document.Import.DOMUtil;
import MITI.bridges.dom.MIRDOMElement;

/**
 * A System.String value, kept as written (not trimmed).
 */
public class SystemString extends SystemValue
{
  private String value = "";

  @Override
  public void parse(MIRDOMElement element, DOMUtil context)
  {
    super.parse(element, context);
    value = getText();
  }

  @Override
  protected void setText(String text)
  {
  }

  public String getValue()
  {
    return value;
  }
}
