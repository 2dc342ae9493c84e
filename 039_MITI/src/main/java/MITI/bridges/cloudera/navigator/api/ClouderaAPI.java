/*
 * Client for a metadata catalog's v3 REST API. It fetches entities (operations, executions,
 * tables, files, directories, fields) and their relations as JSON arrays, and has helpers that
 * pull entity ids out of those responses for follow-up calls. Filter queries are paged by limit
 * and offset across a thread pool until a short page or a size cap ends them. Id-based queries are
 * split into chunks of requestLimit ids and sent in parallel. Every fetch goes through
 * processRequest, which can save each response to a backup file or, in restore mode, read it back
 * instead of calling the server. Those files are keyed by pageUid, currentRequestStageId and a
 * per-call counter, so a restore run must make the same setter calls and fetches in the same order
 * as the backup run.
 */
package MITI.bridges.cloudera.navigator.api;

import MITI.MIRException;
import MITI.bridges.atlas.GenericUtils;
import MITI.bridges.atlas.api.HttpClient;
import MITI.messages.MIRApacheAtlas.MBI_ATLAS;
import MITI.messages.MIRClouderaNavigator.CLDR_NR;
import MITI.messages.MIRModelBridge.BLIB;
import MITI.util.thread.SimpleTask;
import MITI.util.thread.SimpleThreadPool;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.atomic.AtomicInteger;

import org.json.simple.JSONArray;
import org.json.simple.JSONObject;

/**
 * Fields such as pool, fullResult, requestId and currentOffset are replaced or changed by every
 * fetch, so calls share state across the whole instance.
 */
public class ClouderaAPI
{

    private HttpClient httpClient;
    private String apiUrl = "";

    private ArrayList<String> operationsTypes = new ArrayList<String>();

    /**
     * Number of items asked for per paged request and number of ids packed into each id query; it
     * is also the short-page threshold that ends paging.
     */
    int requestLimit;

    /**
     * Cap on the items of one paged load, counted as task count times requestLimit; 0 turns the
     * cap off.
     */
    private int totalLimit = 0;
    /**
     * Upper bound on the items one paged load asks for; with requestLimit 100 and the default 500,
     * the loop stops once the task count reaches 5.
     */
    int pageSize = 500;

    /**
     * Volatile because pool worker threads set it on a short page, an empty page or an error,
     * while the submitting loop reads it.
     */
    private volatile boolean completedLoadingOfAllOperations = false;

    int poolSize;

    /**
     * Null means the mode is off; a set restoreDir makes processRequest read saved files instead
     * of calling the server.
     */
    File backupDir = null;
    File restoreDir = null;

    public ClouderaAPI(HttpClient httpClient, int requestLimit,
            int totalLimit, int poolSize,
            String backupDirPath, String restoreDirPath,
            String entQueryFilter, String opQueryFilter) throws MIRException
    {
        this.requestLimit = requestLimit;
        this.totalLimit = totalLimit;
        this.poolSize = poolSize;

        this.entQueryFilter = entQueryFilter;
        this.opQueryFilter = opQueryFilter;

        // A null or empty path leaves the mode off; a path that doesn't exist throws here, so no
        // instance is built with a bad directory.
        if (backupDirPath != null && !backupDirPath.isEmpty())
        {
            backupDir = new File(backupDirPath);
            if (!backupDir.exists())
            {
                throw new MIRException("Backup directory doesn't exist");
            }
        }

        if (restoreDirPath != null && !restoreDirPath.isEmpty())
        {
            restoreDir = new File(restoreDirPath);
            if (!restoreDir.exists())
            {
                throw new MIRException("Restore directory doesn't exist");
            }
        }

        this.httpClient = httpClient;

        String baseUrl = httpClient.getBaseUrl();
        // Adds the separator only when it is missing, so base "x" and "x/" both give "x/api/v3/".
        this.apiUrl = baseUrl + (!baseUrl.endsWith("/") ? "/" : "") + "api/v3/";
    }

    public boolean isCompletedLoadedingOfAllOperations()
    {
        return completedLoadingOfAllOperations;
    }

    public void setCompletedLoadedingOfAllOperations(boolean completedLoadingOfAllOperations)
    {
        this.completedLoadingOfAllOperations = completedLoadingOfAllOperations;
    }

