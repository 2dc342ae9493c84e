/*
 * Adds a userGroupId and a member list to the group fields of CreateUserGroup. setObject reads the
 * inherited keys first, then userGroupId, then the users array, turning each element into a User
 * through User.fromJsonObject. This mirrors how User parses its userGroups, so the two classes
 * parse each other recursively.
 */
package MITI.web.mm.servlets.rest.v1.admin;

import MITI.server.services.common.ServiceException;

import java.util.ArrayList;
import java.util.List;

import javax.json.JsonArray;
import javax.json.JsonObject;
import javax.validation.constraints.NotNull;

/**
 * Class representing a UserGroup deserialized from JSON
 */
public class UserGroup extends CreateUserGroup
{
  private String userGroupId = null;
  private List<User> users = new ArrayList<User>();
  
  public static UserGroup fromJsonObject(JsonObject obj) throws ServiceException
  {
    UserGroup ret = new UserGroup();
    ret.setObject(obj);
    return ret;
  }
  
  @Override
  public void setObject(JsonObject obj) throws ServiceException
  {
    super.setObject(obj);
    setUserGroupId(getString(obj,"userGroupId",null));
    addUsersFromJsonArray(getJsonArray(obj,"users"));
  }
  
  /**
   * The same rules hold as for the group list in User: a null array is ignored and users are
   * appended to the existing list. A non-object element's ClassCastException becomes a
   * ServiceException.
   */
  private void addUsersFromJsonArray(JsonArray ar) throws ServiceException
  {
    if (ar != null)
    {
      try
      {
        List<JsonObject> objList = ar.getValuesAs(JsonObject.class);
        for (JsonObject obj : objList)
        {
          User user = User.fromJsonObject(obj);
          if (user != null)
          {
            this.users.add(user);
          }
        }
      }
      catch(ClassCastException e)
      {
        throw new ServiceException(e.getMessage());
      }
    }
  }

  @NotNull
  public String getUserGroupId()
  {
    return userGroupId;
  }

  public void setUserGroupId(String userGroupId)
  {
    this.userGroupId = userGroupId;
  }

  public List<User> getUsers()
  {
    return users;
  }

  public void setUsers(List<User> users)
  {
    this.users = users;
  }
}
