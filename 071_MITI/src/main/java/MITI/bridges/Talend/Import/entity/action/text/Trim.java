/*
 * Describes a text trim step for JSON binding: the step's "parameters" object is read into params,
 * and the nested Parameters type carries scope and row_id values while ignoring unknown JSON
 * properties.
 */
package MITI.bridges.Talend.Import.entity.action.text;

import MITI.bridges.Talend.Import.entity.action.ActionParameters;
import MITI.bridges.Talend.Import.entity.action.BaseAction;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

public class Trim extends BaseAction {

    @JsonProperty("parameters") public ActionParameters params;
    @Override
    public ActionParameters getParameters() { return params;}

    @JsonIgnoreProperties(ignoreUnknown=true)
    public static class Parameters extends ActionParameters {
        @JsonProperty("scope") public String scope;
        @JsonProperty("row_id") public String row_id;
    }
}
