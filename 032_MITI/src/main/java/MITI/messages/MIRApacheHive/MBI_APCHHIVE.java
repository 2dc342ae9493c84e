package MITI.messages.MIRApacheHive;

import MITI.server.services.common.LogEvent;
import MITI.util.log.MIRLogger;
import MITI.util.text.BridgeOptionLiteral;
import MITI.util.text.MessageLiteral;
import MITI.util.text.ParameterizedTextLiteral;
import MITI.util.text.PossibleCause;
import MITI.util.text.TextLiteral;
import MITI.util.text.TextLiteralParameter;
import MITI.util.text.TextLiteralsCollection;

import java.util.ArrayList;

/**
 * Holds every text literal of this bridge: the bridge descriptions, the bridge options with their
 * defaults, and the log messages. Each constant must also be added to ALL_LITERALS in the static
 * block at the end of the class, or listAllTextLiterals will not return it.
 */
public class MBI_APCHHIVE extends TextLiteralsCollection {

	/**
	 * This must be declared above the static block. Java rejects a static block that reads a
	 * static field declared further down, and static initializers run in source order, so moving
	 * it below the block would not compile.
	 */
	private static final ArrayList<TextLiteral> ALL_LITERALS = new ArrayList<TextLiteral>();
	/**
	 * The message classes below hard-code the string "MBI_APCHHIVE_" in getGlobalCode instead of
	 * reading this constant. If this value changes, those strings must change with it, or global
	 * codes and the prefix will stop matching.
	 */
	private static final String PREFIX = "MBI_APCHHIVE";
	
	/* Returns the literals prefix text */
	public static String prefix() { return PREFIX; }

	/* Returns the literals prefix text */
	public String getPrefix() { return PREFIX; }

	/* Returns the literals document id */
	protected String getDocumentId() { return "MIRApacheHiveImport"; }

	/* Plain text literal without parameters */
	public static class TextInstance extends ParameterizedTextLiteral {
		/**
		 * All instances in this class pass null for parameters. toString below fills no
		 * placeholders, so a text given to a TextInstance should contain no {n} markers.
		 */
		public TextInstance(String id, String name, String text, TextLiteralParameter[] parameters) { super(id, name, text, parameters); }
		/**
		 * This is final and passes an empty argument array. String concatenation of a TextInstance
		 * therefore yields its text, not the default Object form.
		 */
		public final String toString() { return createParameterizedText(new String[]{}); }
	}

	/** <pre>MBI_APCHHIVE.TextInstance
	[ id=BRIDGE_SPEC_APACHEHIVE_IMPORT_DESCRIPTION ]
	[ text= IMPORTING FROM HIVE USING JDBC.

	This bridge establishes a JDBC connection to the hive server in order to extract the physical metadata.   In case of a very large hive database, this bridge can also establish a JDBC connection to the hive metastore server (see all parameter names starting with Metastore) in order to accelerate the extraction of the physical metadata. It is critical that the parameters are filled correctly to satisfy the local connection requirements on the client workstation that runs the bridge.   Please refer to the individual parameter's tool tips for more detailed examples.
	 If you have custom SerDe for one or more of your tables, then they should be part of the hive class path. You can add them to HIVE_HOME/lib directory so its picked up automatically.  If hive cannot find the custom serializer for a given table, then it will throw an exception and the bridge will skip reading metadata for that table. 
	Please note that when kerberos is enabled in Mapr via Mapr Ticket, the ticket should be placed in /tmp and MAPR_HOME should be set to  mapr drivers path and the user id (along with the group id) of the user who is running the bridge should match with the user id (along with the group id) of the user for which ticket is generated in the Mapr Cluster 


	FREQUENTLY ASKED QUESTIONS

	Q:  How do I test/debug the Windows JDBC client connection to a secured (e.g. Kerberos) Hadoop Hive server?
	A:  In order to establish connection to a secured (e.g. Kerberos) Hadoop Hive server, you must use the proper Hadoop distribution vendor specific URL (parameter Url), and the security related parameters of this bridge (Kerberos configuration file, Keytab file, User proxy, and Miscellaneous). Follow the instructions within each of these parameter's tool tips.
	In order to test/debug the connectivity to a secured (e.g. Kerberos) Hadoop Hive server, you must have access to all the Hadoop server and Kerberos messages, which are not always transmitted to the user interface. Therefore, you can use the utility provided at '${MODEL_BRIDGE_HOME}\bin\hive_test.bat'. Edit that batch file to provide similar parameters, and run that script to analyze the Hadoop Hive server and Kerberos messages.
	]
	</pre> */
	public final static TextInstance BRIDGE_SPEC_APACHEHIVE_IMPORT_DESCRIPTION = new TextInstance(
		"ApacheHiveImportDescription",
		"BRIDGE_SPEC_APACHEHIVE_IMPORT_DESCRIPTION",
		" IMPORTING FROM HIVE USING JDBC.\n\nThis bridge establishes a JDBC connection to the hive server in order to extract the physical metadata.   In case of a very large hive database, this bridge can also establish a JDBC connection to the hive metastore server (see all parameter names starting with Metastore) in order to accelerate the extraction of the physical metadata. It is critical that the parameters are filled correctly to satisfy the local connection requirements on the client workstation that runs the bridge.   Please refer to the individual parameter's tool tips for more detailed examples.\n If you have custom SerDe for one or more of your tables, then they should be part of the hive class path. You can add them to HIVE_HOME/lib directory so its picked up automatically.  If hive cannot find the custom serializer for a given table, then it will throw an exception and the bridge will skip reading metadata for that table. \nPlease note that when kerberos is enabled in Mapr via Mapr Ticket, the ticket should be placed in /tmp and MAPR_HOME should be set to  mapr drivers path and the user id (along with the group id) of the user who is running the bridge should match with the user id (along with the group id) of the user for which ticket is generated in the Mapr Cluster \n\n\nFREQUENTLY ASKED QUESTIONS\n\nQ:  How do I test/debug the Windows JDBC client connection to a secured (e.g. Kerberos) Hadoop Hive server?\nA:  In order to establish connection to a secured (e.g. Kerberos) Hadoop Hive server, you must use the proper Hadoop distribution vendor specific URL (parameter Url), and the security related parameters of this bridge (Kerberos configuration file, Keytab file, User proxy, and Miscellaneous). Follow the instructions within each of these parameter's tool tips.\nIn order to test/debug the connectivity to a secured (e.g. Kerberos) Hadoop Hive server, you must have access to all the Hadoop server and Kerberos messages, which are not always transmitted to the user interface. Therefore, you can use the utility provided at '${MODEL_BRIDGE_HOME}\\bin\\hive_test.bat'. Edit that batch file to provide similar parameters, and run that script to analyze the Hadoop Hive server and Kerberos messages.\n",
		null
	);

	/** <pre>MBI_APCHHIVE.TextInstance
	[ id=BRIDGE_SPEC_APACHEHIVE_IMPORT_CLOUDERAENTERPRISE ]
	[ text= IMPORTING FROM CLOUDERA HIVE USING JDBC.

	This bridge establishes a JDBC connection to the Cloudera's Hive server in order to extract the physical metadata. In case of a very large hive database, this bridge can also establish a JDBC connection to the hive metastore server (see all parameter names starting with Metastore) in order to accelerate the extraction of the physical metadata.   It is critical that the parameters are filled correctly to satisfy the local connection requirements on the client workstation that runs the bridge.   Please refer to the individual parameter's tool tips for more detailed examples.
	 
	If you have custom SerDe for one or more of your tables, then they should be part of the hive class path. You can add them to HIVE_HOME/lib directory so its picked up automatically.  If hive cannot find the custom serializer for a given table, then it will throw an exception and the bridge will skip reading metadata for that table.

	Also, note that Cloudera enables the Hive2 server by default, so your URL 
	should look something like: jdbc:hive2://COMPUTER_NAME_OR_IP:10000


	Please be sure to specify a JBDC driver and its dependent jar files.
	For version 5.1.x  and later, we recommend to download Hive JDBC Connector from Cloudera site 

	FREQUENTLY ASKED QUESTIONS

	Q:  How do I test/debug the Windows JDBC client connection to a secured (e.g. Kerberos) Hadoop Hive server?
	A:  In order to establish connection to a secured (e.g. Kerberos) Hadoop Hive server, you must use the proper Hadoop distribution vendor specific URL (parameter Url), and the security related parameters of this bridge (Kerberos configuration file, Keytab file, User proxy, and Miscellaneous). Follow the instructions within each of these parameter's tool tips.
	In order to test/debug the connectivity  to a secured (e.g. Kerberos) Hadoop Hive server, you must have access to all the Hadoop server and Kerberos messages which are not always transmitted to the user interface. Therefore, you can use the utility provided at '${MODEL_BRIDGE_HOME}\bin\hive_test.bat'. Edit that batch file to provide similar parameters, and run that script to analyze the Hadoop Hive server and Kerberos messages.
	]
	</pre> */
	public final static TextInstance BRIDGE_SPEC_APACHEHIVE_IMPORT_CLOUDERAENTERPRISE = new TextInstance(
		"ApacheHiveClouderaEnterpriseImportDescription",
		"BRIDGE_SPEC_APACHEHIVE_IMPORT_CLOUDERAENTERPRISE",
		" IMPORTING FROM CLOUDERA HIVE USING JDBC.\n\nThis bridge establishes a JDBC connection to the Cloudera's Hive server in order to extract the physical metadata. In case of a very large hive database, this bridge can also establish a JDBC connection to the hive metastore server (see all parameter names starting with Metastore) in order to accelerate the extraction of the physical metadata.   It is critical that the parameters are filled correctly to satisfy the local connection requirements on the client workstation that runs the bridge.   Please refer to the individual parameter's tool tips for more detailed examples.\n \nIf you have custom SerDe for one or more of your tables, then they should be part of the hive class path. You can add them to HIVE_HOME/lib directory so its picked up automatically.  If hive cannot find the custom serializer for a given table, then it will throw an exception and the bridge will skip reading metadata for that table.\n\nAlso, note that Cloudera enables the Hive2 server by default, so your URL \nshould look something like: jdbc:hive2://COMPUTER_NAME_OR_IP:10000\n\n\nPlease be sure to specify a JBDC driver and its dependent jar files.\nFor version 5.1.x  and later, we recommend to download Hive JDBC Connector from Cloudera site \n\nFREQUENTLY ASKED QUESTIONS\n\nQ:  How do I test/debug the Windows JDBC client connection to a secured (e.g. Kerberos) Hadoop Hive server?\nA:  In order to establish connection to a secured (e.g. Kerberos) Hadoop Hive server, you must use the proper Hadoop distribution vendor specific URL (parameter Url), and the security related parameters of this bridge (Kerberos configuration file, Keytab file, User proxy, and Miscellaneous). Follow the instructions within each of these parameter's tool tips.\nIn order to test/debug the connectivity  to a secured (e.g. Kerberos) Hadoop Hive server, you must have access to all the Hadoop server and Kerberos messages which are not always transmitted to the user interface. Therefore, you can use the utility provided at '${MODEL_BRIDGE_HOME}\\bin\\hive_test.bat'. Edit that batch file to provide similar parameters, and run that script to analyze the Hadoop Hive server and Kerberos messages.\n",
		null
	);

