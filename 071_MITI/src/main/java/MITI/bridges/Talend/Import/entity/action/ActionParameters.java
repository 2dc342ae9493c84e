/*
 * Carries the column id and name common to action JSON parameters; other parameter properties are
 * ignored.
 */
package MITI.bridges.Talend.Import.entity.action;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

@JsonIgnoreProperties(ignoreUnknown = true)
public class ActionParameters {
	@JsonProperty("column_id")
	public String column_id;
	
	@JsonProperty("column_name")
	public String column_name;
}
