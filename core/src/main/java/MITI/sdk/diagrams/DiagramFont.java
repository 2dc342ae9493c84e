/*
 * Holds a font's name, size and four style flags for an object's text, with plain getters and
 * setters that check nothing.
 */
package MITI.sdk.diagrams;

/**
 * The font of the text of a diagram object.
 */
public class DiagramFont
{
	/**
	 * A font made with the no-argument constructor is Arial at size 10, with bold, italic,
	 * underline and strikeout off because booleans start false.
	 */
	private String name = "Arial";
	private int size = 10;
	private boolean bold;
	private boolean italic;
	private boolean underlined;
	private boolean strikeout;

	public DiagramFont()
	{
	}

	/**
	 * Only the name and size are set here; the four flags stay false until their setters are
	 * called.
	 */
	public DiagramFont(String name, int size)
	{
		this.name = name;
		this.size = size;
	}

	public String getName()
	{
		return name;
	}

	public void setName(String name)
	{
		this.name = name;
	}

	public int getSize()
	{
		return size;
	}

	public void setSize(int size)
	{
		this.size = size;
	}

	public boolean isBold()
	{
		return bold;
	}

	public void setBold(boolean bold)
	{
		this.bold = bold;
	}

	public boolean isItalic()
	{
		return italic;
	}

	public void setItalic(boolean italic)
	{
		this.italic = italic;
	}

	public boolean isUnderlined()
	{
		return underlined;
	}

	public void setUnderlined(boolean underlined)
	{
		this.underlined = underlined;
	}

	public boolean isStrikeout()
	{
		return strikeout;
	}

	public void setStrikeout(boolean strikeout)
	{
		this.strikeout = strikeout;
	}
}
