/*
 * Part of the stub chat server that stands in for the app's real team chat server, which cannot be
 * had. This file: the OAuth token endpoint and the REST API the app calls (http/AimChatApi.java),
 * each answer computed from the in-memory state, each change announced as an event.
 */
package stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.Instant;
import java.time.LocalDate;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.Collection;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.function.Predicate;
import java.util.stream.Collectors;

import static stubserver.ChatState.GSON;
import static stubserver.ChatState.obj;

final class RestApi {

    private static final String HISTORIES = "/topic/histories";
    private static final String ROOMS = "/topic/rooms";
    private static final String USERS = "/topic/users";
    private static final String PERSONAL = "/topic/personal-room-info";
    private static final String SETTINGS = "/topic/mobile-settings";
    private static final String[] PROFILE_FIELDS = {"firstName", "lastName", "aboutMe", "email", "skype", "phone",
            "whatIDo", "timezone", "whereIAm", "department", "supervisor", "gravatarUrl"};
    private static final String[] LDAP_MANAGED = {"firstName", "lastName", "email", "department", "supervisor"};

    private final ChatState state;
    private final String clientId;
    private final String clientSecret;
    long tokenLifetimeMillis = 12 * 3600_000L;
    long maxUploadBytes = 20 * 1024 * 1024;

    RestApi(ChatState state, String clientId, String clientSecret) {
        this.state = state;
        this.clientId = clientId;
        this.clientSecret = clientSecret;
    }

    String clientId() {
        return clientId;
    }

    String clientSecret() {
        return clientSecret;
    }

    /** An HTTP error answer thrown from anywhere in a handler. */
    static final class Fail extends RuntimeException {
        private static final long serialVersionUID = 1L;
        final int status;

        Fail(int status, String message) {
            super(message, null, false, false);
            this.status = status;
        }
    }

    Http.Response handle(Http.Request r) {
        synchronized (state) {
            try {
                if (r.path.equals("/oauth/token") && r.method.equals("POST")) {
                    return token(r.form(), r.header("Authorization"));
                }
                if (r.path.equals("/password/restore/request") && r.method.equals("POST")) {
                    return restorePassword(r);
                }
                if (r.path.startsWith("/gravatar/")) {
                    // the stub keeps no Gravatar pictures: it answers as Gravatar does the app's d=404 for a user without one
                    throw new Fail(404, "No gravatar");
                }
                if (r.path.startsWith("/api/users/avatar/uuid/")) {
                    // the image loader asks for an uploaded avatar by its id, without a token
                    String avatarId = r.path.substring("/api/users/avatar/uuid/".length());
                    ChatState.User u = state.users.values().stream().filter(x -> avatarId.equals(x.avatarId)).findFirst()
                            .orElseThrow(() -> new Fail(404, "No avatar"));
                    return new Http.Response(200, u.avatarType, u.avatar);
                }
                if (!r.path.startsWith("/api/")) {
                    throw new Fail(404, "No such path");
                }
                if (r.path.equals("/api/settings/getTeamName")) {
                    return Http.Response.json(200, GSON.toJson(state.team));
                }
                ChatState.User me = state.userForAccessToken(bearer(r));
                if (me == null) {
                    return Http.Response.json(401, GSON.toJson(obj("error", "invalid_token",
                            "error_description", "Missing, unknown or expired access token")));
                }
                Object result = route(new Call(r, me));
                if (result instanceof Http.Response) {
                    return (Http.Response) result;
                }
                return result == null ? new Http.Response(200, null, new byte[0]) : Http.Response.json(200, GSON.toJson(result));
            } catch (Fail f) {
                return error(f.status, f.getMessage());
            } catch (RuntimeException e) {
                System.err.println("stub chat server: " + r.method + " " + r.path + ": " + e);
                return error(400, "Bad request: " + e);
            }
        }
    }

    private static Http.Response error(int status, String message) {
        return Http.Response.json(status, GSON.toJson(obj("status", status, "error", message)));
    }

    private static String bearer(Http.Request r) {
        String authorization = r.header("Authorization");
        if (authorization != null && authorization.regionMatches(true, 0, "Bearer ", 0, 7)) {
            return authorization.substring(7).trim();
        }
        return r.query.get("access_token");
    }

    // ---- OAuth ----

    private Http.Response token(Map<String, String> form, String authorization) {
        String id = form.get("client_id");
        String secret = form.get("client_secret");
        if (id == null && authorization != null && authorization.startsWith("Basic ")) {
            String[] pair = new String(Base64.getDecoder().decode(authorization.substring(6).trim())).split(":", 2);
            id = pair[0];
            secret = pair.length > 1 ? pair[1] : null;
        }
        if (!clientId.equals(id) || !clientSecret.equals(secret)) {
            return Http.Response.json(401, GSON.toJson(obj("error", "invalid_client", "error_description", "Bad client credentials")));
        }
        ChatState.User user;
        String refresh = null;
        if ("password".equals(form.get("grant_type"))) {
            user = form.get("username") == null ? null : state.userByLogin(form.get("username").trim());
            if (user == null || !user.password.equals(form.get("password"))) {
                return oauthError("invalid_grant", "Bad credentials");
            }
        } else if ("refresh_token".equals(form.get("grant_type"))) {
            ChatState.Token old = state.tokenForRefresh(String.valueOf(form.get("refresh_token")));
            if (old == null) {
                return oauthError("invalid_grant", "Invalid refresh token");
            }
            user = state.users.get(old.userId);
            refresh = old.refresh;
        } else {
            return oauthError("unsupported_grant_type", "Unsupported grant type");
        }
        if (user.locked) {
            return Http.Response.json(403, GSON.toJson(obj("error", "access_denied", "error_description", "User account is locked")));
        }
        ChatState.Token token = state.issueToken(user.id, tokenLifetimeMillis);
        if (refresh != null) {
            token.refresh = refresh;
            state.tokens.values().removeIf(t -> t != token && t.refresh.equals(token.refresh) && t.expiresAt <= System.currentTimeMillis());
        }
        return Http.Response.json(200, GSON.toJson(obj("access_token", token.access, "token_type", "Bearer",
                "refresh_token", token.refresh, "scope", "read write", "expires_in", tokenLifetimeMillis / 1000)));
    }

