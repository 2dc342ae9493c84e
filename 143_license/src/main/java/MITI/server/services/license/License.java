/*
 * Abstract license service in which every operation takes a SessionHandle first and is left to a
 * subclass to implement. The class itself holds only the shared constants. Most methods declare
 * AuthorizationException, AuthenticationException and LicenseException, but getLicense and
 * validateLicense leave out AuthorizationException, and isLicensedFeature leaves out
 * LicenseException.
 */
package MITI.server.services.license;

import MITI.server.services.common.AuthenticationException;
import MITI.server.services.common.AuthorizationException;
import MITI.server.services.common.DbInfo;
import MITI.server.services.common.HostInfo;
import MITI.server.services.common.LicenseException;
import MITI.server.services.common.SessionHandle;
import MITI.server.services.common.SystemInfo;

import java.util.Collection;

public abstract class License
{
    /**
     * Shared int constant, fixed at 10 and visible to subclasses and callers.
     */
    public static final int    MAX_CONTENTS    = 10;
    /**
     * Zero, so this marker cannot be told apart from a real value of 0.
     */
    public static final int    NOT_SET         = 0;
    /**
     * Negative, so it never collides with NOT_SET or with any non-negative count.
     */
    public static final int    UNLIMITED_USERS = -1;

    /**
     * Returns nothing and declares LicenseException, so callers learn the outcome only through
     * whether an exception is thrown.
     */
    public abstract void       checkLicensedFeature (SessionHandle sessionHandle, int licenseCode) throws AuthorizationException, AuthenticationException, LicenseException;
    public abstract String     getExpirationDate (SessionHandle sessionHandle) throws AuthorizationException, AuthenticationException, LicenseException;
    public abstract HostInfo   getHostInfo (SessionHandle sessionHandle) throws AuthorizationException, AuthenticationException, LicenseException;
    public abstract SystemInfo getSystemInfo (SessionHandle sessionHandle) throws AuthorizationException, AuthenticationException, LicenseException;
    public abstract DbInfo     getDbInfo (SessionHandle sessionHandle) throws AuthorizationException, AuthenticationException, LicenseException;
    public abstract int        getConcurrentUsers (SessionHandle sessionHandle) throws AuthorizationException, AuthenticationException, LicenseException;
    public abstract String     getLicense (SessionHandle sessionHandle) throws AuthenticationException, LicenseException;
    public abstract int        getNamedUsers (SessionHandle sessionHandle) throws AuthorizationException, AuthenticationException, LicenseException;
    public abstract int        getOEMCode (SessionHandle sessionHandle) throws AuthorizationException, AuthenticationException, LicenseException;
    /**
     * Returns a boolean and declares no LicenseException, unlike checkLicensedFeature, which takes
     * the same arguments.
     */
    public abstract boolean    isLicensedFeature (SessionHandle sessionHandle, int licenseCode) throws AuthorizationException, AuthenticationException;
    public abstract void       saveLicense (SessionHandle sessionHandle, String licenseString) throws AuthorizationException, AuthenticationException, LicenseException;
    public abstract String     requestLicense (SessionHandle sessionHandle, String emailAddress) throws AuthorizationException, AuthenticationException, LicenseException;
    /**
     * Returns nothing, so it too reports its outcome only through the exceptions it declares.
     */
    public abstract void       validateLicense (SessionHandle sessionHandle) throws AuthenticationException, LicenseException;
    /**
     * The boolean activeOnly is passed to the implementation, which decides what it means.
     */
    public abstract Collection<String>  getBridgeList (SessionHandle sessionHandle, boolean activeOnly) throws AuthorizationException, AuthenticationException, LicenseException;
}
