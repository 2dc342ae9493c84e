package MITI.bridges.MetaIntegrationDataMapping.Import;

import java.util.LinkedList;
import java.util.List;

/**
 * A column mapping of a query mapping: the target column (its id), its description and
 * expression, whether the expression is a plain copy (simple), and the source columns it reads.
 */
public class MappingLink {
    private final MappingObjectId id;
    private final String description;
    private final String expression;
    private final boolean simple;
    List<MappingObjectId> srcColumns = new LinkedList<>();

    public MappingLink(MappingObjectId id, String description, String expression, boolean simple) {
        this.id = id;
        this.description = description;
        this.expression = expression;
        this.simple = simple;
    }

    public MappingObjectId getId() {
        return id;
    }

    public String getDescription() {
        return description;
    }

    public String getExpression() {
        return expression;
    }

    public boolean isSimple() {
        return simple;
    }

    public List<MappingObjectId> getSrcColumns() {
        return srcColumns;
    }
}
