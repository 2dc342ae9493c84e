package MITI.sdk.mix;

public class MIRMixCache
{
}
