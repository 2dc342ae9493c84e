/*
 * Imports a ThoughtSpot server into a store model through its REST API. Both test and run decode
 * the options and log in first, because login stores the session cookie that connect sends on
 * every later request. run then builds three design packages: logical tables, with one class per
 * storable and one attribute per column, then answers and pinboards, listed from object headers.
 * The sticker and group filters are resolved before the reports; each gives null when its option
 * is empty, which disables it, or else a set of sticker names or user ids to match. Every GET goes
 * through get, which turns HTTP, IO and JSON errors into MIRException.
 */
package MITI.bridges.ThoughtSpot.bi.Import;

import MITI.MIRException;
import MITI.bridges.bridgelib.MIRTypeLib;
import MITI.bridges.datatypelib.MIRDataStoreVersion;
import MITI.bridges.datatypelib.MIRDataTypeConverter;
import MITI.bridges.datatypelib.MIRDataTypeLib;
import MITI.bridges.javabridge.BridgeOptions;
import MITI.bridges.javabridge.JavaBridge;
import MITI.bridges.javabridge.ModelImport;
import MITI.bridges.javabridge.ModelTest;
import MITI.messages.MIRThoughtSpot.MBI_THSP;
import MITI.sdk.MIRAttribute;
import MITI.sdk.MIRClass;
import MITI.sdk.MIRDerivedType;
import MITI.sdk.MIRDesignPackage;
import MITI.sdk.MIRMetadataOrigin;
import MITI.sdk.MIRStoreModel;
import MITI.util.log.MIRLogger;
import MITI.util.rest.RestUtil;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.rmi.RemoteException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.json.simple.JSONArray;
import org.json.simple.JSONObject;
import org.json.simple.parser.JSONParser;
import org.json.simple.parser.ParseException;

/**
 * The ThoughtSpot import: logs in to the server's REST API, then reads the business model (each
 * logical table, a table or a worksheet, is a class whose attributes are its columns) and the
 * answers and pinboards (each a class, with its author and description), the reports kept to
 * those that carry one of the stickers of the sticker filter and whose author belongs to one of
 * the groups of the group filter, when these filters are given.
 */
public class MIRThoughtSpotBiImport extends JavaBridge implements ModelImport, ModelTest
{
	/**
	 * Path of the public API under the server URL; every request path is appended to it.
	 */
	private static final String API = "callosum/v1/tspublic/v1/";

	private final MIRLogger logger = MIRLogger.getLogger();
	/**
	 * Converts ThoughtSpot column data types into model types, using the same data store version
	 * that run sets on the model.
	 */
	private final MIRDataTypeConverter converter = new MIRDataTypeConverter(new MIRDataStoreVersion("THOUGHTSPOT", 1, 0, 0));

	private String bo_serverUrl;
	private String bo_loginUser;
	private String bo_loginPassword;
	private String bo_stickerSubset;
	private String bo_groupSubset;
	/**
	 * The Set-Cookie header of the login answer, sent back as Cookie; null until login has run.
	 */
	private String sessionCookie;

	private void decodeOptions(BridgeOptions options) throws MIRException
	{
		bo_serverUrl = options.getValue(MBI_THSP.BP_SERVER_URL, true);
		bo_loginUser = options.getValue(MBI_THSP.BP_LOGIN_USER, true);
		bo_loginPassword = options.getValue(MBI_THSP.BP_LOGIN_PASSWORD, false);
		bo_stickerSubset = options.getValue(MBI_THSP.BP_STICKER_SUBSET, false);
		bo_groupSubset = options.getValue(MBI_THSP.BP_GROUP_SUBSET, false);
	}

	@Override
	public boolean test(BridgeOptions options) throws MIRException
	{
		decodeOptions(options);
		// test succeeds when login throws no exception; it reads no metadata.
		login();
		return true;
	}

