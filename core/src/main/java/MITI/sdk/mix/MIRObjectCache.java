package MITI.sdk.mix;

public class MIRObjectCache
{
}
