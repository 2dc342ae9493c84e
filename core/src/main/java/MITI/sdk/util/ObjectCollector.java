package MITI.sdk.util;

public class ObjectCollector
{
}