    private static Http.Response oauthError(String error, String description) {
        return Http.Response.json(400, GSON.toJson(obj("error", error, "error_description", description)));
    }

    private Http.Response restorePassword(Http.Request r) {
        String email = r.json().getAsJsonObject().get("email").getAsString().trim();
        boolean known = state.users.values().stream().anyMatch(u -> email.equalsIgnoreCase(u.email));
        if (!known) {
            throw new Fail(404, "No user with this e-mail");
        }
        state.restoreRequests.add(email);
        return Http.Response.json(200, GSON.toJson(obj("email", email)));
    }

    // ---- routing ----

    /** One request: matching helpers and parsed parts. */
    private final class Call {
        final Http.Request r;
        final ChatState.User me;
        final String[] segments;
        String[] args;

        Call(Http.Request r, ChatState.User me) {
            this.r = r;
            this.me = me;
            this.segments = r.path.substring("/api/".length()).split("/");
        }

        /** True when method and path match; "*" segments are captured into args. */
        boolean is(String method, String pattern) {
            String[] p = pattern.split("/");
            if (!r.method.equals(method) || p.length != segments.length) {
                return false;
            }
            List<String> captured = new ArrayList<>();
            for (int i = 0; i < p.length; i++) {
                if (p[i].equals("*")) {
                    captured.add(segments[i]);
                } else if (!p[i].equals(segments[i])) {
                    return false;
                }
            }
            args = captured.toArray(new String[0]);
            return true;
        }

        long arg(int i) {
            return Long.parseLong(args[i]);
        }

        JsonObject body() {
            return r.json().getAsJsonObject();
        }

        Long queryLong(String name) {
            String value = r.query.get(name);
            return value == null || value.isEmpty() ? null : Long.valueOf(value);
        }
    }

    private Object route(Call c) {
        ChatState.User me = c.me;
        if (c.is("GET", "settings/getTeamName")) {
            return state.team;
        }
        if (c.is("GET", "me")) {
            return state.userView(me);
        }
        if (c.is("POST", "me/logout")) {
            return logout(c);
        }
        if (c.is("GET", "users")) {
            List<Map<String, Object>> all = state.users.values().stream().map(state::userView).collect(Collectors.toList());
            return Http.Response.json(200, GSON.toJson(all)).header("X-Total-Count", String.valueOf(all.size()));
        }
        if (c.is("GET", "users/*/get")) {
            return state.userView(user(c.arg(0)));
        }
        if (c.is("GET", "users/avatar/*") || c.is("GET", "users/avatarSmall/*")) {
            ChatState.User u = user(c.arg(0));
            if (u.avatar == null) {
                throw new Fail(404, "No avatar");
            }
            return new Http.Response(200, u.avatarType, u.avatar);
        }
        if (c.is("POST", "users/upload/avatar")) {
            Http.Part part = filePart(c.r);
            me.avatar = part.data;
            me.avatarType = part.contentType == null ? "application/octet-stream" : part.contentType;
            me.avatarId = UUID.randomUUID().toString();
            me.version++;
            state.emit("user-avatar-updated", USERS, null, state.users.keySet(), u -> state.userView(me));
            return null;
        }
        if (c.is("POST", "users/user/update")) {
            return updateProfile(me, c.body());
        }
        if (c.is("POST", "users/change/password")) {
            JsonObject body = c.body();
            String newPassword = body.has("newPassword") ? body.get("newPassword").getAsString() : "";
            if (me.ldapUser) {
                throw new Fail(403, "The password of a directory user is changed in the directory");
            }
            if (!body.has("oldPassword") || !me.password.equals(body.get("oldPassword").getAsString()) || newPassword.isEmpty()) {
                throw new Fail(400, "Wrong old password or empty new password");
            }
            me.password = newPassword;
            return null;
        }
        if (c.is("POST", "users/change/username")) {
            return changeUsername(me, c.body().get("username").getAsString().trim());
        }
        if (c.is("GET", "users/notificationSettings/getMobile")) {
            return state.settings(me.id);
        }
        if (c.is("POST", "users/notificationSettings/saveMobile")) {
            ChatState.Settings s = GSON.fromJson(c.r.text(), ChatState.Settings.class);
            s.userId = me.id;
            if (s.mobileSettings == null) {
                s.mobileSettings = new ChatState.MobileSettings();
            }
            if (s.roomSpecificSettings == null) {
                s.roomSpecificSettings = state.settings(me.id).roomSpecificSettings;
            }
            state.settings.put(me.id, s);
            return settingsChanged(me);
        }
        if (c.is("POST", "users/notificationSettings/muteAll")) {
            long pause = c.r.json().getAsLong();
            ChatState.Settings s = state.settings(me.id);
            s.muteAll = true;
            s.unmuteTime = pause > 0 ? System.currentTimeMillis() + pause : 0;
            return settingsChanged(me);
        }
        if (c.is("DELETE", "users/notificationSettings/muteAll")) {
            ChatState.Settings s = state.settings(me.id);
            s.muteAll = false;
            s.unmuteTime = 0;
            return settingsChanged(me);
        }
        if (c.is("POST", "users/notificationSettings/suppressDND")) {
            state.settings(me.id).notDisturbEnabled = false;
            return settingsChanged(me);
        }
        if (c.is("POST", "users/notificationSettings/muteSpecificRoom")) {
            JsonObject body = c.body();
            ChatState.Room room = visibleRoom(me, ChatState.getLong(body, "roomId"));
            ChatState.Settings s = state.settings(me.id);
            ChatState.RoomSettings rs = s.roomSpecificSettings.stream().filter(x -> x.roomId == room.id).findFirst().orElse(null);
            if (rs == null) {
                rs = new ChatState.RoomSettings();
                rs.roomId = room.id;
                s.roomSpecificSettings.add(rs);
            }
            rs.muteRoom = body.get("muteRoom").getAsBoolean();
            settingsChanged(me);
            return s.roomSpecificSettings;
        }
        if (c.is("POST", "device/push/subscribe")) {
            JsonObject body = c.body();
            state.pushSubscriptions.put(body.get("deviceId").getAsString(), Map.of("userId", String.valueOf(me.id),
                    "deviceType", body.get("deviceType").getAsString(), "pushToken", body.get("pushToken").getAsString()));
            return null;
        }
        if (c.is("POST", "device/push/unsubscribe")) {
            state.pushSubscriptions.remove(c.body().get("deviceId").getAsString());
            return null;
        }
        if (c.is("GET", "ldap/getAllStateOfFields")) {
            boolean free = !me.ldapUser;
            return obj("Department", free, "Supervisor", free, "WhereIAm", true, "Username", free, "Position", true,
                    "Phone", true, "First Name", free, "Last Name", free, "Password", free);
        }
        Object result = routeRooms(c);
        if (result == NOT_FOUND) {
            result = routeHistories(c);
        }
        if (result == NOT_FOUND) {
            result = routeReactionsPermissionsEvents(c);
        }
        if (result == NOT_FOUND) {
            throw new Fail(404, "No such endpoint: " + c.r.method + " " + c.r.path);
        }
        return result;
    }