	/** <pre>MBI_APCHHIVE.TextInstance
	[ id=BRIDGE_SPEC_APACHEHIVE_IMPORT_CLOUDERAIMPALA_DESCRIPTION ]
	[ text= IMPORTING FROM CLOUDERA IMPALA USING JDBC.

	This bridge establishes a JDBC connection to the Cloudera's Impala server in order to extract the physical metadata.   In case of a very large hive database, this bridge can also establish a JDBC connection to the hive metastore server (see all parameter names starting with Metastore) in order to accelerate the extraction of the physical metadata. It is critical that the parameters are filled correctly to satisfy the local connection requirements on the client workstation that runs the bridge.   Please refer to the individual parameter's tool tips for more detailed examples.
	 
	If you have custom SerDe for one or more of your tables, then they should be part of the hive class path. You can add them to HIVE_HOME/lib directory so its picked up automatically.  If hive cannot find the custom serializer for a given table, then it will throw an exception and the bridge will skip reading metadata for that table.

	Please be sure to specify a JBDC driver and its dependent jar files.

	For version 4.x, these jar files are as follows and are typically available under /usr/lib/hive/lib:
	- antlr-runtime-X.X.jar
	- commons-logging-api-X.X.X.jar
	- derby-XX.X.X.X.jar
	- hive-exec-X.XX.X-cdh4.X.X.jar
	- hive-jdbc-X.XX.X-cdh4.X.X.jar
	- hive-metastore-X.XX.X-cdh4.X.X.jar
	- hive-service-X.XX.X-cdh4.X.X.jar
	- jdo2-api-X.X-ec.jar
	- libfb303-X.X.X.jar
	- log4j-X.X.XX.jar
	- slf4j-api-X.X.X.jar

	Under /usr/lib/hadoop:
	- hadoop-common-X.X.X-cdh4.X.X.jar

	Under /usr/lib/impala/lib:
	- slf4j-logXjXX-X.X.X.jar


	For version 5.1, the required jar files are as follows and typically are available under /usr/lib/hive/lib:
	- antlr-runtime-X.X.jar
	- commons-logging-X.X.X.jar
	- derby-XX.X.X.X.jar
	- hive-common-X.XX.X-cdh5.X.X.jar
	- hive-exec-X.XX.X-cdh5.X.X.jar
	- hive-jdbc-X.XX.X-cdh5.X.X.jar
	- hive-metastore-X.XX.X-cdh5.X.X.jar
	- hive-service-X.XX.X-cdh5.X.X.jar
	- httpclient-X.X.X.jar
	- httpcore-X.X.X.jar
	- libfb303-X.X.X.jar
	- libthrift-X.X.X.jar
	- log4j-X.X.XX.jar
	slf4j-api-X.X.X.jar

	Under /usr/lib/hadoop:
	- hadoop-common-X.X.X-cdh5.X.X.jar

	Under /usr/lib/impala/lib:
	- slf4j-logXjXX-X.X.X.jar


	For version 5.3.x, according to Cloudera docs, add /usr/lib/hive/lib/*.jar and /usr/lib/hadoop/*.jar to your classpath. http://www.cloudera.com/content/cloudera/en/documentation/core/latest/topics/cdh_ig_hive_jdbc_install.html 

	For version 5.4.x, the required jar files are as follows and typically are available under /usr/lib/hadoop:
	- hadoop-common-X.X.X-cdh5.X.X.jar

	under /usr/lib/hive/lib:
	- hive-jdbc-standalone.jar
	- log4j-X.X.XX.jar
	- slf4j-api-X.X.X.jar

	For version 5.5.x, the required Impala jar files may be downloaded from Cloudera site:
	- hive_metastore.jar
	- hive_service.jar
	- ImpalaJDBC4.jar
	- libfb303-0.9.0.jar
	- libthrift-0.9.0.jar
	- log4j-1.2.14.jar
	- ql.jar
	- slf4j-api-1.5.11.jar
	- slf4j-log4j12-1.5.11.jar
	- TCLIServiceClient.jar
	- zookeeper-3.4.6.jar


	FREQUENTLY ASKED QUESTIONS

	Q:  How do I test/debug the Windows JDBC client connection to a secured (e.g. Kerberos) Hadoop Hive server?
	A:  In order to establish connection to a secured (e.g. Kerberos) Hadoop Hive server, you must use the proper Hadoop distribution vendor specific URL (parameter Url), and the security related parameters of this bridge (Kerberos configuration file, Keytab file, User proxy, and Miscellaneous). Follow the instructions within each of these parameter's tool tips.
	In order to test/debug the connectivity  to a secured (e.g. Kerberos) Hadoop Hive server, you must have access to all the Hadoop server and Kerberos messages which are not always transmitted to the user interface. Therefore, you can use the utility provided at '${MODEL_BRIDGE_HOME}\bin\hive_test.bat'. Edit that batch file to provide similar parameters, and run that script to analyze the Hadoop Hive server and Kerberos messages.
	]
	</pre> */
	public final static TextInstance BRIDGE_SPEC_APACHEHIVE_IMPORT_CLOUDERAIMPALA_DESCRIPTION = new TextInstance(
		"ApacheHiveClouderaImpalaImportDescription",
		"BRIDGE_SPEC_APACHEHIVE_IMPORT_CLOUDERAIMPALA_DESCRIPTION",
		" IMPORTING FROM CLOUDERA IMPALA USING JDBC.\n\nThis bridge establishes a JDBC connection to the Cloudera's Impala server in order to extract the physical metadata.   In case of a very large hive database, this bridge can also establish a JDBC connection to the hive metastore server (see all parameter names starting with Metastore) in order to accelerate the extraction of the physical metadata. It is critical that the parameters are filled correctly to satisfy the local connection requirements on the client workstation that runs the bridge.   Please refer to the individual parameter's tool tips for more detailed examples.\n \nIf you have custom SerDe for one or more of your tables, then they should be part of the hive class path. You can add them to HIVE_HOME/lib directory so its picked up automatically.  If hive cannot find the custom serializer for a given table, then it will throw an exception and the bridge will skip reading metadata for that table.\n\nPlease be sure to specify a JBDC driver and its dependent jar files.\n\nFor version 4.x, these jar files are as follows and are typically available under /usr/lib/hive/lib:\n- antlr-runtime-X.X.jar\n- commons-logging-api-X.X.X.jar\n- derby-XX.X.X.X.jar\n- hive-exec-X.XX.X-cdh4.X.X.jar\n- hive-jdbc-X.XX.X-cdh4.X.X.jar\n- hive-metastore-X.XX.X-cdh4.X.X.jar\n- hive-service-X.XX.X-cdh4.X.X.jar\n- jdo2-api-X.X-ec.jar\n- libfb303-X.X.X.jar\n- log4j-X.X.XX.jar\n- slf4j-api-X.X.X.jar\n\nUnder /usr/lib/hadoop:\n- hadoop-common-X.X.X-cdh4.X.X.jar\n\nUnder /usr/lib/impala/lib:\n- slf4j-logXjXX-X.X.X.jar\n\n\nFor version 5.1, the required jar files are as follows and typically are available under /usr/lib/hive/lib:\n- antlr-runtime-X.X.jar\n- commons-logging-X.X.X.jar\n- derby-XX.X.X.X.jar\n- hive-common-X.XX.X-cdh5.X.X.jar\n- hive-exec-X.XX.X-cdh5.X.X.jar\n- hive-jdbc-X.XX.X-cdh5.X.X.jar\n- hive-metastore-X.XX.X-cdh5.X.X.jar\n- hive-service-X.XX.X-cdh5.X.X.jar\n- httpclient-X.X.X.jar\n- httpcore-X.X.X.jar\n- libfb303-X.X.X.jar\n- libthrift-X.X.X.jar\n- log4j-X.X.XX.jar\nslf4j-api-X.X.X.jar\n\nUnder /usr/lib/hadoop:\n- hadoop-common-X.X.X-cdh5.X.X.jar\n\nUnder /usr/lib/impala/lib:\n- slf4j-logXjXX-X.X.X.jar\n\n\nFor version 5.3.x, according to Cloudera docs, add /usr/lib/hive/lib/*.jar and /usr/lib/hadoop/*.jar to your classpath. http://www.cloudera.com/content/cloudera/en/documentation/core/latest/topics/cdh_ig_hive_jdbc_install.html \n\nFor version 5.4.x, the required jar files are as follows and typically are available under /usr/lib/hadoop:\n- hadoop-common-X.X.X-cdh5.X.X.jar\n\nunder /usr/lib/hive/lib:\n- hive-jdbc-standalone.jar\n- log4j-X.X.XX.jar\n- slf4j-api-X.X.X.jar\n\nFor version 5.5.x, the required Impala jar files may be downloaded from Cloudera site:\n- hive_metastore.jar\n- hive_service.jar\n- ImpalaJDBC4.jar\n- libfb303-0.9.0.jar\n- libthrift-0.9.0.jar\n- log4j-1.2.14.jar\n- ql.jar\n- slf4j-api-1.5.11.jar\n- slf4j-log4j12-1.5.11.jar\n- TCLIServiceClient.jar\n- zookeeper-3.4.6.jar\n\n\nFREQUENTLY ASKED QUESTIONS\n\nQ:  How do I test/debug the Windows JDBC client connection to a secured (e.g. Kerberos) Hadoop Hive server?\nA:  In order to establish connection to a secured (e.g. Kerberos) Hadoop Hive server, you must use the proper Hadoop distribution vendor specific URL (parameter Url), and the security related parameters of this bridge (Kerberos configuration file, Keytab file, User proxy, and Miscellaneous). Follow the instructions within each of these parameter's tool tips.\nIn order to test/debug the connectivity  to a secured (e.g. Kerberos) Hadoop Hive server, you must have access to all the Hadoop server and Kerberos messages which are not always transmitted to the user interface. Therefore, you can use the utility provided at '${MODEL_BRIDGE_HOME}\\bin\\hive_test.bat'. Edit that batch file to provide similar parameters, and run that script to analyze the Hadoop Hive server and Kerberos messages.\n",
		null
	);

