// Stand-in for Naver Papago NMT (POST /v1/papago/n2mt, form source/target/text), keyed by the
// X-Naver-Client-Id and X-Naver-Client-Secret headers = config.json apis_keys.naver and
// apis_keys.naver_secret.
package standin;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;

import java.io.IOException;
import java.util.List;
import java.util.Map;

/**
 * Checks the client id and secret only for equality with the naver and naver_secret keys in
 * config.json, where the real Papago checks them against registered applications.
 */
public class NaverApi implements HttpHandler {
    @Override
    public void handle(HttpExchange exchange) throws IOException {
        String id = exchange.getRequestHeaders().getFirst("X-Naver-Client-Id");
        String secret = exchange.getRequestHeaders().getFirst("X-Naver-Client-Secret");
        Map<String, List<String>> params = Words.params(Words.body(exchange));
        String source = Words.first(params, "source");
        String target = Words.first(params, "target");
        String text = Words.first(params, "text");
        if (!exchange.getRequestURI().getPath().endsWith("/v1/papago/n2mt") || !"POST".equals(exchange.getRequestMethod())) {
            error(exchange, 404, "404", "Not Found");
        } else if (id == null || !id.equals(Words.key("naver")) || secret == null || !secret.equals(Words.key("naver_secret"))) {
            error(exchange, 401, "024", "Authentication failed.");
        } else if (source == null) {
            error(exchange, 400, "N2MT01", "source parameter is needed.");
        } else if (target == null) {
            error(exchange, 400, "N2MT03", "target parameter is needed.");
        } else if (text == null) {
            error(exchange, 400, "N2MT07", "text parameter is needed.");
        } else if (source.equals(target)) {
            error(exchange, 400, "N2MT05", "source and target must be different.");
        } else {
            Words.json(exchange, 200, Words.map("message", Words.map("@type", "response",
                    "@service", "naverservice.nmt.proxy", "@version", "1.0.0",
                    "result", Words.map("srcLangType", source, "tarLangType", target,
                            "translatedText", Words.translate(source, target, text)))));
        }
    }

    private static void error(HttpExchange exchange, int status, String code, String message) throws IOException {
        Words.json(exchange, status, Words.map("errorMessage", message, "errorCode", code));
    }
}
