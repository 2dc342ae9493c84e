package MITI.sdk.diagrams;

public class DiagramLabel
{
	public enum DiagramLabelType { RELATIONSHIP_NAME }
}
