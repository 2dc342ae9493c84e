package MITI.sdk;

public class MIRBaseTypeList extends MIRObject
{
}
