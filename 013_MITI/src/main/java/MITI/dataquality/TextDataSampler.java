/*
 * Keeps one free-text sample string, stores it as a single v element, and reads back only the
 * first child element when loading.
 */
package MITI.dataquality;

import MITI.util.XmlUtil;

import java.util.Date;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

import org.w3c.dom.Element;

public class TextDataSampler extends DataSampler {

	private static final String VALUE = "v";

	String sample;

	TextDataSampler(int sizeLimit, Date scanTime) {
		super(sizeLimit, scanTime);
	}

	public void setSample(String newSample) {
		this.sample = newSample;
	}

	public String getSample() {
		return sample;
	}

	@Override
	SamplerType getType() {
		return SamplerType.Text;
	}

	@Override
	public List<String[]> getSamples() {
		// Always returns one row holding one value, even when no sample has been set, in which
		// case that value is null.
		List<String[]> samples = new LinkedList<>();
		samples.add(new String[] { sample });
		return samples;
	}

	@Override
	void deserializeInternal(Element sampler) {
		Iterator<Element> records = XmlUtil.getChildElements(sampler).iterator();
		// With no child elements the current sample is left unchanged, and any children after the
		// first are ignored.
		if (records.hasNext()) {
			String value = XmlUtil.getElementValue(records.next());
			sample = value;
		}
	}

	@Override
	void serializeInternal(StringBuilder builder) {
		DataProfilerUtil.writeElement(builder, VALUE, XmlUtil.escapeXml(sample));

	}

}
