package MITI.sdk.mix.checksum;

import MITI.MIRException;
import MITI.sdk.MIRModel;
import MITI.sdk.MIRObject;
import MITI.sdk.MIR_Object;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * A checksum computed over the objects of a model, depth first: one digest of what getStructure
 * gives for each object and one of what getLineage gives, an object giving null adding nothing.
 * Its text form is the two digests, in hexadecimal, separated by ":".
 */
public abstract class ModelChecksum extends MixChecksum
{
	protected abstract String getStructure(MIRObject object);

	protected abstract String getLineage(MIRObject object);

	/**
	 * Whether the object, and what it owns, count in the checksum.
	 */
	protected boolean traverse(MIRObject object)
	{
		return true;
	}

	public void compute(MIRModel model) throws MIRException
	{
		MessageDigest structure = digest();
		MessageDigest lineage = digest();
		model.depthTraversal(new MIR_Object.MIRTraversalOperation()
		{
			@Override
			public boolean traverse(MIRObject object)
			{
				return ModelChecksum.this.traverse(object);
			}

			@Override
			public void pre_process(MIRObject object, boolean owned)
			{
				add(structure, getStructure(object));
				add(lineage, getLineage(object));
			}

			@Override
			public void post_process(MIRObject object)
			{
			}
		});
		setValue(hex(structure.digest()) + ":" + hex(lineage.digest()));
	}

	private static void add(MessageDigest digest, String text)
	{
		if (text == null)
			return;
		digest.update(text.getBytes(StandardCharsets.UTF_8));
		digest.update((byte) 0);
	}

	static MessageDigest digest()
	{
		try
		{
			return MessageDigest.getInstance("SHA-256");
		}
		catch (NoSuchAlgorithmException e)
		{
			throw new IllegalStateException(e);
		}
	}

	static String hex(byte[] bytes)
	{
		StringBuilder b = new StringBuilder();
		for (byte x : bytes)
			b.append(String.format("%02x", x));
		return b.toString();
	}
}
