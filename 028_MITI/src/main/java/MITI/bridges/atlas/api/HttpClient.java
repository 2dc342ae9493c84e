/*
 * Wraps an Apache HttpClient for Atlas REST calls and picks its authentication once, in the
 * constructor. A krb5 path selects Kerberos SPNEGO, a login selects basic auth with an SSL
 * context, and otherwise a default client is used. post and get send a request, read the whole
 * body into a string and parse it with json-simple, returning the parsed value for callers to
 * cast; getPlainString returns the raw body. Failures are rethrown as MIRException, and post and
 * get also log the base URL, target and raw response. AtlasApiV2's pool threads share one
 * instance.
 */
package MITI.bridges.atlas.api;

import MITI.MIRException;
import MITI.messages.MIRApacheAtlas.MBI_ATLAS;
import MITI.messages.MIRModelBridge.BLIB;
import MITI.util.ssl.SSLUtil;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.net.URL;
import java.security.Principal;

import javax.net.ssl.SSLContext;

import org.apache.http.auth.AuthSchemeProvider;
import org.apache.http.auth.AuthScope;
import org.apache.http.auth.Credentials;
import org.apache.http.auth.UsernamePasswordCredentials;
import org.apache.http.client.methods.CloseableHttpResponse;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.config.Registry;
import org.apache.http.config.RegistryBuilder;
import org.apache.http.entity.ContentType;
import org.apache.http.entity.StringEntity;
import org.apache.http.impl.auth.SPNegoSchemeFactory;
import org.apache.http.impl.client.BasicCredentialsProvider;
import org.apache.http.impl.client.CloseableHttpClient;
import org.apache.http.impl.client.HttpClients;
import org.json.simple.parser.JSONParser;

public class HttpClient {

    private String baseUrl = null;
    private CloseableHttpClient httpClient;

    public HttpClient(String login, String password, String targetURl, String krbFilePath, String loginConfigPath) throws MIRException {
        try {
            // Kept as given; AtlasApiV2 derives its endpoint URLs from it through getBaseUrl.
            baseUrl = targetURl;
            URL urlObj = new URL(targetURl);
            String host = urlObj.getHost();
            BLIB.DBG_DEBUG.log("host:" + host);
            // getPort yields -1 when the URL has no explicit port.
            Integer port = urlObj.getPort();
            BLIB.DBG_DEBUG.log("port:" + port);

            // krbFilePath must be non-null; a blank or whitespace-only path skips Kerberos, which
            // otherwise takes precedence over a login.
            if(!krbFilePath.trim().equals("")) {
                httpClient = createKerberizedClient(krbFilePath, loginConfigPath);
            } else if (login != null && !login.isEmpty()) {
                SSLContext sslContext = SSLUtil.getSslContext(urlObj, true, false);
                BasicCredentialsProvider credentials = new BasicCredentialsProvider();
                // A null host with any port and realm makes the login apply to every host.
                credentials.setCredentials(new AuthScope(null, AuthScope.ANY_PORT, AuthScope.ANY_REALM)
                    , new UsernamePasswordCredentials(login, password));

                httpClient = HttpClients.custom().setSslcontext(sslContext).setDefaultCredentialsProvider(credentials).build();
                BLIB.DBG_DEBUG.log("Basic auth http client created.");
            } else {
                // Without a login or Kerberos file, requests go out unauthenticated.
                httpClient = HttpClients.createDefault();
                BLIB.DBG_DEBUG.log("Default Http client created.");
            }

        } catch (Throwable e) {
            // Every failure, including the MIRException from a missing Kerberos file, is logged as
            // a parameter error and wrapped again.
            MBI_ATLAS.ERR_INCORRECT_PARAM.log("URL or wrong kerberos configuration");
            throw new MIRException(e);
        }
    }

