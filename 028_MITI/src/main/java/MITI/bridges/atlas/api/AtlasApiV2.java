/*
 * Loads lineage from the Atlas v2 REST API in two phases. First it pages through process entities
 * with the basic search endpoint, then it fetches the input and output entities those processes
 * reference in bulk by GUID. Each phase submits HTTP calls as tasks to a newly created
 * SimpleThreadPool, and the tasks write into shared concurrent collections and a JSON map guarded
 * by its own monitor. Search paging is coordinated by processesRequestsOffset, which buildPayload
 * advances per request, and by the volatile flag proccedTruncatedLoading, which any task clears to
 * stop the submission loop. loadProcessesAndRelatedEntities drives both phases, and callers read
 * the results through the getters afterward.
 */
package MITI.bridges.atlas.api;

import MITI.MIRException;
import MITI.bridges.atlas.GenericUtils;
import MITI.messages.MIRModelBridge.BLIB;
import MITI.util.thread.SimpleTask;
import MITI.util.thread.SimpleThreadPool;

import java.util.ArrayList;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.atomic.AtomicInteger;

import org.json.simple.JSONArray;
import org.json.simple.JSONObject;

public class AtlasApiV2 extends AbstractAtlasApi {

    private String basicSerachUrl;
    private String bulkEntityUrl;

    private SimpleThreadPool pool;
    private int threadPoolSize;
    /**
     * Entities returned by bulk requests; appended from pool threads, hence a concurrent queue.
     */
    ConcurrentLinkedQueue<JSONObject> datasetsArray = new ConcurrentLinkedQueue<>();
    /**
     * Union of the referredEntities objects of all bulk responses; submitTask writes to it only
     * while holding its monitor.
     */
    JSONObject datasetsReferencedEntitiesArray = new JSONObject();
    /**
     * Accumulates processes across calls to loadProcessesAndRelatedEntities; nothing here clears
     * it.
     */
    JSONArray processesArray = new JSONArray();

    /**
     * Cleared by pool tasks and read by the submitting loop; volatile so the loop sees a task's
     * stop signal.
     */
    volatile boolean proccedTruncatedLoading = true;
    AtomicInteger processesRequestsOffset = new AtomicInteger();

    /**
     * Collects search results for one load; cleared at the end of loadProcessesAndRelatedEntities.
     */
    private ConcurrentLinkedQueue<JSONObject> fullResult = new ConcurrentLinkedQueue<>();


    @Override
    public ConcurrentLinkedQueue<JSONObject> getDatasetsArray() {
        return datasetsArray;
    }

    @Override
    public JSONObject getDatasetsReferencedEntitiesMap() {
        return datasetsReferencedEntitiesArray;
    }

    @Override
    public AtomicInteger getProcessesRequestOffset() {
        return processesRequestsOffset;
    }

    @Override
    public JSONArray getProcessesArray() {
        return processesArray;
    }

    public AtlasApiV2(HttpClient client, String processesFilter, String assetsFilter, int requestLimit, int threadPoolSize) throws MIRException {
        super(client, processesFilter, assetsFilter, requestLimit);

        String baseUrl = client.getBaseUrl();
        baseUrl += (baseUrl.endsWith("/") ? "" : "/") + "api/atlas/v2/";
        basicSerachUrl = baseUrl + "search/basic";
        // The trailing "?" is followed in getResult by "&" and a "guid=..." list, giving URLs such
        // as ".../entity/bulk?&guid=a&guid=b".
        bulkEntityUrl = baseUrl + "entity/bulk?";
        this.threadPoolSize = threadPoolSize;
    }

    private ConcurrentLinkedQueue getAllTruncatedResults(final String targetUrl, final String processType, int processRequestOffset, final int processLimit) throws MIRException, InterruptedException {

        pool = GenericUtils.createPool(threadPoolSize, processType, fullResult);
        processesRequestsOffset.set(processRequestOffset);
        proccedTruncatedLoading = true;

        while (proccedTruncatedLoading) {

            // Submits only when a worker is idle, polling every 100 ms, so submission is throttled
            // to the pool size.
            if(pool.getMaximumPoolSize() == pool.getActiveCount()) {
                Thread.sleep(100);
                continue;
            }

            // Several tasks can be in flight at once, each claiming its own offset through
            // buildPayload, so pages may arrive out of order and requests already sent still add
            // results after the flag is cleared.
            pool.submit(new SimpleTask() {

                @Override
                public Boolean internalCall() {

                    try {
                        JSONObject payload = buildPayload(processType);
                        JSONObject httpResponse = (JSONObject) httpClient.post(targetUrl, payload.toString());
                        JSONArray entitiesArray = (JSONArray) httpResponse.get("entities");

                        // A missing or empty entities array means the offset has passed the end of
                        // the results.
                        if (entitiesArray == null || entitiesArray.isEmpty()) {
                            proccedTruncatedLoading = false;
                        } else {
                            fullResult.addAll(entitiesArray);

                            // Stops once one more page would reach processLimit. Example:
                            // requestLimit 100 and processLimit 500 stop after 400 collected
                            // entities, since 400 + 100 >= 500.
                            if (fullResult.size() + requestLimit >= processLimit)
                                proccedTruncatedLoading = false;
                        }
                    } catch (Exception err) {
                        // Any failure, including a cast error on an unexpected response, stops
                        // submission for all tasks of this search.
                        proccedTruncatedLoading = false;
                        return false;
                    }
                    return true;
                }
            });
        }
        pool.close();
        pool.purge();
        // Returns the shared fullResult queue itself, so its contents stay visible until the clear
        // in loadProcessesAndRelatedEntities.
        return fullResult;
    }


