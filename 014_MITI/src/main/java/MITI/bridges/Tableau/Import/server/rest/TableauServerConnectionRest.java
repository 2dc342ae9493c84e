/*
 * Signs in to a Tableau Server through its REST API, lists the site's data sources, workbooks,
 * projects and users page by page, and downloads workbook and data source content to a local
 * folder. authenticate must run before any other call, because every later URL embeds the API
 * version it settles on and every request sends the token it stores in the X-Tableau-Auth header.
 * The query methods first load the site's users once into usersBuffer and hand that map to each
 * response handler. A second, Vizportal-based connection is used on a best-effort basis for
 * sign-in and workbook short ids, and its failures are only logged.
 */
package MITI.bridges.Tableau.Import.server.rest;

import MITI.MIRException;
import MITI.bridges.Tableau.Import.file.MIRTableauImport.TableauInputType;
import MITI.bridges.Tableau.Import.server.http.TableauBrowseObjectBase.TableauBrowseDatasource;
import MITI.bridges.Tableau.Import.server.http.TableauBrowseObjectBase.TableauBrowseProject;
import MITI.bridges.Tableau.Import.server.http.TableauBrowseObjectBase.TableauBrowseWorkbook;
import MITI.bridges.Tableau.Import.server.http.TableauServerConnectionBase;
import MITI.bridges.Tableau.Import.server.http.TableauUser;
import MITI.bridges.Tableau.Objects.TableauDataStoreTypes;
import MITI.bridges.Tableau.Objects.TableauUtil;
import MITI.messages.MIRTableau.MBI_TABLEAU;
import MITI.util.XmlUtil;

import java.io.BufferedWriter;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStreamWriter;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Scanner;

import org.xml.sax.helpers.DefaultHandler;

public class TableauServerConnectionRest extends TableauServerConnectionBase
{
    /**
     * Page size sent with every list request. The list loops stop once pageNumber * pageSize
     * reaches the handler's total: for a total of 2500 they fetch pages 1, 2 and 3 and stop
     * because 3000 >= 2500.
     */
    private static final int pageSize = 1000;

    private static final String urlPrefix = "/api/";
    private final static String urlAuthentication = "/auth/signin";
    /**
     * The page number is appended to the template before String.format fills the %s placeholders
     * with the site id, and for per-user workbooks also the user id.
     */
    private final static String urlDatasources = "/sites/%s/datasources?pageSize=" + pageSize + "&pageNumber=";
    private final static String urlUsers = "/sites/%s/users?pageSize=" + pageSize + "&pageNumber=";
    private final static String urlProjects = "/sites/%s/projects?pageSize=" + pageSize + "&pageNumber=";
    private final static String urlWorkbooksPerUser = "/sites/%s/users/%s/workbooks?pageSize=" + pageSize + "&pageNumber=";
    private final static String urlWorkbooks = "/sites/%s/workbooks?pageSize=" + pageSize + "&pageNumber=";

    private final static String urlDownloadWorkbook = "/sites/%s/workbooks/%s/content";
    private final static String urlDownloadDatasource = "/sites/%s/datasources/%s/content";

    /**
     * Sign-in body with name, password and site content URL placeholders; authenticate escapes
     * each value with XmlUtil.escapeXml before formatting.
     */
    private final static String SigninRequest =
        "<tsRequest>" +
        "  <credentials name=\"%s\" password=\"%s\" >" +
        "    <site contentUrl=\"%s\" />" +
        "  </credentials>"+
        "</tsRequest>" ;

    /**
     * API version chosen during authenticate and inserted into every URL by getUrl; if no tried
     * version answers below 404, the last one tried ("2.2") stays.
     */
    private String version;
    /**
     * Session token read from the sign-in response and sent as X-Tableau-Auth on every later
     * request.
     */
    private String token;

    /**
     * Stays null if the constructor could not create it; every use is inside a catch (Exception)
     * block that only logs, so REST work goes on without it.
     */
    TableauServerConnectionRestVizportal vizportal;

    /**
     * Users of the site, filled by the first loadUsers call and reused afterwards, even if that
     * first load failed partway.
     */
    private Map<String, String> usersBuffer;

