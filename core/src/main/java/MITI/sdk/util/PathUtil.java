package MITI.sdk.util;

public class PathUtil
{
}
