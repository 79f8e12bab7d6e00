// Stand-in for the game's score server, to which DataSender sends a score report as a GET to the address in
// scoreinfo.txt: an HTTP server on localhost, port from the argument, that keeps every report (its query
// fields) and prints each one.
import java.net.InetSocketAddress;
import java.util.Map;
import java.util.TreeMap;
import java.util.Vector;

import com.sun.net.httpserver.HttpServer;

public class ScoreServer {
	static final Vector<Map<String, String>> reports = new Vector<Map<String, String>>();

	public static void main(String[] args) throws Exception {
		HttpServer server = HttpServer.create(new InetSocketAddress("localhost", Integer.parseInt(args[0])), 0);
		server.createContext("/", exchange -> {
			Map<String, String> fields = new TreeMap<String, String>();
			for (String f : exchange.getRequestURI().getQuery().split("&")) {
				String[] nv = f.split("=", 2);
				fields.put(nv[0], nv.length > 1 ? nv[1] : "");
			}
			reports.add(fields);
			System.out.println("score report " + reports.size() + ": " + fields);
			exchange.sendResponseHeaders(200, -1);
			exchange.close();
		});
		server.start();
		System.out.println("score server on http://localhost:" + args[0] + "/");
	}
}
