/*
 * Wraps a documented entity for the web layer. The parent class is built from the wrapped entity,
 * and each of the entity's definitions becomes a UISemanticObject.
 */
package MITI.web.mm.models.entity;

import MITI.server.services.businessview.BusinessSemanticObject;
import MITI.server.services.businessview.DocumentedEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * Contains information about an entity and its semantic objects.
 */
public class UIDocumentedEntity extends UIBusinessEntity {

	private List<UISemanticObject> definitions = new ArrayList<UISemanticObject>();

	public UIDocumentedEntity(DocumentedEntity documentedEntity) {
		super(documentedEntity.getEntity());
		// The raw double cast lets the loop read the definitions as BusinessSemanticObject; an
		// element of another type throws ClassCastException here.
		for (BusinessSemanticObject sObject : (List<BusinessSemanticObject>) (List) documentedEntity.getDefinitions()) {
			definitions.add(new UISemanticObject(sObject));
		}
	}

	public UIDocumentedEntity() {
		super();
	}

	public List<UISemanticObject> getDefinitions() {
		return definitions;
	}
}
