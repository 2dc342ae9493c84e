package MITI.sdk.profiles;

public class MIRProfileLink
{
}
