package MITI.web.mm.servlets;

import MITI.util.Base64;
import MITI.util.Encryption;
import MITI.util.XmlUtil;

import java.io.File;
import java.io.IOException;
import java.io.UnsupportedEncodingException;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerException;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.TransformerFactoryConfigurationError;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;
import org.xml.sax.SAXException;

/**
 * A helper class for editing Tomcat MM.xml file.
 */

public class TomcatContext
{

	private Element urlElement;
	private Element userElement;
	private Element passwordElement;
	private Element userTimeout;
	private Element scriptTimeout;
	private Element restCORSHeader;
	private String contextFile;
	private Document document;
	private final static String MASK = "(c) 2006, Example Vendor Inc.";

    /**
     * Creates a Tomcat context object.
     * @param tomcatHome Path to the server directory.
     * @throws ParserConfigurationException
     * @throws SAXException
     * @throws IOException
     * @throws TransformerFactoryConfigurationError
     * @throws TransformerException
     */
	public TomcatContext(String tomcatHome) throws ParserConfigurationException, SAXException, IOException, TransformerFactoryConfigurationError, TransformerException
	{
		// MM.xml under conf/ExampleVendor/localhost in the given server directory; every later
		// write goes back to this same path.
		contextFile = tomcatHome + "/conf/ExampleVendor/localhost/MM.xml";
		
		DocumentBuilderFactory dbFactory = DocumentBuilderFactory.newInstance();
		DocumentBuilder dBuilder = dbFactory.newDocumentBuilder();
		
		document = dBuilder.parse(contextFile);
		Element root = document.getDocumentElement();
		
		NodeList environments = root.getElementsByTagName("Environment");
		if(environments!=null && environments.getLength()>0)
		{
			for(int i=0; i< environments.getLength(); i++)
			{
				Element element = (Element) environments.item(i);
				// DOM returns an empty string, not null, for a missing attribute, so a nameless
				// Environment matches none of the names; a repeated name keeps the last element.
				String name = element.getAttribute("name");
				if(name!=null)
				{
					if(name.equals("miti.database.url"))
					{
						urlElement = element;
					}
					else if(name.equals("miti.database.user"))
					{
						userElement = element;
					}
					else if(name.equals("miti.database.password"))
					{
						passwordElement = element;
					}
					else if(name.equals("miti.session.timeout"))
					{
						userTimeout = element;
					}
					else if (name.equals("miti.script.timeout"))
					{
						scriptTimeout = element;
					}
					else if (name.equals("miti.rest.access-control-allow-origin"))
					{
						restCORSHeader = element;
					}
				}
			}
		}
		
		// Only the two timeout entries are created when missing; url, user and password must
		// already exist in the file, or their getters and setters fail.
		if(userTimeout == null)
		{
			userTimeout = document.createElement("Environment");
			userTimeout.setAttribute("name", "miti.session.timeout");
			userTimeout.setAttribute("value", String.valueOf(60)); //60 mins default
			userTimeout.setAttribute("description", "User session timeout in minutes");
			userTimeout.setAttribute("type", "java.lang.Integer");
			userTimeout.setAttribute("override", "false");	
			
			root.appendChild(userTimeout);

			// Creating a missing entry writes MM.xml right away, so constructing this object can
			// modify the file, once per added entry.
			serialize();
		}

		if(scriptTimeout == null)
		{
			scriptTimeout = document.createElement("Environment");
			scriptTimeout.setAttribute("name", "miti.script.timeout");
			// 60 * 48 = 2880 minutes, that is 48 hours.
			scriptTimeout.setAttribute("value", String.valueOf(60 * 48)); //60 mins times 48 hrs as default
			scriptTimeout.setAttribute("description", "Script session timeout in minutes");
			scriptTimeout.setAttribute("type", "java.lang.Integer");
			scriptTimeout.setAttribute("override", "false");	
			
			root.appendChild(scriptTimeout);

			serialize();
		}
	}

	/**
	 * Returns current Tomcat context URL.
	 * @return the URL
	 */
	String getUrl()
	{
		return urlElement.getAttribute("value");
	}

	/**
	 * Sets miti properties on Tomcat context and writes it to MM.xml
	 * If a parameter is null, no change is made to the respective property.
	 * @param url database URL
	 * @param user database user
	 * @param password database password
	 * @throws TransformerException 
	 * @throws TransformerFactoryConfigurationError 
	 */
	void setProperties(String url, String user, String password) throws TransformerFactoryConfigurationError, TransformerException
	{
		if(url!=null) 
			urlElement.setAttribute("value", url);
		if(user!=null) 
			userElement.setAttribute("value", user);
		// Only the password is stored encoded; url and user are written as plain values. Null
		// leaves a value alone, but an empty string is written.
		if(password!=null) 
			passwordElement.setAttribute("value", encode(password));
		
		// The file is rewritten even when all three arguments are null.
		serialize();
	}
	
	/**
	 * get the session timeout value from server
	 * @return
	 */
	public String getUserTimeout() 
	{
		return userTimeout.getAttribute("value");
	}

	/**
	 * set user session timeout value to Tomcat context and writes it to MM.xml
	 * @param timeout session timeout in minutes
	 * @throws TransformerFactoryConfigurationError
	 * @throws TransformerException
	 */
	void setUserTimeout(int timeout) throws TransformerFactoryConfigurationError, TransformerException
	{
		userTimeout.setAttribute("value", String.valueOf(timeout));
		
		serialize();
	}

