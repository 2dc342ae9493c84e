package MITI.sdk.diagrams;

public class DiagramRelationship
{
	public enum DiagramRelationshipType { DEFAULT }
	public enum LineRoutingStyle { ORTHOGONAL }
}
