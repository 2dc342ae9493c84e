package MITI.sdk;

/**
 * Makes model objects by element type.
 */
public final class MIRAllClasses
{
	private MIRAllClasses()
	{
	}

	/**
	 * A new object of the element type, null when the type is unknown or abstract.
	 */
	public static MIRObject createMIRObject(Short elementType)
	{
		MIRMetaClass c = MIRMetaClass.getByElementType(elementType);
		if (c == null || c.isAbstract())
			return null;
		if (c.getName().equals("StoreModel"))
			return new MIRStoreModel(false);
		try
		{
			return (MIRObject) Class.forName("MITI.sdk.MIR" + c.getName()).getDeclaredConstructor().newInstance();
		}
		catch (ReflectiveOperationException e)
		{
			return null;
		}
	}
}