    private static final Object NOT_FOUND = new Object();

    private Object routeRooms(Call c) {
        ChatState.User me = c.me;
        if (c.is("GET", "rooms/roomViews")) {
            return state.rooms.values().stream().filter(r -> state.canSee(me, r)).map(r -> state.roomView(r, me.id))
                    .collect(Collectors.toList());
        }
        if (c.is("GET", "rooms/personalInfo")) {
            return state.rooms.values().stream().filter(r -> state.canSee(me, r)).map(r -> state.personalInfo(r, me.id))
                    .collect(Collectors.toList());
        }
        if (c.is("POST", "rooms")) {
            return createRoom(me, c.body());
        }
        if (c.is("POST", "rooms/createDirect")) {
            return createDirect(me, ChatState.getLong(c.body(), "id"));
        }
        if (c.is("POST", "rooms/find")) {
            JsonObject body = c.body();
            // The words "in:<room>", "from:<user>", "before:<yyyy-MM-dd>" and "after:<yyyy-MM-dd>" narrow the search
            // (a message passes a kind when it matches any of its words); the other words are the text searched for
            Map<String, List<String>> filters = new HashMap<>();
            List<String> words = new ArrayList<>();
            for (String word : body.get("message").getAsString().trim().split("\\s+")) {
                String[] filter = word.split(":", 2);
                if (filter.length == 2 && SEARCH_FILTERS.contains(filter[0]) && !filter[1].isEmpty()) {
                    filters.computeIfAbsent(filter[0], k -> new ArrayList<>()).add(filter[1]);
                } else {
                    words.add(word);
                }
            }
            String text = String.join(" ", words).toLowerCase(Locale.ROOT);
            boolean isMessage = !body.has("isMessage") || body.get("isMessage").getAsBoolean();
            int size = body.has("size") && body.get("size").getAsInt() > 0 ? body.get("size").getAsInt() : 50;
            return searchPage(me, m -> (isMessage
                    ? !m.hasFile() && m.message != null && m.message.toLowerCase(Locale.ROOT).contains(text)
                    : m.hasFile() && m.fileName.toLowerCase(Locale.ROOT).contains(text)) && narrowedBy(filters, m, me), size);
        }
        if (c.is("GET", "rooms/file/starred") || c.is("GET", "rooms/text/starred")) {
            boolean files = c.segments[1].equals("file");
            return searchPage(me, m -> m.starredBy.contains(me.id) && m.hasFile() == files, Integer.MAX_VALUE);
        }
        if (c.is("POST", "rooms/add/favorites") || c.is("POST", "rooms/remove/favorites")) {
            ChatState.Room room = visibleRoom(me, ChatState.getLong(c.body(), "id"));
            boolean add = c.segments[1].equals("add");
            state.personal(me.id, room.id).favorite = add;
            return personalChanged(me, room, add ? "starred-room" : "unstarred-room");
        }
        if (c.is("POST", "rooms/userIsTyping")) {
            ChatState.Room room = memberRoom(me, ChatState.getLong(c.body(), "roomId"));
            List<Long> others = room.members.stream().filter(id -> id != me.id).collect(Collectors.toList());
            state.emit("someone-typing-message", "/topic/userIsTyping", room.id, others,
                    u -> obj("userId", me.id, "roomId", room.id));
            return null;
        }
        if (c.is("GET", "rooms/message/unpin/*")) {
            ChatState.Message m = message(c.arg(0));
            memberRoom(me, m.roomId);
            m.pinnedBy = 0;
            m.pinnedDate = 0;
            return messageChanged(m, "unpin-item", me);
        }
        if (c.segments.length < 2 || !c.segments[0].equals("rooms")) {
            return NOT_FOUND;
        }
        if (c.is("GET", "rooms/*/admins")) {
            return new ArrayList<>(visibleRoom(me, c.arg(0)).admins);
        }
        if (c.is("GET", "rooms/*/additionalData")) {
            return state.additionalData(visibleRoom(me, c.arg(0)), me.id);
        }
        if (c.is("POST", "rooms/*/subscribe")) {
            ChatState.Room room = visibleRoom(me, c.arg(0));
            if (!room.is(ChatState.PUBLIC)) {
                throw new Fail(403, "Only public rooms can be joined");
            }
            room.members.add(me.id);
            state.personal(me.id, room.id).lastRead = lastMessageId(room);
            state.emit("subscribe", "/topic/subscribe", room.id, state.viewers(room), u -> obj("userId", me.id, "roomId", room.id));
            return state.roomView(room, me.id);
        }
        if (c.is("POST", "rooms/*/unsubscribe")) {
            ChatState.Room room = memberRoom(me, c.arg(0));
            if (room.is(ChatState.DIRECT) || room.defaultRoom) {
                throw new Fail(400, "This room cannot be left");
            }
            List<Long> told = state.viewers(room);
            room.members.remove(me.id);
            room.admins.remove(me.id);
            state.emit("unsubscribe", "/topic/subscribe", room.id, told, u -> obj("userId", me.id, "roomId", room.id));
            return null;
        }
        if (c.is("POST", "rooms/*/show") || c.is("POST", "rooms/*/hide")) {
            ChatState.Room room = memberRoom(me, c.arg(0));
            state.personal(me.id, room.id).hidden = c.segments[2].equals("hide");
            return personalChanged(me, room, "direct-room-visibility");
        }
        if (c.is("POST", "rooms/*/invite")) {
            ChatState.Room room = memberRoom(me, c.arg(0));
            if (room.is(ChatState.DIRECT) || me.isGuest()) {
                throw new Fail(403, "No invitations to this room");
            }
            List<Long> invited = new ArrayList<>();
            for (JsonElement id : c.r.json().getAsJsonArray()) {
                if (room.members.add(user(id.getAsLong()).id)) {
                    invited.add(id.getAsLong());
                    state.personal(id.getAsLong(), room.id).lastRead = lastMessageId(room);
                }
            }
            long date = System.currentTimeMillis();
            state.emit("invite", "/topic/invite", room.id, state.viewers(room), u -> obj("room", state.roomPayload(room, u),
                    "invitedMembers", invited, "initiatorId", me.id, "date", date));
            return null;
        }
        if (c.is("POST", "rooms/*/dismiss")) {
            ChatState.Room room = adminRoom(me, c.arg(0));
            List<Long> dismissed = new ArrayList<>();
            for (JsonElement id : c.r.json().getAsJsonArray()) {
                if (id.getAsLong() == room.owner) {
                    throw new Fail(400, "The owner cannot be removed");
                }
                if (room.members.contains(id.getAsLong())) {
                    dismissed.add(id.getAsLong());
                }
            }
            List<Long> told = state.viewers(room);
            room.members.removeAll(dismissed);
            room.admins.removeAll(dismissed);
            long date = System.currentTimeMillis();
            state.emit("dismiss", "/topic/dismiss", room.id, told, u -> obj("roomId", room.id, "userIds", dismissed,
                    "initiator", me.id, "date", date));
            return null;
        }
        if (c.is("POST", "rooms/*/updateRoomInfo")) {
            return updateRoomInfo(me, adminRoom(me, c.arg(0)), c.body());
        }
        if (c.is("DELETE", "rooms/*")) {
            ChatState.Room room = adminRoom(me, c.arg(0));
            if (room.defaultRoom) {
                throw new Fail(400, "The default room cannot be removed");
            }
            List<Long> told = state.viewers(room);
            Map<Long, Map<String, Object>> payloads = told.stream().collect(Collectors.toMap(u -> u, u -> state.roomPayload(room, u)));
            state.rooms.remove(room.id);
            state.messages.values().removeIf(m -> m.roomId == room.id);
            state.files.values().removeIf(f -> f.roomId == room.id);
            state.emit("remove-room", ROOMS, room.id, told, payloads::get);
            return null;
        }
        if (c.is("POST", "rooms/*/histories")) {
            return sendMessage(me, memberRoom(me, c.arg(0)), c.body());
        }
        if (c.is("POST", "rooms/*/histories/file")) {
            return uploadFile(me, memberRoom(me, c.arg(0)), c.r);
        }
        if (c.is("POST", "rooms/*/histories/edit")) {
            JsonObject body = c.body();
            ChatState.Message m = roomMessage(c.arg(0), ChatState.getLong(body, "index", "id"));
            if (m.sender != me.id) {
                throw new Fail(403, "Only the sender edits a message");
            }
            m.message = body.get("message").getAsString();
            m.updated = state.now();
            m.updatedBy = me.id;
            m.version++;
            state.setLinks(m);
            return messageChanged(m, "edit-message", me);
        }
        if (c.is("POST", "rooms/*/histories/delete")) {
            ChatState.Message m = roomMessage(c.arg(0), ChatState.getLong(c.body(), "id", "historyId"));
            ChatState.Room room = state.rooms.get(m.roomId);
            if (m.sender != me.id && !state.isRoomAdmin(me, room)) {
                throw new Fail(403, "Only the sender or a room admin deletes a message");
            }
            Map<Long, Map<String, Object>> payloads = room.members.stream().collect(Collectors.toMap(u -> u, u -> state.messageView(m, u)));
            state.messages.remove(m.id);
            state.files.remove(m.fileId);
            state.emit("delete-message", HISTORIES, room.id, room.members, payloads::get);
            return null;
        }
        if (c.is("POST", "rooms/*/message/pin")) {
            ChatState.Message m = roomMessage(c.arg(0), ChatState.getLong(c.body(), "id"));
            memberRoom(me, m.roomId);
            m.pinnedBy = me.id;
            m.pinnedDate = state.now();
            return messageChanged(m, "pin-item", me);
        }
        if (c.is("GET", "rooms/*/around/histories")) {
            ChatState.Room room = visibleRoom(me, c.arg(0));
            long anchor = c.queryLong("lastId");
            int quantity = quantity(c, 50);
            List<ChatState.Message> all = state.roomMessages(room.id);
            List<ChatState.Message> older = all.stream().filter(m -> m.id < anchor).collect(Collectors.toList());
            older = older.subList(Math.max(0, older.size() - quantity), older.size());
            List<ChatState.Message> result = new ArrayList<>(older);
            all.stream().filter(m -> m.id >= anchor).limit(quantity + 1L).forEach(result::add);
            return views(result, me);
        }
        if (c.is("GET", "rooms/*/historyViewsAndPersonalInfo")) {
            return history(c, visibleRoom(me, c.arg(0)));
        }
        return NOT_FOUND;
    }

