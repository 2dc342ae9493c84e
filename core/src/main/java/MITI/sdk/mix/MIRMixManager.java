package MITI.sdk.mix;

public class MIRMixManager
{
}
