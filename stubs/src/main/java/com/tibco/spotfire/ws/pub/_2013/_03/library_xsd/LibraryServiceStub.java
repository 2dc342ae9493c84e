package com.tibco.spotfire.ws.pub._2013._03.library_xsd;

import com.tibco.spotfire.ws.pub._2013._03.userdir_xsd.UserPrincipal;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.rmi.RemoteException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import javax.xml.datatype.DatatypeFactory;
import javax.xml.parsers.DocumentBuilderFactory;

import org.apache.axis2.AxisFault;
import org.apache.axis2.client.Options;
import org.apache.axis2.client.ServiceClient;
import org.apache.axis2.client.Stub;
import org.apache.axis2.context.ConfigurationContext;
import org.apache.axis2.context.NamedValue;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

/**
 * Stands in for the client of the Spotfire Server's library web service (the vendor's generated
 * Axis2 stub). Each call is a SOAP 1.1 request POSTed to the endpoint the stub was made with,
 * with the HTTP headers set in the service client's override options (HTTP_HEADERS); the body
 * holds the operation's element (getRootItem; getChildItems with the folder's id) in the library
 * namespace. The answer's first body element holds one return element an item: its id, title,
 * description, type, created, createdBy and modified, modifiedBy (each with a displayName),
 * properties (a key and values). A SOAP fault, or an answer other than 200 without one, is
 * thrown as an AxisFault with its text.
 */
public class LibraryServiceStub extends Stub implements LibraryService
{
	private static final String NAMESPACE = "http://spotfire.tibco.com/ws/pub/2013/03/library.xsd";
	private static final String SOAP_NAMESPACE = "http://schemas.xmlsoap.org/soap/envelope/";

	private final String endpoint;

	public LibraryServiceStub(ConfigurationContext configurationContext, String endpoint) throws AxisFault
	{
		// The endpoint is fixed here; unlike the generated stub, which makes it the target of the
		// service client's options, later changes to that target are not seen.
		this.endpoint = endpoint;
		_serviceClient = new ServiceClient(configurationContext, null);
	}

	@Override
	public LibraryItem getRootItem() throws RemoteException
	{
		List<LibraryItem> items = call("getRootItem", "");
		if (items.isEmpty())
			throw new AxisFault("getRootItem returned no item");
		return items.get(0);
	}

	@Override
	public LibraryItem[] getChildItems(LibraryItemId id) throws RemoteException
	{
		return call("getChildItems", "<id>" + escape(id.getGUID()) + "</id>").toArray(new LibraryItem[0]);
	}