    public Boolean isProcessTypeRequested(String type)
    {
        return operationsTypes.contains(type);
    }

    private Boolean isAllOperationsLoaded = false;

    public Boolean isAlloperationsTypesLoaded()
    {
        return isAllOperationsLoaded;
    }

    /**
     * Directory level under the backup and restore roots; it must be set before any fetch in
     * either mode, since new File with a null child throws NullPointerException, which
     * processRequest turns into null.
     */
    private String pageUid = null;

    public void setPageUid(String pageUid)
    {
        this.pageUid = pageUid;
    }


    /**
     * Second directory level, below pageUid, grouping the files of one stage of requests.
     */
    private String currentRequestStageId;
    public void setCurrentRequestStageId(String currentStageRequest)
    {
        this.currentRequestStageId = currentStageRequest;
    }

    public String getCurrentRequestStageId()
    {
        return this.currentRequestStageId;
    }


    /**
     * Paged filter query for operations, narrowed by opQueryFilter; it returns null when nothing
     * comes back.
     */
    public JSONArray getOperations() throws MIRException
    {
        String queryPath = makeEntitiesReq("type:OPERATION", opQueryFilter);
        return processRequest(queryPath, null, "operations");
    }

    private String opQueryFilter;
    private String entQueryFilter;
    public String getOpQueryFilter() throws MIRException
    {
        return opQueryFilter;
    }

    public JSONArray getOperationsExecutions() throws MIRException
    {
        String queryPath = makeEntitiesReq("type:OPERATION_EXECUTION", opQueryFilter);
        return processRequest(queryPath, null, "opetation executions");
    }

    public JSONArray getSubOperations() throws MIRException
    {
        String queryPath = makeEntitiesReq("type:SUB_OPERATION", opQueryFilter);
        return processRequest(queryPath, null, "sub operations");
    }

    public JSONArray getTables() throws MIRException
    {
        String queryPath = makeEntitiesReq("type:TABLE", entQueryFilter);
        return processRequest(queryPath, null, "tables");
    }

    public JSONArray getFiles() throws MIRException
    {
        String queryPath = makeEntitiesReq("type:FILE", entQueryFilter);
        return processRequest(queryPath, null, "files");
    }

    public JSONArray getDirectories() throws MIRException
    {
        String queryPath = makeEntitiesReq("type:DIRECTORY", entQueryFilter);
        return processRequest(queryPath, null, "directories");
    }

    /**
     * Same request as getTables(ids), but the different response id changes the backup file name.
     */
    public JSONArray getRelatedTables(ArrayList<String> ids) throws MIRException
    {
        ArrayList<String> reqestsQueries = buildIdsQueries(apiUrl + "entities/", ids, "ids", "type:TABLE");
        return processRequest(null, reqestsQueries, "realted tables");
    }

    public JSONArray getTables(ArrayList<String> ids)
    {
        ArrayList<String> reqestsQueries = buildIdsQueries(apiUrl + "entities/", ids, "ids", "type:TABLE");
        return processRequest(null, reqestsQueries, "tables");
    }

    public JSONArray getFiles(ArrayList<String> ids)
    {
        ArrayList<String> reqestsQueries = buildIdsQueries(apiUrl + "entities/", ids, "ids", "type:FILE");
        return processRequest(null, reqestsQueries, "files");
    }

    public JSONArray getDirectories(ArrayList<String> ids)
    {
        ArrayList<String> reqestsQueries = buildIdsQueries(apiUrl + "entities/", ids, "ids", "type:DIRECTORY");
        return processRequest(null, reqestsQueries, "directories");
    }

    public JSONArray getOperations(ArrayList<String> ids) throws MIRException
    {
        ArrayList<String> reqestsQueries = buildIdsQueries(apiUrl + "entities/", ids, "ids", "type:OPERATION");
        return processRequest(null, reqestsQueries, "operations");
    }

