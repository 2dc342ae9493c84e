package MITI.server.services.notification.impl.email;

import MITI.messages.MIRNotificationImpl.NOTIFY;
import MITI.server.services.common.ServiceException;
import MITI.server.services.common.mir.ObjectIdentifier;
import MITI.server.services.notification.SendTestEmailResponse;
import MITI.server.services.notification.email.EmailServer;
import MITI.server.services.repository.ExternalServer;
import MITI.util.StringUtil;
import MITI.util.ssl.SSLUtil;

import com.sun.mail.smtp.SMTPMessage;
import com.sun.mail.smtp.SMTPSendFailedException;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.PrintStream;
import java.io.UnsupportedEncodingException;
import java.net.URL;
import java.security.GeneralSecurityException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.Properties;

import javax.activation.DataHandler;
import javax.mail.Address;
import javax.mail.Message;
import javax.mail.MessagingException;
import javax.mail.SendFailedException;
import javax.mail.Session;
import javax.mail.Transport;
import javax.mail.internet.InternetAddress;
import javax.mail.internet.MimeBodyPart;
import javax.mail.internet.MimeMultipart;
import javax.mail.util.ByteArrayDataSource;

/**
 * Used to describe an email server.
 */
public class EmailServerImpl extends EmailServer
{
    private final static int SMTP_RET_OK = 250;
    /**
     * U+2028 joins the sender address and the external URL in the stored configuration.
     * String.split reads it as a regex, but it has no special meaning there, so it matches
     * literally. A sender address containing this character would not split back correctly.
     */
    private final static String SEPARATOR = "\u2028";
    private final static String EMAIL_PREFIX = "MM:";
    
    /**
     * Created lazily on first use and then reused. Nothing here rebuilds it if the host name or
     * port changes afterwards.
     */
    private Session session = null;
    
    /**
     * Initializes the object without any data from the server.
     * 
     * @param identifier The identifier for the email server.
     */
    public EmailServerImpl(ObjectIdentifier identifier)
    {
        super(identifier);
    }
    
    /**
     * Creates a object from the information passed in.
     * 
     * @param externalServer Information about the email server.
     */
    public EmailServerImpl(ExternalServer externalServer)
    {
        super(externalServer);
        // setConfiguration splits the string without a null check, so the external server must
        // supply a non-null configuration.
        setConfiguration(externalServer.getConfiguration());
    }

    /**
     * Tests the connection to the email server.
     * 
     * @return True if the connection was a success or the error (wrapped in an exception) if not.
     * @throws ServiceException 
     */
    public boolean testConnection() throws ServiceException
    {
        // The lock covers only the lazy creation. The connect below runs unlocked, so concurrent
        // tests are not serialized.
        synchronized (this)
        {
            if (session == null)
            {
                session = createSession(getHostName(), getPort());
            }
        }
        
        // attempts to connect to the server.
        try
        {
            Transport transport = session.getTransport("smtp");
            transport.connect(getUserName(), getPassword());
            transport.close();
        }
        catch(MessagingException e)
        {
            // Only the text of the MessagingException is kept; the exception itself is not
            // attached as a cause.
            throw new ServiceException(NOTIFY.ERR_CONNECT_SERVER.getMessage(e.getMessage()));
        }

        // connection successful.
        return true;
    }

