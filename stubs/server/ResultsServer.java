// Stand-in for the app's results/config server, which can't be had: a plain-JDK HTTP server on
// 127.0.0.1 that answers the app's paths from a data folder. Not used by the app's code.
//   java stubs/server/ResultsServer.java stubs/server/data 8080    (port 0 = a free port)
// It prints its URL; put that under "server_url" (the app's default is http://127.0.0.1:8080/).
// Folder: config.json (answered as stored), draws.csv (lottery,draw,date,number; draw is one of
// mid, eve, night, mid4, eve4, night4; '#' lines are comments), forecast/ (the forecast files).
package server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Comparator;
import java.util.List;
import java.util.stream.Stream;

public final class ResultsServer {
    private static final String[] DRAWS = {"mid", "eve", "night", "mid4", "eve4", "night4"};

    public static void main(String[] args) throws IOException {
        System.out.println(start(Path.of(args[0]), Integer.parseInt(args[1])));
    }

    /** Starts the server on 127.0.0.1 and returns its base URL. */
    public static String start(Path data, int port) throws IOException {
        HttpServer server = HttpServer.create(
                new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", exchange -> answer(exchange, data));
        server.start();
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    private static void answer(HttpExchange exchange, Path data) throws IOException {
        String[] path = exchange.getRequestURI().getPath().substring(1).split("/");
        String query = exchange.getRequestURI().getQuery();
        String body = null;
        if (path.length == 1 && path[0].equals("config")) {
            body = Files.readString(data.resolve("config.json"));
        } else if (path.length == 2 && path[0].equals("results")) {
            body = draws(data, path[1], "9999-12-31");
        } else if (path.length == 2 && path[0].equals("search") && query != null && query.startsWith("date=")) {
            body = draws(data, path[1], query.substring(5));
        } else if (path.length == 1 && path[0].equals("forecast")) {
            body = forecastList(data.resolve("forecast"));
        } else if (path.length == 2 && path[0].equals("forecast") && !path[1].startsWith(".")
                && Files.isRegularFile(data.resolve("forecast").resolve(path[1]))) {
            Path file = data.resolve("forecast").resolve(path[1]);
            String type = path[1].matches(".*\\.(jpg|jpeg|png)") ? "jpg" : "text";
            body = "{\"type\":\"" + type + "\",\"base64\":\""
                    + Base64.getEncoder().encodeToString(Files.readAllBytes(file)) + "\"}";
        }
        byte[] bytes = (body == null ? "{\"error\":true}" : body).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(body == null ? 404 : 200, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    /** Each draw of the lottery up to the date: its newest seven, newest first. */
    private static String draws(Path data, String lottery, String until) throws IOException {
        List<String[]> rows = new ArrayList<>();
        for (String line : Files.readAllLines(data.resolve("draws.csv"))) {
            String[] row = line.split(",");
            if (!line.startsWith("#") && row.length == 4 && row[0].equals(lottery) && row[2].compareTo(until) <= 0) {
                rows.add(row);
            }
        }
        rows.sort(Comparator.comparing((String[] row) -> row[2]).reversed());
        StringBuilder json = new StringBuilder("{");
        for (String draw : DRAWS) {
            List<String> entries = new ArrayList<>();
            for (String[] row : rows) {
                if (row[1].equals(draw) && entries.size() < 7) {
                    entries.add("{\"fecha\":\"" + row[2] + "\",\"num\":\"" + row[3] + "\"}");
                }
            }
            if (!entries.isEmpty()) {
                json.append(json.length() > 1 ? "," : "").append('"').append(draw).append("\":[")
                        .append(String.join(",", entries)).append(']');
            }
        }
        return json.append('}').toString();
    }

    /** {"name": modification time in unix seconds} for each forecast file. */
    private static String forecastList(Path folder) throws IOException {
        List<String> entries = new ArrayList<>();
        try (Stream<Path> files = Files.list(folder)) {
            for (Path file : (Iterable<Path>) files.sorted()::iterator) {
                entries.add("\"" + file.getFileName() + "\":" + Files.getLastModifiedTime(file).toMillis() / 1000);
            }
        }
        return "{" + String.join(",", entries) + "}";
    }
}
