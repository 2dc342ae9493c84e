/*
 * Holds a text search filter read from JSON: the text to search for and a category choosing which
 * fields the search covers. fromJsonObject builds an empty instance and fills it through
 * setObject, which reads the searchText and category keys, passing null and NAME_ONLY as their
 * defaults.
 */
package MITI.web.mm.servlets.rest.v1.entities;

import MITI.server.services.common.ServiceException;
import MITI.web.mm.servlets.rest.json.Deserializer.JsonObjectDeserializer;

import javax.json.JsonObject;
import javax.validation.constraints.NotNull;

public class SearchTextFilter extends JsonObjectDeserializer {
   /**
    * Each of the three is* helpers tests identity against one constant, so callers can branch on
    * the scope with a boolean check.
    */
   public enum Category { NAME_ONLY, NAME_AND_DESCRIPTION, ALL; 
      public boolean isNameOnly(){
         return (this == NAME_ONLY);
      }
      public boolean isNameAndDescription(){
         return (this == NAME_AND_DESCRIPTION);
      }
      public boolean isAll(){
         return (this == ALL);
      }
   };
   private String   searchText = null;
   /**
    * Starts as NAME_ONLY, so an instance made with the no-argument constructor and never given a
    * category searches names only.
    */
   private Category category   = Category.NAME_ONLY;

   /**
    * Constructs a SearchTextFilter
    */
   public SearchTextFilter() {
      super();
   }
   
   /**
    * Creates a SearchTextFilter from a JsonObject.
    * @param jObj JsonObject to create the SearchTextFilter from
    * @return SearchTextFilter object
    * @throws ServiceException
    */
   public static SearchTextFilter fromJsonObject(final JsonObject jObj)
      throws ServiceException
   {
      SearchTextFilter retVal = new SearchTextFilter();
      retVal.setObject(jObj);
      
      return retVal;
   }
   /* (non-Javadoc)
    * @see MITI.web.mm.servlets.rest.json.Deserializer.JsonObjectDeserializer#setObject(javax.json.JsonObject)
    */
   public void setObject(final JsonObject jObj) throws ServiceException {
      // Both keys are read on every call, so applying a second object replaces the values set by
      // the first.
      setSearchText(getString(jObj, "searchText", null)); 
      setCategory(getEnum(jObj, "category", Category.class, Category.NAME_ONLY));
   }
   
   @NotNull
   public String getSearchText() {
      return searchText;
   }
   
   public void setSearchText(String searchText) {
      this.searchText = searchText;
   }
   @NotNull
   public Category getCategory() {
      return category;
   }
   public void setCategory(Category searchCategory) {
      this.category = searchCategory;
   }
}
