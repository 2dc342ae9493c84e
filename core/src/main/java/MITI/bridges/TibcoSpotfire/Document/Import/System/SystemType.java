package MITI.bridges.TibcoSpotfire.Document.Import.System;

/**
 * The type of an object of the document, by the name the document gives it.
 */
public class SystemType
{
  private final String typeName;

  public SystemType(String typeName)
  {
    this.typeName = typeName;
  }

  /** The type name with its namespace, without generic arguments nor assembly. */
  public String getFullTypeName()
  {
    int end = typeName.length();
    int bracket = typeName.indexOf('[');
    if (bracket >= 0 && !typeName.startsWith("[]", bracket))
      end = bracket;
    int comma = typeName.indexOf(',');
    if (comma >= 0 && comma < end)
      end = comma;
    return typeName.substring(0, end).trim();
  }

  @Override
  public String toString()
  {
    return typeName;
  }
}
