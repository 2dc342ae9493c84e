package MITI.web.common.models.diagram;

/**
 * Whether a diagram entity is a table or a view.
 */
public enum DiagramEntityClassType {
	TABLE, VIEW
}
