package MITI.sdk.diagrams;

public class Shape
{
}
