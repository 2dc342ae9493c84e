/*
 * Immutable holder for one entity's comparison result: display name, id, and counts of added,
 * removed and changed items, all set once in the constructor.
 */
package MITI.server.services.operation.impl.thread;

public class ComparisonStatisticsElement
{
    private String displayName;
    private int id;
    private int added;
    private int removed;
    private int changed;

    /**
     * The arguments come in the order added, removed, changed. The parser maps targetOnly to added
     * and sourceOnly to removed.
     */
    public ComparisonStatisticsElement(String _displayName, int _id, int _added, 
            int _removed, int _changed) 
    {
        this.displayName = _displayName;
        this.id = _id;
        this.added = _added;
        this.removed = _removed;
        this.changed = _changed;
    }

    public String getDisplayName() {
        return displayName;
    }

    public int getId() {
        return id;
    }

    public int getAdded() {
        return added;
    }

    public int getRemoved() {
        return removed;
    }

    public int getChanged() {
        return changed;
    }
}
