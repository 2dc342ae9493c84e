package MITI.sdk.profiles.impl.memory;

public class StitchingResults
{
}
