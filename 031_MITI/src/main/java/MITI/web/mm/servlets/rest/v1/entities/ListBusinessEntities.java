/*
 * Exposes REST endpoints under /entities for listing, counting and fetching business entities, and
 * for validating, running and counting MQL queries and attribute statistics over one
 * configuration. Every endpoint follows the same order: turn the api_key header into a
 * SessionHandle, then parse and validate the body or query parameters. It then resolves the
 * configuration path, defaulted when blank, to a version identifier through
 * findMirDefaultOrLatestVersionByContentOrVersionPath, calls the search or repository service and
 * serializes the result into a JSON response. Each step returns early through buildErrorResponse
 * on failure, so later steps can rely on a session, a validated input and a non-null version
 * identifier. The class keeps no fields; the session and input live only in locals of each call.
 */
package MITI.web.mm.servlets.rest.v1.entities;

import MITI.server.services.Services;
import MITI.server.services.common.AuthenticationException;
import MITI.server.services.common.AuthorizationException;
import MITI.server.services.common.LicenseException;
import MITI.server.services.common.ServiceException;
import MITI.server.services.common.SessionHandle;
import MITI.server.services.common.external.Attribute;
import MITI.server.services.common.external.AttributeSystemType;
import MITI.server.services.common.external.AttributeType;
import MITI.server.services.common.external.Entity;
import MITI.server.services.common.mir.ObjectIdentifier;
import MITI.server.services.search.AttributeStatistics;
import MITI.server.services.search.MQLQuery;
import MITI.server.services.search.SortOrder;
import MITI.server.services.search.internal.SearchInternal;
import MITI.web.common.ObjectIdentifierHelper;
import MITI.web.mm.servlets.rest.ErrorCode;
import MITI.web.mm.servlets.rest.MMRestServletBase;
import MITI.web.mm.servlets.rest.json.Serializer.AttributeSerializer;
import MITI.web.mm.servlets.rest.json.Serializer.AttributeStatisticsSerializer;
import MITI.web.mm.servlets.rest.json.Serializer.EntitySerializer;
import MITI.web.mm.servlets.rest.json.Serializer.ValidationMessageSerializer;
import MITI.web.mm.servlets.rest.json.Serializer.ValueCountPairSerializer;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.TreeSet;

import javax.json.JsonArray;
import javax.json.JsonObject;
import javax.ws.rs.Consumes;
import javax.ws.rs.DefaultValue;
import javax.ws.rs.GET;
import javax.ws.rs.HeaderParam;
import javax.ws.rs.POST;
import javax.ws.rs.Path;
import javax.ws.rs.PathParam;
import javax.ws.rs.Produces;
import javax.ws.rs.QueryParam;
import javax.ws.rs.core.MediaType;
import javax.ws.rs.core.Response;

/**
 * Authentication, the services lookup, version resolution, parameter checks and both response
 * builders come from MMRestServletBase. All resources share the /entities prefix, and under
 * standard JAX-RS matching the literal sub-paths such as /countEntities are preferred over the
 * /{objectId} template.
 */
@Path("/entities")
public class ListBusinessEntities extends MMRestServletBase
{


    /**
     * Handles a POST to /entities itself. The api_key header defaults to an empty string, so a
     * missing header still reaches userAuthentication, which decides how to reject it.
     * Authentication runs before the body is checked, so a caller with a bad key gets the
     * authentication error even when no body was sent.
     */
    @POST
    @Consumes(MediaType.APPLICATION_JSON)
    @Produces(MediaType.APPLICATION_JSON)
    public Response listBusinessEntities(@DefaultValue("") @HeaderParam("api_key") String apiKey,
        JsonObject jsonObject)
    {

        SessionHandle sessionHandle = null;

        try
        {
            sessionHandle = userAuthentication(apiKey);
        }
        catch (Exception e)
        {
            // Every exception from authentication, checked or unchecked, becomes the error
            // response here, and no later step runs.
            return buildErrorResponse(e);
        }

        // A null JsonObject is reported as a missing required parameter, kept apart from malformed
        // content, which fromJsonObject reports below as a deserialization error.
        if (jsonObject == null)
        {
            return buildErrorResponse(ErrorCode.REQUIRED_PARAMETER_NOT_SPECIFIED,
                "A valid JSON ListBusinessEntitiesInput object is not provided.", "");
        }

        ListBusinessEntitiesInput input = null;
        try
        {
            input = ListBusinessEntitiesInput.fromJsonObject(jsonObject);
        }
        catch (ServiceException e)
        {
            return buildErrorResponse(ErrorCode.JSON_DESERIALIZATION_ERROR, e.getMessage(), "");
        }

        // validate returns null when the input is acceptable and a ready error Response otherwise;
        // every input type in this class is checked with this same null-or-response contract.
        Response response = input.validate(getServices(), sessionHandle, false);
        if (response != null)
        {
            return response;
        }

        // Hands the work to the static overload, which takes its Services and session as arguments
        // instead of reading request state.
        return listBusinessEntities(getServices(), sessionHandle, input);
    }


