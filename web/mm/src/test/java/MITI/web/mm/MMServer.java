package MITI.web.mm;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.net.CookieManager;
import java.net.CookiePolicy;
import java.net.URI;
import java.net.URLEncoder;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import javax.ws.rs.ext.RuntimeDelegate;

import org.eclipse.jetty.server.NetworkConnector;
import org.eclipse.jetty.server.Server;
import org.eclipse.jetty.webapp.WebAppContext;
import org.json.JSONArray;
import org.json.JSONObject;

/**
 * The main web application started for a test class as its web.xml joins it: in Jetty, on a free
 * port, with classes of its own (as a container loads a web application), in an installation copied
 * from src/main/home into target, on a database of its own (the test database given by
 * mm.test.db.url followed by the class's name), which is made empty at the start and dropped at
 * the end. Its start-up servlet (MMServicesServlet) connects to that database; createRepository
 * creates the repository through CreateDb.do. The requests go as the browser and the REST
 * clients send them; a user's session (the x-auth cookie, the REST api_key) stays with this object.
 */
public class MMServer implements AutoCloseable {
	public static final String BASE_URL = setting("mm.test.db.url", "MM_TEST_DB_URL", "jdbc:postgresql://localhost:5432/mmtest");
	public static final String USER = setting("mm.test.db.user", "MM_TEST_DB_USER", "mmtest");
	public static final String PASSWORD = setting("mm.test.db.password", "MM_TEST_DB_PASSWORD", "mmtest");

	public static final String ADMIN = "Administrator";

	public final String databaseUrl;
	public final Path home;
	private final String database;
	private Server server;
	/** The application's address (http://localhost:&lt;port&gt;/MM/). */
	public String url;
	private HttpClient client;
	private String apiKey;

	/**
	 * Starts the application on an empty database and a new installation named after the test
	 * class.
	 */
	public static MMServer start(Class<?> testClass) throws Exception {
		MMServer mm = new MMServer(testClass.getSimpleName().toLowerCase());
		try {
			mm.start();
		} catch (Exception e) {
			mm.close();
			throw e;
		}
		return mm;
	}

	/** Starts the application with its repository created and the administrator logged in. */
	public static MMServer startCreated(Class<?> testClass) throws Exception {
		MMServer mm = start(testClass);
		try {
			mm.createRepository();
			mm.login(ADMIN, ADMIN);
		} catch (Exception e) {
			mm.close();
			throw e;
		}
		return mm;
	}

	private MMServer(String name) throws Exception {
		database = BASE_URL.substring(BASE_URL.lastIndexOf('/') + 1).replaceAll("\\?.*", "") + "_" + name;
		databaseUrl = BASE_URL.replaceFirst("/[^/?]*(\\?.*)?$", "/" + database + "$1");
		drop();
		execute("CREATE DATABASE " + database + " ENCODING 'UTF8' TEMPLATE template0");
		home = Paths.get("target", "homes", name).toAbsolutePath();
		copyHome(Paths.get("src/main/home"), home);
	}

	/** Starts Jetty with the application (again, on the same database and installation). */
	public void start() throws Exception {
		System.setProperty("mm.home", home.toString());
		System.setProperty("catalina.home", home.toString());
		System.setProperty("mimb.home", home.toString());
		System.setProperty("mm.db.url", databaseUrl);
		System.setProperty("mm.db.user", USER);
		System.setProperty("mm.db.password", PASSWORD);
		// The REST API's runtime is kept by the container's shared javax classes: the one of an
		// application started before in this JVM (and stopped) is dropped.
		RuntimeDelegate.setInstance(null);
		server = new Server(0);
		WebAppContext context = webApp("/MM", "src/main/webapp");
		// The REST API's classes are the application's own too, as they keep the implementation they
		// find first.
		context.getSystemClasspathPattern().add("-javax.ws.rs.");
		server.setHandler(context);
		try {
			server.start();
		} catch (Exception e) {
			// A start that fails leaves nothing of the application running.
			stop();
			throw e;
		}
		url = "http://localhost:" + ((NetworkConnector) server.getConnectors()[0]).getLocalPort() + "/MM/";
		client = HttpClient.newBuilder().cookieHandler(new CookieManager(null, CookiePolicy.ACCEPT_ALL)).build();
		apiKey = null;
	}