    private Object routeHistories(Call c) {
        ChatState.User me = c.me;
        if (c.is("GET", "histories/count/importantUnread")) {
            long count = 0;
            for (ChatState.Room room : state.rooms.values()) {
                if (room.members.contains(me.id)) {
                    count += state.unread(room, me.id).stream()
                            .filter(m -> room.is(ChatState.DIRECT) || state.mentions(m, me.id)).count();
                }
            }
            return count;
        }
        if (c.is("DELETE", "histories/mark/read/all")) {
            for (ChatState.Room room : state.rooms.values()) {
                if (room.members.contains(me.id) && !state.unread(room, me.id).isEmpty()) {
                    state.personal(me.id, room.id).lastRead = lastMessageId(room);
                    personalChanged(me, room, "mark-as-read");
                }
            }
            return null;
        }
        if (c.is("GET", "histories/*/getHistory")) {
            ChatState.Message m = message(c.arg(0));
            visibleRoom(me, m.roomId);
            return state.messageView(m, me.id);
        }
        if (c.segments.length < 3 || !c.segments[0].equals("histories")) {
            return NOT_FOUND;
        }
        if (c.is("DELETE", "histories/*/mark/read")) {
            ChatState.Room room = memberRoom(me, c.arg(0));
            state.personal(me.id, room.id).lastRead = lastMessageId(room);
            return personalChanged(me, room, "mark-as-read");
        }
        if (c.is("POST", "histories/*/mark/read/before")) {
            ChatState.Room room = memberRoom(me, c.arg(0));
            ChatState.Personal p = state.personal(me.id, room.id);
            p.lastRead = Math.max(p.lastRead, roomMessage(room.id, ChatState.getLong(c.body(), "historyId")).id);
            return personalChanged(me, room, "mark-as-read");
        }
        if (c.is("POST", "histories/*/mark/unread")) {
            ChatState.Room room = memberRoom(me, c.arg(0));
            state.personal(me.id, room.id).lastRead = roomMessage(room.id, ChatState.getLong(c.body(), "historyId")).id - 1;
            return personalChanged(me, room, "mark-as-unread");
        }
        if (c.is("GET", "histories/*/file/*") || c.is("GET", "histories/*/imagePreview/*")) {
            ChatState.Room room = visibleRoom(me, c.arg(0));
            ChatState.StoredFile file = state.files.get(c.arg(1));
            if (file == null || file.roomId != room.id) {
                throw new Fail(404, "No such file");
            }
            return new Http.Response(200, file.type, file.data)
                    .header("Content-Disposition", "attachment; filename=\"" + file.name.replace("\"", "") + "\"");
        }
        if (c.is("POST", "histories/*/add/starred") || c.is("POST", "histories/*/remove/starred")) {
            ChatState.Message m = roomMessage(c.arg(0), ChatState.getLong(c.body(), "id"));
            visibleRoom(me, m.roomId);
            boolean add = c.segments[2].equals("add");
            if (add) {
                m.starredBy.add(me.id);
            } else {
                m.starredBy.remove(me.id);
            }
            state.emit(add ? "starred-message" : "unstarred-message", HISTORIES, m.roomId, List.of(me.id), u -> state.messageView(m, u));
            return state.messageView(m, me.id);
        }
        if (c.segments.length == 4 && c.r.method.equals("GET")) {
            ChatState.Room room = visibleRoom(me, Long.parseLong(c.segments[1]));
            String list = c.segments[2] + "/" + c.segments[3];
            Predicate<ChatState.Message> filter;
            switch (list) {
                case "starred/getFiles": filter = m -> m.starredBy.contains(me.id) && m.hasFile(); break;
                case "starred/getTextMessages": filter = m -> m.starredBy.contains(me.id) && !m.hasFile(); break;
                case "starred/get": filter = m -> m.starredBy.contains(me.id); break;
                case "files/getByCurrentUser": filter = m -> m.hasFile() && m.sender == me.id; break;
                case "files/getByRoom": filter = ChatState.Message::hasFile; break;
                case "pinned/getFiles": filter = m -> m.pinnedBy != 0 && m.hasFile(); break;
                case "pinned/getTextMessages": filter = m -> m.pinnedBy != 0 && !m.hasFile(); break;
                case "pinned/get": filter = m -> m.pinnedBy != 0; break;
                default: return NOT_FOUND;
            }
            Long lastId = c.queryLong("lastId");
            return views(state.roomMessages(room.id).stream()
                    .filter(m -> filter.test(m) && (lastId == null || lastId <= 0 || m.id < lastId))
                    .sorted(Comparator.comparingLong((ChatState.Message m) -> m.id).reversed())
                    .limit(quantity(c, Integer.MAX_VALUE)).collect(Collectors.toList()), me);
        }
        return NOT_FOUND;
    }

