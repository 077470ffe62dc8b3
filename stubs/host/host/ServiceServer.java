/*
 * Stand-in for the app's two servers, the video catalogue server (/api/v1/...) and the
 * speech-translation server (/rpc/2.0/mt/v2/speech-translation): one loopback HTTP server on a
 * free port. start() points the app at it through the network stand-in's base-URL setting
 * (system property "vtb.api.base"), which replaces the scheme, host and port of every request.
 */
package host;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;

public final class ServiceServer {
    private static HttpServer server;

    private ServiceServer() {
    }

    /** Starts the server once and returns its base URL, e.g. http://127.0.0.1:PORT. */
    public static synchronized String start() throws IOException {
        if (server == null) {
            server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
            server.createContext("/api/v1/", new CatalogueHandler());
            server.createContext("/rpc/2.0/mt/v2/speech-translation", new TranslationHandler());
            server.start();
        }
        String base = "http://" + InetAddress.getLoopbackAddress().getHostAddress() + ":" + server.getAddress().getPort();
        System.setProperty("vtb.api.base", base);
        return base;
    }

    /** Stops the server: the app's requests then fail as with a service that is down. */
    public static synchronized void stop() {
        if (server != null) {
            server.stop(0);
            server = null;
        }
    }
}
