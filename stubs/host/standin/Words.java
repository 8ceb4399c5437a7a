// Shared by the stand-ins of the translation services (TalkaoApi, MicrosoftApi, GoogleApi,
// NaverApi): the API keys of stubs/data/config.json, word-by-word translation over
// stubs/data/dictionary.json, synonyms from stubs/data/synonyms.json and speech audio as silent
// MP3 whose length follows the text.
package standin;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

final class Words {
    static final Gson GSON = new Gson();
    private static final Pattern WORD = Pattern.compile("[\\p{L}\\p{M}\\p{N}']+|\\S");

    private Words() {
    }

    private static JsonElement read(String file) throws IOException {
        return JsonParser.parseString(new String(Files.readAllBytes(Paths.get("stubs/data", file)), StandardCharsets.UTF_8));
    }

    /** The key of a service in config.json's apis_keys, or null. */
    static String key(String service) throws IOException {
        JsonElement key = read("config.json").getAsJsonObject().getAsJsonObject("apis_keys").get(service);
        return key == null ? null : key.getAsString();
    }

    /** "zh-Hans", "zh-CN" -> "zh", "ar-EG" -> "ar". */
    static String base(String code) {
        return code.toLowerCase().split("[-_]")[0];
    }

    /** The language of the script most of the text is written in. */
    static String detect(String text) {
        int arabic = 0;
        int han = 0;
        for (int i = 0; i < text.length(); i++) {
            Character.UnicodeScript script = Character.UnicodeScript.of(text.charAt(i));
            if (script == Character.UnicodeScript.ARABIC) arabic++;
            if (script == Character.UnicodeScript.HAN) han++;
        }
        // Only Arabic and Han script are told apart here, and any other text, such as French or
        // Russian, comes back as "en". A real translation service's language detection recognizes
        // many more languages.
        return arabic == 0 && han == 0 ? "en" : arabic >= han ? "ar" : "zh";
    }

    /** Word by word; words missing from the dictionary stay as they are. */
    static String translate(String from, String to, String text) throws IOException {
        String source = base(from);
        String target = base(to);
        Map<String, String> words = new HashMap<>();
        int longest = 1;
        for (JsonElement entry : read("dictionary.json").getAsJsonArray()) {
            JsonObject pair = entry.getAsJsonObject();
            if (pair.has(source) && pair.has(target)) {
                words.put(pair.get(source).getAsString().toLowerCase(), pair.get(target).getAsString());
                longest = Math.max(longest, pair.get(source).getAsString().length());
            }
        }
        StringBuilder out = new StringBuilder();
        // Translation here is a dictionary lookup for each token. Word order and grammar are not
        // adapted as a real translation service would adapt them, and a word missing from
        // dictionary.json passes through unchanged.
        for (String token : source.equals("zh") ? segment(text, words, longest) : split(text)) {
            String word = words.getOrDefault(token.toLowerCase(), token);
            boolean punctuation = !Character.isLetterOrDigit(word.codePointAt(0));
            if (out.length() > 0 && !target.equals("zh") && !punctuation) out.append(' ');
            out.append(word);
        }
        return out.toString();
    }

    private static List<String> split(String text) {
        List<String> tokens = new ArrayList<>();
        Matcher matcher = WORD.matcher(text);
        while (matcher.find()) tokens.add(matcher.group());
        return tokens;
    }

    /** Chinese has no spaces: longest dictionary match first, unknown runs kept whole. */
    private static List<String> segment(String text, Map<String, String> words, int longest) {
        List<String> tokens = new ArrayList<>();
        StringBuilder unknown = new StringBuilder();
        int i = 0;
        while (i < text.length()) {
            int length = Math.min(longest, text.length() - i);
            while (length > 0 && !words.containsKey(text.substring(i, i + length))) length--;
            if (length > 0 || Character.isWhitespace(text.charAt(i))) {
                if (unknown.length() > 0) tokens.add(unknown.toString());
                unknown.setLength(0);
                if (length > 0) tokens.add(text.substring(i, i + length));
                i += Math.max(length, 1);
            } else {
                unknown.append(text.charAt(i++));
            }
        }
        if (unknown.length() > 0) tokens.add(unknown.toString());
        return tokens;
    }

    /** The synonyms of the whole text, or null when the list has none. */
    static List<String> synonyms(String language, String text) throws IOException {
        JsonObject lists = read("synonyms.json").getAsJsonObject().getAsJsonObject(base(language));
        JsonArray synonyms = lists == null ? null : lists.getAsJsonArray(text.trim().toLowerCase());
        if (synonyms == null) return null;
        List<String> result = new ArrayList<>();
        for (JsonElement synonym : synonyms) result.add(synonym.getAsString());
        return result;
    }

    /**
     * Silent MP3 (MPEG-2 layer III, 24 kHz, 48 kbit/s, mono) of 200 ms plus 60 ms per character:
     * 24 ms frames of 144 bytes, each a header and empty side info (no audio data: silence).
     */
    static byte[] mp3(String text) {
        // The audio is silence whose length follows the text, not spoken speech as a real
        // text-to-speech service returns. For example, 5 characters give (200 + 300 + 23) / 24 =
        // 21 frames, or 3024 bytes.
        int frames = (200 + 60 * text.codePointCount(0, text.length()) + 23) / 24;
        byte[] mp3 = new byte[frames * 144];
        for (int frame = 0; frame < frames; frame++) {
            System.arraycopy(new byte[]{(byte) 0xFF, (byte) 0xF3, (byte) 0x64, (byte) 0xC4}, 0, mp3, frame * 144, 4);
        }
        return mp3;
    }

    static String body(HttpExchange exchange) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        for (int n; (n = exchange.getRequestBody().read(buffer)) > 0; ) out.write(buffer, 0, n);
        return new String(out.toByteArray(), StandardCharsets.UTF_8);
    }

    /** Parameters of a query string or form body; each name may repeat. */
    static Map<String, List<String>> params(String encoded) throws IOException {
        Map<String, List<String>> params = new LinkedHashMap<>();
        if (encoded == null || encoded.isEmpty()) return params;
        for (String pair : encoded.split("&")) {
            int eq = pair.indexOf('=');
            String name = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8");
            String value = eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8");
            params.computeIfAbsent(name, k -> new ArrayList<>()).add(value);
        }
        return params;
    }

    static String first(Map<String, List<String>> params, String name) {
        List<String> values = params.get(name);
        return values == null || values.get(0).isEmpty() ? null : values.get(0);
    }

    static void send(HttpExchange exchange, int status, String contentType, byte[] body) throws IOException {
        if (contentType != null) exchange.getResponseHeaders().set("Content-Type", contentType);
        exchange.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    static void json(HttpExchange exchange, int status, Object body) throws IOException {
        send(exchange, status, "application/json; charset=utf-8", GSON.toJson(body).getBytes(StandardCharsets.UTF_8));
    }

    static Map<String, Object> map(Object... entries) {
        Map<String, Object> map = new LinkedHashMap<>();
        for (int i = 0; i < entries.length; i += 2) map.put((String) entries[i], entries[i + 1]);
        return map;
    }
}
