/*
 * Tests the base Action of the web API, using request and response objects built as dynamic
 * proxies. A JSON body turns into request parameters, and a missing required parameter is answered
 * with a JSON error body. The proxies answer a few methods and return null for all others.
 */
package MITI.web.mm.actions;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import MITI.web.common.RequestParameters;

import java.io.BufferedReader;
import java.io.PrintWriter;
import java.io.StringReader;
import java.io.StringWriter;
import java.lang.reflect.Proxy;
import java.util.Collections;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.json.JSONObject;
import org.junit.jupiter.api.Test;

class ActionTest {

	/** A request with the given query parameters, or with no parameters and the given JSON body. */
	private static HttpServletRequest request(Map<String, String[]> parameters, String jsonBody) {
		// The content type is JSON only when a body is given, and getReader serves that body. A
		// proxied method with a primitive return type would throw NullPointerException on the null
		// default, so Action must not call one here.
		return (HttpServletRequest) Proxy.newProxyInstance(ActionTest.class.getClassLoader(),
				new Class<?>[] { HttpServletRequest.class }, (proxy, method, args) -> {
					switch (method.getName()) {
					case "getParameterMap": return parameters;
					case "getContentType": return jsonBody == null ? null : "application/json; charset=utf-8";
					case "getReader": return new BufferedReader(new StringReader(jsonBody));
					case "getRequestURI": return "/MM/api/Test";
					default: return null;
					}
				});
	}

	private static HttpServletResponse response(StringWriter body) {
		// autoFlush is set and the StringWriter collects everything Action writes, so the body can
		// be parsed afterwards.
		PrintWriter writer = new PrintWriter(body, true);
		return (HttpServletResponse) Proxy.newProxyInstance(ActionTest.class.getClassLoader(),
				new Class<?>[] { HttpServletResponse.class },
				(proxy, method, args) -> "getWriter".equals(method.getName()) ? writer : null);
	}

	@Test
	void aJsonBodyBecomesTheRequestParameters() throws Exception {
		RequestParameters p = Action.computeRequestParameters(request(Collections.<String, String[]>emptyMap(),
				"{\"ids\":[\"1_7\",\"2_8\"],\"name\":\"ORDERS\",\"scope\":\"undefined\"}"));
		assertArrayEquals(new String[] { "1_7", "2_8" }, p.getStringArray("ids"));
		assertEquals("ORDERS", p.getString("name"));
		assertFalse(p.hasParameter("scope"));
	}

	@Test
	void aMissingParameterIsAnsweredAsAJsonError() throws Exception {
		StringWriter body = new StringWriter();
		// doExecute throws because the request has no name parameter. execute must turn that into
		// a JSON body with error set to true and the exception's message.
		new Action() {
			@Override
			protected void doExecute(HttpServletRequest request, HttpServletResponse response, RequestParameters parameters) throws Exception {
				sendJson(parameters.getRequiredString("name"), request, response);
			}
		}.execute(request(Collections.<String, String[]>emptyMap(), null), response(body));
		JSONObject error = new JSONObject(body.toString());
		assertTrue(error.getBoolean("error"));
		assertEquals("Missing required parameter 'name'", error.getString("errorMessage"));
	}
}
