/*
 * Carries the request body for creating a join relationship between two business entities.
 * setObject reads the name, description, both entity ids and an array of column id pairs from
 * JSON. validate checks that every id is present and that ObjectIdentifierHelper turns it into an
 * identifier. buildJoinRelationship then converts the strings into a JoinRelationship, asking the
 * repository for entity names when no name was given. validate is meant to run first, because the
 * builder parses the ids again without checking the results.
 */
package MITI.web.mm.servlets.rest.v1.repository;

import MITI.server.services.Services;
import MITI.server.services.common.AuthenticationException;
import MITI.server.services.common.AuthorizationException;
import MITI.server.services.common.ServiceException;
import MITI.server.services.common.SessionHandle;
import MITI.server.services.common.external.Entity;
import MITI.server.services.common.mir.ObjectIdentifier;
import MITI.server.services.common.relationship.ColumnPair;
import MITI.server.services.common.relationship.JoinRelationship;
import MITI.web.common.ObjectIdentifierHelper;
import MITI.web.mm.servlets.rest.ErrorCode;
import MITI.web.mm.servlets.rest.MMRestServletBase;
import MITI.web.mm.servlets.rest.json.Deserializer.JsonObjectDeserializer;

import java.util.ArrayList;
import java.util.List;

import javax.json.JsonArray;
import javax.json.JsonObject;
import javax.validation.constraints.NotNull;
import javax.ws.rs.core.Response;

/**
 * Input data type for relationship creation operation through REST API.
 */
public class CreateRelationshipInput extends JsonObjectDeserializer {
  // name
  private String name;
  // Description
  private String description;
  // from entity id
  private String fromEntityId;
  // to entity id
  private String toEntityId;
  // column pairs for join
  private ColumnIdPair[] columns;
  
  public CreateRelationshipInput() {
  }

  public static CreateRelationshipInput fromJsonObject(JsonObject jsonObject) throws ServiceException {
    CreateRelationshipInput obj = new CreateRelationshipInput();
    obj.setObject(jsonObject);
    return obj;
  }
  
  @Override
  public void setObject(JsonObject jsonObject) throws ServiceException {
    this.setName(this.getString(jsonObject, "name", null));
    this.setDescription(this.getString(jsonObject, "description", null));
    this.setFromEntityId(this.getString(jsonObject, "fromEntityId", null));
    this.setToEntityId(this.getString(jsonObject, "toEntityId", null));
    // If getJsonArray yields null, setColumnsFromJsonArray skips it and columns keeps its current
    // value, which is null for an object made by fromJsonObject.
    JsonArray columnArray = this.getJsonArray(jsonObject, "columns");
    this.setColumnsFromJsonArray(columnArray);
  }
  
  /**
   * Turns each array element into a ColumnIdPair, in array order. An element that is not a JSON
   * object makes the conversion throw ClassCastException, which is rethrown as a ServiceException
   * with the same message, so callers of setObject see one exception type.
   */
  private void setColumnsFromJsonArray(JsonArray jsonArray) throws ServiceException {
    if (jsonArray != null){
      try {
        List<JsonObject> jsonObjects = jsonArray.getValuesAs(JsonObject.class);
        List<ColumnIdPair> items = new ArrayList<>();
        for (JsonObject jsonObject : jsonObjects) {
          ColumnIdPair item = ColumnIdPair.fromJsonObject(jsonObject);
          if (item != null) {
            items.add(item);
          }
        }
        // An empty JSON array gives a zero-length columns array rather than null.
        this.setColumns(items.toArray(new ColumnIdPair[items.size()]));
      }
      catch (ClassCastException cce) {
        throw new ServiceException(cce.getMessage());
      }
    }
  }

  /**
   * Goes through the setters, so values given here are stored exactly as setObject would store
   * them.
   */
  public CreateRelationshipInput(String name, String description, String fromEntityId, String toEntityId, ColumnIdPair[] columns){
    this.setName(name);
    this.setDescription(description);
    this.setFromEntityId(fromEntityId);
    this.setToEntityId(toEntityId);
    this.setColumns(columns);
  }
  
  public String getName() {
    return name;
  }

  public void setName(String name) {
    this.name = name;
  }

  public String getDescription() {
    return description;
  }

  public void setDescription(String description) {
    this.description = description;
  }

  @NotNull
  public String getFromEntityId() {
    return fromEntityId;
  }

  public void setFromEntityId(String fromEntityId) {
    this.fromEntityId = fromEntityId;
  }

  @NotNull
  public String getToEntityId() {
    return toEntityId;
  }

  public void setToEntityId(String toEntityId) {
    this.toEntityId = toEntityId;
  }

  public ColumnIdPair[] getColumns() {
    return columns;
  }

  public void setColumns(ColumnIdPair[] columns) {
    this.columns = columns;
  }
  
