/*
 * Turns a password into the string form of its MD5 digest, passing null through.
 */
package MITI.server.services.authentication.util;

import MITI.util.StringDigest;

public class PasswordEncoder {

  public static String encodePassword(String password) {
    if (password == null) {
      return null;
    }
    return StringDigest.getMd5().update(password).toString();
  }

}
