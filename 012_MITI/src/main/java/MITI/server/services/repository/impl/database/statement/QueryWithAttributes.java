/*
 * Builds the extra select-list columns that carry attribute values for an entity query, and reads
 * those values back into the entity. Subclasses supply the base columns and place the fragment
 * from addEntityBusinessAttributes, addEntityTechnicalAttributes or addMirAttributes into their
 * select list. They then call buildAttributes for each row. getRowDefinition adds one column per
 * attribute type after the base columns and records their start in offset, so the fragments, the
 * row definition and buildAttributes all rely on the same array order. Each fragment builder binds
 * parameter values as it appends their placeholders, so the calls must follow the order in which
 * the placeholders appear in the final SQL.
 */
package MITI.server.services.repository.impl.database.statement;

import MITI.server.services.common.external.Attribute;
import MITI.server.services.common.external.AttributeType;
import MITI.server.services.common.external.Entity;
import MITI.server.services.common.tag.TagStatus;
import MITI.server.services.repository.Repository;
import MITI.util.StringUtil;
import MITI.util.database.ColumnDef;
import MITI.util.database.MIRDataSource;
import MITI.util.database.Query;
import MITI.util.database.Row;
import MITI.util.database.RowDef;

import java.sql.SQLException;

/**
 * Query with attributes statement.
 * 
 * @param <T> object to return
 */
public abstract class QueryWithAttributes<T> extends Query<T> {
  // attribute details
  private AttributeType[] attributeTypes = null;
  // index of the first attribute column
  private int offset;
  
  /**
   * A null array means no attribute columns, no SQL fragments and no attributes built.
   */
  public QueryWithAttributes(AttributeType[] attributeTypes) {
    this.attributeTypes = attributeTypes;
  }
  
  @Override
  protected final RowDef getRowDefinition() {
    RowDef rowDefinition = getBaseRowDefinition();
    // The attribute columns start right after the base columns; with three base columns, offset is
    // 3 and the first attribute is read at index 3.
    offset = rowDefinition.getColumnDefinitions().size(); 
    
    // add attribute columns (tag ids are returned as an array)
    if (attributeTypes != null) {
      for (AttributeType attributeType : attributeTypes) {
        // System type -6 stands for tag ids, which come back as an array column.
        if (attributeType.getSystemType() == -6) {
          rowDefinition.addColumn(ColumnDef.ARRAY(null));
        } else {
          rowDefinition.addColumn(ColumnDef.STRING);
        }
      }
    }   
    
    return rowDefinition;
  }
  
  /**
   * Its column count fixes offset, so its columns must come first in the select list.
   */
  protected abstract RowDef getBaseRowDefinition();
  
  protected String addEntityBusinessAttributes(String model) throws SQLException {
    // Business attributes match the absolute object id and compare the attribute id with
    // business_type; technical attributes use the raw object_id and attribute_type.
    return addAttributes(model + ".model_id", "ABS(" + model + ".object_id)", "business_type");
  }
  
  protected String addEntityTechnicalAttributes(String model) throws SQLException {
    return addAttributes(model + ".model_id", model + ".object_id", "attribute_type");
  }
  
