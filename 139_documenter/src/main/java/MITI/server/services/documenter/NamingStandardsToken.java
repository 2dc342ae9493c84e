/*
 * Collects what is known about one token of text: the text itself, a count, an optional term, the
 * objects it occurs in and sample strings. Objects and samples go into sets, so adding the same
 * one twice has no effect.
 */
package MITI.server.services.documenter;

import MITI.server.services.common.mir.ObjectIdentifier;

import java.util.HashSet;
import java.util.TreeSet;

public class NamingStandardsToken {
	private String text = null;
	private int count = 0;
	private ObjectIdentifier term = null;
	/**
	 * TreeSet keeps objects in their natural ordering, and getObjects returns them in that order.
	 * Entries that compare equal collapse into one.
	 */
	private TreeSet<ObjectIdentifier> objects = new TreeSet<ObjectIdentifier>();
	/**
	 * HashSet drops duplicate samples, and getSamples returns them in no fixed order.
	 */
	private HashSet<String> samples = new HashSet<String>();

	public String getText() {
		return text;
	}
	public void setText(String text) {
		this.text = text;
	}
	public int getCount() {
		return count;
	}
	/**
	 * The count is set directly and is not tied to the number of objects or samples.
	 */
	public void setCount(int count) {
		this.count = count;
	}
	public ObjectIdentifier getTerm() {
		return term;
	}
	public void setTerm(ObjectIdentifier term) {
		this.term = term;
	}

	public ObjectIdentifier[] getObjects() {
		return objects.toArray(new ObjectIdentifier[objects.size()]);
	}
	public void setObjects(ObjectIdentifier[] objects) {
		this.objects.clear();
		if (objects != null) {
			for (ObjectIdentifier object : objects) {
				this.objects.add(object);
			}
		}
	}
	public void addObject(ObjectIdentifier object) {
		objects.add(object);
	}
	
	public String[] getSamples() {
		return samples.toArray(new String[samples.size()]);
	}
	public void setSamples(String[] samples) {
		this.samples.clear();
		if (samples != null) {
			for (String sample : samples) {
				this.samples.add(sample);
			}
		}
	}
	public void addSample(String sample) {
		this.samples.add(sample);
	}
}
