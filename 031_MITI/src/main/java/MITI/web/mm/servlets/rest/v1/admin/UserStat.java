/*
 * Public-field record of one user's usage that ListUserStatistics fills and UserStatSerializer
 * receives. groups starts empty so names can be added directly, and the time totals hold
 * day:hh:mm:ss strings.
 */
package MITI.web.mm.servlets.rest.v1.admin;

import java.util.ArrayList;
import java.util.List;

public class UserStat
{
  public String userName = null;
  public List<String> groups = new ArrayList<String>();
  public int logged;
  public boolean nativeUser = false;
  public boolean namedLicense;
  public String userFullName = null;
  public String description = null;
  public String email = null;
  public boolean isSteward = false;
  public String lastLogin;
  public int sessionCount;
  public String totalSessionTime;
  public int operationCount;
  public String totalOperationTime;
}
