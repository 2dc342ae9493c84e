/*
 * Runs the SAP BW import through MimbExecutable against an in-process JCo server whose two
 * function handlers answer from the test's in-memory tables. system fills the tables, starts
 * listening and registers two handlers: RFC_READ_TABLE checks the logon and returns rows of the
 * table asked, and BAPI_ISET_GETDETAIL returns the join conditions of an InfoSet. run passes the
 * listening system number, client, user and password, plus the host when one is given. The tests
 * check the tree of classes built from InfoAreas, cubes, InfoSets and InfoSources, a logged
 * duplicate field, a refused logon and a missing host.
 */
package MITI.bridges.sap.bw.Import;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertTrue;

import MITI.bridges.bridgelib.MIRBridgeLib;
import MITI.messages.MIRModelBridge.MBCM;
import MITI.messages.MIRSapBw.MBI_SAPBW;
import MITI.mimb.executable.MimbExecutable;
import MITI.mimb.executable.requests.Request;
import MITI.mimb.executable.responses.ErrorResponse;
import MITI.mimb.executable.responses.Response;
import MITI.sdk.MIRClass;
import MITI.sdk.MIRDesignPackage;
import MITI.sdk.MIRFeature;
import MITI.sdk.MIRNamespace;
import MITI.sdk.MIRNamespaceElement;
import MITI.sdk.MIRStoreModel;
import MITI.util.log.LogEventHandler;
import MITI.util.log.MIRLogger;

import java.io.InputStream;
import java.net.InetAddress;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.stream.Collectors;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import com.sap.conn.jco.JCoException;
import com.sap.conn.jco.JCoTable;
import com.sap.conn.jco.server.DefaultServerHandlerFactory;

/**
 * The SAP BW import run by its id by the bridge runner as the agent calls it, through SAP JCo up
 * to an SAP system whose function modules RFC_READ_TABLE and BAPI_ISET_GETDETAIL answer from the
 * tables of the test.
 */
class MIRSapBwImportTest {

	/**
	 * Temporary runner home, fresh for each test.
	 */
	@TempDir
	Path home;

	/** The number of the system, which answers the calls of the bridge's virtual machine. */
	private String systemNumber;

	/** The system's tables: their field names, then their rows. */
	private final Map<String, String[]> tables = new HashMap<String, String[]>();

