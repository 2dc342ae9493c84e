/*
 * Holds the connection details of one multi-model entry: the multi-model and multi-object ids, a
 * name, a connection model id and a usage string. The constructor sets these values, and each can
 * be read or changed through getters and setters.
 */
package MITI.server.services.configuration.impl;

public class MMConnectionInfo {
		
		/**
		 * Ids default to 0 and strings to null, but the constructor overwrites every field.
		 */
		private String name = null;
		private int multiModelId = 0;
		private int multiObjectId = 0;
		private int connectionModelId = 0;
		private String connectionUsage = null;
		
		public MMConnectionInfo(int multiModelId, int multiObjectId, String name, int connectionModelId, String connectionUsage) {
			super();
			this.multiModelId = multiModelId;
			// Unlike the other fields, this one is set through its setter; the setter only stores
			// the value, so the result is the same.
			this.setMultiObjectId(multiObjectId);
			this.name = name;
			this.connectionModelId = connectionModelId;
			this.connectionUsage = connectionUsage;
		}
				
		public String getName() {
			return name;
		}
		public void setName(String name) {
			this.name = name;
		}
		public int getMultiModelId() {
			return multiModelId;
		}
		public void setMultiModelId(int multiModelId) {
			this.multiModelId = multiModelId;
		}

		public int getConnectionModelId() {
			return connectionModelId;
		}
		public void setConnectionModelId(int connectionModelId) {
			this.connectionModelId = connectionModelId;
		}
		public String getConnectionUsage() {
			return connectionUsage;
		}
		public void setConnectionUsage(String connectionUsage) {
			this.connectionUsage = connectionUsage;
		}
		public int getMultiObjectId() {
			return multiObjectId;
		}
		public void setMultiObjectId(int multiObjectId) {
			this.multiObjectId = multiObjectId;
		}
}
