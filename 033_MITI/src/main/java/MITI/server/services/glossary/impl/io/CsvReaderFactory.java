package MITI.server.services.glossary.impl.io;

import MITI.messages.MIRGlossaryImpl.GLSSR;
import MITI.server.services.common.AuthenticationException;
import MITI.server.services.common.AuthorizationException;
import MITI.server.services.common.LogEvent;
import MITI.server.services.common.ServiceException;
import MITI.server.services.glossary.GlossaryMessage;
import MITI.util.log.BufferedLogEventHandler;
import MITI.util.log.MIRLogger;
import MITI.util.text.MessageLiteral;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * Detects the content of a CSV file and dispatches it to the matching reader
 *
 */
public class CsvReaderFactory {

	/**
	 * Detects CSV file type content that can be imported/added to 
	 * given CSV reader instances and imports the data into the glossary 
	 *
	 * @param path
	 * @param relReader relationship reader instance
	 * @param objReader entity reader instance
	 * @throws IOException
	 * @throws ServiceException
	 * @throws AuthenticationException
	 * @throws AuthorizationException
	 */
	public static void run(String path, CsvRelationshipReader relReader, CsvEntityReader objReader) throws IOException, ServiceException, AuthenticationException, AuthorizationException {
		// Only files accepted by CsvIOUtil.validateFile are read. Any other file stops the import
		// with an unsupported-format error.
		if (!CsvIOUtil.validateFile(path)) {
			throw new ServiceException(GLSSR.ERR_CSV_EXCEL_ISNOT_SUPPORTED.toString());
		}
		
		// This quiet header probe picks the reader. All three relationship columns mean a
		// relationship file, and anything else goes to the entity reader. The probe reads the
		// header record, so relReader continues from the first data row.
		if (relReader.validateHeaders(true)) {
			relReader.run();
		} else {
			objReader.run();
		}
	}

	/**
	 * Detects CSV file type content that can be imported/added to 
	 * given CSV reader instances
	 * 
	 * Validates data and returns errors/warnings
	 * 
	 * @param path
	 * @param relReader relationship reader instance
	 * @param objReader entity reader instance
	 * @return
	 * @throws IOException
	 * @throws ServiceException
	 * @throws AuthenticationException
	 * @throws AuthorizationException
	 */
	public static GlossaryMessage[] validate(String path, CsvRelationshipReader relReader, CsvEntityReader objReader) throws IOException, ServiceException, AuthenticationException, AuthorizationException {
		// The handler is attached before anything is read. That way every event logged while
		// validating, including the unsupported-file error, ends up in the returned messages.
		final BufferedLogEventHandler handler = new BufferedLogEventHandler();
		MIRLogger.getLogger().addHandler(handler);
		if (!CsvIOUtil.validateFile(path)) {
			GLSSR.ERR_CSV_EXCEL_ISNOT_SUPPORTED.log();
		} else {
			if (relReader.validateHeaders(true)) {
				relReader.validate();
			} else {
				objReader.validate();
			}
		}
		// Detached before building the result, so later logging does not reach this buffer.
		MIRLogger.getLogger().removeHandler(handler);
		return getMessages(handler);
	}

	/**
	 * Collects the buffered log events up to warning level as glossary messages
	 * 
	 * @param handler
	 * @return
	 */
	private static GlossaryMessage[] getMessages(BufferedLogEventHandler handler) {
		final List messages = new ArrayList();
		for (Object next : handler.getEvents()) {
			LogEvent item = (LogEvent)next;
			final int level = item.getLevel();
			// Lower levels are more severe here. WARNING and everything below it are kept, while
			// milder levels such as status messages are dropped.
			if (level > MessageLiteral.WARNING) {
				continue;
			}
			final GlossaryMessage message = new GlossaryMessage(item.getText(), level);
			messages.add(message);
		}
		return (GlossaryMessage[])messages.toArray(new GlossaryMessage[messages.size()]);
	}
}
