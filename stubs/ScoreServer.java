/*
 * Stand-in for the game's score server, which is not rebuilt: a plain Java SE program on this
 * machine's loopback. POST a "score name" line to /scores to store it; GET /scores answers the
 * ten best, best first, one "score name" line each. The port is its first argument.
 */
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.List;

public class ScoreServer implements HttpHandler {

    final List<Integer> scores = new ArrayList<Integer>();
    final List<String> names = new ArrayList<String>();

    public static HttpServer start(int port) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/scores", new ScoreServer());
        server.start();
        return server;
    }

    public static void main(String[] args) throws IOException {
        start(args.length > 0 ? Integer.parseInt(args[0]) : 18480);
        System.out.println("Score server on 127.0.0.1:" + (args.length > 0 ? args[0] : "18480"));
    }

    public synchronized void handle(HttpExchange exchange) throws IOException {
        int status = 200;
        StringBuilder answer = new StringBuilder();
        if ("POST".equals(exchange.getRequestMethod())) {
            String line = read(exchange.getRequestBody()).trim();
            int space = line.indexOf(' ');
            if (space < 0) {
                space = line.length();
            }
            try {
                add(Integer.parseInt(line.substring(0, space)), line.substring(space).trim().replace('\n', ' '));
                answer.append("OK\n");
            } catch (RuntimeException e) {
                status = 400;
            }
        } else {
            for (int i = 0; i < scores.size() && i < 10; i++) {
                answer.append(scores.get(i)).append(' ').append(names.get(i)).append('\n');
            }
        }
        byte[] body = answer.toString().getBytes("UTF-8");
        exchange.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        OutputStream out = exchange.getResponseBody();
        out.write(body);
        out.close();
    }

    // Keeps the list best first; a later equal score goes after the earlier ones.
    void add(int score, String name) {
        int i = 0;
        while (i < scores.size() && scores.get(i) >= score) {
            i++;
        }
        scores.add(i, score);
        names.add(i, name);
    }

    static String read(InputStream in) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        byte[] buffer = new byte[1024];
        int n;
        while ((n = in.read(buffer)) != -1) {
            bytes.write(buffer, 0, n);
        }
        return new String(bytes.toByteArray(), "UTF-8");
    }
}
