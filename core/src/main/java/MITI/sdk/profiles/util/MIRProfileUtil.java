package MITI.sdk.profiles.util;

public class MIRProfileUtil
{
}
