package MITI.sdk.mix;

public class MIRMIXImport
{
}
