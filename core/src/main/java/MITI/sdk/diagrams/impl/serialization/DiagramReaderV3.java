package MITI.sdk.diagrams.impl.serialization;

public class DiagramReaderV3
{
}
