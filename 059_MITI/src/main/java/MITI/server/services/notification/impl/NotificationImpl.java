/*
 * Provides e-mail notification on top of the repository and authorization services. Mail server
 * records are created, changed and deleted in the repository through RepositoryInternal, and the
 * same change is then applied to an in-memory EmailServerCache that every lookup and send reads.
 * Sending resolves users and groups to addresses, fills a template if one is asked for, and sends
 * through the cache's default server. The external URL of that default server, or the
 * constructor's default URL, is also the base for the object and glossary report links built here.
 */
package MITI.server.services.notification.impl;

import MITI.messages.MIRNotificationImpl.NOTIFY;
import MITI.server.services.Services;
import MITI.server.services.authorization.Grantee;
import MITI.server.services.authorization.SecurityGrant;
import MITI.server.services.authorization.User;
import MITI.server.services.authorization.UserGroup;
import MITI.server.services.common.AuthenticationException;
import MITI.server.services.common.AuthorizationException;
import MITI.server.services.common.ServiceException;
import MITI.server.services.common.SessionHandle;
import MITI.server.services.common.mir.AttributeValue;
import MITI.server.services.common.mir.ObjectIdentifier;
import MITI.server.services.notification.Notification;
import MITI.server.services.notification.SendTestEmailResponse;
import MITI.server.services.notification.email.EmailServer;
import MITI.server.services.notification.email.EmailTemplateType;
import MITI.server.services.notification.email.EmailType;
import MITI.server.services.notification.impl.email.EmailServerCache;
import MITI.server.services.notification.impl.email.EmailServerImpl;
import MITI.server.services.notification.impl.email.EmailTemplate;
import MITI.server.services.repository.Repository;
import MITI.server.services.repository.RepositoryInternal;
import MITI.util.StringUtil;

import java.io.File;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.mail.MessagingException;

public class NotificationImpl extends Notification
{
	/**
	 * Used for every repository and authorization call, so it has to be set before any method
	 * runs.
	 */
	private Services services = null;
	/**
	 * Fallback base for generated links when there is no default server or its external URL is
	 * blank or malformed.
	 */
	private String defaultUrl = null;
	
	/**
	 * Cache of mail server records; after each repository write succeeds, the same change is made
	 * here so reads stay in step.
	 */
	private EmailServerCache servers = null;
	
	public NotificationImpl(Services services, SessionHandle session, String defaultUrl, File emailFolder) 
			throws AuthenticationException, AuthorizationException
	{
		this.services = services;
		this.defaultUrl = defaultUrl;
		
		// Templates are loaded from the folder before anything else, since the template send
		// methods look them up through EmailTemplate.getTemplate.
		EmailTemplate.loadTemplates(emailFolder);
		
		try
		{
			servers = new EmailServerCache(session, services);
		}
		catch(ServiceException e)
		{
			//TODO: for now just print stack, but do something else
			e.printStackTrace();
		}
	}

	@Override
	public Collection<EmailServer> listEmailServers(SessionHandle session) 
			throws AuthenticationException, AuthorizationException,	ServiceException 
	{
		ArrayList<EmailServer> list = new ArrayList<EmailServer>();
		
		// Each cached server is passed to the EmailServerImpl(EmailServerImpl) constructor, so
		// callers get new instances rather than the cache's own entries.
		for(EmailServerImpl s : servers.listServers())
			list.add(new EmailServerImpl(s));
		
		return list;
	}