	private List<LibraryItem> call(String operation, String arguments) throws RemoteException
	{
		String request = "<?xml version=\"1.0\" encoding=\"UTF-8\"?><soapenv:Envelope xmlns:soapenv=\"" + SOAP_NAMESPACE + "\"><soapenv:Body><lib:"
				+ operation + " xmlns:lib=\"" + NAMESPACE + "\">" + arguments + "</lib:" + operation + "></soapenv:Body></soapenv:Envelope>";
		try
		{
			HttpURLConnection connection = (HttpURLConnection) new URL(endpoint).openConnection();
			connection.setRequestMethod("POST");
			connection.setDoOutput(true);
			connection.setRequestProperty("Content-Type", "text/xml; charset=UTF-8");
			connection.setRequestProperty("SOAPAction", "\"" + operation + "\"");
			// Only the HTTP_HEADERS property of the override options is read; other options an
			// Axis2 stub honours, such as timeouts, and the service client's own options are
			// ignored.
			Options options = _serviceClient.getOverrideOptions();
			Object headers = options == null ? null : options.getProperty("HTTP_HEADERS");
			if (headers instanceof List)
			{
				for (Object header : (List<?>) headers)
					connection.setRequestProperty(((NamedValue) header).getName(), ((NamedValue) header).getValue());
			}
			try (OutputStream out = connection.getOutputStream())
			{
				out.write(request.getBytes(StandardCharsets.UTF_8));
			}
			int code = connection.getResponseCode();
			InputStream in = code == HttpURLConnection.HTTP_OK ? connection.getInputStream() : connection.getErrorStream();
			if (in == null)
				throw new AxisFault("HTTP " + code + " " + connection.getResponseMessage());
			Document answer;
			try (InputStream body = in)
			{
				DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
				factory.setNamespaceAware(true);
				answer = factory.newDocumentBuilder().parse(body);
			}
			Element soapBody = child(answer.getDocumentElement(), "Body");
			Element result = soapBody == null ? null : child(soapBody, null);
			if (result == null || "Fault".equals(result.getLocalName()))
			{
				Element faultString = result == null ? null : child(result, "faultstring");
				// Every fault becomes a plain AxisFault carrying only its faultstring; the
				// generated stub turns a declared fault into its own exception type holding the
				// fault detail.
				throw new AxisFault(faultString != null ? faultString.getTextContent() : "HTTP " + code + " " + connection.getResponseMessage());
			}
			List<LibraryItem> items = new ArrayList<LibraryItem>();
			for (Node n = result.getFirstChild(); n != null; n = n.getNextSibling())
			{
				if (n instanceof Element && "return".equals(n.getLocalName()))
					items.add(item((Element) n));
			}
			return items;
		}
		catch (RemoteException e)
		{
			throw e;
		}
		catch (IOException | org.xml.sax.SAXException | javax.xml.parsers.ParserConfigurationException e)
		{
			throw new AxisFault(e.getMessage(), e);
		}
	}

	private static LibraryItem item(Element element) throws AxisFault
	{
		LibraryItem item = new LibraryItem();
		item.setId(new LibraryItemId(text(element, "id")));
		item.setTitle(text(element, "title"));
		item.setDescription(text(element, "description"));
		item.setType(text(element, "type"));
		item.setCreated(date(text(element, "created")));
		item.setCreatedBy(user(child(element, "createdBy")));
		item.setModified(date(text(element, "modified")));
		item.setModifiedBy(user(child(element, "modifiedBy")));
		List<LibraryProperty> properties = new ArrayList<LibraryProperty>();
		for (Node n = element.getFirstChild(); n != null; n = n.getNextSibling())
		{
			if (n instanceof Element && "properties".equals(n.getLocalName()))
			{
				Element valuesElement = child((Element) n, "values");
				List<String> values = new ArrayList<String>();
				for (Node v = valuesElement == null ? null : valuesElement.getFirstChild(); v != null; v = v.getNextSibling())
				{
					if (v instanceof Element && "value".equals(v.getLocalName()))
						values.add(v.getTextContent());
				}
				properties.add(new LibraryProperty(text((Element) n, "key"), valuesElement == null ? null : new Values_type0(values.toArray(new String[0]))));
			}
		}
		item.setProperties(properties.toArray(new LibraryProperty[0]));
		return item;
	}

	private static UserPrincipal user(Element element)
	{
		return element == null ? null : new UserPrincipal(text(element, "displayName"));
	}

	private static Calendar date(String text) throws AxisFault
	{
		if (text == null)
			return null;
		try
		{
			return DatatypeFactory.newInstance().newXMLGregorianCalendar(text.trim()).toGregorianCalendar();
		}
		catch (Exception e)
		{
			throw new AxisFault("Invalid date " + text, e);
		}
	}

	/** The first child element of the local name (any, when null). */
	private static Element child(Element parent, String name)
	{
		for (Node n = parent.getFirstChild(); n != null; n = n.getNextSibling())
		{
			if (n instanceof Element && (name == null || name.equals(n.getLocalName())))
				return (Element) n;
		}
		return null;
	}

	private static String text(Element parent, String name)
	{
		Element element = child(parent, name);
		return element == null ? null : element.getTextContent();
	}

	private static String escape(String text)
	{
		return text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
	}
}
