package MITI.sdk.diagrams;

public class DiagramObject
{
}
