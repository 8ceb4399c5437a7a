// Stands in for the maker's billing API: GET /billing/subscriptions/{packageName}/{productId}/tokens/{token}
// answers the subscription bought with that purchase token, from the purchases on record in
// stubs/data/billing_purchases.json (a JSON list of {"purchaseToken", "productId",
// "startTimeMillis", "autoRenewing"}, read on each request; none by default, as the store stand-in
// sells nothing). The expiry is worked out from the start and the period the product id names
// (PlayBillingStandIn.period): the end of the first period, or of the current one while it renews.
// An unknown token (or one bought for another product) gives 404, an unreadable file 500, another
// path 404, another method 405; errors answer {"error": {"code", "message"}}.
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.time.Instant;
import java.time.Period;
import java.time.ZoneOffset;
import java.time.ZonedDateTime;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class BillingApi implements HttpHandler {

    /** The purchases on record; tests may point it elsewhere. */
    public static volatile Path purchasesFile = Paths.get("stubs/data/billing_purchases.json");

    private static final Pattern PATH = Pattern.compile("/billing/subscriptions/([^/]+)/([^/]+)/tokens/([^/]+)");

    @Override
    public void handle(HttpExchange exchange) throws IOException {
        try {
            Matcher path = PATH.matcher(exchange.getRequestURI().getPath());
            if (!"GET".equals(exchange.getRequestMethod())) {
                error(exchange, 405, "method not allowed");
            } else if (!path.matches()) {
                error(exchange, 404, "not found");
            } else {
                JsonArray purchases;
                try {
                    purchases = JsonParser.parseString(new String(Files.readAllBytes(purchasesFile), StandardCharsets.UTF_8)).getAsJsonArray();
                } catch (IOException | RuntimeException unreadable) {
                    error(exchange, 500, "purchases unavailable");
                    return;
                }
                for (JsonElement element : purchases) {
                    JsonObject purchase = element.getAsJsonObject();
                    if (purchase.get("purchaseToken").getAsString().equals(path.group(3))
                            && purchase.get("productId").getAsString().equals(path.group(2))) {
                        ConfigApi.send(exchange, 200, subscription(purchase).toString());
                        return;
                    }
                }
                error(exchange, 404, "unknown purchase token");
            }
        } finally {
            exchange.close();
        }
    }

    private static JsonObject subscription(JsonObject purchase) {
        long start = purchase.get("startTimeMillis").getAsLong();
        boolean autoRenewing = purchase.get("autoRenewing").getAsBoolean();
        Period period = Period.parse(PlayBillingStandIn.period(purchase.get("productId").getAsString()));
        ZonedDateTime expiry = Instant.ofEpochMilli(start).atZone(ZoneOffset.UTC).plus(period);
        while (autoRenewing && expiry.toInstant().toEpochMilli() <= System.currentTimeMillis()) {
            expiry = expiry.plus(period);
        }
        JsonObject subscription = new JsonObject();
        subscription.addProperty("startTimeMillis", start);
        subscription.addProperty("expiryTimeMillis", expiry.toInstant().toEpochMilli());
        subscription.addProperty("autoRenewing", autoRenewing);
        return subscription;
    }

    private static void error(HttpExchange exchange, int code, String message) throws IOException {
        JsonObject error = new JsonObject();
        error.addProperty("code", code);
        error.addProperty("message", message);
        JsonObject body = new JsonObject();
        body.add("error", error);
        ConfigApi.send(exchange, code, body.toString());
    }
}
