/*
 * Extends the user-creation fields with a userId and a list of group memberships, parsed from one
 * JSON object. setObject lets CreateUser read the shared keys first, then reads userId and turns
 * each element of the userGroups array into a UserGroup. Each UserGroup parses its own users array
 * back into User objects, so nesting is followed to any depth.
 */
package MITI.web.mm.servlets.rest.v1.admin;

import MITI.server.services.common.ServiceException;

import java.util.ArrayList;
import java.util.List;

import javax.json.JsonArray;
import javax.json.JsonObject;

/**
 * Class representing a User deserialized from JSON
 */
public class User extends CreateUser
{
  private String userId = null;
  private List<UserGroup> userGroups = new ArrayList<UserGroup>();

  public static User fromJsonObject(JsonObject obj) throws ServiceException
  {
    User ret = new User();
    ret.setObject(obj);
    return ret;
  }

  @Override
  public void setObject(JsonObject obj) throws ServiceException
  {
    super.setObject(obj);
    setUserId(getString(obj, "userId", null));
    addUserGroupsFromJsonArray(getJsonArray(obj, "userGroups"));
  }
  
  /**
   * A null array leaves the list untouched, and groups are appended instead of replacing earlier
   * ones. An element that is not a JSON object makes getValuesAs throw ClassCastException, which
   * is rethrown as ServiceException so callers see one failure type.
   */
  private void addUserGroupsFromJsonArray(JsonArray ar) throws ServiceException
  {
    if (ar != null)
    {
      try
      {
        List<JsonObject> objList = ar.getValuesAs(JsonObject.class);
        for (JsonObject obj : objList)
        {
          UserGroup ug = UserGroup.fromJsonObject(obj);
          if (ug != null)
          {
            this.userGroups.add(ug);
          }
        }
      }
      catch(ClassCastException e)
      {
        throw new ServiceException(e.getMessage());
      }
    }
  }

  public String getUserId()
  {
    return userId;
  }
  
  public void setUserId(String v)
  {
    userId = v;
  }
  
  public List<UserGroup> getUserGroups()
  {
    return userGroups;
  }
  
  public void setUserGroups(List<UserGroup> v)
  {
    userGroups = v;
  }
}
