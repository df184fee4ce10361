/*
 * Part of the stub chat server that stands in for the app's real team chat server, which cannot be
 * had. This file: the entry point. One loopback port serves the OAuth and REST calls, the STOMP
 * WebSocket at /stomp/websocket/ and the SockJS-style XHR transport at /stomp/<server>/<session>/xhr
 * and .../xhr_send.
 */
package stubserver;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.SocketException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class StubChatServer {

    /** Default OAuth client of the app, unless the system properties name another. */
    public static final String DEFAULT_CLIENT_ID = "aimchat-android";
    public static final String DEFAULT_CLIENT_SECRET = "aimchat-android-secret";

    private static final Pattern XHR_PATH = Pattern.compile("/stomp/([^/]+/[^/]+)/(xhr|xhr_send)");
    private static final int IDLE_TIMEOUT_MILLIS = 120_000;

    private final int requestedPort;
    private final ChatState state;
    private final RestApi api;
    private final StompBroker broker;
    private final Set<Socket> sockets = ConcurrentHashMap.newKeySet();
    private final AtomicInteger threadCount = new AtomicInteger();
    private final ExecutorService workers = Executors.newCachedThreadPool(r -> {
        Thread t = new Thread(r, "stub-chat-server-" + threadCount.incrementAndGet());
        t.setDaemon(true);
        return t;
    });
    private ServerSocket serverSocket;

    /** A server on a free loopback port with the OAuth client from the system properties. */
    public StubChatServer() {
        this(0);
    }

    public StubChatServer(int port) {
        this(port, System.getProperty("stubserver.clientId", DEFAULT_CLIENT_ID),
                System.getProperty("stubserver.clientSecret", DEFAULT_CLIENT_SECRET));
    }

    /** port 0 picks a free port; clientId and clientSecret are the OAuth client the token endpoint accepts. */
    public StubChatServer(int port, String clientId, String clientSecret) {
        this.requestedPort = port;
        try (InputStream seed = StubChatServer.class.getResourceAsStream("seed.json")) {
            if (seed == null) {
                throw new IllegalStateException("stubserver/seed.json is not on the class path");
            }
            this.state = ChatState.load(seed);
        } catch (IOException e) {
            throw new IllegalStateException("cannot read the seed data", e);
        }
        this.api = new RestApi(state, clientId, clientSecret);
        this.broker = new StompBroker(state);
    }

    public synchronized StubChatServer start() throws IOException {
        serverSocket = new ServerSocket();
        serverSocket.bind(new InetSocketAddress(InetAddress.getLoopbackAddress(), requestedPort));
        synchronized (state) {
            state.address = "http://" + getHost() + ":" + getPort();
        }
        workers.execute(this::acceptLoop);
        return this;
    }

    public int getPort() {
        return serverSocket.getLocalPort();
    }

    /** The loopback address the server is bound to, the host part of http://HOST:PORT/ and ws://HOST:PORT/stomp/websocket/. */
    public String getHost() {
        return serverSocket.getInetAddress().getHostAddress();
    }

    public synchronized void stop() {
        broker.stop();
        try {
            if (serverSocket != null) {
                serverSocket.close();
            }
        } catch (IOException ignored) {
            // already closed
        }
        for (Socket socket : sockets) {
            try {
                socket.close();
            } catch (IOException ignored) {
                // already closed
            }
        }
        workers.shutdownNow();
    }

    // ---- test controls ----

    /** Drops every WebSocket and XHR session, as a server restart or network loss would. */
    public void dropConnections() {
        broker.dropAll();
    }

    /**
     * With false the server cannot be reached, as when the network between it and the app is down: its open
     * connections close and new ones are refused. With true it takes connections on its port again.
     */
    public synchronized void setReachable(boolean reachable) throws IOException {
        if (reachable == !serverSocket.isClosed()) {
            return;
        }
        if (reachable) {
            int port = serverSocket.getLocalPort();
            serverSocket = new ServerSocket();
            serverSocket.setReuseAddress(true);
            serverSocket.bind(new InetSocketAddress(InetAddress.getLoopbackAddress(), port));
            workers.execute(this::acceptLoop);
            return;
        }
        serverSocket.close();
        broker.dropAll();
        for (Socket socket : sockets) {
            socket.close();
        }
    }

    /** With false, SUBSCRIBE frames get no RECEIPT, which makes the app switch to the XHR transport. */
    public void setReceiptsEnabled(boolean enabled) {
        broker.receiptsEnabled = enabled;
    }

    /** Lets every issued access token expire, so the next call needs the refresh grant. */
    public void expireAccessTokens() {
        synchronized (state) {
            state.tokens.values().forEach(t -> t.expiresAt = 0);
        }
    }

    /** Ends every session, as when the server revokes its tokens: neither the access nor the refresh tokens work. */
    public void endSessions() {
        synchronized (state) {
            state.tokens.clear();
        }
    }

    public ChatState.User user(String username) {
        synchronized (state) {
            return state.userByName(username);
        }
    }

    public ChatState.Room room(long roomId) {
        synchronized (state) {
            return state.rooms.get(roomId);
        }
    }

    /** The messages of a room, oldest first. */
    public List<ChatState.Message> messages(long roomId) {
        synchronized (state) {
            return state.roomMessages(roomId);
        }
    }

    /** Every logged event, in the order it was sent. */
    public List<ChatState.Event> events() {
        synchronized (state) {
            return new ArrayList<>(state.events);
        }
    }

    public boolean isOnline(long userId) {
        synchronized (state) {
            return state.online.contains(userId);
        }
    }

    /** deviceId -> {userId, deviceType, pushToken} of the registered push tokens. */
    public Map<String, Map<String, String>> pushSubscriptions() {
        synchronized (state) {
            return new LinkedHashMap<>(state.pushSubscriptions);
        }
    }

    public List<String> passwordRestoreRequests() {
        synchronized (state) {
            return new ArrayList<>(state.restoreRequests);
        }
    }

    // ---- connections ----

    private void acceptLoop() {
        while (!serverSocket.isClosed()) {
            try {
                Socket socket = serverSocket.accept();
                sockets.add(socket);
                workers.execute(() -> serve(socket));
            } catch (IOException e) {
                if (!serverSocket.isClosed()) {
                    System.err.println("stub chat server: accept failed: " + e);
                }
            }
        }
    }

    private void serve(Socket socket) {
        try (Socket s = socket) {
            s.setSoTimeout(IDLE_TIMEOUT_MILLIS);
            InputStream in = new BufferedInputStream(s.getInputStream());
            OutputStream out = new BufferedOutputStream(s.getOutputStream());
            for (Http.Request request = Http.read(in); request != null; request = Http.read(in)) {
                if (request.path.startsWith("/stomp/websocket") && WebSocketConnection.isUpgrade(request)) {
                    broker.serve(WebSocketConnection.accept(request, s, in, out),
                            request.query.get("access_token"), request.query.get("deviceId"));
                    return;
                }
                boolean keepAlive = !"close".equalsIgnoreCase(request.header("Connection"));
                respond(request).write(out, keepAlive);
                if (!keepAlive) {
                    return;
                }
            }
        } catch (SocketException ignored) {
            // closed by the peer or by stop()
        } catch (IOException e) {
            if (!serverSocket.isClosed()) {
                System.err.println("stub chat server: connection failed: " + e);
            }
        } finally {
            sockets.remove(socket);
        }
    }

    private Http.Response respond(Http.Request request) {
        Matcher xhr = XHR_PATH.matcher(request.path);
        if (xhr.matches() && request.method.equals("POST")) {
            if (xhr.group(2).equals("xhr_send")) {
                return broker.xhrSend(xhr.group(1), request.text());
            }
            try {
                return broker.xhrPoll(xhr.group(1), request.query.get("access_token"), request.query.get("deviceId"));
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return Http.Response.text(500, "text/plain", "stopped");
            }
        }
        return api.handle(request);
    }

    /** Runs the server until the process is killed; the optional argument is the port. */
    public static void main(String[] args) throws IOException {
        StubChatServer server = new StubChatServer(args.length > 0 ? Integer.parseInt(args[0]) : 0).start();
        String address = server.getHost() + ":" + server.getPort();
        System.out.println("Stub chat server for team \"" + server.state.team + "\" on " + address);
        System.out.println("  REST + OAuth: http://" + address + "/   WebSocket: ws://" + address + "/stomp/websocket/"
                + "   XHR: http://" + address + "/stomp/");
        System.out.println("  OAuth client: " + server.api.clientId() + " / " + server.api.clientSecret());
        synchronized (server.state) {
            for (ChatState.User user : server.state.users.values()) {
                System.out.println("  login: " + user.username + " / " + user.password + "  (" + user.email + ", "
                        + String.join(",", user.authorities) + (user.locked ? ", locked" : "") + ")");
            }
        }
        Runtime.getRuntime().addShutdownHook(new Thread(server::stop));
        try {
            Thread.currentThread().join();
        } catch (InterruptedException e) {
            server.stop();
        }
    }
}