    /**
     * Runs the listing for a session that is already authenticated and an input that is already
     * validated. Two paths exist: with a parent-id filter it asks SearchInternal for matching ids
     * and then loads each entity one by one; without one, a single paged search returns the
     * entities directly. Every exception inside, including a failed cast to SearchInternal, is
     * turned into an error response by the final catch.
     */
    public static Response listBusinessEntities(Services services, SessionHandle sessionHandle,
        ListBusinessEntitiesInput input)
    {
        String configurationPath = input.getConfigurationPath();
        // A null or empty path falls back to "Published", while the MQL and statistics endpoints
        // below fall back to "Configuration/Published".
        if (configurationPath == null || configurationPath.isEmpty())
        {
            configurationPath = "Published";
        }

        Entity[] businessEntities = null;
        try
        {
            ObjectIdentifier mirOid =
                findMirDefaultOrLatestVersionByContentOrVersionPath(services, sessionHandle, configurationPath);
            // A null id means the path resolved to neither a version nor content that has a
            // version. The message quotes the path after defaulting, so a blank input path shows
            // up as Published.
            if (mirOid == null)
            {
                String message =
                    "Either " + configurationPath
                        + " is not a valid configuration content or version path, or the configuration content does not have a version.";
                return buildErrorResponse(ErrorCode.INVALID_REPOSITORY_PATH, message, "");
            }

            // Both conversions take the resolved version id, so they run only once it is known to
            // be non-null. Their failures are caught by the catch at the end of this method.
            String mqlWhere = input.convertToMQLWhere(services, sessionHandle, mirOid);

            AttributeType[] attributeTypes =
                input.convertToMMAttributeTypes(services, sessionHandle, mirOid, input.getResultAttributeTypes());

            SortOrder sortOrder = null;
            // Only name order is offered: a true isSortAscending gives NAME_ASC and false gives
            // NAME_DESC.
            if (input.isSortAscending())
            {
                sortOrder = SortOrder.NAME_ASC;
            }
            else
            {
                sortOrder = SortOrder.NAME_DESC;
            }

            // A null filter and a zero-length filter both take the paged search branch below.
            if (input.getParentIdsFilter() != null && input.getParentIdsFilter().length > 0)
            {
                // The TreeSet drops repeated parent ids, so the same id given twice is passed on
                // once, and it keeps them in ObjectIdentifier's natural order.
                TreeSet<ObjectIdentifier> parentIds = new TreeSet<ObjectIdentifier>();
                for (String pId : input.getParentIdsFilter())
                {
                    parentIds.add(ObjectIdentifierHelper.getObjectIdentifier(pId));
                }

                // The sort order is passed on this branch but no page size or page number, so the
                // input's paging fields have no effect when a parent filter is given.
                Collection<ObjectIdentifier> nodeOids =
                    ((SearchInternal) services.getSearch()).filterBusinessEntities(sessionHandle, mirOid, parentIds,
                        mqlWhere, sortOrder, true);

                // When no id matches, the array stays null, and that null is what the serializer
                // receives below.
                if (nodeOids.size() > 0)
                {
                    // Loads the entities with one repository call per id, with the requested
                    // attribute types, in the collection's iteration order. The counter i fills
                    // slots 0 to size minus one, so the array holds exactly one entity per
                    // returned id.
                    businessEntities = new Entity[nodeOids.size()];
                    int i = 0;
                    for (ObjectIdentifier oid : nodeOids)
                    {
                        businessEntities[i++] =
                            services.getRepository().getBusinessEntity(sessionHandle, oid, attributeTypes);
                    }
                }

            }
            else
            {
                // The minus one turns the input's page number into the page index the search
                // takes: page 1 is sent as 0 and page 3 as 2, each with the input's page size.
                businessEntities =
                    services.getSearch().searchBusinessEntities(sessionHandle, mirOid, attributeTypes, mqlWhere,
                        sortOrder, input.getPageSize(), input.getPageNumber() - 1);
            }

            JsonArray jsonArray =
                EntitySerializer.buildJsonArray(services, sessionHandle, businessEntities,
                    true);
            return buildNormalResponse(jsonArray);
        }
        catch (Exception e)
        {
            // Covers the lookup, the conversions, the cast, both search paths and serialization.
            // Any of them failing produces an error response instead of a partial array.
            return buildErrorResponse(e);
        }

    }


