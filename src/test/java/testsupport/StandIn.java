package testsupport;

import java.io.File;
import java.net.ServerSocket;
import java.net.Socket;

/**
 * Starts the CouchDB stand-in of stubs/couchdb once per test run, with its sample data, on a free
 * port of 127.0.0.1, and points the couchdb.url setting at it. It stops when the JVM exits.
 */
public final class StandIn {

	private static String url;

	public static synchronized String start() throws Exception {
		if (url == null) {
			int port;
			try (ServerSocket s = new ServerSocket(0)) {
				port = s.getLocalPort();
			}
			Process p = new ProcessBuilder("node", "stubs/couchdb/server.js", String.valueOf(port))
					.redirectErrorStream(true).redirectOutput(new File("target/couchdb-stand-in.log")).start();
			Runtime.getRuntime().addShutdownHook(new Thread(p::destroy));
			for (int i = 0; ; i++) {
				try (Socket s = new Socket("127.0.0.1", port)) {
					break;
				} catch (Exception e) {
					if (i == 300 || !p.isAlive()) {
						throw new IllegalStateException("the stand-in did not start: see target/couchdb-stand-in.log");
					}
					Thread.sleep(100);
				}
			}
			url = "http://127.0.0.1:" + port;
			System.setProperty("couchdb.url", url);
		}
		return url;
	}
}