    /**
     * creates a session for the specified settings.
     * 
     * @param hostName SMTP server hostname
     * @param port SMTP server port
     * @return The mail session for the server.
     */
    private static Session createSession(String hostName, int port)
    {
    	// enables SSL if there is a valid certificate on the target port
    	boolean sslEnable = false;
        try
        {
            // Probes the SMTP port for an SSL context. A non-null result selects implicit SSL. Any
            // failure falls back to STARTTLS, including a MalformedURLException (an IOException)
            // from an unusable host string.
            sslEnable = SSLUtil.getSslContext(new URL("https://" + hostName + ":" + port), true, false) != null;
        }
        catch (GeneralSecurityException | IOException execption)
        {
            // no SSL for you.
        }

        // sets the SMTP properties for this server.
        Properties props = new Properties();
        props.put("mail.smtp.host", hostName);
        props.put("mail.smtp.port", String.valueOf(port));
        
        // socket timeouts in milliseconds
	    props.put("mail.smtp.connectiontimeout", "10000");  
	    // Each timeout is 10000 ms, that is 10 seconds, for connect, read and write respectively.
	    props.put("mail.smtp.timeout", "10000");  
	    props.put("mail.smtp.writetimeout", "10000");
        if (sslEnable)
        {
            props.put("mail.smtp.ssl.enable", String.valueOf(true));
        }
        else
        {
            // STARTTLS is enabled but not required, so JavaMail continues unencrypted if the
            // server does not offer it.
            props.put("mail.smtp.starttls.enable", String.valueOf(true));
        }
        // The server host name is checked against its certificate in both the SSL and STARTTLS
        // modes.
        props.put("mail.smtp.ssl.checkserveridentity", String.valueOf(true));
        
        // may be enabled for advanced debugging.
        if ("true".equals(System.getProperty("debug.mail")))
        {
            // Set only when the system property is exactly "true", for example -Ddebug.mail=true.
            props.put("mail.debug", String.valueOf(true));
        }
                
        Session session = Session.getInstance(props);
        return session;
    }

    /**
     * Tests the connection to an email server.
     * 
     * @param hostName Host name of the server.
     * @param port Port for the server.
     * @param userName User name for the account (if required).
     * @param password Password for the account (if required).
     * @return True if the connection was a success otherwise false.
     */
    public static boolean testConnection(String hostName, int port, String userName, String password)
    {
        Session session = createSession(hostName, port);
        
        if (session != null)
        {
            try
            { 
                // attempts to connect to the server.
                Transport transport = session.getTransport("smtp");
                transport.connect(userName, password);
                transport.close();

                // connection successful.
                return true;
            }
            catch(MessagingException e)
            {
                // Unlike the instance method, a failure here is logged and reported as false
                // rather than thrown.
                NOTIFY.ERR_CONNECT_SERVER.log(e.getMessage());
            }
        }

        // connection failed.
        return false;
    }

    /**
     * @return From which you can send the email.
     */
    public String getFromAddress()
    {
        String address = getSenderAddress();
        
        // An empty sender address falls back to the login user name.
        if (address.isEmpty())
        {
            address = getUserName();
        }
        
        return address;
    }
    
