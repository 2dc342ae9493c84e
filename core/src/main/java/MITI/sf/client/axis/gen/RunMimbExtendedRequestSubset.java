package MITI.sf.client.axis.gen;

/**
 * The subset of a model: its design packages with the objects kept in them.
 */
public class RunMimbExtendedRequestSubset {

	private RunMimbExtendedRequestSubsetMIRDesignPackage[] MIRDesignPackage = new RunMimbExtendedRequestSubsetMIRDesignPackage[0];

	public RunMimbExtendedRequestSubsetMIRDesignPackage[] getMIRDesignPackage() {
		return MIRDesignPackage;
	}

	public void setMIRDesignPackage(RunMimbExtendedRequestSubsetMIRDesignPackage[] MIRDesignPackage) {
		this.MIRDesignPackage = MIRDesignPackage;
	}

}
