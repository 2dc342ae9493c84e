package MITI.bridges.TibcoSpotfire.Document.Import.System;

import MITI.bridges.TibcoSpotfire.Document.Import.Data.DataType;
import MITI.sdk.MIRDate;

import java.time.LocalDateTime;
import java.time.OffsetDateTime;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeParseException;

/**
 * A System.DateTime value, written in ISO form (2020-01-31T13:45:00).
 */
public class SystemDateTime extends SystemValue
{
  private LocalDateTime value;

  @Override
  protected void setText(String text)
  {
    value = null;
    if (text.isEmpty())
      return;
    try
    {
      value = LocalDateTime.parse(text);
    }
    catch (DateTimeParseException e)
    {
      try
      {
        value = OffsetDateTime.parse(text).toLocalDateTime();
      }
      catch (DateTimeParseException e2)
      {
        value = null;
      }
    }
  }

  /**
   * The value as the column type shows it: the date of a Date column, the time of a Time column,
   * both otherwise. A value that could not be read is shown as written.
   */
  public String toString(DataType dataType)
  {
    if (value == null)
      return getText();
    String typeName = dataType != null ? dataType.getName() : "";
    if ("Date".equalsIgnoreCase(typeName))
      return value.format(DateTimeFormatter.ISO_LOCAL_DATE);
    if ("Time".equalsIgnoreCase(typeName))
      return value.format(DateTimeFormatter.ISO_LOCAL_TIME);
    return value.format(DateTimeFormatter.ISO_LOCAL_DATE_TIME);
  }

  /** The value as a model date (in the local time zone); an unset date when it could not be read. */
  public MIRDate toDate()
  {
    if (value == null)
      return new MIRDate();
    return new MIRDate(value.atZone(ZoneId.systemDefault()).toInstant().toEpochMilli());
  }
}
