package MITI.bridges.MicrosoftPowerBI.Azure.Import;

import MITI.MIRException;
import MITI.bridges.javabridge.BridgeOptions;
import MITI.bridges.javabridge.JavaBridge;
import MITI.bridges.javabridge.ModelTest;
import MITI.bridges.javabridge.MultiModelImport;
import MITI.messages.MIRMicrosoftPowerBI.MBI_PWBI;
import MITI.sdk.MIRDesignPackage;
import MITI.sdk.MIRDirectoryStructureModel;
import MITI.sdk.MIRFolder;
import MITI.sdk.MIRReport;
import MITI.sdk.MIRStoreConnection;
import MITI.sdk.MIRStoreContent;
import MITI.sdk.MIRStoreModel;
import MITI.sdk.mix.MIRMixManager;

import java.io.IOException;
import java.net.URI;
import java.net.URLEncoder;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.simple.JSONArray;
import org.json.simple.JSONObject;
import org.json.simple.parser.JSONParser;
import org.json.simple.parser.ParseException;

/**
 * Imports the workspaces of the Power BI service through its REST API, signed in with Azure
 * Active Directory (a token request for the user, password and client id given). The default
 * workspace and each group become a folder holding a model for each dataset (a store connection
 * for each of its data sources, named after what it connects to), report (its report, connected
 * to its dataset) and dashboard. The gateways' data sources give the connection details a
 * dataset's data source lacks.
 * <p>
 * The sign-in and the API are reached at the addresses the settings (system properties)
 * {@value #LOGIN_URL_PROPERTY} and {@value #API_URL_PROPERTY} give, by default those of the Azure
 * cloud.
 */
public class MIRMicrosoftAzurePowerBIImport extends JavaBridge implements MultiModelImport, ModelTest
{
	public static final String LOGIN_URL_PROPERTY = "powerbi.login.url";
	public static final String API_URL_PROPERTY = "powerbi.api.url";
	private static final String LOGIN_URL = "https://login.microsoftonline.com/common/oauth2/token";
	private static final String API_URL = "https://api.powerbi.com/v1.0/myorg";
	/** The resource the token is asked for. */
	private static final String RESOURCE = "https://analysis.windows.net/powerbi/api";
	private static final byte STORE_TYPE_REPORT = 4;
	private static final byte DIRECTORY_TYPE_BI = 1;

	private final HttpClient client = HttpClient.newHttpClient();
	private String api;
	private String token;

	/** Signs in: asks Azure Active Directory for the user's access token to the Power BI API. */
	private void signIn(BridgeOptions options) throws MIRException
	{
		MBI_PWBI.AZURE_AUTHENTICATION.log();
		String user = options.getValue(MBI_PWBI.BP_LOGIN_USER, true);
		String form = "grant_type=password&resource=" + encode(RESOURCE) + "&client_id=" + encode(options.getValue(MBI_PWBI.BP_CLIENTID, true))
				+ "&username=" + encode(user) + "&password=" + encode(options.getValue(MBI_PWBI.BP_LOGIN_PASSWORD));
		String url = System.getProperty(LOGIN_URL_PROPERTY, LOGIN_URL);
		HttpRequest request = HttpRequest.newBuilder(URI.create(url)).header("Content-Type", "application/x-www-form-urlencoded")
				.POST(HttpRequest.BodyPublishers.ofString(form)).build();
		token = (String) parse(url, send(url, request)).get("access_token");
		if (token == null)
			throw new MIRException(MBI_PWBI.ERROR_PARSING_RESPONSE_FROM_URL.getMessage(url, "access_token"));
		MBI_PWBI.AZURE_AUTHENTICATION_LOG_MESSAGE.log("Signed in as " + user);
		api = System.getProperty(API_URL_PROPERTY, API_URL);
		MBI_PWBI.CONNECTING_TO_POWERBI_SERVICE.log();
	}

	private static String encode(String value)
	{
		return URLEncoder.encode(value == null ? "" : value, StandardCharsets.UTF_8);
	}

