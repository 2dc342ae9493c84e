/*
 * Runs the queued GET paths at the same time on a fixed pool of threads, which is created on the
 * first run and is also the executor of the HttpClient. Each run submits one request per task,
 * empties the task list, then waits on the futures in the order they were submitted, adding each
 * 2xx body to the responses. A close shuts the pool, and the next run builds a new pool and
 * client.
 */
package MITI.bridges.json.rest.http;

import MITI.messages.MIRModelBridge.BLIB;

import java.io.IOException;
import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

/**
 * Runs the tasks in a pool of threads, against the base URL, as the user given (basic
 * authentication) when there is one. A task whose request fails, or whose status is not 2xx, gives
 * no response.
 */
public class MultiThreadedHttpTransport extends HttpTransport {

	private static final int THREADS = 8;

	private final String baseUrl;
	private final String user;
	private ExecutorService pool;
	private HttpClient client;

	public MultiThreadedHttpTransport(String baseUrl, String user) {
		this.baseUrl = baseUrl.endsWith("/") ? baseUrl : baseUrl + "/";
		this.user = user == null ? "" : user;
	}

	@Override
	public void run() throws IOException {
		// A null pool means either no run yet or a close since, so a new client is built with it.
		if (pool == null) {
			pool = Executors.newFixedThreadPool(THREADS);
			client = HttpClient.newBuilder().executor(pool).build();
		}
		List<Future<String>> results = new ArrayList<Future<String>>();
		for (String task : tasks) {
			HttpRequest.Builder request = HttpRequest.newBuilder(URI.create(baseUrl + task)).GET();
			// An empty user, which is also what a null user becomes, sends no Authorization
			// header.
			if (!user.isEmpty()) {
				request.header("Authorization", "Basic " + Base64.getEncoder().encodeToString((user + ":").getBytes(StandardCharsets.UTF_8)));
			}
			HttpRequest built = request.build();
			results.add(pool.submit(() -> {
				HttpResponse<String> response = client.send(built, HttpResponse.BodyHandlers.ofString(StandardCharsets.UTF_8));
				// Any status from 200 to 299 keeps the body: 204 gives its body, while 404 gives
				// null, which the collecting loop drops.
				return response.statusCode() / 100 == 2 ? response.body() : null;
			}));
		}
		// Tasks are cleared once they are submitted, so a later run sends only the tasks added
		// since.
		tasks.clear();
		// Waiting in submission order keeps the responses in task order, even though the requests
		// may finish in any order.
		for (Future<String> result : results) {
			try {
				String body = result.get();
				if (body != null) {
					responses.add(body);
				}
			} catch (ExecutionException e) {
				// A request that threw is logged and skipped, and the other results are still
				// collected.
				BLIB.DBG_DEBUG.log(e.getCause(), "Request failed");
			} catch (InterruptedException e) {
				// The interrupt flag is restored and the run stops, leaving the futures not yet
				// read uncollected.
				Thread.currentThread().interrupt();
				throw new IOException(e);
			}
		}
	}

	@Override
	public void close() {
		if (pool != null) {
			// Shutdown accepts no new tasks, and nulling both fields makes the next run start a
			// fresh pool.
			pool.shutdown();
			pool = null;
			client = null;
		}
	}
}
