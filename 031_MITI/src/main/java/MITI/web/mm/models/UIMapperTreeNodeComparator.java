/*
 * Orders mapping tree nodes by the column named in sortCol. sortDir chooses ascending (true) or
 * descending (false).
 */
package MITI.web.mm.models;

import java.util.Comparator;

/**
 * Custom Comparator class for sorting the nodes of the mapping tree
 */
public class UIMapperTreeNodeComparator implements Comparator<UIMapperTreeNode> {

    private String sortCol;
    private boolean sortDir;

    public UIMapperTreeNodeComparator(String sortCol, boolean sortDir) {
        this.sortCol = sortCol;
        this.sortDir = sortDir;
    }

    @Override
    public int compare(UIMapperTreeNode o1, UIMapperTreeNode o2) {
        int comp = 0;

        // Only "objectName", "mappedObj" and "operation" are recognized. Any other name leaves
        // comp at 0. For example, "alpha" against "Beta" on mappedObj is negative, and with
        // sortDir false it becomes positive, which puts Beta first.
        if (sortCol.equals("objectName"))
            comp = o1.compareTo(o2);
        else if (sortCol.equals("mappedObj"))
            comp = o1.mappedObj.compareToIgnoreCase(o2.mappedObj);
        else if (sortCol.equals("operation"))
            comp = o1.operation.compareToIgnoreCase(o2.operation);

        if (sortDir)
            return comp;
        else
            return -comp;
    }
}