    private Object routeReactionsPermissionsEvents(Call c) {
        ChatState.User me = c.me;
        if (c.is("POST", "reactions/toggle") || c.is("POST", "reactions/add")) {
            JsonObject body = c.body();
            ChatState.Message m = message(ChatState.getLong(body, "historyId"));
            memberRoom(me, m.roomId);
            String unicode = body.get("reactionUnicode").getAsString();
            ChatState.Reaction reaction = state.reaction(m, unicode);
            boolean remove = c.segments[1].equals("toggle") && reaction.users.contains(me.id);
            Map<String, Object> payload = state.reactionView(m, unicode, List.of(me.id));
            if (remove) {
                reaction.users.remove(me.id);
                if (reaction.users.isEmpty()) {
                    m.reactions.remove(unicode);
                }
            } else if (!reaction.users.add(me.id)) {
                return state.reactionView(m, unicode, reaction.users);
            }
            state.emit(remove ? "remove-reaction" : "add-reaction", "/topic/reactions", m.roomId,
                    state.rooms.get(m.roomId).members, u -> payload);
            return state.reactionView(m, unicode, reaction.users);
        }
        if (c.is("POST", "permissions/*/add") || c.is("DELETE", "permissions/*")) {
            ChatState.Room room = adminRoom(me, c.arg(0));
            ChatState.User target = memberByName(room, c.body().get("sid").getAsString());
            if (c.r.method.equals("POST")) {
                room.admins.add(target.id);
            } else if (target.id == room.owner) {
                throw new Fail(400, "The owner stays an admin");
            } else {
                room.admins.remove(target.id);
            }
            state.emit("update-room-admins", "/topic/room-admins", room.id, state.viewers(room), u -> state.roomAdmins(room));
            return state.roomAdmins(room);
        }
        if (c.is("POST", "permissions/*/changeOwner")) {
            ChatState.Room room = visibleRoom(me, c.arg(0));
            if (room.owner != me.id && !me.has("ROLE_ADMIN") && !me.has("ROLE_SUPERADMIN")) {
                throw new Fail(403, "Only the owner hands the room over");
            }
            ChatState.User target = memberByName(room, c.body().get("newOwner").getAsString());
            room.owner = target.id;
            room.admins.add(target.id);
            state.emit("change-room-owner", "/topic/room-additional-data", room.id, room.members, u -> state.additionalData(room, u));
            state.emit("update-room-admins", "/topic/room-admins", room.id, state.viewers(room), u -> state.roomAdmins(room));
            return state.roomAdmins(room);
        }
        if (c.segments[0].equals("events") && c.r.method.equals("GET") && c.segments.length >= 3) {
            long since = Long.parseLong(c.segments[2]);
            Long roomId = c.queryLong("roomId");
            String type = c.segments.length == 4 ? c.segments[3] : null;
            List<ChatState.Event> events = state.loggedEvents(me.id, since,
                    e -> (roomId == null || roomId.equals(e.roomId)) && (type == null || type.equals(e.type)));
            if (c.is("GET", "events/getAllEvents/*") || c.is("GET", "events/getEvents/*/*")) {
                return events.stream().map(e -> obj("eventType", e.type, "message", e.json, "created", e.created))
                        .collect(Collectors.toList());
            }
            if (c.is("GET", "events/getEventCount/*")) {
                return events.size();
            }
            if (c.is("GET", "events/sendAllEvents/*") || c.is("GET", "events/sendEvents/*/*")) {
                String client = c.r.query.get("clientId");
                events.forEach(e -> state.sink.deliver(e, client));
                return null;
            }
        }
        return NOT_FOUND;
    }

