package MITI.server.services.configuration.diagram;

/**
 * The font of the text of a box: its family names and size in points.
 */
public class DiagramFont {
	private String name;
	private int size;

	public DiagramFont() {
	}

	public DiagramFont(String name, int size) {
		this.name = name;
		this.size = size;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public int getSize() {
		return size;
	}

	public void setSize(int size) {
		this.size = size;
	}
}
