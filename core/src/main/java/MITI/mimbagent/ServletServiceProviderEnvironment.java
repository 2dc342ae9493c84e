package MITI.mimbagent;

import MITI.sf.common.ServiceProviderEnvironment;

import javax.naming.InitialContext;
import javax.naming.NamingException;
import javax.servlet.ServletConfig;

/**
 * The environment of a service provider run by a servlet. A parameter is read from the servlet's
 * init parameters, then from the web application's context parameters, then from its environment
 * entries (java:comp/env), then from the system properties.
 */
public class ServletServiceProviderEnvironment extends ServiceProviderEnvironment {

	private final ServletConfig config;

	public ServletServiceProviderEnvironment(ServletConfig config) {
		this.config = config;
	}

	@Override
	protected String lookupParameter(String name) {
		String value = config.getInitParameter(name);
		if (value == null)
			value = config.getServletContext().getInitParameter(name);
		if (value == null)
			value = lookupEnvironmentEntry(name);
		if (value == null)
			value = System.getProperty(name);
		return value;
	}

	private static String lookupEnvironmentEntry(String name) {
		try {
			Object value = new InitialContext().lookup("java:comp/env/" + name);
			return value != null && !value.toString().isEmpty() ? value.toString() : null;
		} catch (NamingException e) {
			return null;
		}
	}
}
