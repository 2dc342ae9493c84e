package MITI.server.services.authentication.impl;

import MITI.messages.MIRAuthenticationImpl.AUTH;
import MITI.server.services.Services;
import MITI.server.services.common.AuthenticationException;
import MITI.server.services.common.SessionHandle;
import MITI.server.services.common.SessionValidator;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.TimerTask;
import java.util.UUID;

/**
 * In-memory session registry that is also run as a timer task to sweep out expired sessions. Every
 * access to the map synchronizes on the map itself.
 */
public class SessionValidatorImpl extends TimerTask implements SessionValidator
{
	/** session timeout in milliseconds */
	private long userSessionTimeout = 0;
	private long scriptSessionTimeout = 0;
	private Services services;
	private static final long MINUTE_MILLIS = 60000;

	// key is session id, value is SessionInfo object
	private Map<Integer, SessionInfo> activeSessionMap = new HashMap<Integer, SessionInfo>();

	class SessionInfo
	{
		int sessionId = 0;
		String sessionUuid;
		int userId = 0;
		long lastAccessedTime = 0;
		int parentSessionId = 0;
		private boolean isNamedLicense = false;
		
		SessionInfo(int userId, int sessionId, int parentSessionId, boolean isNamedLicense)
		{
			this.userId = userId;
			this.sessionUuid = UUID.randomUUID().toString();
			this.lastAccessedTime = System.currentTimeMillis();
			this.parentSessionId = parentSessionId;
			this.sessionId = sessionId;
			this.isNamedLicense = isNamedLicense;
		}
		private boolean isSessionExpired()
		{
			// A parent id of 0 marks a login session, which uses the user timeout. Any other value
			// marks a child session, which uses the script timeout.
			long timeout = parentSessionId == 0?userSessionTimeout:scriptSessionTimeout;
			
			// Strictly greater, so a session last used exactly one timeout ago still counts as
			// live.
			if ((System.currentTimeMillis() - lastAccessedTime) > timeout)
			{
				return true;
			}
			else
			{
				return false;
			}
		}
		private void verifySession(SessionHandle sessionHandle) throws AuthenticationException
		{
			// All three checks raise the same error. The key must equal the UUID issued in
			// createSessionHandle, and the user id must match.
			String key = sessionHandle.getVerificationKey();
			if (key == null || key.length() == 0)
			{
				throw new AuthenticationException(AUTH.ERR_INVALID_SESSION_HANDLE.getMessage());
			}

			// check if session uuid's match
			if (!this.sessionUuid.equals(key))
			{
				throw new AuthenticationException(AUTH.ERR_INVALID_SESSION_HANDLE.getMessage());
			}

			// user id must match
			if (this.userId != sessionHandle.getUserId())
			{
				throw new AuthenticationException(AUTH.ERR_INVALID_SESSION_HANDLE.getMessage());
			}
		}
		
		public boolean isNamedLicense() {
			return isNamedLicense;
		}
	}

	SessionValidatorImpl(Services services, int userSessionDurationMinutes, int scriptSessionDurationMinutes) 
	{
		this.services = services;
		
		// MINUTE_MILLIS is a long, so the product is computed in long. For example, 30 minutes
		// gives 1,800,000 ms.
		this.userSessionTimeout = userSessionDurationMinutes*MINUTE_MILLIS;
		this.scriptSessionTimeout = scriptSessionDurationMinutes*MINUTE_MILLIS;
	}
	
	/**
	 * Authenticate against an in-memory active session map
	 * Throws an exception is session does not exist, has expired or is not
	 * valid
	 */
	public final void verifySessionId(SessionHandle sessionHandle) throws AuthenticationException
	{
		// validate input
		if (sessionHandle == null)
		{
			throw new AuthenticationException(AUTH.ERR_INVALID_SESSION_HANDLE.getMessage());
		}

		synchronized (activeSessionMap) 
		{
			SessionInfo sessionInfo = activeSessionMap.get(sessionHandle.getSessionId());
			if (sessionInfo == null)
			{
				throw new AuthenticationException(AUTH.ERR_INVALID_SESSION_HANDLE.getMessage());
			}			
			else
			{
				// Identity is checked before expiry, so a mismatched handle never removes the
				// entry or sees an expired error.
				sessionInfo.verifySession(sessionHandle);
			}

			// last check on session expiry
			if (sessionInfo.isSessionExpired())
			{
				activeSessionMap.remove(sessionHandle.getSessionId());
				throw new AuthenticationException(AUTH.ERR_SESSION_EXPIRED.getMessage());
			}

			// since we validated the session, we can now update the last accessed time
			sessionInfo.lastAccessedTime = System.currentTimeMillis();
		}
	}

	/**
	 * A null handle or an unknown id counts as expired. This check neither removes the entry nor
	 * refreshes its access time.
	 */
	public final boolean isSessionExpired(SessionHandle sessionHandle) throws AuthenticationException
	{
		if (sessionHandle == null)
			return true;

		synchronized (activeSessionMap)
		{
			SessionInfo sessionInfo = activeSessionMap.get(sessionHandle.getSessionId());
			if (sessionInfo == null)
			{
				return true;
			}
			
			// last check on session expiry
			return sessionInfo.isSessionExpired();
		}
	}

