/*
 * Searches the glossary terms of a configuration version by text and returns the matches as a JSON
 * array. The endpoint first authenticates the caller, requires searchText, decodes the parameters
 * and resolves the configuration path to a version. It then hands off to searchGlossary, which
 * finds the version's root model and asks convertToMQLWhere for an MQL where clause. That clause
 * combines an optional text filter, a filter on the term object type and a filter on the models
 * gathered from the repository context. The search service runs the clause in relevance order up
 * to the limit. When no context entry contributes a model, no search is run and the result is
 * null.
 */
package MITI.web.mm.servlets.rest.v1.glossary;

import MITI.sdk.constants.MIRSearchConstants;
import MITI.server.constants.GlossaryConstants;
import MITI.server.services.common.AuthenticationException;
import MITI.server.services.common.AuthorizationException;
import MITI.server.services.common.ServiceException;
import MITI.server.services.common.SessionHandle;
import MITI.server.services.common.external.AttributeType;
import MITI.server.services.common.external.Entity;
import MITI.server.services.common.mir.ObjectIdentifier;
import MITI.server.services.repository.ContextInfo;
import MITI.server.services.search.SortOrder;
import MITI.server.services.search.mql.parsetree.FieldType;
import MITI.server.services.search.mql.parsetree.FilterNode;
import MITI.server.services.search.mql.parsetree.SearchFilterNode;
import MITI.server.services.search.mql.parsetree.ValueFilterNode;
import MITI.util.ArrayUtil;
import MITI.web.common.exceptions.WebServiceException;
import MITI.web.mm.servlets.rest.ErrorCode;
import MITI.web.mm.servlets.rest.MMRestServletBase;
import MITI.web.mm.servlets.rest.json.Serializer.GlossaryTermSerializer;

import java.util.ArrayList;
import java.util.Collection;
import java.util.TreeSet;

import javax.ws.rs.Consumes;
import javax.ws.rs.DefaultValue;
import javax.ws.rs.GET;
import javax.ws.rs.HeaderParam;
import javax.ws.rs.Path;
import javax.ws.rs.Produces;
import javax.ws.rs.QueryParam;
import javax.ws.rs.core.Response;

@Path("/search/glossary")
public class SearchGlossaryTerm extends MMRestServletBase {
    @GET
    @Consumes("text/plain")
    @Produces("application/json")
    public Response glossarySearch(@DefaultValue("") @HeaderParam("api_key") String key,
                                   @DefaultValue("Published") @QueryParam("configurationContentPath") String configurationContentPath,
                                   @QueryParam("searchText") String searchText,
                                   @DefaultValue("true") @QueryParam("nameOnly") boolean nameOnly,
                                   @DefaultValue("1000") @QueryParam("limit") int limit) {
        SessionHandle handle = null;
        try {
            // Authentication and the later steps share one try block, so an authentication failure
            // and a search failure both leave through the single catch below.
            handle = userAuthentication(key);

            // A non-null return means searchText failed the required check; that check runs on the
            // raw value, before it is URL-decoded.
            Response errorResponse = checkRequiredParameter("searchText", searchText);
            if (errorResponse != null) return errorResponse;

            String path = urlDecode(configurationContentPath);
            searchText = urlDecode(searchText);
            // Unlike the related-reports endpoint, the default path here is "Published" without a
            // leading slash; the lookup accepts either a content path or a version path.
            ObjectIdentifier mir = findMirDefaultOrLatestVersionByContentOrVersionPath(getServices(), handle, path);
            if (mir == null) {
                String errorMessage = "Either " + path + " is not a valid configuration content or version path, " +
                                      "or the configuration content does not have a version.";
                return buildErrorResponse(ErrorCode.INVALID_REPOSITORY_PATH, errorMessage, "");
            }

            // nameOnly (default true) narrows the text match to names, and limit (default 1000)
            // caps how many entities the search returns.
            Entity[] result = searchGlossary(handle, mir, searchText, nameOnly, limit);
            return buildNormalResponse(GlossaryTermSerializer.buildJsonArray(getServices(), handle, result, true));
        } catch (Exception exc) {
            return buildErrorResponse(exc);
        }
    }

