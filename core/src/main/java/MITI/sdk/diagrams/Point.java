package MITI.sdk.diagrams;

public class Point
{
}
