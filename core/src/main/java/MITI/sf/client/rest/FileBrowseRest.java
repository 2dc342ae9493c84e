/*
 * Builds the single directory listing request, which carries the path to list, and reads its
 * answer into a GetDirectoryContentResponse holding one FileBrowseType per listed item.
 */
package MITI.sf.client.rest;

import MITI.providers.filebrowse.FileBrowseServiceProvider;
import MITI.sf.client.axis.gen.FileBrowseType;
import MITI.sf.client.axis.gen.GetDirectoryContentRequest;
import MITI.sf.client.axis.gen.GetDirectoryContentResponse;
import MITI.util.XmlUtil;
import MITI.util.xml.SoapUtil;

import java.rmi.RemoteException;
import java.util.ArrayList;
import java.util.List;

import org.w3c.dom.Element;

/**
 * The requests of the file browse service of a bridge agent as XML, and its answers read back
 * (see FileBrowseServiceProvider).
 */
public class FileBrowseRest {

	private FileBrowseRest() {
	}

	/**
	 * A null request throws NullPointerException at getClass() and any other type throws
	 * IllegalArgumentException, before any element is built.
	 */
	public static String createXmlRequest(Object request) {
		if (!(request instanceof GetDirectoryContentRequest))
			throw new IllegalArgumentException(request.getClass().getName());
		Element e = MimbRestUtil.newRequest(SoapUtil.NS_FILEBROWSE, FileBrowseServiceProvider.GET_DIRECTORY_CONTENT_REQUEST);
		MimbRestUtil.setAttribute(e, FileBrowseServiceProvider.ATTR_PATH, ((GetDirectoryContentRequest) request).getPath());
		return MimbRestUtil.toXml(e);
	}

	public static void parseXmlResponse(Element response, Object result) throws RemoteException {
		// Results of any other type are left unchanged, and the response is not even checked.
		if (!(result instanceof GetDirectoryContentResponse))
			return;
		MimbRestUtil.checkResponse(response, FileBrowseServiceProvider.GET_DIRECTORY_CONTENT_RESPONSE);
		GetDirectoryContentResponse r = (GetDirectoryContentResponse) result;
		r.setPath(response.getAttribute(FileBrowseServiceProvider.ATTR_PATH));
		List<FileBrowseType> items = new ArrayList<FileBrowseType>();
		// Items keep document order, and an empty listing yields a zero-length array. Length goes
		// through Long.parseLong, so a missing attribute (an empty string from getAttribute)
		// throws NumberFormatException, while missing flags read as false.
		for (Element e : XmlUtil.getChildElements(response, FileBrowseServiceProvider.ELM_FILE_BROWSE_ITEM)) {
			FileBrowseType item = new FileBrowseType();
			item.setName(e.getAttribute(FileBrowseServiceProvider.ATTR_NAME));
			item.setFilePath(e.getAttribute(FileBrowseServiceProvider.ATTR_FILE_PATH));
			item.setLastModified(MimbRestUtil.parseDateTime(e.getAttribute(FileBrowseServiceProvider.ATTR_LAST_MODIFIED)));
			item.setLength(Long.parseLong(e.getAttribute(FileBrowseServiceProvider.ATTR_LENGTH)));
			item.setIsDirectory(Boolean.parseBoolean(e.getAttribute(FileBrowseServiceProvider.ATTR_IS_DIRECTORY)));
			item.setIsHidden(Boolean.parseBoolean(e.getAttribute(FileBrowseServiceProvider.ATTR_IS_HIDDEN)));
			item.setCanRead(Boolean.parseBoolean(e.getAttribute(FileBrowseServiceProvider.ATTR_CAN_READ)));
			item.setCanWrite(Boolean.parseBoolean(e.getAttribute(FileBrowseServiceProvider.ATTR_CAN_WRITE)));
			items.add(item);
		}
		r.setFileBrowseItem(items.toArray(new FileBrowseType[items.size()]));
	}
}