	/** <pre>MBI_APCHHIVE.TextInstance
	[ id=BRIDGE_SPEC_APACHEHIVE_IMPORT_HORTONWORKS ]
	[ text= IMPORTING FROM HORTONWORKS HIVE USING JDBC.

	This bridge establishes a JDBC connection to the HortonWorks's Hive server in order to extract the physical metadata. In case of a very large hive database, this bridge can also establish a JDBC connection to the hive metastore server (see all parameter names starting with Metastore) in order to accelerate the extraction of the physical metadata.   It is critical that the parameters are filled correctly to satisfy the local connection requirements on the client workstation that runs the bridge.   Please refer to the individual parameter's tool tips for more detailed examples.

	If you have custom SerDe for one or more of your tables, then they should be part of the Hive class path. You can add them to HIVE_HOME/lib directory so its picked up automatically.  If the Hive cannot find the custom serializer for a given table, then it will throw an exception and the bridge will skip reading metadata for that table.

	Also, note that the default sandbox of hortonworks enables the Hive2 server, so your URL should look something like: jdbc:hive2://COMPUTER_NAME_OR_IP:10000

	Please be sure to specify a JDBC driver and its dependent jar files.

	For version 1.x, these jar files are as follows and are typically available under /usr/lib/hive/lib: antlr-runtime-X.X.jar
	commons-logging-api-X.X.X.jar
	derby-XX.X.X.X.jar
	hive-exec-X.XX.X.X.X.X.X-XXX.jar
	hive-jdbc-X.XX.X.X.X.X.X-XXX.jar
	hive-metastore-X.XX.X.X.X.X.X-XXX.jar
	hive-service-X.XX.X.X.X.X.X-XXX.jar
	hive-shims-X.XX.X.X.X.X.X-XXX.jar
	jdo2-api-X.X-ec.jar
	libfb303-X.X.X.jar
	log4j-X.X.XX.jar
	slf4j-api-X.X.X.jar
	slf4j-logXjXX-X.X.X.jar

	When Kerberos is enabled, it requires extra jar files as follows:
	- guava-X.X.X.jar
	- commons-collections-X.X.X.jar
	- commons-lang-X.X.jar
	- commons-configuration-X.X.jar


	For version 2.2.x and later:
	Get the latest Hortonworks JDBC Driver for Apache Hive from the Hortonworks Download page at:
	https://hortonworks.com/downloads/


	FREQUENTLY ASKED QUESTIONS

	Q:  How do I test/debug the Windows JDBC client connection to a secured (e.g. Kerberos) Hadoop Hive server?
	A:  In order to establish connection to a secured (e.g. Kerberos) Hadoop Hive server, you must use the proper Hadoop distribution vendor specific URL (parameter Url), and the security related parameters of this bridge (Kerberos configuration file, Keytab file, User proxy, and Miscellaneous). Follow the instructions within each of these parameter's tool tips.
	In order to test/debug the connectivity  to a secured (e.g. Kerberos) Hadoop Hive server, you must have access to all the Hadoop server and Kerberos messages which are not always transmitted to the user interface. Therefore, you can use the utility provided at '${MODEL_BRIDGE_HOME}\bin\hive_test.bat'. Edit that batch file to provide similar parameters, and run that script to analyze the Hadoop Hive server and Kerberos messages.
	]
	</pre> */
	public final static TextInstance BRIDGE_SPEC_APACHEHIVE_IMPORT_HORTONWORKS = new TextInstance(
		"ApacheHiveHortonworksImportDescription",
		"BRIDGE_SPEC_APACHEHIVE_IMPORT_HORTONWORKS",
		" IMPORTING FROM HORTONWORKS HIVE USING JDBC.\n\nThis bridge establishes a JDBC connection to the HortonWorks's Hive server in order to extract the physical metadata. In case of a very large hive database, this bridge can also establish a JDBC connection to the hive metastore server (see all parameter names starting with Metastore) in order to accelerate the extraction of the physical metadata.   It is critical that the parameters are filled correctly to satisfy the local connection requirements on the client workstation that runs the bridge.   Please refer to the individual parameter's tool tips for more detailed examples.\n\nIf you have custom SerDe for one or more of your tables, then they should be part of the Hive class path. You can add them to HIVE_HOME/lib directory so its picked up automatically.  If the Hive cannot find the custom serializer for a given table, then it will throw an exception and the bridge will skip reading metadata for that table.\n\nAlso, note that the default sandbox of hortonworks enables the Hive2 server, so your URL should look something like: jdbc:hive2://COMPUTER_NAME_OR_IP:10000\n\nPlease be sure to specify a JDBC driver and its dependent jar files.\n\nFor version 1.x, these jar files are as follows and are typically available under /usr/lib/hive/lib: antlr-runtime-X.X.jar\ncommons-logging-api-X.X.X.jar\nderby-XX.X.X.X.jar\nhive-exec-X.XX.X.X.X.X.X-XXX.jar\nhive-jdbc-X.XX.X.X.X.X.X-XXX.jar\nhive-metastore-X.XX.X.X.X.X.X-XXX.jar\nhive-service-X.XX.X.X.X.X.X-XXX.jar\nhive-shims-X.XX.X.X.X.X.X-XXX.jar\njdo2-api-X.X-ec.jar\nlibfb303-X.X.X.jar\nlog4j-X.X.XX.jar\nslf4j-api-X.X.X.jar\nslf4j-logXjXX-X.X.X.jar\n\nWhen Kerberos is enabled, it requires extra jar files as follows:\n- guava-X.X.X.jar\n- commons-collections-X.X.X.jar\n- commons-lang-X.X.jar\n- commons-configuration-X.X.jar\n\n\nFor version 2.2.x and later:\nGet the latest Hortonworks JDBC Driver for Apache Hive from the Hortonworks Download page at:\nhttps://hortonworks.com/downloads/\n\n\nFREQUENTLY ASKED QUESTIONS\n\nQ:  How do I test/debug the Windows JDBC client connection to a secured (e.g. Kerberos) Hadoop Hive server?\nA:  In order to establish connection to a secured (e.g. Kerberos) Hadoop Hive server, you must use the proper Hadoop distribution vendor specific URL (parameter Url), and the security related parameters of this bridge (Kerberos configuration file, Keytab file, User proxy, and Miscellaneous). Follow the instructions within each of these parameter's tool tips.\nIn order to test/debug the connectivity  to a secured (e.g. Kerberos) Hadoop Hive server, you must have access to all the Hadoop server and Kerberos messages which are not always transmitted to the user interface. Therefore, you can use the utility provided at '${MODEL_BRIDGE_HOME}\\bin\\hive_test.bat'. Edit that batch file to provide similar parameters, and run that script to analyze the Hadoop Hive server and Kerberos messages.\n",
		null
	);

	/** <pre>MBI_APCHHIVE.TextInstance
	[ id=BRIDGE_SPEC_APACHEHIVE_IMPORT_MAPR ]
	[ text= IMPORTING FROM MAPR HIVE USING JDBC.

	This bridge establishes a JDBC connection to the Mapr's Hive server in order to extract the physical metadata.   In case of a very large hive database, this bridge can also establish a JDBC connection to the hive metastore server (see all parameter names starting with Metastore) in order to accelerate the extraction of the physical metadata. It is critical that the parameters are filled correctly to satisfy the local connection requirements on the client workstation that runs the bridge.   Please refer to the individual parameter's tool tips for more detailed examples.
	 If you have custom SerDe for one or more of your tables, then they should be part of the Hive class path. You can add them to HIVE_HOME/lib directory so its picked up automatically.  If the Hive cannot find the custom serializer for a given table, then it will throw an exception and the bridge will skip reading metadata for that table. 

	FREQUENTLY ASKED QUESTIONS

	Q:  How do I test/debug the Windows JDBC client connection to a secured (e.g. Kerberos) Hadoop Hive server?
	A:  In order to establish connection to a secured (e.g. Kerberos) Hadoop Hive server, you must use the proper Hadoop distribution vendor specific URL (parameter Url), and the security related parameters of this bridge (Kerberos configuration file, Keytab file, User proxy, and Miscellaneous). Follow the instructions within each of these parameter's tool tips.
	In order to test/debug the connectivity  to a secured (e.g. Kerberos) Hadoop Hive server, you must have access to all the Hadoop server and Kerberos messages which are not always transmitted to the user interface. Therefore, you can use the utility provided at '${MODEL_BRIDGE_HOME}\bin\hive_test.bat'. Edit that batch file to provide similar parameters, and run that script to analyze the Hadoop Hive server and Kerberos messages.
	]
	</pre> */
	public final static TextInstance BRIDGE_SPEC_APACHEHIVE_IMPORT_MAPR = new TextInstance(
		"ApacheHiveMapRImportDescription",
		"BRIDGE_SPEC_APACHEHIVE_IMPORT_MAPR",
		" IMPORTING FROM MAPR HIVE USING JDBC.\n\nThis bridge establishes a JDBC connection to the Mapr's Hive server in order to extract the physical metadata.   In case of a very large hive database, this bridge can also establish a JDBC connection to the hive metastore server (see all parameter names starting with Metastore) in order to accelerate the extraction of the physical metadata. It is critical that the parameters are filled correctly to satisfy the local connection requirements on the client workstation that runs the bridge.   Please refer to the individual parameter's tool tips for more detailed examples.\n If you have custom SerDe for one or more of your tables, then they should be part of the Hive class path. You can add them to HIVE_HOME/lib directory so its picked up automatically.  If the Hive cannot find the custom serializer for a given table, then it will throw an exception and the bridge will skip reading metadata for that table. \n\nFREQUENTLY ASKED QUESTIONS\n\nQ:  How do I test/debug the Windows JDBC client connection to a secured (e.g. Kerberos) Hadoop Hive server?\nA:  In order to establish connection to a secured (e.g. Kerberos) Hadoop Hive server, you must use the proper Hadoop distribution vendor specific URL (parameter Url), and the security related parameters of this bridge (Kerberos configuration file, Keytab file, User proxy, and Miscellaneous). Follow the instructions within each of these parameter's tool tips.\nIn order to test/debug the connectivity  to a secured (e.g. Kerberos) Hadoop Hive server, you must have access to all the Hadoop server and Kerberos messages which are not always transmitted to the user interface. Therefore, you can use the utility provided at '${MODEL_BRIDGE_HOME}\\bin\\hive_test.bat'. Edit that batch file to provide similar parameters, and run that script to analyze the Hadoop Hive server and Kerberos messages.\n",
		null
	);

	/** <pre>MBI_APCHHIVE.TextInstance
	[ id=BP_MISCELLANEOUS_DEFAULT ]
	[ text=  ]
	</pre> */
	public final static TextInstance BP_MISCELLANEOUS_DEFAULT = new TextInstance(
		"BP_MISCELLANEOUS_DEFAULT",
		"BP_MISCELLANEOUS_DEFAULT",
		"",
		null
	);

	/** <pre>MBI_APCHHIVE.BridgeOptionLiteral
	[ id=BP_MISCELLANEOUS ]
	[ text= Specify miscellaneous options identified with a -letter and value. 

	For example, -m 4G -t 6 -f 100 -j -Dname=value -Xms1G 

	-f the database driver fetch size  in number of rows (e.g. -f 100) 

	-m the maximum Java memory size whole number (e.g. -m 4G or -m 2500M ).

	 -v set environment variable(s) (e.g. -v var1=value -v var2="value with spaces").

	-j the last option that is followed by Java command line options (e.g. -j -Dname=value -Xms1G).

	-i specify this flag to import Indexes.

	-zip exportFolder folder to store DDL create tables statements as one zip file (e.g -zip c:/temp/ddl)

	-d enables the Kerberos debugging mode that allows you to follow the bridge execution of the Kerberos V5 protocol.
	The bridge sets the system property sun.security.krb5.debug to "true".
	When you have a Kerberos configuration issue please enable the -d option and send the execution log to support.

	-location.skip disable tables connections to external files

	-partition.allsamples imports all table partitions locations samples into [PartitionLocationsWithSamples] property
	 
	-partition.import imports all table partitions locations into a table merged location
	 
	-location.pattern Hive location-based partition directories paths. 
	The bridge tries to detect partitions automatically for standard partitions locations
	when the location contains the Hive table name and partitions names.

	You can extends the detection process for some or all partitions by specifying them in this parameter.
	   
	Specify the Hive partition locations pattern.
	 Separate multiple paths with the , (or ;) character.

	Examples:
	-location.pattern hdfs://localhost:9000/user/hive/warehouse/employee
	will created employee dataset even if the employee has any others folders

	]
	</pre> */
	public final static BridgeOptionLiteral BP_MISCELLANEOUS = new BridgeOptionLiteral(
		"BP_MISCELLANEOUS",
		"BP_MISCELLANEOUS",
		"Miscellaneous",
		"Miscellaneous",
		"String",
		"Specify miscellaneous options identified with a -letter and value. \n\nFor example, -m 4G -t 6 -f 100 -j -Dname=value -Xms1G \n\n-f the database driver fetch size  in number of rows (e.g. -f 100) \n\n-m the maximum Java memory size whole number (e.g. -m 4G or -m 2500M ).\n\n -v set environment variable(s) (e.g. -v var1=value -v var2=\"value with spaces\").\n\n-j the last option that is followed by Java command line options (e.g. -j -Dname=value -Xms1G).\n\n-i specify this flag to import Indexes.\n\n-zip exportFolder folder to store DDL create tables statements as one zip file (e.g -zip c:/temp/ddl)\n\n-d enables the Kerberos debugging mode that allows you to follow the bridge execution of the Kerberos V5 protocol.\nThe bridge sets the system property sun.security.krb5.debug to \"true\".\nWhen you have a Kerberos configuration issue please enable the -d option and send the execution log to support.\n\n-location.skip disable tables connections to external files\n\n-partition.allsamples imports all table partitions locations samples into [PartitionLocationsWithSamples] property\n \n-partition.import imports all table partitions locations into a table merged location\n \n-location.pattern Hive location-based partition directories paths. \nThe bridge tries to detect partitions automatically for standard partitions locations\nwhen the location contains the Hive table name and partitions names.\n\nYou can extends the detection process for some or all partitions by specifying them in this parameter.\n   \nSpecify the Hive partition locations pattern.\n Separate multiple paths with the , (or ;) character.\n\nExamples:\n-location.pattern hdfs://localhost:9000/user/hive/warehouse/employee\nwill created employee dataset even if the employee has any others folders\n\n",
		null,
		BP_MISCELLANEOUS_DEFAULT
	);

	/** <pre>MBI_APCHHIVE.TextInstance
	[ id=BP_HIVE_URL_DEFAULT ]
	[ text=jdbc:hive2://hostname:portNumber/ ]
	</pre> */
	public final static TextInstance BP_HIVE_URL_DEFAULT = new TextInstance(
		"BP_HIVE_URL_DEFAULT",
		"BP_HIVE_URL_DEFAULT",
		"jdbc:hive2://hostname:portNumber/",
		null
	);

