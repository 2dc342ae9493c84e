package MITI.expression.analyzer.decoration;

import MITI.sdk.MIRElement;
import MITI.sdk.MIRElementNode;

import java.util.HashMap;
import java.util.Map;
import java.util.WeakHashMap;

/**
 * The elements of a model the nodes of an expression were found to reference (their decoration),
 * kept while the nodes live.
 */
public class MIRDecorUtil
{
	private static final Map<MIRElementNode, Map<Short, MIRElement>> REFERENCES = new WeakHashMap<MIRElementNode, Map<Short, MIRElement>>();

	private MIRDecorUtil()
	{
	}

	/** Records that the node references the element. */
	public static synchronized void setReference(MIRElementNode node, MIRElement element)
	{
		REFERENCES.computeIfAbsent(node, n -> new HashMap<Short, MIRElement>()).put(element.getElementType(), element);
	}

	/** The element of the type (or of a type derived from it) the node references, null when it has none. */
	public static synchronized MIRElement getReference(MIRElementNode node, short elementType)
	{
		Map<Short, MIRElement> references = REFERENCES.get(node);
		if (references != null)
			for (MIRElement element : references.values())
				if (element.isInstanceOf(elementType))
					return element;
		return null;
	}
}
