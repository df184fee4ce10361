package com.alreto.aimprosoftchat.websockets.subscriptions;

import android.content.Context;
import android.content.Intent;
import android.os.Parcelable;
import android.text.TextUtils;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.alreto.aimprosoftchat.loger.ErrorReportingTool;
import com.alreto.aimprosoftchat.mvp.models.SavedEventModel;
import com.alreto.aimprosoftchat.services.AimChatEvent;
import com.alreto.aimprosoftchat.services.ClearEventType;
import com.alreto.aimprosoftchat.services.push.PushServiceConstants;
import com.alreto.aimprosoftchat.utils.EventSaverUtils;
import com.alreto.aimprosoftchat.websockets.Command;
import com.alreto.aimprosoftchat.websockets.Message;
import com.alreto.aimprosoftchat.websockets.SocketEventsClient;
import com.alreto.aimprosoftchat.websockets.SubscriptionListener;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;

import java.util.concurrent.atomic.AtomicLong;

/**
 * One STOMP subscription to a topic destination. Its SUBSCRIBE frame carries an id unique in the
 * process, and MESSAGE frames whose "subscription" header holds that id come back here. The
 * "message-id" header names the event; the body is the payload JSON, parsed into the class the
 * subclass gives for that event and broadcast locally under the event name.
 */
public abstract class Subscription<T extends Parcelable> implements SubscriptionListener {

    private static final AtomicLong ID_COUNTER = new AtomicLong();

    protected final Context mContext;
    protected final Gson gson = new Gson();

    private final String destination;
    private final String id;
    private final EventSaverUtils eventSaver;

    public Subscription(final Context context, final String destination, final EventSaverUtils eventSaver) {
        this.mContext = context;
        this.destination = destination;
        this.eventSaver = eventSaver;
        this.id = "sub-" + ID_COUNTER.incrementAndGet();
    }

    /**
     * The class the payload of the given event is parsed into; null drops the event.
     */
    protected abstract Class<T> getServiceClass(String eventType);

    /**
     * Called after a live event has been broadcast or saved for later; its result is returned
     * from onMessage.
     */
    protected abstract boolean onMessageResult(String eventType, Intent intent);

    public String getId() {
        return id;
    }

    public String getDestination() {
        return destination;
    }

    /**
     * Sends the SUBSCRIBE frame. The server answers it with a RECEIPT frame carrying receiptId,
     * which the client counts to tell a working WebSocket from one that loses frames.
     */
    public void subscribe(final SocketEventsClient client, final String receiptId) {
        client.sendCommand(Command.SUBSCRIBE, null, "id", id, Message.HEADER_DESTINATION, destination, "receipt", receiptId);
    }

    public void unsubscribe(final SocketEventsClient client) {
        client.sendCommand(Command.UNSUBSCRIBE, null, "id", id);
    }

    /**
     * The SUBSCRIBE frame without a receipt, for the XHR transport, which sends all frames at once.
     */
    public String getRaw() {
        return Command.getRawCommand(Command.SUBSCRIBE, null, "id", id, Message.HEADER_DESTINATION, destination);
    }

    /**
     * Default: an intent whose action is the event name, with the parsed payload under
     * "messagePayload". Null when there is no context or no payload class for the event.
     */
    public Intent parseJsonBody(final String messageBody, final String eventType) {
        final Class<T> serviceClass = getServiceClass(eventType);
        if (mContext == null || serviceClass == null) {
            return null;
        }
        final Intent intent = new Intent(eventType);
        intent.putExtra(PushServiceConstants.MESSAGE_PAYLOAD, gson.fromJson(messageBody, serviceClass));
        return intent;
    }

    /**
     * A frame without a timestamp header is stamped with the current time.
     */
    @Override
    public boolean onMessage(final Message message) {
        final String timestamp = message.getHeaders().get(Message.HEADER_TIMESTAMP);
        return onMessage(message.getHeaders().get(Message.HEADER_MESSAGE_ID), message.getBody(),
                timestamp != null ? Long.parseLong(timestamp) : System.currentTimeMillis(), true);
    }

    /**
     * With callListener, a live event: while the initial data load runs (EventSaverUtils saving)
     * it is kept back to be broadcast after the load, otherwise it is broadcast at once; then
     * onMessageResult decides the result. Without callListener the event is broadcast at once and
     * true returned. Each broadcast moves the last processed event time forward.
     */
    @Override
    public boolean onMessage(final String messageId, final String body, final long timestamp, final boolean callListener) {
        if (TextUtils.isEmpty(messageId) || TextUtils.isEmpty(body)) {
            return false;
        }
        final Intent intent;
        try {
            intent = parseJsonBody(body, messageId);
        } catch (JsonParseException | IllegalStateException e) {
            ErrorReportingTool.report(e);
            return false;
        }
        if (intent == null) {
            return false;
        }
        if (callListener && eventSaver.isSaveInProcess()) {
            eventSaver.addEvent(createSavedEvent(messageId, intent, timestamp, body));
        } else {
            LocalBroadcastManager.getInstance(mContext).sendBroadcast(intent);
            eventSaver.saveLastProcessedEventTime(timestamp);
        }
        return !callListener || onMessageResult(messageId, intent);
    }

    /**
     * An event replayed from events/getAllEvents: broadcast at once, never kept back, so the
     * replay is applied before the live events that arrived while it was fetched.
     */
    @Override
    public boolean onMissedMessage(final String messageId, final String body, final long timestamp) {
        return onMessage(messageId, body, timestamp, false);
    }

    /**
     * The ids the saver's clear rules match on, read from the payload: "roomId" (for room payloads,
     * whose clear rules are by room, their "id"), "userId" and the object "id" (the room when the
     * payload has no id).
     */
    private SavedEventModel createSavedEvent(final String eventType, final Intent intent, final long timestamp, final String body) {
        final AimChatEvent event = AimChatEvent.getEvent(eventType);
        final ClearEventType clearType = ClearEventType.getClearType(event);
        final JsonElement json = JsonParser.parseString(body);
        final JsonObject payload = json.isJsonObject() ? json.getAsJsonObject() : new JsonObject();
        final boolean roomPayload = clearType == ClearEventType.CLEAR_ROOMID || clearType == ClearEventType.CLEAR_ALL_FROM_ROOM;
        final long roomId = payload.has("roomId") || !roomPayload ? getLong(payload, "roomId") : getLong(payload, "id");
        final long objectId = payload.has("id") ? getLong(payload, "id") : roomId;
        return new SavedEventModel(event, intent, timestamp, roomId, getLong(payload, "userId"), objectId);
    }

    private static long getLong(final JsonObject payload, final String name) {
        final JsonElement value = payload.get(name);
        return value != null && value.isJsonPrimitive() && value.getAsJsonPrimitive().isNumber() ? value.getAsLong() : 0L;
    }
}