	@Override
	public MIRStoreModel run(BridgeOptions options) throws MIRException
	{
		decodeOptions(options);
		login();

		MIRStoreModel model = new MIRStoreModel();
		// The model is named after the host of the server URL, or after the whole URL when it
		// cannot be parsed as one.
		model.setName(hostName(bo_serverUrl));
		model.setStoreType((byte) 4);
		MIRDataTypeLib.setDataStore(model, new MIRDataStoreVersion("THOUGHTSPOT", 1, 0, 0));

		MBI_THSP.IMPORTING_BUSINESS_MODEL.log(logger);
		MBI_THSP.IMPORTING_LOGICAL_TABLES.log(logger);
		MIRDesignPackage logicalTables = newPackage(model, "Logical Tables");
		// Each logical table header needs its own details call; a details answer with several
		// storables gives one class for each, with the storable's type as native type.
		for (Object header : getArray("metadata/listobjectheaders?type=LOGICAL_TABLE"))
		{
			JSONObject details = (JSONObject) get("metadata/details?type=LOGICAL_TABLE&id=" + encode(text(header, "id")));
			for (Object storable : array(details, "storables"))
			{
				MIRClass table = newClass(logicalTables, (JSONObject) ((JSONObject) storable).get("header"), text(storable, "type"));
				// Positions restart at 1 for each class and follow the order of the columns in the
				// answer.
				short position = 1;
				for (Object column : array(storable, "columns"))
				{
					JSONObject columnHeader = (JSONObject) ((JSONObject) column).get("header");
					MIRAttribute attribute = new MIRAttribute();
					attribute.setName(text(columnHeader, "name"));
					attribute.setNativeId(text(columnHeader, "id"));
					attribute.setDescription(text(columnHeader, "description"));
					attribute.setNativeType(text(column, "type"));
					attribute.setPosition(position++);
					String dataType = text(column, "dataType");
					// Each column gets its own derived type, named by its data type with length
					// and scale 0 and derived from the base type of its data type; factorizeTypes
					// runs over all the types at the end of run.
					MIRDerivedType type = converter.getImportType(dataType, 0, 0, dataType);
					model.addType(type);
					type.addDerivedFromConcreteType(MIRTypeLib.getBaseType(model, type.getDataType()));
					attribute.addType(type);
					table.addFeatureUniqueName(attribute);
				}
			}
		}

		// Both filters are resolved once, before either report list, so groups, users and tags are
		// fetched once per run and shared by answers and pinboards.
		Set<String> authors = authorsOfGroups();
		Set<String> stickers = stickers();
		MBI_THSP.IMPORTING_ANSWERS.log(logger);
		addReports(model, "Answers", "QUESTION_ANSWER_BOOK", "Answer", stickers, authors);
		MBI_THSP.IMPORTING_PINBOARDS.log(logger);
		addReports(model, "Pinboards", "PINBOARD_ANSWER_BOOK", "Pinboard", stickers, authors);

		MIRTypeLib.factorizeTypes(model);
		MIRMetadataOrigin origin = generateMetadataOrigin();
		origin.setSource(bo_serverUrl);
		model.addMetadataOrigin(origin);
		return model;
	}

	/** The host of the server URL, which names the model. */
	private static String hostName(String url)
	{
		try
		{
			return new URL(url).getHost();
		}
		catch (IOException e)
		{
			return url;
		}
	}

	/** The reports of the type, kept to those of the sticker and group filters (null when not given). */
	private void addReports(MIRStoreModel model, String packageName, String type, String nativeType, Set<String> stickers, Set<String> authors) throws MIRException
	{
		MIRDesignPackage reports = newPackage(model, packageName);
		for (Object header : getArray("metadata/listobjectheaders?type=" + type))
		{
			// A null sticker set turns this filter off. Otherwise a report is kept when the name
			// of any of its tags is in the set, so an empty set (every requested sticker missing
			// on the server) drops every report.
			if (stickers != null)
			{
				boolean tagged = false;
				for (Object tag : array(header, "tags"))
					tagged |= stickers.contains(text(tag, "name"));
				if (!tagged)
					continue;
			}
			// The author id in the report header must be among the user ids gathered from the
			// groups.
			if (authors != null && !authors.contains(text(header, "author")))
				continue;
			MIRClass report = newClass(reports, (JSONObject) header, nativeType);
			// The author's name is kept as the class comment.
			report.setComment(text(header, "authorName"));
		}
	}

