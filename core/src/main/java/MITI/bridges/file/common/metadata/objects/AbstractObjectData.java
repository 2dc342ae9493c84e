package MITI.bridges.file.common.metadata.objects;

import java.util.List;

/**
 * An object read from files (folder, file or column): its name, its description, and the objects
 * it holds, whose names are kept unique.
 */
public abstract class AbstractObjectData<T extends AbstractObjectData<?>> {
	private String name;
	private String description;

	public AbstractObjectData(String name) {
		this.name = name;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public abstract List<T> getItems();

	/**
	 * The name, or when an item already has it, the name followed by _1, _2 ... (from the given
	 * number on) that no item has.
	 */
	protected String testUniqueName(String name, int number) {
		String candidate = number == 0 ? name : name + "_" + number;
		for (T item : getItems()) {
			if (candidate.equals(item.getName())) {
				return testUniqueName(name, number + 1);
			}
		}
		return candidate;
	}
}
