// Stand-in for the remote services the app talks to (the maker's config, policy, Talkao and
// billing APIs, Microsoft Translator and its speech, Google Translate, Naver Papago). It runs on
// this machine only; the app reaches it through the base URLs in res/values/settings.xml.
package standin;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.BindException;
import java.net.InetSocketAddress;

public final class StandInServer {
    public static final int PORT = 18080;
    private static StandInServer shared;

    private final HttpServer server;

    private StandInServer(HttpServer server) {
        this.server = server;
    }

    /** Starts the server once per process on PORT; later calls return the running one. */
    public static synchronized StandInServer startShared() throws IOException {
        if (shared == null) {
            HttpServer server;
            try {
                server = HttpServer.create(new InetSocketAddress("127.0.0.1", PORT), 0);
            } catch (BindException alreadyRunning) {
                return null;
            }
            server.createContext("/config/", new ConfigApi());
            server.createContext("/policy/", new PolicyApi());
            server.createContext("/talkao/", new TalkaoApi());
            server.createContext("/microsoft/", new MicrosoftApi());
            server.createContext("/google/", new GoogleApi());
            server.createContext("/naver/", new NaverApi());
            server.createContext("/billing/", new BillingApi());
            server.start();
            shared = new StandInServer(server);
        }
        return shared;
    }
}
