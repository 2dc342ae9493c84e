package MITI.web.mm.models.entity;

import java.util.ArrayList;
import java.util.List;

/**
 * A filter of a worksheet: the field it applies to, its operator (as the page names it) and its
 * values.
 */
public class UIFilter {
    private String name;
    private String operator;
    private List<String> values = new ArrayList<String>();

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getOperator() {
        return operator;
    }

    public void setOperator(String operator) {
        this.operator = operator;
    }

    public List<String> getValues() {
        return values;
    }
}
