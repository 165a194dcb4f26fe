// Stand-in for the OpenWeatherMap current-weather server (GET /data/2.5/weather?q=<city>&units=metric|imperial),
// answering from stubs/weather/cities.csv. Run: java stubs/weather/WeatherServer.java [port]  (from the project root)
package weather;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

public class WeatherServer {

    private final HttpServer server;
    private final Map<String, String[]> cities = new HashMap<>();

    private WeatherServer(int port) throws IOException {
        Path data = Path.of("stubs/weather/cities.csv");
        if (!Files.exists(data)) data = Path.of("cities.csv");
        for (String line : Files.readAllLines(data, StandardCharsets.UTF_8)) {
            String[] f = line.split(",");
            if (!line.startsWith("#") && f.length == 3) cities.put(f[0].trim().toLowerCase(Locale.ROOT), f);
        }
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/data/2.5/weather", this::handle);
        server.start();
    }

    public static WeatherServer start(int port) throws IOException {
        return new WeatherServer(port);
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        Map<String, String> params = new HashMap<>();
        String query = exchange.getRequestURI().getRawQuery();
        if (query != null) {
            for (String pair : query.split("&")) {
                int eq = pair.indexOf('=');
                if (eq > 0) params.put(pair.substring(0, eq),
                        URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
            }
        }
        // Only the text before the first comma is matched, so a country code is ignored, and no
        // appid is needed; the real service answers 401 without one.
        String q = params.getOrDefault("q", "").split(",", 2)[0].trim().toLowerCase(Locale.ROOT);
        String[] city = cities.get(q);
        int status = 200;
        String body;
        if (city == null) {
            status = 404;
            body = "{\"cod\":\"404\",\"message\":\"city not found\"}";
        } else {
            double temp = Double.parseDouble(city[1].trim());
            // Without units=imperial the stored value comes back as is, whereas the real service
            // gives Kelvin when units is omitted.
            if ("imperial".equals(params.get("units"))) temp = 32 + temp * 9 / 5;
            body = String.format(Locale.ROOT, "{\"name\":\"%s\",\"weather\":[{\"main\":\"%s\"}],"
                    + "\"main\":{\"temp\":%.2f},\"cod\":200}", city[0].trim(), city[2].trim(), temp);
        }
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    public static void main(String[] args) throws IOException {
        WeatherServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 8089);
        System.out.println(server.baseUrl());
    }
}
