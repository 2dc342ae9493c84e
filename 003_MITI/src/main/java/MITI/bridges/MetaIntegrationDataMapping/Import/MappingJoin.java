/*
 * Holds one join between a left and a right table read from query-mapping XML: a byte join type,
 * an optional expression text and the column pairs that link the two tables. The SAX handler in
 * this package fills the column list directly through the package-visible field.
 */
package MITI.bridges.MetaIntegrationDataMapping.Import;

import java.util.Collections;
import java.util.LinkedList;
import java.util.List;

public class MappingJoin {

    private byte type;
    private MappingObjectId leftTable;
    private MappingObjectId rightTable;
    private String expression;
    /**
     * Package-visible so the parser can append pairs; the query handler adds each pair as a
     * two-element {left, right} array.
     */
    List<MappingObjectId[]> columns = new LinkedList<>();

    public MappingJoin() {
    }

    public byte getType() {
        return type;
    }

    public void setType(byte type) {
        this.type = type;
    }

    public MappingObjectId getLeftTable() {
        return leftTable;
    }

    public void setLeftTable(MappingObjectId leftTable) {
        this.leftTable = leftTable;
    }

    public MappingObjectId getRightTable() {
        return rightTable;
    }

    public void setRightTable(MappingObjectId rightTable) {
        this.rightTable = rightTable;
    }

    public String getExpression() {
        return expression;
    }

    public void setExpression(String expression) {
        this.expression = expression;
    }

    /**
     * List element is a 2-item array {leftcolumn, rightcolumn}
     */
    public List<MappingObjectId[]> getColumns() {
        return Collections.unmodifiableList(columns);
    }

    public void setColumns(List<MappingObjectId[]> columns) {
        this.columns = columns;
    }

}
