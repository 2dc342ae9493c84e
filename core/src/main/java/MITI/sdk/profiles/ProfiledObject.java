package MITI.sdk.profiles;

public class ProfiledObject
{
}
