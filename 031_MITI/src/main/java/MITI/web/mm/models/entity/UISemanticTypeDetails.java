/*
 * Extends the semantic type model with a regular expression and a list of possible values, both
 * filled from the same SemanticType after the superclass has copied the common fields. There is no
 * setter for the possible values, so callers change them through the list that getPossibleValues
 * returns.
 */
package MITI.web.mm.models.entity;

import MITI.server.services.common.tag.global.SemanticType;

import java.util.ArrayList;
import java.util.List;

public class UISemanticTypeDetails extends UISemanticType {
	
	private String regularExpression ="" ; 
	private List<String> possibleValues = new ArrayList<String>() ;
	
	public UISemanticTypeDetails(SemanticType semanticType){
		super(semanticType);
		this.regularExpression = semanticType.getRegularExpression() ; 
		// Skipped when the server gives null, which keeps the empty list.
		if( semanticType.getPossibleValues() != null ){
			for( String possibleValue : semanticType.getPossibleValues() ){
				possibleValues.add(possibleValue);
			}
		}
	}
	
	public UISemanticTypeDetails(){}

	public List<String> getPossibleValues() {
		return possibleValues;
	}

	public String getRegularExpression() {
		return regularExpression;
	}

	public void setRegularExpression(String regularExpression) {
		this.regularExpression = regularExpression;
	}


}
