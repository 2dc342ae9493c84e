/*
 * Returns every profile from Profiles as a JSON array, sorted by the natural order of
 * NameValuePair and serialized with the field names in NameValuePair.keys; no request parameter is
 * read.
 */
package MITI.web.mimb.actions.analyze;

import MITI.web.common.AppHelper;
import MITI.web.common.Profiles;
import MITI.web.common.RequestParameterException;
import MITI.web.common.RequestParameters;
import MITI.web.common.models.NameValuePair;
import MITI.web.mimb.MIMBApplication;
import MITI.web.mimb.MIMBSession;
import MITI.web.mimb.actions.AbstractJsonAction;
import MITI.web.mimb.exceptions.CommandFaultException;

import java.util.ArrayList;
import java.util.Collections;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

public class GetViewNames extends AbstractJsonAction {
   @Override
   public String runJsonCommand(HttpServletRequest request, HttpServletResponse response, RequestParameters parameters, MIMBApplication application, MIMBSession session) throws CommandFaultException, RequestParameterException {
      ArrayList<String> tmp = new ArrayList<>(1);
      ArrayList<NameValuePair> profiles = Profiles.getProfiles();
      // The list returned by Profiles.getProfiles is sorted in place before serialization.
      Collections.sort(profiles);
      return AppHelper.createJson(profiles, NameValuePair.keys);
   }
}
