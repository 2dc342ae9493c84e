/*
 * A trigger operation: its kind as a byte that MIRTriggerType converts, flags for the insert,
 * update and delete events it fires on, and a generate flag.
 */
package MITI.sdk;

/**
 * A trigger.
 */
public class MIRTrigger extends MIROperation
{
	public MIRTrigger()
	{
	}

	public byte getTriggerType()
	{
		return getByte("TriggerType");
	}

	public boolean setFireOnDelete(boolean value)
	{
		return set("FireOnDelete", value);
	}

	public boolean setFireOnInsert(boolean value)
	{
		return set("FireOnInsert", value);
	}

	public boolean setFireOnUpdate(boolean value)
	{
		return set("FireOnUpdate", value);
	}

	public boolean setGenerate(boolean value)
	{
		return set("Generate", value);
	}

	public boolean setTriggerType(byte value)
	{
		return set("TriggerType", value);
	}
}
