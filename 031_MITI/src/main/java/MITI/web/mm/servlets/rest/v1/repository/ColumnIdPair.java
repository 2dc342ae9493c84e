/*
 * Holds one pair of column id strings, one for each side of a join, filled from a JSON object by
 * setObject, which the static fromJsonObject calls on a new empty instance.
 */
package MITI.web.mm.servlets.rest.v1.repository;

import MITI.server.services.common.ServiceException;
import MITI.web.mm.servlets.rest.json.Deserializer.JsonObjectDeserializer;

import javax.json.JsonObject;
import javax.validation.constraints.NotNull;

/**
 * Column pair data class
 */
public class ColumnIdPair extends JsonObjectDeserializer {
  private String fromColumnId;
  private String toColumnId;
  
  public ColumnIdPair() {
  }

  public static ColumnIdPair fromJsonObject(JsonObject jsonObject) throws ServiceException {
    ColumnIdPair obj = new ColumnIdPair();
    obj.setObject(jsonObject);
    return obj;
  }
  
  @Override
  public void setObject(JsonObject jsonObject) throws ServiceException {
    // Reads the keys "fromColumnId" and "toColumnId" with null as the third argument of getString,
    // and keeps whatever comes back; CreateRelationshipInput.validate later rejects a pair with
    // either id null.
    this.setFromColumnId(this.getString(jsonObject, "fromColumnId", null));
    this.setToColumnId(this.getString(jsonObject, "toColumnId", null));
  }

  public ColumnIdPair(String fromColumnId, String toColumnId){
    this.fromColumnId = fromColumnId;
    this.toColumnId = toColumnId;
  }
  
  @NotNull
  public String getFromColumnId(){
    return this.fromColumnId;
  }
  
  public void setFromColumnId(String fromColumnId){
    this.fromColumnId = fromColumnId;
  }
  
  @NotNull
  public String getToColumnId(){
    return this.toColumnId;
  }
  
  public void setToColumnId(String toColumnId){
    this.toColumnId = toColumnId;
  }
}