	public SessionHandle createSessionHandle(int sessionId, int userId, int parentSessionId, boolean isNamedLicense)
	{
		SessionHandle sessionHandle = new SessionHandle();
		sessionHandle.setSessionId(sessionId);
		sessionHandle.setUserId(userId);
		sessionHandle.setNamedLicense(isNamedLicense);
		
		SessionInfo sessionInfo = new SessionInfo(userId, sessionId, parentSessionId, isNamedLicense);
		// The random UUID goes back to the caller inside the handle and must be presented again on
		// each verify.
		sessionHandle.setVerificationKey(sessionInfo.sessionUuid);

		synchronized (activeSessionMap)
		{
			activeSessionMap.put(sessionId, sessionInfo);
		}

		return sessionHandle;
	}

	public void removeSession(int sessionId) 
	{
		synchronized (activeSessionMap)
		{
			activeSessionMap.remove(sessionId);
		}
	}
	
	/**
	 * If multiple parallel logins for a single user are turned off, then this method is called
	 * successfully authenticate a login request.  It invalidates the current login session
	 * (if any) before the new request can be processed, 
	 * thereby disallowing parallel logins for the same user.
	 * 
	 * @param userId int user id
	 */
	public void removeLoginSessionForUser(int userId)
	{
		synchronized (activeSessionMap)
		{
			SessionInfo sessionInfo = null;
			for (SessionInfo info : activeSessionMap.values())
			{
				// Only the first matching login session is removed. Child sessions and any further
				// login sessions for the user stay in place. The nested removeSession call
				// re-enters a lock this thread already holds.
				if (info.parentSessionId == 0 && info.userId == userId)
				{
					sessionInfo = info;
					break;
				}
			}
			
			if (sessionInfo != null)
			{
				removeSession(sessionInfo.sessionId);
			}
		}
	}

	/**
	 * check if login session exists for user
	 * 
	 * @param userId
	 * @return true if a non-expired login session exists for the user
	 */
	public boolean doesLoginSessionExistsForUser(int userId)
	{
		synchronized (activeSessionMap)
		{
			for (SessionInfo sessionInfo : activeSessionMap.values())
			{
				// The counting methods skip expired entries the timer has not yet swept.
				if (sessionInfo.isSessionExpired() == false &&		// if is is not expired 
					sessionInfo.parentSessionId == 0 &&				// session is a login session (not a lock, report generation etc)
					sessionInfo.userId == userId)					// userid match
				{
					return true;
				}
			}

			return false;
		}
	}

	public int getNamedSessionCount()
	{
		int count = 0;
		
		synchronized (activeSessionMap)
		{
			for (SessionInfo sessionInfo : activeSessionMap.values())
			{
				if (sessionInfo.isSessionExpired() == false &&		// if is is not expired 
					sessionInfo.parentSessionId == 0 &&				// session is a login session
					sessionInfo.isNamedLicense() &&					// using a named license
					sessionInfo.userId != 	-2 &&		// session used by system
					sessionInfo.userId != 	-4)		// session used by system
				{
					count++;
				}
			}
		}
		
		return count;
	}
	
	/**
	 * Unlike the named count, this count does not exclude the -2 and -4 user ids.
	 */
	public int getFloatingSessionCount()
	{
		int count = 0;
		
		synchronized (activeSessionMap)
		{
			for (SessionInfo sessionInfo : activeSessionMap.values())
			{
				if (sessionInfo.isSessionExpired() == false &&		// if is is not expired 
					sessionInfo.parentSessionId == 0 &&				// session is a login session
					!sessionInfo.isNamedLicense())					// using a floating license
				{
					count++;
				}
			}
		}
		
		return count;
	}
	
	/**
	 * count no of login sessions for user
	 * 
	 * @param userId
	 * @return number of non-expired login sessions for the user
	 */
	public int getLoginSessionCount(int userId)
	{
		int sessionCount = 0;

		synchronized (activeSessionMap)
		{
			for (SessionInfo sessionInfo : activeSessionMap.values())
			{
				if (sessionInfo.isSessionExpired() == false &&		// if is is not expired 
					sessionInfo.parentSessionId == 0 &&				// session is a login session
					sessionInfo.userId == userId)					// userid match
				{
					sessionCount++;
				}
			}
		}

		return sessionCount;
	}

	// this is a timertask run
	public void run()
	{
		// Ids are gathered under the lock and logged out after releasing it, so the map is not
		// held while logout runs.
		List<Integer> expiredSessionList = new ArrayList<Integer>();

		// go through the session map to check for expired sessions and remove them from the map
		synchronized (activeSessionMap)
		{
			Iterator keys = activeSessionMap.keySet().iterator();
			while (keys.hasNext())
			{
				SessionInfo sessionInfo = activeSessionMap.get(keys.next());
				if (sessionInfo.isSessionExpired())
				{
					// Removing through the iterator avoids a ConcurrentModificationException.
					keys.remove();
					expiredSessionList.add(sessionInfo.sessionId);
				}

			}
		}

		// logout expired sessions
		for (int sessionId : expiredSessionList)
		{
			SessionHandle sessionHandle = new SessionHandle();
			sessionHandle.setSessionId(sessionId);
			// The handle carries only the session id. A failed logout is ignored so the remaining
			// expired sessions still get processed.
			try {
				((AuthenticationImpl)services.getAuthentication()).logout(sessionHandle, true);
			}
			catch (AuthenticationException ae)
			{
			}
		}
	}

}