	/** The body of the answer; a request that fails or that the server refuses is refused. */
	private String send(String url, HttpRequest request) throws MIRException
	{
		HttpResponse<String> response;
		try
		{
			response = client.send(request, HttpResponse.BodyHandlers.ofString(StandardCharsets.UTF_8));
		}
		catch (IOException e)
		{
			throw new MIRException(MBI_PWBI.ERROR_CONNECTING_TO_URL.getMessage(url, e.getClass().getName(), String.valueOf(e.getMessage())), e);
		}
		catch (InterruptedException e)
		{
			Thread.currentThread().interrupt();
			throw new MIRException(MBI_PWBI.ERROR_CONNECTING_TO_URL.getMessage(url, e.getClass().getName(), ""), e);
		}
		if (response.statusCode() / 100 != 2)
			throw new MIRException(MBI_PWBI.ERROR_RECEIVED_FROM_URL.getMessage(url, response.statusCode() + " " + response.body()));
		return response.body();
	}

	private static JSONObject parse(String url, String body) throws MIRException
	{
		try
		{
			return (JSONObject) new JSONParser().parse(body);
		}
		catch (ParseException | ClassCastException e)
		{
			throw new MIRException(MBI_PWBI.ERROR_PARSING_RESPONSE_FROM_URL.getMessage(url, e.toString()), e);
		}
	}

	/** The objects of the "value" list the API answers to the GET of the path. */
	private List<JSONObject> list(String path) throws MIRException
	{
		String url = api + path;
		HttpRequest request = HttpRequest.newBuilder(URI.create(url)).header("Authorization", "Bearer " + token).GET().build();
		List<JSONObject> values = new ArrayList<>();
		Object value = parse(url, send(url, request)).get("value");
		if (value instanceof JSONArray)
			for (Object item : (JSONArray) value)
				values.add((JSONObject) item);
		return values;
	}

	@Override
	public boolean test(BridgeOptions options) throws MIRException
	{
		signIn(options);
		list("/groups");
		return true;
	}

	@Override
	public MIRDirectoryStructureModel run(BridgeOptions options, MIRMixManager mixManager) throws MIRException
	{
		signIn(options);
		MIRDirectoryStructureModel directory = new MIRDirectoryStructureModel();
		directory.setName("Power BI");
		directory.setType(DIRECTORY_TYPE_BI);
		directory.addMetadataOrigin(generateMetadataOrigin());

		MBI_PWBI.IMPORTING_GATEWAYS_DATASOURCES.log();
		Map<String, DataSource> gatewayDataSources = new HashMap<>();
		try
		{
			for (JSONObject gateway : list("/gateways"))
			{
				for (JSONObject object : list("/gateways/" + gateway.get("id") + "/datasources"))
				{
					// a gateway's data source holds its id, name and connection details in fields of
					// its own, the details as a JSON text
					DataSource dataSource = new DataSource(object);
					dataSource.setId((String) object.get("id"));
					dataSource.setName((String) object.get("datasourceName"));
					Object details = object.get("connectionDetails");
					if (details instanceof String && !((String) details).isEmpty())
					{
						Map<String, String> map = new HashMap<>();
						parse(api, (String) details).forEach((k, v) -> map.put(String.valueOf(k), String.valueOf(v)));
						dataSource.setConnectionDetails(map);
					}
					gatewayDataSources.put(dataSource.getId(), dataSource);
				}
			}
		}
		catch (MIRException e)
		{
			// the gateways are listed for their administrators only
			MBI_PWBI.EXCEPTION.log(e.getMessage());
		}

		MBI_PWBI.IMPORTING_DEFAULT_GROUP.log();
		MIRFolder myWorkspace = new MIRFolder();
		myWorkspace.setName("My Workspace");
		directory.addFolderContentUniqueName(myWorkspace);
		importWorkspace("", myWorkspace, gatewayDataSources);
		for (JSONObject group : list("/groups"))
		{
			String id = (String) group.get("id");
			MBI_PWBI.IMPORTING_GROUP.log((String) group.get("name"), id);
			MIRFolder folder = new MIRFolder();
			folder.setName((String) group.get("name"));
			folder.setNativeId(id);
			directory.addFolderContentUniqueName(folder);
			importWorkspace("/groups/" + id, folder, gatewayDataSources);
		}
		return directory;
	}

