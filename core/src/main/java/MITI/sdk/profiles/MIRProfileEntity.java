package MITI.sdk.profiles;

public class MIRProfileEntity
{
}
