package MITI.server.services.documenter;

import MITI.server.services.common.external.EntityType;
import MITI.server.services.common.mir.ObjectIdentifier;

/**
 * Documenter ids and basic properties for a column.
 * 
 * @see DocumenterEntity
 */
public class DocumenterColumn {
  /**
   * The column id.
   */
  private ObjectIdentifier id; 
  /**
   * The column entity type.
   */
  private EntityType entityType;  
  /**
   * The column name.
   */
  private String name;
  /**
   * The column physical name.
   */
  private String physicalName = ""; 
  
  /**
   * The position in the table.
   */
  private int position = 0;
  /**
   * The physical position in the table.
   */
  private int physicalPosition = 0;
  /**
   * The position in the primary key.
   */
  private int pkPosition = 0;
  /**
   * False if is not-null.
   */
  private boolean nullable = false;
  /**
   * The name of the type.
   */
  private String typeName = "";
  /**
   * The datatype of the type.
   */
  private String typeDatatype = "";
  /**
   * The name of the domain.
   */
  private String domain = "";
  
  /**
   * True if this column is in the primary key.
   */
  private boolean pk = false;
  /**
   * True if this column is in an alternate key. 
   */
  private boolean ak = false;
  /**
   * True if this column is in a foreign key. 
   */
  private boolean fk = false;
    
  /**
   * The no-argument constructor leaves id, entity type and name null, while the other string
   * fields start as empty strings, positions at 0 and flags false.
   */
  public DocumenterColumn() { }
  public DocumenterColumn(ObjectIdentifier id) { this.id = id; }
  
  public ObjectIdentifier getId() { return id; }
  public void setId(ObjectIdentifier value) { id = value; }
  
  public EntityType getEntityType() { return entityType; }
  public void setEntityType(EntityType value) { entityType = value; }
  
  public String getName() { return name; }
  public void setName(String value) { name = value; }
  
  public String getPhysicalName() { return physicalName; }
  public void setPhysicalName(String value) { physicalName = value; }

  public int getPosition() { return position; }
  public void setPosition(int value) { position = value; }
  
  public int getPhysicalPosition() { return physicalPosition; }
  public void setPhysicalPosition(int value) { physicalPosition = value; }
  
  /**
   * Defaults to 0 and is not tied to the pk flag; setPk and setPkPosition are independent, so
   * nothing keeps the two consistent.
   */
  public int getPkPosition() { return pkPosition; }
  public void setPkPosition(int value) { pkPosition = value; }
  
  /**
   * Defaults to false, so a column reads as not-null until setNullable(true) is called.
   */
  public boolean isNullable() { return nullable; }
  public void setNullable(boolean value) { nullable = value; }
  
  public String getTypeName() { return typeName; }
  public void setTypeName(String value) { typeName = value; }

  public String getTypeDatatype() { return typeDatatype; }
  public void setTypeDatatype(String value) { typeDatatype = value; }
  
  public String getDomain() { return domain; }
  public void setDomain(String value) { domain = value; }
  
  /**
   * The pk, ak and fk flags are set separately and none excludes another, so a column can be
   * marked as in several keys at once.
   */
  public boolean isPk() { return pk; }
  public void setPk(boolean value) { pk = value; }

  public boolean isAk() { return ak; }
  public void setAk(boolean value) { ak = value; }
  
  public boolean isFk() { return fk; }
  public void setFk(boolean value) { fk = value; }
}
