// Stand-in for the region look-up service, a server that can't be had here: an HTTP server on
// loopback that answers /getIp with the province and city of the caller's address, looked up in a
// table file (one line an address, its province, its city). An address the table lacks gets
// {"data":{}}.
package regionservice;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONObject;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Map;

public class RegionServer {
    private final Map<String, String> mRegions = new HashMap<>();
    private final HttpServer mServer;

    public RegionServer(File table) throws IOException {
        for (String line : Files.readAllLines(table.toPath(), StandardCharsets.UTF_8)) {
            String[] words = line.trim().split("\\s+");
            if (words.length == 3) {
                mRegions.put(words[0], "{\"province\":" + JSONObject.quote(words[1])
                        + ",\"city\":" + JSONObject.quote(words[2]) + "}");
            }
        }
        mServer = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        mServer.createContext("/getIp", new HttpHandler() {
            @Override
            public void handle(HttpExchange exchange) throws IOException {
                String region = mRegions.get(exchange.getRemoteAddress().getAddress().getHostAddress());
                byte[] body = ("{\"data\":" + (region == null ? "{}" : region) + "}").getBytes(StandardCharsets.UTF_8);
                exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
                exchange.sendResponseHeaders(200, body.length);
                OutputStream out = exchange.getResponseBody();
                out.write(body);
                out.close();
            }
        });
        mServer.start();
    }

    /** The address of /getIp on this server. */
    public String getUrl() {
        return "http://127.0.0.1:" + mServer.getAddress().getPort() + "/getIp";
    }

    public void stop() {
        mServer.stop(0);
    }
}
