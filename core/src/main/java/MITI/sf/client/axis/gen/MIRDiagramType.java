package MITI.sf.client.axis.gen;

/**
 * A diagram of a model subset.
 */
public class MIRDiagramType extends MIRObjectType {
}
