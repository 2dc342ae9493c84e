/*
 * Wraps the MIRProfiler registry to list profiles as name/path pairs, to test whether a profile
 * name exists, and to pick the profile name a model request should use. Each method reads the
 * registry or facade directly, and the class keeps no state between calls.
 */
package MITI.web.common;

import MITI.sdk.profiles.MIRProfile;
import MITI.sdk.profiles.impl.MIRProfiler;
import MITI.web.common.exceptions.AuthException;
import MITI.web.common.exceptions.WebServiceException;
import MITI.web.common.facades.RepositoryViewFacade;
import MITI.web.common.models.NameValuePair;

import java.util.ArrayList;

public class Profiles {
   public static final String DEFAULT_MIR_PROFILE = "Meta Integration";
   public static final String ORIGINAL_MIR_PROFILE = "Meta Integration Original";
   public static final String PROFILE_REPO = "Repository";
   public static final String PROFILE_FOLDER_NAME = "MIRProfiles";
   
   public static ArrayList<NameValuePair> getProfiles() {
      String[] profileNames = MIRProfiler.getProfileNames();
      ArrayList<NameValuePair> profiles = new ArrayList<NameValuePair>();
      for (String profile : profileNames) {
         // Names equal to "Repository" in any letter case are skipped, and so are profiles whose
         // lookup returns null, so the list can be shorter than the registry.
         if (! Profiles.PROFILE_REPO.equalsIgnoreCase(profile)) {
            MIRProfile mirProfile = MIRProfiler.getProfile(profile);
            if (mirProfile != null) {
               profiles.add(new NameValuePair(profile, mirProfile.getPath()));
            } 
         }
      }
      return profiles;
   }
   
   public static boolean isProfileAvailable(String profile) {
      for (String p : MIRProfiler.getProfileNames()) {
         // Matching ignores case, so "meta integration" counts as available.
         if (p.equalsIgnoreCase(profile)) {
            return true;
         }
      }
      return false;
   }

   /**
    * Get the right profile name
    * 
    * @param profileInput
    * @param rf
    * @param modelName
    * @param ignoreRepoProfile
    */
   public static String getRightProfile(String profileInput, RepositoryViewFacade rf, String modelName, boolean ignoreRepoProfile)
         throws WebServiceException, AuthException {
      String profile;
      // Only the two default names, matched with exact case, are kept as given. Any other input,
      // including null, is replaced by the model's stored profile.
      if (profileInput != null && (profileInput.equals(DEFAULT_MIR_PROFILE) || profileInput.equals(ORIGINAL_MIR_PROFILE))) {
         profile = profileInput;
      } else {
         profile = rf.getModelProfile(modelName);
      }
      return profile;
   }
}
