package MITI.sdk.util;

public class MIRSdkUtil
{
}
