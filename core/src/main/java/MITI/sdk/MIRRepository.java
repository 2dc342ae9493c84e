package MITI.sdk;

/**
 * The repository as a model.
 */
public class MIRRepository extends MIRFolderContentModel
{
	public MIRRepository()
	{
	}
}
