/*
 * Holds four column counts: total, distinct, duplicate and empty values. All are set once in the
 * constructor and have no setters. The constructor does not check that the counts fit together,
 * so, for example, a distinct count above the total is accepted.
 */
package MITI.web.mm.models.entity;

public class UIColumnStatistics {
    private long totalCount;
    private long distinctCount;
    private long duplicateCount;
    private long emptyCount;
    
    public UIColumnStatistics(long totalCount, long distinctCount, long duplicateCount, long emptyCount){
        this.totalCount = totalCount;
        this.distinctCount = distinctCount;
        this.duplicateCount = duplicateCount;
        this.emptyCount = emptyCount;
    }

    public long getTotalCount() {
        return totalCount;
    }

    public long getDistinctCount() {
        return distinctCount;
    }

    public long getDuplicateCount() {
        return duplicateCount;
    }

    public long getEmptyCount() {
        return emptyCount;
    }        
}
