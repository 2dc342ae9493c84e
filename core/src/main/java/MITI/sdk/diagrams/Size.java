package MITI.sdk.diagrams;

public class Size
{
}
