package MITI.web.mm.servlets.rest.v1.entities;

import MITI.server.services.common.ServiceException;
import MITI.web.mm.servlets.rest.ErrorCode;
import MITI.web.mm.servlets.rest.MMRestServletBase;
import MITI.web.mm.servlets.rest.json.Deserializer.JsonObjectDeserializer;

import javax.json.JsonObject;
import javax.ws.rs.core.Response;

/**
 * JSON deserializer that represents an MQL query input: the select, from, where and order by
 * clauses and the page wanted.
 */
public class QueryInput extends JsonObjectDeserializer {

  //the SELECT statement
  private String select = null;

  //the FROM statement: the path of the configuration
  private String from = null;

  //the WHERE statement
  private String where = null;

  //the order by statement
  private String orderby = null;

  // number of entities a page holds
  private int pageSize = 0;

  // 1-based number of the page
  private int pageNumber = 0;

  /**
   * Creates a QueryInput from a JsonObject. Page size and number default to 0, which asks for
   * all results.
   * @param jObj JsonObject to create the QueryInput from
   * @return QueryInput object
   * @throws ServiceException
   */
  public static QueryInput fromJsonObject(final JsonObject jObj)
     throws ServiceException {
    QueryInput input = new QueryInput();
    input.setObject(jObj);

    return input;
  }

  public void setObject(final JsonObject jObj) throws ServiceException {
     setSelect(getString(jObj, "select", null));
     setFrom(getString(jObj, "from", null));
     setWhere(getString(jObj, "where", null));
     setOrderby(getString(jObj, "orderby", null));
     setPageSize(getInt(jObj, "pageSize", 0));
     setPageNumber(getInt(jObj, "pageNumber", 0));
  }

  /**
   * Null when the input is valid: a select is given, and the page size and number are positive.
   */
  public Response validate() {
     if ((select == null) || (select.isEmpty() == true)) {
        return MMRestServletBase.buildErrorResponse(ErrorCode.REQUIRED_PARAMETER_NOT_SPECIFIED,
                                                    "Select must be specified.",
                                                    "");
     }
     if (pageSize <= 0) {
        return MMRestServletBase.buildErrorResponse(ErrorCode.INVALID_PARAMETER, "Page size must be a positive integer.", "");
     }
     if (pageNumber <= 0) {
        return MMRestServletBase.buildErrorResponse(ErrorCode.INVALID_PARAMETER, "Page number must be a positive integer.", "");
     }
     return null;
  }

  public String getSelect() {
     return select;
  }

  public void setSelect(String select) {
     this.select = select;
  }

  public String getFrom() {
     return from;
  }

  public void setFrom(String from) {
     this.from = from;
  }

  public String getWhere() {
     return where;
  }

  public void setWhere(String where) {
     this.where = where;
  }

  public String getOrderby() {
     return orderby;
  }

  public void setOrderby(String orderby) {
     this.orderby = orderby;
  }

  public int getPageSize() {
     return pageSize;
  }

  public void setPageSize(int pageSize) {
     this.pageSize = pageSize;
  }

  public int getPageNumber() {
     return pageNumber;
  }

  public void setPageNumber(int pageNumber) {
     this.pageNumber = pageNumber;
  }
}
