package MITI.web.mm.servlets.rest.v1.entities;

import MITI.server.services.common.ServiceException;
import MITI.web.mm.servlets.rest.json.Deserializer.JsonObjectDeserializer;

import javax.json.JsonObject;

/**
 * JSON deserializer of a last modification time filter: entities modified after one time and
 * before another, each given as an ISO 8601 date text; either bound may be left out.
 */
public class LastModificationTimeFilter extends JsonObjectDeserializer {
   private String before = null;
   private String after = null;

   /**
    * Creates a LastModificationTimeFilter from a JsonObject.
    * @param jObj JsonObject to create the LastModificationTimeFilter from
    * @return LastModificationTimeFilter object
    * @throws ServiceException
    */
   public static LastModificationTimeFilter fromJsonObject(final JsonObject jObj)
      throws ServiceException
   {
      LastModificationTimeFilter retVal = new LastModificationTimeFilter();
      retVal.setObject(jObj);

      return retVal;
   }

   public void setObject(final JsonObject jObj) throws ServiceException {
      setBefore(getString(jObj, "before", null));
      setAfter(getString(jObj, "after", null));
   }

   /**
    * Null when there is no upper bound.
    */
   public String getBefore() {
      return before;
   }

   public void setBefore(String before) {
      this.before = before;
   }

   /**
    * Null when there is no lower bound.
    */
   public String getAfter() {
      return after;
   }

   public void setAfter(String after) {
      this.after = after;
   }
}
