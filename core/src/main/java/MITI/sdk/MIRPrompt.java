/*
 * Sets a prompt's question text and whether several answers may be chosen; null resets either one
 * to its default.
 */
package MITI.sdk;

/**
 * A prompt of a report.
 */
public class MIRPrompt extends MIRClassifier
{
	public MIRPrompt()
	{
	}

	public boolean setMultipleSelection(boolean value)
	{
		return set("MultipleSelection", value);
	}

	public boolean setQuestion(String value)
	{
		return set("Question", value);
	}
}
