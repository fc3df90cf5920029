/*
 * Stand-in for the tracker's web service (the four PHP endpoints under /tracker/ that the app
 * posts its forms to), over records read from a JSON data file and kept in memory. Each endpoint
 * answers a JSON array of records. Run alone: TrackerServer <port> <records.json>.
 */
package trackerserver;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

public class TrackerServer {
	/** What update_drumno.php stores from each field of the app's form (P2 is the record's ID). */
	private static final String[][] UPDATED = {{"P3", "QRCODE"}, {"P4", "SEAL_NO"}, {"P5", "CONTAINER_NO"},
			{"P6", "IDENTITY_NAME"}, {"P7", "GROSS_WEIGHT"}, {"P8", "TARE_WEIGHT"}, {"P9", "LATITUDE"},
			{"P10", "LONGITUDE"}, {"P11", "HEEL"}, {"P12", "LC"}, {"P13", "HC"}, {"P14", "SOLID"},
			{"P15", "FINES"}, {"P16", "BALLS"}, {"P17", "LORRY_NO"}};
	private final HttpServer server;
	private final List<Map<String, String>> records;
	/** Each request's path and form, in order: the server's log. */
	public final List<String> requests = Collections.synchronizedList(new ArrayList<String>());

	public TrackerServer(int port, Path data) throws IOException {
		records = new Gson().fromJson(Files.readString(data), new TypeToken<List<Map<String, String>>>() {}.getType());
		server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
		server.createContext("/tracker/", this::handle);
		server.start();
	}

	public String url() {
		return "http://127.0.0.1:" + server.getAddress().getPort();
	}

	public void stop() {
		server.stop(0);
	}

	private void handle(HttpExchange exchange) throws IOException {
		String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
		String path = exchange.getRequestURI().getPath();
		requests.add(path + " " + body);
		System.out.println("tracker server: " + path + " " + body);
		Map<String, String> form = new HashMap<String, String>();
		for (String pair : body.split("&")) {
			String[] kv = pair.split("=", 2);
			form.put(URLDecoder.decode(kv[0], StandardCharsets.UTF_8), kv.length < 2 ? "" : URLDecoder.decode(kv[1], StandardCharsets.UTF_8));
		}
		String p2 = form.getOrDefault("P2", ""), p3 = form.getOrDefault("P3", "");
		List<Map<String, String>> reply;
		switch (path) {
		case "/tracker/fetch_all_database.php":
			reply = select(r -> day(r).compareTo(p2) >= 0 && day(r).compareTo(p3) <= 0);
			break;
		case "/tracker/fetch_drum_no.php":
			reply = select(r -> p2.equals(r.get("ID")));
			break;
		case "/tracker/fetch_drum_qrcode.php":
			reply = select(r -> p2.equals(r.get("QRCODE")));
			break;
		case "/tracker/update_drumno.php":
			reply = update(p2, form);
			break;
		default:
			exchange.sendResponseHeaders(404, -1);
			exchange.close();
			return;
		}
		byte[] json = new Gson().toJson(reply).getBytes(StandardCharsets.UTF_8);
		exchange.getResponseHeaders().set("Content-Type", "application/json");
		exchange.sendResponseHeaders(200, json.length);
		try (OutputStream out = exchange.getResponseBody()) {
			out.write(json);
		}
	}

	private static String day(Map<String, String> record) {
		String time = record.getOrDefault("SHIPMENT_TIME", "");
		return time.length() < 10 ? time : time.substring(0, 10);
	}

	private synchronized List<Map<String, String>> select(Predicate<Map<String, String>> which) {
		List<Map<String, String>> found = new ArrayList<Map<String, String>>();
		for (Map<String, String> r : records)
			if (which.test(r))
				found.add(new LinkedHashMap<String, String>(r));
		return found;
	}

	private synchronized List<Map<String, String>> update(String id, Map<String, String> form) {
		for (Map<String, String> r : records)
			if (id.equals(r.get("ID")))
				for (String[] field : UPDATED)
					r.put(field[1], form.getOrDefault(field[0], ""));
		return select(r -> id.equals(r.get("ID")));
	}

	public static void main(String[] args) throws IOException {
		TrackerServer server = new TrackerServer(Integer.parseInt(args[0]), Paths.get(args[1]));
		System.out.println("tracker server on " + server.url());
	}
}