	@Override
	public EmailServerImpl createEmailServer(SessionHandle session, String hostname, int port, String username,
			String password, String fromAddress, String externalUrl) 
					throws AuthenticationException, AuthorizationException, ServiceException 
	{
		//validate params
		if(hostname == null || hostname.isEmpty())
			throw new ServiceException(NOTIFY.ERR_HOSTNAME_NOT_SPECIFIED.getMessage());
		// Both checks run before the try block, so their errors reach the caller as they are and
		// are not wrapped as ERR_CREATE_SERVER.
		if(port <= 0)
			throw new ServiceException(NOTIFY.ERR_INVALID_PORT.getMessage(String.valueOf(port)));
		
		try
		{
			//179 is the email server metatype
			ObjectIdentifier id = ((RepositoryInternal)services.getRepository()).createSystem(session, (short) 179, hostname, null, Repository.ROOT);
			
			EmailServerImpl server = new EmailServerImpl(id);
			// The stored URL is host and port joined by a colon, e.g. hostname "mail" and port 25
			// give "mail:25".
			String url = hostname + ":" + String.valueOf(port);
			server.setName(hostname);
			server.setUrl(url);
			server.setUserName(username);
			server.setPassword(password);
			server.setSenderAddress(fromAddress);
			server.setExternalUrl(externalUrl);
			
			//if it is the 1st one, set it to default
			if(servers.listServers().isEmpty())
				server.setDefault(true);
			
			((RepositoryInternal)services.getRepository()).saveServer(session, server);
			// The cache is updated only after saveServer returns, so a failed save leaves the
			// cache unchanged.
			servers.addServer(server);
			
			return server;
		}
		catch(ServiceException e)
		{
			throw new ServiceException(NOTIFY.ERR_CREATE_SERVER.getMessage(), e);
		}
	}

	@Override
	public void updateEmailServer(SessionHandle session, ObjectIdentifier serverId, String hostname, int port,
	        String username, String password, String fromAddress, String externalUrl) 
	    	throws AuthenticationException, AuthorizationException, ServiceException 
	{
        //validate params
        if(hostname == null || hostname.isEmpty())
            throw new ServiceException(NOTIFY.ERR_HOSTNAME_NOT_SPECIFIED.getMessage());
        // Same validation as createEmailServer, done before any object is built or stored.
        if(port <= 0)
            throw new ServiceException(NOTIFY.ERR_INVALID_PORT.getMessage(String.valueOf(port)));
        
        //update fields
        EmailServerImpl server = new EmailServerImpl(serverId);
        String url = hostname + ":" + String.valueOf(port);
        server.setName(hostname);
        server.setUrl(url);
        server.setUserName(username);
        server.setPassword(password);
        server.setSenderAddress(fromAddress);
        server.setExternalUrl(externalUrl);

    	try
		{
    		((RepositoryInternal)services.getRepository()).saveServer(session, server);
            // The repository is written first; if saveServer throws, the cache keeps the old
            // values and the error is wrapped as ERR_UPDATE_SERVER.
            servers.updateServer(server);
		}
		catch(ServiceException e)
		{
			throw new ServiceException(NOTIFY.ERR_UPDATE_SERVER.getMessage(), e);
		}
	}

    @Override
	public void deleteEmailServer(SessionHandle session, ObjectIdentifier serverId) 
			throws AuthenticationException, AuthorizationException, ServiceException 
	{
		try
		{
			((RepositoryInternal)services.getRepository()).deleteSystem(session, serverId);
			// Removed from the cache only after the repository delete succeeds.
			servers.removeServer(serverId);
		}
		catch(ServiceException e)
		{
			throw new ServiceException(NOTIFY.ERR_DELETE_SERVER.getMessage(), e);
		}
	}

    @Override
	public void setDefaultServer(SessionHandle session, ObjectIdentifier serverId) 
			throws AuthenticationException, AuthorizationException, ServiceException 
	{
		EmailServerImpl server = servers.getServer(serverId);
		// The two cache entries are compared by reference, so the early return happens only when
		// the cache gives back the same object for serverId and for the default.
		EmailServerImpl defaultServer = servers.getDefaultServer();
		
		//if already the default just return
		if(server == defaultServer)
			return;
		
		//set the selected server to default (513 is the is-default attribute)
		((RepositoryInternal)services.getRepository()).setSystem(session, serverId, 
				new AttributeValue[] {new AttributeValue((short) 513, String.valueOf(true))});
		// The new default is flagged before the old one is cleared, both in the repository and on
		// the objects taken from the cache.
		server.setDefault(true);
		
		//set the old default server to not be default
		((RepositoryInternal)services.getRepository()).setSystem(session, defaultServer.getId(), 
				new AttributeValue[] {new AttributeValue((short) 513, String.valueOf(false))});
		defaultServer.setDefault(false);
	}

