package MITI.sf.client.axis.gen;

/**
 * A class (table) of a model subset.
 */
public class MIRClass extends MIRObjectType {
}
