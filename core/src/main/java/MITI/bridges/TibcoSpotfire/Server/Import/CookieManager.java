package MITI.bridges.TibcoSpotfire.Server.Import;

import java.util.ArrayList;
import java.util.List;

/**
 * The cookies and headers the Spotfire Server import sends with each call: the cookies the server
 * set, as the one Cookie header value all calls share, the XSRF token it set in its XSRF-TOKEN
 * cookie, and the authorization header of the access token.
 */
class CookieManager {
	private static final String XSRF_COOKIE = "XSRF-TOKEN";

	private final List<String> sharedCookie = new ArrayList<String>();
	private final List<String> xsrfToken = new ArrayList<String>();
	private final List<String> authorizationHeaders = new ArrayList<String>();

	/** Keeps the cookies of the Set-Cookie header values (none when null), without their attributes. */
	void setCookieInfo(List<String> setCookieHeaders) {
		sharedCookie.clear();
		xsrfToken.clear();
		if (setCookieHeaders == null) {
			return;
		}
		List<String> cookies = new ArrayList<String>();
		for (String header : setCookieHeaders) {
			String cookie = header.split(";", 2)[0].trim();
			int equals = cookie.indexOf('=');
			if (equals <= 0) {
				continue;
			}
			cookies.add(cookie);
			if (cookie.substring(0, equals).equals(XSRF_COOKIE)) {
				xsrfToken.add(cookie.substring(equals + 1));
			}
		}
		if (!cookies.isEmpty()) {
			sharedCookie.add(serializeCookies(cookies));
		}
	}

	void setAuthorizationHeaders(String authorization) {
		authorizationHeaders.clear();
		authorizationHeaders.add(authorization);
	}

	List<String> getSharedCookie() {
		return sharedCookie;
	}

	List<String> getXsrfToken() {
		return xsrfToken;
	}

	List<String> getAuthorizationHeaders() {
		return authorizationHeaders;
	}

	/** The cookies as the value of a Cookie header. */
	String serializeCookies(List<String> cookies) {
		return String.join("; ", cookies);
	}
}
