/*
 * Implements the license service on top of one cached MmLicenseFile shared by all instance
 * methods. saveLicense checks admin rights, then parses and validates the new text, then runs a
 * transaction that checks user counts, updates repository attribute 445 on users, and inserts the
 * license. The transaction's result replaces the cache. getLicense fills the cache from the newest
 * stored row only when the cache is not yet set, and every query method calls it first. Static
 * helpers gather host, system and database details, both for the host file produced by
 * requestLicense and for the info getters.
 */
package MITI.server.services.license.impl;

import MITI.MIRException;
import MITI.license.mm.MmLicenseFile;
import MITI.messages.MIRLicenseImpl.LIC;
import MITI.server.services.Services;
import MITI.server.services.authentication.Authentication;
import MITI.server.services.authorization.User;
import MITI.server.services.common.AuthenticationException;
import MITI.server.services.common.AuthorizationException;
import MITI.server.services.common.DbInfo;
import MITI.server.services.common.HostInfo;
import MITI.server.services.common.LicenseException;
import MITI.server.services.common.ServiceException;
import MITI.server.services.common.SessionHandle;
import MITI.server.services.common.SystemInfo;
import MITI.server.services.common.mir.AttributeValue;
import MITI.server.services.common.mir.ObjectIdentifier;
import MITI.server.services.license.License;
import MITI.server.services.license.database.LicenseDataSource;
import MITI.server.services.license.database.statement.GetLicense;
import MITI.server.services.license.database.statement.SetLicense;
import MITI.server.services.repository.RepositoryInternal;
import MITI.util.MachineInfo;
import MITI.util.database.DBConnectInfo;
import MITI.util.database.MIRConnection;
import MITI.util.database.MIRDataSource;
import MITI.util.database.Transaction;
import MITI.util.file.HostFile;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Collection;

public class LicenseImpl extends License {

	/**
	 * Database object, responsible for accessing the database.
	 */
	private LicenseDataSource ds = null;
	
	/** Reference to the services */
	private Services services = null;

	/**
	 * Starts unset. getLicense fills it on first use, and saveLicense replaces it only after a
	 * successful transaction.
	 */
	private MmLicenseFile license = null;
	
	public LicenseImpl(Services svc,  MIRDataSource ds) throws LicenseException {
    	services = svc;
    	this.ds = new LicenseDataSource(ds);
    	license = new MmLicenseFile();
	}
	