    private CloseableHttpClient createKerberizedClient(String krbFilePath, String loginConfigPath) throws MIRException {
        BLIB.DBG_DEBUG.log("Trying to authentificate via kerberos...");
        // Passed to SPNegoSchemeFactory so the port is left out when the service name is formed.
        boolean stripPort = true;
         /* Check if krb5 file exist */
        File krb5 = new File(krbFilePath);
        File login = new File(loginConfigPath);

        // Both files are checked before any system property is touched, so a bad path leaves JVM
        // settings unchanged.
        if (!krb5.exists()) {
            MBI_ATLAS.ERR_INCORRECT_PARAM.log(MBI_ATLAS.PRM_KRB5.getText());
            throw new MIRException("Import filed.");
        }
        BLIB.DBG_DEBUG.log("Loaded " + krb5.getName() + " file");

        if (!login.exists()) {
            MBI_ATLAS.ERR_INCORRECT_PARAM.log(MBI_ATLAS.PRM_LOGIN_CONF.getText());
            throw new MIRException("Import filed.");
        }
        BLIB.DBG_DEBUG.log("Loaded " + login.getName() + " file");

        /*Adding properties for kerberos*/
        System.setProperty("java.security.krb5.conf"
                , krb5.getAbsolutePath().replace("\\", "\\\\"));
        System.setProperty("java.security.auth.login.config"
                , login.getAbsolutePath().replace("\\", "\\\\"));
        System.setProperty("sun.security.krb5.debug", "true");
        System.setProperty("sun.security.spnego.debug", "true");
        // false lets GSS obtain credentials itself through the JAAS login configuration instead of
        // requiring credentials already held by a Subject.
        System.setProperty("javax.security.auth.useSubjectCredsOnly", "false");
        BLIB.DBG_DEBUG.log("Set sun.security.spnego.debug: " + System.getProperty("sun.security.spnego.debug"));
        BLIB.DBG_DEBUG.log("Set sun.security.krb5.debug: " + System.getProperty("sun.security.krb5.debug"));
        BLIB.DBG_DEBUG.log("Set javax.security.auth.useSubjectCredsOnly: " + System.getProperty("javax.security.auth.useSubjectCredsOnly"));
        BLIB.DBG_DEBUG.log("Set java.security.krb5.conf:" + System.getProperty("java.security.krb5.conf"));
        BLIB.DBG_DEBUG.log("Set java.security.auth.login.config:" + System.getProperty("java.security.auth.login.config"));

        /*Create auth scheme registry*/
        Registry authSchemeRegistry = RegistryBuilder.<AuthSchemeProvider>create()
                .register("Negotiate", new SPNegoSchemeFactory(stripPort)).build();
        BLIB.DBG_DEBUG.log("Created auth scheme registry.");

        BasicCredentialsProvider basicCredentialsProvider = createNullCredentialsProvider();
        BLIB.DBG_DEBUG.log("Set credentials provider.");
        CloseableHttpClient httpClient = HttpClients.custom().setDefaultAuthSchemeRegistry(authSchemeRegistry).setDefaultCredentialsProvider(basicCredentialsProvider).build();
        BLIB.DBG_DEBUG.log("Kerberized Http client created.");

        return httpClient;
    }

    private BasicCredentialsProvider createNullCredentialsProvider() {
        // Placeholder with null principal and password that gives the SPNEGO scheme a credentials
        // entry; the identity itself comes from the Kerberos and JAAS setup.
        Credentials jaasCredentials = new Credentials() {
            @Override
            public Principal getUserPrincipal() {
                return null;
            }

            @Override
            public String getPassword() {
                return null;
            }
        };
        BasicCredentialsProvider credentialsProvider = new BasicCredentialsProvider();
        // Copy of a scope with no host, port -1 and no realm, so it matches any request.
        AuthScope anyScope = new AuthScope(new AuthScope(null, -1, null));
        credentialsProvider.setCredentials(anyScope, jaasCredentials);
        return credentialsProvider;
    }

    public Object post(String targetUrl, String postBody) throws MIRException {
        String result = "";

        try {

            HttpPost httpPostRequest = new HttpPost(targetUrl);
            StringEntity bodyEntity = new StringEntity(postBody, ContentType.APPLICATION_FORM_URLENCODED);
            httpPostRequest.addHeader("Content-Type", "application/json");
            httpPostRequest.setEntity(bodyEntity);

            // The body is parsed whatever the status code; a non-JSON error body fails in parse
            // and goes to the catch.
            CloseableHttpResponse response = httpClient.execute(httpPostRequest);
            // Build json string of the response
            BufferedReader read = new BufferedReader(new InputStreamReader(response.getEntity().getContent()));
            String line = "";

            while ((line = read.readLine()) != null) {
                // Line breaks are dropped, which JSON tolerates since newlines inside strings must
                // be escaped.
                result += line;
            }

            response.close();
            // return json object
            JSONParser parser = new JSONParser();
            // Yields a JSONObject or JSONArray depending on the top-level value; callers cast the
            // result.
            return parser.parse(result);
        } catch (Throwable err) {
            // result holds whatever was read before the failure, or is empty if the request itself
            // failed.
            printRequestFailed(err, targetUrl, result);
            throw new MIRException(err);
        }

    }

    private void printRequestFailed(Throwable err, String targetUrl, String result) {
        // The user-level message names only the base URL; the full target and raw body go to debug
        // output.
        MBI_ATLAS.ERR_WRONG_RESPONSE.log(baseUrl);
        BLIB.DBG_DEBUG.log(err, targetUrl + " respose:");
        BLIB.DBG_DEBUG.log(result);
    }

    public Object get(String targetUrl) throws MIRException {
        String result = "";
        try {
            JSONParser parser = new JSONParser();
            // If getPlainString fails, result stays empty and its MIRException is wrapped again
            // below.
            result = getPlainString(targetUrl);
            return parser.parse(result);

        } catch (Throwable e) {
            printRequestFailed(e, targetUrl, result);
            throw new MIRException(e);
        }
    }

    /**
     * Errors here are wrapped but not logged; get adds the logging for its callers.
     */
    public String getPlainString(String targetUrl) throws MIRException {
        String result = "";

        try {
            HttpGet httpGet = new HttpGet(targetUrl);
            CloseableHttpResponse response = httpClient.execute(httpGet);
            // Build json string of the response
            BufferedReader read = new BufferedReader(new InputStreamReader(response.getEntity().getContent()));
            String line = "";

            while ((line = read.readLine()) != null) {
                result += line;
            }
            response.close();

        } catch (Throwable e) {
            throw new MIRException(e);
        }
        return result;
    }

    public String getBaseUrl() {
        return baseUrl;
    }
}