    // ---- handlers with more than a few lines ----

    private Object logout(Call c) {
        String deviceId = c.body().has("deviceId") ? c.body().get("deviceId").getAsString() : null;
        if (deviceId != null) {
            state.pushSubscriptions.remove(deviceId);
        }
        ChatState.Token token = state.tokens.remove(bearer(c.r));
        if (token != null) {
            state.tokens.values().removeIf(t -> t.refresh.equals(token.refresh));
        }
        return null;
    }

    private Object updateProfile(ChatState.User me, JsonObject body) {
        ChatState.User target = body.has("id") && body.get("id").getAsLong() != 0 ? user(body.get("id").getAsLong()) : me;
        if (target != me && !me.has("ROLE_ADMIN") && !me.has("ROLE_SUPERADMIN")) {
            throw new Fail(403, "Only an admin edits another user");
        }
        Map<String, Object> before = state.userView(target);
        JsonObject current = GSON.toJsonTree(before).getAsJsonObject();
        // the app shows a field the server holds as null empty, and sends it back as ""
        List<String> changed = new ArrayList<>();
        for (String field : PROFILE_FIELDS) {
            if (body.has(field) && !text(body.get(field)).equals(text(current.get(field)))) {
                if (target.ldapUser && List.of(LDAP_MANAGED).contains(field)) {
                    throw new Fail(403, field + " comes from the directory");
                }
                changed.add(field);
            }
        }
        for (String field : changed) {
            String value = body.get(field).isJsonNull() ? null : body.get(field).getAsString();
            setProfileField(target, field, value);
        }
        target.version++;
        state.emit("user-info-updated", USERS, null, state.users.keySet(), u -> state.userView(target));
        return state.userView(target);
    }

    private static String text(JsonElement value) {
        return value == null || value.isJsonNull() ? "" : value.getAsString();
    }

    private static void setProfileField(ChatState.User u, String field, String value) {
        switch (field) {
            case "firstName": u.firstName = value; break;
            case "lastName": u.lastName = value; break;
            case "aboutMe": u.aboutMe = value; break;
            case "email": u.email = value; break;
            case "skype": u.skype = value; break;
            case "phone": u.phone = value; break;
            case "whatIDo": u.whatIDo = value; break;
            case "timezone": u.timezone = value; break;
            case "whereIAm": u.whereIAm = value; break;
            case "department": u.department = value; break;
            case "supervisor": u.supervisor = value; break;
            default: u.gravatarUrl = value;
        }
    }

    private Object changeUsername(ChatState.User me, String username) {
        if (me.ldapUser) {
            throw new Fail(403, "The username of a directory user is set in the directory");
        }
        if (!username.matches("[A-Za-z0-9._-]{2,30}")) {
            throw new Fail(400, "A username has 2 to 30 letters, digits, dots, dashes or underscores");
        }
        if (username.equals(me.username)) {
            return state.userView(me);
        }
        if (state.userByName(username) != null) {
            throw new Fail(409, "This username is taken");
        }
        me.oldUserName = me.username;
        me.username = username;
        me.version++;
        state.emit("username-changed", USERS, null, state.users.keySet(), u -> state.userView(me));
        return state.userView(me);
    }

    private Object settingsChanged(ChatState.User me) {
        state.emit("update-notification-settings", SETTINGS, null, List.of(me.id), u -> state.settings(me.id));
        return state.settings(me.id);
    }

