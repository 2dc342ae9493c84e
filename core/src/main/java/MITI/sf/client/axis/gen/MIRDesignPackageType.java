/*
 * Forms a tree of design packages. Each package has a name inherited from MIRObjectType and arrays
 * of nested packages, classes, SQL views, dimensions, cubes and diagrams. Nesting goes only
 * through the MIRDesignPackage array, so walking a subset means recursing into it; the other
 * arrays hold leaf objects.
 */
package MITI.sf.client.axis.gen;

/**
 * A design package of a model subset with the objects kept in it.
 */
public class MIRDesignPackageType extends MIRObjectType {

	/**
	 * Every array starts empty, so recursion stops at packages with no children, unless a setter
	 * stored null.
	 */
	private MIRDesignPackageType[] MIRDesignPackage = new MIRDesignPackageType[0];
	/**
	 * The field shares its name with the type MIRClass. Inside this class the name in an
	 * expression means the field; in a type position it still means the class.
	 */
	private MIRClass[] MIRClass = new MIRClass[0];
	private MIRSQLViewEntityType[] MIRSQLViewEntity = new MIRSQLViewEntityType[0];
	private MIRDimensionType[] MIRDimension = new MIRDimensionType[0];
	private MIRCubeType[] MIRCube = new MIRCubeType[0];
	private MIRDiagramType[] MIRDiagram = new MIRDiagramType[0];

	public MIRDesignPackageType[] getMIRDesignPackage() {
		return MIRDesignPackage;
	}

	public void setMIRDesignPackage(MIRDesignPackageType[] MIRDesignPackage) {
		this.MIRDesignPackage = MIRDesignPackage;
	}

	public MIRClass[] getMIRClass() {
		return MIRClass;
	}

	public void setMIRClass(MIRClass[] MIRClass) {
		this.MIRClass = MIRClass;
	}

	public MIRSQLViewEntityType[] getMIRSQLViewEntity() {
		return MIRSQLViewEntity;
	}

	public void setMIRSQLViewEntity(MIRSQLViewEntityType[] MIRSQLViewEntity) {
		this.MIRSQLViewEntity = MIRSQLViewEntity;
	}

	public MIRDimensionType[] getMIRDimension() {
		return MIRDimension;
	}

	public void setMIRDimension(MIRDimensionType[] MIRDimension) {
		this.MIRDimension = MIRDimension;
	}

	public MIRCubeType[] getMIRCube() {
		return MIRCube;
	}

	public void setMIRCube(MIRCubeType[] MIRCube) {
		this.MIRCube = MIRCube;
	}

	public MIRDiagramType[] getMIRDiagram() {
		return MIRDiagram;
	}

	public void setMIRDiagram(MIRDiagramType[] MIRDiagram) {
		this.MIRDiagram = MIRDiagram;
	}

}
