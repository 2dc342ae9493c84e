package MITI.server.services.operation.impl.thread;

import MITI.MIRException;
import MITI.bridges.bridgelib.MIRBridgeLib;
import MITI.messages.MIRModelBridge.BLIB;
import MITI.messages.MIROperationImpl.OPER;
import MITI.server.services.Services;
import MITI.server.services.common.AuthenticationException;
import MITI.server.services.common.AuthorizationException;
import MITI.server.services.common.ServiceException;
import MITI.server.services.common.tag.global.SemanticType;
import MITI.server.services.common.tag.global.SemanticType.DataType;
import MITI.server.services.common.tag.global.SemanticTypeSerializer;
import MITI.server.services.operation.impl.OperationImpl;
import MITI.server.services.operation.impl.ServerOperationThread;
import MITI.server.services.repository.Repository;
import MITI.server.services.repository.RepositoryInternal;
import MITI.util.file.FileUtil;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStreamWriter;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.ProtocolException;
import java.net.URL;
import java.net.UnknownHostException;
import java.security.KeyManagementException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.Map;
import java.util.Scanner;

import javax.json.Json;
import javax.json.stream.JsonParser;
import javax.json.stream.JsonParser.Event;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLHandshakeException;
import javax.net.ssl.SSLSocket;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