    public TableauServerConnectionRest(String server) throws MIRException
    {
        super(server);
        try
        {
            // A failure here is logged rather than thrown, so a server without Vizportal access
            // can still be used through REST alone.
            vizportal = new TableauServerConnectionRestVizportal(server);
        }
        catch (Exception e)
        {
            MBI_TABLEAU.DBG_GENERAL.log("Vizportal is not accessible." + print(e));
        }
    }

    @Override
    public TableauUser authenticate(String user, String password, String siteId) throws MIRException
    {
        try
        {
            try
            {
                // Vizportal sign-in is attempted first, and any failure is swallowed so that it
                // cannot block the REST sign-in below.
                vizportal.authenticate(user, password, siteId);
            }
            catch (Exception e)
            {
                MBI_TABLEAU.DBG_GENERAL.log("Vizportal: cannot authenticate." + print(e));
            }

            // Try to authenticate using different versions of the API
            HttpURLConnection connection = null;

            // Tried in this order: 2.8 first, then 2.2. A version is kept as soon as the server
            // answers with a status below 404, which covers both accepted and rejected
            // credentials. A 404 or higher moves on to the next version.
            List<String> versionsToTry = Arrays.asList("2.8", "2.2");
            for (String tryVersion : versionsToTry)
            {
                version = tryVersion;
                connection = getConnection(new URL(getServer() + urlPrefix + tryVersion + urlAuthentication));
                connection.setRequestMethod("POST");
                connection.setUseCaches(false);
                connection.setDoInput(true);
                connection.setDoOutput(true);
                connection.setRequestProperty("Content-Type", "text/xml");

                try (BufferedWriter writer = new BufferedWriter(new OutputStreamWriter(connection.getOutputStream(), "UTF-8")))
                {
                    writer.write(String.format(
                        SigninRequest,
                        XmlUtil.escapeXml(user),
                        XmlUtil.escapeXml(password),
                        XmlUtil.escapeXml(siteId)));

                    writer.flush();
                }

                // Reading the response code sends the request. For 401, for example, the loop
                // stops, and parseXmlResponse later turns the error body into an exception.
                if (connection.getResponseCode() < 404)
                {
                    // in case of response it can be success or failed authentication
                    break;
                }
            }

            MBI_TABLEAU.STS_VERSION.log(version);
            connection.connect();

            LoginResponseHandler responseHandler = new LoginResponseHandler(user);
            // Throws for any non-200 status, so the token and user below are only read after a
            // successful sign-in.
            parseXmlResponse(connection, responseHandler);

            // we need to store the response token for later requests
            token = responseHandler.getToken();
            return responseHandler.getResults();
        }
        catch (IOException e)
        {
            throw new MIRException(e.getMessage(), e);
        }
    }

    /**
     * Builds server + "/api/" + negotiated version + suffix; it depends on version having been set
     * by authenticate.
     */
    private String getUrl(String urlSuffix)
    {
        return getServer() + urlPrefix + version + urlSuffix;
    }

    @Override
    public Collection<TableauBrowseDatasource> queryDatasources(File downloadFolder, ResponseWriter responseWriter) throws MIRException
    {
        Collection<TableauBrowseDatasource> results = new LinkedList<>();
        Map<String, String> users = loadUsers();

        try
        {
            int pageNumber = 0;
            DataSourceResponseHandler responseHandler = null;
            do
            {
                // The pre-increment makes the first request page 1, and pageNumber then counts the
                // pages already fetched for the loop test.
                HttpURLConnection connection = getConnection(new URL(String.format(getUrl(urlDatasources) + String.valueOf(++pageNumber),
                    currentUser.getSiteId())));
                connection.setRequestProperty("X-Tableau-Auth", token);
                connection.setRequestMethod("GET");
                connection.connect();

                // A new handler per page, so each page's results and total come only from that
                // response.
                responseHandler = new DataSourceResponseHandler(users);
                parseXmlResponse(connection, responseHandler);
                results.addAll(responseHandler.getResults());
            }
            while (pageNumber * pageSize < responseHandler.total);
            return results;
        }
        catch (IOException e)
        {
            throw new MIRException(e.getMessage(), e);
        }
    }

