/*
 * Base for web commands. execute sets a JavaScript content type, parses the request into
 * RequestParameters and hands them to the subclass's doExecute. On any exception it writes a JSON
 * error built by AppHelper instead of letting the exception escape. When the debug.ui property is
 * true it also logs the request URI and the elapsed time. Static helpers parse JSON request
 * bodies, find the referring URL and pick a content type by user agent.
 */
package MITI.web.mm.actions;

import MITI.web.common.AppHelper;
import MITI.web.common.RequestParameters;

import java.io.BufferedReader;
import java.io.IOException;
import java.net.MalformedURLException;
import java.net.URL;
import java.text.NumberFormat;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public abstract class Action {

	/**
	 * Read once when the class loads, so changing the property later has no effect. Any value
	 * other than "true" (case ignored) means off.
	 */
	protected final static boolean isDebug;
	static {
		String val = System.getProperty("debug.ui", "false");
		isDebug = Boolean.valueOf(val);
	}

	public final void execute(HttpServletRequest request, HttpServletResponse response) {
		long start = 0;
		if (isDebug) {
			start = System.currentTimeMillis();
		}

		if (isDebug)
			System.out.println(request.getRequestURI() + " Command received (" + getClass().getName() + ".java:0)");

		// Set before running, so error replies carry it too; sendJson may later replace it with
		// resolveContentType.
		response.setContentType("text/javascript; charset=utf-8");
		try {
			doExecute(request, response, computeRequestParameters(request));
		} catch (Exception e1) {
			// This also catches failures from parameter parsing, such as a malformed JSON body.
			sendJson(AppHelper.createJsonizedError(null, null, e1, true), request, response);
		} finally {
			if (isDebug) {
				long finished = System.currentTimeMillis();
				long diff = finished - start;
				System.out.println("Finished processing " + request.getRequestURI() + " command " + "(took " + NumberFormat.getInstance().format(diff) + "ms)");
			}
		}
	}

	protected abstract void doExecute(HttpServletRequest request, HttpServletResponse response, RequestParameters parameters)
			throws Exception;

	@SuppressWarnings("unchecked")
	public static RequestParameters computeRequestParameters(HttpServletRequest request) throws IOException,
			JSONException {
		// The body is read only when the servlet found no parameters and the content type names
		// JSON; otherwise the servlet's map is used as it is.
		Map<String, String[]> params = (Map<String, String[]>) request.getParameterMap();

		if (params.isEmpty() && (request.getContentType() != null)
				&& (request.getContentType().contains("application/json"))) {
			StringBuffer jb = new StringBuffer();
			String line = null;
			BufferedReader reader = request.getReader();
			while ((line = reader.readLine()) != null)
				jb.append(line);

			if (jb.length() > 0) {
				params = new HashMap<String, String[]>();
				JSONObject obj = new JSONObject(jb.toString());
				Iterator<?> keys = obj.keys();
				while (keys.hasNext()) {
					String key = keys.next().toString();
					// Each value is first turned to text. For example,
					// {"ids":["a","b"],"name":"x"} gives ids -> ["a","b"] and name -> ["x"]. A
					// value equal to "undefined" (any case) is dropped.
					String val = obj.get(key).toString();
					if (val != null && !val.equalsIgnoreCase("undefined")) {
						JSONArray array = null;
						try {
							array = new JSONArray(val);
						} catch (JSONException e) {}
						String[] arrayOfVals = null;

						if (array != null) {
							arrayOfVals = new String[array.length() ];
							for (int i = 0; i < array.length() ; i++)
								arrayOfVals[i] = array.getString(i);
						} else {
							arrayOfVals = new String[1];
							arrayOfVals[0] = val;
						}
						params.put(key, arrayOfVals);
					}
				}
			}
		}

		return new RequestParameters(request.getRequestURI(), params);
	}

	/**
	 * Hook for subclasses; sendJson uses it to set the content type of each JSON reply.
	 */
	protected String resolveContentType(HttpServletRequest request) {
		return "text/javascript; charset=utf-8";
	}

	protected final void sendJson(String json, HttpServletRequest request, HttpServletResponse response) {
		// A null result writes nothing and leaves the body empty.
		if (json == null) {
			return;
		}

		response.setContentType(resolveContentType(request));
		try {
			response.getWriter().print(json);
		} catch (IOException e) {
			throw new RuntimeException(e);
		}
	}

	public static final URL getReferrer(HttpServletRequest request) throws MalformedURLException {
		String referrer = request.getHeader("referer");
		// The lookup falls back from the Referer header to a "referrer" request parameter, and
		// then to the request URI.
		if ((referrer == null) || (referrer.isEmpty())) {
			@SuppressWarnings("unchecked")
			Map<String, String[]> params = request.getParameterMap();
			referrer = (params.get("referrer") != null) && (params.get("referrer").length > 0) ? params.get("referrer")[0] : null;
			if ((referrer == null) || (referrer.isEmpty())) {
				referrer = request.getRequestURI();
			}
		}

		return new URL(referrer);
	}

	protected static final String resolveContentTypeForIE(HttpServletRequest request) {
		String agent = request.getHeader("User-Agent");
		// Any user agent containing "rv" gets text/html; all others get the usual JavaScript type.
		if ((agent != null) && (agent.contains("rv"))) {
			return "text/html";
		}
		return "text/javascript; charset=utf-8";
	}
}
