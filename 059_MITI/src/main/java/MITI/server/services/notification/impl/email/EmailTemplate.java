package MITI.server.services.notification.impl.email;

import MITI.server.services.common.ServiceException;
import MITI.server.services.notification.email.EmailTemplateType;
import MITI.server.services.notification.email.EmailType;

import java.io.File;
import java.io.IOException;
import java.io.StringWriter;
import java.util.Map;
import java.util.Properties;
import java.util.TreeMap;

import org.apache.velocity.Template;
import org.apache.velocity.VelocityContext;
import org.apache.velocity.app.Velocity;
import org.apache.velocity.exception.MethodInvocationException;
import org.apache.velocity.exception.ParseErrorException;
import org.apache.velocity.exception.ResourceNotFoundException;

/**
 * Stores the template used for creating email messages for the server.
 */
public class EmailTemplate
{    
    // stores the templates by email type and template type
    private static TreeMap<EmailType,TreeMap<EmailTemplateType,EmailTemplate>> templates = new TreeMap<EmailType,TreeMap<EmailTemplateType,EmailTemplate>>();
    
    /**
     * Set only by the constructor, and never null once construction succeeds.
     */
    private Template template = null;
    private EmailType type = EmailType.TEXT;
    
    /**
     * @param path Path of the template relative to the template folder.
     * @param type Email type of the template.
     * @throws ServiceException If the template cannot be loaded.
     */
    private EmailTemplate(String path, EmailType type) throws ServiceException
    {
        this.type = type;
        
        try
        {
            template =  Velocity.getTemplate(path);
        }
        catch (ResourceNotFoundException | ParseErrorException | MethodInvocationException e)
        {
            // The path is resolved against file.resource.loader.path set in loadTemplates, so
            // Velocity.init must have run first.
            throw new ServiceException("Failed to load email template " + path, e);
        }
    }
    
    /**
     * @param datasource Values available to the template.
     * @return The generated text, or null if no values are given.
     * @throws ServiceException 
     */
    public String generateNotification(Map<String,Object> datasource) throws ServiceException
    {
        // A null datasource returns null, while an empty map renders the template with no
        // variables.
        if (datasource != null)
        {
            VelocityContext context = new VelocityContext();
            
            for (Map.Entry<String, Object> entry : datasource.entrySet())
            {
                context.put(entry.getKey(), entry.getValue());
            }
            
            StringWriter buffer = new StringWriter();
            template.merge(context, buffer);
            String message = buffer.toString();
            try
            {
                // Closing a StringWriter has no effect, but the call declares IOException.
                buffer.close();
            }
            catch (IOException e)
            {
                throw new ServiceException(e.getMessage());
            }
            
            return message;
        }
        
        return null;
    }

    /**
     * Loads the templates found in the folder.
     * 
     * @param templateFolder Folder containing the templates.
     */
    public static void loadTemplates(File templateFolder)
    {
        // read up all of the templates.
        Properties properties = new Properties();
        properties.put("resource.loader", "file");
        properties.put("file.resource.loader.class", "org.apache.velocity.runtime.resource.loader.FileResourceLoader");
        properties.put("file.resource.loader.path", templateFolder.getAbsolutePath());
        // Configures the static Velocity singleton that every EmailTemplate constructor loads
        // from. A second call does not clear the templates map; matching keys are overwritten and
        // others remain.
        Velocity.init(properties);

        // checks for the existence of all of the templates that you need up front.
        for (EmailType emailType : EmailType.values())
        {
            for (EmailTemplateType templateType : EmailTemplateType.values())
            {                                
                // Gives "<email type name>/<template type name>.vm", relative to templateFolder.
                String templatePath = emailType.getName() + "/" + templateType.getName() + ".vm";
                File template = new File(templateFolder, templatePath);
                
                // only load up the template if it exists.
                if (template.exists())
                {
                	try
					{
						EmailTemplate emailTemplate = new EmailTemplate(templatePath, emailType);
	                    
	                    if (!templates.containsKey(emailType))
	                    {
	                        templates.put(emailType, new TreeMap<EmailTemplateType,EmailTemplate>());
	                    }
	                    
	                    templates.get(emailType).put(templateType, emailTemplate);
					}
					catch (ServiceException e)
					{
						// A template that fails to load is printed and left out; the remaining
						// templates still load.
						e.printStackTrace();
					}
                }
            }
        }
    }

    /**
     * @param type Email type.
     * @param templateType Template type.
     * @return The loaded template.
     */
    public static EmailTemplate getTemplate(EmailType type, EmailTemplateType templateType)
    {
        // Throws NullPointerException when no template of that email type was loaded, and returns
        // null when only the template type is missing. The static map is not synchronized against
        // a concurrent loadTemplates.
        EmailTemplate template = templates.get(type).get(templateType);
        return template;
    }
    
    /**
     * @return The email type of the template.
     */
    public EmailType getType()
    {
        return type;
    }
}
