package MITI.sdk.profiles;

public class ProfileLink
{
}
