/*
 * Part of the stub chat server that stands in for the app's real team chat server, which cannot be
 * had. This file: STOMP 1.1 sessions over the WebSocket and over the SockJS-style XHR transport,
 * and the delivery of events to them.
 *
 * A MESSAGE frame carries the event name in its "message-id" header:
 *   MESSAGE / destination:<topic as subscribed> / subscription:<id the client sent> /
 *   message-id:<event name> / timestamp:<ms> / content-type:application/json [/ clientId:<id>]
 *   then the payload JSON. String escapes in the JSON are written as \\uXXXX so the body
 *   survives the XHR client's unescaping.
 */
package stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

final class StompBroker implements ChatState.Sink {

    static final long HEART_BEAT_MILLIS = 10_000;
    private static final long XHR_IDLE_MILLIS = 30_000;
    private static final String REOPEN = "o";

    private final ChatState state;
    private final Set<Session> sessions = ConcurrentHashMap.newKeySet();
    private final Map<String, XhrSession> xhrSessions = new ConcurrentHashMap<>();
    private final ScheduledExecutorService timer = Executors.newSingleThreadScheduledExecutor(r -> {
        Thread t = new Thread(r, "stub-stomp-heartbeat");
        t.setDaemon(true);
        return t;
    });
    volatile boolean receiptsEnabled = true;

    StompBroker(ChatState state) {
        this.state = state;
        state.sink = this;
        timer.scheduleAtFixedRate(this::beat, HEART_BEAT_MILLIS, HEART_BEAT_MILLIS, TimeUnit.MILLISECONDS);
    }

    private abstract class Session {
        final String token;
        final String deviceId;
        final Map<String, String> subscriptions = new ConcurrentHashMap<>();
        volatile long userId = -1;
        volatile boolean closed;

        Session(String token, String deviceId) {
            this.token = token;
            this.deviceId = deviceId;
        }

        abstract void send(String text);

        abstract void disconnect();
    }

    private final class WebSocketSession extends Session {
        final WebSocketConnection connection;

        WebSocketSession(WebSocketConnection connection, String token, String deviceId) {
            super(token, deviceId);
            this.connection = connection;
        }

        @Override
        void send(String text) {
            try {
                connection.sendText(text);
            } catch (IOException e) {
                disconnect();
            }
        }

        @Override
        void disconnect() {
            connection.close(1001, "Going away");
        }
    }

    private final class XhrSession extends Session {
        final String key;
        final BlockingQueue<String> queue = new LinkedBlockingQueue<>();
        volatile long lastSeen = System.currentTimeMillis();
        volatile boolean polling;

        XhrSession(String key, String token, String deviceId) {
            super(token, deviceId);
            this.key = key;
        }

        @Override
        void send(String text) {
            queue.add(text);
        }

        @Override
        void disconnect() {
            xhrSessions.remove(key, this);
            queue.add(REOPEN);
            closed(this);
        }
    }

    // ---- transports ----

    /** Runs the STOMP session of one upgraded connection until it closes. */
    void serve(WebSocketConnection connection, String token, String deviceId) {
        WebSocketSession session = new WebSocketSession(connection, token, deviceId);
        sessions.add(session);
        try {
            for (String text = connection.readText(); text != null && !session.closed; text = connection.readText()) {
                onText(session, text);
            }
        } catch (IOException ignored) {
            // the client went away
        } finally {
            connection.close(1000, "");
            closed(session);
        }
    }

    /** POST .../xhr: opens an unknown session with "o", otherwise long-polls for one frame. */
    Http.Response xhrPoll(String key, String token, String deviceId) throws InterruptedException {
        XhrSession session = xhrSessions.get(key);
        if (session == null) {
            session = new XhrSession(key, token, deviceId);
            xhrSessions.put(key, session);
            sessions.add(session);
            return xhrText(REOPEN);
        }
        session.polling = true;
        session.lastSeen = System.currentTimeMillis();
        String frame;
        try {
            frame = session.queue.poll(HEART_BEAT_MILLIS, TimeUnit.MILLISECONDS);
        } finally {
            session.polling = false;
            session.lastSeen = System.currentTimeMillis();
        }
        if (frame == null) {
            return xhrText("h\n");
        }
        return xhrText(frame.equals(REOPEN) ? REOPEN : "a[" + sockJsQuote(frame) + "]\n");
    }