	@Override
	public EmailServer getDefaultServer() throws AuthenticationException, AuthorizationException, ServiceException 
	{
		// Returns a new instance built from the cached default, or null when the cache has no
		// default server.
		EmailServerImpl server = servers.getDefaultServer();
		if(server != null)
			return new EmailServerImpl(server);
		else
			return null;
	}

    @Override
	public boolean testConnection(SessionHandle session, ObjectIdentifier serverId) 
			throws AuthenticationException, AuthorizationException, ServiceException 
	{
    	EmailServerImpl server = servers.getServer(serverId);
    	// Uses the settings of a cached server; an id the cache does not know raises
    	// ERROR_INVALID_EMAIL_SERVER_ID with that id.
    	if(server != null)
    		return server.testConnection();
    	
    	throw new ServiceException(NOTIFY.ERROR_INVALID_EMAIL_SERVER_ID.getMessage(serverId.toString()));
	}

    @Override
	public boolean testConnection(String hostname, int port, String username, String password) 
	{
    	// Tests connection settings that need not be stored, so no session or cache lookup is
    	// involved.
    	return EmailServerImpl.testConnection(hostname, port, username, password);
	}

    @Override
	public List<String> listEmails(SessionHandle session, Collection<Grantee> recipients) 
			throws AuthenticationException, AuthorizationException
	{
		List<String> emails = new ArrayList<String>();
		// Grantees appended during the loop are processed too, because the loop condition reads
		// the list size on every pass. Example: a user with no address adds its groups to the end,
		// and a group with no address adds its users' addresses. Duplicates are not removed, and
		// grantees of any other type are skipped.
		LinkedList<Grantee> notProcessedRecipients = new LinkedList<Grantee>(recipients);
		
		//process all recipients, add the user groups of a user that does not have email address
		for(int i = 0; i < notProcessedRecipients.size(); i++)
		{
			Grantee grantee = notProcessedRecipients.get(i);
			
			//if user is current recipient (176 is the user metatype)
			if(grantee.getType() == 176)
			{
				String email = grantee.getEmail();
				//if not null add the email
				if(email != null && !email.isEmpty())
				{
					emails.add(email);
				}
				//else get user groups of this user and add them to the list
				else
				{
					UserGroup[] groups = services.getAuthorization().listUserGroupsByUser(session, grantee.getId());
					for(UserGroup g : groups)
						notProcessedRecipients.addLast(g);
				}
			}
			//if user group is the current recipient (170 is the user group metatype)
			else if(grantee.getType() == 170)
			{
				String email = grantee.getEmail();
				//if not null add the email
				if(email != null && !email.isEmpty())
				{
					emails.add(email);
				}
				//else add emails of all users of that group
				else
				{
					User[] users = services.getAuthorization().listUsersInGroup(session, grantee.getId());
					for(User u : users)
						if(u.getEmail() != null && !u.getEmail().isEmpty())
							emails.add(u.getEmail());
				}
			}
		}
		return emails;
	}

    public String getObjectURL(ObjectIdentifier objectId)
    		throws ServiceException, AuthenticationException, AuthorizationException
	{
    	// For modelId 3 and objectId 42 the link ends in "/Manager/open?w=browse&o=3_42" after the
    	// base from getRequestUrl.
    	StringBuilder sb = new StringBuilder();
		
		sb.append(getRequestUrl())
			.append("/Manager")
			.append("/open?w=browse&o=")
			.append(objectId.getModelId())
			.append("_")
			.append(objectId.getObjectId());
		
		return sb.toString();
	}
    
	@Override
	public boolean sendNotificationUsingTemplate(SessionHandle session, Collection<Grantee> recipients, String subject, 
	        Map<String, Object> values, EmailTemplateType template, EmailType type, Map<String, String> inlineImages)
			throws AuthenticationException, AuthorizationException, ServiceException 
	{
		// The template is chosen by e-mail type and template type, and a missing combination
		// raises ERR_NO_TEMPLATE naming both.
		EmailTemplate useTemplate = EmailTemplate.getTemplate(type, template);
		if(useTemplate == null)
			throw new ServiceException(NOTIFY.ERR_NO_TEMPLATE.getMessage(type.getName(), template.getName()));
		
		String body = useTemplate.generateNotification(values);
		
		// Passes the template's own type, not the type argument, so the content type follows the
		// template.
		return sendNotification(session, recipients, subject, body, useTemplate.getType(), inlineImages);
	}
	
