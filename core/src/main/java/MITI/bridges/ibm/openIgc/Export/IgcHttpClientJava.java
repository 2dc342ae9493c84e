package MITI.bridges.ibm.openIgc.Export;

import MITI.MIRException;
import MITI.messages.MIRIbmOpenIGC.MBC_IBMOPNIGC;
import MITI.util.rest.RestUtil;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;

import org.json.simple.JSONArray;
import org.json.simple.parser.JSONParser;
import org.json.simple.parser.ParseException;

/**
 * The client of the Open IGC REST API (its base URL), signed in as the user with the password
 * (HTTP basic authentication): the asset bundles registered, and the upload of a flow document of
 * assets and their flows. A request the server does not answer with success is refused.
 */
public class IgcHttpClientJava
{
    private final String url;
    private final String authorization;

    public IgcHttpClientJava(String url, String user, String password)
    {
        this.url = url.endsWith("/") ? url.substring(0, url.length() - 1) : url;
        this.authorization = "Basic " + Base64.getEncoder().encodeToString((user + ":" + password).getBytes(StandardCharsets.UTF_8));
    }

    /** The ids of the asset bundles registered on the server. */
    public List<String> getBundles() throws MIRException
    {
        String answer = request("GET", "/bundles", null);
        try
        {
            List<String> bundles = new ArrayList<>();
            for (Object bundle : (JSONArray) new JSONParser().parse(answer))
            {
                bundles.add(String.valueOf(bundle));
            }
            return bundles;
        }
        catch (ParseException | ClassCastException e)
        {
            throw new MIRException(MBC_IBMOPNIGC.REQUEST_FAIL.getMessage(url + "/bundles", answer), e);
        }
    }

    /** Uploads the flow document: its assets are created or updated, and their flows set. */
    public void postAssets(String flowDocument) throws MIRException
    {
        request("POST", "/bundles/assets", flowDocument);
    }

    private String request(String method, String path, String body) throws MIRException
    {
        try
        {
            HttpURLConnection connection = RestUtil.openConnection(new URL(url + path));
            connection.setRequestMethod(method);
            connection.setRequestProperty("Authorization", authorization);
            if (body != null)
            {
                connection.setDoOutput(true);
                connection.setRequestProperty("Content-Type", "application/xml; charset=UTF-8");
                try (OutputStream out = connection.getOutputStream())
                {
                    out.write(body.getBytes(StandardCharsets.UTF_8));
                }
            }
            int code = connection.getResponseCode();
            InputStream in = code / 100 == 2 ? connection.getInputStream() : connection.getErrorStream();
            String answer = in == null ? "" : RestUtil.readStream(in, "UTF-8");
            if (code / 100 != 2)
            {
                throw new MIRException(MBC_IBMOPNIGC.REQUEST_FAIL.getMessage(method + " " + url + path, code + " " + answer));
            }
            return answer;
        }
        catch (IOException | GeneralSecurityException e)
        {
            throw new MIRException(MBC_IBMOPNIGC.REQUEST_FAIL.getMessage(method + " " + url + path, e.getMessage()), e);
        }
    }
}