    /**
     * Only id query that also applies opQueryFilter; the filter is joined inside the type clause
     * before encoding, so filter "x" becomes "type:OPERATION_EXECUTION and x".
     */
    public JSONArray getOperationsExecutions(ArrayList<String> ids)
    {
        String extraOpQuery = "";
        if (!opQueryFilter.isEmpty())
        {
            extraOpQuery=" and " + opQueryFilter;
        }
        ArrayList<String> reqestsQueries = buildIdsQueries(apiUrl + "entities/", ids, "ids", "type:OPERATION_EXECUTION" + extraOpQuery);
        return processRequest(null, reqestsQueries, "operations_executions");
    }

    public JSONArray getSubOperations(ArrayList<String> ids) throws MIRException
    {
        ArrayList<String> reqestsQueries = buildIdsQueries(apiUrl + "entities/", ids, "ids", "type:SUB_OPERATION");
        return processRequest(null, reqestsQueries, "sub operations");
    }

    /**
     * Roles are appended as repeated roles parameters after the relation type, and each chunk of
     * ids then follows as entityIds parameters.
     */
    public JSONArray getDataFlowRelations(ArrayList<String> ids, List<RelationRoles> roles) throws MIRException
    {
        ArrayList<String> requestsQueries = buildIdsQueries(apiUrl + "relations/?types=DATA_FLOW" + buildRolesQueries(roles), ids, "entityIds");
        return processRequest(null, requestsQueries, "data flow relations");
    }

    public JSONArray getInstanceOfRelations(ArrayList<String> ids)
    {
        ArrayList<String> requestsQueries = buildIdsQueries(apiUrl + "relations/?types=INSTANCE_OF", ids, "entityIds");
        return processRequest(null, requestsQueries, "inctance of relations");
    }

    public JSONArray getParentChildRelations(ArrayList<String> ids, List<RelationRoles> roles)
    {
        ArrayList<String> requestsQueries = buildIdsQueries(apiUrl + "relations/?types=PARENT_CHILD" + buildRolesQueries(roles), ids, "entityIds");
        return processRequest(null, requestsQueries, "parent child relations");
    }

    public JSONArray getLogicalPhysicalRelations(ArrayList<String> ids, List<RelationRoles> roles)
    {
        ArrayList<String> requestsQueries = buildIdsQueries(apiUrl + "relations/?types=LOGICAL_PHYSICAL" + buildRolesQueries(roles), ids, "entityIds");
        return processRequest(null, requestsQueries, "logical_physical relations");
    }

    public JSONArray getFields(ArrayList<String> ids) throws MIRException
    {
        ArrayList<String> reqestsQueries = buildIdsQueries(apiUrl + "entities/", ids, "ids", "type:FIELD");
        return processRequest(null, reqestsQueries, "fields");
    }

    /**
     * Gives "&roles=SOURCE&roles=TARGET" for [SOURCE, TARGET] and an empty string for an empty
     * list.
     */
    private String buildRolesQueries(List<RelationRoles> roles)
    {
        StringBuilder sb = new StringBuilder();
        for (RelationRoles role : roles)
        {
            sb.append("&roles=" + role.toString());
        }
        return sb.toString();
    }

    /**
     * Per-call counter that numbers backup and restore files; setCurrentOffset resets it to 0, so
     * files within one page and stage are matched only by call order.
     */
    int requestId = 0;

