package MITI.sdk.profiles;

public class ProfiledAttribute
{
}