	/** <pre>MBI_APCHHIVE.BridgeOptionLiteral
	[ id=BP_HIVE_URL ]
	[ text= Enter the jdbc url where hive server is running.
	Example:

	jdbc:hive://COMPUTER_NAME_OR_IP:10000
	OR jdbc:hive2://COMPUTER_NAME_OR_IP:10000
	   ]
	</pre> */
	public final static BridgeOptionLiteral BP_HIVE_URL = new BridgeOptionLiteral(
		"BP_HIVE_URL",
		"BP_HIVE_URL",
		"Url",
		"Url",
		"String",
		"Enter the jdbc url where hive server is running.\nExample:\n\njdbc:hive://COMPUTER_NAME_OR_IP:10000\nOR jdbc:hive2://COMPUTER_NAME_OR_IP:10000\n  ",
		null,
		BP_HIVE_URL_DEFAULT
	);

	/** <pre>MBI_APCHHIVE.TextInstance
	[ id=BP_CLOUDERA_IMPALA_URL_DEFAULT ]
	[ text=jdbc:hive2://COMPUTER_NAME_OR_IP:10000/ ]
	</pre> */
	public final static TextInstance BP_CLOUDERA_IMPALA_URL_DEFAULT = new TextInstance(
		"BP_CLOUDERA_IMPALA_URL_DEFAULT",
		"BP_CLOUDERA_IMPALA_URL_DEFAULT",
		"jdbc:hive2://COMPUTER_NAME_OR_IP:10000/",
		null
	);

	/** <pre>MBI_APCHHIVE.BridgeOptionLiteral
	[ id=BP_CLOUDERA_IMPALA_URL ]
	[ text= Enter the JBDC url where Hive2 server or Impala server is running.
	Example:

	jdbc:hive2://COMPUTER_NAME_OR_IP:10000/
	OR
	jdbc:impala://COMPUTER_NAME_OR_IP:21050/
	   ]
	</pre> */
	public final static BridgeOptionLiteral BP_CLOUDERA_IMPALA_URL = new BridgeOptionLiteral(
		"BP_CLOUDERA_IMPALA_URL",
		"BP_CLOUDERA_IMPALA_URL",
		"Url",
		"Url",
		"String",
		"Enter the JBDC url where Hive2 server or Impala server is running.\nExample:\n\njdbc:hive2://COMPUTER_NAME_OR_IP:10000/\nOR\njdbc:impala://COMPUTER_NAME_OR_IP:21050/\n  ",
		null,
		BP_CLOUDERA_IMPALA_URL_DEFAULT
	);

	/** <pre>MBI_APCHHIVE.BridgeOptionLiteral
	[ id=BP_HIVE_USER ]
	[ text=  The Hive username on whose behalf the connection is being made.

	 ]
	</pre> */
	public final static BridgeOptionLiteral BP_HIVE_USER = new BridgeOptionLiteral(
		"BP_HIVE_USER",
		"BP_HIVE_USER",
		"User",
		"User",
		"String",
		" The Hive username on whose behalf the connection is being made.\n\n",
		null,
		null
	);

	/** <pre>MBI_APCHHIVE.BridgeOptionLiteral
	[ id=BP_PASSWORD ]
	[ text= The Hive user's password on whose behalf the connection is being made]
	</pre> */
	public final static BridgeOptionLiteral BP_PASSWORD = new BridgeOptionLiteral(
		"BP_PASSWORD",
		"BP_PASSWORD",
		"Password",
		"Password",
		"Password",
		"The Hive user's password on whose behalf the connection is being made",
		null,
		null
	);

	/** <pre>MBI_APCHHIVE.TextInstance
	[ id=BP_KERBEROS_KEYTAB_FILE_DEFAULT ]
	[ text= ]
	</pre> */
	public final static TextInstance BP_KERBEROS_KEYTAB_FILE_DEFAULT = new TextInstance(
		"BP_KERBEROS_KEYTAB_FILE_DEFAULT",
		"BP_KERBEROS_KEYTAB_FILE_DEFAULT",
		"",
		null
	);

	/** <pre>MBI_APCHHIVE.BridgeOptionLiteral
	[ id=BP_KERBEROS_KEYTAB_FILE ]
	[ text= In the case where Kerberos is used for Hive authentication, this option may be used to specify the fully qualified path name to the Kerberos keytab file.  Example:
	 /etc/security/keytabs/hive.service.keytab]
	</pre> */
	public final static BridgeOptionLiteral BP_KERBEROS_KEYTAB_FILE = new BridgeOptionLiteral(
		"BP_KERBEROS_KEYTAB_FILE",
		"BP_KERBEROS_KEYTAB_FILE",
		"Keytab file",
		"Keytab file",
		"String",
		"In the case where Kerberos is used for Hive authentication, this option may be used to specify the fully qualified path name to the Kerberos keytab file.  Example:\n /etc/security/keytabs/hive.service.keytab",
		null,
		BP_KERBEROS_KEYTAB_FILE_DEFAULT
	);

	/** <pre>MBI_APCHHIVE.BridgeOptionLiteral
	[ id=BP_KERBEROS_USER_PROXY ]
	[ text= In the case where Kerberos is used for Hive authentication, this option may be used to specify a proxy user or group name.]
	</pre> */
	public final static BridgeOptionLiteral BP_KERBEROS_USER_PROXY = new BridgeOptionLiteral(
		"BP_KERBEROS_USER_PROXY",
		"BP_KERBEROS_USER_PROXY",
		"User proxy",
		"User proxy",
		"String",
		"In the case where Kerberos is used for Hive authentication, this option may be used to specify a proxy user or group name.",
		null,
		null
	);

	/** <pre>MBI_APCHHIVE.BridgeOptionLiteral
	[ id=BP_HIVE_SCHEMA ]
	[ text= Description: you can specify a list of Hive schemas to import.
	 When the list is empty, all available schemas are imported.
	The list can have one or more schema names separated by semicolons (e.g. schema1; schema2).

	You can specify schema name patterns using '%' wilcard symbol or 'NOT' keyword.

	Patterns support inclusions and exclusions.
	Here is an example of inclusion syntax, "A%; %B; %C%; D" that tries to get schema names that:
	- start with A or
	- end with B or
	- contain C or
	- equal D

	To exclude a pattern, prefix it with 'NOT'. Here is an example of exclusion syntax, "A%; NOT %def"
	that imports schemas with name started with 'A' and not ended with 'def'
	]
	</pre> */
	public final static BridgeOptionLiteral BP_HIVE_SCHEMA = new BridgeOptionLiteral(
		"BP_HIVE_DATABASE",
		"BP_HIVE_SCHEMA",
		"Schema",
		"Schema",
		"Repository_Subset",
		" Description: you can specify a list of Hive schemas to import.\n When the list is empty, all available schemas are imported.\nThe list can have one or more schema names separated by semicolons (e.g. schema1; schema2).\n\nYou can specify schema name patterns using '%' wilcard symbol or 'NOT' keyword.\n\nPatterns support inclusions and exclusions.\nHere is an example of inclusion syntax, \"A%; %B; %C%; D\" that tries to get schema names that:\n- start with A or\n- end with B or\n- contain C or\n- equal D\n\nTo exclude a pattern, prefix it with 'NOT'. Here is an example of exclusion syntax, \"A%; NOT %def\"\nthat imports schemas with name started with 'A' and not ended with 'def'\n",
		null,
		null
	);

	/** <pre>MBI_APCHHIVE.BridgeOptionLiteral
	[ id=BP_HIVE_TABLE ]
	[ text= Description: you can specify a list of Hive tables to import.
	 When the list is empty, all available tables are imported.
	The list can have one or more table names separated by semicolons (e.g. sample_07; sample_08).

	You can specify table name patterns using '%' wilcard symbol or 'NOT' keyword.

	Patterns support inclusions and exclusions.
	Here is an example of inclusion syntax, "A%; %B; %C%; D" that tries to get table names that:
	- start with A or
	- end with B or
	- contain C or
	- equal D

	To exclude a pattern, prefix it with 'NOT'. Here is an example of exclusion syntax, "A%; NOT %def"
	that imports tables with name started with 'A' and not ended with 'def'
	]
	</pre> */
	public final static BridgeOptionLiteral BP_HIVE_TABLE = new BridgeOptionLiteral(
		"BP_HIVE_TABLE",
		"BP_HIVE_TABLE",
		"Table",
		"Table",
		"String",
		" Description: you can specify a list of Hive tables to import.\n When the list is empty, all available tables are imported.\nThe list can have one or more table names separated by semicolons (e.g. sample_07; sample_08).\n\nYou can specify table name patterns using '%' wilcard symbol or 'NOT' keyword.\n\nPatterns support inclusions and exclusions.\nHere is an example of inclusion syntax, \"A%; %B; %C%; D\" that tries to get table names that:\n- start with A or\n- end with B or\n- contain C or\n- equal D\n\nTo exclude a pattern, prefix it with 'NOT'. Here is an example of exclusion syntax, \"A%; NOT %def\"\nthat imports tables with name started with 'A' and not ended with 'def'\n",
		null,
		null
	);

	/** <pre>MBI_APCHHIVE.BridgeOptionLiteral
	[ id=BP_HIVE_SERDE_JARS ]
	[ text= This option may be used to specify a semicolon separated list of fully qualified path names to the SerDe jars the bridge will use to execute remotely on the Hive system.
	]
	</pre> */
	public final static BridgeOptionLiteral BP_HIVE_SERDE_JARS = new BridgeOptionLiteral(
		"BP_HIVE_SERDE_JARS",
		"BP_HIVE_SERDE_JARS",
		"SerDe jars list",
		"SerDe jars list",
		"String",
		"This option may be used to specify a semicolon separated list of fully qualified path names to the SerDe jars the bridge will use to execute remotely on the Hive system.\n",
		null,
		null
	);

	/** <pre>MBI_APCHHIVE.TextInstance
	[ id=BP_JAVA_DRIVER_DIR_DEFAULT ]
	[ text= ]
	</pre> */
	public final static TextInstance BP_JAVA_DRIVER_DIR_DEFAULT = new TextInstance(
		"BP_JAVA_DRIVER_DIR_DEFAULT",
		"BP_JAVA_DRIVER_DIR_DEFAULT",
		"",
		null
	);

	/** <pre>MBI_APCHHIVE.BridgeOptionLiteral
	[ id=BP_JAVA_DRIVER_DIR ]
	[ text= Directory containing JAR files necessary to access HiveServer2:
	- JDBC driver JAR files specific for the Hadoop distribution
	- Hadoop client JAR files (when using Kerberos secure mode. Usually available at /usr/lib/hadoop/client)
	- Java Cryptography Extension JAR files (when using high strength encryption. Usually available at Oracle Java website)
	- 'bin' directory with winutils.exe to avoid non-critical exceptions when running on Windows without Hadoop installed

	Generic Apache Hive documentation for HiveServer2 JDBC Clients connectivity: https://cwiki.apache.org/confluence/display/Hive/HiveServer2+Clients#HiveServer2Clients-RunningtheJDBCSampleCode ]
	</pre> */
	public final static BridgeOptionLiteral BP_JAVA_DRIVER_DIR = new BridgeOptionLiteral(
		"BP_JAVA_DRIVER_DIR",
		"BP_JAVA_DRIVER_DIR",
		"Java library directory",
		"Java library directory",
		"Directory",
		"Directory containing JAR files necessary to access HiveServer2:\n- JDBC driver JAR files specific for the Hadoop distribution\n- Hadoop client JAR files (when using Kerberos secure mode. Usually available at /usr/lib/hadoop/client)\n- Java Cryptography Extension JAR files (when using high strength encryption. Usually available at Oracle Java website)\n- 'bin' directory with winutils.exe to avoid non-critical exceptions when running on Windows without Hadoop installed\n\nGeneric Apache Hive documentation for HiveServer2 JDBC Clients connectivity: https://cwiki.apache.org/confluence/display/Hive/HiveServer2+Clients#HiveServer2Clients-RunningtheJDBCSampleCode ",
		null,
		BP_JAVA_DRIVER_DIR_DEFAULT
	);

