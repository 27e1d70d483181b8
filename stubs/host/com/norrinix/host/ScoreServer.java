package com.norrinix.host;

import com.norrinix.scene.ScoreEntry;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the score server that ScoreoID posts to, which can't be had here: a small HTTP
 * server on 127.0.0.1 that keeps scores per game id, seeded from stubs/scores.txt (lines of
 * "game_id username score"). createScore stores the posted username and score; getScores answers
 * the game's scores, ordered as asked, in the XML that PullScoreHandler reads.
 */
public class ScoreServer {
    private final HttpServer server;
    private final Map<String, List<ScoreEntry>> scores = new HashMap<String, List<ScoreEntry>>();

    public ScoreServer(String seedFile) throws IOException {
        for (String line : Files.readAllLines(Paths.get(seedFile))) {
            String[] fields = line.trim().split("\\s+");
            if (fields.length == 3) {
                add(fields[0], fields[1], fields[2]);
            }
        }
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/createScore", exchange -> {
            Map<String, String> form = form(exchange);
            add(form.get("game_id"), form.get("username"), form.get("score"));
            answer(exchange, "<scores><success>The score has been saved</success></scores>");
        });
        server.createContext("/getScores", exchange -> {
            Map<String, String> form = form(exchange);
            List<ScoreEntry> entries;
            synchronized (scores) {
                entries = new ArrayList<ScoreEntry>(scores.getOrDefault(form.get("game_id"), new ArrayList<ScoreEntry>()));
            }
            if ("score".equals(form.get("order_by"))) {
                Comparator<ScoreEntry> byScore = Comparator.comparingInt(ScoreEntry::getScore);
                entries.sort("desc".equals(form.get("order")) ? byScore.reversed() : byScore);
            }
            StringBuilder xml = new StringBuilder("<scores>");
            for (ScoreEntry entry : entries) {
                xml.append("<player username=\"").append(entry.getUsername()).append("\"><score score=\"")
                        .append(entry.getScore()).append("\"/></player>");
            }
            answer(exchange, xml.append("</scores>").toString());
        });
        server.start();
    }

    /** The base address for ScoreoID's scoreoid.api setting. */
    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    public void stop() {
        server.stop(0);
    }

    /** A score may come as "120.0": the game sends a float. */
    private void add(String gameId, String username, String score) {
        synchronized (scores) {
            scores.computeIfAbsent(gameId, id -> new ArrayList<ScoreEntry>())
                    .add(new ScoreEntry(username, (int) Double.parseDouble(score)));
        }
    }

    private static Map<String, String> form(HttpExchange exchange) throws IOException {
        Map<String, String> form = new HashMap<String, String>();
        try (InputStream in = exchange.getRequestBody()) {
            for (String pair : new String(in.readAllBytes(), StandardCharsets.ISO_8859_1).split("&")) {
                String[] nameValue = pair.split("=", 2);
                if (nameValue.length == 2) {
                    form.put(URLDecoder.decode(nameValue[0], "ISO-8859-1").trim(), URLDecoder.decode(nameValue[1], "ISO-8859-1"));
                }
            }
        }
        return form;
    }

    private static void answer(HttpExchange exchange, String body) throws IOException {
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "text/xml; charset=UTF-8");
        exchange.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