    /**
     * synchronized around the read and the addAndGet, so each request reads an offset and advances
     * it before another task can. Example: with limit 100, calls send offsets 0, 100, 200 in turn.
     */
    private synchronized JSONObject buildPayload(String process) {
        JSONObject result = new JSONObject();

        result.put("limit", requestLimit);
        result.put("offset", processesRequestsOffset.get());
        result.put("typeName", process);

        // inputs and outputs are what loadDatasetsEntities later reads to find the related
        // entities.
        JSONArray attributesArray = new JSONArray();
        attributesArray.add("inputs");
        attributesArray.add("outputs");
        attributesArray.add("qualifiedName");
        attributesArray.add("queryText");
        attributesArray.add("typeName");
        attributesArray.add("commandlineOpts");

        result.put("attributes", attributesArray);
        processesRequestsOffset.addAndGet(requestLimit);

        return result;
    }

    private JSONObject getResult(String entityUrl, String queryParams) throws MIRException {

        String query = entityUrl + "&" + queryParams;
        return (JSONObject) httpClient.get(query);
    }

    @Override
    public void loadProcessesAndRelatedEntities(int loadedProcessesCount, int processLimit) throws MIRException, InterruptedException {

        // Example: loadedProcessesCount 200 and processLimit 100 log "200 to 300" and name the
        // dataset pool with the suffix "200-300".
        int nextLimitIndex = loadedProcessesCount + processLimit;
        BLIB.DBG_DEBUG.log("Loading proceses from " + loadedProcessesCount + " to " + nextLimitIndex);
        String requestInfoString = loadedProcessesCount + "-" + nextLimitIndex;

        // With no filter, one search covers the generic Process type; otherwise each requested
        // type gets its own paged search.
        if (processTypes.isEmpty()) {
            processesArray.addAll(getAllTruncatedResults(basicSerachUrl, "Process", loadedProcessesCount, processLimit));
        } else {
            for (String processType : processTypes)
                processesArray.addAll(getAllTruncatedResults(basicSerachUrl, processType, loadedProcessesCount, processLimit));
        }

        // The dataset phase starts only after every process search has finished and its pool has
        // been closed.
        loadDatasetsEntities(processesArray, requestInfoString);

        fullResult.clear();
    }

    @Override
    public void loadDatasetsEntities(JSONArray resultsArray, String poolNumberSuffix) throws MIRException, InterruptedException {

        // A null array returns at once; an empty one builds no queries and submits no tasks.
        if (resultsArray == null)
            return;

        pool = GenericUtils.createPool(threadPoolSize, poolNumberSuffix, fullResult);
        JSONArray processIOArray = new JSONArray();

        // Each process is expected to carry an attributes object, as requested in buildPayload;
        // iteration runs over a toArray snapshot.
        for (Object obj : resultsArray.toArray()) {
            JSONObject processObject = (JSONObject) obj;
            JSONObject processAttributes = (JSONObject) processObject.get("attributes");

            // getEmptyIfNull lets a process without inputs or outputs contribute nothing; an
            // entity that is both an output and an input is queued twice.
            processIOArray.addAll(GenericUtils.getEmptyIfNull((JSONArray) processAttributes.get("inputs")));
            processIOArray.addAll(GenericUtils.getEmptyIfNull((JSONArray) processAttributes.get("outputs")));
        }
        ArrayList<String> urlParts = buildBulkEntitiesQueries(processIOArray);
        for (String query : urlParts)
            submitTask(query);

        pool.close();
        pool.purge();
    }

    private ArrayList<String> buildBulkEntitiesQueries(JSONArray processIOArray) {

        int counter = 0, surplus = 0;
        // Caps each query at requestLimit GUIDs, or at the list size when that is smaller; an
        // empty list gives limit 0, the loop never runs and no queries result.
        int limit = requestLimit >= processIOArray.size() ? processIOArray.size() : requestLimit;
        ArrayList urlParts = new ArrayList();
        StringBuilder urlBuilder = new StringBuilder();

        for (Object obj : processIOArray.toArray()) {
            JSONObject entity = (JSONObject) obj;
            // Number of entities not yet covered by full-size parts already flushed.
            surplus = processIOArray.size() - urlParts.size() * limit;

            urlBuilder.append("&guid=").append(entity.get("guid"));
            counter++;

            // Example: 250 GUIDs with limit 100 flush at the 100th and 200th entries; at the last
            // entry surplus is 50, below 100, so the final 50 form the third part.
            if (counter == limit || (surplus < limit && obj.equals(processIOArray.get(processIOArray.size() - 1)))) {
                // substring(1) drops the leading "&", so each part begins with "guid=".
                String urlPart = urlBuilder.toString().substring(1);
                urlParts.add(urlPart);
                counter = 0;
                urlBuilder = new StringBuilder();
            }
        }
        return urlParts;
    }

    /**
     * Uses the pool field, so it must run after loadDatasetsEntities has created that pool.
     */
    private void submitTask(final String query) {

        pool.submit(new SimpleTask() {

            @Override
            public Boolean internalCall() {

                try {
                    JSONObject pageResults = getResult(bulkEntityUrl, query);
                    datasetsArray.addAll((JSONArray) pageResults.get("entities"));

                    // json-simple's JSONObject is a HashMap, so puts from concurrent tasks are
                    // serialized on the map itself.
                    synchronized (datasetsReferencedEntitiesArray) {
                        datasetsReferencedEntitiesArray.putAll((JSONObject) pageResults.get("referredEntities"));
                    }
                } catch (MIRException mirerr) {
                    // A failed bulk request drops only that batch; the other batches continue and
                    // no error reaches the caller.
                    return false;
                }
                return true;
            }
        });
    }
}