    /**
     * Each query parameter has an empty-string default, so an absent select, where or orderby
     * clause reaches the validator as an empty string, never null.
     */
    @Path("/validateMQLQuery")
    @GET
    @Consumes(MediaType.TEXT_PLAIN)
    @Produces(MediaType.APPLICATION_JSON)
    /**
     * Validate an MQL query.
     * 
     * @param apiKey (String) API Key for the session
     * 
     * @param from (String) Configuration path. If not provided, default is "Configuration/Published"
     * 
     * @param select (String) The select clause of the MQL query.
     * 
     * @param where (String) The where clause of the MQL query.
     * 
     * @param orderby (String) The order by clause of the MQL query.
     * 
     * @return List of validation messages for the MQL query.
     */
    public Response validateMQLQuery(@DefaultValue("") @HeaderParam("api_key") String apiKey,
        @DefaultValue("") @QueryParam("from") String from, @DefaultValue("") @QueryParam("select") String select,
        @DefaultValue("") @QueryParam("where") String where, @DefaultValue("") @QueryParam("orderby") String orderby)
    {

        SessionHandle sessionHandle = null;

        try
        {
            sessionHandle = userAuthentication(apiKey);
        }
        catch (Exception e)
        {
            return buildErrorResponse(e);
        }

        String configurationPath = from;
        // Because of @DefaultValue, a missing from arrives as an empty string over HTTP, so the
        // isEmpty test is the one that applies there.
        if (configurationPath == null || configurationPath.isEmpty())
        {
            configurationPath = "Configuration/Published";
        }

        ObjectIdentifier mirOid;
        try
        {
            mirOid = findMirDefaultOrLatestVersionByContentOrVersionPath(getServices(), sessionHandle, configurationPath);
            if (mirOid == null)
            {
                // The message quotes the raw from value, not the defaulted path, so an omitted
                // from shows as '' even though Configuration/Published was the path looked up.
                String message =
                    "Either '"
                        + (from == null ? "" : from)
                        + "' is not a valid configuration content or version path, or the configuration content does not have a version.";
                return buildErrorResponse(ErrorCode.INVALID_REPOSITORY_PATH, message, "");
            }

        }
        catch (ServiceException | AuthenticationException | AuthorizationException | LicenseException e)
        {
            return buildErrorResponse(e);
        }

        try
        {
            // A fresh list per request collects the validator's messages, and the whole list,
            // possibly empty, is handed to the serializer as the response body.
            final ArrayList warnings = new ArrayList<>();
            getServices().getSearch().validateMQLQuery(sessionHandle, mirOid, select, where, orderby, true, warnings);
            JsonArray jsonArray = ValidationMessageSerializer.buildJsonArray(warnings);

            return buildNormalResponse(jsonArray);

        }
        catch (Exception e)
        {
            return buildErrorResponse(e);
        }

    }


