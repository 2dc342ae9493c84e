/*
 * Collects the projects of one page of a Tableau REST answer as TableauBrowseProject objects. The
 * parent handler's SAX callbacks hand each finished project element to add. The owner's name is
 * looked up in a map of user ids to names, such as the one UsersResponseHandler builds.
 */
package MITI.bridges.Tableau.Import.server.rest;

import MITI.bridges.Tableau.Import.server.http.TableauBrowseObjectBase.TableauBrowseProject;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Map;

import org.xml.sax.Attributes;

/**
 * Reads a page of the site's projects, with their owners' names.
 */
public class ProjectsResponseHandler extends PagedResponseHandler
{
    /**
     * User ids to names; it is only read here. An owner id that is missing from it gives the
     * project a null owner name.
     */
    private final Map<String, String> users;
    private final Collection<TableauBrowseProject> projects = new ArrayList<>();

    public ProjectsResponseHandler(Map<String, String> users)
    {
        super("project");
        this.users = users;
    }

    @Override
    void add(Attributes item, String projectId, String ownerId)
    {
        // The parent project comes from the item's own parentProjectId attribute.
        projects.add(new TableauBrowseProject(item.getValue("id"), item.getValue("name"), item.getValue("parentProjectId"), users.get(ownerId),
            item.getValue("description"), item.getValue("updatedAt")));
    }

    public Collection<TableauBrowseProject> getResults()
    {
        return projects;
    }
}
