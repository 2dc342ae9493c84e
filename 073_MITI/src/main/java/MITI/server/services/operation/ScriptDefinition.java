package MITI.server.services.operation;

import MITI.sdk.MIRElementType;

import java.io.File;
import java.util.Objects;

/**
 * Script definition class - stores the script information.
 */
public class ScriptDefinition
  implements Comparable<ScriptDefinition>
{
  /** Event types **/
  public static final String EVENT_ON_CREATE_CHILD = "OnCreateChild";

  /**
   * Event types are matched by exact, case-sensitive string equality, so a stored event must use
   * the same spelling as these constants to be found.
   */
  public static final String EVENT_ON_UPDATE = "OnUpdate";

  public static final String EVENT_ON_DELETE = "OnDelete";

  public static final String EVENT_ON_DEMAND = "OnDemand";

  public static final String EVENT_SCHEDULE = "Schedule";

  public static final String EVENT_MENU = "Menu";

  public static final String EVENT_ADMIN_MENU = "AdminMenu";

  public static final String EVENT_DBADMIN_MENU = "DataBaseAdmin";

  public static final String EVENT_LOGIN = "Login";

  public static final String EVENT_USER_IMPORT = "UserImport";

  public static final String EVENT_STITCHING = "Stitching";


  /** Script Details **/
  /** Reference to the script file */
  private File file = null;
  /** Name of the script */
  private String name = null;
  /** Description of the script */
  private String description = null;
  /** Object types supported by this script */
  private short[] objectTypes = null;
  /** Event types supported by this script */
  private String[] eventTypes = null;
  /** Array of lines in the script */
  private String[] lines = null;
  /** Optional class name for an java thread that can control the execution of the script */
  private String operationThreadClassName = null;
  /** The time the script was last modified */
  private long lastModificationTime = 0;
  /** Is this a MITI script */
  private boolean mitiScript = false;

  
  /**
   * Creates a new ScriptDefinition object.
   */  
  public ScriptDefinition()
  {
  }


  /**
   * Creates a new ScriptDefinition object.
   *
   * @param file reference to the script file
   */  
  public ScriptDefinition(File file)
  {
    // The name is the file's whole name including any extension. For example, a file "a.txt" gives
    // the name "a.txt". The file must not be null.
    this.file = file;
    this.name = file.getName();
  }


  /**
   * Returns the ScriptDefinition's name, object types and events as a string.
   *
   * @return the script as a string
   * @see java.lang.Object#toString()
   */  
  @Override
  public String toString() {
    // Produces "name [type, type] (event, event)". A null array leaves out its whole bracketed
    // part. An empty array gives " []" or " ()".
    StringBuffer buffer = new StringBuffer();

    buffer.append(this.name);

    if (this.objectTypes != null) {
      buffer.append(" [");

      boolean first = true;

      for (short objectType : objectTypes) {
        if (first == false) {
          buffer.append(", ");
        }

        buffer.append(MIRElementType.toString(objectType));

        first = false;
      }

      buffer.append(']');
    }

    if (this.eventTypes != null) {
      buffer.append(" (");

      boolean first = true;

      for (String eventType : eventTypes) {
        if (first == false) {
          buffer.append(", ");
        }

        buffer.append(eventType);

        first = false;
      }

      buffer.append(')');
    }

    return (buffer.toString());
  }


  /**
   * Does this ScriptDefinition equal the one being compared against.
   *
   * <p>Equality is based on the name field.</p>
   * 
   * @param scriptDefinition Object to compare this against
   * @return true if equal, otherwise false
   * @see java.lang.Object#equals(java.lang.Object)
   */  
  @Override
  public boolean equals(Object scriptDefinition) {
    if (scriptDefinition instanceof ScriptDefinition) {
      // Equality uses the name only, so definitions from different files with the same name are
      // equal. The other definition's name must not be null.
      return (((ScriptDefinition) scriptDefinition).name.equals(this.name));
    }

    return (false);
  }


  /**
   * Returns a hashCode value for this ScriptDefinition.
   *
   * <p>HashCode is generated based on the name field.</p>
   * 
   * @return Returns a hash code value for this object
   * @see java.lang.Object#hashCode()
   */  
  @Override
  public int hashCode() {
    // This matches equals, so a hash set keeps only one definition per name.
    return (this.name.hashCode());
  }


  /**
   * @param scriptDefinition
   * @return Returns a negative integer, zero, or a positive integer as this object
   *         is less than, equal to, or greater than the specified object.
   * @see java.lang.Comparable#compareTo(java.lang.Object)
   */  
  @Override
  public int compareTo(ScriptDefinition scriptDefinition) {
    // This is plain String ordering, which is case-sensitive. For example, "Zeta" sorts before
    // "alpha" because uppercase letters have lower code points.
    return (this.name.compareTo(scriptDefinition.name));
  }


  /**
   * Adds an additional object type to the script.
   *
   * <p>If the object type already exists, it will not be added again.</p>
   * 
   * @param objectType the object type to add
   */  
  public void addObjectType(short objectType)
  {
    // A duplicate returns with no change. A new type is appended, so insertion order is kept.
    if (this.objectTypes != null) {
      for (short objectTypeCheck : objectTypes) {
        if (objectTypeCheck == objectType) {
          return;
        }
      }

      // The array grows by exactly one. For example, 2 existing types become a new array of length
      // 3, with the new type at index 2. An array returned earlier by getObjectTypes keeps its old
      // contents.
      short newObjectTypes[] = new short[this.objectTypes.length + 1];

      for (int index = 0 ; index < this.objectTypes.length ; index++) {
        newObjectTypes[index] = this.objectTypes[index];
      }

      newObjectTypes[this.objectTypes.length] = objectType;

      this.objectTypes = newObjectTypes;
    } else {
      this.objectTypes = new short[1];
      this.objectTypes[0] = objectType;
    }        
  }


  /**
   * Adds an additional event type to the script.
   *
   * <p>If the event type already exists, it will not be added again.</p>
   * 
   * @param eventType the event type to add
   */  
  public void addEventType(String eventType)
  {
    if (this.eventTypes != null) {
      for (String eventTypeCheck : eventTypes) {
        // Objects.equals lets a null event type be stored once without throwing here.
        if (Objects.equals(eventTypeCheck, eventType)) {
          return;
        }
      }

      String newEventTypes[] = new String[this.eventTypes.length + 1];

      for (int index = 0 ; index < this.eventTypes.length ; index++) {
        newEventTypes[index] = this.eventTypes[index];
      }

      newEventTypes[this.eventTypes.length] = eventType;

      this.eventTypes = newEventTypes;
    } else {
      this.eventTypes = new String[1];
      this.eventTypes[0] = eventType;
    }        
  }


  /**
   * Checks if the script supports a specific event.
   * 
   * <p>Checks the script against the requested event type and returns true if this
   * script supports the event.</p>
   *
   * @param eventType The event type to check
   * @return true if the event is supported, otherwise false
   */
  public boolean supportsEvent(String eventType)
  {
    // With no event types set, no event is supported.
    if (this.eventTypes == null) {
      return false;
    }
    
    for (String eventTypeCheck : this.eventTypes) {
      if (eventTypeCheck.equals(eventType)) {
        return true;
      }
    }
    
    return false;
  }
  
  
  public String getName()
  {
    return (this.name);
  }


  public void setName(String name)
  {
    this.name = name;
  }


  public String getDescription()
  {
    return (this.description);
  }


  /**
   * Sets the script description.
   * @param description
   */  
  public void setDescription(String description)
  {
    this.description = description;
  }


  /**
   * Returns the stored array itself, so changes made by the caller change this definition.
   */
  public short[] getObjectTypes()
  {
    return (this.objectTypes);
  }


  /**
   * The add methods grow from the array given here. Passing null makes the next add start a new
   * one-element array.
   */
  public void setObjectTypes(short[] objectTypes)
  {
    this.objectTypes = objectTypes;
  }


  public String[] getEventTypes()
  {
    return (this.eventTypes);
  }


  public void setEventTypes(String[] eventTypes)
  {
    this.eventTypes = eventTypes;
  }


  public String[] getLines()
  {
    return (this.lines);
  }


  public void setLines(String[] lines)
  {
    this.lines = lines;
  }


  public String getOperationThreadClassName()
  {
    return (this.operationThreadClassName);
  }


  /**
   * Sets the Operation thread class name.
   * @param className
   */  
  public void setOperationThreadClassName(String className)
  {
    this.operationThreadClassName = className;
  }


  public long getLastModificationTime()
  {
    return (this.lastModificationTime);
  }


  public void setLastModificationTime(long lastModificationTime)
  {
    this.lastModificationTime = lastModificationTime;
  }


  public File getFile()
  {
    return (this.file);
  }
  
  
  /**
   * Does nothing; the file is only set through the constructor.
   * @param file ignored
   */  
  public void setFile(Object file) {
  }
  

  public boolean isMitiScript()
  {
    return (this.mitiScript);
  }


  public void setMitiScript(boolean mitiScript)
  {
    this.mitiScript = mitiScript;
  }
}
