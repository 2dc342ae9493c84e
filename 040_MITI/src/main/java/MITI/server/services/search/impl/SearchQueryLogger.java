/*
 * Records search queries asynchronously into daily CSV files. log() only enqueues a timestamped
 * entry on a concurrent queue, so callers never touch the file. A background thread started by the
 * constructor drains the queue about every five seconds: it opens the day's file, writes one row
 * per entry and closes the file again. deinit stops the thread by setting a flag and waiting for
 * it to finish. The csvWriter and logFile fields are used only from the logging thread.
 */
package MITI.server.services.search.impl;

import MITI.messages.MIRSearch.SEARCH;
import MITI.server.services.common.mir.SearchText;
import MITI.util.csv.CSVOptions;
import MITI.util.csv.CSVWriter;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Collection;
import java.util.Date;
import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;

public class SearchQueryLogger {

	private File queryLogDir = null;

	private File logFile = null;

	private CSVWriter csvWriter = null;

	private Queue<LogElement> logElements = null;

	private LoggingThread loggingThread;

	private boolean isStopped = false;

	/**
	 * Snapshot of one query; the timestamp is taken when log is called, not when the row is
	 * written.
	 */
	private class LogElement {

		private long time;

		private SearchText searchText;

		private String user;

		private String context;

		public LogElement(long time, SearchText searchText, String user, String context) {
			super();
			this.time = time;
			this.searchText = searchText;
			this.user = user;
			this.context = context;
		}

		public String getUser() {
			return user;
		}

		public String getContext() {
			return context;
		}

		/**
		 * Formats with the default-locale date and time style each time it is called.
		 */
		public String getTime() {
			return DateFormat.getDateTimeInstance().format(new Date(time));
		}

		/**
		 * Rebuilds query-like text in the order parent, complete matches, exact, any and not
		 * words, each followed by a space. For example, parent "sales", complete match "amount"
		 * and any-word "*cust*" give "sales.amount *cust* ", with the wildcards shown as stored.
		 */
		public String getText() {
			Collection<String> completeMatches = searchText.getCompleteMatches();
			String parentName = searchText.getParentName();
			Collection<String> exactWords = searchText.getExactWords();
			Collection<String> anyWords = searchText.getAnyWords();
			Collection<String> notWords = searchText.getNotWords();
			StringBuilder text = new StringBuilder();
			if (parentName != null && !parentName.isEmpty()) {
				text.append(parentName);
			}
			if (completeMatches != null && !completeMatches.isEmpty()) {
				for (String completeMatch : completeMatches) {
					text.append(".").append(completeMatch).append(" ");
				}
			}
			if (exactWords != null) {
				for (String exactWord : exactWords) {
					text.append("+").append(exactWord).append(" ");
				}
			}
			if (anyWords != null) {
				for (String anyWord : anyWords) {
					text.append(anyWord).append(" ");
				}
			}
			if (notWords != null) {
				for (String notWord : notWords) {
					text.append("-").append(notWord).append(" ");
				}
			}
			return text.toString();
		}
	}

	private class LoggingThread extends Thread {
		public void run() {
			setName("SearchLoggingThread");
			while (!SearchQueryLogger.this.isStopped) {
				if (!logElements.isEmpty()) {
					try {
						open();
						LogElement logElement;
						// Drains until poll returns null, so entries offered during the write land
						// in the same batch.
						while ((logElement = logElements.poll()) != null) {
							csvWriter.writeNext(new String[] { logElement.getTime(), logElement.getUser(), logElement.getContext(), logElement.getText() });
						}
						csvWriter.flush();
						// The file is closed after each batch and reopened on the next, so a batch
						// written after the date changes goes to the new day's file.
						close();
					} catch (IOException e) {
						e.printStackTrace();
						SEARCH.CANT_LOG_SEARCH_QUERY.log(e.getMessage());
					}
				}
				// Skips the sleep once stopped, so the loop ends without another five-second wait.
				if (!isStopped) {
					try {
						sleep(5000);
					} catch (InterruptedException e) {
					}
				}
			}
		}
	}

	public SearchQueryLogger(File queryLogDir) {
		this.queryLogDir = queryLogDir;
		logElements = new ConcurrentLinkedQueue<LogElement>();
		loggingThread = new LoggingThread();
		loggingThread.start();
	}

	/**
	 * Blocks the caller until the thread exits, which can take up to the rest of its current
	 * five-second sleep.
	 */
	public void deinit() {
		isStopped = true;
		try {
			loggingThread.join();
		} catch (InterruptedException e) {
		}
	}

	public void log(SearchText searchText, String user, String context) {
		logElements.offer(new LogElement(System.currentTimeMillis(), searchText, user, context));
	}

	private void open() throws IOException {
		// The file name uses the drain date in yyyy-MM-dd form; a new file gets the header row,
		// and an existing one is opened in append mode.
		String date = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
		logFile = new File(queryLogDir, "search-" + date + ".csv");
		if (!logFile.exists()) {
			BufferedWriter bufferedWriter = new BufferedWriter(new FileWriter(logFile));
			csvWriter = new CSVWriter(bufferedWriter, new CSVOptions().getSeparator());
			csvWriter.writeNext(new String[] { "Time", "User Name", "Context", "Search Text" });
			csvWriter.flush();
		} else {
			BufferedWriter bufferedWriter = new BufferedWriter(new FileWriter(logFile, true));
			csvWriter = new CSVWriter(bufferedWriter, new CSVOptions().getSeparator());
		}
	}

	private void close() {
		try {
			csvWriter.close();
		} catch (IOException e) {
			e.printStackTrace();
		}
		logFile = null;
	}

}
