package MITI.sf.client.axis.gen;

/**
 * A cube of a model subset.
 */
public class MIRCubeType extends MIRObjectType {
}
