/*
 * Produces one column's display text from a navigator entity.
 */
package MITI.web.mm.actions.navigator;

import MITI.web.mm.models.entity.UINavigatorEntity;

public interface ColumnDescriptorRenderer {

	public String render(UINavigatorEntity uiNavigatorEntity);

}
