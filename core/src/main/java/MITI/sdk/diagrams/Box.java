package MITI.sdk.diagrams;

public class Box
{
}
