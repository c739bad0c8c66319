/*
 * Stands in for the maker's app-version web service: a small HTTP server on the loopback address
 * that answers GET /app/api/versions with the JSON array of app versions in a data file (by
 * default app_versions.json beside this file). The start and the tests run it on a free port and
 * point the app at baseUrl(server) (the system property lttm.api.base_url).
 */
package appversions;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

public final class AppVersionServer {
    /** The data file beside this class, as seen from the project directory. */
    public static final Path DATA_FILE = Paths.get("stubs", "appversions", "app_versions.json");

    /**
     * Starts a server on a free port. The data file is read on each request, so an edit shows on
     * the next fetch. Stop it with server.stop(0).
     */
    public static HttpServer start(Path dataFile) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/app/api/versions", exchange -> {
            byte[] body = Files.readAllBytes(dataFile);
            exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
        return server;
    }

    /** The base URL that the app's service client takes, ending in a slash. */
    public static String baseUrl(HttpServer server) {
        InetSocketAddress address = server.getAddress();
        return "http://" + address.getAddress().getHostAddress() + ":" + address.getPort() + "/app/api/";
    }

    /** Manual start: java appversions.AppVersionServer [data file]; prints the base URL. */
    public static void main(String[] args) throws IOException {
        HttpServer server = start(args.length > 0 ? Paths.get(args[0]) : DATA_FILE);
        System.out.println(baseUrl(server));
    }
}
