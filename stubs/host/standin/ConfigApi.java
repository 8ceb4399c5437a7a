// Stands in for the maker's configuration server: GET /config/app_config answers the app config
// (API keys and translation limit) read from stubs/data/config.json on each request; a missing or
// unreadable file gives 500, another path 404, another method 405.
package standin;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;

import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

public class ConfigApi implements HttpHandler {

    /** The config file served; tests may point it elsewhere (a missing file makes the server fail). */
    public static volatile Path configFile = Paths.get("stubs/data/config.json");

    @Override
    public void handle(HttpExchange exchange) throws IOException {
        try {
            if (!"GET".equals(exchange.getRequestMethod())) {
                send(exchange, 405, "{\"error\":\"method not allowed\"}");
            } else if (!"/config/app_config".equals(exchange.getRequestURI().getPath())) {
                send(exchange, 404, "{\"error\":\"unknown configuration\"}");
            } else {
                String config;
                try {
                    config = new String(Files.readAllBytes(configFile), StandardCharsets.UTF_8);
                } catch (IOException unreadable) {
                    send(exchange, 500, "{\"error\":\"configuration unavailable\"}");
                    return;
                }
                send(exchange, 200, config);
            }
        } finally {
            exchange.close();
        }
    }

    static void send(HttpExchange exchange, int code, String body) throws IOException {
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(code, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
