package MITI.sdk.constants;

public class MIRSearchConstants
{
}
