/*
 * Collects published data sources from the server's list answers through PagedResponseHandler, set
 * up for "datasource" elements. Each call to add appends one data source built from the item's
 * attributes, its project id and its owner's name, found by owner id in the users map.
 */
package MITI.bridges.Tableau.Import.server.rest;

import MITI.bridges.Tableau.Import.server.http.TableauBrowseObjectBase.TableauBrowseDatasource;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Map;

import org.xml.sax.Attributes;

/**
 * Reads a page of the published data sources, with their connection types, projects and owners'
 * names.
 */
public class DataSourceResponseHandler extends PagedResponseHandler
{
    private final Map<String, String> users;
    private final Collection<TableauBrowseDatasource> datasources = new ArrayList<>();

    public DataSourceResponseHandler(Map<String, String> users)
    {
        super("datasource");
        this.users = users;
    }

    @Override
    void add(Attributes item, String projectId, String ownerId)
    {
        // users.get gives null for an owner id missing from the map, and that null is kept as the
        // owner.
        datasources.add(new TableauBrowseDatasource(item.getValue("id"), item.getValue("name"), item.getValue("contentUrl"), projectId, users.get(ownerId),
            item.getValue("description"), item.getValue("updatedAt"), item.getValue("type")));
    }

    public Collection<TableauBrowseDatasource> getResults()
    {
        // The live list is returned, and later calls to add keep growing it.
        return datasources;
    }
}
