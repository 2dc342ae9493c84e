package MITI.sdk.diagrams;

public class DiagramColumn
{
}