    @Override
    public Collection<TableauBrowseDatasource> queryDatasources(File downloadFolder, ResponseWriter responseWriter, TableauDataStoreTypes ddsToFilter) throws MIRException
    {
        // A null filter returns every data source. Otherwise entries are removed in place through
        // the iterator whenever their type differs from the filter's Tableau id.
        Collection<TableauBrowseDatasource> results = queryDatasources(downloadFolder, responseWriter);
        if (ddsToFilter != null)
        {
            Iterator<TableauBrowseDatasource> iterator = results.iterator();
            while (iterator.hasNext())
            {
                TableauBrowseDatasource dds = iterator.next();

                if (!ddsToFilter.getTableauId().equals(dds.getType()))
                {
                    iterator.remove();
                }
            }
        }
        return results;
    }

    @Override
    public Collection<TableauBrowseWorkbook> queryWorkbooks(File downloadFolder, ResponseWriter responseWriter) throws MIRException
    {
        // Query workbooks
        Map<String, String> users = loadUsers();

        Collection<TableauBrowseWorkbook> results = new ArrayList<>();
        try
        {
            int pageNumber = 0;
            WorkbooksResponseHandler responseHandler = null;
            do
            {
                URL url = null;
                // With API 2.2 only the signed-in user's workbooks are listed, through the
                // per-user endpoint. Any other version lists all workbooks of the site.
                if ("2.2".equals(version))
                {
                    url = new URL(String.format(getUrl(urlWorkbooksPerUser) + String.valueOf(++pageNumber),
                        currentUser.getSiteId(),
                        currentUser.getId()));
                }
                else
                {
                    url = new URL(String.format(getUrl(urlWorkbooks) + String.valueOf(++pageNumber),
                        currentUser.getSiteId()));
                }

                HttpURLConnection connection = getConnection(url);
                connection.setRequestProperty("X-Tableau-Auth", token);
                connection.setRequestMethod("GET");
                connection.connect();
                responseHandler = new WorkbooksResponseHandler(users);
                parseXmlResponse(connection, responseHandler);
                results.addAll(responseHandler.getResults());
            }
            while (pageNumber * pageSize < responseHandler.total);
        }
        catch (IOException e)
        {
            throw new MIRException(e.getMessage(), e);
        }

        // Query workbooks from Vizportal (if possible) to get shortId of workbooks
        try
        {
            // Vizportal supplies short ids keyed by repository URL. If it is missing or fails, the
            // REST results are still returned without them, and the failure is only logged.
            vizportal.queryWorkbooks(downloadFolder, responseWriter);

            for (TableauBrowseWorkbook workbook : results)
            {
                workbook.setShortId(vizportal.getWorkbookId(workbook.getRepositoryUrl()));
            }
        }
        catch (Exception e)
        {
            MBI_TABLEAU.DBG_GENERAL.log("Vizportal: cannot query workbooks." + print(e));
        }

        return results;
    }

    @Override
    public boolean downloadDatasource(TableauBrowseDatasource dds, File downloadFolder, int retryOnHTTP500, TableauInputType tableauInputType) throws Exception
    {
        // The content endpoint is addressed by the data source id within the current user's site.
        String url = String.format(getUrl(urlDownloadDatasource), currentUser.getSiteId(), dds.getId());
        URL requestUrl = new URL(url);

        HttpURLConnection connection = null;
        File unpackedFile = null;
        try
        {
            connection = getConnection(requestUrl);
            connection.setRequestProperty("X-Tableau-Auth", token);
            connection.setRequestMethod("GET");
            connection.connect();

            // resolve file name
            File bookFile = TableauUtil.getFileUniqueName(downloadFolder, getDownloadingFileName(connection, dds.getRepositoryUrl() + ".tds"));
            printDownloadDetailsMessage(bookFile.getName(), connection);

            IOException exception = null;
            int counter = 0;
            // Each attempt rereads the same connection. A retry happens only after an IOException
            // while the status is 500 or 400, and only while counter < retryOnHTTP500, with a
            // one-second pause before each retry. With retryOnHTTP500 = 3 and a persistent 500
            // there are three attempts, then the last IOException is thrown. A value of 0 or 1
            // allows a single attempt.
            do
            {
                counter++;
                if (counter > 1)
                {
                    MBI_TABLEAU.STS_SERVER_REDOWNLOAD_DATASOURCE.log(dds.getName(), dds.getId(), String.valueOf(counter));
                    Thread.sleep(1000);
                }

                try
                {
                    TableauUtil.persistResponse(connection.getInputStream(), bookFile);
                    // tableauInputType decides how the saved response is unpacked. The unpacked
                    // file, not the raw download, is what gets recorded on the data source.
                    unpackedFile = TableauUtil.unpackFile(downloadFolder, bookFile, tableauInputType);
                    exception = null;
                    break;
                } 
                catch (IOException e)
                {
                    exception = e;
                } 
                finally
                {
                    connection.getResponseCode();
                }
            }
            while (
                (connection.getResponseCode() == 500 || connection.getResponseCode() == 400) && 
                counter < retryOnHTTP500);

            // Reached after the retries run out, or when the status is not 400 or 500, and
            // rethrows the last read failure.
            if (exception != null)
            {
                throw exception;
            }
        } 
        finally
        {
            // The connection is released on success, on failure and on interruption of the sleep.
            if (connection != null)
                connection.disconnect();
        }

        // Only reached after a successful attempt, which has set unpackedFile.
        dds.setFile(unpackedFile.getAbsolutePath());
        return true;
    }