    @SuppressWarnings({"unchecked", "null"})
    private JSONArray processRequest(String queryString, ArrayList<String> reqestsQueries, String responseId)
    {
        // Incremented even when the call later fails or returns early, which keeps the numbering
        // aligned between a backup run and a restore run that make the same calls.
        requestId++;
        JSONArray response = new JSONArray();
        try
        {
            // The restore path is restoreDir/pageUid/stage, without the importUid level that the
            // backup path has, so restoreDir lines up with one importUid folder of a backup.
            if (restoreDir != null)
            {
                File restoreDirCurrentOffset = new File(restoreDir, pageUid);
                // A missing page folder marks loading as finished so a caller looping over pages
                // can stop; the file lookup below then finds nothing and an empty array comes
                // back.
                if (!restoreDirCurrentOffset.exists())
                {
                    completedLoadingOfAllOperations = true;
                }
                File requestsDirectory = new File(restoreDirCurrentOffset,
                        currentRequestStageId);
                File backupedFile = new File(requestsDirectory, requestId + "_" + responseId + ".bc");
                // In restore mode a missing file yields an empty array, whereas live mode yields
                // null for no results.
                if (!backupedFile.exists())
                {
                    return response;
                }
                response = (JSONArray) GenericUtils.restoreFromBackup(backupedFile);
            } else
            {
                // A queryString selects the paged filter fetch and a list selects the chunked id
                // fetch; with both null the response stays empty.
                if (queryString != null)
                {
                    Collection<JSONObject> results = getAllTruncatedResults(queryString, responseId);
                    response.addAll(results);
                } else if (reqestsQueries != null)
                {
                    Collection<JSONObject> results = getAllTruncatedResults(reqestsQueries, responseId);
                    response.addAll(results);
                }
                // No results, including an empty id list that produced no queries, gives null
                // rather than an empty array, and nothing is backed up.
                if (response.size() == 0)
                {
                    return null;
                }

                // Files go to backupDir/importUid/pageUid/stage/<requestId>_<responseId>.bc, for
                // example 3_tables.bc for the third call.
                if (backupDir != null)
                {
                    File backDir = new File(backupDir, importUid);
                    File backUpDirCurrentOffset = new File(backDir, pageUid);
                    File requestsDirectory = new File(backUpDirCurrentOffset,
                            currentRequestStageId);
                    requestsDirectory.mkdirs();
                    File backupedFile = new File(requestsDirectory, requestId + "_" + responseId + ".bc");
                    GenericUtils.backupResults(response, backupedFile);
                }
            }
        } catch (Exception ex)
        {
            // Any failure, such as a bad cast or a file error, is logged and reported as null.
            CLDR_NR.ERR_WRONG_RESPONSE.log();
            BLIB.DBG_DEBUG.log(ex, responseId);
            return null;
        }
        return response;
    }

    /**
     * Replaced at the start of each fetch and shared with the worker tasks, which add their rows
     * to fullResult.
     */
    private SimpleThreadPool pool;
    private ConcurrentLinkedQueue<JSONObject> fullResult;

    public void setStartOffset(int startOffset)
    {
        this.startOffset = startOffset;
    }

    /**
     * Offset the next paged load starts from; the loader copies it into currentOffset.
     */
    private int startOffset = 0;

    /**
     * The offset set here is overwritten by the next paged load, which starts from startOffset, so
     * the lasting effect is restarting file numbering at 0.
     */
    public void setCurrentOffset(int anOffset)
    {
        currentOffset.set(anOffset);
        requestId = 0;
    }

    public void setPageSize(int pageSize)
    {
        this.pageSize = pageSize;
    }

    /**
     * Next offset to hand out; atomic because worker threads advance it through buildFullUrl, and
     * callers read it after a load to learn where paging stopped.
     */
    final AtomicInteger currentOffset = new AtomicInteger();

    public int getCurrentOffset()
    {
        return currentOffset.get();
    }

    public int getRequestLimit()
    {
        return requestLimit;
    }

    public int getPoolSize()
    {
        return poolSize;
    }

    /**
     * Sends each prepared query as its own pool task and merges the rows into one queue without
     * duplicates; a failing query is logged and skipped, so the result can be partial.
     */
    private Collection getAllTruncatedResults(final ArrayList<String> reqestsQueries, String uniquePostfix)
            throws InterruptedException
    {
        fullResult = new ConcurrentLinkedQueue<JSONObject>();
        pool = GenericUtils.createPool(poolSize, uniquePostfix, fullResult);

        for (final String query : reqestsQueries)
        {
            pool.submit(new SimpleTask()
            {
                public Boolean internalCall()
                {
                    JSONArray queryResult;
                    try
                    {
                        BLIB.DBG_DEBUG.log(query);
                        queryResult = (JSONArray) httpClient.get(query);

                        if (queryResult != null && !queryResult.isEmpty())
                        {
                            addAllUniq(fullResult, queryResult);
                        }
                    } catch (Exception ex)
                    {
                        BLIB.DBG_DEBUG.log(ex, query);
                        return false;
                    }
                    return true;
                }

            });
        }
        pool.close();
        pool.purge();
        // The merged queue is read after close and purge, and its size is logged with the response
        // id.
        MBI_ATLAS.ST_LOADED.log(fullResult.size() + " " + uniquePostfix);
        return fullResult;
    }