	@BeforeEach
	void system() throws Exception {
		Files.createDirectories(home.resolve("conf"));
		try (InputStream in = MimbExecutable.class.getResourceAsStream("/conf/ModelBridgeList.xml")) {
			Files.copy(in, home.resolve("conf/ModelBridgeList.xml"));
		}
		// Each entry is a comma-separated header followed by rows in that field order. SALES has
		// an empty parent INFOAREA_P while EU names SALES, which gives the SALES/EU path in the
		// expected result.
		tables.put("RSDAREA", new String[] { "INFOAREA,INFOAREA_P,CONTTIMESTMP,TIMESTMP", "SALES,,20240101,20240102", "EU,SALES,20240101,20240103" });
		tables.put("RSDAREAT", new String[] { "INFOAREA,TXTLG", "SALES,Sales", "EU,Europe" });
		tables.put("RSDCUBE", new String[] { "INFOCUBE,INFOAREA,CONTTIMESTMP,TIMESTMP", "ORDERS_C,EU,20240101,20240104" });
		tables.put("RSDCUBET", new String[] { "INFOCUBE,TXTLG", "ORDERS_C,Orders" });
		tables.put("RSDDIME", new String[] { "INFOCUBE,DIMENSION", "ORDERS_C,ORDERS_C1" });
		tables.put("RSDDIMEIOBJ", new String[] { "INFOCUBE,DIMENSION,IOBJNM", "ORDERS_C,ORDERS_C1,0CUSTOMER", "ORDERS_C,ORDERS_C1,0MATERIAL" });
		tables.put("RSDCUBEIOBJ", new String[] { "INFOCUBE,IOBJNM,IOBJTP", "ORDERS_C,0CUSTOMER,CHA", "ORDERS_C,0AMOUNT,KYF" });
		tables.put("RSKSNEW", new String[] { "ISOURCE,APPLNM,TIMESTMP,CONTTIMESTMP", "ISRC_ORD,SD,20240105,20240101" });
		tables.put("RSKSNEWT", new String[] { "ISOURCE,TXTLG", "ISRC_ORD,Order lines" });
		// 0CUSTOMER appears at positions 1 and 3 of ISRC_ORD. The import logs it as duplicated and
		// keeps it once, giving CUSTOMER,AMOUNT in position order.
		tables.put("RSKSFIELDNEW", new String[] { "ISOURCE,IOBJNM,POSIT,FIELDNM,DATATYPE,LENG,CONVEXIT,DECIMALS", "ISRC_ORD,0AMOUNT,2,AMOUNT,CURR,17,,2",
				"ISRC_ORD,0CUSTOMER,1,CUSTOMER,CHAR,10,ALPHA,0", "ISRC_ORD,0CUSTOMER,3,CUSTOMER,CHAR,10,ALPHA,0" });
		// There are no DataStore objects: the table has its header and no rows.
		tables.put("RSDODSO", new String[] { "ODSOBJECT,CONTTIMESTMP,TIMESTMP" });
		tables.put("RSDODSOT", new String[] { "ODSOBJECT,TXTLG" });
		tables.put("RSDIOBJ", new String[] { "IOBJNM,CONTTIMESTMP,TIMESTMP", "0CUSTOMER,20240101,20240101" });
		tables.put("RSDIOBJT", new String[] { "IOBJNM,TXTLG", "0CUSTOMER,Customer" });
		tables.put("RSQISET", new String[] { "INFOSET,INFOAREA,CONTTIMESTMP,TIMESTMP,CRTSTP", "ORD_SET,SALES,20240101,20240106,20240101" });
		tables.put("RSQISETT", new String[] { "INFOSET,TXTLG", "ORD_SET,Orders with customers" });
		tables.put("RSQTOBJ", new String[] { "INFOSET,TALIAS,TNAME,TTYPE", "ORD_SET,T1,ORDERS_C,CUBE", "ORD_SET,T2,0CUSTOMER,IOBJ" });
		tables.put("RSQFOBJ", new String[] { "INFOSET,FALIAS,TALIAS,FNAME,FTYPE,KEYFLAG,MARK,TECHSORT", "ORD_SET,F1,T1,CUSTOMER,IO,X,,1",
				"ORD_SET,F2,T2,NAME,IO,,,2" });
		tables.put("ONCONDITION", new String[] { "INFOSET,FALIAS_LEFT,FALIAS_RIGHT", "ORD_SET,F1,F2" });

		// The number returned by listen identifies this system in every run request.
		systemNumber = DefaultServerHandlerFactory.FunctionHandlerFactory.listen();
		DefaultServerHandlerFactory.FunctionHandlerFactory.registerHandler("RFC_READ_TABLE", (destination, function) -> {
			// Every read checks the logon first, so a wrong password fails on the first
			// RFC_READ_TABLE call.
			logon(destination.getProperty("jco.client.user"), destination.getProperty("jco.client.passwd"));
			String[] table = tables.get(function.getImportParameterList().getString("QUERY_TABLE"));
			JCoTable fields = function.getTableParameterList().getTable("FIELDS");
			JCoTable data = function.getTableParameterList().getTable("DATA");
			// Rows are not filtered: each row of the table goes back with only the fields named in
			// FIELDS, in that order, joined by the caller's DELIMITER into WA. For RSDAREAT with
			// fields TXTLG,INFOAREA and delimiter "|", the first row becomes "Sales|SALES".
			List<String> header = Arrays.asList(table[0].split(","));
			for (int r = 1; r < table.length; r++) {
				// The limit -1 keeps trailing empty fields, so a row ending in "," still has a
				// value for its last column.
				String[] row = table[r].split(",", -1);
				List<String> values = new ArrayList<String>();
				for (int f = 0; f < fields.getNumRows(); f++) {
					fields.setRow(f);
					values.add(row[header.indexOf(fields.getString("FIELDNAME"))]);
				}
				data.appendRow();
				data.setValue("WA", String.join(function.getImportParameterList().getString("DELIMITER"), values));
			}
		});
		// Only the ONCONDITION table is filled: each row whose InfoSet equals the INFOSET import
		// parameter adds its left and right field aliases. This handler does no logon check.
		DefaultServerHandlerFactory.FunctionHandlerFactory.registerHandler("BAPI_ISET_GETDETAIL", (destination, function) -> {
			JCoTable conditions = function.getTableParameterList().getTable("ONCONDITION");
			for (String line : Arrays.asList(tables.get("ONCONDITION")).subList(1, tables.get("ONCONDITION").length)) {
				String[] row = line.split(",");
				if (row[0].equals(function.getImportParameterList().getString("INFOSET"))) {
					conditions.appendRow();
					conditions.setValue("FALIAS_LEFT", row[1]);
					conditions.setValue("FALIAS_RIGHT", row[2]);
				}
			}
		});
	}

