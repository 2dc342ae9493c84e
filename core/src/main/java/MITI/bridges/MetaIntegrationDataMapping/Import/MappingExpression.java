package MITI.bridges.MetaIntegrationDataMapping.Import;

import java.util.LinkedList;
import java.util.List;

/**
 * An expression of a query mapping (its filter, its grouping) with the columns it reads.
 */
public class MappingExpression {
    private String expression;
    List<MappingObjectId> columns = new LinkedList<>();

    public String getExpression() {
        return expression;
    }

    public void setExpression(String expression) {
        this.expression = expression;
    }

    public List<MappingObjectId> getColumns() {
        return columns;
    }
}