    /**
     * Reads QueryInput from the body, fills in default paging, validates the input, resolves the
     * path, then parses and runs the MQL query with the result paged.
     */
    @Path("/executeMQLQuery")
    @POST
    @Consumes(MediaType.APPLICATION_JSON)
    @Produces(MediaType.APPLICATION_JSON)
    /**
     * Execute an MQL query and return the matching entities.
     * 
     * @param apiKey (String) API Key for the session
     * 
     * @param jsonObject QueryInput with the configuration path (default "Configuration/Published"), the select,
     *        where and order by clauses, and the page size and page number.
     * 
     * @return List of entities matching the MQL query.
     */
    public Response executeMQLQuery(@DefaultValue("") @HeaderParam("api_key") String apiKey,
        JsonObject jsonObject)
    {

        SessionHandle sessionHandle = null;

        try
        {
            sessionHandle = userAuthentication(apiKey);
        }
        catch (Exception e)
        {
            return buildErrorResponse(e);
        }

        if (jsonObject == null)
        {
            return buildErrorResponse(ErrorCode.REQUIRED_PARAMETER_NOT_SPECIFIED,
                "A valid JSON QueryInput object is not provided.", "");
        }

        QueryInput input = null;
        try
        {
            input = QueryInput.fromJsonObject(jsonObject);
        }
        catch (ServiceException e)
        {
            return buildErrorResponse(ErrorCode.JSON_DESERIALIZATION_ERROR, e.getMessage(), "");
        }

        // Only the exact pair of zeros is rewritten, and it happens before validate, so validate
        // sees Integer.MAX_VALUE and page 1. A request with just one of the two set to zero
        // reaches validate unchanged. Page 1 later becomes index 0, so the default asks for every
        // result from the start.
        if (input.getPageSize() == 0 && input.getPageNumber() == 0)
        {
            // No pagination specified: return all results on a single page.
            input.setPageSize(Integer.MAX_VALUE);
            input.setPageNumber(1);
        }

        Response response = input.validate();
        if (response != null)
        {
            return response;
        }

        // A blank from falls back to Configuration/Published, while the error message below still
        // quotes the raw from value.
        String configurationPath = input.getFrom();
        if (configurationPath == null || configurationPath.isEmpty())
        {
            configurationPath = "Configuration/Published";
        }

        ObjectIdentifier mirOid;
        try
        {
            mirOid = findMirDefaultOrLatestVersionByContentOrVersionPath(getServices(), sessionHandle, configurationPath);
            if (mirOid == null)
            {
                String message =
                    "Either '"
                        + (input.getFrom() == null ? "" : input.getFrom())
                        + "' is not a valid configuration content or version path, or the configuration content does not have a version.";
                return buildErrorResponse(ErrorCode.INVALID_REPOSITORY_PATH, message, "");
            }

        }
        catch (ServiceException | AuthenticationException | AuthorizationException | LicenseException e)
        {
            return buildErrorResponse(e);
        }

        try
        {
            // Parsing is its own step, done against the resolved version. Execution happens only
            // when a query object comes back.
            MQLQuery query =
                getServices().getSearch().parseMQLQuery(sessionHandle, mirOid, input.getSelect(), input.getWhere(),
                    input.getOrderby(), true);
            if (query != null)
            {
                // Uses the same one-based to zero-based conversion as the entity listing: page 1
                // is sent as index 0. With the no-pagination default this asks for index 0 with a
                // page size of Integer.MAX_VALUE.
                Entity[] entities =
                    getServices().getSearch().executeMQLQuery(sessionHandle, mirOid, query, input.getPageSize(),
                        input.getPageNumber() - 1);
                JsonArray jsonArray =
                    EntitySerializer.buildJsonArray(getServices(), sessionHandle, entities, true);
                return buildNormalResponse(jsonArray);
            }
            else
            {
                // No query parsed: return an empty array.
                JsonArray jsonArray =
                    EntitySerializer.buildJsonArray(getServices(), sessionHandle, new Entity[0], true);
                return buildNormalResponse(jsonArray);
            }
        }
        catch (Exception e)
        {
            return buildErrorResponse(e);
        }

    }

