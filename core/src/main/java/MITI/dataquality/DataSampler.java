package MITI.dataquality;

import MITI.util.XmlUtil;

import java.io.IOException;
import java.io.StringReader;
import java.util.Date;
import java.util.List;

import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Element;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;

/**
 * A sample of the data of an object, of at most a number of items, taken at a time; kept as XML
 * text:
 * <pre>
 * &lt;sampler type="Tabular" limit="10" scanTime="2020-01-31 12:00:00"&gt; the items &lt;/sampler&gt;
 * </pre>
 */
public abstract class DataSampler {
	private static final String SAMPLER = "sampler";
	private static final String TYPE = "type";
	private static final String LIMIT = "limit";
	private static final String SCAN_TIME = "scanTime";

	protected final int limit;
	protected final Date scanTime;

	protected DataSampler(int sizeLimit, Date scanTime) {
		this.limit = sizeLimit;
		this.scanTime = scanTime;
	}

	abstract SamplerType getType();

	/** The sample, as rows of values. */
	public abstract List<String[]> getSamples();

	abstract void serializeInternal(StringBuilder builder);

	abstract void deserializeInternal(Element sampler);

	public String serialize() {
		StringBuilder builder = new StringBuilder();
		DataProfilerUtil.writeElement(builder, SAMPLER, false, new String[] { TYPE, getType().name() }, new String[] { LIMIT, String.valueOf(limit) },
				new String[] { SCAN_TIME, DataProfilerUtil.dateFormat().format(scanTime == null ? new Date() : scanTime) });
		serializeInternal(builder);
		DataProfilerUtil.writeEndElement(builder, SAMPLER);
		return builder.toString();
	}

	/** The sampler the text holds; null when it holds none. */
	public static DataSampler deserialize(String text) throws SAXException, IOException, ParserConfigurationException {
		Element root = XmlUtil.getDocumentBuilder().parse(new InputSource(new StringReader(text))).getDocumentElement();
		if (!SAMPLER.equals(root.getNodeName())) {
			return null;
		}
		int limit = (int) DataProfilerUtil.getLongAttribute(root, LIMIT);
		Date scanTime = DataProfilerUtil.getDateAttribute(root, SCAN_TIME);
		DataSampler sampler;
		try {
			SamplerType type = SamplerType.valueOf(root.getAttribute(TYPE));
			sampler = type == SamplerType.Text ? new TextDataSampler(limit, scanTime)
					: type == SamplerType.Json ? new JsonDataSampler(limit, scanTime) : new TabularDataSampler(limit, scanTime, null);
		} catch (IllegalArgumentException e) {
			return null;
		}
		sampler.deserializeInternal(root);
		return sampler;
	}
}
