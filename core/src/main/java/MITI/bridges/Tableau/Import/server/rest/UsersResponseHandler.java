/*
 * Builds a map of user ids to names from one page of a Tableau REST users answer. The map can then
 * be passed to the projects and workbooks handlers to name owners.
 */
package MITI.bridges.Tableau.Import.server.rest;

import java.util.HashMap;
import java.util.Map;

import org.xml.sax.Attributes;

/**
 * Reads a page of the site's users: their names by id.
 */
public class UsersResponseHandler extends PagedResponseHandler
{
    private final Map<String, String> users = new HashMap<>();

    public UsersResponseHandler()
    {
        super("user");
    }

    @Override
    void add(Attributes item, String projectId, String ownerId)
    {
        // A repeated id keeps the last name read.
        users.put(item.getValue("id"), item.getValue("name"));
    }

    /**
     * The live map, so pages parsed with the same handler add to what was already returned.
     */
    public Map<String, String> getResults()
    {
        return users;
    }
}