	/**
	 * The web application of the folder at the context path, joined as its web.xml says, its
	 * classes its own, as in a container: the test class path without the container; the tests'
	 * classes (the licence) come first.
	 */
	public static WebAppContext webApp(String contextPath, String resourceBase) {
		WebAppContext context = new WebAppContext();
		context.setContextPath(contextPath);
		context.setResourceBase(resourceBase);
		context.setConfigurationClasses(new String[] {
				"org.eclipse.jetty.webapp.WebInfConfiguration",
				"org.eclipse.jetty.webapp.WebXmlConfiguration",
				"org.eclipse.jetty.webapp.MetaInfConfiguration",
				"org.eclipse.jetty.plus.webapp.EnvConfiguration",
				"org.eclipse.jetty.plus.webapp.PlusConfiguration",
				"org.eclipse.jetty.webapp.JettyWebXmlConfiguration" });
		context.setExtraClasspath(Stream.of(System.getProperty("java.class.path").split(File.pathSeparator))
				.filter(entry -> !entry.contains("jetty") && !entry.contains("servlet-api"))
				.collect(Collectors.joining(",")));
		context.setThrowUnavailableOnStartupException(true);
		return context;
	}

	/** Starts the application again on its repository and logs the administrator in. */
	public void restart() throws Exception {
		stop();
		start();
		waitForStatus();
		login(ADMIN, ADMIN);
	}

	/** Stops Jetty (the application's destroy runs). */
	public void stop() throws Exception {
		if (server != null)
			server.stop();
		server = null;
	}

	@Override
	public void close() throws Exception {
		stop();
		drop();
	}

	/**
	 * Drops the database; a connection of another role, which the drop may not end, is waited for
	 * (ten tries a second apart).
	 */
	private void drop() throws Exception {
		for (int attempt = 1;; attempt++) {
			try {
				execute("DROP DATABASE IF EXISTS " + database + " WITH (FORCE)");
				return;
			} catch (SQLException e) {
				if (attempt == 10)
					throw e;
				Thread.sleep(1000);
			}
		}
	}

	/**
	 * Creates the repository through CreateDb.do, with a licence file uploaded as the browser
	 * sends it, and waits until the services have started.
	 */
	public void createRepository() throws Exception {
		JSONObject created = upload("CreateDb", "MM.lic", "Test licence");
		if (!created.optBoolean("success"))
			throw new IllegalStateException("CreateDb: " + created);
		waitForStatus();
	}

	/** Uploads a file to /MM/&lt;action&gt;.do as the browser's file form sends it. */
	public JSONObject upload(String action, String fileName, String text) throws Exception {
		return upload(action, fileName, text.getBytes(StandardCharsets.UTF_8));
	}

	/** Uploads the bytes as a file to /MM/&lt;action&gt;.do as the browser's file form sends it. */
	public JSONObject upload(String action, String fileName, byte[] content) throws Exception {
		return json(send(multipart(HttpRequest.newBuilder(URI.create(url + action + ".do")).header("Referer", url + "Admin"), Map.of(),
				"file", Map.of(fileName, content))));
	}

	/**
	 * Posts the form's fields and the text as a file, as a multipart form, to
	 * /MM/rest/v1/&lt;path&gt; with the api_key of restLogin.
	 */
	public HttpResponse<String> restUpload(String path, Map<String, String> form, String fileName, String text) throws Exception {
		return restUpload(path, form, "file", Map.of(fileName, text.getBytes(StandardCharsets.UTF_8)));
	}

	/** Posts the form's fields and the files (by name) as the part, as a multipart form, to /MM/rest/v1/&lt;path&gt;. */
	public HttpResponse<String> restUpload(String path, Map<String, String> form, String part, Map<String, byte[]> files) throws Exception {
		HttpRequest.Builder request = HttpRequest.newBuilder(URI.create(url + "rest/v1/" + path));
		if (apiKey != null)
			request.header("api_key", apiKey);
		return send(multipart(request, form, part, files));
	}

	/** The request posting the form's fields and the files (by name) as the part, as a multipart form. */
	private static HttpRequest.Builder multipart(HttpRequest.Builder request, Map<String, String> form, String part, Map<String, byte[]> files)
			throws IOException {
		String boundary = "----mmtest";
		ByteArrayOutputStream body = new ByteArrayOutputStream();
		for (Map.Entry<String, String> field : form.entrySet())
			body.write(("--" + boundary + "\r\nContent-Disposition: form-data; name=\"" + field.getKey() + "\"\r\n\r\n" + field.getValue()
					+ "\r\n").getBytes(StandardCharsets.UTF_8));
		for (Map.Entry<String, byte[]> file : files.entrySet()) {
			body.write(("--" + boundary + "\r\nContent-Disposition: form-data; name=\"" + part + "\"; filename=\"" + file.getKey() + "\"\r\n"
					+ "Content-Type: application/octet-stream\r\n\r\n").getBytes(StandardCharsets.UTF_8));
			body.write(file.getValue());
			body.write("\r\n".getBytes(StandardCharsets.UTF_8));
		}
		body.write(("--" + boundary + "--\r\n").getBytes(StandardCharsets.UTF_8));
		return request.header("Content-Type", "multipart/form-data; boundary=" + boundary)
				.POST(HttpRequest.BodyPublishers.ofByteArray(body.toByteArray()));
	}

