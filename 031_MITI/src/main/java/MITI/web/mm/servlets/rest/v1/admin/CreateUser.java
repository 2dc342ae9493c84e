/*
 * Holds the fields of a user-creation request read from a JSON object, for AdminUsers to pass to
 * the authorization service. Instances are built through fromJsonObject, which runs setObject on a
 * fresh object; User extends the class and reuses setObject for update requests.
 */
package MITI.web.mm.servlets.rest.v1.admin;

import MITI.server.services.common.ServiceException;
import MITI.web.mm.servlets.rest.json.Deserializer.JsonObjectDeserializer;

import javax.json.JsonObject;
import javax.validation.constraints.NotNull;

/**
 * Class representing a CreateUser deserialized from JSON
 */
public class CreateUser extends JsonObjectDeserializer
{
  private String name = null;
  private String password = null;
  private String description = null;
  private String email = null;
  private boolean steward = false;
  private String fullName = null;
  private String distinguishedName = null;

  public static CreateUser fromJsonObject(JsonObject obj) throws ServiceException
  {
    CreateUser ret = new CreateUser();
    ret.setObject(obj);
    return ret;
  }
  
  /**
   * Every key is optional. An absent string key leaves its field null and an absent steward key
   * leaves it false, through the defaults given to getString and getBoolean. A ServiceException
   * from those helpers stops parsing and propagates out of fromJsonObject.
   */
  public void setObject(JsonObject obj) throws ServiceException
  {
    setName(getString(obj,"name",null));
    // The password is kept exactly as received; AdminUsers encodes it before it reaches the
    // service.
    setPassword(getString(obj,"password",null));
    setDescription(getString(obj,"description",null));
    setEmail(getString(obj,"email",null));
    setSteward(getBoolean(obj,"steward",false));
    setFullName(getString(obj,"fullName",null));
    setDistinguishedName(getString(obj,"distinguishedName",null));
  }
  
  @NotNull
  public String getName()
  {
    return name;
  }

  @NotNull
  public String getPassword()
  {
    return password;
  }

  public void setPassword(String v)
  {
    password = v;
  }

  public String getDescription()
  {
    return description;
  }

  public String getEmail()
  {
    return email;
  }

  @NotNull
  public boolean isSteward()
  {
    return steward;
  }

  @NotNull
  public String getFullName()
  {
    return fullName;
  }

  @NotNull
  public String getDistinguishedName()
  {
    return distinguishedName;
  }

  public void setName(String name)
  {
    this.name = name;
  }

  public void setDescription(String description)
  {
    this.description = description;
  }

  public void setEmail(String email)
  {
    this.email = email;
  }

  public void setSteward(boolean steward)
  {
    this.steward = steward;
  }

  public void setFullName(String fullName)
  {
    this.fullName = fullName;
  }

  public void setDistinguishedName(String distinguishedName)
  {
    this.distinguishedName = distinguishedName;
  }
}
