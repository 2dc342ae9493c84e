package MITI.server.services.repository.impl.database.serialization;

import MITI.sdk.MIRDiagram;
import MITI.sdk.MIRModelElement;
import MITI.sdk.diagrams.Diagram;
import MITI.sdk.diagrams.DiagramEntity;
import MITI.sdk.diagrams.impl.serialization.DiagramWriter;
import MITI.sdk.mix.MIRObjectCache;
import MITI.server.services.common.mir.ObjectIdentifier;

import java.io.File;
import java.util.ArrayList;
import java.util.Collection;

/**
 * The diagrams of a model being saved, each kept as the text of a diagram that shows the
 * entities of its elements (by their ids in the stored model, which the cache gives).
 */
public class DbDiagrams {
	private final MIRObjectCache cache;
	private final ArrayList<MIRDiagram> diagrams = new ArrayList<MIRDiagram>();

	public DbDiagrams(int type, MIRObjectCache cache, File file) {
		this.cache = cache;
	}

	public void add(MIRDiagram diagram) {
		diagrams.add(diagram);
	}

	public boolean isEmpty() {
		return diagrams.isEmpty();
	}

	public int size() {
		return diagrams.size();
	}

	public Collection<MIRDiagram> getDiagrams() {
		return diagrams;
	}

	/**
	 * The text of the diagram.
	 */
	public String get(MIRDiagram diagram) {
		Diagram d = new Diagram(cache.getObjectIdentifier(diagram));
		for (MIRModelElement element : diagram.getModelElements()) {
			ObjectIdentifier id = cache.getObjectIdentifier(element);
			if (id != null)
				d.addEntity(new DiagramEntity(id));
		}
		return new DiagramWriter(d).getString();
	}
}
