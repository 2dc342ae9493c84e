package MITI.bridges.TibcoSpotfire.Document.Import.System;

import java.math.BigDecimal;

/**
 * A System.Decimal value; its text form is the plain decimal.
 */
public class SystemDecimal extends SystemValue
{
  private BigDecimal value = BigDecimal.ZERO;

  @Override
  protected void setText(String text)
  {
    value = text.isEmpty() ? BigDecimal.ZERO : new BigDecimal(text);
  }

  @Override
  public String toString()
  {
    return value.toPlainString();
  }
}
