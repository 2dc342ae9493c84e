package MITI.web.mm.actions.navigator;

import MITI.server.services.businessview.impl.RepositoryHelper;
import MITI.server.services.common.AuthenticationException;
import MITI.server.services.common.AuthorizationException;
import MITI.server.services.common.LicenseException;
import MITI.server.services.common.ServiceException;
import MITI.server.services.common.SessionHandle;
import MITI.server.services.common.external.Entity;
import MITI.server.services.common.ids.ContentIdentifier;
import MITI.server.services.common.mir.ObjectIdentifier;
import MITI.server.services.search.MQLQuery;
import MITI.server.services.search.Search;
import MITI.util.csv.CSVOptions;
import MITI.web.common.RequestParameterException;
import MITI.web.common.RequestParameters;
import MITI.web.mm.MMServices;
import MITI.web.mm.MMSession;
import MITI.web.mm.actions.auth.AbstractJsonAuthenticatedAction;
import MITI.web.mm.actions.explorer.ExplorerHelper;
import MITI.web.mm.exceptions.CommandAlertException;
import MITI.web.mm.exceptions.CommandFaultException;
import MITI.web.mm.models.entity.UINavigatorEntity;
import MITI.web.mm.models.entity.UIWorksheet;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.json.JSONException;
import org.json.JSONStringer;

/**
 * Exports the navigator entities which match a specific query to a file on the
 * server-side.
 *
 * Parameters:
 * <ul>
 * <li>configId (required, {@link ObjectIdentifier}): The configuration ID which
 * to perform the query in.</li>
 * <li>fileName (required, {@link String}): The file to append CSV to on the
 * server-side.</li>
 * <li>where (optional, {@link String}): The query clause to filter the items
 * by.</li>
 * <li>limit (optional, {@link Integer}): The number of rows to query. If unset
 * 10 is used.</li>
 * <li>page (optional, {@link Integer}): The page number to retrieve (starting
 * with 1). If unset 1 is used.</li>
 * <li>sortOrder (optional, {@link UIWorksheet.SortOrder}): The sort order to
 * use. Valid values are {@link UIWorksheet.SortOrder#ASCENDING},
 * {@link UIWorksheet.SortOrder#DESCENDING} and
 * {@link UIWorksheet.SortOrder#RELEVANCE}. If unset the default is to sort by
 * name ascending.</li>
 * <li>selectColumns (optional, list of {@link String}): The columns that need
 * to be included in the result set.</li>
 * <li>delimiter (optional, {@link Character}): A character which specifies the
 * column separator character used for the CSV file. A comma (,) is the default.</li>
 * </ul>
 * Result:
 * 
 * <pre>
 * {
 *   "addedRowCount": int, // Number of rows added. Can be 0.
 *   "hasMore": boolean // Whether more rows exist to be retrieved
 * }
 * </pre>
 */
public class ExportNavigatorEntities
        extends AbstractJsonAuthenticatedAction {

    /**
     * Same page-by-page CSV export as the group export, except that the entities here come from
     * running an MQL query.
     */
    @Override
    public String runJsonCommand( HttpServletRequest request,
                                  HttpServletResponse response,
                                  RequestParameters requestParameters,
                                  MMServices services,
                                  SessionHandle handle,
                                  MMSession session
    ) throws CommandFaultException,
             RequestParameterException,
             CommandAlertException {

        try {

            // Collect the parameters
            final ObjectIdentifier configId = requestParameters.getRequiredObjectIdentifier( "configId" );
            // The file is filled page by page. Only the request for page 1 is marked as the first
            // one when the rows are written.
            final String fileName = requestParameters.getRequiredString( "fileName" );
            final String query = requestParameters.getString( "where" );
            final int startPage = requestParameters.getInt( "page", 1 );
            // Page numbers start at 1 and are converted to a zero-based index when the query runs.
            // For example, page=2 becomes index 1.
            final int pageSize = requestParameters.getInt( "limit", 10 );
            final UIWorksheet.SortOrder sortOrder = (UIWorksheet.SortOrder) requestParameters.getEnum( "sortOrder", UIWorksheet.SortOrder.class, UIWorksheet.SortOrder.ASCENDING );
            // Sorting is always by name or by relevance. Any other sort order leaves the sort
            // string empty.
            String sortSting = "";
            if (sortOrder == UIWorksheet.SortOrder.ASCENDING) {
            	sortSting = "name asc";
            } else if (sortOrder == UIWorksheet.SortOrder.DESCENDING) {
            	sortSting = "name desc";
            } else if (sortOrder == UIWorksheet.SortOrder.RELEVANCE) {
            	sortSting = "relevance";
            }  

            // Parse the query
            final Search search = services.getSearch( configId );
            // No default column is added here, so an empty list is passed on as an empty column
            // string.
            List<String> selectColumnsList = requestParameters.getStringList( "selectColumns" );
            String columnsToQuery = String.join( ", ", selectColumnsList );
            // Unlike the group export, the where clause and the sort string are parsed into the
            // query itself.
            final MQLQuery mqlQuery = search.parseMQLQuery( handle, configId, columnsToQuery, query, sortSting, true );

            // Grab the entities
            List<UINavigatorEntity> resultSet = new ArrayList<UINavigatorEntity>();
            // Returns at most pageSize entities, starting at the given page.
            final Entity[] entities = search.executeMQLQuery( handle, configId, mqlQuery, pageSize, startPage - 1 );
            
            // Grab the stable IDs
            final Map<ObjectIdentifier, ContentIdentifier> stableIds = services.getRepository().getObjectsHash( services.getSessionId(),
                    RepositoryHelper.getEntityIds( entities ) );

            // Iterate
            for (Entity entity : entities) {
            	NavigatorHelper.patchEntityName(services, configId, entity);
            	UINavigatorEntity dp = new UINavigatorEntity(entity);
            	dp.setStableId(RepositoryHelper.getStableId(stableIds.get(entity.getId())));
            	dp.setDeletable(services.getBusinessView().isDeletableEntity(handle, entity));
            	resultSet.add(dp);
			}
            
            // Runs after all entities are built, and gets the same column list that is written to
            // the file.
            NavigatorHelper.decorateNavigatorEntities(services, configId, resultSet, selectColumnsList);

            // Serialize the items to the CSV file
            ExplorerHelper.appendNavigatorEntitiesToCsvFile( services, services.getFileAccess().getFile( handle, fileName ),
                                                             configId, resultSet, selectColumnsList,
                                                             new CSVOptions( requestParameters.getChar( "delimiter", ',' ) ), startPage == 1 );

            // Generate the JSON response
            final JSONStringer json = new JSONStringer();
            json.object();
            json.key( "addedRowCount" ).value( resultSet.size() );
            // hasMore is true whenever a full page came back. When the matches fill the last page
            // exactly, the next request adds 0 rows.
            json.key( "hasMore" ).value( resultSet.size() == pageSize );
            json.endObject();
            return json.toString();

        } catch ( JSONException | AuthenticationException | AuthorizationException | LicenseException | IOException
                  | ServiceException e ) {
            throw new CommandFaultException( e );
        }

    }

}
