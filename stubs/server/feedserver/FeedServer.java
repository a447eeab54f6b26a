// Stand-in for the feed server that the app's fixed http:// feed URLs name, which can't be reached
// here. It answers each GET with the file <folder>/<host>/<path> (the feeds and the pictures that
// they name) and 404 otherwise. The app reaches it through the JVM's proxy settings
// (http.proxyHost / http.proxyPort), so the request line carries the feed's own host.
// Run: java stubs/server/feedserver/FeedServer.java <port> <folder>
package feedserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URI;
import java.nio.file.Files;

public class FeedServer {

	public static HttpServer start(int port, final File folder) throws IOException {
		HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
		server.createContext("/", exchange -> answer(exchange, folder));
		server.start();
		return server;
	}

	private static void answer(HttpExchange exchange, File folder) throws IOException {
		URI uri = exchange.getRequestURI();
		String host = uri.getHost() != null ? uri.getHost()
				: exchange.getRequestHeaders().getFirst("Host").replaceFirst(":\\d+$", "");
		File file = new File(new File(folder, host), uri.getPath());
		byte[] body = "not found".getBytes();
		int status = 404;
		if (exchange.getRequestMethod().equals("GET") && file.isFile()) {
			body = Files.readAllBytes(file.toPath());
			status = 200;
		}
		exchange.sendResponseHeaders(status, body.length);
		try (OutputStream out = exchange.getResponseBody()) {
			out.write(body);
		}
	}

	public static void main(String[] args) throws IOException {
		start(Integer.parseInt(args[0]), new File(args[1]));
		System.out.println("Feed server on 127.0.0.1:" + args[0] + " serving " + args[1]);
	}
}
