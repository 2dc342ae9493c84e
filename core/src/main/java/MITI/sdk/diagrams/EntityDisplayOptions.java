package MITI.sdk.diagrams;

public class EntityDisplayOptions
{
}
