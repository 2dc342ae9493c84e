/*
 * Declares the contract for managing email servers and sending notification mail, with
 * implementations supplied elsewhere. Most calls take a SessionHandle and declare authentication,
 * authorization and service exceptions. A stored server is addressed by its ObjectIdentifier and
 * one of them can be marked default. Mail can go to Grantee recipients or to plain address
 * strings, either as a template or as a given subject and message.
 */
package MITI.server.services.notification;

import MITI.server.services.authorization.Grantee;
import MITI.server.services.common.AuthenticationException;
import MITI.server.services.common.AuthorizationException;
import MITI.server.services.common.ServiceException;
import MITI.server.services.common.SessionHandle;
import MITI.server.services.common.mir.ObjectIdentifier;
import MITI.server.services.notification.email.EmailServer;
import MITI.server.services.notification.email.EmailTemplateType;
import MITI.server.services.notification.email.EmailType;

import java.util.Collection;
import java.util.List;
import java.util.Map;

public abstract class Notification
{
	public abstract Collection<EmailServer> listEmailServers(SessionHandle sessionHandle) throws AuthenticationException, AuthorizationException, ServiceException;
	
	/**
	 * Host and port are passed separately here, while EmailServer keeps them joined in one URL.
	 */
	public abstract EmailServer createEmailServer(SessionHandle sessionHandle, String hostName, int port, String senderAddress, String externalUrl, String username, String password) throws AuthenticationException, AuthorizationException, ServiceException;
	public abstract void updateEmailServer(SessionHandle sessionHandle, ObjectIdentifier serverId, String hostName, int port, String senderAddress, String externalUrl, String username, String password) throws AuthenticationException, AuthorizationException, ServiceException;
	public abstract void deleteEmailServer(SessionHandle sessionHandle, ObjectIdentifier serverId) throws AuthenticationException, AuthorizationException, ServiceException;
	
	public abstract void setDefaultServer(SessionHandle sessionHandle, ObjectIdentifier serverId) throws AuthenticationException, AuthorizationException, ServiceException;
	/**
	 * Takes no session yet declares the same exceptions as the session-bound calls.
	 */
	public abstract EmailServer getDefaultServer() throws AuthenticationException, AuthorizationException, ServiceException;
	
	/**
	 * Checks a stored server looked up by id, under the caller's session.
	 */
	public abstract boolean testConnection(SessionHandle sessionHandle, ObjectIdentifier serverId) throws AuthenticationException, AuthorizationException, ServiceException;
    /**
     * Checks raw settings with no session and no checked exceptions, so the boolean is the only
     * outcome.
     */
    public abstract boolean testConnection(String hostName, int port, String username, String password);
	
	/**
	 * Recipients come both as Grantee objects and as a separate string; options and templateType
	 * feed the template, and attachmentMap is keyed by String.
	 */
	public abstract boolean sendNotificationUsingTemplate(SessionHandle sessionHandle, Collection<Grantee> recipients, String recipientsString, Map<String, Object> options, EmailTemplateType templateType, EmailType emailType, Map<String, String> attachmentMap) throws AuthenticationException, AuthorizationException, ServiceException;
	public abstract boolean sendNotification(SessionHandle sessionHandle, Collection<Grantee> recipients, String subject, String message, EmailType emailType, Map<String, String> attachmentMap) throws AuthenticationException, AuthorizationException, ServiceException;
	
	/**
	 * Same as the Grantee form but takes recipients as a list of strings.
	 */
	public abstract boolean sendNotificationUsingTemplate(SessionHandle sessionHandle, List<String> recipientsList, String recipientsString, Map<String, Object> options, EmailTemplateType templateType, EmailType emailType, Map<String, String> attachmentMap) throws AuthenticationException, AuthorizationException, ServiceException;
	public abstract boolean sendNotification(SessionHandle sessionHandle, List<String> recipientsList, String subject, String message, EmailType emailType, Map<String, String> attachmentMap) throws AuthenticationException, AuthorizationException, ServiceException;
	
	/**
	 * Maps grantees to email strings and, unlike the other session calls, declares no
	 * ServiceException.
	 */
	public abstract Collection<String> listEmails(SessionHandle sessionHandle, Collection<Grantee> grantees) throws AuthenticationException,  AuthorizationException;
	
	/**
	 * Reports its result, message and log in a response object rather than through exceptions.
	 */
	public abstract SendTestEmailResponse sendTestEmail(String hostName, int port, String senderAddress, String username, String password, String recipient);
}
