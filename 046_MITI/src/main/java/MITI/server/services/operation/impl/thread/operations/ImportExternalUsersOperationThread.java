/*
 * Keeps the server's user accounts in step with the UserDirectory.csv file in the configuration
 * directory. processObject first reads the CSV into a map sorted by user name. It then walks the
 * current users: a user missing from the file is deleted, and a user found in the file is updated
 * and added to the groups the file lists. Rows left in the map become new users. The counter
 * fields are shared by processObject and addUserToGroups. execute logs them after processObject
 * returns, and fails the run only on create, update or delete failures.
 */
package MITI.server.services.operation.impl.thread.operations;

import MITI.messages.MIROperationImpl.OPER;
import MITI.server.services.Services;
import MITI.server.services.authorization.User;
import MITI.server.services.authorization.UserGroup;
import MITI.server.services.common.AuthenticationException;
import MITI.server.services.common.AuthorizationException;
import MITI.server.services.common.ServiceException;
import MITI.server.services.common.SessionHandle;
import MITI.server.services.common.external.Entity;
import MITI.server.services.common.mir.AttributeValue;
import MITI.server.services.common.mir.ObjectIdentifier;
import MITI.server.services.operation.OperationParameters;
import MITI.server.services.operation.impl.ServerScriptDefinition;
import MITI.server.services.operation.impl.UserDefinedServerScriptList;
import MITI.util.StringUtil;
import MITI.util.csv.CSVReader;
import MITI.web.common.config.MetaIntegrationConfiguration;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.IOException;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public class ImportExternalUsersOperationThread extends SchedulableServerOperationThread
{
	@Override
	protected ServerScriptDefinition getDefinition()
	{
		// Returns the one static definition, so every instance reports the same name, description,
		// numeric code and tag list.
		return SCRIPT_DEFINITION;
	}

	public ImportExternalUsersOperationThread(Services services, ObjectIdentifier configurationIdentifier, OperationParameters parameters)
	{
		// Passes the fixed operation name to the base class; the service handle is also kept
		// locally for the authorization calls made later.
		super(services, OPER_NAME, configurationIdentifier);
		this.services = services;
	}

	private static final String OPER_NAME = "Import External Users";
	private static final String OPER_DESC = "Updates the users from the "//
		+ "conf/UserDirectory.csv."//
		+ " Please copy the template file from Templates directory and populate the CSV."//
		+ " Merges existing users, removes users not part of the file and creates new users";
	/** Define the script. */
	private static final ServerScriptDefinition SCRIPT_DEFINITION //
		= UserDefinedServerScriptList.build(OPER_NAME, //
			OPER_DESC, //
			ImportExternalUsersOperationThread.class.getName(), new short[] //
			{ //
				156 //
			}, //
			new String[] //
			{ //
				"Schedule"//
				, "OnDemand"//
				, "UserImport"//
				, "AdminMenu"//
			});

	private Services services = null;

	/**
	 * Outcome tallies, each starting at zero for a new instance; processObject and addUserToGroups
	 * increment them, and execute logs them as success and failure pairs.
	 */
	private int createCount = 0;
	private int createFailedCount = 0;
	private int updateCount = 0;
	private int updateFailedCount = 0;
	private int deleteCount = 0;
	private int deleteFailedCount = 0;
	private int addGroupCount = 0;
	private int addGroupFailedCount = 0;

	@Override
	protected boolean execute() throws AuthenticationException, AuthorizationException, ServiceException
	{
		// Every early return in processObject happens before any user is changed, so a missing or
		// unreadable file leaves all counts at zero and execute still returns true.
		processObject();

		OPER.MSG_IMPORT_EXTERNAL_USER_CREATE_COUNTS.log(String.valueOf(createCount), String.valueOf(createFailedCount));
		OPER.MSG_IMPORT_EXTERNAL_USER_UPDATE_COUNTS.log(String.valueOf(updateCount), String.valueOf(updateFailedCount));
		OPER.MSG_IMPORT_EXTERNAL_USER_DELETE_COUNTS.log(String.valueOf(deleteCount), String.valueOf(deleteFailedCount));
		OPER.MSG_IMPORT_EXTERNAL_USER_ADD_USER_TO_GROUP_COUNTS.log(String.valueOf(addGroupCount), String.valueOf(addGroupFailedCount));

		// Failures to add a user to a group are logged and counted, but they never make the run
		// fail.
		if (createFailedCount != 0 || updateFailedCount != 0 || deleteFailedCount != 0)
			return(false);
		return(true);
	}

	private void processObject()
	{
		SessionHandle session = getOperationSession();

		File csvInput = MetaIntegrationConfiguration.getConfigurationFile("UserDirectory.csv");
		OPER.MSG_IMPORT_EXTERNAL_USER_FILE.log(csvInput.getPath());
		CSVReader csvReader = null;
		try
		{
			csvReader = new CSVReader(new FileReader(csvInput));
		}
		catch (FileNotFoundException e)
		{
			OPER.ERR_IMPORT_EXTERNAL_USER_FILE_NOT_FOUND.log(csvInput.getPath(), e.getMessage());
			return;
		}
		try
		{
			// Discards the first row as the header, so real data must start on the second line.
			csvReader.readNext(); //Read the header
		}
		catch(IOException e)
		{
			OPER.ERR_IMPORT_EXTERNAL_USER_READ_FILE_FAILED.log(csvInput.getPath(), e.getMessage());
			try
			{
				csvReader.close();
			}
			catch (IOException ee)
			{}
			return;
		}
		boolean found = false;
		Map<String, String[]> processMap = new TreeMap<String, String[]>();
		String[] nextLine = null;
		try
		{
			// Each row needs at least eight columns, in this order: name, full name, description,
			// email, password, groups, distinguished name, steward flag. Shorter rows get a
			// warning and are skipped, and extra columns are ignored.
			while ((nextLine = csvReader.readNext()) != null)
			{
				if (nextLine.length < 8)
				{
					OPER.WARN_IMPORT_EXTERNAL_USER_NOT_ALL_VALUES_SPECIFIED.log(StringUtil.join(nextLine, ","));
					continue;
				}
				found = true;
				// Keys the TreeMap on the first column, so rows are handled in name order and a
				// repeated name keeps only its last row; two rows for "u1" leave just the second.
				processMap.put(nextLine[0], nextLine);
			}
		}
		catch (IOException ee)
		{
			// The finally block below still closes the reader before this return takes effect.
			OPER.ERR_IMPORT_EXTERNAL_USER_READ_FILE_FAILED.log(csvInput.getPath(), ee.getMessage());
			return;
		}
		finally
		{
			try
			{
				csvReader.close();
			}
			catch (IOException e)
			{}
		}
		// Logs every accepted row but leaves out index 4, the password column.
		for (String[] currentUserInfo : processMap.values())
			OPER.MSG_IMPORT_EXTERNAL_USER_INFO.log(currentUserInfo[0], currentUserInfo[1], currentUserInfo[2], currentUserInfo[3]//
				, currentUserInfo[5], currentUserInfo[6], currentUserInfo[7]);
		// found stays false when no row had eight columns, so the run stops before listing users;
		// without this check an empty file would delete every user except System and
		// Administrator.
		if (!found)
		{
			OPER.ERR_IMPORT_EXTERNAL_USER_NO_USERS.log(csvInput.getPath());
			return;
		}

		User[] currentUsers = null;
		try
		{
			currentUsers = services.getAuthorization().listUsers(session, false);
		}
		catch (AuthenticationException | AuthorizationException e1)
		{
			OPER.ERR_IMPORT_EXTERNAL_USER_GET_CURRENT_USER_OR_GROUP_ERROR.log(e1.getMessage());
			return;
		}
		UserGroup[] currentGroups = null;
		try
		{
			currentGroups = services.getAuthorization().listUserGroups(session);
		}
		catch (AuthenticationException | AuthorizationException e)
		{
			OPER.ERR_IMPORT_EXTERNAL_USER_GET_CURRENT_USER_OR_GROUP_ERROR.log(e.getMessage());
			return;
		}
		Map<String, ObjectIdentifier> currentGroupMap = new TreeMap<String, ObjectIdentifier>();
		// Maps group name to id, so the names in a row's groups column can be turned into
		// identifiers.
		if (currentGroups != null)
		{
			for (int i = 0; i < currentGroups.length; i++)
				currentGroupMap.put(currentGroups[i].getName(), currentGroups[i].getId());
		}

		//Deleting users or Updating users
		for (User currentUser : currentUsers)
		{
			// The System account is never deleted, updated or regrouped by this import.
			if ("System".equals(currentUser.getName()))
				continue;
			String[] currentUserInfo = processMap.get(currentUser.getName());
			if (currentUserInfo == null)
			{
				// Administrator is kept even when it is missing from the file; every other absent
				// user is deleted.
				if ("Administrator".equals(currentUser.getName()))
					//User does not exist but the Administrator cannot be deleted
					continue;
				OPER.MSG_IMPORT_EXTERNAL_USER_DELETE_USER.log(currentUser.getName());
				try
				{
					services.getAuthorization().deleteUser(session, currentUser.getId(), null);
					deleteCount++;
				}
				catch (AuthenticationException | AuthorizationException e)
				{
					OPER.ERR_IMPORT_EXTERNAL_USER_DELETE_USER_FAILED.log(currentUser.getName(), e.getMessage());
					deleteFailedCount++;
				}
			}
			else
			{
				OPER.MSG_IMPORT_EXTERNAL_USER_UPDATE_USER.log(currentUser.getName());
				// Reads the columns in their fixed order by advancing i; a blank full name,
				// description, email or distinguished name keeps the user's current value.
				int i = 0;
				String name = currentUserInfo[i++];
				String fullName = currentUserInfo[i++];
				if (fullName == null || fullName.length() == 0)
					fullName = currentUser.getFullName();
				String description = currentUserInfo[i++];
				if (description == null || description.length() == 0)
					description = currentUser.getDescription();
				String email = currentUserInfo[i++];
				if (email == null || email.length() == 0)
					email = currentUser.getEmail();
				String password = currentUserInfo[i++];
				if (password == null || password.length() == 0)
					password = null; //No Change in password
				String groups = currentUserInfo[i++];
				String dn = currentUserInfo[i++];
				if (dn == null || dn.length() == 0)
					dn = currentUser.getDistinguishedName();
				// Trims the steward column. A blank value keeps the current flag; otherwise only
				// the exact text "true" gives true, so " true " gives true but "True" gives false.
				String steward = currentUserInfo[i].trim();
				if (steward.isEmpty())
					steward = String.valueOf(currentUser.isSteward());
				else
					steward = String.valueOf(steward.equals("true"));
				AttributeValue[] attributeValues;
				// The password attribute is added only when the file gives one, making seven
				// values instead of six; a blank password column leaves the stored password as it
				// is.
				if (password != null)
					attributeValues = new AttributeValue[7];
				else
					attributeValues = new AttributeValue[6];
				attributeValues[0] = new AttributeValue((short) 174, name);
				attributeValues[1] = new AttributeValue((short) 295, fullName);
				attributeValues[2] = new AttributeValue((short) 65, description);
				attributeValues[3] = new AttributeValue((short) 296, email);
				attributeValues[4] = new AttributeValue((short) 420, dn);
				attributeValues[5] = new AttributeValue((short) 492, steward);
				int passwordIndex = 6;
				if (password != null)
					attributeValues[passwordIndex++] = new AttributeValue((short) 265, password);
				try
				{
					services.getAuthorization().updateUser(session, currentUser.getId(), attributeValues);
					updateCount++;
				}
				catch (AuthenticationException | AuthorizationException e)
				{
					OPER.ERR_IMPORT_EXTERNAL_USER_UPDATE_USER_FAILED.log(currentUser.getName(), e.getMessage());
					updateFailedCount++;
				}
				// Administrator's attributes are updated, but its group memberships are never
				// changed here.
				if (!"Administrator".equals(currentUser.getName()))
				{
					if (groups != null && groups.length() > 0)
						addUserToGroups(session, currentGroupMap, currentUser, groups);
				}
				// Setting the row to null marks it as an existing user, so the creation loop below
				// skips it.
				processMap.put(currentUser.getName(), null);
			}
		}

		//Adding New Users
		for (String[] currentUserInfo : processMap.values())
		{
			if (currentUserInfo == null)
				continue;
			int i = 0;
			String name = currentUserInfo[i++];
			String fullName = currentUserInfo[i++];
			String description = currentUserInfo[i++];
			String email = currentUserInfo[i++];
			String password = currentUserInfo[i++];
			String groups = currentUserInfo[i++];
			String dn = currentUserInfo[i++];
			// Boolean.parseBoolean ignores case and gives false for any other text, so "TRUE"
			// gives true and a blank column gives false.
			boolean steward = Boolean.parseBoolean(currentUserInfo[i]);
			OPER.MSG_IMPORT_EXTERNAL_USER_CREATE_USER.log(name);
			User user = null;
			try
			{
				// New users take the CSV values as written, with no fallback for blank fields.
				user = services.getAuthorization().createUser(session, name, password, fullName, email, description, dn, steward, false);
				createCount++;
			}
			catch (AuthenticationException | AuthorizationException e)
			{
				OPER.ERR_IMPORT_EXTERNAL_USER_CREATE_USER_FAILED.log(name, e.getMessage());
				createFailedCount++;
				// When creation fails there is no user to add to groups, so the groups for that
				// row are skipped.
				continue;
			}
			if (groups != null && groups.length() > 0)
			{
				addUserToGroups(session, currentGroupMap, user, groups);
			}
		}
	}

	private void addUserToGroups(SessionHandle session, Map<String, ObjectIdentifier> currentGroups, User user, String groups)
	{
		// Splits on commas without trimming, so each name must match a group name exactly: "A,B"
		// makes two lookups, while "A, B" looks up " B". Each group is tried even if an earlier
		// one failed.
		List<String> groupList = Arrays.asList(groups.split(","));
		for (String group : groupList)
		{
			try
			{
				services.getAuthorization().addUserToGroup(session, user.getId(), currentGroups.get(group));
				addGroupCount++;
			}
			catch (AuthenticationException | AuthorizationException e)
			{
				OPER.ERR_IMPORT_EXTERNAL_USER_ADD_USER_TO_GROUP_FAILED.log(user.getName(), group, e.getMessage());
				addGroupFailedCount++;
			}
		}
	}

	/**
	 * All results are already logged inside execute.
	 */
	@Override
	protected void printLog() throws AuthenticationException, AuthorizationException, ServiceException
	{
		//Nothing to print.
	}

	@Override
	protected boolean processEntity(Entity currentObject)
					throws AuthenticationException, AuthorizationException, ServiceException
	{
		// The whole file is handled in execute, so this per-entity hook does no work.
		return false;
	}
}