    @Override
    public boolean downloadWorkbook(TableauBrowseWorkbook workbook, File downloadFolder, int retryOnHTTP500) throws Exception
    {
        // Same flow as downloadDatasource, but addressed by workbook id.
        String url = String.format(getUrl(urlDownloadWorkbook), currentUser.getSiteId(), workbook.getId());
        URL requestUrl = new URL(url);

        HttpURLConnection connection = null;
        File unpackedFile = null;
        try
        {
            connection = getConnection(requestUrl);
            connection.setRequestProperty("X-Tableau-Auth", token);
            connection.setRequestMethod("GET");
            connection.connect();

            // resolve file name
            File bookFile = TableauUtil.getFileUniqueName(downloadFolder, getDownloadingFileName(connection, workbook.getRepositoryUrl() + ".twb"));
            printDownloadDetailsMessage(bookFile.getName(), connection);

            IOException exception = null;
            int counter = 0;
            // Same retry rules as downloadDatasource: retries follow only an IOException under
            // status 500 or 400, bounded by retryOnHTTP500, with a one-second pause.
            do
            {
                counter++;
                if (counter > 1)
                {
                    MBI_TABLEAU.STS_SERVER_REDOWNLOAD_WORKBOOK.log(workbook.getName(), workbook.getRepositoryUrl(), String.valueOf(counter));
                    Thread.sleep(1000);
                }

                try
                {
                    TableauUtil.persistResponse(connection.getInputStream(), bookFile);
                    // Workbooks are always unpacked as TableauInputType.Workbook.
                    unpackedFile = TableauUtil.unpackFile(downloadFolder, bookFile, TableauInputType.Workbook);
                    exception = null;
                    break;
                } 
                catch (IOException e)
                {
                    exception = e;
                } 
                finally
                {
                    connection.getResponseCode();
                }
            }
            while (
                (connection.getResponseCode() == 500 || connection.getResponseCode() == 400) && 
                counter < retryOnHTTP500);

            // Rethrows the last read failure once no further retry is allowed.
            if (exception != null)
            {
                throw exception;
            }
        } 
        finally
        {
            if (connection != null)
                connection.disconnect();
        }

        // Records the absolute path of the unpacked workbook, not of the raw download.
        workbook.setFile(unpackedFile.getAbsolutePath());
        return true;
    }

    @Override
    public Collection<TableauBrowseProject> queryProjects(File downloadFolder, ResponseWriter responseWriter) throws MIRException
    {
        // The user map is loaded before paging so each page's handler receives the same map.
        Map<String, String> users = loadUsers();
        Collection<TableauBrowseProject> results = new ArrayList<>();

        try
        {
            int pageNumber = 0;
            ProjectsResponseHandler responseHandler = null;
            do
            {
                HttpURLConnection connection = getConnection(new URL(String.format(getUrl(urlProjects) + String.valueOf(++pageNumber),currentUser.getSiteId())));
                connection.setRequestProperty("X-Tableau-Auth", token);
                connection.setRequestMethod("GET");
                connection.connect();

                responseHandler = new ProjectsResponseHandler(users);
                parseXmlResponse(connection, responseHandler);
                results.addAll(responseHandler.getResults());
            }
            while (pageNumber * pageSize < responseHandler.total);
            return results;
        }
        catch (IOException e)
        {
            throw new MIRException(e.getMessage(), e);
        }
    }

