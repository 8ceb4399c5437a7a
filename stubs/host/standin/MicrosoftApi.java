// Stand-in for Microsoft Translator v3 (POST /translate?api-version=3.0&from=&to=, JSON array of
// {"Text"}) and the Azure speech service's text-to-speech (POST /cognitiveservices/v1 with SSML,
// answering MP3 audio), both keyed by Ocp-Apim-Subscription-Key = config.json apis_keys.microsoft.
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;

import org.w3c.dom.Element;
import org.w3c.dom.NodeList;
import org.xml.sax.helpers.DefaultHandler;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;

/**
 * Both handlers check the subscription key only for equality with the Microsoft key in
 * config.json, not against an Azure resource as the real services do.
 */
public class MicrosoftApi implements HttpHandler {
    @Override
    public void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        boolean authorized = Words.key("microsoft").equals(exchange.getRequestHeaders().getFirst("Ocp-Apim-Subscription-Key"));
        if (!"POST".equals(exchange.getRequestMethod())) {
            error(exchange, 405, 405000, "The request method is not supported for the requested resource.");
        } else if (path.endsWith("/translate")) {
            if (authorized) translate(exchange);
            else error(exchange, 401, 401000, "The request is not authorized because credentials are missing or invalid.");
        } else if (path.endsWith("/cognitiveservices/v1")) {
            if (authorized) speech(exchange);
            else Words.send(exchange, 401, null, new byte[0]);
        } else {
            error(exchange, 404, 404001, "The requested resource was not found.");
        }
    }

    private void translate(HttpExchange exchange) throws IOException {
        Map<String, List<String>> params = Words.params(exchange.getRequestURI().getRawQuery());
        String from = Words.first(params, "from");
        if (!"3.0".equals(Words.first(params, "api-version"))) {
            error(exchange, 400, 400021, "The API version parameter is missing or invalid.");
            return;
        }
        if (Words.first(params, "to") == null) {
            error(exchange, 400, 400036, "The target language is not valid.");
            return;
        }
        JsonArray items;
        try {
            items = JsonParser.parseString(Words.body(exchange)).getAsJsonArray();
        } catch (RuntimeException e) {
            error(exchange, 400, 400074, "The body of the request is not valid JSON.");
            return;
        }
        List<Object> results = new ArrayList<>();
        for (JsonElement item : items) {
            JsonElement text = item.isJsonObject() ? item.getAsJsonObject().get("Text") : null;
            if (text == null) {
                error(exchange, 400, 400000, "One of the request inputs is not valid.");
                return;
            }
            String source = from != null ? from : Words.detect(text.getAsString());
            List<Object> translations = new ArrayList<>();
            for (String to : params.get("to")) {
                translations.add(Words.map("text", Words.translate(source, to, text.getAsString()), "to", to));
            }
            results.add(from != null ? Words.map("translations", translations)
                    : Words.map("detectedLanguage", Words.map("language", source, "score", 1.0), "translations", translations));
        }
        Words.json(exchange, 200, results);
    }

    private void speech(HttpExchange exchange) throws IOException {
        NodeList voices;
        try {
            DocumentBuilder builder = DocumentBuilderFactory.newInstance().newDocumentBuilder();
            builder.setErrorHandler(new DefaultHandler());
            voices = builder.parse(new ByteArrayInputStream(Words.body(exchange).getBytes(StandardCharsets.UTF_8)))
                    .getElementsByTagName("voice");
        } catch (Exception e) {
            voices = null;
        }
        String format = exchange.getRequestHeaders().getFirst("X-Microsoft-OutputFormat");
        // Only the 24 kHz mono MP3 output format is accepted; every other format gives 400 here,
        // though the real speech service offers many.
        if (voices == null || voices.getLength() == 0 || ((Element) voices.item(0)).getAttribute("name").isEmpty()
                || !"audio-24khz-48kbitrate-mono-mp3".equals(format)) {
            Words.send(exchange, 400, null, new byte[0]);
            return;
        }
        Words.send(exchange, 200, "audio/mpeg", Words.mp3(voices.item(0).getTextContent()));
    }

    private static void error(HttpExchange exchange, int status, int code, String message) throws IOException {
        Words.json(exchange, status, Words.map("error", Words.map("code", code, "message", message)));
    }
}
