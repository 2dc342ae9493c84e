package MITI.server.services.common.external;

import java.util.Comparator;

/**
 * The value of a custom attribute (UDP) given to a user.
 */
public class CustomAttributeValue {
	/**
	 * Orders values by the name of their attribute.
	 */
	public static final Comparator<CustomAttributeValue> ByName = new Comparator<CustomAttributeValue>() {
		public int compare(CustomAttributeValue a, CustomAttributeValue b) {
			return a.getUdp().getName().compareTo(b.getUdp().getName());
		}
	};

	private CustomAttribute udp;
	private String value;

	public CustomAttributeValue() {
	}

	public CustomAttribute getUdp() {
		return udp;
	}

	public void setUdp(CustomAttribute udp) {
		this.udp = udp;
	}

	public String getValue() {
		return value;
	}

	public void setValue(String value) {
		this.value = value;
	}
}
