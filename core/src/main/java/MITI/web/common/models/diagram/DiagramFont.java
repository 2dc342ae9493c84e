/*
 * Holds one font as a plain bean: a name, a size and four independent style flags, each stored as
 * given and returned unchanged.
 */
package MITI.web.common.models.diagram;

/**
 * The font of a diagram box.
 */
public class DiagramFont {
	private String name;
	/**
	 * Starts at 0 when never set, and no range is enforced.
	 */
	private int size;
	/**
	 * The four flags start false and can be combined freely, so bold and italic together is a
	 * valid state.
	 */
	private boolean bold;
	private boolean italic;
	private boolean strikeout;
	private boolean underlined;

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

	public boolean isBold() {
		return bold;
	}

	public void setBold(boolean bold) {
		this.bold = bold;
	}

	public boolean isItalic() {
		return italic;
	}

	public void setItalic(boolean italic) {
		this.italic = italic;
	}

	public boolean isStrikeout() {
		return strikeout;
	}

	public void setStrikeout(boolean strikeout) {
		this.strikeout = strikeout;
	}

	public boolean isUnderlined() {
		return underlined;
	}

	public void setUnderlined(boolean underlined) {
		this.underlined = underlined;
	}
}
