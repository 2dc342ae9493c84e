/*
 * Builds a design package of a subset from arrays of its nested packages, classes, views,
 * dimensions, cubes and diagrams, through setters inherited from MIRDesignPackageType.
 */
package MITI.sf.client.axis.gen;

/**
 * A design package of a subset.
 */
public class RunMimbExtendedRequestSubsetMIRDesignPackage extends MIRDesignPackageType {

	public RunMimbExtendedRequestSubsetMIRDesignPackage() {
	}

	public RunMimbExtendedRequestSubsetMIRDesignPackage(MIRDesignPackageType[] designPackages, MIRClass[] classes, MIRSQLViewEntityType[] views, MIRDimensionType[] dimensions,
			MIRCubeType[] cubes, MIRDiagramType[] diagrams) {
		setMIRDesignPackage(designPackages);
		setMIRClass(classes);
		setMIRSQLViewEntity(views);
		setMIRDimension(dimensions);
		setMIRCube(cubes);
		setMIRDiagram(diagrams);
	}

}