    private Object personalChanged(ChatState.User me, ChatState.Room room, String event) {
        state.emit(event, PERSONAL, room.id, List.of(me.id), u -> state.personalInfo(room, u));
        return state.personalInfo(room, me.id);
    }

    private Object messageChanged(ChatState.Message m, String event, ChatState.User me) {
        state.emit(event, HISTORIES, m.roomId, state.rooms.get(m.roomId).members, u -> state.messageView(m, u));
        return state.messageView(m, me.id);
    }

    private Object createRoom(ChatState.User me, JsonObject body) {
        if (!me.has("ROLE_USER") && !me.has("ROLE_ADMIN") && !me.has("ROLE_SUPERADMIN")) {
            throw new Fail(403, "This user cannot create rooms");
        }
        String name = body.get("name").getAsString().trim();
        String type = body.has("channelType") ? body.get("channelType").getAsString().toLowerCase(Locale.ROOT) : ChatState.PUBLIC;
        if (!type.equals(ChatState.PUBLIC) && !type.equals(ChatState.PRIVATE)) {
            throw new Fail(400, "A room is public or private");
        }
        checkRoomName(name, 0);
        ChatState.Room room = new ChatState.Room();
        room.id = state.newId();
        room.name = name;
        room.channelType = type;
        room.description = body.has("description") && !body.get("description").isJsonNull() ? body.get("description").getAsString() : "";
        room.owner = me.id;
        room.created = state.now();
        room.members.add(me.id);
        if (body.has("members") && body.get("members").isJsonArray()) {
            body.get("members").getAsJsonArray().forEach(id -> room.members.add(user(id.getAsLong()).id));
        }
        room.admins.add(me.id);
        state.rooms.put(room.id, room);
        state.emit("new-room", ROOMS, room.id, state.viewers(room), u -> state.roomPayload(room, u));
        return state.roomView(room, me.id);
    }

    private Object createDirect(ChatState.User me, long otherId) {
        ChatState.User other = user(otherId);
        if (me.isGuest()) {
            throw new Fail(403, "Guests have no direct rooms of their own");
        }
        ChatState.Room room = state.directRoom(me.id, other.id);
        if (room != null) {
            if (state.personal(me.id, room.id).hidden) {
                state.personal(me.id, room.id).hidden = false;
                personalChanged(me, room, "direct-room-visibility");
            }
            return state.roomView(room, me.id);
        }
        ChatState.Room created = new ChatState.Room();
        created.id = state.newId();
        created.channelType = ChatState.DIRECT;
        created.created = state.now();
        created.owner = me.id;
        created.members.add(me.id);
        created.members.add(other.id);
        state.rooms.put(created.id, created);
        state.emit("new-direct-room", ROOMS, created.id, created.members, u -> state.roomPayload(created, u));
        return state.roomView(created, me.id);
    }

    private Object updateRoomInfo(ChatState.User me, ChatState.Room room, JsonObject body) {
        if (room.is(ChatState.DIRECT)) {
            throw new Fail(400, "A direct room has no settings");
        }
        Set<Long> told = new LinkedHashSet<>(state.viewers(room));
        if (body.has("name") && !body.get("name").isJsonNull()) {
            String name = body.get("name").getAsString().trim();
            checkRoomName(name, room.id);
            room.name = name;
        }
        if (body.has("channelType") && !body.get("channelType").isJsonNull()) {
            String type = body.get("channelType").getAsString().toLowerCase(Locale.ROOT);
            if (!type.equals(ChatState.PUBLIC) && !type.equals(ChatState.PRIVATE)) {
                throw new Fail(400, "A room is public or private");
            }
            room.channelType = type;
        }
        if (body.has("description")) {
            room.description = body.get("description").isJsonNull() ? null : body.get("description").getAsString();
        }
        told.addAll(state.viewers(room));
        state.emit("change-room-info", ROOMS, room.id, told, u -> state.roomPayload(room, u));
        return state.roomView(room, me.id);
    }

    private void checkRoomName(String name, long exceptId) {
        if (name.isEmpty()) {
            throw new Fail(400, "A room needs a name");
        }
        boolean taken = state.rooms.values().stream()
                .anyMatch(r -> r.id != exceptId && !r.is(ChatState.DIRECT) && name.equalsIgnoreCase(r.name));
        if (taken) {
            throw new Fail(409, "A room with this name exists");
        }
    }

    private Object sendMessage(ChatState.User me, ChatState.Room room, JsonObject body) {
        String text = body.has("message") && !body.get("message").isJsonNull() ? body.get("message").getAsString() : "";
        long shared = body.has("sharedMessageId") && !body.get("sharedMessageId").isJsonNull() ? body.get("sharedMessageId").getAsLong() : 0;
        if (shared != 0) {
            visibleRoom(me, message(shared).roomId);
        } else if (text.trim().isEmpty()) {
            throw new Fail(400, "Empty message");
        }
        ChatState.Message m = state.newMessage(room.id, me.id, text, state.now());
        m.hash = body.has("messageUID") && !body.get("messageUID").isJsonNull() ? body.get("messageUID").getAsString() : null;
        m.system = body.has("isSystem") && body.get("isSystem").getAsBoolean();
        m.messageType = m.system ? "SYSTEM" : "TEXT";
        m.sharedMessageId = shared;
        return announceNew(me, room, m);
    }

    private Object uploadFile(ChatState.User me, ChatState.Room room, Http.Request r) {
        List<Http.Part> parts = r.parts();
        Http.Part part = filePart(r);
        if (part.data.length > maxUploadBytes) {
            throw new Fail(608, "The file is larger than " + maxUploadBytes + " bytes");
        }
        String caption = parts.stream().filter(p -> p != part && p.fileName == null && "message".equals(p.name))
                .map(Http.Part::text).findFirst().orElse(null);
        String name = part.fileName != null ? part.fileName : parts.stream().filter(p -> "fileName".equals(p.name))
                .map(Http.Part::text).findFirst().orElse("file");
        String type = part.contentType != null ? part.contentType
                : "true".equals(r.query.get("isTextFile")) ? "text/plain" : "application/octet-stream";
        ChatState.Message m = state.newMessage(room.id, me.id, caption, state.now());
        state.attachFile(m, name, type, part.data);
        return announceNew(me, room, m);
    }