    /**
     * Counts entities that match a bare where clause for one configuration. There is no select or
     * order-by parameter on this endpoint.
     */
    @Path("/countMQLQuery")
    @GET
    @Consumes(MediaType.TEXT_PLAIN)
    @Produces(MediaType.APPLICATION_JSON)
    /**
     * Count MQL Query results 
     * 
     * @param apiKey (String) API Key for the session
     * 
     * @param from (String) Configuration path. If not provided, default is "Configuration/Published"
     * 
     * @param where (String) The where clause of the MQL query.
     * 
     * @return return count
     */
    public Response countMQLQuery(@DefaultValue("") @HeaderParam("api_key") String apiKey,
        @DefaultValue("") @QueryParam("from") String from, @DefaultValue("") @QueryParam("where") String where)
    {

        SessionHandle sessionHandle = null;

        try
        {
            sessionHandle = userAuthentication(apiKey);
        }
        catch (Exception e)
        {
            return buildErrorResponse(e);
        }

        String configurationPath = from;
        // Applies the same blank-path default as the other MQL endpoints, and the error message
        // quotes the raw from value.
        if (configurationPath == null || configurationPath.isEmpty())
        {
            configurationPath = "Configuration/Published";
        }

        ObjectIdentifier mirOid;
        try
        {
            mirOid = findMirDefaultOrLatestVersionByContentOrVersionPath(getServices(), sessionHandle, configurationPath);
            if (mirOid == null)
            {
                String message =
                    "Either '"
                        + (from == null ? "" : from)
                        + "' is not a valid configuration content or version path, or the configuration content does not have a version.";
                return buildErrorResponse(ErrorCode.INVALID_REPOSITORY_PATH, message, "");
            }

        }
        catch (ServiceException | AuthenticationException | AuthorizationException | LicenseException e)
        {
            return buildErrorResponse(e);
        }

        try
        {
            // The where parameter goes to countBusinessEntities exactly as received, as an empty
            // string when absent. The count is then boxed into an Integer for buildNormalResponse.
            int entryCount =
                getServices().getSearch().countBusinessEntities(sessionHandle, mirOid, where);
            return buildNormalResponse(Integer.valueOf(entryCount));

        }
        catch (Exception e)
        {
            return buildErrorResponse(e);
        }

    }

    /**
     * The three statistics endpoints share StatisticsQueryInput, its validate step and the path
     * resolution. They differ only in the search call made at the end.
     */
    @Path("/getAttributeStatistics")
    @POST
    @Consumes(MediaType.APPLICATION_JSON)
    @Produces(MediaType.APPLICATION_JSON)
    /**
     * Collect statistics for entities that have an attribute with given id.
     * 
     * @param apiKey
     * 
     * @param jsonObject
     */
    public Response getAttributeStatistics(@DefaultValue("") @HeaderParam("api_key") String apiKey,
        JsonObject jsonObject)
    {

        SessionHandle sessionHandle = null;

        try
        {
            sessionHandle = userAuthentication(apiKey);
        }
        catch (Exception e)
        {
            return buildErrorResponse(e);
        }

        if (jsonObject == null)
        {
            return buildErrorResponse(ErrorCode.REQUIRED_PARAMETER_NOT_SPECIFIED,
                "A valid JSON StatisticsQueryInput object is not provided.", "");
        }

        StatisticsQueryInput input = null;
        try
        {
            input = StatisticsQueryInput.fromJsonObject(jsonObject);
        }
        catch (ServiceException e)
        {
            return buildErrorResponse(ErrorCode.JSON_DESERIALIZATION_ERROR, e.getMessage(), "");
        }

        Response response = input.validate();
        if (response != null)
        {
            return response;
        }

        // Uses the same Configuration/Published default as the MQL endpoints, not the Published
        // default of the entity listing.
        String configurationPath = input.getFrom();
        if (configurationPath == null || configurationPath.isEmpty())
        {
            configurationPath = "Configuration/Published";
        }

        ObjectIdentifier mirOid;
        try
        {
            mirOid = findMirDefaultOrLatestVersionByContentOrVersionPath(getServices(), sessionHandle, configurationPath);
            if (mirOid == null)
            {
                String message =
                    "Either '"
                        + (input.getFrom() == null ? "" : input.getFrom())
                        + "' is not a valid configuration content or version path, or the configuration content does not have a version.";
                return buildErrorResponse(ErrorCode.INVALID_REPOSITORY_PATH, message, "");
            }

        }
        catch (ServiceException | AuthenticationException | AuthorizationException | LicenseException e)
        {
            return buildErrorResponse(e);
        }

        try
        {
            // Passes the sample size and the maximum number of values along with the three
            // clauses. The count endpoint omits the maximum, and the distinct-values endpoint
            // passes both.
            AttributeStatistics statistics =
                getServices().getSearch().getAttributeStatistics(sessionHandle, mirOid, input.getSelect(), input.getWhere(),
                    input.getOrderby(), input.getSampleSize(), input.getMaxNumOfValues(), true);
            if (statistics != null)
            {
                return buildNormalResponse(AttributeStatisticsSerializer.buildJsonObject(statistics));
            }
            else
            {
                // A null statistics result is answered with an empty string in a normal response,
                // not with an error.
                return buildNormalResponse("");
            }
        }
        catch (Exception e)
        {
            return buildErrorResponse(e);
        }
    }


