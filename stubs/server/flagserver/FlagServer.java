/*
 * Stand-in for the flag server that HTTPPost asks: an HTTP server on this machine that answers a
 * post "Yes" when the posted SMID is one of the ids it was started with, and "No" otherwise.
 * Start: java stubs/server/flagserver/FlagServer.java PORT SMID [SMID ...]
 */
package flagserver;

import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.util.Arrays;
import java.util.List;

public class FlagServer {

    public static HttpServer start(int port, final List<String> ids) throws Exception {
        HttpServer server = HttpServer.create(new InetSocketAddress("localhost", port), 0);
        server.createContext("/", exchange -> {
            InputStream in = exchange.getRequestBody();
            ByteArrayOutputStream posted = new ByteArrayOutputStream();
            byte[] buffer = new byte[256];
            for (int n; (n = in.read(buffer)) != -1; ) {
                posted.write(buffer, 0, n);
            }
            String smId = new String(posted.toByteArray(), "UTF-8").trim();
            boolean on = "POST".equals(exchange.getRequestMethod()) && ids.contains(smId);
            byte[] reply = (on ? "Yes" : "No").getBytes("UTF-8");
            exchange.sendResponseHeaders(200, reply.length);
            OutputStream out = exchange.getResponseBody();
            out.write(reply);
            out.close();
        });
        server.start();
        return server;
    }

    public static void main(String[] args) throws Exception {
        start(Integer.parseInt(args[0]), Arrays.asList(args).subList(1, args.length));
        System.out.println("Flag server on port " + args[0]);
    }
}