    private Object announceNew(ChatState.User me, ChatState.Room room, ChatState.Message m) {
        state.personal(me.id, room.id).lastRead = m.id;
        for (long member : room.members) {
            state.personal(member, room.id).hidden = false;
        }
        state.emit("new-message", HISTORIES, room.id, room.members, u -> state.messageView(m, u));
        return state.messageView(m, me.id);
    }

    private static Http.Part filePart(Http.Request r) {
        List<Http.Part> parts = r.parts();
        return parts.stream().filter(p -> p.fileName != null).findFirst()
                .orElse(parts.stream().filter(p -> "file".equals(p.name)).findFirst()
                        .orElseThrow(() -> new Fail(400, "No file part")));
    }

    private Object history(Call c, ChatState.Room room) {
        Long lastId = c.queryLong("lastId");
        boolean older = !"false".equals(c.r.query.get("reverse"));
        int quantity = quantity(c, 50);
        List<ChatState.Message> all = state.roomMessages(room.id);
        List<ChatState.Message> page;
        if (lastId == null || lastId < 0) {
            page = all.subList(Math.max(0, all.size() - quantity), all.size());
        } else if (older) {
            List<ChatState.Message> upTo = all.stream().filter(m -> m.id <= lastId).collect(Collectors.toList());
            page = upTo.subList(Math.max(0, upTo.size() - quantity), upTo.size());
        } else {
            page = all.stream().filter(m -> m.id >= lastId).limit(quantity).collect(Collectors.toList());
        }
        long me = c.me.id;
        return obj("historyView", views(page, c.me),
                "personalHistoryInfo", page.stream().map(m -> obj("historyId", m.id, "starred", m.starredBy.contains(me),
                        "userMentioned", state.mentions(m, me))).collect(Collectors.toList()),
                "size", page.size());
    }

    private static final List<String> SEARCH_FILTERS = Arrays.asList("in", "from", "before", "after");

    /** Whether the message's room (by the name the user sees), sender and day pass the search's filters. */
    private boolean narrowedBy(Map<String, List<String>> filters, ChatState.Message m, ChatState.User me) {
        LocalDate day = Instant.ofEpochMilli(m.created).atZone(ZoneId.systemDefault()).toLocalDate();
        ChatState.User sender = state.users.get(m.sender);
        return passes(filters, "in", room -> room.equals(state.roomName(state.rooms.get(m.roomId), me.id)))
                && passes(filters, "from", user -> sender != null && user.equals(sender.username))
                && passes(filters, "before", date -> day.isBefore(LocalDate.parse(date)))
                && passes(filters, "after", date -> day.isAfter(LocalDate.parse(date)));
    }

    private static boolean passes(Map<String, List<String>> filters, String kind, Predicate<String> test) {
        return !filters.containsKey(kind) || filters.get(kind).stream().anyMatch(test);
    }

    private Object searchPage(ChatState.User me, Predicate<ChatState.Message> filter, int size) {
        List<ChatState.Message> found = state.messages.descendingMap().values().stream()
                .filter(m -> state.rooms.containsKey(m.roomId) && state.canSee(me, state.rooms.get(m.roomId)) && filter.test(m))
                .collect(Collectors.toList());
        return obj("count", found.size(), "messages", views(found.stream().limit(size).collect(Collectors.toList()), me));
    }

    private List<Map<String, Object>> views(Collection<ChatState.Message> messages, ChatState.User me) {
        return messages.stream().map(m -> state.messageView(m, me.id)).collect(Collectors.toList());
    }

    private static int quantity(Call c, int fallback) {
        Long quantity = c.queryLong("messageQuantity");
        return quantity == null || quantity <= 0 ? fallback : (int) Math.min(quantity, Integer.MAX_VALUE);
    }

    private long lastMessageId(ChatState.Room room) {
        List<ChatState.Message> all = state.roomMessages(room.id);
        return all.isEmpty() ? 0 : all.get(all.size() - 1).id;
    }

    // ---- lookups that answer 404 / 403 ----

    private ChatState.User user(long id) {
        ChatState.User u = state.users.get(id);
        if (u == null) {
            throw new Fail(404, "No such user");
        }
        return u;
    }

    private ChatState.User memberByName(ChatState.Room room, String username) {
        ChatState.User u = state.userByName(username);
        if (u == null || !room.members.contains(u.id)) {
            throw new Fail(400, "Not a member of this room: " + username);
        }
        return u;
    }

    private ChatState.Message message(long id) {
        ChatState.Message m = state.messages.get(id);
        if (m == null) {
            throw new Fail(404, "No such message");
        }
        return m;
    }

    private ChatState.Message roomMessage(long roomId, long id) {
        ChatState.Message m = message(id);
        if (m.roomId != roomId) {
            throw new Fail(404, "No such message in this room");
        }
        return m;
    }

    private ChatState.Room visibleRoom(ChatState.User me, long id) {
        ChatState.Room room = state.rooms.get(id);
        if (room == null) {
            throw new Fail(404, "No such room");
        }
        if (!state.canSee(me, room)) {
            throw new Fail(403, "No access to this room");
        }
        return room;
    }

    private ChatState.Room memberRoom(ChatState.User me, long id) {
        ChatState.Room room = visibleRoom(me, id);
        if (!room.members.contains(me.id)) {
            throw new Fail(403, "Not a member of this room");
        }
        return room;
    }

    private ChatState.Room adminRoom(ChatState.User me, long id) {
        ChatState.Room room = visibleRoom(me, id);
        if (!state.isRoomAdmin(me, room) || me.isGuest()) {
            throw new Fail(403, "Only a room admin does this");
        }
        return room;
    }
}
