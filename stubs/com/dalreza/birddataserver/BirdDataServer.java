/** Stand-in for the app's bird-data server: a local HTTP server that keeps every body POSTed to /pakshidata. */
package com.dalreza.birddataserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

public class BirdDataServer {
    private final HttpServer server;
    private final List<String> receivedBodies = new ArrayList<>();

    /** Binds to 127.0.0.1 on the given port (0 = any free port); call start() to serve. */
    public BirdDataServer(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0);
        server.createContext("/pakshidata", this::handle);
    }

    private void handle(HttpExchange exchange) throws IOException {
        try {
            if (!"/pakshidata".equals(exchange.getRequestURI().getPath())) {
                exchange.sendResponseHeaders(404, -1);
            } else if (!"POST".equals(exchange.getRequestMethod())) {
                exchange.getResponseHeaders().set("Allow", "POST");
                exchange.sendResponseHeaders(405, -1);
            } else {
                String body = readBody(exchange.getRequestBody());
                synchronized (receivedBodies) {
                    receivedBodies.add(body);
                }
                exchange.sendResponseHeaders(200, -1);
            }
        } finally {
            exchange.close();
        }
    }

    private static String readBody(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        int n;
        while ((n = in.read(buffer)) != -1) {
            out.write(buffer, 0, n);
        }
        return new String(out.toByteArray(), StandardCharsets.UTF_8);
    }

    public void start() {
        server.start();
    }

    public void stop() {
        server.stop(0);
    }

    public int getPort() {
        return server.getAddress().getPort();
    }

    public String getBaseUrl() {
        return "http://127.0.0.1:" + getPort() + "/";
    }

    /** A copy of the bodies received so far, oldest first. */
    public List<String> getReceivedBodies() {
        synchronized (receivedBodies) {
            return new ArrayList<>(receivedBodies);
        }
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
        BirdDataServer server = new BirdDataServer(port);
        server.start();
        System.out.println(server.getBaseUrl());
    }
}
