package MITI.sf.client.axis.gen;

/**
 * A dimension of a model subset.
 */
public class MIRDimensionType extends MIRObjectType {
}
