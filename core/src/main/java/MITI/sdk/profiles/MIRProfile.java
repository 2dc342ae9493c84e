package MITI.sdk.profiles;

public class MIRProfile
{
}
