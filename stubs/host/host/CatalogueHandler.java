/*
 * Stand-in for the video catalogue server (http://video.service.example/api/v1/...), mounted by
 * ServiceServer at /api/v1/ on loopback. The playlists come from the data file host/catalogue.json
 * on the test classpath. Replies are JSON {"code", "msg", "data"}:
 *   getVideos?pid=P    data = {"total", "search_lists": [VideoEntity fields]}; an unknown pid gets
 *                      an empty list;
 *   getVideoUrl?vid=V  data = address of V's stream; an unknown vid gets HTTP 404, code 404.
 * The stream (media/V.mp4) and cover (media/V.png) addresses point back at this server, which
 * serves a short test-pattern video and picture made once with Debian's ffmpeg; an entry whose
 * data gives its own "img" (empty: no cover) keeps it.
 */
package host;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

public class CatalogueHandler implements HttpHandler {
    private static final String ROOT = "/api/v1/";
    /** pid -> array of {vid, title, desc, create_time}. */
    private final JsonObject playlists;
    private final Gson gson = new Gson();
    private File video;
    private File cover;

    public CatalogueHandler() {
        InputStream in = CatalogueHandler.class.getResourceAsStream("catalogue.json");
        if (in == null) {
            throw new IllegalStateException("host/catalogue.json is not on the classpath");
        }
        try (Reader reader = new InputStreamReader(in, StandardCharsets.UTF_8)) {
            playlists = JsonParser.parseReader(reader).getAsJsonObject().getAsJsonObject("playlists");
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    @Override
    public void handle(HttpExchange exchange) throws IOException {
        try {
            String path = exchange.getRequestURI().getPath();
            String call = path.startsWith(ROOT) ? path.substring(ROOT.length()) : "";
            String host = exchange.getRequestHeaders().getFirst("Host");
            if (host == null) {
                host = exchange.getLocalAddress().getHostString() + ":" + exchange.getLocalAddress().getPort();
            }
            String base = "http://" + host + ROOT;
            if (call.equals("getVideos")) {
                JsonArray list = new JsonArray();
                String pid = param(exchange, "pid");
                if (pid != null && playlists.has(pid)) {
                    for (JsonElement e : playlists.getAsJsonArray(pid)) {
                        JsonObject video = e.getAsJsonObject().deepCopy();
                        video.addProperty("pid", pid);
                        if (!video.has("img")) {
                            video.addProperty("img", base + "media/" + video.get("vid").getAsString() + ".png");
                        }
                        list.add(video);
                    }
                }
                JsonObject data = new JsonObject();
                data.addProperty("total", list.size());
                data.add("search_lists", list);
                reply(exchange, 200, data);
            } else if (call.equals("getVideoUrl")) {
                String vid = param(exchange, "vid");
                if (known(vid)) {
                    reply(exchange, 200, gson.toJsonTree(base + "media/" + vid + ".mp4"));
                } else {
                    reply(exchange, 404, JsonNull.INSTANCE);
                }
            } else if (call.startsWith("media/") && (call.endsWith(".mp4") || call.endsWith(".png"))
                    && known(call.substring(6, call.length() - 4))) {
                boolean mp4 = call.endsWith(".mp4");
                byte[] bytes = Files.readAllBytes(media(mp4).toPath());
                exchange.getResponseHeaders().set("Content-Type", mp4 ? "video/mp4" : "image/png");
                exchange.sendResponseHeaders(200, bytes.length);
                try (OutputStream out = exchange.getResponseBody()) {
                    out.write(bytes);
                }
            } else {
                reply(exchange, 404, JsonNull.INSTANCE);
            }
        } finally {
            exchange.close();
        }
    }

    private boolean known(String vid) {
        for (String pid : playlists.keySet()) {
            for (JsonElement e : playlists.getAsJsonArray(pid)) {
                if (e.getAsJsonObject().get("vid").getAsString().equals(vid)) {
                    return true;
                }
            }
        }
        return false;
    }

    private static String param(HttpExchange exchange, String name) throws IOException {
        String query = exchange.getRequestURI().getRawQuery();
        if (query == null) {
            return null;
        }
        for (String pair : query.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0 && pair.substring(0, eq).equals(name)) {
                return URLDecoder.decode(pair.substring(eq + 1), "UTF-8");
            }
        }
        return null;
    }

    private void reply(HttpExchange exchange, int code, JsonElement data) throws IOException {
        JsonObject body = new JsonObject();
        body.addProperty("code", code);
        body.addProperty("msg", code == 200 ? "success" : "not found");
        body.add("data", data);
        byte[] bytes = gson.toJson(body).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(code, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    /** The served video (2 s test pattern) or cover picture, made with ffmpeg on first use. */
    private synchronized File media(boolean mp4) throws IOException {
        if (video == null) {
            File dir = Files.createTempDirectory("catalogue-media").toFile();
            video = new File(dir, "stream.mp4");
            cover = new File(dir, "cover.png");
            Ffprobe.run("ffmpeg", "-v", "error", "-y", "-f", "lavfi", "-i", "testsrc=duration=2:size=320x180:rate=15",
                    "-pix_fmt", "yuv420p", video.getPath());
            Ffprobe.run("ffmpeg", "-v", "error", "-y", "-f", "lavfi", "-i", "testsrc=size=320x180",
                    "-frames:v", "1", cover.getPath());
            video.deleteOnExit();
            cover.deleteOnExit();
            dir.deleteOnExit();
        }
        File file = mp4 ? video : cover;
        if (!file.isFile()) {
            throw new IOException("ffmpeg could not make " + file);
        }
        return file;
    }
}
