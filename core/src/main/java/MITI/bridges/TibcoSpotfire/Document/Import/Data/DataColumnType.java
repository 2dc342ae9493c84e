package MITI.bridges.TibcoSpotfire.Document.Import.Data;

import MITI.bridges.TibcoSpotfire.Document.Import.System.SystemValue;

/**
 * The kind of a column (Imported, Calculated, Binned ...), shown by its name.
 */
public class DataColumnType extends SystemValue
{
  @Override
  protected void setText(String text)
  {
  }
}
