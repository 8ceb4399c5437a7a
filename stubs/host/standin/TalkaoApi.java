// Stand-in for the maker's Talkao API. POST /v1/translate, header X-Talkao-Client =
// config.json apis_keys.talkao_client, JSON {"from" (absent: detect), "to", "text",
// "microsoft_key" = apis_keys.microsoft} -> {"from", "to", "translation"}.
// GET /v1/synonyms?language=&text= -> {"language", "synonym": [...]}, 404 when the text has none.
// Errors: {"error": {"code", "message"}} with that HTTP status.
package standin;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;

import java.io.IOException;
import java.util.List;
import java.util.Map;

public class TalkaoApi implements HttpHandler {
    @Override
    public void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        if (path.endsWith("/v1/translate") && "POST".equals(exchange.getRequestMethod())) {
            translate(exchange);
        } else if (path.endsWith("/v1/synonyms") && "GET".equals(exchange.getRequestMethod())) {
            synonyms(exchange);
        } else {
            error(exchange, 404, "Not found");
        }
    }

    private void translate(HttpExchange exchange) throws IOException {
        if (!Words.key("talkao_client").equals(exchange.getRequestHeaders().getFirst("X-Talkao-Client"))) {
            error(exchange, 401, "Unknown client key");
            return;
        }
        JsonObject request;
        try {
            request = JsonParser.parseString(Words.body(exchange)).getAsJsonObject();
        } catch (RuntimeException e) {
            error(exchange, 400, "Malformed JSON body");
            return;
        }
        if (!request.has("microsoft_key") || !Words.key("microsoft").equals(request.get("microsoft_key").getAsString())) {
            error(exchange, 401, "Invalid microsoft_key");
        } else if (!request.has("to") || !request.has("text")) {
            error(exchange, 400, "Fields to and text are required");
        } else {
            String text = request.get("text").getAsString();
            String from = request.has("from") ? request.get("from").getAsString() : Words.detect(text);
            String to = request.get("to").getAsString();
            Words.json(exchange, 200, Words.map("from", from, "to", to, "translation", Words.translate(from, to, text)));
        }
    }

    private void synonyms(HttpExchange exchange) throws IOException {
        Map<String, List<String>> params = Words.params(exchange.getRequestURI().getRawQuery());
        String language = Words.first(params, "language");
        String text = Words.first(params, "text");
        List<String> synonyms = language == null || text == null ? null : Words.synonyms(language, text);
        if (language == null || text == null) {
            error(exchange, 400, "Parameters language and text are required");
        } else if (synonyms == null) {
            error(exchange, 404, "No synonyms for this text");
        } else {
            Words.json(exchange, 200, Words.map("language", language, "synonym", synonyms));
        }
    }

    private static void error(HttpExchange exchange, int status, String message) throws IOException {
        Words.json(exchange, status, Words.map("error", Words.map("code", status, "message", message)));
    }
}