	/** The datasets, reports and dashboards of the workspace at the path, as models of its folder. */
	private void importWorkspace(String path, MIRFolder folder, Map<String, DataSource> gatewayDataSources) throws MIRException
	{
		MBI_PWBI.IMPORTING_DATASETS.log();
		Map<String, String> datasetNames = new HashMap<>();
		for (JSONObject dataset : list(path + "/datasets"))
		{
			String id = (String) dataset.get("id");
			String name = (String) dataset.get("name");
			MBI_PWBI.IMPORTING_DATASET.log(name, id);
			datasetNames.put(id, name);
			MIRStoreModel model = newModel(name);
			for (JSONObject object : list(path + "/datasets/" + id + "/datasources"))
			{
				DataSource dataSource = new DataSource(object);
				DataSource gatewayDataSource = gatewayDataSources.get(dataSource.getId());
				if (dataSource.getConnectionDetails().isEmpty() && gatewayDataSource != null)
				{
					dataSource.setConnectionDetails(gatewayDataSource.getConnectionDetails());
				}
				if (dataSource.getDatasourceType() == null && gatewayDataSource != null)
				{
					dataSource.setDatasourceType(gatewayDataSource.getDatasourceType());
				}
				MIRStoreConnection connection = new MIRStoreConnection();
				connection.setName(dataSource.getDatasourceType() == null ? dataSource.getName() : dataSource.computeConnectionName());
				connection.setNativeId(dataSource.getId());
				connection.setNativeType(dataSource.getDatasourceType());
				connection.setConnection(dataSource.getConnectionString());
				model.addStoreConnectionUniqueName(connection);
			}
			addContent(folder, id, model);
		}

		MBI_PWBI.IMPORTING_REPORTS.log();
		for (JSONObject report : list(path + "/reports"))
		{
			String id = (String) report.get("id");
			String name = (String) report.get("name");
			MBI_PWBI.IMPORTING_REPORT.log(name, id);
			MIRStoreModel model = newReportModel(name, id, "Report");
			String datasetId = (String) report.get("datasetId");
			if (datasetId != null)
			{
				MIRStoreConnection connection = new MIRStoreConnection();
				connection.setName(datasetNames.containsKey(datasetId) ? datasetNames.get(datasetId) : datasetId);
				connection.setNativeId(datasetId);
				connection.setNativeType("Dataset");
				model.addStoreConnectionUniqueName(connection);
			}
			addContent(folder, id, model);
		}

		MBI_PWBI.IMPORTING_DASHBOARDS.log();
		for (JSONObject dashboard : list(path + "/dashboards"))
		{
			String id = (String) dashboard.get("id");
			addContent(folder, id, newReportModel((String) dashboard.get("displayName"), id, "Dashboard"));
		}
	}

	private MIRStoreModel newModel(String name)
	{
		MIRStoreModel model = new MIRStoreModel();
		model.setName(name);
		model.addMetadataOrigin(generateMetadataOrigin());
		return model;
	}

	/** A report model holding the report (or dashboard) of the name. */
	private MIRStoreModel newReportModel(String name, String id, String nativeType)
	{
		MIRStoreModel model = newModel(name);
		model.setStoreType(STORE_TYPE_REPORT);
		MIRDesignPackage designPackage = new MIRDesignPackage();
		designPackage.setName(name);
		model.addDesignPackage(designPackage);
		MIRReport report = new MIRReport();
		report.setName(name);
		report.setNativeId(id);
		report.setNativeType(nativeType);
		designPackage.addNamespaceElementUniqueName(report);
		return model;
	}

	private static void addContent(MIRFolder folder, String id, MIRStoreModel model)
	{
		MIRStoreContent content = new MIRStoreContent();
		content.setName(model.getName());
		content.setNativeId(id);
		content.addModel(model);
		folder.addFolderContentUniqueName(content);
	}
}
