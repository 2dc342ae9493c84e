package MITI.sdk.mix;

public class MIRMIXExport
{
}