    /**
     * Returns the where clause, or null when no context entry qualifies; searchGlossary passes the
     * root model id here, not the version id.
     */
    private String convertToMQLWhere(SessionHandle handle, ObjectIdentifier mir, String searchText, boolean nameOnly)
                                                                                      throws ServiceException,
                                                                                             AuthenticationException,
                                                                                             AuthorizationException
    {
        ContextInfo[] contextInfo = getServices().getRepository().getContextInfo(handle, mir, true);
        // A TreeSet removes duplicate model ids and keeps them ascending, so context entries with
        // model ids 7, 3, 7 yield a content filter of [3, 7].
        TreeSet<Integer> modelIds = new TreeSet<>();
        // only context entries of type 303 contribute models to the search
        for (ContextInfo ctx : contextInfo) {
            if (ctx.getType() == 303) modelIds.add(ctx.getModelId());
        }

        if (!modelIds.isEmpty()) {
            Collection<FilterNode> modelFilter = new ArrayList<>();
            // Null or whitespace-only text adds no search node; the clause then holds only the
            // type and content filters and matches every term in those models.
            if (searchText != null && !searchText.trim().isEmpty()) {
                int[] searchScope = null;
                if (nameOnly) {
                    searchScope = MIRSearchConstants.NAMES_ONLY;
                }
                else {
                    searchScope = MIRSearchConstants.NAME_AND_DESCRIPTION;
                }

                // The text is trimmed before it is placed in the node, so surrounding spaces never
                // become part of the search.
                SearchFilterNode sNode = new SearchFilterNode(searchText.trim(), searchScope);
                modelFilter.add(sNode);
            }

            // Restricting the object type to the glossary term type keeps other objects in the
            // same models out of the results.
            ValueFilterNode fNodeType = new ValueFilterNode(FieldType.OBJECT_TYPE, new int[] {GlossaryConstants.TERM.getId()});
            modelFilter.add(fNodeType);

            ValueFilterNode fNodeContent = new ValueFilterNode(FieldType.CONTENT, ArrayUtil.toIntArray(modelIds));
            modelFilter.add(fNodeContent);

            // The clause is built from two or three nodes, depending on whether a text node was
            // added above.
            String filterWhere = FilterNode.buildWhere(modelFilter, true);
            return filterWhere;
        }
        return null;
    }

    /**
     * Definition and status are the attributes fetched with each matching term, so the serializer
     * can include them without a second lookup.
     */
    private static final AttributeType[] TERM_ATTRIBUTES = new AttributeType[] {
            GlossaryConstants.DEFINITION.getAttributeType(), GlossaryConstants.STATUS.getAttributeType()
    };

    private Entity[] searchGlossary(SessionHandle handle, ObjectIdentifier mir, String searchText, boolean nameOnly,
                                    int limit) throws ServiceException, AuthenticationException,
                                                      AuthorizationException, WebServiceException {
        // The root model id of the version is used both to read the context and as the scope of
        // the search itself.
        ObjectIdentifier modelId = getServices().getRepository().getRootModelId(handle, mir);
        String where = null;
        where = convertToMQLWhere(handle, modelId, searchText, nameOnly);
        if (where != null) {
            // Results are sorted by relevance, so when more terms match than the limit allows, the
            // limit keeps the first ones in that order.
            return getServices().getSearch().searchBusinessEntities(
                handle,
                modelId,
                TERM_ATTRIBUTES,
                where,
                SortOrder.RELEVANCE,
                limit,
                0);
        }
        // Reached only when convertToMQLWhere found no qualifying model, so the search service is
        // never called in that case.
        return null;
    }
}
