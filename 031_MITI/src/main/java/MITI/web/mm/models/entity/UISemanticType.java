/*
 * Carries a semantic type's id, name, description, data type, personal flag and composite type
 * names from the server SemanticType into the UI model. The converting constructor copies each
 * scalar and appends the composite types into the list created at field initialisation, so the
 * list is not null after either constructor. The term field is not set by either constructor and
 * stays null until setTerm is called. The no-argument constructor keeps the defaults: empty name
 * and description, REGEXP data type and an empty list.
 */
package MITI.web.mm.models.entity;

import MITI.server.services.common.tag.global.SemanticType;

import java.util.ArrayList;
import java.util.List;

public class UISemanticType {
	
	private int id ; 
	private String name = "" ;
	private String description = "" ; 
	private SemanticType.DataType dataType = SemanticType.DataType.REGEXP ;
	
	private boolean personal ; 
	
	private UIBaseEntity term ; 
	
	private List<String> compositeTypes = new ArrayList<String>();
	
	public UISemanticType(SemanticType semanticType){
		this.id = semanticType.getId() ; 
		// These assignments overwrite the empty-string defaults, so a null name or description
		// from the server ends up stored as null.
		this.name = semanticType.getName() ; 
		this.description = semanticType.getDescription() ; 
		this.dataType = semanticType.getDataType() ; 
		this.personal = semanticType.isPersonal() ; 	
		// A null composite list from the server leaves the pre-built empty list in place instead
		// of failing inside addAll.
		if( semanticType.getCompositeTypes() != null ){
			this.compositeTypes.addAll( semanticType.getCompositeTypes() ); 					
		}
	}
	
	public UISemanticType(){}
	
	
	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public SemanticType.DataType getDataType() {
		return dataType;
	}

	public void setDataType(SemanticType.DataType dataType) {
		this.dataType = dataType;
	}

	public boolean isPersonal() {
		return personal;
	}

	public void setPersonal(boolean personal) {
		this.personal = personal;
	}

	/**
	 * Returns the stored list itself, so a caller that adds or removes entries changes this
	 * object.
	 */
	public List<String> getCompositeTypes() {
		return compositeTypes;
	}

	/**
	 * Replaces the list wholesale; passing null drops the non-null list that the constructors
	 * provide.
	 */
	public void setCompositeTypes(List<String> compositeTypes) {
		this.compositeTypes = compositeTypes;
	}

	public UIBaseEntity getTerm() {
		return term;
	}

	public void setTerm(UIBaseEntity term) {
		this.term = term;
	}


}
