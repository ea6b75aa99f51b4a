/*
 * Stand-in for the SDK server that SplashActivity asks for its record
 * (http://sdk.example/sdk/SDK-3/Web-services/Displayrecord.php?PackageName=...&DAId=...), which
 * can't be had here. JDK only: `java stubs/SdkServer.java` from the project's root. It listens on
 * 127.0.0.1, port 80, and stubs/hosts points sdk.example there for the JVM that runs the app.
 *
 * The record is built from stubs/sdk-data.tsv for the PackageName and DAId asked: All_hotlink and
 * Cross_platform_data hold the apps of those lists, Accountwise_App the apps of that list whose
 * account is the DAId, each leaving out the package that asks; json_data holds that package's
 * Fake_video and Video_cnt, and is left out for a package with no settings. Every other path is
 * a file under stubs/files (the logos, and the clips at the Fake_video address).
 */

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SdkServer {
    static final Path DIR = Path.of("stubs");

    public static void main(String[] args) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 80), 0);
        server.createContext("/sdk/SDK-3/Web-services/Displayrecord.php", exchange -> {
            Map<String, String> query = new HashMap<>();
            String raw = exchange.getRequestURI().getRawQuery();
            for (String pair : raw == null ? new String[0] : raw.split("&")) {
                String[] kv = pair.split("=", 2);
                if (kv.length == 2) {
                    query.put(kv[0], URLDecoder.decode(kv[1], StandardCharsets.UTF_8));
                }
            }
            byte[] body = record(query.get("PackageName"), query.get("DAId")).getBytes(StandardCharsets.UTF_8);
            send(exchange, 200, "application/json", body);
        });
        server.createContext("/", exchange -> {
            Path file = DIR.resolve("files").resolve(exchange.getRequestURI().getPath().substring(1)).normalize();
            if (file.startsWith(DIR.resolve("files")) && Files.isRegularFile(file)) {
                send(exchange, 200, Files.probeContentType(file), Files.readAllBytes(file));
            } else {
                send(exchange, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
            }
        });
        server.start();
        System.out.println("SDK server: http://sdk.example/ on 127.0.0.1:80");
    }

    static String record(String packageName, String daId) throws IOException {
        StringBuilder hot = new StringBuilder(), account = new StringBuilder(), cross = new StringBuilder();
        String settings = null;
        List<String> lines = Files.readAllLines(DIR.resolve("sdk-data.tsv"));
        for (String line : lines) {
            String[] f = line.split("\t");
            if (f[0].equals("video") && f[1].equals(packageName)) {
                settings = "{\"Fake_video\":" + quote(f[2]) + ",\"Video_cnt\":" + quote(f[3]) + "}";
            } else if (f[0].equals("app") && !f[4].equals(packageName)) {
                StringBuilder list = f[1].equals("All_hotlink") ? hot
                        : f[1].equals("Cross_platform_data") ? cross
                        : f[1].equals("Accountwise_App") && f[2].equals(daId) ? account : null;
                if (list != null) {
                    list.append(list.length() == 0 ? "" : ",").append("{\"AppName\":").append(quote(f[3]))
                            .append(",\"PackageName\":").append(quote(f[4])).append(",\"Logo\":").append(quote(f[5])).append("}");
                }
            }
        }
        return "{\"All_hotlink\":[" + hot + "],\"Accountwise_App\":[" + account + "],\"Cross_platform_data\":[" + cross + "]"
                + (settings == null ? "" : ",\"json_data\":" + settings) + "}";
    }

    static String quote(String s) {
        return "\"" + s.replace("\\", "\\\\").replace("\"", "\\\"") + "\"";
    }

    static void send(HttpExchange exchange, int status, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type == null ? "application/octet-stream" : type);
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