    /** POST .../xhr_send: a JSON array of frames (or one raw frame); 204. */
    Http.Response xhrSend(String key, String body) {
        XhrSession session = xhrSessions.get(key);
        if (session == null) {
            return Http.Response.text(404, "text/plain", "unknown session");
        }
        session.lastSeen = System.currentTimeMillis();
        List<String> frames = new ArrayList<>();
        if (body.trim().startsWith("[")) {
            for (JsonElement frame : JsonParser.parseString(body).getAsJsonArray()) {
                frames.add(frame.getAsString());
            }
        } else {
            frames.add(body);
        }
        for (String frame : frames) {
            onText(session, frame);
        }
        return new Http.Response(204, null, new byte[0]);
    }

    private static Http.Response xhrText(String text) {
        return Http.Response.text(200, "application/javascript;charset=UTF-8", text);
    }

    // ---- STOMP ----

    private void onText(Session session, String text) {
        for (String frame : text.split("\u0000")) {
            String trimmed = frame.replaceFirst("^[\r\n]+", "");
            if (!trimmed.isEmpty()) {
                onFrame(session, trimmed);
            }
        }
    }

    private void onFrame(Session session, String frame) {
        int headerEnd = frame.indexOf("\n\n");
        String[] lines = (headerEnd < 0 ? frame : frame.substring(0, headerEnd)).split("\r?\n");
        String command = lines[0].trim();
        Map<String, String> headers = new LinkedHashMap<>();
        for (int i = 1; i < lines.length; i++) {
            int colon = lines[i].indexOf(':');
            if (colon > 0) {
                headers.putIfAbsent(lines[i].substring(0, colon), lines[i].substring(colon + 1));
            }
        }
        switch (command) {
            case "CONNECT":
            case "STOMP":
                connect(session, headers);
                break;
            case "SUBSCRIBE":
                if (session.userId < 0) {
                    error(session, "Not connected");
                    return;
                }
                String destination = headers.getOrDefault("destination", "");
                session.subscriptions.put(destination, headers.getOrDefault("id", ""));
                receipt(session, headers);
                if (destination.equals("/user/" + session.userId + "/topic/user-status")) {
                    synchronized (state) {
                        ChatState.Event status = new ChatState.Event();
                        status.userId = session.userId;
                        status.created = state.now();
                        status.type = "user-status-list";
                        status.topic = "/topic/user-status";
                        status.json = ChatState.GSON.toJson(state.statusList());
                        send(session, status, null);
                    }
                }
                break;
            case "UNSUBSCRIBE":
                session.subscriptions.values().remove(headers.get("id"));
                receipt(session, headers);
                break;
            case "DISCONNECT":
                receipt(session, headers);
                session.disconnect();
                break;
            default:
                receipt(session, headers);
        }
    }

    private void connect(Session session, Map<String, String> headers) {
        String authorization = headers.get("Authorization");
        String token = authorization != null && authorization.startsWith("Bearer ")
                ? authorization.substring(7).trim() : session.token;
        ChatState.User user;
        synchronized (state) {
            user = state.userForAccessToken(token);
        }
        if (user == null) {
            error(session, "Access denied");
            return;
        }
        session.userId = user.id;
        session.send("CONNECTED\nversion:1.1\nheart-beat:" + HEART_BEAT_MILLIS + ",0\n\n\u0000");
        synchronized (state) {
            if (state.online.add(user.id)) {
                broadcastStatus();
            }
        }
    }

    private void receipt(Session session, Map<String, String> headers) {
        String receipt = headers.get("receipt");
        if (receipt != null && receiptsEnabled) {
            session.send("RECEIPT\nreceipt-id:" + receipt + "\n\n\u0000");
        }
    }