    /**
     * The duplicate check uses JSONObject equality (same keys and values) and scans the whole
     * queue for each row.
     */
    private void addAllUniq(Collection<JSONObject> fullResult, Collection<JSONObject> queryResult)
    {
        for (JSONObject obj : queryResult)
        {
            if (!fullResult.contains(obj))
            {
                fullResult.add(obj);
            }
        }
    }

    /**
     * Paged fetch of one filter query: each task takes the next offset and requests requestLimit
     * rows, until a page signals the end or the item caps are reached.
     */
    private Collection getAllTruncatedResults(final String entitiesQueryPath, String uniquePostfix)
            throws InterruptedException
    {
        fullResult = new ConcurrentLinkedQueue<JSONObject>();
        pool = GenericUtils.createPool(poolSize, uniquePostfix, fullResult);

        // Each load restarts from startOffset and clears the end flag left by an earlier load.
        currentOffset.set(startOffset);

        // Example: with requestLimit 100, pageSize 500 and totalLimit 300, the loop stops when the
        // task count reaches 3, since 300 is not below 300; pages already in flight past the data
        // come back empty.
        completedLoadingOfAllOperations = false;

        // Keep submitting paged requests until a short or empty page arrives or the page/total limit is reached
        while (!completedLoadingOfAllOperations
                && (pool.getTaskCount() * requestLimit < pageSize)
                && (totalLimit == 0 || (pool.getTaskCount() * requestLimit < totalLimit)))
        {

            // Waits in 100 ms steps while every pool thread is busy, so pages are not queued
            // faster than the pool runs them and the end flag is rechecked before each submit.
            while (pool.getMaximumPoolSize() == pool.getActiveCount())
            {
                Thread.sleep(100);
            }

            pool.submit(new SimpleTask()
            {
                public Boolean internalCall()
                {
                    JSONArray queryResult;
                    try
                    {
                        String fullPath = buildFullUrl(entitiesQueryPath);
                        queryResult = (JSONArray) httpClient.get(fullPath);
                        if (queryResult != null && !queryResult.isEmpty())
                        {
                            // A page shorter than requestLimit is the last one; with limit 100, a
                            // page of 37 rows ends paging but is still merged.
                            if (queryResult.size() < requestLimit)
                            {
                                completedLoadingOfAllOperations = true;
                            }
                            addAllUniq(fullResult, queryResult);
                        } else
                        {
                            completedLoadingOfAllOperations = true;
                        }

                    } catch (Exception ex)
                    {
                        // An error ends paging without a retry, so the result holds only the pages
                        // fetched so far.
                        completedLoadingOfAllOperations = true;
                        return false;
                    }
                    return true;
                }

            });
        }
        pool.close();
        pool.purge();
        MBI_ATLAS.ST_LOADED.log(fullResult.size() + " " + uniquePostfix);
        return fullResult;
    }

    /**
     * Synchronized so two tasks never read the same offset: each call returns the current offset
     * and moves it on by requestLimit, giving 0, 100, 200 for limit 100.
     */
    private synchronized String buildFullUrl(String entitiesQueryPath)
    {
        String fullPath = entitiesQueryPath + "&limit=" + requestLimit + "&offset=" + currentOffset.get();
        currentOffset.addAndGet(requestLimit);
        BLIB.DBG_DEBUG.log(fullPath);
        return fullPath;
    }

    /**
     * Joins the non-empty encoded clauses with an encoded " and " and always appends the unencoded
     * deleted-entity clause; ("type:TABLE", "") gives apiUrl +
     * "entities?query=(type%3ATABLE)%20and%20(deleted:(-deleted:true))".
     */
    private String makeEntitiesReq(String... entitiesQueryPaths)
    {
        String queryString = apiUrl + "entities?query=";
        String addPostfix = "";
        for (int i = 0; i < entitiesQueryPaths.length; i++)
        {
            try
            {
                // Encoding overwrites the slots of the caller's array; UTF-8 is a charset every
                // Java platform must support, so the catch does not fire.
                entitiesQueryPaths[i] = URLEncoder.encode(entitiesQueryPaths[i], "UTF-8");
            } catch (UnsupportedEncodingException ex)
            {
            }
            if (!GenericUtils.isNullOrEmpty(entitiesQueryPaths[i]))
            {
                queryString += addPostfix + "(" + entitiesQueryPaths[i] + ")";
                addPostfix = "%20and%20";
            }
        }
        return queryString + addPostfix + "(deleted:(-deleted:true))";
    }

