/*
 * Signs into the Tableau web client API and maps each workbook's repository URL to its short id.
 * authenticate must run first: it asks for a public key, sends the RSA-encrypted password to login
 * and optionally switches site. Every request goes through call, which posts a JSON method call
 * and keeps the session's cookies and XSRF token in fields for the calls that follow.
 * queryWorkbooks then pages through getWorkbooks to fill workbookIds, and getWorkbookId looks ids
 * up in that map.
 */
package MITI.bridges.Tableau.Import.server.rest;

import MITI.MIRException;
import MITI.util.rest.RestUtil;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.math.BigInteger;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.KeyFactory;
import java.security.spec.RSAPublicKeySpec;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.crypto.Cipher;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The Tableau server's web client API (Vizportal), which knows a workbook by a short id too. The
 * sign-in sends the password encrypted with the public key the server generates; the session's
 * cookies and XSRF token go with each later call.
 */
public class TableauServerConnectionRestVizportal
{
    private static final String API = "/vizportal/api/web/v1/";
    /**
     * Most workbooks asked for in one getWorkbooks page.
     */
    private static final int PAGE = 1000;

    private final String server;
    /**
     * Set-Cookie values gathered so far, joined by "; ", and sent as the Cookie header of every
     * call; empty before the first answer.
     */
    private String cookies = "";
    private String xsrfToken = "";
    private final Map<String, String> workbookIds = new HashMap<>();

    public TableauServerConnectionRestVizportal(String server)
    {
        this.server = server.contains("://") ? server : "http://" + server;
    }

    public void authenticate(String user, String password, String siteId) throws MIRException
    {
        try
        {
            // The answer holds a keyId and a key object whose n (modulus) and e (exponent) are hex
            // strings, parsed below with radix 16.
            JSONObject key = call("generatePublicKey", new JSONObject());
            JSONObject modulus = key.getJSONObject("key");
            Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
            cipher.init(Cipher.ENCRYPT_MODE, KeyFactory.getInstance("RSA").generatePublic(
                new RSAPublicKeySpec(new BigInteger(modulus.getString("n"), 16), new BigInteger(modulus.getString("e"), 16))));
            byte[] encrypted = cipher.doFinal(password.getBytes(StandardCharsets.UTF_8));
            StringBuilder hex = new StringBuilder();
            for (byte b : encrypted)
            {
                // The password goes as lowercase hex, two digits per byte: a byte of 5 gives "05"
                // and a byte of -1 gives "ff", since %x formats a Byte as unsigned.
                hex.append(String.format("%02x", b));
            }
            // keyId tells the server which generated key encrypted the password.
            call("login", new JSONObject().put("username", user).put("encryptedPassword", hex.toString()).put("keyId", key.getString("keyId")));
            // Without a site id the session stays on the site login chose.
            if (siteId != null && !siteId.isEmpty())
            {
                call("switchSite", new JSONObject().put("urlName", siteId));
            }
        }
        catch (GeneralSecurityException | JSONException e)
        {
            throw new MIRException(e.getMessage(), e);
        }
    }

    /** Reads the short ids of the workbooks, by their repository URLs. */
    public void queryWorkbooks(File downloadFolder, ResponseWriter responseWriter) throws MIRException
    {
        try
        {
            int total;
            do
            {
                // The start index is the count of ids read so far, so with 2500 workbooks the
                // pages start at 0, 1000 and 2000, and the loop stops when the map holds 2500.
                JSONObject result = call("getWorkbooks", new JSONObject().put("page", new JSONObject().put("startIndex", workbookIds.size()).put("maxItems", PAGE)));
                JSONArray workbooks = result.getJSONArray("workbooks");
                for (int i = 0; i < workbooks.length(); i++)
                {
                    workbookIds.put(workbooks.getJSONObject(i).getString("repositoryUrl"), workbooks.getJSONObject(i).getString("id"));
                }
                // An empty page sets total to 0 and ends the loop, whatever totalCount says.
                total = workbooks.length() == 0 ? 0 : result.getInt("totalCount");
            }
            while (workbookIds.size() < total);
        }
        catch (JSONException e)
        {
            throw new MIRException(e.getMessage(), e);
        }
    }

    public String getWorkbookId(String repositoryUrl)
    {
        return workbookIds.get(repositoryUrl);
    }

    /** Calls the method with the parameters, and gives its result. */
    private JSONObject call(String method, JSONObject parameters) throws MIRException
    {
        try
        {
            HttpURLConnection connection = RestUtil.openConnection(new URL(server + API + method));
            connection.setRequestMethod("POST");
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", "application/json;charset=UTF-8");
            // The cookies and token are empty before the first answer, so the first calls go out
            // with empty headers.
            connection.setRequestProperty("Cookie", cookies);
            connection.setRequestProperty("X-XSRF-TOKEN", xsrfToken);
            try (OutputStream out = connection.getOutputStream())
            {
                // The body is {"method": method, "params": parameters}.
                out.write(new JSONObject().put("method", method).put("params", parameters).toString().getBytes(StandardCharsets.UTF_8));
            }
            // A status other than 200 throws before any cookies are read, so a failed call leaves
            // the session state unchanged.
            if (connection.getResponseCode() != HttpURLConnection.HTTP_OK)
            {
                throw new MIRException(method + ": HTTP " + connection.getResponseCode() + " " + connection.getResponseMessage());
            }
            List<String> setCookies = connection.getHeaderFields().get("Set-Cookie");
            if (setCookies != null)
            {
                for (String setCookie : setCookies)
                {
                    // Only the name=value part is kept, so "XSRF-TOKEN=t1; Path=/" adds
                    // "XSRF-TOKEN=t1" and sets the token to "t1".
                    String cookie = setCookie.split(";", 2)[0];
                    cookies = cookies.isEmpty() ? cookie : cookies + "; " + cookie;
                    if (cookie.startsWith("XSRF-TOKEN="))
                    {
                        xsrfToken = cookie.substring("XSRF-TOKEN=".length());
                    }
                }
            }
            // The caller gets only the answer's result object; an answer without one throws a
            // JSONException, which is thrown on as an MIRException.
            return new JSONObject(RestUtil.readStream(connection.getInputStream(), "UTF-8")).getJSONObject("result");
        }
        catch (IOException | GeneralSecurityException | JSONException e)
        {
            throw new MIRException(e.getMessage(), e);
        }
    }
}