	/** The stickers of the filter that the server has, each missing one warned of; null when no filter is given. */
	private Set<String> stickers() throws MIRException
	{
		List<String> names = subset(bo_stickerSubset);
		if (names.isEmpty())
			return null;
		Set<String> tags = new HashSet<String>();
		// Names of the tags the server knows, used to check each requested sticker.
		for (Object tag : getArray("metadata/listobjectheaders?type=TAG"))
			tags.add(text(tag, "name"));
		Set<String> stickers = new HashSet<String>();
		for (String name : names)
		{
			// Matching is exact and case sensitive; unknown stickers are logged and left out.
			if (tags.contains(name))
				stickers.add(name);
			else
				MBI_THSP.TAG_NOT_FOUND.log(logger, name);
		}
		return stickers;
	}

	/** The ids of the users of the groups of the filter, each missing group warned of; null when no filter is given. */
	private Set<String> authorsOfGroups() throws MIRException
	{
		List<String> names = subset(bo_groupSubset);
		if (names.isEmpty())
			return null;
		Set<String> users = new HashSet<String>();
		// Groups are listed once for all names. If several groups share a name, the id of the last
		// matching header is used.
		JSONArray groups = getArray("metadata/listobjectheaders?type=USER_GROUP");
		for (String name : names)
		{
			String id = null;
			for (Object group : groups)
			{
				if (name.equals(text(group, "name")))
					id = text(group, "id");
			}
			if (id == null)
			{
				MBI_THSP.GROUP_NOT_FOUND.log(logger, name);
				continue;
			}
			// Users of all matched groups go into one set, so a user in two groups is counted
			// once.
			for (Object user : getArray("group/listuser/" + encode(id)))
				users.add(text(((JSONObject) user).get("header"), "id"));
		}
		return users;
	}

	/**
	 * Splits a semicolon-separated option into trimmed, non-empty names: " a; ;b " gives [a, b],
	 * and null or blank gives an empty list, which callers treat as no filter.
	 */
	private static List<String> subset(String value)
	{
		List<String> names = new ArrayList<String>();
		for (String name : Arrays.asList(value == null ? new String[0] : value.split(";")))
		{
			if (!name.trim().isEmpty())
				names.add(name.trim());
		}
		return names;
	}

	private static MIRDesignPackage newPackage(MIRStoreModel model, String name)
	{
		MIRDesignPackage designPackage = new MIRDesignPackage();
		designPackage.setName(name);
		designPackage.setUserDefined(false);
		model.addDesignPackage(designPackage);
		return designPackage;
	}

	private static MIRClass newClass(MIRDesignPackage designPackage, JSONObject header, String nativeType)
	{
		MIRClass mirClass = new MIRClass();
		// A missing key in the header gives a null name, id or description.
		mirClass.setName(text(header, "name"));
		mirClass.setNativeId(text(header, "id"));
		mirClass.setNativeType(nativeType);
		mirClass.setDescription(text(header, "description"));
		mirClass.setCppClassType((byte) 0);
		mirClass.setCppPersistent(true);
		designPackage.addNamespaceElementUniqueName(mirClass);
		return mirClass;
	}