	/** <pre>MBI_APCHHIVE.TextInstance
	[ id=BP_KERBEROS_CONFIG_FILE_DEFAULT ]
	[ text= ]
	</pre> */
	public final static TextInstance BP_KERBEROS_CONFIG_FILE_DEFAULT = new TextInstance(
		"BP_KERBEROS_CONFIG_FILE_DEFAULT",
		"BP_KERBEROS_CONFIG_FILE_DEFAULT",
		"",
		null
	);

	/** <pre>MBI_APCHHIVE.BridgeOptionLiteral
	[ id=BP_KERBEROS_CONFIG_FILE ]
	[ text= To overwride Kerberos configuration at the client side.  Example:
	 /etc/krb5/krb5.conf]
	</pre> */
	public final static BridgeOptionLiteral BP_KERBEROS_CONFIG_FILE = new BridgeOptionLiteral(
		"BP_KERBEROS_CONFIG_FILE",
		"BP_KERBEROS_CONFIG_FILE",
		"Kerberos configuration file",
		"Kerberos configuration file",
		"String",
		"To overwride Kerberos configuration at the client side.  Example:\n /etc/krb5/krb5.conf",
		null,
		BP_KERBEROS_CONFIG_FILE_DEFAULT
	);

	/** <pre>MBI_APCHHIVE.TextInstance
	[ id=BP_JDBC_DRIVER_DIR_DEFAULT ]
	[ text= ]
	</pre> */
	public final static TextInstance BP_JDBC_DRIVER_DIR_DEFAULT = new TextInstance(
		"BP_JDBC_DRIVER_DIR_DEFAULT",
		"BP_JDBC_DRIVER_DIR_DEFAULT",
		"",
		null
	);

	/** <pre>MBI_APCHHIVE.BridgeOptionLiteral
	[ id=BP_JDBC_DRIVER_DIR ]
	[ text=
	It's very important to specify valid JARs folder location.  All JARs will be added to the CLASSPATH from this folder.

	]
	</pre> */
	public final static BridgeOptionLiteral BP_JDBC_DRIVER_DIR = new BridgeOptionLiteral(
		"BP_JDBC_DRIVER_DIR",
		"BP_JDBC_DRIVER_DIR",
		"Metastore JDBC Driver location",
		"Metastore JDBC Driver location",
		"Directory",
		"\nIt's very important to specify valid JARs folder location.  All JARs will be added to the CLASSPATH from this folder.\n\n",
		null,
		BP_JDBC_DRIVER_DIR_DEFAULT
	);

	/** <pre>MBI_APCHHIVE.TextInstance
	[ id=BP_DRIVER_CLASS_DEFAULT ]
	[ text= ]
	</pre> */
	public final static TextInstance BP_DRIVER_CLASS_DEFAULT = new TextInstance(
		"BP_DRIVER_CLASS_DEFAULT",
		"BP_DRIVER_CLASS_DEFAULT",
		"",
		null
	);

	/** <pre>MBI_APCHHIVE.BridgeOptionLiteral
	[ id=BP_DRIVER_CLASS ]
	[ text= Please copy/paste here 'javax.jdo.option.ConnectionDriverName' value from your hive-site.xml
	Usually, this file is located in '/etc/alternatives/hive-conf'
	 or in an another place depends on you Hadoop/Hive configuration

	Examples:
	com.mysql.jdbc.Driver
	]
	</pre> */
	public final static BridgeOptionLiteral BP_DRIVER_CLASS = new BridgeOptionLiteral(
		"BP_DRIVER_CLASS",
		"BP_DRIVER_CLASS",
		"Metastore JDBC Driver class*",
		"Metastore JDBC Driver class*",
		"String",
		"Please copy/paste here 'javax.jdo.option.ConnectionDriverName' value from your hive-site.xml\nUsually, this file is located in '/etc/alternatives/hive-conf'\n or in an another place depends on you Hadoop/Hive configuration\n\nExamples:\ncom.mysql.jdbc.Driver\n",
		null,
		BP_DRIVER_CLASS_DEFAULT
	);

	/** <pre>MBI_APCHHIVE.TextInstance
	[ id=BP_JDBC_URL_DEFAULT ]
	[ text= ]
	</pre> */
	public final static TextInstance BP_JDBC_URL_DEFAULT = new TextInstance(
		"BP_JDBC_URL_DEFAULT",
		"BP_JDBC_URL_DEFAULT",
		"",
		null
	);

	/** <pre>MBI_APCHHIVE.BridgeOptionLiteral
	[ id=BP_JDBC_URL ]
	[ text=  Please find 'javax.jdo.option.ConnectionURL' value from your hive-site.xml
	and define connection to DB server (mySQL, PostgreSQL,.. etc.) URL
	 
	(Example:jdbc:mysql://127.0.0.1)

	 Usually, this file is located in '/etc/alternatives/hive-conf'
	or in an another place depends on you Hadoop/Hive configuration
	]
	</pre> */
	public final static BridgeOptionLiteral BP_JDBC_URL = new BridgeOptionLiteral(
		"BP_JDBC_URL",
		"BP_JDBC_URL",
		"Metastore JDBC URL*",
		"Metastore JDBC URL*",
		"String",
		"  Please find 'javax.jdo.option.ConnectionURL' value from your hive-site.xml\nand define connection to DB server (mySQL, PostgreSQL,.. etc.) URL\n \n(Example:jdbc:mysql://127.0.0.1)\n\n Usually, this file is located in '/etc/alternatives/hive-conf'\nor in an another place depends on you Hadoop/Hive configuration\n",
		null,
		BP_JDBC_URL_DEFAULT
	);

	/** <pre>MBI_APCHHIVE.TextInstance
	[ id=BP_METASTORE_DBNAME_DEFAULT ]
	[ text= ]
	</pre> */
	public final static TextInstance BP_METASTORE_DBNAME_DEFAULT = new TextInstance(
		"BP_METASTORE_DBNAME_DEFAULT",
		"BP_METASTORE_DBNAME_DEFAULT",
		"",
		null
	);

	/** <pre>MBI_APCHHIVE.BridgeOptionLiteral
	[ id=BP_METASTORE_DBNAME ]
	[ text= Please check 'javax.jdo.option.ConnectionURL' value from your hive-site.xml to determine Hive Metastore Database name
	Usually, this file is located in '/etc/alternatives/hive-conf'
	 or in an another place depends on you Hadoop/Hive configuration

	]
	</pre> */
	public final static BridgeOptionLiteral BP_METASTORE_DBNAME = new BridgeOptionLiteral(
		"BP_METASTORE_DBNAME",
		"BP_METASTORE_DBNAME",
		"Metastore Database name*",
		"Metastore Database name*",
		"String",
		"Please check 'javax.jdo.option.ConnectionURL' value from your hive-site.xml to determine Hive Metastore Database name\nUsually, this file is located in '/etc/alternatives/hive-conf'\n or in an another place depends on you Hadoop/Hive configuration\n\n",
		null,
		BP_METASTORE_DBNAME_DEFAULT
	);

	/** <pre>MBI_APCHHIVE.BridgeOptionLiteral
	[ id=BP_HIVE_USER_META ]
	[ text=  The Hive metastore database username on whose behalf the connection is being made.

	 ]
	</pre> */
	public final static BridgeOptionLiteral BP_HIVE_USER_META = new BridgeOptionLiteral(
		"BP_HIVE_USER_META",
		"BP_HIVE_USER_META",
		"Metastore User",
		"Metastore User",
		"String",
		" The Hive metastore database username on whose behalf the connection is being made.\n\n",
		null,
		null
	);

	/** <pre>MBI_APCHHIVE.BridgeOptionLiteral
	[ id=BP_PASSWORD_META ]
	[ text= The Hive metastore database user's password on whose behalf the connection is being made]
	</pre> */
	public final static BridgeOptionLiteral BP_PASSWORD_META = new BridgeOptionLiteral(
		"BP_PASSWORD_META",
		"BP_PASSWORD_META",
		"Metastore Password",
		"Metastore Password",
		"Password",
		"The Hive metastore database user's password on whose behalf the connection is being made",
		null,
		null
	);

	/** <pre>MBI_APCHHIVE.MessageLiteral
	[ id=ERR_EXECUTING_QUERY_FAILED ]
	[ text=Failed executing query: {0}; Error: {1} ]
	</pre> */
	@SuppressWarnings("serial")
	public static class MessageInstance_String_String extends MessageLiteral {
		/**
		 * This is a message taking two String arguments. The argument order in every method here
		 * is positional: arg0 fills {0} and arg1 fills {1}, whatever order they appear in the
		 * text. The level string ("WARNING", "FATAL") and the causes are passed unchanged to
		 * MessageLiteral.
		 */
		public MessageInstance_String_String(String code, String name, String text, TextLiteralParameter[] parameters, String level, PossibleCause [] causes) { super(code, name, text, parameters, level, causes); }
		/**
		 * The prefix is added in front of whatever the base class returns. If the base returns the
		 * code "141", the result is "MBI_APCHHIVE_141". Because this method is not final, a
		 * subclass override would also change the code seen by getMessage and by generated log
		 * events.
		 */
		public String getGlobalCode() { return "MBI_APCHHIVE_" + super.getGlobalCode(); }
		/**
		 * This is an overload, not an override of Object.toString(). Concatenating the literal
		 * without arguments does not go through this method and does not fill {0} or {1}.
		 */
		public final String toString(String arg0, String arg1) { return createParameterizedText(new String[]{arg0, arg1}); }
		/**
		 * The message text and the event parameters are built from the same two arguments, in two
		 * separate arrays, so a logged event carries both the formatted text and the raw values.
		 * The stack trace is attached only when cause is non-null; a null cause gives an event
		 * without one.
		 */
		public final LogEvent generateLogEvent(Throwable cause, String arg0, String arg1) { String message = createParameterizedText(new String[]{arg0, arg1}); LogEvent event = new LogEvent(message, getLevel(), getGlobalCode(), null); event.setParameters(new String[]{arg0, arg1}); if(cause != null) { event.setStackTrace(cause); } return event; }
		/**
		 * Every other log overload ends up here. A null logger throws NullPointerException at
		 * logger.log.
		 */
		public final void log(MIRLogger logger, Throwable cause, String arg0, String arg1) {logger.log(generateLogEvent(cause, arg0, arg1)); }
		/**
		 * The default logger is looked up on each call, not cached, so it follows whatever
		 * MIRLogger.getLogger() returns at that moment.
		 */
		public final void log(String arg0, String arg1) { log(MIRLogger.getLogger(), null, arg0, arg1); }
		/**
		 * This passes a null cause, so the event has no stack trace.
		 */
		public final void log(MIRLogger logger, String arg0, String arg1) { log(logger, null, arg0, arg1); }
		/**
		 * This goes to the default logger and keeps the cause's stack trace on the event.
		 */
		public final void log(Throwable cause, String arg0, String arg1) {log(MIRLogger.getLogger(), cause, arg0, arg1); }
		/**
		 * Unlike toString, this puts the bracketed global code in front. With arguments "SELECT 1"
		 * and "timeout" on ERR_EXECUTING_QUERY_FAILED, and a base code of "141", it would read
		 * "[MBI_APCHHIVE_141] Failed executing query: SELECT 1; Error: timeout".
		 */
		public final String getMessage(String arg0, String arg1) { return "[" + getGlobalCode() + "] " +createParameterizedText(new String[]{arg0, arg1}); }
	}

	/** <pre>MBI_APCHHIVE.MessageLiteral
	[ id=ERR_EXECUTING_QUERY_FAILED ]
	[ text=Failed executing query: {0}; Error: {1} ]
	</pre> */
	public final static MessageInstance_String_String ERR_EXECUTING_QUERY_FAILED = new MessageInstance_String_String(
		"141",
		"ERR_EXECUTING_QUERY_FAILED",
		"Failed executing query: {0}; Error: {1}",
		new TextLiteralParameter[]{
			new TextLiteralParameter(
				"0",
				"String",
				""
			)
			,
			new TextLiteralParameter(
				"1",
				"String",
				""
			)
		},
		"WARNING",
		null
	);

