package MITI.sdk.profiles.impl.memory;

public abstract class QueuedIterators
{
}