    @Path("/getAttributeStatisticsCount")
    @POST
    @Consumes(MediaType.APPLICATION_JSON)
    @Produces(MediaType.APPLICATION_JSON)
    /**
     * Count entities that have an attribute with given id.
     * 
     * @param apiKey
     * 
     * @param jsonObject
     */
    public Response getAttributeStatisticsCount(@DefaultValue("") @HeaderParam("api_key") String apiKey,
        JsonObject jsonObject)
    {

        SessionHandle sessionHandle = null;

        try
        {
            sessionHandle = userAuthentication(apiKey);
        }
        catch (Exception e)
        {
            return buildErrorResponse(e);
        }

        if (jsonObject == null)
        {
            return buildErrorResponse(ErrorCode.REQUIRED_PARAMETER_NOT_SPECIFIED,
                "A valid JSON StatisticsQueryInput object is not provided.", "");
        }

        StatisticsQueryInput input = null;
        try
        {
            input = StatisticsQueryInput.fromJsonObject(jsonObject);
        }
        catch (ServiceException e)
        {
            return buildErrorResponse(ErrorCode.JSON_DESERIALIZATION_ERROR, e.getMessage(), "");
        }

        Response response = input.validate();
        if (response != null)
        {
            return response;
        }

        String configurationPath = input.getFrom();
        if (configurationPath == null || configurationPath.isEmpty())
        {
            configurationPath = "Configuration/Published";
        }

        ObjectIdentifier mirOid;
        try
        {
            mirOid = findMirDefaultOrLatestVersionByContentOrVersionPath(getServices(), sessionHandle, configurationPath);
            if (mirOid == null)
            {
                String message =
                    "Either '"
                        + (input.getFrom() == null ? "" : input.getFrom())
                        + "' is not a valid configuration content or version path, or the configuration content does not have a version.";
                return buildErrorResponse(ErrorCode.INVALID_REPOSITORY_PATH, message, "");
            }

        }
        catch (ServiceException | AuthenticationException | AuthorizationException | LicenseException e)
        {
            return buildErrorResponse(e);
        }

        try
        {
            // Takes the same arguments as the statistics call minus the maximum number of values,
            // and returns the count boxed as an Integer.
            int entryCount =
                getServices().getSearch().getAttributeStatisticsCount(sessionHandle, mirOid, input.getSelect(),
                    input.getWhere(), input.getOrderby(), input.getSampleSize(), true);
            return buildNormalResponse(Integer.valueOf(entryCount));
        }
        catch (Exception e)
        {
            return buildErrorResponse(e);
        }
    }