	/** <pre>MBI_APCHHIVE.MessageLiteral
	[ id=ERR_REMOTE_JAR_NOT_FOUND ]
	[ text=Command: {0} - the JAR file does not exists on the remote system.  ]
	</pre> */
	@SuppressWarnings("serial")
	public static class MessageInstance_String extends MessageLiteral {
		/**
		 * This is a message with one String argument, filling {0}. It is shared by
		 * ERR_REMOTE_JAR_NOT_FOUND, MSG_LOADING_METADATA_FROM_DBMS, WRN_EMPTY_DATASCHEMA,
		 * SQL_EXCEPTION and WRN_NON_EMPTY_EXPORT_DIRECTORY, so any change here affects all of
		 * them.
		 */
		public MessageInstance_String(String code, String name, String text, TextLiteralParameter[] parameters, String level, PossibleCause [] causes) { super(code, name, text, parameters, level, causes); }
		/**
		 * The same hard-coded prefix as in the other message classes; keep it in step with PREFIX.
		 */
		public String getGlobalCode() { return "MBI_APCHHIVE_" + super.getGlobalCode(); }
		/**
		 * This overload takes one argument and leaves the inherited no-argument toString() alone.
		 */
		public final String toString(String arg0) { return createParameterizedText(new String[]{arg0}); }
		/**
		 * The event gets the formatted text and a one-element parameter array holding arg0. No
		 * stack trace is attached when cause is null.
		 */
		public final LogEvent generateLogEvent(Throwable cause, String arg0) { String message = createParameterizedText(new String[]{arg0}); LogEvent event = new LogEvent(message, getLevel(), getGlobalCode(), null); event.setParameters(new String[]{arg0}); if(cause != null) { event.setStackTrace(cause); } return event; }
		/**
		 * A null logger throws NullPointerException here. All other log overloads delegate to this
		 * one.
		 */
		public final void log(MIRLogger logger, Throwable cause, String arg0) {logger.log(generateLogEvent(cause, arg0)); }
		/**
		 * This uses the logger current at call time and no cause.
		 */
		public final void log(String arg0) { log(MIRLogger.getLogger(), null, arg0); }
		/**
		 * This uses the given logger with a null cause.
		 */
		public final void log(MIRLogger logger, String arg0) { log(logger, null, arg0); }
		/**
		 * This uses the default logger but keeps the cause's stack trace.
		 */
		public final void log(Throwable cause, String arg0) {log(MIRLogger.getLogger(), cause, arg0); }
		/**
		 * For WRN_EMPTY_DATASCHEMA with "sales", the text after the bracketed code is "The empty
		 * database schema 'sales' is ignored."
		 */
		public final String getMessage(String arg0) { return "[" + getGlobalCode() + "] " +createParameterizedText(new String[]{arg0}); }
	}

	/** <pre>MBI_APCHHIVE.MessageLiteral
	[ id=ERR_REMOTE_JAR_NOT_FOUND ]
	[ text=Command: {0} - the JAR file does not exists on the remote system.  ]
	</pre> */
	public final static MessageInstance_String ERR_REMOTE_JAR_NOT_FOUND = new MessageInstance_String(
		"142",
		"ERR_REMOTE_JAR_NOT_FOUND",
		"Command: {0} - the JAR file does not exists on the remote system. ",
		new TextLiteralParameter[]{
			new TextLiteralParameter(
				"0",
				"String",
				""
			)
		},
		"WARNING",
		null
	);

	/** <pre>MBI_APCHHIVE.MessageLiteral
	[ id=MSG_DRIVER_INFO ]
	[ text=Loaded JDBC driver '{0}'. Version: '{1}' (major:{2} minor:{3}) ]
	</pre> */
	@SuppressWarnings("serial")
	public static class MessageInstance_String_String_int_int extends MessageLiteral {
		/**
		 * This is a message taking two Strings then two ints, as used by MSG_DRIVER_INFO for
		 * driver name, version, major and minor. The ints are turned into text with
		 * String.valueOf, so they can never reach the formatter as null.
		 */
		public MessageInstance_String_String_int_int(String code, String name, String text, TextLiteralParameter[] parameters, String level, PossibleCause [] causes) { super(code, name, text, parameters, level, causes); }
		/**
		 * The same hard-coded prefix as in the other message classes; keep it in step with PREFIX.
		 */
		public String getGlobalCode() { return "MBI_APCHHIVE_" + super.getGlobalCode(); }
		/**
		 * With ("org.apache.hive.jdbc.HiveDriver", "2.1", 2, 1), the positions become
		 * {0}="org.apache.hive.jdbc.HiveDriver", {1}="2.1", {2}="2", {3}="1".
		 */
		public final String toString(String arg0, String arg1, int arg2, int arg3) { return createParameterizedText(new String[]{arg0, arg1, String.valueOf(arg2), String.valueOf(arg3)}); }
		/**
		 * The int arguments are converted twice, once for the text and once for the event
		 * parameters, so both hold identical strings. The stack trace is attached only for a
		 * non-null cause.
		 */
		public final LogEvent generateLogEvent(Throwable cause, String arg0, String arg1, int arg2, int arg3) { String message = createParameterizedText(new String[]{arg0, arg1, String.valueOf(arg2), String.valueOf(arg3)}); LogEvent event = new LogEvent(message, getLevel(), getGlobalCode(), null); event.setParameters(new String[]{arg0, arg1, String.valueOf(arg2), String.valueOf(arg3)}); if(cause != null) { event.setStackTrace(cause); } return event; }
		/**
		 * A null logger throws NullPointerException here. The other overloads below route through
		 * this one.
		 */
		public final void log(MIRLogger logger, Throwable cause, String arg0, String arg1, int arg2, int arg3) {logger.log(generateLogEvent(cause, arg0, arg1, arg2, arg3)); }
		/**
		 * This uses the default logger at call time, with no cause.
		 */
		public final void log(String arg0, String arg1, int arg2, int arg3) { log(MIRLogger.getLogger(), null, arg0, arg1, arg2, arg3); }
		/**
		 * This uses the given logger with a null cause.
		 */
		public final void log(MIRLogger logger, String arg0, String arg1, int arg2, int arg3) { log(logger, null, arg0, arg1, arg2, arg3); }
		/**
		 * This uses the default logger and keeps the cause.
		 */
		public final void log(Throwable cause, String arg0, String arg1, int arg2, int arg3) {log(MIRLogger.getLogger(), cause, arg0, arg1, arg2, arg3); }
		/**
		 * This gives the bracketed global code followed by the filled text, for example "...
		 * Version: '2.1' (major:2 minor:1)".
		 */
		public final String getMessage(String arg0, String arg1, int arg2, int arg3) { return "[" + getGlobalCode() + "] " +createParameterizedText(new String[]{arg0, arg1, String.valueOf(arg2), String.valueOf(arg3)}); }
	}

	/** <pre>MBI_APCHHIVE.MessageLiteral
	[ id=MSG_DRIVER_INFO ]
	[ text=Loaded JDBC driver '{0}'. Version: '{1}' (major:{2} minor:{3}) ]
	</pre> */
	public final static MessageInstance_String_String_int_int MSG_DRIVER_INFO = new MessageInstance_String_String_int_int(
		"143",
		"MSG_DRIVER_INFO",
		"Loaded JDBC driver '{0}'. Version: '{1}' (major:{2} minor:{3})",
		new TextLiteralParameter[]{
			new TextLiteralParameter(
				"0",
				"String",
				""
			)
			,
			new TextLiteralParameter(
				"1",
				"String",
				""
			)
			,
			new TextLiteralParameter(
				"2",
				"int",
				""
			)
			,
			new TextLiteralParameter(
				"3",
				"int",
				""
			)
		},
		"STATUS",
		null
	);

	/** <pre>MBI_APCHHIVE.MessageLiteral
	[ id=MSG_CONNECTION_FAILED ]
	[ text=Connection to the Hive (with URL {0}) failed: {1} ]
	</pre> */
	public final static MessageInstance_String_String MSG_CONNECTION_FAILED = new MessageInstance_String_String(
		"144",
		"MSG_CONNECTION_FAILED",
		"Connection to the Hive (with URL {0}) failed: {1}",
		new TextLiteralParameter[]{
			new TextLiteralParameter(
				"0",
				"String",
				""
			)
			,
			new TextLiteralParameter(
				"1",
				"String",
				""
			)
		},
		"FATAL",
		null
	);

	/** <pre>MBI_APCHHIVE.MessageLiteral
	[ id=DBG_CONNECTED ]
	[ text=Connected to the Hive. ]
	</pre> */
	@SuppressWarnings("serial")
	public static class MessageInstance extends MessageLiteral {
		/**
		 * This is a message without arguments. These messages are created with a null parameter
		 * array, and every method here passes an empty argument array.
		 */
		public MessageInstance(String code, String name, String text, TextLiteralParameter[] parameters, String level, PossibleCause [] causes) { super(code, name, text, parameters, level, causes); }
		/**
		 * The same hard-coded prefix as in the other message classes; keep it in step with PREFIX.
		 */
		public String getGlobalCode() { return "MBI_APCHHIVE_" + super.getGlobalCode(); }
		/**
		 * This does override the inherited no-argument toString(), so concatenating DBG_CONNECTED
		 * or MSG_LOADING_SCHEMAS yields the plain message text.
		 */
		public final String toString() { return createParameterizedText(new String[]{}); }
		/**
		 * Unlike the other message classes, this never calls setParameters, because there are no
		 * values to record. The stack trace is attached only when cause is non-null.
		 */
		public final LogEvent generateLogEvent(Throwable cause) { String message = createParameterizedText(new String[]{}); LogEvent event = new LogEvent(message, getLevel(), getGlobalCode(), null); if(cause != null) { event.setStackTrace(cause); } return event; }
		/**
		 * A null logger throws NullPointerException here. All other log overloads delegate to this
		 * one.
		 */
		public final void log(MIRLogger logger, Throwable cause) {logger.log(generateLogEvent(cause)); }
		/**
		 * This is the common call for status lines. It uses the current default logger and no
		 * cause.
		 */
		public final void log() { log(MIRLogger.getLogger(), null); }
		/**
		 * This uses the given logger and no cause.
		 */
		public final void log(MIRLogger logger) { log(logger, null); }
		/**
		 * This uses the default logger and keeps the cause's stack trace, for example to attach
		 * the exception behind MSG_LOAD_DRIVER_FAILED.
		 */
		public final void log(Throwable cause) {log(MIRLogger.getLogger(), cause); }
		/**
		 * For DBG_CONNECTED this gives the bracketed global code followed by "Connected to the
		 * Hive."
		 */
		public final String getMessage() { return "[" + getGlobalCode() + "] " +createParameterizedText(new String[]{}); }
	}

	/** <pre>MBI_APCHHIVE.MessageLiteral
	[ id=DBG_CONNECTED ]
	[ text=Connected to the Hive. ]
	</pre> */
	public final static MessageInstance DBG_CONNECTED = new MessageInstance(
		"145",
		"DBG_CONNECTED",
		"Connected to the Hive.",
		null,
		"DEBUG",
		null
	);

	/** <pre>MBI_APCHHIVE.MessageLiteral
	[ id=MSG_LOADING_SCHEMAS ]
	[ text=Loading schemas ]
	</pre> */
	public final static MessageInstance MSG_LOADING_SCHEMAS = new MessageInstance(
		"146",
		"MSG_LOADING_SCHEMAS",
		"Loading schemas",
		null,
		"STATUS",
		null
	);

	/** <pre>MBI_APCHHIVE.MessageLiteral
	[ id=MSG_LOADING_CLASSIFIERS ]
	[ text=Loading classifiers ]
	</pre> */
	public final static MessageInstance MSG_LOADING_CLASSIFIERS = new MessageInstance(
		"147",
		"MSG_LOADING_CLASSIFIERS",
		"Loading classifiers",
		null,
		"STATUS",
		null
	);

	/** <pre>MBI_APCHHIVE.MessageLiteral
	[ id=MSG_LOADING_METADATA_FROM_DBMS ]
	[ text=Loading metadata from '{0}'. ]
	</pre> */
	public final static MessageInstance_String MSG_LOADING_METADATA_FROM_DBMS = new MessageInstance_String(
		"148",
		"MSG_LOADING_METADATA_FROM_DBMS",
		"Loading metadata from '{0}'.",
		new TextLiteralParameter[]{
			new TextLiteralParameter(
				"0",
				"String",
				""
			)
		},
		"STATUS",
		null
	);