	/** Logs in with the user and password, keeping the session cookie the server sets. */
	private void login() throws MIRException
	{
		MBI_THSP.CONNECTING.log(logger);
		// Credentials are sent as a form-encoded body with rememberme set to true; the answer
		// stream is closed without being read, and only its Set-Cookie header is kept.
		String url = RestUtil.appendURLPath(bo_serverUrl, API + "session/login");
		List<RestUtil.Parameter> parameters = new ArrayList<RestUtil.Parameter>();
		parameters.add(new RestUtil.Parameter("username", bo_loginUser));
		parameters.add(new RestUtil.Parameter("password", bo_loginPassword));
		parameters.add(new RestUtil.Parameter("rememberme", "true"));
		HttpURLConnection connection = connect(url);
		try (InputStream in = RestUtil.callRestApi(connection, RestUtil.FORM_URLENCODED, parameters))
		{
			sessionCookie = connection.getHeaderField("Set-Cookie");
		}
		catch (RemoteException e)
		{
			throw new MIRException(MBI_THSP.ERROR_RECEIVED_FROM_URL.getMessage(url, e.getMessage()), e);
		}
		catch (IOException e)
		{
			throw new MIRException(MBI_THSP.ERROR_CONNECTING_TO_URL.getMessage(url, e.getClass().getSimpleName(), String.valueOf(e.getMessage())), e);
		}
	}

	private HttpURLConnection connect(String url) throws MIRException
	{
		try
		{
			HttpURLConnection connection = RestUtil.openConnection(new URL(url));
			// Every request carries X-Requested-By and asks for JSON; no Cookie is sent until
			// login has set one.
			connection.setRequestProperty("X-Requested-By", "ThoughtSpot");
			connection.setRequestProperty("Accept", "application/json");
			if (sessionCookie != null)
				connection.setRequestProperty("Cookie", sessionCookie);
			return connection;
		}
		catch (Exception e)
		{
			// Any failure while opening the connection, including a malformed URL, becomes a
			// MIRException.
			throw new MIRException(MBI_THSP.ERROR_CONNECTING_TO_URL.getMessage(url, e.getClass().getSimpleName(), String.valueOf(e.getMessage())), e);
		}
	}

	/** The JSON answer of a GET of the API's path. */
	private Object get(String path) throws MIRException
	{
		String url = RestUtil.appendURLPath(bo_serverUrl, API + path);
		HttpURLConnection connection = connect(url);
		String body;
		try
		{
			int status = connection.getResponseCode();
			// Any status other than 200 fails the whole import, with the status message and any
			// error body in the message.
			if (status != HttpURLConnection.HTTP_OK)
			{
				InputStream error = connection.getErrorStream();
				throw new MIRException(MBI_THSP.ERROR_RECEIVED_FROM_URL.getMessage(url,
						connection.getResponseMessage() + ": " + (error == null ? "" : RestUtil.readStream(error, "UTF-8"))));
			}
			// The body is read as UTF-8 text and parsed only after the IO step, so IO and JSON
			// failures give different messages.
			body = RestUtil.readStream(connection.getInputStream(), "UTF-8");
		}
		catch (IOException e)
		{
			throw new MIRException(MBI_THSP.ERROR_CONNECTING_TO_URL.getMessage(url, e.getClass().getSimpleName(), String.valueOf(e.getMessage())), e);
		}
		try
		{
			return new JSONParser().parse(body);
		}
		catch (ParseException e)
		{
			throw new MIRException(MBI_THSP.ERROR_PARSING_RESPONSE_FROM_URL.getMessage(url, e.toString()), e);
		}
	}

	/** The JSON array a GET of the API's path answers, empty when it answers another value. */
	private JSONArray getArray(String path) throws MIRException
	{
		Object answer = get(path);
		// An answer that is not an array yields an empty array, so callers iterate over nothing.
		return answer instanceof JSONArray ? (JSONArray) answer : new JSONArray();
	}

	private static JSONArray array(Object object, String key)
	{
		// These helpers accept any object: a non-object or a missing key gives an empty array or
		// null, so absent JSON parts are skipped rather than failing.
		Object value = object instanceof JSONObject ? ((JSONObject) object).get(key) : null;
		return value instanceof JSONArray ? (JSONArray) value : new JSONArray();
	}

	private static String text(Object object, String key)
	{
		Object value = object instanceof JSONObject ? ((JSONObject) object).get(key) : null;
		return value == null ? null : value.toString();
	}

	private static String encode(String value)
	{
		// A null value is encoded as an empty string.
		return URLEncoder.encode(value == null ? "" : value, StandardCharsets.UTF_8);
	}
}