    /**
     * Builds "&ids=a&ids=b&query=<encoded part>"; ids are added unencoded, and an empty part
     * leaves "&query=" with no value.
     */
    private String buildIdsQuery(List<String> idsList, String idField, String queryPart)
    {
        StringBuilder sb = new StringBuilder();
        for (Object id : idsList.toArray())
        {
            sb.append("&" + idField + "=" + id.toString());
        }
        try
        {
            queryPart = URLEncoder.encode(queryPart, "UTF-8");
        } catch (UnsupportedEncodingException ex)
        {
        }
        return sb.toString() + "&query=" + queryPart;
    }

    private ArrayList<String> buildIdsQueries(String queryString, ArrayList<String> ids, String idField)
    {
        return buildIdsQueries(queryString, ids, idField, "");
    }

    /**
     * Makes one URL per chunk of requestLimit ids and adds "?" when the base has none; 250 ids
     * with limit 100 give chunks of 100, 100 and 50, and an empty list gives no URLs.
     */
    private ArrayList<String> buildIdsQueries(String queryString, ArrayList<String> ids, String idField, String queryPart)
    {
        ArrayList<String> queries = new ArrayList<String>();
        int start = 0;
        int end = 0;

        if (!queryString.contains("?"))
        {
            queryString += "?";
        }

        for (int i = 0; i < ids.size(); i += requestLimit)
        {
            start = i;
            end = i + requestLimit;
            // Clamps the last chunk to the end of the list so subList stays in range.
            if (i + requestLimit >= ids.size())
            {
                end = ids.size();
            }
            if (ids.subList(start, end).size() > 0)
            {
                queries.add(queryString + buildIdsQuery(ids.subList(start, end), idField, queryPart));
            }
        }
        return queries;
    }

    /**
     * Lowercased names are the keys under which a relation object holds each side, so SOURCES
     * reads "sources".
     */
    public enum RelationKeys
    {

        TARGETS,
        SOURCES,
        LOGICAL,
        PHYSICAL,
        PARENT,
        TEMPLATE,
        INSTANCES,
        CHILDREN;

        @SuppressWarnings("unused")
        public static List<RelationKeys> list(RelationKeys... roles)
        {
            return Arrays.asList(roles);
        }

    }

    /**
     * Role names sent as roles parameters to narrow relation queries.
     */
    public enum RelationRoles
    {

        TARGET,
        SOURCE,
        LOGICAL,
        PHYSICAL,
        PARENT,
        TEMPLATE,
        INSTANCE,
        CHILD;

        public static List<RelationRoles> list(RelationRoles... roles)
        {
            return Arrays.asList(roles);
        }

    }

    /**
     * Collects ids from the given sides of every relation in first-seen order, skipping duplicates
     * and any id found in an exclude list; null input gives an empty list.
     */
    @SafeVarargs
    public final ArrayList<String> extractUniqueEntityIdsFromRelations(JSONArray realtionsContexts, List<RelationKeys> keys, ArrayList<String>... excludeEntitiesLists)
    {
        ArrayList<String> entityIdsList = new ArrayList<String>();

        if (realtionsContexts == null)
        {
            return entityIdsList;
        }

        for (Object o : realtionsContexts.toArray())
        {
            JSONObject relationObj = (JSONObject) o;
            for (RelationKeys key : keys)
            {
                JSONObject relationsValues = (JSONObject) relationObj.get(key.toString().toLowerCase());
                extractRelationsValues(relationsValues, entityIdsList, excludeEntitiesLists);
            }
        }
        return entityIdsList;
    }