  /**
   * Appends one scalar subquery per attribute type, each prefixed with ", ", in array order so
   * they line up with getRowDefinition; returns "" for a null or empty array.
   */
  private String addAttributes(String modelId, String objectId, String attributeName) throws SQLException {
    String sql = "";
    
    if (attributeTypes != null) {
      for (AttributeType attribute : attributeTypes) {
        
        if (attribute.getSystemType() == -6) {
          // tag ids
          sql+= ", (SELECT "+ (db.getMIRDataSource().getDatabaseType() == MIRDataSource.DatabaseType.SQLSERVER ? "dbo." : "")  +
              "listInt(t.tag_id) FROM tag_model_object t "
              + "WHERE t.model_id=" +  modelId + " AND t.object_id=" + objectId 
              + " AND t.tag_type=? AND t.status<>" + TagStatus.REJECTED.ordinal() + ")";
          // Binds the tag_type placeholder to the system type itself, -6.
          setInt(attribute.getSystemType());
        } else if (attribute.getSystemType() == -1000) {
          // Reads packaging flags for link type 7 with the object as destination; this branch
          // binds no parameters.
          sql += ", (SELECT p.flags FROM data_packaging p"
              + " WHERE p.model_id=" + modelId 
              + " AND p.dst_object_id=" + objectId + " AND p.link_type=" + 7
              + ")";
        }  else if (attribute.getSystemType() == -1001) {
          // has outgoing lineage to another model
          sql += ", COALESCE((SELECT util.toClob('true') " + getFromDual() +
              " WHERE EXISTS (SELECT * FROM mir_lineage_link l WHERE l.from_model_id=" + modelId + " AND l.from_object_id=" + objectId 
              + " AND l.mapping_type="  + 1 +  
              " AND l.to_model_id!=l.from_model_id)), util.toClob('false'))";
        } else if (attribute.getSystemType() == -1002) {
          // has incoming lineage from another model
          sql += ", COALESCE((SELECT util.toClob('true') " + getFromDual() +
              " WHERE EXISTS (SELECT * FROM mir_lineage_link l WHERE l.to_model_id=" + modelId + " AND l.to_object_id=" + objectId 
              + " AND l.mapping_type="  + 1 +  
              " AND l.from_model_id!=l.to_model_id)), util.toClob('false'))";
        } else if (attribute.getSystemType() == -1003) {
          // last audit event time, falling back to the model dates
          sql += ", util.toDateString(" 
              + "COALESCE((SELECT MAX(a.time) FROM audit_event a WHERE a.model_id=" + modelId + " AND a.object_id=" + objectId 
              + " GROUP BY a.model_id, a.object_id),"
              +  "(SELECT MIN(util.toDate(a.val)) FROM mir_meta_attribute a WHERE a.model_id=" + Repository.ROOT.getModelId() 
              +     " AND a.class_id=" + modelId + " AND a.attribute_definition_id IN (" + 264 
              + "," + 225 + ")" 
              + " AND util.compare(a.val, '')<>0 GROUP BY a.model_id, a.class_id)"
              + ")"
              + ")";
        } else if (attribute.getSystemType() == 14) {
          // Matches the attribute id against the column named by attributeName, so the same id is
          // looked up differently for business and technical attributes.
          sql+= ", (SELECT COALESCE(a.val, util.toClob('')) FROM attribute a WHERE a.model_id=" + modelId + " AND a.object_id=" +  objectId 
              + " AND a.system_type=? AND a." + attributeName + "=?)";
          setInt(attribute.getSystemType());
          setInt(attribute.getId());
        } else if (attribute.getSystemType() == 3) {
          // Joins the entity named by the attribute column so that it can be filtered by display
          // name below; the subquery parenthesis stays open until the filter is added.
          sql+= ", (SELECT COALESCE(a.val, util.toClob('')) FROM attribute a INNER JOIN entity u ON (u.model_id=a.model_id AND u."
              + "object_id=a." + attributeName + ") WHERE a.model_id=" + modelId + " AND a.object_id=" +  objectId
              + " AND a.system_type=? AND a." + attributeName + "=?";
          setInt(attribute.getSystemType());
          setInt(attribute.getId());
          // An empty display name drops both the name filter and its parameter, so the number of
          // bound values varies per attribute.
          if (!attribute.getDisplayName().isEmpty()) {
            sql+= " AND util.compare(u.object_name, ?)=0";
            setString(attribute.getDisplayName());
          }
          sql += ")";
        } else if (attribute.getSystemType() > 0) {
          // Any other positive system type matches rows whose attributeName column is set, or
          // whose two type columns are both null.
          sql+= ", (SELECT COALESCE(a.val, util.toClob('')) FROM attribute a WHERE a.model_id=" + modelId + " AND a.object_id=" +  objectId
              + " AND a.system_type=? AND (a." + attributeName + " IS NOT NULL OR (a.attribute_type IS NULL AND a.business_type IS NULL)))";
          setInt(attribute.getSystemType());
        } else if (attribute.getSystemType() == 0) {
          // System type 0 picks a single attribute by id and excludes types 14 and 3, which have
          // their own branches above.
          sql+= ", (SELECT COALESCE(a.val, util.toClob('')) FROM attribute a WHERE a.model_id=" + modelId + " AND a.object_id=" +  objectId 
              + " AND a." + attributeName + "=? AND COALESCE(a.system_type, 0) NOT IN (" + 14 + "," + 3 + "))";
          setInt(attribute.getId());
        } else {
          // Any other negative type, for example -2, aborts the whole build.
          throw new IllegalArgumentException("Unsupported attribute type");
        }
      }
    } 
    
    return sql;
  }
  
