/*
 * A plain stand-in for the speech-translation server (POST /rpc/2.0/mt/v2/speech-translation),
 * mounted by ServiceServer on loopback. Speech recognition cannot be had here, so it recognises
 * nothing: it answers from what it measures of the posted voice. The body is the app's JSON
 * {"from", "to", "format", "voice"}, voice being Base64 of 16 kHz signed 16-bit mono PCM.
 * Reply: {"result": {"source": "语音时长 N.N 秒，峰值 -X dBFS", "target": "Speech of N.N seconds,
 * peak -X dBFS"}}; a body that is not such JSON, a format other than "pcm", or a voice that is
 * empty, not Base64, or silent gets {"error_code", "error_msg"} and no result.
 */
package host;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.Locale;

public class TranslationHandler implements HttpHandler {
    private static final int BYTES_PER_SECOND = 16000 * 2;
    private final Gson gson = new Gson();

    @Override
    public void handle(HttpExchange exchange) throws IOException {
        JsonObject reply = new JsonObject();
        try {
            JsonObject body = gson.fromJson(new InputStreamReader(exchange.getRequestBody(), StandardCharsets.UTF_8), JsonObject.class);
            String format = body == null || !body.has("format") ? "" : body.get("format").getAsString();
            String voice = body == null || !body.has("voice") ? "" : body.get("voice").getAsString();
            byte[] pcm = voice.isEmpty() ? new byte[0] : Base64.getMimeDecoder().decode(voice);
            int peak = 0;
            for (int i = 0; i + 1 < pcm.length; i += 2) {
                peak = Math.max(peak, Math.abs((short) ((pcm[i] & 0xff) | (pcm[i + 1] << 8))));
            }
            if (!"pcm".equals(format)) {
                error(reply, 3001, "unsupported format: " + format);
            } else if (pcm.length < 2) {
                error(reply, 3002, "voice is empty");
            } else if (peak == 0) {
                error(reply, 3003, "no speech in the voice");
            } else {
                double seconds = (double) pcm.length / BYTES_PER_SECOND;
                double dbfs = 20 * Math.log10(peak / 32768.0);
                JsonObject result = new JsonObject();
                result.addProperty("source", String.format(Locale.ROOT, "语音时长 %.1f 秒，峰值 %.1f dBFS", seconds, dbfs));
                result.addProperty("target", String.format(Locale.ROOT, "Speech of %.1f seconds, peak %.1f dBFS", seconds, dbfs));
                reply.add("result", result);
            }
        } catch (RuntimeException e) {
            // Gson rejects a body that is not JSON, the decoder a voice that is not Base64.
            error(reply, 3000, "unreadable request: " + e.getMessage());
        }
        byte[] out = gson.toJson(reply).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(200, out.length);
        try (OutputStream stream = exchange.getResponseBody()) {
            stream.write(out);
        }
    }

    private static void error(JsonObject reply, int code, String message) {
        reply.addProperty("error_code", code);
        reply.addProperty("error_msg", message);
    }
}