public class ImportSemanticTypes 
extends ServerOperationThread
{
	public ImportSemanticTypes(Services services, String talendDictionaryService, String user, String password)
	throws ServiceException
	{
		super((OperationImpl) services.getOperation(), "Import semantic types", Repository.ROOT);
		
		this.services = services;
		// A null service address throws here from trim().
		this.talendDictionaryService = talendDictionaryService.trim();
		if (!this.talendDictionaryService.endsWith("/"))
			this.talendDictionaryService += "/";
		this.user = user;
		this.password = password;
	}

	protected boolean execute()
	throws AuthenticationException, AuthorizationException, ServiceException
	{
		try {
			// A custom SSL context is built only for https addresses. A null context makes
			// getConnection keep the default socket factory.
			if (!talendDictionaryService.isEmpty() && "https".equalsIgnoreCase(new URL(talendDictionaryService).getProtocol()))
				context = SSLManager.buildContext(talendDictionaryService);
			else
				context = null;
			
			String jwtToken = authenticate();
			Map<String, SemanticType> categories = loadCategories(jwtToken);
			
			//Save the import changes to disk
			File domainFile = MIRBridgeLib.makeTempFile("SemanticTypes", "xml");
			
			try (OutputStreamWriter writer = new OutputStreamWriter(new FileOutputStream(domainFile), FileUtil.UTF8)) {
				writer.write("<SemanticTypes>\n");
				for (SemanticType type : categories.values())
					writer.write(SemanticTypeSerializer.toXml(type));
				writer.write("</SemanticTypes>");
			} catch (IOException ex) {
				throw new ServiceException(ex.getMessage(), ex);
			}
			
			//Update the repository
			((RepositoryInternal) services.getRepository()).importSemanticTypes(getOperationSession(), domainFile);
			return true;
		} catch (Exception ex) {
			// Any failure, including a ServiceException from the write step, surfaces as a
			// ServiceException wrapping the cause.
			throw new ServiceException(ex.getMessage(), ex);
		}
	}
	
	Map<String, SemanticType> loadCategories(String jwtToken)
	throws MalformedURLException, IOException, ProtocolException, MIRException
	{
		Map<String, SemanticType> categories = new LinkedHashMap<>();
		
		//Query the categories from the talend dictionary service
		OPER.STS_TALEND_QUERYING_CATEGORIES.log();
		URL url = new URL(talendDictionaryService + ImportSemanticTypes.categoriesPath);
		HttpURLConnection connection = getConnection(url);
		connection.setRequestMethod("POST");
		connection.setUseCaches(false);
		connection.setDoOutput(true);
		connection.setRequestProperty("Authorization", jwtToken); //$NON-NLS-1$
		connection.connect();
		
		LinkedList<String> path = new LinkedList<>();
		if (checkResponse(connection)) {
			// This placeholder absorbs any values read before the first id and is never put into
			// the map.
			SemanticType newCategory = new SemanticType(-1);
			
			JsonParser parser = Json.createParser(connection.getInputStream());
			String keyName = null; //names the last key returned by the parser
			Event event = null;; //last event returned by the parser
			
			while (parser.hasNext()) {
				event = parser.next();
				
				if (Event.KEY_NAME.equals(event)) {
					keyName = parser.getString();
					
					//If the key's value is an object or an array, push the key into the path
					Event type = parser.next();
					// The extra next() above consumes the value event, so the outer loop never
					// sees this START and does not push an empty entry for it. The key is pushed
					// instead, and the matching END pops it, so every START adds exactly one entry
					// and every END removes one.
					if (Event.START_OBJECT.equals(type) || Event.START_ARRAY.equals(type))
						path.push(keyName);

					//Semantic Type Id (-> refers to "categories" key)
					if ("id".equals(keyName) && containsPath(path, "categories")) {
						newCategory = new SemanticType(-1);
						newCategory.setPersonal(false); //all the categories imported from a Talend repository are "non-personal"
						// Entries are keyed by the id text. A repeated id replaces the earlier
						// category but keeps its first position in the LinkedHashMap, so the XML
						// follows the service's order.
						categories.put(ExportSemanticType.getValueAsString(parser.getValue()), newCategory);
						continue;
					}
					
					//Semantic Type Name or Composite Type Name
					if ("label".equals(keyName)) {
						// Child labels become composite members only if "type" was already read as
						// COMPOUND; a label under children seen before the type is ignored.
						if (newCategory.getDataType() == DataType.COMPOSITE && containsPath(path, "categories", "children")) {
							newCategory.addCompositeType(ExportSemanticType.getValueAsString(parser.getValue()));
							continue;
						} else if (containsPath(path, "categories")) {
							newCategory.setName(ExportSemanticType.getValueAsString(parser.getValue()));
						}
						continue;
					}
					
					//Semantic Type Description (-> refers to "categories" key)
					if ("description".equals(keyName) && containsPath(path, "categories")) {
						newCategory.setDescription(ExportSemanticType.getValueAsString(parser.getValue()));
						continue;
					}
					
					//Semantic Type Data type
					if ("type".equals(keyName) && containsPath(path, "categories")) { //-> refers to "categories" key
						String dataType = ExportSemanticType.getValueAsString(parser.getValue());
						if ("DICT".equals(dataType))        //Enumeration
							newCategory.setDataType(DataType.ENUM);
						else if ("REGEX".equals(dataType))  //Regular Expression
							newCategory.setDataType(DataType.REGEXP);
						else if ("KEYWORD".equals(dataType)) { //Enumeration because Talend uses multiple Enumerations (Keywords) for the same type
							newCategory.setDataType(DataType.ENUM); //TODO check when the "KEYWORD" value is used instead of "DICT"
						} else if ("COMPOUND".equals(dataType))
							newCategory.setDataType(DataType.COMPOSITE);
						continue;
					}
					
					//Regular expression value
					if ("patternString".equals(keyName) && containsPath(path, "categories", "regEx", "validator")) {
						newCategory.setRegularExpression(ExportSemanticType.getValueAsString(parser.getValue()));
						continue;
					}
				} else if (Event.START_OBJECT.equals(event) || Event.START_ARRAY.equals(event)) { //begin of object or array
					path.push(""); //add an empty string for array items, because the path items carry only object names
				} else if (Event.END_OBJECT.equals(event) || Event.END_ARRAY.equals(event)) { //end of object or array
					// The guard keeps an unbalanced END from throwing on an empty stack.
					if (!path.isEmpty())
						path.pop();
				} else if (Event.VALUE_STRING.equals(event) && containsPath(path, "categories", "documents")) {
					newCategory.addPossibleValue(ExportSemanticType.getValueAsString(parser.getValue()));
					continue;
				}
			}
			parser.close();
		} else
			OPER.ERR_TALEND_CANNOT_QUERY_CATEGORIES.log(url.toString());
		
		return categories;
	}
	
	/**
	 * @param path - stack of object keys, the most recent first
	 * @param elements - expected object keys, outermost first
	 * @return if the path consists of exactly the given series of ordered object keys (key of type {@link String}).
	 * Any {@link String} of size 0 will be skipped.
	 */
	boolean containsPath(LinkedList<String> path, String... elements)
	{
		// The path is walked from its top (innermost key) while elements is walked from its end
		// (innermost expected key), skipping empty entries. For example, path validator, regEx,
		// "", categories, "" matches ("categories", "regEx", "validator").
		Iterator<String> iter = path.iterator();
		int n = elements.length - 1;
		while (iter.hasNext()) {
			String element = iter.next();
			if (element.isEmpty())
				continue;
			// A non-empty key beyond the expected series (n < 0) fails the match. So
			// ("categories") matches only keys directly inside a category item, not keys nested
			// under children or regEx.
			if (n < 0 || !(element.equals(elements[n])))
				return false;
			--n;
		}
		// With an empty elements array, this is true only when the path holds nothing but empty
		// entries.
		return n == -1;
	}
	
	/**
	 * Login into the Talend's service
	 * @return JWT token (from header field "Authorization")
	 */
	String authenticate()
	throws MalformedURLException, IOException, ProtocolException, UnsupportedEncodingException, MIRException
	{
		//Login into the Talend's service
		OPER.STS_TALEND_LOGINGIN.log();
		URL url = new URL(talendDictionaryService + authenticationPath);
		HttpURLConnection connection = getConnection(url);
		connection.setRequestMethod("POST");
		connection.setUseCaches(false);
		connection.setDoInput(true);
		connection.setDoOutput(true);
		connection.setRequestProperty("Content-Type", "application/json");
		try (BufferedWriter wr = new BufferedWriter(new OutputStreamWriter(connection.getOutputStream(), "UTF-8"))) { //$NON-NLS-1$
			//Write (credentials) in UTF-8		
			wr.write(String.format(loginRequest, escapeJson(user), escapeJson(password)));
		}
		connection.connect();

		//Get JWT token
		String jwtToken = null;
		if (checkResponse(connection))
			jwtToken = connection.getHeaderField("Authorization"); //$NON-NLS-1$
		else
			OPER.ERR_TALEND_CANNOT_LOGIN.log(url.toString());
		return jwtToken;
	}
	
	/**
	 * Escapes a value for use inside a JSON string literal
	 */
	static String escapeJson(String value)
	{
		if (value == null)
			return null;
		StringBuilder sb = new StringBuilder(value.length());
		for (int i = 0; i < value.length(); i++) {
			char c = value.charAt(i);
			if (c == '"')
				sb.append("\\\"");
			else if (c == '\\')
				sb.append("\\\\");
			else if (c < 0x20)
				sb.append(String.format("\\u%04x", (int) c));
			else
				sb.append(c);
		}
		return sb.toString();
	}
	
	protected HttpURLConnection getConnection(URL url)
	throws IOException
	{
		HttpURLConnection connection = (HttpURLConnection) url.openConnection();
		if (context != null && connection instanceof HttpsURLConnection)
			((HttpsURLConnection) connection).setSSLSocketFactory(context.getSocketFactory());
		return connection;
	}
	
	/**
	 * Checks the status code of the response
	 * @param connection
	 * @return {@code true} if the response has a success code (200 to 204)
	 */
	boolean checkResponse(HttpURLConnection connection)
	throws MIRException, IOException
	{
		int responseCode = connection.getResponseCode();
		// Only 200 to 204 count as success; 205 and above, redirects included, are failures.
		if (responseCode >= 200 && responseCode < 205) {
			return true;
		} else {
			//Get the complete error response
			String message = "";
			InputStream inputStream = connection.getErrorStream();
			if (inputStream != null) {
				// The "\A" delimiter makes the whole error body a single token.
				try (Scanner scanner = new Scanner(inputStream, "UTF-8").useDelimiter("\\A")) { //$NON-NLS-1$ //$NON-NLS-2$
					message = (scanner.hasNext() ? scanner.next() : "");
				} 
			}
			//Return false if the response is not a success (e.g. 40x)
			OPER.DBG_ERROR.log("The request failed. '" + connection.getURL() + "' returned " + responseCode, "body '" + message + "'"); //$NON-NLS-1$
			return false;
		}
	}
	
	Services services;
	SSLContext context;
	String talendDictionaryService;
	String user, password;
	static final String authenticationPath = "user/login";
	static final String loginRequest = "{\"username\": \"%s\", \"password\": \"%s\"}";
	static final String categoriesPath = "categories/export";
	
	private static class SSLManager
	{
		/*
		* Loads the trusted certificates and creates an SSL context 
		* to connect to the given host. 
		*/
		public static SSLContext buildContext(String serviceURL)
		throws MIRException
		{
			if (serviceURL == null || serviceURL.isEmpty())
				throw new IllegalArgumentException();
			
			URL url;
			try {
				url = new URL(serviceURL);
			} catch (MalformedURLException ex) {
				throw new MIRException(ex.getMessage(), ex);
			}
			
			if (!"https".equalsIgnoreCase(url.getProtocol()))
				return null;
			
			SSLContext context;
			String host = url.getHost();
			// A URL without an explicit port uses 443, the https default.
			int port = (url.getPort() == -1 ? 443 : url.getPort());
			
			// Load the JDK's cacerts keystore file
			File file = new File("jssecacerts");
		    if (!file.isFile()) {
		        char separatorChar = File.separatorChar;
		        File dir = new File(System.getProperty("java.home") + separatorChar + "lib" + separatorChar + "security");
		        file = new File(dir, "jssecacerts");
		        if (!file.isFile())
		            file = new File(dir, "cacerts");
		    }
						
		    KeyStore keyStore;
			BLIB.DBG_DEBUG.log("Loading KeyStore " + file + "...");
			try {
				keyStore = KeyStore.getInstance(KeyStore.getDefaultType());
				InputStream in = null;
			    try {
			    	in = new FileInputStream(file);
			    	keyStore.load(in, "changeit".toCharArray());        
			    } catch (NoSuchAlgorithmException ex) {
			        throw new MIRException(ex.getMessage(), ex);
			    } catch (IOException | CertificateException ex) {
			    	try {
			    		// If the keystore file cannot be read or parsed, an empty keystore is
			    		// loaded instead, so no CA from it is trusted.
			    		keyStore.load(null);
			    	} catch (NoSuchAlgorithmException e) {
						throw new MIRException(e.getMessage(), e);
					} catch (CertificateException e) {
						throw new MIRException(e.getMessage(), e);
					} catch (IOException e) {
						throw new MIRException(e.getMessage(), e);
					}
				} finally {
			        if (in != null) {
			            try {
							in.close();
						} catch (IOException ex) {
							throw new MIRException(ex.getMessage(), ex);
						}
			        }
			    }
			} catch (KeyStoreException ex1) {
				throw new MIRException(ex1.getMessage(), ex1);
			}
		    
		    SavingTrustManager tm;
		    TrustManagerFactory tmf;
			
		    //Create a TrustManager that trusts the CAs in our KeyStore
			try {
				context = SSLContext.getInstance("TLS");
				tmf = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
			    tmf.init(keyStore);
			    // Only the first trust manager from the factory is wrapped.
			    X509TrustManager defaultTrustManager = (X509TrustManager) tmf.getTrustManagers()[0];
			    tm = new SavingTrustManager(defaultTrustManager);
			    context.init(null, new TrustManager[]{tm}, null);
			} catch (NoSuchAlgorithmException ex) {
				throw new MIRException(ex.getMessage(), ex);
			} catch (KeyStoreException ex) {
				throw new MIRException(ex.getMessage(), ex);
			} catch (KeyManagementException ex) {
				throw new MIRException(ex.getMessage(), ex);
			}
		    
		    SSLSocketFactory factory = context.getSocketFactory();
		
		    boolean untrusted = false;
		    //Try to connect to the host
		    BLIB.DBG_DEBUG.log("Opening connection to " + host + ":" + port + "...");
		    try {
				SSLSocket socket = (SSLSocket) factory.createSocket(host, port);
				// The 10 second read timeout bounds the handshake probe.
				socket.setSoTimeout(10000);
				BLIB.DBG_DEBUG.log("Starting SSL handshake...");
				socket.startHandshake();
				socket.close();
				BLIB.DBG_DEBUG.log("No errors, certificate is already trusted");
			} catch (SSLHandshakeException e) {
				//This error occurs when the certificate is not trusted
				untrusted = true;
			} catch (UnknownHostException e) {
				throw new MIRException(e.getMessage(), e);
			} catch (IOException ex) {
				throw new MIRException(ex.getMessage(), ex);
			}
		
		    if (untrusted) {
		    	//Try to get the host's certificate from the trust manager
		    	if (tm.chain == null) {
		    		BLIB.DBG_DEBUG.log("Could not obtain server certificate chain");
		    		// Without a captured chain, null is returned and connections use the default
		    		// socket factory.
		    		return null;
		    	}
		    	BLIB.DBG_DEBUG.log("Server sent " + tm.chain.length + " certificate(s) that are not trusted by the KeyStore " + file);
		    	for (X509Certificate cert : tm.chain)
		    		BLIB.DBG_DEBUG.log(cert.toString());
		    }
		    // When the chain was captured, the context is returned even though the probe handshake
		    // failed.
		    return context;
		}
		
		private static class SavingTrustManager
		implements X509TrustManager
		{
		    private final X509TrustManager tm;
		    private X509Certificate[] chain;
		
		    SavingTrustManager(X509TrustManager tm)
		    {
		       this.tm = tm;
		    }
		
		    public X509Certificate[] getAcceptedIssuers() {
		        //no accepted issuers
		        return issuers;
		    }
		    private X509Certificate[] issuers = new X509Certificate[0];
		
		    public void checkClientTrusted(X509Certificate[] chain, String authType)
		    throws CertificateException {
		        //do not throw an exception if the client's cert is not trusted.
		    }
		
		    public void checkServerTrusted(X509Certificate[] chain, String authType) 
		    throws CertificateException {
		        // The chain is stored before delegating, so it stays available after the delegate
		        // throws for an untrusted server.
		        this.chain = chain;
		        tm.checkServerTrusted(chain, authType);
		    }
		}
	}
}