	/** <pre>MBI_APCHHIVE.MessageLiteral
	[ id=ERR_NAME_COLLISION ]
	[ text=There already exists a {2} with the name '{3}' in the parent {0} '{1}' ]
	</pre> */
	@SuppressWarnings("serial")
	public static class MessageInstance_String_String_String_String extends MessageLiteral {
		/**
		 * This is a message with four String arguments, used by ERR_NAME_COLLISION. That text
		 * places {2} and {3} before {0} and {1}, so arg0 and arg1 describe the parent, and arg2
		 * and arg3 the duplicate element, even though the latter are printed first.
		 */
		public MessageInstance_String_String_String_String(String code, String name, String text, TextLiteralParameter[] parameters, String level, PossibleCause [] causes) { super(code, name, text, parameters, level, causes); }
		/**
		 * The same hard-coded prefix as in the other message classes; keep it in step with PREFIX.
		 */
		public String getGlobalCode() { return "MBI_APCHHIVE_" + super.getGlobalCode(); }
		/**
		 * With ("schema", "default", "table", "t1"), ERR_NAME_COLLISION reads "There already
		 * exists a table with the name 't1' in the parent schema 'default'".
		 */
		public final String toString(String arg0, String arg1, String arg2, String arg3) { return createParameterizedText(new String[]{arg0, arg1, arg2, arg3}); }
		/**
		 * The event parameters keep call order (arg0 to arg3), not the order in which they appear
		 * in the text. The stack trace is attached only when cause is non-null.
		 */
		public final LogEvent generateLogEvent(Throwable cause, String arg0, String arg1, String arg2, String arg3) { String message = createParameterizedText(new String[]{arg0, arg1, arg2, arg3}); LogEvent event = new LogEvent(message, getLevel(), getGlobalCode(), null); event.setParameters(new String[]{arg0, arg1, arg2, arg3}); if(cause != null) { event.setStackTrace(cause); } return event; }
		/**
		 * A null logger throws NullPointerException here. The other overloads delegate to this
		 * one.
		 */
		public final void log(MIRLogger logger, Throwable cause, String arg0, String arg1, String arg2, String arg3) {logger.log(generateLogEvent(cause, arg0, arg1, arg2, arg3)); }
		/**
		 * This uses the default logger at call time, with no cause.
		 */
		public final void log(String arg0, String arg1, String arg2, String arg3) { log(MIRLogger.getLogger(), null, arg0, arg1, arg2, arg3); }
		/**
		 * This uses the given logger with a null cause.
		 */
		public final void log(MIRLogger logger, String arg0, String arg1, String arg2, String arg3) { log(logger, null, arg0, arg1, arg2, arg3); }
		/**
		 * This uses the default logger and keeps the cause.
		 */
		public final void log(Throwable cause, String arg0, String arg1, String arg2, String arg3) {log(MIRLogger.getLogger(), cause, arg0, arg1, arg2, arg3); }
		/**
		 * This gives the bracketed global code followed by the text filled as in toString.
		 */
		public final String getMessage(String arg0, String arg1, String arg2, String arg3) { return "[" + getGlobalCode() + "] " +createParameterizedText(new String[]{arg0, arg1, arg2, arg3}); }
	}

	/** <pre>MBI_APCHHIVE.MessageLiteral
	[ id=ERR_NAME_COLLISION ]
	[ text=There already exists a {2} with the name '{3}' in the parent {0} '{1}' ]
	</pre> */
	public final static MessageInstance_String_String_String_String ERR_NAME_COLLISION = new MessageInstance_String_String_String_String(
		"150",
		"ERR_NAME_COLLISION",
		"There already exists a {2} with the name '{3}' in the parent {0} '{1}'",
		new TextLiteralParameter[]{
			new TextLiteralParameter(
				"0",
				"String",
				""
			)
			,
			new TextLiteralParameter(
				"1",
				"String",
				""
			)
			,
			new TextLiteralParameter(
				"2",
				"String",
				""
			)
			,
			new TextLiteralParameter(
				"3",
				"String",
				""
			)
		},
		"FATAL",
		null
	);

	/** <pre>MBI_APCHHIVE.MessageLiteral
	[ id=MSG_SET_MODELPROP ]
	[ text=Setting model properties ]
	</pre> */
	public final static MessageInstance MSG_SET_MODELPROP = new MessageInstance(
		"151",
		"MSG_SET_MODELPROP",
		"Setting model properties",
		null,
		"STATUS",
		null
	);

	/** <pre>MBI_APCHHIVE.MessageLiteral
	[ id=MSG_CREATING_METAORIGIN ]
	[ text=Creating meta origin ]
	</pre> */
	public final static MessageInstance MSG_CREATING_METAORIGIN = new MessageInstance(
		"152",
		"MSG_CREATING_METAORIGIN",
		"Creating meta origin",
		null,
		"STATUS",
		null
	);

	/** <pre>MBI_APCHHIVE.MessageLiteral
	[ id=MSG_CREATING_CLASSFIERS ]
	[ text=Creating classifiers ({0} items) ]
	</pre> */
	@SuppressWarnings("serial")
	public static class MessageInstance_int extends MessageLiteral {
		/**
		 * This is a message with one int argument, used for item counts such as
		 * MSG_CREATING_CLASSFIERS and MSG_CREATING_INDEXES. The count goes through String.valueOf,
		 * so 0 prints "0" and negative values print with a minus sign.
		 */
		public MessageInstance_int(String code, String name, String text, TextLiteralParameter[] parameters, String level, PossibleCause [] causes) { super(code, name, text, parameters, level, causes); }
		/**
		 * The same hard-coded prefix as in the other message classes; keep it in step with PREFIX.
		 */
		public String getGlobalCode() { return "MBI_APCHHIVE_" + super.getGlobalCode(); }
		/**
		 * With 12, MSG_CREATING_FEATURES reads "Creating features (12 items)".
		 */
		public final String toString(int arg0) { return createParameterizedText(new String[]{String.valueOf(arg0)}); }
		/**
		 * The count is converted once for the text and once for the parameter array. The stack
		 * trace is attached only when cause is non-null.
		 */
		public final LogEvent generateLogEvent(Throwable cause, int arg0) { String message = createParameterizedText(new String[]{String.valueOf(arg0)}); LogEvent event = new LogEvent(message, getLevel(), getGlobalCode(), null); event.setParameters(new String[]{String.valueOf(arg0)}); if(cause != null) { event.setStackTrace(cause); } return event; }
		/**
		 * A null logger throws NullPointerException here. The other overloads delegate to this
		 * one.
		 */
		public final void log(MIRLogger logger, Throwable cause, int arg0) {logger.log(generateLogEvent(cause, arg0)); }
		/**
		 * This uses the default logger at call time, with no cause.
		 */
		public final void log(int arg0) { log(MIRLogger.getLogger(), null, arg0); }
		/**
		 * This uses the given logger with a null cause.
		 */
		public final void log(MIRLogger logger, int arg0) { log(logger, null, arg0); }
		/**
		 * This uses the default logger and keeps the cause.
		 */
		public final void log(Throwable cause, int arg0) {log(MIRLogger.getLogger(), cause, arg0); }
		/**
		 * This gives the bracketed global code followed by the filled count text.
		 */
		public final String getMessage(int arg0) { return "[" + getGlobalCode() + "] " +createParameterizedText(new String[]{String.valueOf(arg0)}); }
	}

	/** <pre>MBI_APCHHIVE.MessageLiteral
	[ id=MSG_CREATING_CLASSFIERS ]
	[ text=Creating classifiers ({0} items) ]
	</pre> */
	public final static MessageInstance_int MSG_CREATING_CLASSFIERS = new MessageInstance_int(
		"153",
		"MSG_CREATING_CLASSFIERS",
		"Creating classifiers ({0} items)",
		new TextLiteralParameter[]{
			new TextLiteralParameter(
				"0",
				"int",
				""
			)
		},
		"INFO",
		null
	);

	/** <pre>MBI_APCHHIVE.MessageLiteral
	[ id=MSG_CREATING_FEATURES ]
	[ text=Creating features ({0} items) ]
	</pre> */
	public final static MessageInstance_int MSG_CREATING_FEATURES = new MessageInstance_int(
		"154",
		"MSG_CREATING_FEATURES",
		"Creating features ({0} items)",
		new TextLiteralParameter[]{
			new TextLiteralParameter(
				"0",
				"int",
				""
			)
		},
		"STATUS",
		null
	);

	/** <pre>MBI_APCHHIVE.MessageLiteral
	[ id=MSG_CREATING_INDEXES ]
	[ text=Creating indexes ({0} index members) ]
	</pre> */
	public final static MessageInstance_int MSG_CREATING_INDEXES = new MessageInstance_int(
		"155",
		"MSG_CREATING_INDEXES",
		"Creating indexes ({0} index members)",
		new TextLiteralParameter[]{
			new TextLiteralParameter(
				"0",
				"int",
				""
			)
		},
		"STATUS",
		null
	);

	/** <pre>MBI_APCHHIVE.MessageLiteral
	[ id=MSG_CREATING_STATEMENT ]
	[ text=Init views statement ({0} items) ]
	</pre> */
	public final static MessageInstance_int MSG_CREATING_STATEMENT = new MessageInstance_int(
		"156",
		"MSG_CREATING_STATEMENT",
		"Init views statement ({0} items)",
		new TextLiteralParameter[]{
			new TextLiteralParameter(
				"0",
				"int",
				""
			)
		},
		"STATUS",
		null
	);

	/** <pre>MBI_APCHHIVE.MessageLiteral
	[ id=WRN_EMPTY_DATASCHEMA ]
	[ text=The empty database schema '{0}' is ignored. ]
	</pre> */
	public final static MessageInstance_String WRN_EMPTY_DATASCHEMA = new MessageInstance_String(
		"157",
		"WRN_EMPTY_DATASCHEMA",
		"The empty database schema '{0}' is ignored.",
		new TextLiteralParameter[]{
			new TextLiteralParameter(
				"0",
				"String",
				""
			)
		},
		"WARNING",
		null
	);

	/** <pre>MBI_APCHHIVE.MessageLiteral
	[ id=MSG_LOAD_DRIVER_FAILED ]
	[ text=The JDBC driver could not be loaded. Please see the bridge information. ]
	</pre> */
	public final static MessageInstance MSG_LOAD_DRIVER_FAILED = new MessageInstance(
		"158",
		"MSG_LOAD_DRIVER_FAILED",
		"The JDBC driver could not be loaded. Please see the bridge information.",
		null,
		"ERROR",
		null
	);

	/** <pre>MBI_APCHHIVE.MessageLiteral
	[ id=WRN_NO_AVAILABLE_SCHEMES ]
	[ text=Cannot access any schema in the database. Please change the user access rights and try again. ]
	</pre> */
	public final static MessageInstance WRN_NO_AVAILABLE_SCHEMES = new MessageInstance(
		"160",
		"WRN_NO_AVAILABLE_SCHEMES",
		"Cannot access any schema in the database. Please change the user access rights and try again.",
		null,
		"WARNING",
		null
	);

	/** <pre>MBI_APCHHIVE.MessageLiteral
	[ id=MSG_SCHEMAS_LIST_LOAD_FAILED ]
	[ text=Could not load schema list. ]
	</pre> */
	public final static MessageInstance MSG_SCHEMAS_LIST_LOAD_FAILED = new MessageInstance(
		"161",
		"MSG_SCHEMAS_LIST_LOAD_FAILED",
		"Could not load schema list.",
		null,
		"FATAL",
		null
	);

	/** <pre>MBI_APCHHIVE.MessageLiteral
	[ id=MSG_TEST_EXECUTED ]
	[ text=Testing the database connection ]
	</pre> */
	public final static MessageInstance MSG_TEST_EXECUTED = new MessageInstance(
		"162",
		"MSG_TEST_EXECUTED",
		"Testing the database connection",
		null,
		"STATUS",
		null
	);