  /**
   * Adds the MIR attributes to the select list of the current query.
   * 
   * @param classSqlName alias of the class table providing model_id / class_id
   * @return the select list fragment
   * @throws SQLException - error building statement
   */
  protected String addMirAttributes(String classSqlName) throws SQLException {
    // Reads each attribute from the meta tables by the alias's model_id and class_id, in the same
    // array order as the row definition.
    String sql = "";
    
    if (attributeTypes != null) {
      for (AttributeType attribute : attributeTypes) {
        // Types 14 and 3 both look up a custom attribute whose udp_id equals the attribute id.
        if (attribute.getSystemType() == 14 || 
            attribute.getSystemType() == 3) {
          sql += ", (SELECT COALESCE(a.val, util.toClob('')) FROM mir_custom_attribute a WHERE a.model_id=" + classSqlName 
              + ".model_id AND a.class_id=" + classSqlName + ".class_id AND a.udp_id=?)";
          setInt(attribute.getId());
        } else if (attribute.getSystemType() == -1003) {
          sql += ", (SELECT COALESCE(a.val, util.toClob('')) FROM mir_meta_attribute a WHERE a.model_id=" + classSqlName 
              + ".model_id AND a.class_id=" + classSqlName + ".class_id AND a.attribute_definition_id=?)";
          // For -1003, reads the stored value of definition 225 instead of an audit time.
          setInt(225);
        } else if (attribute.getSystemType() == 0) {
          sql += ", (SELECT COALESCE(a.val, util.toClob('')) FROM mir_meta_attribute a WHERE a.model_id=" + classSqlName 
              + ".model_id AND a.class_id=" + classSqlName + ".class_id AND a.attribute_definition_id=?)";
          setInt(attribute.getId());
        } else {
          // Every remaining type, including -6 and the other negative types, is looked up by
          // system_type.
          sql += ", (SELECT COALESCE(a.val, util.toClob('')) FROM mir_meta_attribute a WHERE a.model_id=" + classSqlName 
              + ".model_id AND a.class_id=" + classSqlName + ".class_id AND a.system_type=?)";
          setInt(attribute.getSystemType());
        }
      }
    }
    
    return sql;
  }
  
  /**
   * Requires getRowDefinition to have set offset. A column that is null adds no attribute, so the
   * entity only gets the values that were found.
   */
  protected void buildAttributes(Entity entity, Row row) {
    if (attributeTypes != null) {
      for (int i = 0; i < attributeTypes.length; i++) {
        if (!row.isNullValue(offset + i)) {
          AttributeType attributeType = attributeTypes[i];
          if (attributeType.getSystemType() == -6) {
            // Tag ids are joined with commas, so an array of 4 and 9 becomes "4,9".
            entity.addAttribute(new Attribute(attributeType, StringUtil.join(row.getArray(offset + i), ",")));
          } else {
            entity.addAttribute(new Attribute(attributeType, row.getString(offset + i)));
          }
        }
      }
    }
  }
}
