// Stands in for SAP Java Connector (JCo), which no registry serves: the destination data provider of
// this virtual machine (one at a time).
package com.sap.conn.jco.ext;

public class Environment {
	private static DestinationDataProvider provider;

	public static synchronized void registerDestinationDataProvider(DestinationDataProvider newProvider) {
		if (provider != null)
			throw new IllegalStateException("A DestinationDataProvider is already registered");
		provider = newProvider;
	}

	public static synchronized boolean isDestinationDataProviderRegistered() {
		return provider != null;
	}

	public static synchronized DestinationDataProvider getDestinationDataProvider() {
		return provider;
	}
}
