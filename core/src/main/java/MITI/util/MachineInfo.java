package MITI.util;

import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.net.UnknownHostException;
import java.nio.charset.Charset;
import java.util.Collections;

/**
 * What the program can tell about the machine it runs on.
 */
public class MachineInfo {
	private MachineInfo() {
	}

	public static boolean isWindows() {
		return System.getProperty("os.name", "").startsWith("Windows");
	}

	/**
	 * The name of this host; "localhost" when it cannot be found.
	 */
	public static String getHostName() {
		try {
			return InetAddress.getLocalHost().getHostName();
		}
		catch (UnknownHostException e) {
			return "localhost";
		}
	}

	/**
	 * The hardware address of the first network interface that is up, has one and is not the
	 * loopback, as hex bytes joined by '-'; null when there is none.
	 */
	public static String getMacAddress() {
		byte[] address = getHardwareAddress();
		if (address == null)
			return null;
		StringBuilder sb = new StringBuilder();
		for (byte b : address) {
			if (sb.length() > 0)
				sb.append('-');
			sb.append(String.format("%02X", b & 0xFF));
		}
		return sb.toString();
	}

	/**
	 * The id of this host: the hardware address of getMacAddress as one hex number, else the host
	 * name.
	 */
	public static String getHostId() {
		byte[] address = getHardwareAddress();
		if (address == null)
			return getHostName();
		StringBuilder sb = new StringBuilder();
		for (byte b : address)
			sb.append(String.format("%02x", b & 0xFF));
		return sb.toString();
	}

	private static byte[] getHardwareAddress() {
		try {
			for (NetworkInterface ni : Collections.list(NetworkInterface.getNetworkInterfaces())) {
				if (ni.isLoopback() || !ni.isUp() || ni.isVirtual())
					continue;
				byte[] address = ni.getHardwareAddress();
				if (address != null && address.length > 0)
					return address;
			}
		}
		catch (SocketException | RuntimeException e) {
			// none
		}
		return null;
	}

	/**
	 * The processors and memory: "8 processors (amd64), 4096 MB maximum Java memory".
	 */
	public static String getHardware() {
		Runtime rt = Runtime.getRuntime();
		return rt.availableProcessors() + " processors (" + System.getProperty("os.arch") + "), "
				+ (rt.maxMemory() / (1024 * 1024)) + " MB maximum Java memory";
	}

	/**
	 * The operating system: name, version and architecture.
	 */
	public static String getSoftware() {
		return System.getProperty("os.name") + " " + System.getProperty("os.version") + " (" + System.getProperty("os.arch") + ")";
	}

	/**
	 * The default charset of the Java machine.
	 */
	public static String getEncoding() {
		return Charset.defaultCharset().name();
	}

	/**
	 * The Java machine: vendor, version and home.
	 */
	public static String getJavaInfo() {
		return System.getProperty("java.vendor") + " " + System.getProperty("java.version") + " (" + System.getProperty("java.home") + ")";
	}
}
