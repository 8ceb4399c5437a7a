// Stands in for the maker's privacy-policy server: GET /policy/version answers {"number": N} with
// N read from stubs/data/policy_version on each request, so raising that number publishes a new
// policy version; an unreadable file gives 500, another path 404, another method 405.
package standin;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

public class PolicyApi implements HttpHandler {

    /** The file holding the published version number; tests may point it elsewhere. */
    public static volatile Path versionFile = Paths.get("stubs/data/policy_version");

    @Override
    public void handle(HttpExchange exchange) throws IOException {
        try {
            if (!"GET".equals(exchange.getRequestMethod())) {
                ConfigApi.send(exchange, 405, "{\"error\":\"method not allowed\"}");
            } else if (!"/policy/version".equals(exchange.getRequestURI().getPath())) {
                ConfigApi.send(exchange, 404, "{\"error\":\"not found\"}");
            } else {
                int number;
                try {
                    number = Integer.parseInt(
                            new String(Files.readAllBytes(versionFile), StandardCharsets.UTF_8).trim());
                } catch (IOException | NumberFormatException unreadable) {
                    ConfigApi.send(exchange, 500, "{\"error\":\"policy version unavailable\"}");
                    return;
                }
                ConfigApi.send(exchange, 200, "{\"number\":" + number + "}");
            }
        } finally {
            exchange.close();
        }
    }
}
