package MITI.sdk.profiles;

public class MIRProfileGroup
{
}