  /**
   * Validate the content of this object.
   * @return Return null if the validation succeeds. Otherwise return an error response.
   */
  public Response validate(){
    // Checks run in a fixed order and return at the first failure, so a body with several bad ids
    // reports only one: entity ids come before column ids, and among the pairs the first bad one
    // in array order wins.
    if (this.fromEntityId == null || this.toEntityId == null){
      // error
      return MMRestServletBase.buildErrorResponse(ErrorCode.INVALID_PARAMETER, "fromEntityId and toEntityId must be specified.", "");
    }
    // A null result from getObjectIdentifier is taken to mean the id string cannot be parsed.
    if (ObjectIdentifierHelper.getObjectIdentifier(this.fromEntityId) == null){
      String errorMessage = "fromEntityId '" + this.fromEntityId + "'is invalid";
      return MMRestServletBase.buildErrorResponse(ErrorCode.INVALID_PARAMETER, errorMessage, "");
    }
    if (ObjectIdentifierHelper.getObjectIdentifier(this.toEntityId) == null){
      String errorMessage = "toEntityId '" + this.toEntityId + "'is invalid";
      return MMRestServletBase.buildErrorResponse(ErrorCode.INVALID_PARAMETER, errorMessage, "");
    }
    
    // A null or empty columns array passes, and the built relationship then has no column pairs.
    if (this.columns != null && this.columns.length > 0){
      for (ColumnIdPair columnIdPair : this.columns){
        String fromColumnId = columnIdPair.getFromColumnId();
        String toColumnId = columnIdPair.getToColumnId();
        // A pair read from JSON without one of its keys has a null id here and fails this check.
        if (fromColumnId == null || toColumnId == null){
          return MMRestServletBase.buildErrorResponse(ErrorCode.INVALID_PARAMETER, "fromColumnId and toColumnId must be specified in a column id pair.", "");
        }
        if (ObjectIdentifierHelper.getObjectIdentifier(fromColumnId) == null){
          String errorMessage = "fromColumnId '" + fromColumnId + "'is invalid";
          return MMRestServletBase.buildErrorResponse(ErrorCode.INVALID_PARAMETER, errorMessage, "");
        }
        if (ObjectIdentifierHelper.getObjectIdentifier(toColumnId) == null){
          String errorMessage = "toColumnId '" + toColumnId + "'is invalid";
          return MMRestServletBase.buildErrorResponse(ErrorCode.INVALID_PARAMETER, errorMessage, "");
        }
      }
    }
    
    // Null signals success, so callers proceed only when this returns null.
    return null;
  }
  
  /**
   * Each id string is parsed again with getObjectIdentifier and the result is set without a null
   * check, so this relies on validate having returned null.
   */
  public JoinRelationship buildJoinRelationship(Services services, SessionHandle sessionHandle) throws AuthenticationException, AuthorizationException, ServiceException {
    JoinRelationship newJoinRelationship = new JoinRelationship();
    
    // business entity id
    newJoinRelationship.setFromEntityId(ObjectIdentifierHelper.getObjectIdentifier(this.fromEntityId));
    newJoinRelationship.setToEntityId(ObjectIdentifierHelper.getObjectIdentifier(this.toEntityId));
    
    // An empty name counts as missing, just like null. For example, name "" with entities named
    // "Orders" and "Customers" gives the name "Orders to Customers".
    if (!this.isEmpty(this.name)){
      newJoinRelationship.setName(this.name);
    }
    else{
      String joinName = this.getRelationshipName(services, sessionHandle, newJoinRelationship.getFromEntityId(), newJoinRelationship.getToEntityId());
      newJoinRelationship.setName(joinName);
    }
    
    if (!this.isEmpty(this.description)){
      newJoinRelationship.setDescription(this.description);
    }
    else{
      // A null or empty description is stored as "", so the relationship never holds a null
      // description from this path.
      newJoinRelationship.setDescription("");
    }
      
    List<ColumnPair> columnPairs = new ArrayList<>();
    // Null columns give an empty list, so setColumns always receives a list.
    if (this.columns != null){
      for (ColumnIdPair colunmId : this.columns){
        String fromColumnId = colunmId.getFromColumnId();
        String toColumnId = colunmId.getToColumnId();
        columnPairs.add(new ColumnPair(ObjectIdentifierHelper.getObjectIdentifier(fromColumnId), ObjectIdentifierHelper.getObjectIdentifier(toColumnId)));
      }
    }
    newJoinRelationship.setColumns(columnPairs);
    
    return newJoinRelationship;
  }
  
  /**
   * Joins the two entity names with " to ". Because getEntityName returns "" for an entity the
   * repository does not return, two unknown entities give the name " to ".
   */
  private String getRelationshipName(Services services, SessionHandle sessionHandle, ObjectIdentifier fromEntityId, ObjectIdentifier toEntityId) throws AuthenticationException, AuthorizationException, ServiceException{
    String fromEntityName = this.getEntityName(services, sessionHandle, fromEntityId);
    String toEntityName = this.getEntityName(services, sessionHandle, toEntityId);
    String joinName = fromEntityName + " to " + toEntityName;
    return joinName;
  }

  /**
   * Serves both sides of the relationship despite its parameter name; a null entity from
   * getBusinessEntity yields "" instead of an exception.
   */
  private String getEntityName(Services services, SessionHandle sessionHandle, ObjectIdentifier fromEntityId) throws AuthenticationException, AuthorizationException, ServiceException {
    Entity entity = services.getRepository().getBusinessEntity(sessionHandle, fromEntityId, null);
    if (entity != null){
      return entity.getName();
    }
    return "";
  }
  
  /**
   * Null and "" are treated alike; a string of spaces is not empty here and is kept as given.
   */
  private boolean isEmpty(String str){
    return str == null || str.isEmpty();
  }
}