	/**
	 * Parsing and validation happen before the transaction is built. Any exception from them
	 * therefore leaves both stored data and the cached license untouched.
	 */
	public void saveLicense(final SessionHandle sessionId, String licenseStr) throws 
									AuthorizationException, AuthenticationException, LicenseException {

		if (!services.getAuthorization().isApplicationAdmin(sessionId))
			throw new LicenseException(LIC.ERR_ADMIN_ONLY.getMessage());  

		MmLicenseFile newLicense = new MmLicenseFile();

		newLicense.read(licenseStr);
		newLicense.validate();

		Transaction<MmLicenseFile> transaction = new Transaction<MmLicenseFile>() {
			@Override
			protected MmLicenseFile run(MIRConnection conn) throws SQLException, AuthenticationException, 
									AuthorizationException, ServiceException, MIRException {
				// make sure new license does not have less users then the system
				User[] users = services.getAuthorization().listUsers(sessionId, false);
				ArrayList<ObjectIdentifier> namedUsers = new ArrayList<ObjectIdentifier>();
				ArrayList<ObjectIdentifier> floatingUsers = new ArrayList<ObjectIdentifier>();
				for (User user : users) {
					// The built-in admin and system users are left out of both counts, so they
					// never consume a licensed seat.
					if (!Authentication.ADMIN_USER.equals(user.getId()) && !Authentication.SYSTEM_USER.equals(user.getId())) {
						if (user.isNamedUser())
							namedUsers.add(user.getId());
						else
							floatingUsers.add(user.getId());
					}						
				}
				// A nonzero concurrent count means no error is raised when named users exceed the
				// limit. Instead, every named user gets attribute 445 set to "0", not only the
				// surplus ones. For example, a limit of 5 with 7 named users marks all 7.
				if (newLicense.getConcurrentUsers() != 0) { // it's an extra seats type
					if (namedUsers.size() > newLicense.getNamedUsers()) { // there are more named users in the system then licensed, set attribute 445 to 0 for all of them
						AttributeValue[] attValues = new AttributeValue[1];
						attValues[0] = new AttributeValue((short) 445, "0");
						for (ObjectIdentifier userId : namedUsers)
							((RepositoryInternal)services.getRepository()).setSystem(sessionId, userId, attValues);
						
					}
				} else {
					// Here all non-built-in users count against the named limit. For example, a
					// limit of 10 with 8 named and 3 floating users gives 11 > 10, so the save
					// fails with a message filled as 10, 8, 3. When the count fits, each floating
					// user gets attribute 445 set to "1".
					if (namedUsers.size() + floatingUsers.size() > newLicense.getNamedUsers())
						throw new MIRException(LIC.ERR_LICENSE_HAS_LESS_USERS.getMessage(newLicense.getNamedUsers(), namedUsers.size(), floatingUsers.size()));
					
					// it's an old-fashion type, everyone is named user
					// set attribute 445 to 1 for the floating users
					AttributeValue[] attValues = new AttributeValue[1];
					attValues[0] = new AttributeValue((short) 445, "1");
					for (ObjectIdentifier userId : floatingUsers)
						((RepositoryInternal)services.getRepository()).setSystem(sessionId, userId, attValues); 
				}
				// The stored text comes from newLicense.getText() on the parsed object, not from
				// the raw licenseStr argument.
				executeStatement(new SetLicense(newLicense.getText()));

				return newLicense;

			}
		};

		// The cache changes only if executeTransaction returns normally. It then holds the same
		// object the transaction inserted.
		license = ds.executeTransaction(transaction);

	}

	/**
	 * The database is queried only while the cache is unset. GetLicense yields null when the table
	 * is empty or several rows share the max ts, and that null is passed straight to read.
	 */
	public String getLicense(SessionHandle sessionId) throws LicenseException {
		if (!license.isSet()) {
			GetLicense stm = new GetLicense();
			ds.executeStatement(stm);
			String licenseStr = stm.getResult();
			license.read(licenseStr);
		}
		return license.getText();
	}
	
	/**
	 * Validates the cached license after making sure it is loaded, rather than parsing any new
	 * text.
	 */
	public void validateLicense(SessionHandle sessionId) throws LicenseException {
		getLicense(sessionId);
		license.validate();
	}
	
	/**
	 * Only application admins may request a host file. The database details come from this
	 * service's own connection.
	 */
	public String requestLicense(SessionHandle sessionId, String oemCode) 
							throws AuthorizationException, AuthenticationException, LicenseException  {
		
		if (!services.getAuthorization().isApplicationAdmin(sessionId))
			throw new LicenseException(LIC.ERR_ADMIN_ONLY.getMessage());  
		return getHostFile(oemCode, ds.getConnectInfo());		
	}
		
	/**
	 * Combines host details, the OEM code, system details and database details into a HostFile and
	 * returns its text. It needs no session and no stored license.
	 */
	public static String getHostFile(String oemCode, DBConnectInfo connectInfo) throws LicenseException {
		HostFile hostFile = new HostFile(getHostInfo(), oemCode, getSystemInfo(), getDbInfo(connectInfo));
		return hostFile.getText();		
	}
	
	/**
	 * Checks a supplied text on a fresh MmLicenseFile, so neither the cache nor the database is
	 * read or changed.
	 */
	public static void validateLicense(String licenseStr) throws LicenseException {
		MmLicenseFile mmLicense = new MmLicenseFile();
		mmLicense.read(licenseStr);
		mmLicense.validate();
	}
	
	public void checkLicensedFeature(SessionHandle sessionId, int mmLicenseFeature) 
							throws AuthorizationException, AuthenticationException, LicenseException {
		getLicense(sessionId);
		if (!license.hasFeature(mmLicenseFeature))
			throw new LicenseException(LIC.ERR_FEATURE_NOT_LICENSED.getMessage());
	}
	
