package MITI.bridges.TibcoSpotfire.Document.Import;

import MITI.bridges.TibcoSpotfire.Document.Import.System.Collections.Generic.GenericList;
import MITI.bridges.TibcoSpotfire.Document.Import.System.SystemObject;

import java.lang.reflect.Modifier;
import java.util.HashMap;
import java.util.Map;

/**
 * Makes the object for a type name of an analysis document. The classes mirror the document's
 * namespaces: Spotfire.Dxp.Data.DataTable is Data.DataTable of this package, System.Guid is
 * System.SystemGuid, System.Collections.Generic.List`1 is System.Collections.Generic.GenericList,
 * System.Drawing.RectangleF is System.Drawing.RectangleF, and an array is a GenericList. Generic arguments and assembly names are not part of the match,
 * and a nested type Outer+Inner is the class Outer$Inner.
 */
public class ObjectFactory
{
  private static final String PACKAGE = "MITI.bridges.TibcoSpotfire.Document.Import.";

  private static final String[] VALUE_TAGS = { "String", "Boolean", "Int32", "Int64", "Double", "Single", "Decimal",
      "DateTime", "TimeSpan", "Guid" };

  private final Map<String, Class<?>> classesByType = new HashMap<>();

  public ObjectFactory()
  {
  }

  /** True for the tags that hold a value of a simple System type. */
  static boolean isValueTag(String tagName)
  {
    for (String tag : VALUE_TAGS)
      if (tag.equals(tagName))
        return true;
    return false;
  }

  /** A new object of the type, or null when no concrete class stands for it. */
  public SystemObject createObject(String typeName)
  {
    String baseName = getBaseName(typeName);
    if (baseName.isEmpty())
      return null;
    Class<?> cls = classesByType.computeIfAbsent(baseName, ObjectFactory::findClass);
    if (cls == null)
      return null;
    try
    {
      return (SystemObject) cls.getDeclaredConstructor().newInstance();
    }
    catch (ReflectiveOperationException e)
    {
      return null;
    }
  }

  /** The type name without generic arguments nor assembly, e.g. System.Collections.Generic.List`1. */
  static String getBaseName(String typeName)
  {
    String name = typeName.trim();
    int depth = 0;
    for (int i = 0; i < name.length(); i++)
    {
      char c = name.charAt(i);
      if (c == '[')
      {
        // An array keeps its brackets; generic arguments are dropped.
        if (name.startsWith("[]", i))
          return name.substring(0, i + 2);
        if (depth == 0)
          return name.substring(0, i);
        depth++;
      }
      else if (c == ']')
        depth--;
      else if (c == ',' && depth == 0)
        return name.substring(0, i).trim();
    }
    return name;
  }

  private static Class<?> findClass(String baseName)
  {
    String className = getClassName(baseName);
    if (className == null)
      return null;
    try
    {
      Class<?> cls = Class.forName(className);
      if (!SystemObject.class.isAssignableFrom(cls) || Modifier.isAbstract(cls.getModifiers()))
        return null;
      return cls;
    }
    catch (ClassNotFoundException | LinkageError e)
    {
      return null;
    }
  }

  private static String getClassName(String baseName)
  {
    if (baseName.endsWith("[]"))
      return GenericList.class.getName();
    String name = baseName;
    int tick = name.indexOf('`');
    if (tick >= 0)
      name = name.substring(0, tick);
    name = name.replace('+', '$');
    if (name.equals("System.Collections.Generic.List"))
      return PACKAGE + "System.Collections.Generic.GenericList";
    if (name.startsWith("System.Collections.Generic."))
      return PACKAGE + name;
    if (name.startsWith("System.") && name.indexOf('.', "System.".length()) < 0)
      return PACKAGE + "System.System" + name.substring("System.".length());
    if (name.startsWith("System."))
      return PACKAGE + name;
    if (name.startsWith("Spotfire.Dxp."))
      return PACKAGE + name.substring("Spotfire.Dxp.".length());
    return null;
  }
}
