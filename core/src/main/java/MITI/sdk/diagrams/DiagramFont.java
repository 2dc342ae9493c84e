package MITI.sdk.diagrams;

public class DiagramFont
{
}
