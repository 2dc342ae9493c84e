/*
 * Talks to a CouchDB server over HTTP through one HttpTransport built from the connection string
 * and user. Every operation runs the same cycle on that transport: clear, queue relative request
 * paths with addTask, run, then read getResponsesText. saveJsonDocumentsToFile makes two passes.
 * The first fetches _all_docs to collect the document ids, and the second fetches each document
 * and writes the bodies out as one JSON array. saveJsonDocumentsToFile and testConnection close
 * the transport when they finish, and handleException clears and closes it.
 */
package MITI.bridges.apache.couchdb.rest;

import MITI.MIRException;
import MITI.bridges.apache.couchdb.rest.json.objects.DatabaseAllDocuments;
import MITI.bridges.apache.couchdb.rest.json.objects.DocumentDesign;
import MITI.bridges.json.database.common.IJsonDocumentsLoader;
import MITI.bridges.json.database.common.JsonDatabaseImportOptionsCommon;
import MITI.bridges.json.rest.http.HttpTransport;
import MITI.bridges.json.rest.http.MultiThreadedHttpTransport;
import MITI.messages.MIRModelBridge.BLIB;

import flexjson.JSONDeserializer;

import java.io.IOException;
import java.io.PrintWriter;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Set;
import java.util.regex.Pattern;

public class CouchDbImporter implements IJsonDocumentsLoader
{
    /**
     * Transport shared by all methods; its queued tasks and responses persist between calls, which
     * is why each method begins with clear().
     */
    HttpTransport http = null;

    public CouchDbImporter(JsonDatabaseImportOptionsCommon options) throws MIRException
    {
        http = new MultiThreadedHttpTransport(options.getConnectionString(),options.getUser());
    }
    
    /**
     * Neither argument is used; the transport is only reset and closed, and the caller then
     * returns whatever it had collected so far.
     */
    protected void handleException(Exception e, String content) throws MIRException
    {
        http.clear();
        http.close();
    }

    public Set<String> getAllCollectionsNames() throws MIRException
    {
        Set<String> validSet = new HashSet<String>();
        
        try
        {
            http.clear();
            http.addTask("_all_dbs");
            http.run();

            ArrayList<String> databasesString = http.getResponsesText();
            // Only the first response is parsed; with no response at all, the returned set stays
            // empty.
            if (databasesString.size() > 0)
            {
                String dbListString = databasesString.get(0);
                
                // Remove array delimiters and line breaks
                dbListString = dbListString.replaceAll("\\[|\\]", "");
                dbListString = dbListString.replaceAll("\\n", "");
                
                // Split comma separated list into a String array, removing quotes
                String[] dbList = dbListString.split(",");
                // After the brackets are removed, each element still carries its quotes, which
                // substring strips; for example, ["_users","shop"] yields "_users" and "shop",
                // then _users and shop.
                for (String db : dbList)
                {
                    validSet.add(db.substring(1, db.length() - 1));
                }
            }
        }
        catch (Exception e)
        {
            handleException(e, "load databases");
        }
        
        return validSet;
    }

    @Override
    public void saveJsonDocumentsToFile(String database, PrintWriter writer)
    {
        try
        {
            // The database name is URL-encoded below so that characters such as / stay inside one
            // path segment ahead of /_all_docs.
            http.clear();
            // Retrieve all document IDs from the target database
            http.addTask(URLEncoder.encode(database,"UTF-8") + "/_all_docs");

            int headersCount = http.getTasksCount();
            BLIB.DBG_DEBUG.log("Started " + headersCount + " loading tasks to import document identifiers");

            http.run();

            ArrayList<String> docAllString = http.getResponsesText();
            BLIB.DBG_DEBUG.log("Completed " + docAllString.size() + " tasks");
            
            // Queued tasks without response text are counted as failures; for example, 1 queued
            // and 0 returned logs one failure and leaves nothing to parse.
            int errorsCount = headersCount - docAllString.size();
            if (errorsCount > 0)
            {
                BLIB.DBG_DEBUG.log("Failed " + errorsCount + " tasks");
            }

            ArrayList<String> allIds = new ArrayList<String>();
            for (String docAllResponse : docAllString)
            {
                // Each _all_docs body is mapped onto DatabaseAllDocuments; a total_rows of 0
                // returns early, before any "[" is written, so the file for that database stays
                // empty.
                DatabaseAllDocuments docAllJson = (DatabaseAllDocuments) new JSONDeserializer().deserialize(docAllResponse, DatabaseAllDocuments.class);

                // read all ids list
                if (docAllJson.total_rows == 0)
                {
                    BLIB.DBG_DEBUG.log("Skipped empty database '" + database + "'");
                    return;
                }

                for (DocumentDesign design : docAllJson.getRows())
                {
                    // Each id is URL-encoded and prefixed with the unencoded database name,
                    // forming the request path for the second pass.
                    allIds.add(database + "/" + URLEncoder.encode(design.id, "UTF-8"));
                }
            }

            // Retrieve the content of every document
            {
                // The first-pass responses are dropped before one task is queued per document id.
                http.clear();
                docAllString.clear();

                for (String id : allIds)
                {
                    http.addTask(id);
                }
                headersCount = http.getTasksCount();
                BLIB.DBG_DEBUG.log("Started " + headersCount + " tasks to import documents JSON content");
                
                http.run();
            }

            // Removes an _id of exactly 32 characters together with the _rev and whitespace that
            // follow it; ids of any other length keep both fields.
            Pattern replacePattern = Pattern.compile("\"_id\":\".{32}\",\\s*\"_rev\":\"[^\"]+\",\\s*");
                
            writer.println("[");
            ArrayList<String> docResponses = http.getResponsesText();
            for (String docResponse : docResponses)
            {
                String modifiedMessage = replacePattern.matcher(docResponse).replaceAll("");
                // Only the first newline of each body is removed.
                modifiedMessage = modifiedMessage.replaceFirst("\n", "");
                // Every document is followed by a comma, and the closing {} element keeps the
                // array valid; two documents are written as [ then doc1, then doc2, then {}].
                writer.println(modifiedMessage + ",");
            }
            writer.println("{}]");
            
            // Reached only on success; an IOException skips the close and is logged instead.
            http.close();
        }
        catch (IOException ex)
        {
            BLIB.DBG_DEBUG.log(ex, "IO Exception");
        }
    }

    public boolean testConnection()
    {
        http.clear();
        
        http.addTask("_all_dbs");
        
        try
        {
            http.run();
            
            ArrayList<String> databasesString = http.getResponsesText();
            http.close();
            
            // The server counts as reachable when _all_dbs returns at least one response; the
            // transport is closed before the result is returned.
            return (databasesString.size() > 0);
        }
        catch (IOException ex)
        {
            ex.printStackTrace();
            return false;
        }
    }
}