    /**
     * Follows the parse, validate and resolve steps of the other statistics endpoints, then turns
     * the distinct value counts from the search service into a JSON array.
     */
    @Path("/getAttributeDistinctValueCounts")
    @POST
    @Consumes(MediaType.APPLICATION_JSON)
    @Produces(MediaType.APPLICATION_JSON)
    public Response getAttributeDistinctValueCounts(@DefaultValue("") @HeaderParam("api_key") String apiKey,
        JsonObject jsonObject)
    {

        SessionHandle sessionHandle = null;

        try
        {
            sessionHandle = userAuthentication(apiKey);
        }
        catch (Exception e)
        {
            return buildErrorResponse(e);
        }

        if (jsonObject == null)
        {
            return buildErrorResponse(ErrorCode.REQUIRED_PARAMETER_NOT_SPECIFIED,
                "A valid JSON StatisticsQueryInput object is not provided.", "");
        }

        StatisticsQueryInput input = null;
        try
        {
            input = StatisticsQueryInput.fromJsonObject(jsonObject);
        }
        catch (ServiceException e)
        {
            return buildErrorResponse(ErrorCode.JSON_DESERIALIZATION_ERROR, e.getMessage(), "");
        }

        Response response = input.validate();
        if (response != null)
        {
            return response;
        }

        String configurationPath = input.getFrom();
        if (configurationPath == null || configurationPath.isEmpty())
        {
            configurationPath = "Configuration/Published";
        }

        ObjectIdentifier mirOid;
        try
        {
            mirOid = findMirDefaultOrLatestVersionByContentOrVersionPath(getServices(), sessionHandle, configurationPath);
            if (mirOid == null)
            {
                String message =
                    "Either '"
                        + (input.getFrom() == null ? "" : input.getFrom())
                        + "' is not a valid configuration content or version path, or the configuration content does not have a version.";
                return buildErrorResponse(ErrorCode.INVALID_REPOSITORY_PATH, message, "");
            }

        }
        catch (ServiceException | AuthenticationException | AuthorizationException | LicenseException e)
        {
            return buildErrorResponse(e);
        }

        try
        {
            // The search result goes straight into ValueCountPairSerializer without a null check
            // here. Any exception from either call is caught below.
            JsonArray jsonArray = ValueCountPairSerializer.buildJsonArray(
                getServices().getSearch().getAttributeDistinctValueCounts(sessionHandle, mirOid, input.getSelect(),
                    input.getWhere(), input.getOrderby(), input.getSampleSize(), input.getMaxNumOfValues(), true));
            return buildNormalResponse(jsonArray);


        }
        catch (Exception e)
        {
            return buildErrorResponse(e);
        }
    }

    /**
     * Counts with the same ListBusinessEntitiesInput and the same "Published" default as the
     * listing endpoint. Only the where clause built from the input reaches the count; the
     * parent-id filter, sort and paging fields are not read here.
     */
    @Path("/countEntities")
    @POST
    @Consumes(MediaType.APPLICATION_JSON)
    @Produces(MediaType.APPLICATION_JSON)
    public Response countBusinessEntities(@DefaultValue("") @HeaderParam("api_key") String apiKey,
        JsonObject jsonObject)
    {

        SessionHandle sessionHandle = null;

        try
        {
            sessionHandle = userAuthentication(apiKey);
        }
        catch (Exception e)
        {
            return buildErrorResponse(e);
        }

        if (jsonObject == null)
        {
            return buildErrorResponse(ErrorCode.REQUIRED_PARAMETER_NOT_SPECIFIED,
                "A valid JSON ListBusinessEntitiesInput object is not provided.", "");
        }

        ListBusinessEntitiesInput input = null;
        try
        {
            input = ListBusinessEntitiesInput.fromJsonObject(jsonObject);
        }
        catch (ServiceException e)
        {
            return buildErrorResponse(ErrorCode.JSON_DESERIALIZATION_ERROR, e.getMessage(), "");
        }

        Response response = input.validate(getServices(), sessionHandle, false);
        if (response != null)
        {
            return response;
        }

        String configurationPath = input.getConfigurationPath();
        if (configurationPath == null || configurationPath.isEmpty())
        {
            configurationPath = "Published";
        }

        try
        {
            ObjectIdentifier mirOid =
                findMirDefaultOrLatestVersionByContentOrVersionPath(getServices(), sessionHandle, configurationPath);
            if (mirOid == null)
            {
                String message =
                    "Either " + configurationPath
                        + " is not a valid configuration content or version path, or the configuration content does not have a version.";
                return buildErrorResponse(ErrorCode.INVALID_REPOSITORY_PATH, message, "");
            }

            // The conversion needs the resolved version id and runs inside the same try, so its
            // failures become error responses.
            String mqlWhere = input.convertToMQLWhere(getServices(), sessionHandle, mirOid);
            int entryCount =
                getServices().getSearch().countBusinessEntities(sessionHandle, mirOid, mqlWhere);
            return buildNormalResponse(Integer.valueOf(entryCount));
        }
        catch (Exception e)
        {
            return buildErrorResponse(e);
        }

    }

