/*
 * Holds the fields of a user-group request read from a JSON object: name, description, email, the
 * steward and businessUser flags and a default configuration. fromJsonObject builds a fresh
 * instance and fills it through setObject, which UserGroup overrides and calls first before
 * reading its own keys.
 */
package MITI.web.mm.servlets.rest.v1.admin;

import MITI.server.services.common.ServiceException;
import MITI.web.mm.servlets.rest.json.Deserializer.JsonObjectDeserializer;

import javax.json.JsonObject;
import javax.validation.constraints.NotNull;

/**
 * Class representing a CreateUserGroup deserialized from JSON
 */
public class CreateUserGroup extends JsonObjectDeserializer 
{
  private String name = null;
  private String description = null;
  private String email = null;
  private boolean steward = false;
  /**
   * False by default, matching the default that setObject passes for an absent businessUser key.
   */
  private boolean businessUser = false;
  private String defaultConfiguration = null;
  
  public static CreateUserGroup fromJsonObject(JsonObject obj) throws ServiceException
  {
    CreateUserGroup ret = new CreateUserGroup();
    ret.setObject(obj);
    return ret;
  }
  
  /**
   * All keys are optional: missing strings stay null and missing steward or businessUser flags
   * stay false, through the defaults passed to getString and getBoolean. A ServiceException from
   * either helper propagates out of fromJsonObject.
   */
  public void setObject(JsonObject obj) throws ServiceException
  {
    setName(getString(obj,"name",null));
    setDescription(getString(obj,"description",null));
    setEmail(getString(obj,"email",null));
    setSteward(getBoolean(obj,"steward",false));
    setBusinessUser(getBoolean(obj,"businessUser",false));
    setDefaultConfiguration(getString(obj,"defaultConfiguration",null));
  }

  @NotNull
  public String getName()
  {
    return name;
  }

  public void setName(String name)
  {
    this.name = name;
  }

  public String getDescription()
  {
    return description;
  }

  public void setDescription(String description)
  {
    this.description = description;
  }

  public String getEmail()
  {
    return email;
  }

  public void setEmail(String email)
  {
    this.email = email;
  }

  @NotNull
  public boolean isSteward()
  {
    return steward;
  }

  public void setSteward(boolean steward)
  {
    this.steward = steward;
  }

  @NotNull
  public boolean isBusinessUser()
  {
    return businessUser;
  }

  public void setBusinessUser(boolean businessUser)
  {
    this.businessUser = businessUser;
  }

  public String getDefaultConfiguration()
  {
    return defaultConfiguration;
  }

  public void setDefaultConfiguration(String defaultConfiguration)
  {
    this.defaultConfiguration = defaultConfiguration;
  }
}
