package MITI.web.common.models.diagram;

/**
 * The dimensional role of a diagram entity; stored as 0 to 3 in this order.
 */
public enum DiagramEntityDimensionalType {
	UNDEFINED, FACT, DIMENSION, OUTRIGGER
}
