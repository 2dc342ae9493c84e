package MITI.bridges.Talend.Common.Wrappers;

import MITI.util.XmlUtil;

import org.w3c.dom.Element;

/**
 * A note of a job: its text, and the place (nodeLocation) and size (nodeSize) it has in the job's
 * design.
 */
public class JobNoteWrapper
{
	private final Element element;

	public JobNoteWrapper(Element element)
	{
		this.element = element;
	}

	public String getText()
	{
		return element.getAttribute("text");
	}

	public int getPosX()
	{
		return number("nodeLocation", "x");
	}

	public int getPosY()
	{
		return number("nodeLocation", "y");
	}

	public int getWidth()
	{
		return number("nodeSize", "width");
	}

	public int getHeight()
	{
		return number("nodeSize", "height");
	}

	/** The attribute of the child element as a number, 0 when not given. */
	private int number(String child, String attribute)
	{
		Element e = XmlUtil.getFirstElement(element, child);
		try
		{
			return e == null ? 0 : Integer.parseInt(e.getAttribute(attribute).trim());
		}
		catch (NumberFormatException ex)
		{
			return 0;
		}
	}
}
