package MITI.sdk.diagrams;

public class DiagramEntity
{
	public enum DiagramEntityType { GENERALIZATION, TABLE, VIEW }
}
