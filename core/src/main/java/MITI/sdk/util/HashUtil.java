package MITI.sdk.util;

public class HashUtil
{
}