    @Override
	public boolean sendNotificationUsingTemplate(SessionHandle session, List<String> emails, String subject, 
	        Map<String, Object> variables, EmailTemplateType templateType, EmailType emailType,
	        Map<String, String> inlineImages)
			throws AuthenticationException, AuthorizationException, ServiceException 
	{
		// Same as the grantee version above, but the addresses are already known, so no grantee
		// lookup takes place.
		EmailTemplate template = EmailTemplate.getTemplate(emailType, templateType);
		if(template == null)
			throw new ServiceException(NOTIFY.ERR_NO_TEMPLATE.getMessage(emailType.getName(), templateType.getName()));
		
		String body = template.generateNotification(variables);

		return sendNotification(session, emails, subject, body, template.getType(), inlineImages);
	}

    @Override
	public boolean sendNotification(SessionHandle session, Collection<Grantee> recipients, String subject, 
	        String body, EmailType type, Map<String, String> inlineImages)
			throws AuthenticationException, AuthorizationException, ServiceException 
	{
		// Validate params
		if(recipients == null || recipients.isEmpty())
			throw new ServiceException(NOTIFY.ERR_RECIPIENT_NOT_SPECIFIED.getMessage());

		// A non-empty recipient collection can still give no addresses, e.g. only users and groups
		// without any address. The error message then lists the recipients joined by ", ".
		List<String> emails = listEmails(session, recipients);
		if(emails == null || emails.isEmpty())
			throw new ServiceException(NOTIFY.ERR_RECIPIENT_EMAIL_NOT_SPECIFIED.getMessage(StringUtil.join(recipients, ", ")));
		

		return sendNotification(session, emails, subject, body, type, inlineImages);
	}

    @Override
	public boolean sendNotification(SessionHandle session, List<String> emails, String subject, String body,	
                            EmailType type, Map<String, String> inlineImages)
                                    throws AuthenticationException, AuthorizationException, ServiceException
	{
		// Validate params
		if(emails == null || emails.isEmpty())
			throw new ServiceException(NOTIFY.ERR_RECIPIENT_NOT_SPECIFIED.getMessage());
		
		//find the default server as we will send the email from this one
		EmailServerImpl server = (EmailServerImpl)getDefaultServer();
		if(server == null)
			throw new ServiceException(NOTIFY.ERR_NO_EMAIL_SERVER.getMessage());
		
		String fromAddress = server.getFromAddress();
		
		// get content type
		String contentType = "";
		// Only EmailType.TEXT is sent as plain text; any other type is sent as HTML.
		if(type == EmailType.TEXT)
			contentType = "text/plain";
		else
			contentType = "text/html";
		
		// send
		try
		{
			return server.sendMessage(fromAddress, emails, subject, body, contentType, inlineImages);
		}
		catch(MessagingException e)
		{
			// Messaging failures become ServiceException, carrying the exception's toString text
			// in the message.
			throw new ServiceException(NOTIFY.ERR_SEND_MESSAGE.getMessage(e.toString()));
		}
	}
	
    @Override
	public SendTestEmailResponse sendTestEmail(String hostname, int port, String username, String password,
			String fromAddress, String toAddress) 
	{
		// Static helper that takes explicit settings, so no stored server or cache is involved.
		return EmailServerImpl.sendTestEmail(hostname, port, username, password, fromAddress, toAddress);
	}
		
