package MITI.sf.client.rest;

import MITI.providers.dataquality.DataQualityServiceProvider;
import MITI.sf.client.axis.gen.ExportSemanticTypesRequest;
import MITI.sf.client.axis.gen.ExportSemanticTypesResponse;
import MITI.util.XmlUtil;
import MITI.util.xml.SoapUtil;

import java.rmi.RemoteException;

import org.w3c.dom.Element;

/**
 * The requests of the data quality service of a bridge agent as XML, and its answers read back
 * (see DataQualityServiceProvider). The file of a semantic types export travels beside the
 * request, as its File part.
 */
public class DataQualityRest {

	private DataQualityRest() {
	}

	public static String createXmlRequest(Object request) {
		return MimbRestUtil.toXml(createRequest(request));
	}

	static Element createRequest(Object request) {
		if (request instanceof ExportSemanticTypesRequest)
			return MimbRestUtil.newRequest(SoapUtil.NS_DATAQUALITY, DataQualityServiceProvider.EXPORT_SEMANTIC_TYPES_REQUEST);
		throw new IllegalArgumentException(request.getClass().getName());
	}

	public static void parseXmlResponse(Element response, Object result) throws RemoteException {
		if (result instanceof ExportSemanticTypesResponse) {
			MimbRestUtil.checkResponse(response, DataQualityServiceProvider.EXPORT_SEMANTIC_TYPES_RESPONSE);
			((ExportSemanticTypesResponse) result).setLog(MimbRestUtil.parseLog(XmlUtil.getFirstElement(response, null, "Log")));
		}
	}
}
