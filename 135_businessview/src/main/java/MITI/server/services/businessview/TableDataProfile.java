/*
 * Holds a table-level profile: a date stored as a long, a total count starting at 0, and a
 * statistics list that is null until set. It repeats these three fields from ColumnDataProfile but
 * does not extend that class.
 */
package MITI.server.services.businessview;

import java.util.List;

public class TableDataProfile {
    private long date;
    private long totalCount = 0;
    private List<DataProfileStatistic> statistics;

    public long getDate() {
        return date;
    }

    public void setDate(long date) {
        this.date = date;
    }

    public List<DataProfileStatistic> getStatistics() {
        return statistics;
    }

    public void setStatistics(List<DataProfileStatistic> statistics) {
        this.statistics = statistics;
    }

    public long getTotalCount() {
        return totalCount;
    }

    public void setTotalCount(long totalCount) {
        this.totalCount = totalCount;
    }
}