	/**
	 * A LicenseException while loading or reading the license is reported as false instead of
	 * being thrown. Callers cannot tell "no license" from "feature not licensed".
	 */
	public boolean isLicensedFeature(SessionHandle sessionId, int mmLicenseFeature) 
							throws AuthorizationException, AuthenticationException {
		try {
			getLicense(sessionId);
			return license.hasFeature(mmLicenseFeature);
		} catch (LicenseException e) {
			return false;		// no license yet, so there are no features
		}
	}
	
	public Collection<String> getBridgeList(SessionHandle sessionId, boolean mir) 
			throws AuthorizationException, AuthenticationException, LicenseException {
		getLicense(sessionId);
		return license.getBridges(mir);
	}
	
	public int getConcurrentUsers(SessionHandle sessionId)
	 		throws AuthorizationException, AuthenticationException, LicenseException{
		getLicense(sessionId);
		return license.getConcurrentUsers();
	}

	public int getNamedUsers(SessionHandle sessionId)
	 		throws AuthorizationException, AuthenticationException, LicenseException{
		getLicense(sessionId);
		return license.getNamedUsers();
	}

	public int getOEMCode(SessionHandle sessionId) throws AuthorizationException, 
					AuthenticationException, LicenseException {
		getLicense(sessionId);
		return license.getOEMCode();
	}

	public String getExpirationDate(SessionHandle sessionId) throws AuthorizationException, 
					AuthenticationException, LicenseException {
		getLicense(sessionId);
		return license.getExpirationDate();
	}
	
	/**
	 * The session argument is ignored here and in the next two getters, and no authorization check
	 * is done in them.
	 */
	public HostInfo getHostInfo(SessionHandle sessionId) throws AuthorizationException, 
					AuthenticationException, LicenseException {		
		return getHostInfo();
	}

	public SystemInfo getSystemInfo(SessionHandle sessionId) throws AuthorizationException, 
					AuthenticationException, LicenseException {				
		return getSystemInfo();
	}

	public DbInfo getDbInfo(SessionHandle sessionId) throws AuthorizationException, 
					AuthenticationException, LicenseException {		
		return getDbInfo(ds.getConnectInfo());
	}

	private static HostInfo getHostInfo() {
		HostInfo result = new HostInfo();
		
		result.setHostName(MachineInfo.getHostName());
		result.setHostId(MachineInfo.getHostId());
		result.setMacAddress(MachineInfo.getMacAddress());
		
		return result;
	}

	private static SystemInfo getSystemInfo() {
		SystemInfo result = new SystemInfo();
		
		String macAddress = MachineInfo.getMacAddress();
		// The MAC address is read again here and appended to the hardware text, with "unknown"
		// when it is null, e.g. "<hardware>, Mac unknown".
		result.setHardware(MachineInfo.getHardware() + 
				   		   ", Mac " + 
				   		   (macAddress == null ? "unknown" : macAddress));
		result.setSoftware(MachineInfo.getSoftware());
		result.setEncoding(MachineInfo.getEncoding());
		result.setJava(MachineInfo.getJavaInfo());
		
		return result;
	}

	/**
	 * Copies each connection detail, including the connect string and database user, into a new
	 * DbInfo. Nothing is queried beyond what DBConnectInfo returns.
	 */
	private static DbInfo getDbInfo(DBConnectInfo connectInfo) {
		DbInfo result = new DbInfo();
		
		result.setDbType(connectInfo.getDatabaseType());
		result.setDbVersion(connectInfo.getDatabaseVersion());
		result.setJdbcDriver(connectInfo.getJdbcDriverName());
		result.setJdbcDriverVersion(connectInfo.getJdbcDriverVersion());
		result.setTransactionIsolationLevel(connectInfo.getTransactionIsolationLevel());
		result.setDbConnectString(connectInfo.getConnectString());
		result.setDbUserName(connectInfo.getUser());
		result.setMirDatabaseVersion(connectInfo.getMirDatabaseVersion());
		result.setDatabaseSizeInfo(connectInfo.getDatabaseSizeInfo());

		return result;
	}
}