	public String getGlossaryReportURL(SessionHandle session, ObjectIdentifier glossaryId, String reportType, Set<Integer> readPermModelIds) 
			throws AuthenticationException, AuthorizationException, ServiceException
	{
		ObjectIdentifier[] configs = null;
		ObjectIdentifier glossary = null;
		ObjectIdentifier content = null;
		
		try
		{
			// Errors from either repository call are rethrown as ERR_GET_GLOSSARY_REPORT for this
			// report type.
			configs = services.getRepository().listUpdatedConfigurations(session, glossaryId);
			glossary = services.getRepository().getRootModelId(session, glossaryId);
		}
		catch(ServiceException e)
		{
			//this should never happened
			throw new ServiceException(NOTIFY.ERR_GET_GLOSSARY_REPORT.getMessage(reportType));
		}
		
		// No root model or no updated configurations means no report link, and null is returned
		// rather than an error.
		if(glossary == null || configs == null || configs.length <= 0)
			return null;
		
		for(ObjectIdentifier c : configs)
		{
			// Reset on each pass so that a null content id from one configuration skips it rather
			// than reusing the previous one.
			content = null;
			try
			{
				//get the content of this config
				content = services.getRepository().getContentId(session, c);
			}
			catch(ServiceException e)
			{
				//this should never happened
				throw new ServiceException(NOTIFY.ERR_GET_GLOSSARY_REPORT.getMessage(reportType));
			}
			
			//we have found a config that can allow us to show reports
			if(content != null)
			{
				//get the grants of this config content
				boolean foundGrantWitRead = false;
				for(SecurityGrant g : services.getAuthorization().listSecurityGrants(session, content))
				{
					// A grant qualifies if it contains any of the given ids paired with the root
					// model id. The break leaves only this inner loop, but once the flag is true
					// it stays true.
					for(int id : readPermModelIds)
					{
						// we have found a grant that provides the option to see the report
						if(g.contains(new ObjectIdentifier(Repository.ROOT.getModelId(), id)))
						{
							foundGrantWitRead = true;
							break;
						}
					}
				}

				//we found a config that user has permission to see the report, 
				//so just return the report url which points to this 
				if(foundGrantWitRead)
				{
					// Built from the first configuration in listed order that has a qualifying
					// grant. E.g. config 5_7 and glossary 5_1 give
					// "/Explorer#view=<reportType>&configId=5_7&glossaryId=5_1".
					StringBuilder sb = new StringBuilder();
					sb.append(getRequestUrl())
						.append("/Explorer#view=" + reportType + "&configId=")
						.append(c.getModelId())
						.append("_")
						.append(c.getObjectId())
						.append("&glossaryId=")
						.append(glossary.getModelId())
						.append("_")
						.append(glossary.getObjectId());
					
					return sb.toString();
				}
			}
		}
		
		//at this point we couldn't find any config of this glossary we returned a valid report
		return null;
	}

	/**
	 * Used as the base of every generated link, taken from the default server's external URL or
	 * else defaultUrl.
	 */
	private String getRequestUrl() throws AuthenticationException, AuthorizationException, ServiceException
	{
		String url = null;
		
		EmailServer server = getDefaultServer();
		if(server != null)
		{
			url = server.getExternalUrl();
			
			if(url != null && !url.isEmpty())
			{
				try
				{
					// Constructing a URL only checks the format; a MalformedURLException sends the
					// method to defaultUrl.
					URL validate = new URL(url);
					
					//the url should end in /MM
					if(validate.getPath().isEmpty() ||
							validate.getPath().equals("/"))
					{
						// With an empty path or "/", "MM" is added after exactly one slash, so
						// values ending ":8080" and ":8080/" both end ":8080/MM". A longer path
						// such as "/app/" only loses its trailing slash.
						if(url.charAt(url.length()-1) == '/')
							url += "MM";
						else
							url += "/MM";
					}
					else
					{
						//if it ends just remove last /
						if(url.charAt(url.length()-1) == '/')
							url = url.substring(0, url.length()-1);
					}
				}
				catch(MalformedURLException e)
				{
					//bad url, fall back to the default url
					url = null;
				}
			}
		}
		
		//use the default one, if we don't have the external url set or it is bad
		if(url == null || url.isEmpty())
			url = defaultUrl;
		
		// May still be null if defaultUrl was null, and callers append to it as it is.
		return url;
	}
	
}