	/**
	 * The message text matters, because the refusal test expects it after the bridge's
	 * "RFC_READ_TABLE failed: " prefix.
	 */
	private static void logon(String user, String password) throws JCoException {
		if (!"BWREADER".equals(user) || !"secret".equals(password))
			throw new JCoException("Name or password is incorrect (repeat logon)");
	}

	private Response run(String password, String host) throws Exception {
		// A null host leaves the host parameter out, which the runner refuses as a missing
		// required option; client is always 100 and user always BWREADER.
		String xml = "<RunMimbRequest><Import BridgeIdentifier='SapBwImport'>" + (host == null ? "" : parameter(MBI_SAPBW.BP_HOST.getParameterId(), host))
				+ parameter(MBI_SAPBW.BP_SYSTEM_NUMBER.getParameterId(), systemNumber) + parameter(MBI_SAPBW.BP_CLIENT.getParameterId(), "100")
				+ parameter(MBI_SAPBW.BP_USER.getParameterId(), "BWREADER") + parameter(MBI_SAPBW.BP_PASSWORD.getParameterId(), password)
				+ "</Import></RunMimbRequest>";
		MIRLogger logger = MIRLogger.init(new LogEventHandler[0]);
		return MimbExecutable.executeRequest(Request.decodeXmlRequest(MIRBridgeLib.parseXmlString(xml, logger).getDocumentElement()), logger, home.toFile(), null);
	}

	private static String parameter(String id, String value) {
		return "<BridgeParameter BridgeParameterIdentifier='" + id + "'>" + value + "</BridgeParameter>";
	}

	/**
	 * Walks nested design packages depth first, extending the slash path by each package name. Any
	 * other element is taken as a class and stored under "path name description", with its feature
	 * names joined by commas.
	 */
	private static void collect(MIRNamespace namespace, String path, Map<String, String> classes) {
		for (MIRNamespaceElement element : namespace.getNamespaceElements()) {
			if (element instanceof MIRDesignPackage)
				collect((MIRDesignPackage) element, path + element.getName() + "/", classes);
			else
				classes.put(path + element.getName() + " " + element.getDescription(),
						((MIRClass) element).getFeatures().stream().map(MIRFeature::getName).collect(Collectors.joining(",")));
		}
	}

	@Test
	void infoAreasWithTheirCubesAndInfoSetsAndTheInfoSourcesOfTheirApplications() throws Exception {
		Response response = run("secret", InetAddress.getLoopbackAddress().getHostAddress());

		assertEquals(Response.class, response.getClass(), () -> ((ErrorResponse) response).getMessage());
		MIRStoreModel model = assertInstanceOf(MIRStoreModel.class, response.getModel());
		Map<String, String> classes = new TreeMap<String, String>();
		for (MIRDesignPackage designPackage : model.getDesignPackages())
			collect(designPackage, designPackage.getName() + "/", classes);
		// ORDERS_C gets its dimension objects, then the key figure, with 0CUSTOMER appearing once
		// even though it is also listed as a characteristic. ORD_SET sits under its InfoArea SALES
		// with fields F1,F2, and ISRC_ORD sits under its application SD.
		assertEquals("{SALES/EU/ORDERS_C Orders=0CUSTOMER,0MATERIAL,0AMOUNT, SALES/ORD_SET Orders with customers=F1,F2, SD/ISRC_ORD Order lines=CUSTOMER,AMOUNT}",
				classes.toString());
		assertTrue(response.getLog().stream().anyMatch(e -> e.getText().contains("0CUSTOMER is duplicated in the InfoSource ISRC_ORD")));
	}

	@Test
	void refusedLogonAndMissingServerAreRefused() throws Exception {
		ErrorResponse refused = assertInstanceOf(ErrorResponse.class, run("wrong", InetAddress.getLoopbackAddress().getHostAddress()));
		// A wrong password is stopped by the handler's logon check.
		assertTrue(refused.getMessage().contains("RFC_READ_TABLE failed: Name or password is incorrect"), refused::getMessage);

		// Without a host, the error is exactly the missing-option message for the host parameter
		// id.
		assertEquals(MBCM.MISSING_REQUIRED_OPTION.getMessage(MBI_SAPBW.BP_HOST.getParameterId()),
				assertInstanceOf(ErrorResponse.class, run("secret", null)).getMessage());
	}
}
