package MITI.sdk.diagrams.impl;

import MITI.sdk.MIRClassDiagram;
import MITI.sdk.MIRDesignPackage;
import MITI.sdk.MIRModelElement;
import MITI.sdk.MIRObject;
import MITI.sdk.diagrams.Diagram;
import MITI.sdk.diagrams.DiagramColumn;
import MITI.sdk.diagrams.DiagramEntity;
import MITI.sdk.diagrams.DiagramRelationship;
import MITI.sdk.mix.MIRObjectCache;
import MITI.server.services.common.mir.ObjectIdentifier;

import java.util.ArrayList;

/**
 * Makes the class diagram of a model from a diagram: a class diagram named after it, showing the
 * model objects its entities, columns and relationships stand for, in the design package holding
 * the first of them.
 */
public class MIRClassDiagramBuilder
{
	private final MIRObjectCache cache;

	public MIRClassDiagramBuilder(MIRObjectCache cache)
	{
		this.cache = cache;
	}

	/**
	 * The class diagram, null when none of the diagram's objects is in the cache or none is in a
	 * design package.
	 */
	public MIRClassDiagram build(Diagram diagram)
	{
		ArrayList<MIRModelElement> elements = new ArrayList<MIRModelElement>();
		for (DiagramEntity e : diagram.getEntities())
		{
			add(e.getId(), elements);
			for (DiagramColumn c : e.getColumns())
				add(c.getId(), elements);
		}
		for (DiagramRelationship r : diagram.getRelationships())
			add(r.getEntityId() != null ? r.getEntityId() : r.getId(), elements);
		MIRDesignPackage designPackage = null;
		for (MIRModelElement element : elements)
			for (MIRObject o = element.getParent(); o != null && designPackage == null; o = o.getParent())
				if (o instanceof MIRDesignPackage)
					designPackage = (MIRDesignPackage) o;
		if (designPackage == null)
			return null;
		MIRClassDiagram result = new MIRClassDiagram();
		result.setName(diagram.getName());
		result.setDescription(diagram.getDescription());
		designPackage.addDiagram(result);
		for (MIRModelElement element : elements)
			result.addModelElement(element);
		return result;
	}

	private void add(ObjectIdentifier id, ArrayList<MIRModelElement> elements)
	{
		MIRObject o = id == null ? null : cache.getMirObject(id);
		if (o instanceof MIRModelElement && !elements.contains(o))
			elements.add((MIRModelElement) o);
	}
}
