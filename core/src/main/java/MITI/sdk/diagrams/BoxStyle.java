package MITI.sdk.diagrams;

public class BoxStyle
{
}