    private void error(Session session, String message) {
        session.send("ERROR\nmessage:" + message + "\n\n" + message + "\u0000");
        session.disconnect();
    }

    private void closed(Session session) {
        if (session.closed) {
            return;
        }
        session.closed = true;
        sessions.remove(session);
        if (session.userId >= 0) {
            synchronized (state) {
                boolean stillOnline = sessions.stream().anyMatch(s -> s.userId == session.userId);
                if (!stillOnline && state.online.remove(session.userId)) {
                    broadcastStatus();
                }
            }
        }
    }

    /** user-status-list to every connected user; the caller holds the state lock. */
    private void broadcastStatus() {
        state.emit("user-status-list", "/topic/user-status", null, new ArrayList<>(state.online), u -> state.statusList());
    }

    @Override
    public void deliver(ChatState.Event event, String clientId) {
        for (Session session : sessions) {
            if (session.userId == event.userId && !session.closed) {
                send(session, event, clientId);
            }
        }
    }

    private void send(Session session, ChatState.Event event, String clientId) {
        String destination = "/user/" + event.userId + event.topic;
        String subscription = session.subscriptions.get(destination);
        if (subscription == null) {
            destination = event.topic;
            subscription = session.subscriptions.get(destination);
        }
        if (subscription != null) {
            session.send("MESSAGE\ndestination:" + destination + "\nsubscription:" + subscription
                    + "\nmessage-id:" + event.type + "\ntimestamp:" + event.created
                    + "\ncontent-type:application/json"
                    + (clientId == null ? "" : "\nclientId:" + clientId)
                    + "\n\n" + unicodeEscapes(event.json) + "\u0000");
        }
    }

    /** Heart-beats to WebSocket clients; XHR sessions that stopped polling are closed. */
    private void beat() {
        long now = System.currentTimeMillis();
        for (Session session : sessions) {
            if (session instanceof WebSocketSession && session.userId >= 0) {
                session.send("\n");
            } else if (session instanceof XhrSession) {
                XhrSession xhr = (XhrSession) session;
                if (!xhr.polling && now - xhr.lastSeen > XHR_IDLE_MILLIS) {
                    xhrSessions.remove(xhr.key, xhr);
                    closed(xhr);
                }
            }
        }
    }

    /** Test control: drops every WebSocket and XHR session, as a server restart would. */
    void dropAll() {
        for (Session session : new ArrayList<>(sessions)) {
            session.disconnect();
        }
    }

    void stop() {
        timer.shutdownNow();
        dropAll();
    }

    /** Rewrites JSON string escapes (\" \\ \n ...) as \\uXXXX escapes; the JSON value is unchanged. */
    static String unicodeEscapes(String json) {
        StringBuilder out = new StringBuilder(json.length());
        for (int i = 0; i < json.length(); i++) {
            char c = json.charAt(i);
            if (c != '\\' || i + 1 >= json.length()) {
                out.append(c);
                continue;
            }
            char next = json.charAt(++i);
            if (next == 'u') {
                out.append("\\u");
                continue;
            }
            char value;
            switch (next) {
                case 'n': value = '\n'; break;
                case 'r': value = '\r'; break;
                case 't': value = '\t'; break;
                case 'b': value = '\b'; break;
                case 'f': value = '\f'; break;
                default: value = next;
            }
            out.append(String.format("\\u%04x", (int) value));
        }
        return out.toString();
    }

    /** A SockJS string: JSON quoting of the frame, with no escapes beyond those the XHR client undoes. */
    private static String sockJsQuote(String frame) {
        StringBuilder out = new StringBuilder("\"");
        for (char c : frame.toCharArray()) {
            switch (c) {
                case '"': out.append("\\\""); break;
                case '\\': out.append("\\\\"); break;
                case '\n': out.append("\\n"); break;
                case '\u0000': out.append("\\u0000"); break;
                default: out.append(c);
            }
        }
        return out.append('"').toString();
    }
}
