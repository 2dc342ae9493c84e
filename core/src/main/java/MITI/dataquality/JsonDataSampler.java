/*
 * Holds one sampled JSON text as a DataSampler: getSamples gives it as a single one-cell row, and
 * serialization writes it as one escaped child element that deserialization reads back.
 */
package MITI.dataquality;

import MITI.util.XmlUtil;

import java.util.Date;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

import org.w3c.dom.Element;

/**
 * A sample of JSON data: the text of the sampled documents.
 */
public class JsonDataSampler extends DataSampler {
	private static final String VALUE = "v";

	private String sample;

	public JsonDataSampler(int sizeLimit, Date scanTime) {
		super(sizeLimit, scanTime);
	}

	public void setSample(String sample) {
		this.sample = sample;
	}

	public String getSample() {
		return sample;
	}

	@Override
	SamplerType getType() {
		return SamplerType.Json;
	}

	@Override
	public List<String[]> getSamples() {
		List<String[]> samples = new LinkedList<String[]>();
		// The whole sample is one row with one cell, so a caller reading rows sees exactly one.
		samples.add(new String[] { sample });
		return samples;
	}

	@Override
	void serializeInternal(StringBuilder builder) {
		DataProfilerUtil.writeElement(builder, VALUE, XmlUtil.escapeXml(sample));
	}

	@Override
	void deserializeInternal(Element sampler) {
		Iterator<Element> values = XmlUtil.getChildElements(sampler).iterator();
		// Only the first child is read; with no children the sample keeps its current value.
		if (values.hasNext())
			sample = XmlUtil.getElementValue(values.next());
	}
}
