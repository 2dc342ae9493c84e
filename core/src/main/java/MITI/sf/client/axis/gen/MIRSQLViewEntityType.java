package MITI.sf.client.axis.gen;

/**
 * A SQL view of a model subset.
 */
public class MIRSQLViewEntityType extends MIRObjectType {
}