	/** <pre>MBI_APCHHIVE.MessageLiteral
	[ id=MSG_CONNECTION_TEST_FAILED ]
	[ text=Could not open the database driver connection. ]
	</pre> */
	public final static MessageInstance MSG_CONNECTION_TEST_FAILED = new MessageInstance(
		"163",
		"MSG_CONNECTION_TEST_FAILED",
		"Could not open the database driver connection.",
		null,
		"FATAL",
		null
	);

	/** <pre>MBI_APCHHIVE.MessageLiteral
	[ id=MSG_LOADING_INDEXES ]
	[ text=Loading indexes ]
	</pre> */
	public final static MessageInstance MSG_LOADING_INDEXES = new MessageInstance(
		"164",
		"MSG_LOADING_INDEXES",
		"Loading indexes",
		null,
		"STATUS",
		null
	);

	/** <pre>MBI_APCHHIVE.MessageLiteral
	[ id=SQL_EXCEPTION ]
	[ text=SqlException was thrown: {0}. ]
	</pre> */
	public final static MessageInstance_String SQL_EXCEPTION = new MessageInstance_String(
		"165",
		"SQL_EXCEPTION",
		"SqlException was thrown: {0}.",
		new TextLiteralParameter[]{
			new TextLiteralParameter(
				"0",
				"String",
				""
			)
		},
		"DEBUG",
		null
	);

	/** <pre>MBI_APCHHIVE.MessageLiteral
	[ id=MSG_START_PARALLEL_TASK ]
	[ text=Start to load {0} hive {1} in {2} parallel tasks ]
	</pre> */
	@SuppressWarnings("serial")
	public static class MessageInstance_int_String_int extends MessageLiteral {
		/**
		 * This is a message taking int, String, int, used by MSG_START_PARALLEL_TASK for an item
		 * count, a kind word and a task count. The two ints are converted with String.valueOf.
		 */
		public MessageInstance_int_String_int(String code, String name, String text, TextLiteralParameter[] parameters, String level, PossibleCause [] causes) { super(code, name, text, parameters, level, causes); }
		/**
		 * The same hard-coded prefix as in the other message classes; keep it in step with PREFIX.
		 */
		public String getGlobalCode() { return "MBI_APCHHIVE_" + super.getGlobalCode(); }
		/**
		 * With (120, "tables", 4) the text reads "Start to load 120 hive tables in 4 parallel
		 * tasks".
		 */
		public final String toString(int arg0, String arg1, int arg2) { return createParameterizedText(new String[]{String.valueOf(arg0), arg1, String.valueOf(arg2)}); }
		/**
		 * The text and the event parameters hold the same three strings in call order. The stack
		 * trace is attached only when cause is non-null.
		 */
		public final LogEvent generateLogEvent(Throwable cause, int arg0, String arg1, int arg2) { String message = createParameterizedText(new String[]{String.valueOf(arg0), arg1, String.valueOf(arg2)}); LogEvent event = new LogEvent(message, getLevel(), getGlobalCode(), null); event.setParameters(new String[]{String.valueOf(arg0), arg1, String.valueOf(arg2)}); if(cause != null) { event.setStackTrace(cause); } return event; }
		/**
		 * A null logger throws NullPointerException here. The other overloads delegate to this
		 * one.
		 */
		public final void log(MIRLogger logger, Throwable cause, int arg0, String arg1, int arg2) {logger.log(generateLogEvent(cause, arg0, arg1, arg2)); }
		/**
		 * This uses the default logger at call time, with no cause.
		 */
		public final void log(int arg0, String arg1, int arg2) { log(MIRLogger.getLogger(), null, arg0, arg1, arg2); }
		/**
		 * This uses the given logger with a null cause.
		 */
		public final void log(MIRLogger logger, int arg0, String arg1, int arg2) { log(logger, null, arg0, arg1, arg2); }
		/**
		 * This uses the default logger and keeps the cause.
		 */
		public final void log(Throwable cause, int arg0, String arg1, int arg2) {log(MIRLogger.getLogger(), cause, arg0, arg1, arg2); }
		/**
		 * This gives the bracketed global code followed by the filled text.
		 */
		public final String getMessage(int arg0, String arg1, int arg2) { return "[" + getGlobalCode() + "] " +createParameterizedText(new String[]{String.valueOf(arg0), arg1, String.valueOf(arg2)}); }
	}

	/** <pre>MBI_APCHHIVE.MessageLiteral
	[ id=MSG_START_PARALLEL_TASK ]
	[ text=Start to load {0} hive {1} in {2} parallel tasks ]
	</pre> */
	public final static MessageInstance_int_String_int MSG_START_PARALLEL_TASK = new MessageInstance_int_String_int(
		"166",
		"MSG_START_PARALLEL_TASK",
		"Start to load {0} hive {1} in {2} parallel tasks",
		new TextLiteralParameter[]{
			new TextLiteralParameter(
				"0",
				"int",
				""
			)
			,
			new TextLiteralParameter(
				"1",
				"String",
				""
			)
			,
			new TextLiteralParameter(
				"2",
				"int",
				""
			)
		},
		"STATUS",
		null
	);

	/** <pre>MBI_APCHHIVE.MessageLiteral
	[ id=WRN_NON_EMPTY_EXPORT_DIRECTORY ]
	[ text=The Directory '{0}' is not empty - option 'zip' will be ignored  ]
	</pre> */
	public final static MessageInstance_String WRN_NON_EMPTY_EXPORT_DIRECTORY = new MessageInstance_String(
		"167",
		"WRN_NON_EMPTY_EXPORT_DIRECTORY",
		"The Directory '{0}' is not empty - option 'zip' will be ignored",
		new TextLiteralParameter[]{
			new TextLiteralParameter(
				"0",
				"String",
				""
			)
		},
		"WARNING",
		null
	);

	/** <pre>MBI_APCHHIVE.MessageLiteral
	[ id=ERR_LOCATION_COLLISION ]
	[ text=External connection file '{0}' for table '{1}' could not be created due to location conflicts.  ]
	</pre> */
	public final static MessageInstance_String_String ERR_LOCATION_COLLISION = new MessageInstance_String_String(
		"168",
		"ERR_LOCATION_COLLISION",
		"External connection file '{0}' for table '{1}' could not be created due to location conflicts.",
		new TextLiteralParameter[]{
			new TextLiteralParameter(
				"0",
				"String",
				""
			)
			,
			new TextLiteralParameter(
				"1",
				"String",
				""
			)
		},
		"ERROR",
		null
	);


	static {
		// This block sits after every constant declaration, so each field is already assigned when
		// it is added; placing it earlier would be an illegal forward reference. A new literal
		// declared above must also get a line here, and adding one twice puts it in the list
		// twice, because ArrayList keeps duplicates.
		ALL_LITERALS.add(BRIDGE_SPEC_APACHEHIVE_IMPORT_DESCRIPTION);
		ALL_LITERALS.add(BRIDGE_SPEC_APACHEHIVE_IMPORT_CLOUDERAENTERPRISE);
		ALL_LITERALS.add(BRIDGE_SPEC_APACHEHIVE_IMPORT_CLOUDERAIMPALA_DESCRIPTION);
		ALL_LITERALS.add(BRIDGE_SPEC_APACHEHIVE_IMPORT_HORTONWORKS);
		ALL_LITERALS.add(BRIDGE_SPEC_APACHEHIVE_IMPORT_MAPR);
		// Each *_DEFAULT literal is added just before the option that names it as its default,
		// following declaration order.
		ALL_LITERALS.add(BP_MISCELLANEOUS_DEFAULT);
		ALL_LITERALS.add(BP_MISCELLANEOUS);
		ALL_LITERALS.add(BP_HIVE_URL_DEFAULT);
		ALL_LITERALS.add(BP_HIVE_URL);
		ALL_LITERALS.add(BP_CLOUDERA_IMPALA_URL_DEFAULT);
		ALL_LITERALS.add(BP_CLOUDERA_IMPALA_URL);
		ALL_LITERALS.add(BP_HIVE_USER);
		ALL_LITERALS.add(BP_PASSWORD);
		ALL_LITERALS.add(BP_KERBEROS_KEYTAB_FILE_DEFAULT);
		ALL_LITERALS.add(BP_KERBEROS_KEYTAB_FILE);
		ALL_LITERALS.add(BP_KERBEROS_USER_PROXY);
		ALL_LITERALS.add(BP_HIVE_SCHEMA);
		ALL_LITERALS.add(BP_HIVE_TABLE);
		ALL_LITERALS.add(BP_HIVE_SERDE_JARS);
		ALL_LITERALS.add(BP_JAVA_DRIVER_DIR_DEFAULT);
		ALL_LITERALS.add(BP_JAVA_DRIVER_DIR);
		ALL_LITERALS.add(BP_KERBEROS_CONFIG_FILE_DEFAULT);
		ALL_LITERALS.add(BP_KERBEROS_CONFIG_FILE);
		ALL_LITERALS.add(BP_JDBC_DRIVER_DIR_DEFAULT);
		ALL_LITERALS.add(BP_JDBC_DRIVER_DIR);
		ALL_LITERALS.add(BP_DRIVER_CLASS_DEFAULT);
		ALL_LITERALS.add(BP_DRIVER_CLASS);
		ALL_LITERALS.add(BP_JDBC_URL_DEFAULT);
		ALL_LITERALS.add(BP_JDBC_URL);
		ALL_LITERALS.add(BP_METASTORE_DBNAME_DEFAULT);
		ALL_LITERALS.add(BP_METASTORE_DBNAME);
		ALL_LITERALS.add(BP_HIVE_USER_META);
		ALL_LITERALS.add(BP_PASSWORD_META);
		// From here on come the message literals, in the same order as their declarations.
		ALL_LITERALS.add(ERR_EXECUTING_QUERY_FAILED);
		ALL_LITERALS.add(ERR_REMOTE_JAR_NOT_FOUND);
		ALL_LITERALS.add(MSG_DRIVER_INFO);
		ALL_LITERALS.add(MSG_CONNECTION_FAILED);
		ALL_LITERALS.add(DBG_CONNECTED);
		ALL_LITERALS.add(MSG_LOADING_SCHEMAS);
		ALL_LITERALS.add(MSG_LOADING_CLASSIFIERS);
		ALL_LITERALS.add(MSG_LOADING_METADATA_FROM_DBMS);
		ALL_LITERALS.add(ERR_NAME_COLLISION);
		ALL_LITERALS.add(MSG_SET_MODELPROP);
		ALL_LITERALS.add(MSG_CREATING_METAORIGIN);
		ALL_LITERALS.add(MSG_CREATING_CLASSFIERS);
		ALL_LITERALS.add(MSG_CREATING_FEATURES);
		ALL_LITERALS.add(MSG_CREATING_INDEXES);
		ALL_LITERALS.add(MSG_CREATING_STATEMENT);
		ALL_LITERALS.add(WRN_EMPTY_DATASCHEMA);
		ALL_LITERALS.add(MSG_LOAD_DRIVER_FAILED);
		ALL_LITERALS.add(WRN_NO_AVAILABLE_SCHEMES);
		ALL_LITERALS.add(MSG_SCHEMAS_LIST_LOAD_FAILED);
		ALL_LITERALS.add(MSG_TEST_EXECUTED);
		ALL_LITERALS.add(MSG_CONNECTION_TEST_FAILED);
		ALL_LITERALS.add(MSG_LOADING_INDEXES);
		ALL_LITERALS.add(SQL_EXCEPTION);
		ALL_LITERALS.add(MSG_START_PARALLEL_TASK);
		ALL_LITERALS.add(WRN_NON_EMPTY_EXPORT_DIRECTORY);
		// This is the last add. Localizations are loaded only after this line, so the list is
		// complete when the instance below is created.
		ALL_LITERALS.add(ERR_LOCATION_COLLISION);
		//Load localizations
		(new MBI_APCHHIVE()).loadLocalizations();
		}

	/**
	 * This returns the shared static list itself, not a copy. Any caller that changes it changes
	 * it for every instance and for later lookups.
	 */
	protected ArrayList<TextLiteral> listAllTextLiterals() {
		return ALL_LITERALS;
	}
}
