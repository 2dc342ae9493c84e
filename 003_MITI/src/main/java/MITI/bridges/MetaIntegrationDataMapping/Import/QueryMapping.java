/*
 * Collects what is parsed from one query mapping: the target table, source tables, column
 * mappings, joins, ordering columns, and optional filter and grouping expressions. The lists are
 * package-visible so the SAX handler can append to them directly. The public getters return
 * read-only views that still show later additions, and the add methods append in document order.
 */
package MITI.bridges.MetaIntegrationDataMapping.Import;

import java.util.Collections;
import java.util.LinkedList;
import java.util.List;

public class QueryMapping {
    private MappingObjectId dstTable;
    /**
     * Kept in parse order, and duplicates are not removed.
     */
    List<MappingObjectId> srcTables = new LinkedList<>();
    List<MappingLink> mappings = new LinkedList<>();
    List<MappingJoin> joins = new LinkedList<>();
    List<MappingOrderedObjectId> ordering = new LinkedList<>();
    /**
     * Null until a filter element is parsed; a second filter element replaces the first.
     */
    private MappingExpression filter;
    private MappingExpression groupings;

    public MappingObjectId getDstTable() {
        return dstTable;
    }

    public void setDstTable(MappingObjectId dstTable) {
        this.dstTable = dstTable;
    }

    public List<MappingObjectId> getSrcTables() {
        return Collections.unmodifiableList(srcTables);
    }

    public void addSrcTable(MappingObjectId element) {
        srcTables.add(element);
    }

    public List<MappingLink> getMappings() {
        return Collections.unmodifiableList(mappings);
    }

    public void addMapping(MappingLink mapping) {
        mappings.add(mapping);
    }

    public List<MappingJoin> getJoins() {
        return Collections.unmodifiableList(joins);
    }

    public void addJoin(MappingJoin element) {
        joins.add(element);
    }

    public MappingExpression getFilter() {
        return filter;
    }

    public void setFilter(MappingExpression filter) {
        this.filter = filter;
    }

    public MappingExpression getGroupings() {
        return groupings;
    }

    public void setGroupings(MappingExpression groupings) {
        this.groupings = groupings;
    }

    public List<MappingOrderedObjectId> getOrdering() {
        return Collections.unmodifiableList(ordering);
    }

    public void addOrderingColumn(MappingOrderedObjectId element) {
        ordering.add(element);
    }
}
