package MITI.dataquality;

import MITI.util.XmlUtil;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Random;

import org.w3c.dom.Element;

/**
 * <p>
 * The <code>TabularDataSampler</code> class is used to sample tabular data.
 * </p>
 */

public class TabularDataSampler extends DataSampler {

	private static final String VALUE = "v";
	private static final String RECORD = "r";
	private static final String HEADERS = "h";

	// For The Sampling algorithm
	Random random;
	int counter;

	// Column headers
	private String[] headers;

	// The tabular Data
	private List<String[]> records = new ArrayList<String[]>();

	public TabularDataSampler(int sizeLimit, Date scanTime, String[] headers) {
		super(sizeLimit, scanTime);
		this.headers = headers;
		random = new Random();
	}

	public List<String[]> getRecords() {
		return records;
	}

	/**
	 * Adds a record to the sample.
	 * 
	 * @param record
	 *            The element to be added.
	 */
	public void addRecord(String[] record) {
		// Reservoir sampling
		if (counter++ < limit) {
			records.add(record);
		} else {
			// get a random between 0 and (counter -1)
			int i = random.nextInt(counter);
			if (i < limit) {
				records.set(i, record);
			}
		}
	}

	public String[] getHeaders() {
		return headers;
	}

	public void setHeaders(String[] headers) {
		this.headers = headers;
	}

	/**
	 * Returns the sample as a list of record represented by String arrays. The first line correspond to the headers of the
	 * table if any.<br/>
	 * 
	 * @return A list of String []
	 */
	@Override
	public List<String[]> getSamples() {
		if (headers == null) {
			return records;
		} else {
			List<String[]> result = new ArrayList<String[]>(records.size() + 1);
			result.add(headers);
			result.addAll(records);
			return result;
		}
	}

	@Override
	SamplerType getType() {
		return SamplerType.Tabular;
	}

	@Override
	void serializeInternal(StringBuilder builder) {

		// Headers
		if (this.headers != null) {
			DataProfilerUtil.writeElement(builder, HEADERS, false, new String[0][0]);
			for (String header : headers) {
				DataProfilerUtil.writeElement(builder, VALUE, XmlUtil.escapeXml(header));
			}
			DataProfilerUtil.writeEndElement(builder, HEADERS);
		}

		for (String[] record : records) {
			DataProfilerUtil.writeElement(builder, RECORD, false, new String[0][0]);
			for (String value : record) {
				DataProfilerUtil.writeElement(builder, VALUE, XmlUtil.escapeXml(value));
			}
			DataProfilerUtil.writeEndElement(builder, RECORD);
		}

	}

	@Override
	void deserializeInternal(Element sampler) {
		// read sample
		for (Element record : XmlUtil.getChildElements(sampler)) {

			ArrayList<Element> values = XmlUtil.getChildElements(record);
			String[] fields = new String[values.size()];
			int index = 0;
			for (Element value : values) {
				String val = XmlUtil.getElementValue(value);
				fields[index++] = val;
			}
			if (HEADERS.equals(record.getNodeName())) {
				setHeaders(fields);
			} else {
				addRecord(fields);
			}
		}

	}

}
