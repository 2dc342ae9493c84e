/*
 * Pairs a column key and its display label with a renderer that turns a navigator entity into that
 * column's text, and render delegates to the renderer given at construction.
 */
package MITI.web.mm.actions.navigator;

import MITI.web.mm.models.entity.UINavigatorEntity;

public class ColumnDescriptor {
	
	private String name;
	private String displayName;
	private ColumnDescriptorRenderer renderer;
	
	public ColumnDescriptor(String name, String displayName, ColumnDescriptorRenderer renderer) {
		this.name = name;
		this.displayName = displayName;
		this.renderer = renderer;
	}
	
	public String getName() {
		return name;
	}
	
	public String getDisplayName() {
		return displayName;
	}
	
	public ColumnDescriptorRenderer getRenderer() {
		return renderer;
	}

	public String render(UINavigatorEntity uiNavigatorEntity) {
		return renderer.render(uiNavigatorEntity);	
	}

}
