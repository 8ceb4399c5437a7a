// Stand-in for Google Cloud Translation v2 (GET or POST /language/translate/v2 with key, q
// (repeatable), source, target, format), keyed by config.json apis_keys.google.
package standin;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

/**
 * Checks the key only for equality with the Google key in config.json, where the real service
 * checks it against a Cloud project, and the translated text comes from Words.translate, not from
 * Google's models.
 */
public class GoogleApi implements HttpHandler {
    @Override
    public void handle(HttpExchange exchange) throws IOException {
        Map<String, List<String>> params = Words.params(exchange.getRequestURI().getRawQuery());
        if ("POST".equals(exchange.getRequestMethod())) {
            Words.params(Words.body(exchange)).forEach((name, values) ->
                    params.computeIfAbsent(name, k -> new ArrayList<>()).addAll(values));
        }
        String key = Words.first(params, "key");
        String source = Words.first(params, "source");
        String target = Words.first(params, "target");
        boolean html = !"text".equals(Words.first(params, "format"));
        if (!exchange.getRequestURI().getPath().endsWith("/language/translate/v2")) {
            error(exchange, 404, "NOT_FOUND", "Not Found", "notFound");
        } else if (key == null) {
            error(exchange, 403, "PERMISSION_DENIED", "The request is missing a valid API key.", "forbidden");
        } else if (!key.equals(Words.key("google"))) {
            error(exchange, 400, "INVALID_ARGUMENT", "API key not valid. Please pass a valid API key.", "badRequest");
        } else if (Words.first(params, "q") == null) {
            error(exchange, 400, "INVALID_ARGUMENT", "Required Text", "required");
        } else if (target == null) {
            error(exchange, 400, "INVALID_ARGUMENT", "Invalid Value", "invalid");
        } else {
            List<Object> translations = new ArrayList<>();
            for (String q : params.get("q")) {
                String from = source != null ? source : Words.detect(q);
                String text = Words.translate(from, target, q);
                if (html) text = text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;")
                        .replace("\"", "&quot;").replace("'", "&#39;");
                translations.add(source != null ? Words.map("translatedText", text)
                        : Words.map("translatedText", text, "detectedSourceLanguage", from));
            }
            Words.json(exchange, 200, Words.map("data", Words.map("translations", translations)));
        }
    }

    private static void error(HttpExchange exchange, int code, String status, String message, String reason)
            throws IOException {
        Words.json(exchange, code, Words.map("error", Words.map("code", code, "message", message,
                "errors", Collections.singletonList(Words.map("message", message, "domain", "global", "reason", reason)),
                "status", status)));
    }
}