	/**
	 * get the script timeout value from server
	 * @return
	 */
	public String getScriptTimeout() 
	{
		return scriptTimeout.getAttribute("value");
	}

	/**
	 * set script timeout value to Tomcat context and writes it to MM.xml
	 * @param timeout session timeout in minutes
	 * @throws TransformerFactoryConfigurationError
	 * @throws TransformerException
	 */
	void setScriptTimeout(int timeout) throws TransformerFactoryConfigurationError, TransformerException
	{
		scriptTimeout.setAttribute("value", String.valueOf(timeout));
		
		serialize();
	}
	
	public String getRestApiCORSHeader() {
		String corsValue = null;
		
		// The CORS entry is optional and never created here, so callers get null when the file has
		// none.
		if (restCORSHeader != null) {
			corsValue = restCORSHeader.getAttribute("value");
		}
		
		return corsValue;
	}
	
	/**
	 * Returns current Tomcat context user.
	 * @return the user
	 */
	public String getUser()
	{
		return userElement.getAttribute("value");
	}

	/**
	 * Returns current Tomcat context database password.
	 * @return the password 
	 */
	public String getPassword()
	{
		return decode(passwordElement.getAttribute("value"));
	}


	/**
	 * Serializes current Tomcat context document to MM.xml.
	 * @throws TransformerException 
	 * @throws TransformerFactoryConfigurationError 
	 */
	private void serialize() throws TransformerFactoryConfigurationError, TransformerException
	{
		DOMSource source = new DOMSource(document);
		// Overwrites MM.xml in place with the default Transformer output settings.
		File outputFile = new File(contextFile);
		StreamResult result=  new StreamResult(outputFile);
		 
		TransformerFactory transformerFactory = TransformerFactory.newInstance();
		Transformer transformer = transformerFactory.newTransformer();
		transformer.transform(source, result);
	}

	/**
	 * Encodes passed string with Tomcat context mask and returns base64 representation of the encrypted string.
	 * @param toEncode string to encode 
	 * @return the result
	 */
	private String encode(String toEncode)
	{
		try 
		{
			// The mask is prefixed before encrypting so decode can tell values written by encode
			// from plain values.
			return Base64.encodeBytes(Encryption.encrypt((MASK + toEncode).getBytes("utf-8")));
		} 
		catch (UnsupportedEncodingException unsupportedEncodingException) 
		{
			return null;
		}
	}

	/**
	 * Decodes base64 representation of encripted string into a native string.
	 * @param toDecode a base64 string to decode 
	 * @return the result 
	 */
	private String decode(String toDecode)
	{
		try 
		{
			// Values that are empty, not Base64, or whose decrypted text lacks the mask prefix are
			// returned as stored, so plain-text passwords in the file still read back.
			if(toDecode.length()==0)
				return toDecode;
			
			byte[] bytes = Base64.decode(toDecode);
			
			if(bytes==null)
				return toDecode;
			
			bytes = Encryption.decrypt(bytes);

			String result = new String(bytes, "utf-8");
			if (result.startsWith(MASK))
				return result.substring(MASK.length());
			
			return toDecode;
		} 
		catch (UnsupportedEncodingException unsupportedEncodingException) 
		{
			return null;
		}
	}


    /**
     * finds out MM base url from Tomcat's server.xml file
     * @return default base url of MM
     */
    public static String getDefaultUrl()
    {
        // Returned when catalina.home is unset or empty, when server.xml cannot be read or parsed,
        // or when no connector qualifies.
        String baseUrl = "http://localhost:19980";
		String baseURL = System.getProperty("catalina.home");
		if (baseURL == null || baseURL.isEmpty())
		{
			return baseUrl;
		}

		File serverXml = new File(baseURL, "conf/server.xml");
		try
		{
            Element doc = XmlUtil.getDocumentBuilder().parse(serverXml).getDocumentElement();

            NodeList connectors = doc.getElementsByTagName("Connector");
            if (connectors == null) 
            {
                return baseUrl;
            }

            String protocol;
            String port;
			// The host part comes from the server.fqdn system property, not from server.xml.
			String fqdn = System.getProperty("server.fqdn", "localhost");
            for (int i=0; i<connectors.getLength(); i++)
            {
                Element e = (Element)connectors.item(i);
                // Connectors with a redirectPort are skipped; the first connector without one
                // decides the URL.
                if (e.hasAttribute("redirectPort"))
                {
                    continue;
                }

                // Connectors without 'redirectPort' use the 
                // 'scheme' attribute to indicate the protocol.

				protocol = "http";
				if (e.getAttribute("scheme").equals("https"))
				{
					protocol += "s";
				}
				baseUrl = protocol + "://" + fqdn;

                port = e.getAttribute("port");
				// A port placeholder is resolved from the connector.port system property.
				if (port.equals("${connector.port}"))
				{
					port = System.getProperty("connector.port");
				}

                // Only port 80 is left out; an https connector on 443 still gets ":443".
                if (!port.equals("80"))
                {
                    baseUrl += ":" + port;
                }
                break;
            }
		}
		catch (IOException | ParserConfigurationException | SAXException e)
		{
            /* IGNORE */
        }
        return baseUrl;
    }
}
