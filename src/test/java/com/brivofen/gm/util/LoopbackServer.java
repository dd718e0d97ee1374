/*
 * Runs a JDK HttpServer on a free loopback port for the util tests. A single handler on "/"
 * chooses the reply by path, url() builds addresses from the port picked at start, and close()
 * stops the server at once, so it is meant for try-with-resources.
 */
package com.brivofen.gm.util;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;

/**
 * A small HTTP server on 127.0.0.1 for the util tests: /text answers "a\nb", /json a JSON object,
 * /echo the request's body; every other path is 404.
 */
class LoopbackServer implements AutoCloseable {

    private final HttpServer server;

    LoopbackServer() throws IOException {
        // Port 0 lets the system choose a free port, and a backlog of 0 takes the system default.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            String path = exchange.getRequestURI().getPath();
            byte[] body = path.equals("/text") ? "a\nb".getBytes()
                    : path.equals("/json") ? "{\"ok\":true}".getBytes()
                    : path.equals("/echo") ? exchange.getRequestBody().readAllBytes() : null;
            // A length of -1 means no body; it is used for a 404 and for an empty echo, because 0
            // would mean chunked encoding.
            exchange.sendResponseHeaders(body == null ? 404 : 200, body == null || body.length == 0 ? -1 : body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                if (body != null) {
                    out.write(body);
                }
            }
        });
        server.start();
    }

    String url(String path) {
        return "http://127.0.0.1:" + server.getAddress().getPort() + path;
    }

    @Override
    public void close() {
        // A delay of 0 stops the server without waiting for open exchanges to finish.
        server.stop(0);
    }
}
