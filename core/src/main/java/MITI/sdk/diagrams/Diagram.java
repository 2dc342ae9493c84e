package MITI.sdk.diagrams;

public class Diagram
{
	public enum DiagramNotationType { OBJECT_MODELING }
}
