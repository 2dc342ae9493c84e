/*
 * Defines the seven menu item type names as constants.
 */
package MITI.server.services.businessview;

import java.util.ArrayList;
import java.util.List;

/**
 * List of valid Menu item types
 */
public class MenuItemTypes
{
    public static final String HOME = "Home";
    public static final String BROWSE = "Browse";
    public static final String MANAGE = "Manage";
    public static final String SEARCH = "Search";
    public static final String URL = "Url";
    public static final String SHORTCUT = "Shortcut";
    public static final String GROUP = "Group";

    /**
     * Builds a fresh list on every call, in order from HOME to GROUP, so a caller may modify the
     * result without affecting later calls.
     */
    public static List<String> getValidTypes()
    {
        List<String> list = new ArrayList<>();
        list.add(HOME);
        list.add(BROWSE);
        list.add(MANAGE);
        list.add(SEARCH);
        list.add(URL);
        list.add(SHORTCUT);
        list.add(GROUP);
        return list;
    }
}
