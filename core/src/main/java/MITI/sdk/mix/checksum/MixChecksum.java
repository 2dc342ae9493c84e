package MITI.sdk.mix.checksum;

/**
 * The checksum of a model, in its text form: two models with the same checksum are taken as the
 * same.
 */
public class MixChecksum
{
	/**
	 * How two checksums compare: the same, different, or one of them missing.
	 */
	public enum ChecksumDiff { EQUAL, DIFFERENT, MISSING }

	private String value;

	protected MixChecksum()
	{
	}

	public MixChecksum(String value)
	{
		this.value = value;
	}

	protected void setValue(String value)
	{
		this.value = value;
	}

	public static ChecksumDiff compare(MixChecksum a, MixChecksum b)
	{
		if (a == null || b == null || a.value == null || b.value == null || a.value.isEmpty() || b.value.isEmpty())
			return ChecksumDiff.MISSING;
		return a.value.equals(b.value) ? ChecksumDiff.EQUAL : ChecksumDiff.DIFFERENT;
	}

	@Override
	public String toString()
	{
		return value == null ? "" : value;
	}
}
