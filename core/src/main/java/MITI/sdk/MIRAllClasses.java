package MITI.sdk;

public class MIRAllClasses extends MIRObject
{
}