    /**
     * Returns the cached map when present. Otherwise it fetches all user pages. Errors do not
     * propagate: an IOException is logged for debugging and a TableauHttpException as a warning,
     * and the map gathered so far is returned so that listing can continue without full user data.
     */
    private Map<String, String> loadUsers() throws MIRException
    {
        if (usersBuffer != null)
        {
            return usersBuffer;
        }
        // The map is cached before fetching, so a failed load is not retried and later calls get
        // the same possibly incomplete map.
        usersBuffer = new HashMap<>();
        try
        {
            int pageNumber = 0;
            UsersResponseHandler responseHandler = null;
            do
            {
                HttpURLConnection connection = getConnection(new URL(String.format(getUrl(urlUsers) + String.valueOf(++pageNumber), currentUser.getSiteId())));
                connection.setRequestProperty("X-Tableau-Auth", token);
                connection.setRequestMethod("GET");
                connection.connect();

                responseHandler = new UsersResponseHandler();
                parseXmlResponse(connection, responseHandler);
                usersBuffer.putAll(responseHandler.getResults());
            }
            while (pageNumber * pageSize < responseHandler.total);
        }
        catch (IOException e)
        {
            MBI_TABLEAU.DBG_GENERAL.log(e.getMessage());
        }
        catch(TableauHttpException e)
        {
            MBI_TABLEAU.WRN_CANNOT_QUERY_USERS.log(e.getMessage());
            MBI_TABLEAU.DBG_GENERAL.log(print(e));
        }
        return usersBuffer;
    }

    /**
     * Routes the response by status. A 200 body goes to the given handler. A 404 reports that the
     * REST API is disabled. Any other status becomes a TableauHttpException, built from the raw
     * error text when the body is not XML and from the parsed error element when it is.
     */
    private void parseXmlResponse(HttpURLConnection connection, DefaultHandler handler) throws MIRException, IOException
    {
        int responseCode = connection.getResponseCode();
        if (responseCode == 200)
        {
            try (InputStream is = connection.getInputStream())
            {
                parseXmlResponse(is, handler);
            }
        }
        else if (responseCode == 404)
        {
            throw new TableauHttpException(MBI_TABLEAU.ERR_SERVER.getMessage("HTTP 404", "API is not available.", "Please make sure that option 'api.server.enabled' is set to true on the Tableau server."), responseCode);
        }
        else
        {
            String contentType = connection.getHeaderField("Content-Type");
            if (null == contentType || !contentType.startsWith("application/xml"))
            {
                String errorDetail = null;
                try (Scanner scanner = new Scanner(connection.getErrorStream(), "UTF-8"))
                {
                    // The \A delimiter makes the scanner return the whole error stream as a single
                    // token; an empty stream gives "".
                    scanner.useDelimiter("\\A");
                    errorDetail = scanner.hasNext() ? scanner.next() : "";
                }

                throw new TableauHttpException(MBI_TABLEAU.ERR_SERVER.getMessage("" + responseCode, "unrecognised server error", errorDetail == null ? "" : errorDetail), responseCode);
            }

            // Got xml type response in error.
            ErrorResponseHandler errorResponseHandler = new ErrorResponseHandler();
            try (InputStream is = connection.getErrorStream())
            {
                parseXmlResponse(is, errorResponseHandler);
            }

            ErrorResponseHandler.RestError restError = errorResponseHandler.getResults();
            // If the XML error body holds no recognised error, the method returns without
            // throwing, and the caller's handler has received no data.
            if (restError != null)
            {
                throw new TableauHttpException(MBI_TABLEAU.ERR_SERVER.getMessage(restError.code, restError.summary, restError.detail), responseCode);
            }
        }
    }

    /**
     * Combines the exception message and its full stack trace into one string for the debug log.
     */
    private String print(Throwable e)
    {
        StringBuilder resMessage = new StringBuilder();

        resMessage.append("Error: '" + e.getMessage() + "'. ");

        StringWriter sw = new StringWriter();
        e.printStackTrace(new PrintWriter(sw));
        resMessage.append(sw.toString());

        return resMessage.toString();
    }
}