    /**
     * Fetches one entity by the id in the path. includeAttributes defaults to false when the query
     * parameter is absent, so by default the entity is returned without attributes.
     */
    @Path("/{objectId}")
    @GET
    @Consumes(MediaType.TEXT_PLAIN)
    @Produces(MediaType.APPLICATION_JSON)
    public Response getBusinessEntity(@DefaultValue("") @HeaderParam("api_key") String apiKey,
        @PathParam("objectId") String objectId,
        @DefaultValue("false") @QueryParam("includeAttributes") boolean includeAttributes)
    {

        SessionHandle sessionHandle = null;

        try
        {
            sessionHandle = userAuthentication(apiKey);
        }
        catch (Exception e)
        {
            return buildErrorResponse(e);
        }

        // checkRequiredParameter follows the same contract as validate: null when the value is
        // present, an error Response otherwise.
        Response response = checkRequiredParameter("objectId", objectId);
        if (response != null)
        {
            return response;
        }

        ObjectIdentifier oid = ObjectIdentifierHelper.getObjectIdentifier(objectId);
        // A null identifier is reported as INVALID_PARAMETER before any repository call is made.
        if (oid == null)
        {
            return buildErrorResponse(ErrorCode.INVALID_PARAMETER, "objectId is invalid", "");
        }

        Entity entity;
        try
        {
            // Only LAST_MODIFIED_DATE is requested on the first load. The flag then decides
            // whether every business attribute is appended to the entity or its attribute list is
            // replaced with an empty array.
            entity = getServices().getRepository().getBusinessEntity(sessionHandle, oid,
                new AttributeType[] { AttributeSystemType.LAST_MODIFIED_DATE });
            if (entity != null)
            {
                if (includeAttributes)
                {
                    // The result of listBusinessAttributes is cast to Collection<Attribute> and
                    // each attribute is appended with addAttribute. It is called here with true,
                    // while listUDPs calls it with false.
                    for (Attribute attribute : (Collection<Attribute>) getServices().getRepository()
                        .listBusinessAttributes(sessionHandle, oid, true))
                    {
                        entity.addAttribute(attribute);
                    }
                }
                else
                {
                    entity.setAttributes(new Attribute[] {});
                }

                JsonObject jsonObject =
                    EntitySerializer.buildJsonObject(getServices(), sessionHandle,
                        entity, true);
                return buildNormalResponse(jsonObject);
            }
            else
            {
                // A null entity from the repository is the not-found case, reported as
                // OBJECT_NOT_FOUND rather than through the exception path.
                return buildErrorResponse(ErrorCode.OBJECT_NOT_FOUND, "No entity is found", "");
            }

        }
        catch (Exception e)
        {
            return buildErrorResponse(e);
        }

    }

    /**
     * Lists one entity's business attributes and returns only the user-defined ones as a JSON
     * array. The objectId is checked the same way as in getBusinessEntity.
     */
    @Path("/listUDPs/{objectId}")
    @GET
    @Consumes(MediaType.TEXT_PLAIN)
    @Produces(MediaType.APPLICATION_JSON)
    public Response listUDPs(@DefaultValue("") @HeaderParam("api_key") String apiKey,
        @PathParam("objectId") String objectId)
    {

        SessionHandle sessionHandle = null;

        try
        {
            sessionHandle = userAuthentication(apiKey);
        }
        catch (Exception e)
        {
            return buildErrorResponse(e);
        }

        Response response = checkRequiredParameter("objectId", objectId);
        if (response != null)
        {
            return response;
        }

        ObjectIdentifier oid = ObjectIdentifierHelper.getObjectIdentifier(objectId);
        if (oid == null)
        {
            return buildErrorResponse(ErrorCode.INVALID_PARAMETER, "objectId is invalid", "");
        }

        try
        {
            Collection<Attribute> attributes =
                getServices().getRepository().listBusinessAttributes(sessionHandle, oid, false);
            List<Attribute> output = new ArrayList<Attribute>();
            // Filtering happens in memory after all attributes are fetched with the false flag.
            // Kept attributes stay in the collection's iteration order.
            for (Attribute attribute : attributes)
            {
                // system type 3: user-defined property
                if (attribute.getType().getSystemType() == 3)
                {
                    output.add(attribute);
                }
            }

            // An entity with no matching attributes gives an empty output list, which is still
            // serialized and returned as a normal response.
            JsonArray jsonArray = AttributeSerializer.buildJsonArray(output);
            return buildNormalResponse(jsonArray);

        }
        catch (Exception e)
        {
            return buildErrorResponse(e);
        }

    }

}
