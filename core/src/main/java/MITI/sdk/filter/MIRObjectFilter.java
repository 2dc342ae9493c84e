package MITI.sdk.filter;

public class MIRObjectFilter
{
}
