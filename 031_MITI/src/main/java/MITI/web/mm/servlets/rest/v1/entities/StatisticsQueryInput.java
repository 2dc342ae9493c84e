package MITI.web.mm.servlets.rest.v1.entities;

import MITI.server.services.common.ServiceException;
import MITI.web.mm.servlets.rest.ErrorCode;
import MITI.web.mm.servlets.rest.MMRestServletBase;
import MITI.web.mm.servlets.rest.json.Deserializer.JsonObjectDeserializer;

import javax.json.JsonObject;
import javax.ws.rs.core.Response;

/**
 * JSON deserializer that represents a StatisticsQueryInput
 */
public class StatisticsQueryInput extends JsonObjectDeserializer {

  //the SELECT statement
  private String select = null;
   
  //the FROM statement
  private String from = null;
  
  //the WHERE statement
  private String where = null;
  
  //the order by statement
  private String orderby = null;

  // sampleSize - number of records in sampling
  private int sampleSize = 10000;

  // maxNumOfValues - maximum number of values
  private int maxNumOfValues = 100;

  /**
   * Creates a StatisticsQueryInput from a JsonObject.
   * @param jObj JsonObject to create the StatisticsQueryInput from
   * @return StatisticsQueryInput object
   * @throws ServiceException
   */
  public static StatisticsQueryInput fromJsonObject(final JsonObject jObj)
     throws ServiceException {
    // Fields not present in the JSON keep the defaults from setObject.
    StatisticsQueryInput input = new StatisticsQueryInput();
    input.setObject(jObj);
     
     return input;
  }
  
  /* (non-Javadoc)
   * @see MITI.web.mm.servlets.rest.json.Deserializer.JsonObjectDeserializer#setObject(javax.json.JsonObject)
   */
  @Override
  public void setObject(final JsonObject jObj) throws ServiceException {
     setSelect(getString(jObj, "select", null));
     setFrom(getString(jObj, "from", null));
     setWhere(getString(jObj, "where", null));
     setOrderby(getString(jObj, "orderby", null));
     // The defaults here, 10000 and 100, must match the field initializers, or a parsed object and
     // a newly built one would differ.
     setSampleSize(getInt(jObj, "sampleSize", 10000));
     setMaxNumOfValues(getInt(jObj, "maxNumOfValues", 100));
  }
  
  public Response validate() {
     // Only select is required; an empty string is rejected like null. from, where and orderby may
     // stay null, and sampleSize and maxNumOfValues are not range-checked.
     if ((select == null) || (select.isEmpty() == true)) {
        return MMRestServletBase.buildErrorResponse(ErrorCode.REQUIRED_PARAMETER_NOT_SPECIFIED, 
                                                    "Select must be specified.", 
                                                    "");
     }
     // null means the input is valid; callers return any non-null response directly.
     return null;
  }

  /**
   * @return the select
   */
  public String getSelect() {
     return select;
  }

  /**
   * @param select the select to set
   */
  public void setSelect(String select) {
     this.select = select;
  }

  /**
   * @return the from
   */
  public String getFrom() {
     return from;
  }

  /**
   * @param from the from to set
   */
  public void setFrom(String from) {
     this.from = from;
  }

  /**
   * @return the where
   */
  public String getWhere() {
     return where;
  }

  /**
   * @param where the where to set
   */
  public void setWhere(String where) {
     this.where = where;
  }

  /**
   * @return the orderby
   */
  public String getOrderby() {
     return orderby;
  }

  /**
   * @param orderby the orderby to set
   */
  public void setOrderby(String orderby) {
     this.orderby = orderby;
  }

  /**
   * @return the sampleSize
   */
  public int getSampleSize() {
     return sampleSize;
  }

  /**
   * @param sampleSize the sampleSize to set
   */
  public void setSampleSize(int sampleSize) {
     this.sampleSize = sampleSize;
  }
  
  /**
   * @return the maxNumOfValues
   */
  public int getMaxNumOfValues() {
     return maxNumOfValues;
  }

  /**
   * @param maxNumOfValues the maxNumOfValues to set
   */
  public void setMaxNumOfValues(int maxNumOfValues) {
     this.maxNumOfValues = maxNumOfValues;
  }
  
}
