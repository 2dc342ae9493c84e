package MITI.sdk.diagrams;

public class Role
{
}
