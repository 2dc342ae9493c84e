/*
 * Turns the three configuration requests into XML request elements in the configuration namespace,
 * and fills the matching result objects from the response element. Each call stands alone:
 * createXmlRequest dispatches on the request's class, parseXmlResponse dispatches on the result's
 * class, and no state is kept between them.
 */
package MITI.sf.client.rest;

import MITI.providers.config.ConfigServiceProvider;
import MITI.sf.client.axis.gen.GetConfigurationDirectoryRequest;
import MITI.sf.client.axis.gen.GetConfigurationDirectoryResponse;
import MITI.sf.client.axis.gen.GetUserPreferencesRequest;
import MITI.sf.client.axis.gen.SaveUserPreferencesRequest;
import MITI.sf.client.axis.gen.SaveUserPreferencesResponse;
import MITI.sf.client.axis.gen.UserPreferencesType;
import MITI.util.XmlUtil;
import MITI.util.xml.SoapUtil;

import java.rmi.RemoteException;

import org.w3c.dom.Element;

/**
 * The requests of the configuration service of a bridge agent as XML, and its answers read back
 * (see ConfigServiceProvider): a user's preferences are a Preferences element of the preferences
 * namespace.
 */
public class ConfigurationRest {

	private ConfigurationRest() {
	}

	/**
	 * A null request fails every instanceof test and then throws NullPointerException at
	 * request.getClass(). Any other unlisted type throws IllegalArgumentException naming its
	 * class.
	 */
	public static String createXmlRequest(Object request) {
		String ns = SoapUtil.NS_CONFIG;
		Element e;
		if (request instanceof GetConfigurationDirectoryRequest) {
			e = MimbRestUtil.newRequest(ns, ConfigServiceProvider.GET_CONFIG_DIR_REQUEST);
		} else if (request instanceof GetUserPreferencesRequest) {
			e = MimbRestUtil.newRequest(ns, ConfigServiceProvider.GET_USER_PREFERENCES_REQUEST);
			MimbRestUtil.setAttribute(e, ConfigServiceProvider.ATTR_USER_ID, ((GetUserPreferencesRequest) request).getUserId());
		} else if (request instanceof SaveUserPreferencesRequest) {
			SaveUserPreferencesRequest r = (SaveUserPreferencesRequest) request;
			e = MimbRestUtil.newRequest(ns, ConfigServiceProvider.SAVE_USER_PREFERENCES_REQUEST);
			MimbRestUtil.setAttribute(e, ConfigServiceProvider.ATTR_USER_ID, r.getUserId());
			// Without preferences, the save request carries only the user id; otherwise the
			// preferences are copied under the preferences namespace.
			if (r.getPreferences() != null)
				SoapUtil.copyElementToElement(r.getPreferences(), e, SoapUtil.NS_PREFERENCES);
		} else {
			throw new IllegalArgumentException(request.getClass().getName());
		}
		return MimbRestUtil.toXml(e);
	}

	/**
	 * The get-preferences answer is read into a UserPreferencesType rather than a response class.
	 * A result of any other unlisted type is left untouched, with no error.
	 */
	public static void parseXmlResponse(Element response, Object result) throws RemoteException {
		if (result instanceof GetConfigurationDirectoryResponse) {
			MimbRestUtil.checkResponse(response, ConfigServiceProvider.GET_CONFIG_DIR_RESPONSE);
			((GetConfigurationDirectoryResponse) result).setConfDirPath(response.getAttribute(ConfigServiceProvider.ATTR_CONF_PATH));
		} else if (result instanceof UserPreferencesType) {
			MimbRestUtil.checkResponse(response, ConfigServiceProvider.GET_USER_PREFERENCES_RESPONSE);
			((UserPreferencesType) result).setPreferences(XmlUtil.getFirstElement(response, SoapUtil.NS_PREFERENCES, ConfigServiceProvider.ELM_PREFERENCES));
		} else if (result instanceof SaveUserPreferencesResponse) {
			MimbRestUtil.checkResponse(response, ConfigServiceProvider.SAVE_USER_PREFERENCES_RESPONSE);
		}
	}
}
