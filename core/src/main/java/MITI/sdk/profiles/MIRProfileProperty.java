package MITI.sdk.profiles;

public class MIRProfileProperty
{
}
