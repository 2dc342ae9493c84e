package MITI.web.common.models.diagram;

/**
 * A diagram object that stands for an object of the model: a node, column, relationship or
 * role, found by its id.
 */
public abstract class ModelObject extends DiagramObject {
}