	/** Waits until GetInitialStatus answers INITIALIZED (fails on FAILED or after five minutes). */
	public JSONObject waitForStatus() throws Exception {
		for (int i = 0; i < 600; i++) {
			JSONObject status = post("GetInitialStatus", Map.of());
			String dbinit = status.optString("dbinit");
			if ("INITIALIZED".equals(dbinit))
				return status;
			if ("FAILED".equals(dbinit))
				throw new IllegalStateException("The start failed: " + status);
			Thread.sleep(500);
		}
		throw new IllegalStateException("The services did not start");
	}

	/** The status of the process's operation (GetExecutionStatus.do) once it has ended, or after a minute. */
	public JSONObject waitForOperation(String processId) throws Exception {
		return waitForOperation(Map.of("processId", processId, "level", "INFO"));
	}

	/** The status GetExecutionStatus.do answers to the form once the operation has ended, or after a minute. */
	public JSONObject waitForOperation(Map<String, String> form) throws Exception {
		JSONObject status;
		long end = System.currentTimeMillis() + 60000;
		do {
			Thread.sleep(300);
			status = post("GetExecutionStatus", form);
		} while (status.optInt("status") == 1 && System.currentTimeMillis() < end);
		return status;
	}

	/** Logs in with LoginWithCredentials.do as the login page does (keeps its x-auth cookie). */
	public JSONObject login(String name, String password) throws Exception {
		return post("LoginWithCredentials", Map.of("name", name, "password", jsEncrypt(password)));
	}

	/** The password as the login page sends it: each character's code plus 6, '%'-separated. */
	public static String jsEncrypt(String password) {
		return password.chars().mapToObj(c -> Integer.toString(c + 6)).collect(Collectors.joining("%"));
	}

	/** Logs in through REST /auth/login and keeps its api_key for the REST calls. */
	public JSONObject restLogin(String name, String password) throws Exception {
		JSONObject key = new JSONObject(rest("GET", "auth/login?user=" + encode(name) + "&password=" + encode(password), null).body());
		apiKey = key.getJSONObject("result").getString("token");
		return key;
	}

	/** Sends the key given as the api_key of the REST calls that follow. */
	public void useApiKey(String key) {
		apiKey = key;
	}

	/**
	 * Posts the form to /MM/&lt;action&gt;.do and reads the JSON answer. The actions' requests come
	 * from the Explorer page, as the browser sends them.
	 */
	public JSONObject post(String action, Map<String, String> form) throws Exception {
		return json(postForm(action, form));
	}

	/** Posts the form to /MM/&lt;action&gt;.do. */
	public HttpResponse<String> postForm(String action, Map<String, String> form) throws Exception {
		return postTo(action + ".do", form);
	}

	/**
	 * Posts the form, given as names and values in turn, to /MM/&lt;action&gt;.do and gives the
	 * answer as text (many actions answer a bare id or name); an answer of an error fails.
	 */
	public String text(String action, String... form) throws Exception {
		Map<String, String> map = new HashMap<>();
		for (int i = 0; i < form.length; i += 2)
			map.put(form[i], form[i + 1]);
		String body = postForm(action, map).body();
		if (body.startsWith("{\"error\""))
			throw new IllegalStateException(action + ": " + body);
		return body;
	}

	/**
	 * The value of the key (modelId, versionId, contentId, configContentId) of the item of the
	 * content of the name in the configuration the start makes.
	 */
	public String configured(String contentName, String key) throws Exception {
		JSONArray contents = new JSONArray(text("ListManageConfigurationContents", "configId", "-1_4"));
		for (int i = 0; i < contents.length(); i++)
			if (contents.getJSONObject(i).getString("contentName").equals(contentName))
				return contents.getJSONObject(i).getString(key);
		return null;
	}

	/** The id of the child of the node of the name (in any case) in the tree of the configuration the start makes. */
	public String child(String node, String name) throws Exception {
		JSONArray children = new JSONArray(text("GetTreeEntityNodes", "configId", "-1_4", "node", node));
		for (int i = 0; i < children.length(); i++)
			if (children.getJSONObject(i).getString("name").equalsIgnoreCase(name))
				return children.getJSONObject(i).getString("entityId");
		throw new AssertionError(name + " not in " + children);
	}

