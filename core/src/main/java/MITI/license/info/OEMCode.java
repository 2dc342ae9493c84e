package MITI.license.info;

/**
 * The partner a licence is made out for, by its code in licences: NONE for a licence of the
 * product's own, or the partner whose edition it is. An unknown code reads as NONE.
 */
public enum OEMCode {
	NONE(0, "None"),
	CA(1, "CA"),
	TALEND(2, "Talend");

	private final int id;
	private final String name;

	OEMCode(int id, String name) {
		this.id = id;
		this.name = name;
	}

	public int getId() {
		return id;
	}

	/** The code of the given id; NONE when there is none. */
	public static OEMCode get(int id) {
		for (OEMCode code : values())
			if (code.id == id)
				return code;
		return NONE;
	}

	@Override
	public String toString() {
		return name;
	}
}
