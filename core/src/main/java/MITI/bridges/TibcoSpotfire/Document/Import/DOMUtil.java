package MITI.bridges.TibcoSpotfire.Document.Import;

import MITI.bridges.TibcoSpotfire.Document.Import.System.SystemObject;
import MITI.bridges.dom.MIRDOMElement;
import MITI.messages.MIRTibcoSpotfire.MBI_TISF;
import MITI.util.log.MIRLogger;

import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;

/**
 * Reads the objects of a serialized analysis document (AnalysisDocument.xml).
 * <p>
 * An object is an element carrying an {@code Id} attribute and its type name (the {@code Type}
 * attribute, or the {@code Name} of a {@code Type} child element), with one {@code Field} child a
 * field ({@code Name} attribute). A field holds one element: an object, a {@code Ref} to the object
 * of the given {@code Id}, a value element (String, Boolean, Int32, Guid, ...: its {@code Value}
 * attribute or text), or {@code Null}; a field without a child holds its own {@code Value} or text.
 * Arrays and collections list their elements in {@code Item} children; dictionaries give each
 * {@code Item} a {@code Key} and a {@code Value}.
 * <p>
 * An object is read once: every reference to it gets the same instance.
 */
public class DOMUtil
{
  private final ObjectFactory                   objectFactory;
  private final MIRLogger                       logger;
  private final Map<String, MIRDOMElement>      elementsById  = new HashMap<>();
  private final Map<MIRDOMElement, SystemObject> parsedObjects = new IdentityHashMap<>();

  public DOMUtil(ObjectFactory objectFactory, MIRLogger logger)
  {
    this.objectFactory = objectFactory;
    this.logger = logger;
  }

  /**
   * Registers every object at or below the element by its id, so that references can be
   * resolved before the objects are read.
   */
  public void traverseObjects(MIRDOMElement element)
  {
    if (element == null)
      return;
    String id = element.getAttribute("Id");
    if (!id.isEmpty() && !"Ref".equals(element.getTagName()))
      elementsById.putIfAbsent(id, element);
    for (MIRDOMElement child : element.getAllElements())
      traverseObjects(child);
  }

  /** The element itself, or for a reference the element of the object it names (null if none). */
  public MIRDOMElement resolve(MIRDOMElement element)
  {
    if (element != null && "Ref".equals(element.getTagName()))
      return elementsById.get(element.getAttribute("Id"));
    return element;
  }

  private MIRDOMElement getField(MIRDOMElement element, String fieldName)
  {
    MIRDOMElement object = resolve(element);
    if (object == null)
      return null;
    for (MIRDOMElement field : object.getElements("Field"))
      if (fieldName.equals(field.getAttribute("Name")))
        return field;
    return null;
  }

  /** The element the named field holds, or null when the object has no such field. */
  public MIRDOMElement getChildFieldObject(MIRDOMElement element, String fieldName)
  {
    MIRDOMElement field = getField(element, fieldName);
    if (field == null || field.getElementCount() == 0)
      return null;
    return field.getElement(0);
  }

  /** The text of the named field; empty when the field is missing or null. */
  public String getFieldStringValue(MIRDOMElement element, String fieldName)
  {
    MIRDOMElement field = getField(element, fieldName);
    if (field == null)
      return "";
    if (field.getElementCount() == 0)
      return valueOf(field);
    MIRDOMElement value = resolve(field.getElement(0));
    if (value == null || "Null".equals(value.getTagName()))
      return "";
    return valueOf(value);
  }

  /** The guid the named field holds, in lower case; empty when the field is missing. */
  public String getGuidStringValue(MIRDOMElement element, String fieldName)
  {
    return getFieldStringValue(element, fieldName).trim().toLowerCase();
  }

  public boolean getFieldBooleanValue(MIRDOMElement element, String fieldName)
  {
    return Boolean.parseBoolean(getFieldStringValue(element, fieldName).trim());
  }

  static String valueOf(MIRDOMElement element)
  {
    String value = element.getAttribute("Value");
    return !value.isEmpty() ? value : element.getValue();
  }

  /** The full type name of the object the element holds or refers to; empty when unknown. */
  public String getObjectType(MIRDOMElement element)
  {
    MIRDOMElement object = resolve(element);
    if (object == null)
      return "";
    if (ObjectFactory.isValueTag(object.getTagName()))
      return "System." + object.getTagName();
    String type = object.getAttribute("Type");
    if (type.isEmpty())
    {
      MIRDOMElement typeElement = object.getFirstElement("Type");
      if (typeElement != null)
      {
        type = typeElement.getAttribute("Name");
        if (type.isEmpty())
          type = typeElement.getFirstElementValue("Name");
        if (type.isEmpty())
          type = typeElement.getValue();
      }
    }
    return type.trim();
  }

  /**
   * The object the element holds or refers to, read the first time it is asked for. Null for a
   * null value, a dangling reference or a type with no class (reported).
   */
  public SystemObject parseObject(MIRDOMElement element)
  {
    MIRDOMElement object = resolve(element);
    if (object == null)
    {
      if (element != null)
        MBI_TISF.PARSING_ISSUE.log(logger, "Unresolved reference to object " + element.getAttribute("Id"));
      return null;
    }
    if ("Null".equals(object.getTagName()))
      return null;
    SystemObject parsed = parsedObjects.get(object);
    if (parsed != null)
      return parsed;
    parsed = objectFactory.createObject(getObjectType(object));
    if (parsed == null)
    {
      errorParsingObjectType(object);
      return null;
    }
    // Registered before it is read, so that an object referring back to it gets this instance.
    parsedObjects.put(object, parsed);
    parsed.parse(object, this);
    return parsed;
  }

  /** Adds the items of the array or collection the element holds to the list; null items are left out. */
  @SuppressWarnings("unchecked")
  public <T> void parseArray(MIRDOMElement element, List<T> list)
  {
    MIRDOMElement array = resolve(element);
    if (array == null)
      return;
    for (MIRDOMElement item : array.getElements("Item"))
    {
      if (item.getElementCount() == 0)
        continue;
      SystemObject value = parseObject(item.getElement(0));
      if (value != null)
        list.add((T) value);
    }
  }

  public void errorParsingObjectType(MIRDOMElement element)
  {
    MBI_TISF.PARSING_ISSUE.log(logger, "Unsupported object type '" + getObjectType(element) + "'");
  }

  public void errorParsingKeyValuePairs(MIRDOMElement element)
  {
    MBI_TISF.PARSING_ISSUE.log(logger, "Unsupported key/value pairs of type '" + getObjectType(element) + "'");
  }
}