	/**
	 * An object of a physical data model made through CreatePhysicalDataModelObject.do, its
	 * physical name its name unless the more fields (names and values in turn) give another; its id.
	 */
	public String physicalDataModelObject(String parent, String type, String name, String... more) throws Exception {
		String[] form = Stream.concat(Stream.of("parentEntityId", parent, "objectType", type, "name", name, "physicalName", name), Stream.of(more))
				.toArray(String[]::new);
		return new JSONObject(text("CreatePhysicalDataModelObject", form)).getString("entityId");
	}

	/** Posts the form to /MM/&lt;path&gt;. */
	public HttpResponse<String> postTo(String path, Map<String, String> form) throws Exception {
		String body = form.entrySet().stream().map(e -> encode(e.getKey()) + "=" + encode(e.getValue()))
				.collect(Collectors.joining("&"));
		return send(HttpRequest.newBuilder(URI.create(url + path)).header("Referer", url + "Explorer")
				.header("Content-Type", "application/x-www-form-urlencoded")
				.POST(HttpRequest.BodyPublishers.ofString(body)));
	}

	/** Posts the JSON body to /MM/&lt;action&gt;.do and reads the JSON answer. */
	public JSONObject postJson(String action, Object body) throws Exception {
		return json(send(HttpRequest.newBuilder(URI.create(url + action + ".do")).header("Referer", url + "Explorer")
				.header("Content-Type", "application/json")
				.POST(HttpRequest.BodyPublishers.ofString(body.toString()))));
	}

	/**
	 * Calls /MM/rest/v1/&lt;path&gt; with the api_key of restLogin and a body: none, a text (sent as
	 * plain text) or a JSON object or array.
	 */
	public HttpResponse<String> rest(String method, String path, Object body) throws Exception {
		HttpRequest.Builder request = HttpRequest.newBuilder(URI.create(url + "rest/v1/" + path)).header("Accept", "application/json")
				.method(method, body == null ? HttpRequest.BodyPublishers.noBody() : HttpRequest.BodyPublishers.ofString(body.toString()));
		if (body != null)
			request.header("Content-Type", body instanceof String ? "text/plain" : "application/json");
		if (apiKey != null)
			request.header("api_key", apiKey);
		return send(request);
	}

	/** Sends a GET to /MM/&lt;path&gt;. */
	public HttpResponse<String> get(String path) throws Exception {
		return send(HttpRequest.newBuilder(URI.create(url + path)).GET());
	}

	private HttpResponse<String> send(HttpRequest.Builder request) throws Exception {
		return client.send(request.build(), HttpResponse.BodyHandlers.ofString(StandardCharsets.UTF_8));
	}

	private static JSONObject json(HttpResponse<String> response) throws Exception {
		if (response.statusCode() != 200)
			throw new IllegalStateException(response.statusCode() + ": " + response.body());
		return new JSONObject(response.body());
	}

	/** The names of the objects of the array, '/'-separated. */
	public static String names(JSONArray objects) throws Exception {
		return names(objects, "name");
	}

	/** The values of the key of the objects of the array, '/'-separated. */
	public static String names(JSONArray objects, String key) throws Exception {
		StringBuilder names = new StringBuilder();
		for (int i = 0; i < objects.length(); i++)
			names.append(i > 0 ? "/" : "").append(objects.getJSONObject(i).getString(key));
		return names.toString();
	}

	public static String encode(String value) {
		return URLEncoder.encode(value, StandardCharsets.UTF_8);
	}

	private void execute(String sql) throws Exception {
		try (Connection connection = DriverManager.getConnection(BASE_URL, USER, PASSWORD);
				Statement statement = connection.createStatement()) {
			statement.execute(sql);
		}
	}

	/** Copies the installation, giving its container settings (MM.xml) the database's values. */
	private void copyHome(Path from, Path to) throws IOException {
		List<Path> files;
		try (Stream<Path> walk = Files.walk(from)) {
			files = walk.filter(Files::isRegularFile).collect(Collectors.toCollection(ArrayList::new));
		}
		if (Files.exists(to)) {
			try (Stream<Path> walk = Files.walk(to)) {
				walk.sorted((a, b) -> b.compareTo(a)).map(Path::toFile).forEach(File::delete);
			}
		}
		for (Path file : files) {
			Path target = to.resolve(from.relativize(file).toString());
			Files.createDirectories(target.getParent());
			String text = Files.readString(file, StandardCharsets.UTF_8);
			Files.writeString(target, text.replace("${mm.db.url}", databaseUrl).replace("${mm.db.user}", USER)
					.replace("${mm.db.password}", PASSWORD), StandardCharsets.UTF_8);
		}
	}

	private static String setting(String property, String variable, String byDefault) {
		String value = System.getProperty(property);
		if (value == null)
			value = System.getenv(variable);
		return value != null ? value : byDefault;
	}
}