    /**
     * For each relation whose checked side shares at least one id with checkedEntitiesIds, adds
     * the ids on the related side. With sources entityId "a", targets entityIds ["b","c"], SOURCES
     * checked against ["a"] and TARGETS as the related side, the result is ["b","c"].
     */
    public final ArrayList<String> extractRelatedEntityIdsRelations(JSONArray realtionsContexts, RelationKeys checkedEntityKey, RelationKeys realtedEntityKey, List<String> checkedEntitiesIds)
    {
        ArrayList<String> entityIdsList = new ArrayList<String>();

        if (realtionsContexts == null)
        {
            return entityIdsList;
        }

        for (Object o : realtionsContexts.toArray())
        {
            JSONObject relationObj = (JSONObject) o;
            JSONObject checkedEntityField = (JSONObject) relationObj.get(checkedEntityKey.toString().toLowerCase());
            JSONObject relatedEntityField = (JSONObject) relationObj.get(realtedEntityKey.toString().toLowerCase());
            ArrayList<String> checkedEntityIds = new ArrayList<String>();
            extractRelationsValues(checkedEntityField, checkedEntityIds);
            if (!Collections.disjoint(checkedEntityIds, checkedEntitiesIds))
            {
                extractRelationsValues(relatedEntityField, entityIdsList);
            }
        }
        return entityIdsList;
    }

    /**
     * Reads ids from both the entityIds array and the single entityId field of one relation side,
     * comparing them by string form; a null side adds nothing.
     */
    @SuppressWarnings("unchecked")
    public void extractRelationsValues(JSONObject relationsValues, ArrayList<String> resultEntityIdsList, ArrayList<String>... excludeEntitiesLists)
    {
        if (relationsValues == null)
        {
            return;
        }

        JSONArray listFiels = new JSONArray();
        if (relationsValues.get("entityIds") != null)
        {
            listFiels = (JSONArray) relationsValues.get("entityIds");
        }

        String entityField = (String) relationsValues.get("entityId");
        if (entityField != null && !entityField.isEmpty())
        {
            listFiels.add(entityField);
        }

        for (Object field : listFiels)
        {
            boolean skip = false;
            for (ArrayList<String> excludeListIds : excludeEntitiesLists)
            {
                if (excludeListIds.contains(field.toString()))
                {
                    skip = true;
                    break;
                }
            }
            if (!skip && !resultEntityIdsList.contains(field.toString()))
            {
                resultEntityIdsList.add(field.toString());
            }
        }
    }

    /**
     * Distinct non-null firstClassParentId values in first-seen order; null input gives an empty
     * list.
     */
    public ArrayList<String> extractEntityIdsFromFirstClassParentId(JSONArray arrayJSON)
    {
        ArrayList<String> entityFirstClassParentIdsList = new ArrayList<String>();

        if (arrayJSON == null)
        {
            return entityFirstClassParentIdsList;
        }

        for (Object o : arrayJSON.toArray())
        {
            JSONObject entityObj = (JSONObject) o;
            String firsClassParendId = (String) entityObj.get("firstClassParentId");

            if (firsClassParendId != null && !entityFirstClassParentIdsList.contains(firsClassParendId))
            {
                entityFirstClassParentIdsList.add(firsClassParendId);
            }

        }
        return entityFirstClassParentIdsList;
    }

    /**
     * Each entity's identity as a string, in order, with duplicates kept.
     */
    public ArrayList<String> extractIdentities(JSONArray arrayJSON)
    {
        ArrayList<String> entityIdentitiesList = new ArrayList<String>();

        if (arrayJSON == null)
        {
            return entityIdentitiesList;
        }

        for (Object o : arrayJSON.toArray())
        {
            JSONObject entityObj = (JSONObject) o;
            entityIdentitiesList.add(entityObj.get("identity").toString());
        }
        return entityIdentitiesList;
    }

    /**
     * Top directory level under backupDir, used for backups only; restore paths leave it out.
     */
    private String importUid = null;

    public void setImportUid(String importUidValue)
    {
        this.importUid = importUidValue;
    }

    /**
     * Linear search by identity string that returns the first match; null input or no match gives
     * null.
     */
    public JSONObject getEntityById(String checkedEntityId, Collection<JSONObject> responseCollection)
    {
        if ((checkedEntityId == null) || (responseCollection == null))
        {
            return null;
        }

        for (JSONObject obj : responseCollection)
        {
            if (checkedEntityId.equals(obj.get("identity").toString()))
            {
                return obj;
            }
        }

        return null;
    }

}
