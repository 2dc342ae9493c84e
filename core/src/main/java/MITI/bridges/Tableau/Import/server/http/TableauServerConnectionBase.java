/*
 * The base of a Tableau server connection. The constructor fixes the server address once. login
 * stores the user that authenticate returns in currentUser, and the subclass's queries and
 * downloads work on its behalf. The protected helpers serve those subclasses: opening HTTP
 * connections, naming a downloaded file from the answer's headers, logging download details and
 * parsing XML answers with a SAX handler.
 */
package MITI.bridges.Tableau.Import.server.http;

import MITI.MIRException;
import MITI.bridges.Tableau.Import.file.MIRTableauImport.TableauInputType;
import MITI.bridges.Tableau.Import.server.http.TableauBrowseObjectBase.TableauBrowseDatasource;
import MITI.bridges.Tableau.Import.server.http.TableauBrowseObjectBase.TableauBrowseProject;
import MITI.bridges.Tableau.Import.server.http.TableauBrowseObjectBase.TableauBrowseWorkbook;
import MITI.bridges.Tableau.Import.server.rest.ResponseWriter;
import MITI.bridges.Tableau.Objects.TableauDataStoreTypes;
import MITI.messages.MIRTableau.MBI_TABLEAU;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.Collection;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.xml.parsers.ParserConfigurationException;
import javax.xml.parsers.SAXParserFactory;

import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

/**
 * A connection to a Tableau server: its address (given with or without the protocol, http by
 * default), the user signed in, and what the server lists and downloads.
 */
public abstract class TableauServerConnectionBase
{
    /**
     * Matches filename= or filename*=, an optional quote and an optional UTF-8'' prefix, and
     * captures up to the next quote or semicolon. For attachment; filename="Sales.twbx" the group
     * is Sales.twbx; for filename*=UTF-8''Sales.twbx it is also Sales.twbx. find takes the first
     * of the two when a header holds both.
     */
    private static final Pattern FILE_NAME = Pattern.compile("filename\\*?=\"?(?:UTF-8'')?([^\";]+)\"?");

    private final String server;

    /**
     * Null until login returns; authenticate's result is only stored when it throws nothing.
     */
    protected TableauUser currentUser;

    public TableauServerConnectionBase(String server) throws MIRException
    {
        String url = server.trim();
        if (!url.contains("://"))
        {
            url = "http://" + url;
        }
        while (url.endsWith("/"))
        {
            url = url.substring(0, url.length() - 1);
        }
        try
        {
            new URL(url);
        }
        catch (MalformedURLException e)
        {
            throw new MIRException(MBI_TABLEAU.ERR_GENERIC_ERROR.getMessage(e.getMessage()), e);
        }
        this.server = url;
    }

    public String getServer()
    {
        return server;
    }

    /** Signs in; the user becomes the current user the later requests are made for. */
    public TableauUser login(String user, String password, String siteId) throws MIRException
    {
        MBI_TABLEAU.STS_SERVER_LOGIN.log();
        currentUser = authenticate(user, password, siteId);
        return currentUser;
    }

    public abstract TableauUser authenticate(String user, String password, String siteId) throws MIRException;

    public abstract Collection<TableauBrowseDatasource> queryDatasources(File downloadFolder, ResponseWriter responseWriter) throws MIRException;

    public abstract Collection<TableauBrowseDatasource> queryDatasources(File downloadFolder, ResponseWriter responseWriter, TableauDataStoreTypes ddsToFilter)
        throws MIRException;

    public abstract Collection<TableauBrowseWorkbook> queryWorkbooks(File downloadFolder, ResponseWriter responseWriter) throws MIRException;

    public abstract Collection<TableauBrowseProject> queryProjects(File downloadFolder, ResponseWriter responseWriter) throws MIRException;

    /**
     * retryOnHTTP500 is the number of download attempts the caller allows.
     */
    public abstract boolean downloadDatasource(TableauBrowseDatasource dds, File downloadFolder, int retryOnHTTP500, TableauInputType tableauInputType)
        throws Exception;

    public abstract boolean downloadWorkbook(TableauBrowseWorkbook workbook, File downloadFolder, int retryOnHTTP500) throws Exception;

    protected HttpURLConnection getConnection(URL url) throws IOException
    {
        // The cast requires an http or https URL; other protocols fail with a ClassCastException.
        return (HttpURLConnection) url.openConnection();
    }

    /** The file name the answer's Content-Disposition header gives, else the default name. */
    protected String getDownloadingFileName(HttpURLConnection connection, String defaultName)
    {
        String disposition = connection.getHeaderField("Content-Disposition");
        Matcher matcher = disposition == null ? null : FILE_NAME.matcher(disposition);
        if (matcher != null && matcher.find())
        {
            // Only the last path part of the given name is kept, so "../x/Sales.twbx" yields
            // "Sales.twbx" and the file stays in the download folder.
            String name = new File(matcher.group(1).trim()).getName();
            MBI_TABLEAU.DBG_SERVER_FILE.log(name);
            return name;
        }
        // Without a usable header, all the answer's headers are logged to show why the default was
        // used.
        MBI_TABLEAU.DBG_SERVER_FILE_UNDEFINED.log(defaultName, String.valueOf(connection.getHeaderFields()));
        return defaultName;
    }

    protected void printDownloadDetailsMessage(String fileName, HttpURLConnection connection)
    {
        MBI_TABLEAU.STS_SERVER_DOWNLOAD_PACKAGE_DETAILS.log(fileName);
        // The length is -1 when the server did not send one.
        MBI_TABLEAU.DBG_SERVER_DOWNLOAD_PACKAGE_PRINT_SIZE.log(String.valueOf(connection.getContentLengthLong()));
    }

    /** Reads the XML answer with the handler. */
    protected void parseXmlResponse(InputStream is, DefaultHandler handler) throws MIRException, IOException
    {
        try
        {
            // Each call builds a new factory and parser; parse and configuration errors are
            // wrapped as a MIRException, while read errors pass on as IOException.
            SAXParserFactory.newInstance().newSAXParser().parse(is, handler);
        }
        catch (SAXException | ParserConfigurationException e)
        {
            throw new MIRException(MBI_TABLEAU.ERR_GENERIC_ERROR.getMessage(e.getMessage()), e);
        }
    }
}