    /**
     * Sends a message with the specified content to the specified recipients.  Any errors are logged 
     * to the server log.
     * 
     * @param sender Represents who the message is from or how to respond
     * @param recipients The recipients of the message.
     * @param subject The subject for the message.
     * @param body The HTML body for the message.
     * @param contentType Content type for the body
     * @return True if the email was sent.
     * @param attachments Files to attach to the email.
     * @throws MessagingException 
     */
    public boolean sendMessage(String sender, Collection<String> recipients, String subject, String body, String contentType, Map<String,String> attachments) throws MessagingException
    {
        synchronized (this)
        {
            if (session == null)
            {
                session = createSession(getHostName(), getPort());
            }
        }
        
        // sets up the message for the server.
        SMTPMessage message = new SMTPMessage(session);            
        message.setFrom(new InternetAddress(sender));

        for (String recipient : recipients)
        {
            // Every recipient goes on the TO line. An unparsable address throws AddressException
            // before anything is sent.
            message.addRecipient(Message.RecipientType.TO, new InternetAddress(recipient));
        }
        
        // sends to the valid recipients even if some of the recipients are rejected.
        message.setSendPartial(true);

        // prefixes the subject of every message sent by this server.
        message.setSubject(EMAIL_PREFIX + subject);
        
        // A multipart message is built only when there are attachments, with the body as the first
        // part.
        if (attachments != null && !attachments.isEmpty())
        {
            MimeBodyPart htmlPart = new MimeBodyPart();
            htmlPart.setContent(body, contentType + "; charset=UTF-8");
            MimeMultipart multiPart = new MimeMultipart();
            multiPart.addBodyPart(htmlPart);
            
            for (Map.Entry<String, String> attachment : attachments.entrySet())
            {
                MimeBodyPart attachmentPart = new MimeBodyPart();
                try
                {
                    // Attachment values are text. They are encoded as UTF-8 and sent as
                    // application/octet-stream, with the map key as the file name. An attachment
                    // that fails encoding is dropped, and the rest are still sent.
                    ByteArrayDataSource source = new ByteArrayDataSource(attachment.getValue().getBytes("UTF-8"), "application/octet-stream");
                    attachmentPart.setDataHandler(new DataHandler(source));
                    attachmentPart.setFileName(attachment.getKey());
                    multiPart.addBodyPart(attachmentPart);
                }
                catch (UnsupportedEncodingException e)
                {
                    // the attachment is skipped.
                }
            }
            
            message.setContent(multiPart);
        }
        else
        {
            // The charset is appended to contentType, so callers must pass a bare MIME type such
            // as "text/html".
            message.setContent(body, contentType + "; charset=UTF-8");
        }
        
        // saves the changes to the message.
        message.saveChanges();
        
        // attempts to send the message.
        Transport transport = session.getTransport("smtp");
        // connect sits outside the try, so a connection failure propagates to the caller and no
        // close is attempted. Once connected, the finally block always closes the transport.
        transport.connect(getUserName(), getPassword());
        try
        {
            transport.sendMessage(message, message.getAllRecipients());
            // All requested recipients are logged as sent only when no SendFailedException
            // occurred.
            NOTIFY.EMAIL_SENT_TO.log(StringUtil.join(recipients, ", "));
            return true;            
        }
        catch (SendFailedException ex) 
        {
            // On a partial failure, the delivered addresses are logged as sent, but the method
            // still returns false.
            String addrStr = getAddressString(ex.getValidSentAddresses());
            if (addrStr != null)
                NOTIFY.EMAIL_SENT_TO.log(addrStr);
            
            addrStr = getAddressString(ex.getValidUnsentAddresses());
            if (addrStr != null)
                NOTIFY.WRN_EMAIL_FAILED_TO_SENT_TO.log(addrStr, "unknown reason");
            
            addrStr = getAddressString(ex.getInvalidAddresses());
            if (addrStr != null)
            {
                String errStr = getSMTPErrorMessage(ex);
                NOTIFY.WRN_EMAIL_FAILED_TO_SENT_TO.log(addrStr, errStr);
            }
        }
        finally
        {
            transport.close();
        }
        // Reached only after a SendFailedException; any other MessagingException propagates to the
        // caller.
        return false;
    }

    /**
     * get the error message from a sending email session.
     * @param e exception got on sending an email
     * @return error message string
     */
    private String getSMTPErrorMessage(SendFailedException e)
    {
        StringBuilder errStr = new StringBuilder();
        Exception ex = e;
        while (ex != null) 
        {
            // Walks the chain of next exceptions. Every link except an SMTPSendFailedException
            // with reply code 250 adds "error <message>" with newlines removed. Each
            // MessagingException adds ": ", so two failing links give "error A: error B: ".
            if (!(ex instanceof SMTPSendFailedException) || ((SMTPSendFailedException) ex).getReturnCode() != SMTP_RET_OK)
                errStr.append("error ").append(ex.getMessage().replace("\n", ""));
            
            if (ex instanceof MessagingException) 
            {
                ex = ((MessagingException) ex).getNextException();
                errStr.append(": ");
            }
            else
                ex = null;
        }

        return errStr.toString();
    }
    
