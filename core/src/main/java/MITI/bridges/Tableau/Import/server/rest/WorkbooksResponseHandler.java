/*
 * Collects the workbooks of one page of a Tableau REST answer as TableauBrowseWorkbook objects.
 * The parent handler's SAX callbacks hand each finished workbook element to add, along with the
 * ids from its project and owner child elements. Owner ids become names through the given map of
 * user ids to names.
 */
package MITI.bridges.Tableau.Import.server.rest;

import MITI.bridges.Tableau.Import.server.http.TableauBrowseObjectBase.TableauBrowseWorkbook;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Map;

import org.xml.sax.Attributes;

/**
 * Reads a page of the workbooks, with their projects and owners' names.
 */
public class WorkbooksResponseHandler extends PagedResponseHandler
{
    /**
     * User ids to names; it is only read here. An owner id missing from it gives a null owner
     * name.
     */
    private final Map<String, String> users;
    private final Collection<TableauBrowseWorkbook> workbooks = new ArrayList<>();

    public WorkbooksResponseHandler(Map<String, String> users)
    {
        super("workbook");
        this.users = users;
    }

    @Override
    void add(Attributes item, String projectId, String ownerId)
    {
        // projectId comes from the workbook's project child element and is null when there is
        // none. ownerId comes from the owner child, or else from the workbook's ownerId attribute.
        workbooks.add(new TableauBrowseWorkbook(item.getValue("id"), item.getValue("name"), item.getValue("contentUrl"), projectId, users.get(ownerId),
            item.getValue("description"), item.getValue("updatedAt")));
    }

    public Collection<TableauBrowseWorkbook> getResults()
    {
        return workbooks;
    }
}
