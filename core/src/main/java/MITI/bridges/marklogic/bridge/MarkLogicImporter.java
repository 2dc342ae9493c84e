package MITI.bridges.marklogic.bridge;

import MITI.MIRException;
import MITI.bridges.json.database.common.IJsonDocumentsLoader;
import MITI.bridges.json.database.common.JsonDatabaseImportOptionsCommon;
import MITI.messages.MIRMarkLogic.MBI_MARKLOGIC;
import MITI.messages.MIRModelBridge.BLIB;

import java.io.IOException;
import java.io.InputStream;
import java.io.PrintWriter;
import java.net.Authenticator;
import java.net.HttpURLConnection;
import java.net.PasswordAuthentication;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;

import org.json.simple.JSONArray;
import org.json.simple.JSONObject;
import org.json.simple.parser.JSONParser;
import org.json.simple.parser.ParseException;

/**
 * Reads the JSON documents of a MarkLogic database through its REST API: the search service
 * (/v1/search) lists the documents' URIs page by page, all of them or those of a directory, and
 * the documents service (/v1/documents) reads each. The collections are the top level
 * directories of the documents' URIs ("/sales/2019/a.json" is in "/sales"; a document outside any
 * directory in "/"). The server asks for the user and password (basic or digest authentication).
 */
public class MarkLogicImporter implements IJsonDocumentsLoader {

	private static final int PAGE_LENGTH = 100;

	private final String url;
	private final String user;
	private final String password;

	public MarkLogicImporter(JsonDatabaseImportOptionsCommon options) {
		String connectionString = options.getConnectionString();
		this.url = connectionString.endsWith("/") ? connectionString.substring(0, connectionString.length() - 1) : connectionString;
		this.user = options.getUser();
		this.password = options.getPassword();
	}

	/** The body of the answer to the GET of the path; a failed request or status is refused. */
	private String get(String path) throws MIRException {
		String address = url + path;
		try {
			HttpURLConnection connection = (HttpURLConnection) new URL(address).openConnection();
			connection.setAuthenticator(new Authenticator() {
				private boolean asked;

				@Override
				protected PasswordAuthentication getPasswordAuthentication() {
					// once: the server refusing them, the answer is its refusal
					if (asked || user.isEmpty())
						return null;
					asked = true;
					return new PasswordAuthentication(user, password.toCharArray());
				}
			});
			connection.setRequestProperty("Accept", "application/json");
			int status = connection.getResponseCode();
			InputStream in = status / 100 == 2 ? connection.getInputStream() : connection.getErrorStream();
			String body = in == null ? "" : new String(in.readAllBytes(), StandardCharsets.UTF_8);
			if (status / 100 != 2)
				throw new MIRException(MBI_MARKLOGIC.ERR_EXCEPTION.getMessage(address + " " + status + " " + body));
			return body;
		} catch (IOException e) {
			throw new MIRException(MBI_MARKLOGIC.ERR_EXCEPTION.getMessage(address + " " + e), e);
		}
	}

	/** The URIs of the JSON documents the search finds (in the directory given, else all). */
	private List<String> searchUris(String directory) throws MIRException {
		List<String> uris = new ArrayList<String>();
		try {
			long total = 0;
			for (int start = 1; start == 1 || start <= total; start += PAGE_LENGTH) {
				String path = "/v1/search?format=json&pageLength=" + PAGE_LENGTH + "&start=" + start;
				if (directory != null)
					path += "&directory=" + URLEncoder.encode(directory, "UTF-8");
				JSONObject page = (JSONObject) new JSONParser().parse(get(path));
				Object count = page.get("total");
				total = count instanceof Number ? ((Number) count).longValue() : 0;
				JSONArray results = (JSONArray) page.get("results");
				if (results == null || results.isEmpty())
					break;
				for (Object result : results) {
					JSONObject item = (JSONObject) result;
					if ("json".equals(item.get("format")))
						uris.add((String) item.get("uri"));
				}
			}
		} catch (ParseException | ClassCastException | IOException e) {
			throw new MIRException(MBI_MARKLOGIC.ERR_EXCEPTION.getMessage(e.toString()), e);
		}
		return uris;
	}

	/** The top level directory of the URI ("/sales" for "/sales/2019/a.json"), "/" for none. */
	private static String topDirectory(String uri) {
		int slash = uri.indexOf('/', 1);
		return uri.startsWith("/") && slash > 0 ? uri.substring(0, slash) : "/";
	}

	@Override
	public Set<String> getAllCollectionsNames() throws MIRException {
		Set<String> directories = new TreeSet<String>();
		for (String uri : searchUris(null))
			directories.add(topDirectory(uri));
		BLIB.DBG_DEBUG.log(MBI_MARKLOGIC.INFO_CONNECTED.toString());
		return directories;
	}

	@Override
	public void saveJsonDocumentsToFile(String collection, PrintWriter writer) {
		try {
			List<String> uris = searchUris("/".equals(collection) ? null : collection + "/");
			uris.removeIf(uri -> !topDirectory(uri).equals(collection));
			BLIB.DBG_DEBUG.log("Reading " + uris.size() + " documents of " + collection);
			writer.println("[");
			for (int i = 0; i < uris.size(); i++) {
				writer.print(get("/v1/documents?format=json&uri=" + URLEncoder.encode(uris.get(i), "UTF-8")).trim());
				writer.println(i < uris.size() - 1 ? "," : "");
			}
			writer.println("]");
		} catch (MIRException | IOException e) {
			MBI_MARKLOGIC.ERR_EXCEPTION.log(e, e.getMessage());
		}
	}

	/** Whether the server answers a search of the user. */
	public boolean testConnection() {
		try {
			get("/v1/search?format=json&pageLength=1");
			return true;
		} catch (MIRException e) {
			BLIB.DBG_DEBUG.log(e.getMessage());
			return false;
		}
	}
}