    /**
     * concatenate the address string array from  an `Address` array  
     * @param addresses
     * @return address string in a list format
     */
    private String getAddressString(Address[] addresses)
    {
        // Returns null for a null or empty array, which callers use to skip logging.
        if (addresses != null && addresses.length > 0)
        {
            List<String> addrStrLst = new ArrayList<String>();
            for (Address addr : addresses) {
                addrStrLst.add(addr.toString());
            }

            return StringUtil.join(addrStrLst, ", ");
        }
        
        return null;
    }
    
    /**
     * encode the server as one string with seperator to compatible with current db
     * 
     * @return one string with seperator, from email and server url
     */
    @Override
    public String getConfiguration()
    {
        // Produces "<sender><U+2028><external url>". setConfiguration reverses it.
        return getSenderAddress() + SEPARATOR + getExternalUrl();
    }

    /**
     * set the configuration to server according to configuration string
     * 
     * @param configuration one string, seperated: `from email`, `server url`
     */
    public void setConfiguration(String configuration)
    {
        // split drops trailing empty strings, so "sender" followed by the separator alone gives
        // length 1 and leaves the external URL unchanged. An empty configuration sets the sender
        // address to "".
        String[] confi = configuration.split(SEPARATOR);
        setSenderAddress(confi[0]);
        if (confi.length > 1)
        {
            setExternalUrl(confi[1]);
        }
    }
 
    /**
     * send test email with specified EMail configuration and recipients.
     * @param serverName smtp email server
     * @param port smtp email server port
     * @param userName login user name
     * @param password login password
     * @param fromPerson from EMail address
     * @param toPerson to EMail address
     * @return Test Email feedback, including sending succeed or not and detail info and error info 
     */
    public static SendTestEmailResponse sendTestEmail(String serverName, int port, String userName, String password, String fromPerson, String toPerson)
    {
        boolean mailSent = false;
        String stat = "";
        String dtl = "";
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        
        // Uses a fresh session, separate from any cached one, so turning debug on here affects
        // only this test.
        Session session = EmailServerImpl.createSession(serverName, port);
        
        if (session != null)
        {
            // Make sure that we write to our byte array output stream.
            session.setDebug(true);
            // The SMTP protocol transcript is captured in baos and returned as the detail,
            // including when the send fails.
            session.setDebugOut(new PrintStream(baos));
    
            // constructs the body of the test message.
            StringBuilder msgText = new StringBuilder();
            msgText.append("This is a test message from Northwind Software.");
            msgText.append("\nServer: ").append(serverName);
            msgText.append("\nSMTP Port: ").append(String.valueOf(port));
            msgText.append("\nFrom: ").append(fromPerson);
            msgText.append("\nHost User Name: ").append(userName);
            SMTPMessage message = new SMTPMessage(session);
            
            Transport transport = null;
            try
            { 
                // set the content of the message.
                message.setFrom(new InternetAddress(fromPerson));
                message.addRecipient(Message.RecipientType.TO, new InternetAddress(toPerson));
                message.setSubject("Test Message From Northwind Software");
                message.setContent(msgText.toString(), "text/plain; charset=UTF-8");
                
                // sends the message (these methods may throw the exceptions being reported).
                message.saveChanges();
                transport = session.getTransport("smtp");
                transport.connect(userName, password);
                transport.sendMessage(message, message.getAllRecipients());
    
                stat = "Your test message has been sent sucessfully to " + toPerson;
                mailSent = true;
            }
            catch (MessagingException e)
            {
                // The status holds only the exception text; the full exchange is in the captured
                // transcript.
                stat = e.getMessage();
            }
            finally
            {
                if (transport != null)
                {
                    try
                    {
                        // Close failures are ignored so they do not replace the status already
                        // set.
                        transport.close();
                    }
                    catch (MessagingException ex)
                    {
                        // completed, no more action required
                    }
                }
            }
        }    

        // get the debug information.
        dtl = baos.toString();

        return new SendTestEmailResponse(mailSent, stat, dtl);        
    }
}
