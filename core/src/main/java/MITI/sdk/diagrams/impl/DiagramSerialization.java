package MITI.sdk.diagrams.impl;

public class DiagramSerialization
{
}
