package MITI.sdk.profiles.impl;

public class MIRProfileId
{
}
