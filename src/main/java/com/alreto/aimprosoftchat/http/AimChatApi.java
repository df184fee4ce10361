/*
 * Declares the chat server's REST endpoints as a Retrofit service interface, so each method
 * becomes one HTTP call built from its annotations. @Path arguments fill URL placeholders, @Query
 * arguments become query parameters, and @Body objects are serialized by the converter the
 * Retrofit instance was built with. The RxJava return type sets how a result arrives: Completable
 * reports only success or failure, Single and Observable emit a parsed body, and
 * Response<ResponseBody> exposes the status code and raw body. Many history listings page through
 * results with the same lastId and messageQuantity pair.
 */
package com.alreto.aimprosoftchat.http;

import com.alreto.aimprosoftchat.mvp.models.AdditionalDataCount;
import com.alreto.aimprosoftchat.mvp.models.ChatMessage;
import com.alreto.aimprosoftchat.mvp.models.CreateRoomView;
import com.alreto.aimprosoftchat.mvp.models.EditedMessage;
import com.alreto.aimprosoftchat.mvp.models.EventView;
import com.alreto.aimprosoftchat.mvp.models.HistoryWithPersonalDataResponse;
import com.alreto.aimprosoftchat.mvp.models.MessageNetworkModel;
import com.alreto.aimprosoftchat.mvp.models.MuteRoomView;
import com.alreto.aimprosoftchat.mvp.models.PersonalRoomInfo;
import com.alreto.aimprosoftchat.mvp.models.RoomSettingsView;
import com.alreto.aimprosoftchat.mvp.models.RoomView;
import com.alreto.aimprosoftchat.mvp.models.SearchRequestBody;
import com.alreto.aimprosoftchat.mvp.models.SearchResultPage;
import com.alreto.aimprosoftchat.mvp.models.ToggleReaction;
import com.alreto.aimprosoftchat.mvp.models.UserNetworkModel;
import com.alreto.aimprosoftchat.mvp.models.UserSettingsMobileView;

import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.Single;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.HTTP;
import retrofit2.http.Header;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.PartMap;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.Streaming;
import retrofit2.http.Url;

public interface AimChatApi {

    /**
     * The String result is produced by whichever converter the Retrofit instance has registered,
     * not parsed here.
     */
    @GET("settings/getTeamName")
    Observable<String> getChatProperty();

    @GET("users/avatar/{userId}")
    @Streaming
    Observable<ResponseBody> avatar(@Path("userId") long userId);

    @GET("users/avatarSmall/{userId}")
    @Streaming
    Observable<ResponseBody> avatarIcon(@Path("userId") long userId);

    @GET("rooms/roomViews")
    Observable<List<RoomView>> getRooms();

    @GET("rooms/{roomId}/admins")
    Observable<ArrayList<Long>> getAdmins(@Path("roomId") long roomId);

    /**
     * A Single emits one parsed SearchResultPage, or an error when the call fails or the status is
     * not successful.
     */
    @POST("rooms/find")
    Single<SearchResultPage> find(@Body SearchRequestBody body);

    /**
     * Dismiss takes an ArrayList and invite below takes an array of ids; each collection is
     * written as the whole request body by the converter.
     */
    @POST("rooms/{roomId}/dismiss")
    Completable dismissUsers(@Path("roomId") long roomId, @Body ArrayList<Long> dismiss);

    @POST("rooms/{roomId}/invite")
    Completable inviteUsers(@Path("roomId") long roomId, @Body Long[] ids);

    /**
     * Wrapping the result in Response lets the caller read the HTTP status of the update,
     * including unsuccessful codes, instead of receiving only the parsed body.
     */
    @POST("rooms/{roomId}/updateRoomInfo")
    Observable<Response<ResponseBody>> updateRoomInfo(@Path("roomId") long roomId, @Body HashMap<String, String> info);

    @DELETE("rooms/{roomId}")
    Observable<Response<ResponseBody>> deleteRoom(@Path("roomId") long roomId);

    /**
     * With a bare MultipartBody.Part the annotation carries no part name, so the caller must build
     * the part with its form name and file name.
     */
    @Multipart
    @POST("users/upload/avatar")
    Completable uploadAvatar(@Part MultipartBody.Part file);

    @POST("users/user/update")
    Completable updateUserProfile(@Body UserNetworkModel networkModel);

    @POST("rooms")
    Observable<RoomView> createRoom(@Body CreateRoomView room);

    /**
     * The map is sent as the JSON-style body, so its key must match the field the server expects
     * for the other user's id.
     */
    @POST("rooms/createDirect")
    Observable<RoomView> createDirectRoom(@Body HashMap<String, Long> toId);

    @POST("rooms/{roomId}/histories")
    Completable sendMessage(@Path("roomId") long roomId, @Body ChatMessage body);

    /**
     * isTextFile travels in the query string, while each partMap key becomes a part name and each
     * RequestBody supplies its own content type.
     */
    @Multipart
    @POST("rooms/{roomId}/histories/file")
    Single<ResponseBody> uploadFile(@Path("roomId") long roomId,
                                    @Query("isTextFile") boolean isTextFile,
                                    @PartMap() Map<String, RequestBody> partMap);

    @GET("histories/{roomId}/file/{fileId}")
    @Streaming
    Observable<ResponseBody> download(@Path("roomId") long roomId,
                                      @Path("fileId") long fileId);

    @GET
    @Streaming
    Observable<Response<ResponseBody>> downloadFile(
            @Url String fileUrl
    );

    @GET("users/{userId}/get")
    Single<UserNetworkModel> user(@Path("userId") long userId);

    /**
     * The header value is the caller's string; Retrofit leaves the header out when the value is
     * null.
     */
    @GET("users")
    Single<List<UserNetworkModel>> users(@Header("X-Total-Count") String xTotalCount);

    @GET("users/notificationSettings/getMobile")
    Observable<UserSettingsMobileView> mobileSettings();

    @POST("users/notificationSettings/saveMobile")
    Completable saveMobileSettings(@Body UserSettingsMobileView settings);

    /**
     * The primitive pause value is converted as the entire body rather than wrapped in an object.
     */
    @POST("users/notificationSettings/muteAll")
    Completable muteAll(@Body long pause);

    @DELETE("histories/mark/read/all")
    Completable markAllAsRead();

    @DELETE("histories/{roomId}/mark/read")
    Completable markRoomAsRead(@Path("roomId") long roomId);

    /**
     * The map carries the message id under a key the caller chooses, and the same shape is used by
     * markMessagesAsRead below.
     */
    @POST("histories/{roomId}/mark/unread")
    Completable markMessagesAsUnread(@Path("roomId") long roomId, @Body HashMap<String, Long> data);

    @POST("histories/{roomId}/mark/read/before")
    Completable markMessagesAsRead(@Path("roomId") long roomId, @Body HashMap<String, Long> data);

    @POST("users/notificationSettings/suppressDND")
    Completable suppressDND();

    @GET("histories/count/importantUnread")
    Observable<Integer> totalUnreadCount();

    @DELETE("users/notificationSettings/muteAll")
    Completable unmuteAll();

    /**
     * A null rememberMe omits the remember-me parameter entirely, because Retrofit skips null
     * query values.
     */
    @GET("me")
    Observable<UserNetworkModel> me(@Query("remember-me") Boolean rememberMe);

    /**
     * The body is a prebuilt RequestBody, so its bytes and content type go out exactly as the
     * caller made them, bypassing the converter; the push subscribe calls below work the same way.
     */
    @POST("me/logout")
    Completable logout(@Body RequestBody subscription);

    @POST("device/push/subscribe")
    Completable subscribePushToken(@Body RequestBody subscription);

    @POST("device/push/unsubscribe")
    Completable unsubscribePushToken(@Body RequestBody subscription);

    @POST("rooms/{roomId}/histories/edit")
    Observable<Response<ResponseBody>> editMessage(@Path("roomId") long roomId, @Body EditedMessage msg);

    @POST("rooms/{roomId}/histories/delete")
    Completable deleteMessage(@Path("roomId") long roomId, @Body HashMap<String, Long> historyId);

    @POST("rooms/remove/favorites")
    Observable<ResponseBody> removeFavorite(@Body HashMap<String, Long> roomId);

    @POST("rooms/add/favorites")
    Observable<ResponseBody> addFavorite(@Body HashMap<String, Long> roomId);

    @POST("users/change/password")
    Completable changePassword(@Body HashMap<String, String> passwordData);

    @POST("users/change/username")
    Completable changeUsername(@Body HashMap<String, String> usernameData);

    /**
     * The leading slash resolves against the host root, so a base URL ending in /api/ still yields
     * /password/restore/request with no /api segment.
     */
    @POST("/password/restore/request")
    Observable<ResponseBody> resetPassword(
            @Body RequestBody body
    );

    @POST("rooms/userIsTyping")
    Completable userIsTyping(@Body Map<String, Long> body);

    @POST("users/notificationSettings/muteSpecificRoom")
    Observable<List<RoomSettingsView>> setRoomMute(@Body MuteRoomView muteRoomView);

    @GET("rooms/personalInfo")
    Observable<List<PersonalRoomInfo>> getRoomsPersonalInfo();

    /**
     * This overload takes no room and returns one SearchResultPage, while the room-scoped overload
     * below pages through message models.
     */
    @Deprecated
    @GET("rooms/file/starred")
    Observable<SearchResultPage> getStarredFiles();

    /**
     * lastId and messageQuantity are boxed Integers, so passing null leaves either parameter out
     * of the request; every paged listing below follows this pattern.
     */
    @GET("histories/{roomId}/starred/getFiles")
    Observable<List<MessageNetworkModel>> getStarredFiles(@Path("roomId") long roomId,
                                                          @Query("lastId") Integer lastId,
                                                          @Query("messageQuantity") Integer messageQuantity);


    @Deprecated
    @GET("rooms/text/starred")
    Observable<SearchResultPage> getStarredMessages();

    @GET("histories/{roomId}/starred/getTextMessages")
    Observable<List<MessageNetworkModel>> getStarredMessages(@Path("roomId") long roomId,
                                                             @Query("lastId") Integer lastId,
                                                             @Query("messageQuantity") Integer messageQuantity);

    /**
     * The starred, file, and pinned listings all share the {roomId} path plus lastId and
     * messageQuantity, differing only in the server path that picks the kind of item.
     */
    @GET("histories/{roomId}/starred/get")
    Observable<List<MessageNetworkModel>> getStarredItemsByRoom(@Path("roomId") long roomId,
                                                                @Query("lastId") Integer lastId,
                                                                @Query("messageQuantity") Integer messageQuantity);

    @GET("histories/{roomId}/files/getByCurrentUser")
    Observable<List<MessageNetworkModel>> uploadFilesByCurrentUser(@Path("roomId") long roomId,
                                                                   @Query("lastId") Integer lastId,
                                                                   @Query("messageQuantity") Integer messageQuantity);

    @GET("histories/{roomId}/files/getByRoom")
    Observable<List<MessageNetworkModel>> uploadFilesByRoom(@Path("roomId") long roomId,
                                                            @Query("lastId") Integer lastId,
                                                            @Query("messageQuantity") Integer messageQuantity);

    @GET("histories/{roomId}/pinned/getFiles")
    Observable<List<MessageNetworkModel>> pinnedFiles(@Path("roomId") long roomId,
                                                      @Query("lastId") Integer lastId,
                                                      @Query("messageQuantity") Integer messageQuantity);

    @GET("histories/{roomId}/pinned/getTextMessages")
    Observable<List<MessageNetworkModel>> pinnedMessages(@Path("roomId") long roomId,
                                                         @Query("lastId") Integer lastId,
                                                         @Query("messageQuantity") Integer messageQuantity);

    @GET("histories/{roomId}/pinned/get")
    Observable<List<MessageNetworkModel>> pinnedItems(@Path("roomId") long roomId,
                                                      @Query("lastId") Integer lastId,
                                                      @Query("messageQuantity") Integer messageQuantity);

    @POST("rooms/{roomId}/subscribe")
    Observable<ResponseBody> roomSubscribe(@Path("roomId") long roomId);

    @POST("rooms/{roomId}/unsubscribe")
    Observable<ResponseBody> roomUnsubscribe(@Path("roomId") long roomId);

    /**
     * The groupId argument is bound to the {roomId} placeholder; hide below does the same.
     */
    @POST("rooms/{roomId}/show")
    Observable<ResponseBody> show(@Path("roomId") long groupId);

    @POST("rooms/{roomId}/hide")
    Observable<ResponseBody> hide(@Path("roomId") long groupId);

    /**
     * The body map is typed with Object values so callers can put ids or other values under
     * whatever keys the server reads.
     */
    @POST("permissions/{roomId}/add")
    Observable<Response<ResponseBody>> assignAsAdmin(@Path("roomId") long roomId, @Body HashMap<String, Object> userId);

    @HTTP(method = "DELETE", path = "permissions/{roomId}", hasBody = true)
    Observable<Response<ResponseBody>> cancelAdmin(@Path("roomId") long roomId, @Body HashMap<String, Object> userId);

    @POST("permissions/{roomId}/changeOwner")
    Observable<Response<ResponseBody>> changeOwner(@Path("roomId") long roomId, @Body HashMap<String, Object> userId);

    @POST("histories/{roomId}/add/starred")
    Observable<Response<ResponseBody>> starMessage(@Path("roomId") long roomId, @Body HashMap<String, Long> historyId);

    @POST("histories/{roomId}/remove/starred")
    Observable<Response<ResponseBody>> unstarMessage(@Path("roomId") long roomId, @Body HashMap<String, Long> historyId);

    /**
     * Pinning posts the message id in a body under the room path, whereas unpinMessage below
     * identifies the message only by the {msgId} path segment of a GET.
     */
    @POST("rooms/{roomId}/message/pin")
    Observable<Response<ResponseBody>> pinMessage(@Path("roomId") long roomId, @Body HashMap<String, Long> historyId);

    @GET("rooms/message/unpin/{msgId}")
    Observable<Response<ResponseBody>> unpinMessage(@Path("msgId") long historyId);

    @POST("reactions/toggle")
    Observable<Response<ResponseBody>> toggleReaction(@Body ToggleReaction toggleReaction);

    @POST("reactions/add")
    Observable<Response<ResponseBody>> addReaction(@Body ToggleReaction toggleReaction);

    @GET("rooms/{roomId}/additionalData")
    Observable<AdditionalDataCount> getAdditionalData(@Path("roomId") long groupId);

    /**
     * lastId is a primitive long here, so it is always sent, unlike the nullable paging ids used
     * elsewhere.
     */
    @GET("rooms/{roomId}/around/histories")
    Single<List<MessageNetworkModel>> historyIn(@Path("roomId") long roomId,
                                                @Query("lastId") long lastId,
                                                @Query("messageQuantity") Integer messageQuantity);

    /**
     * The reverse parameter is fed from belowFirstHistory, and a null lastId, reverse or limit
     * omits that parameter; the response bundles messages with personal data.
     */
    @GET("rooms/{roomId}/historyViewsAndPersonalInfo")
    Single<HistoryWithPersonalDataResponse> history(@Path("roomId") long roomId,
                                                    @Query("lastId") Long lastId,
                                                    @Query("reverse") Boolean belowFirstHistory,
                                                    @Query("messageQuantity") Integer limit);

    /**
     * This path starts with a slash and spells out /api itself, so it does not depend on the path
     * part of the base URL.
     */
    @GET("/api/histories/{historyId}/getHistory")
    Single<MessageNetworkModel> message(@Path("historyId") long messageId);

    /**
     * The last seen time fills the {beginDate} path segment, and a null neededRoomId drops the
     * roomId parameter.
     */
    @GET("events/getAllEvents/{beginDate}")
    Observable<List<EventView>> getAllEvents(@Path("beginDate") long lastSeenTime,
                                             @Query("roomId") Long neededRoomId);

    /**
     * The send variants return only completion and always include clientId, while the get variants
     * return the events in the body.
     */
    @GET("events/sendAllEvents/{beginDate}")
    Completable sendAllEvents(@Path("beginDate") long lastSeenTime,
                              @Query("clientId") long clientId,
                              @Query("roomId") Long neededRoomId);

    @GET("events/getEvents/{beginDate}/{eventType}")
    Observable<List<EventView>> getEvents(@Path("beginDate") long lastSeenTime,
                                          @Path("eventType") String eventType);

    @GET("events/sendEvents/{beginDate}/{eventType}")
    Completable resendEvents(@Path("beginDate") long lastSeenTime,
                             @Path("eventType") String eventType,
                             @Query("clientId") long clientId);

    @GET("events/getEventCount/{beginDate}")
    Single<Long> getEventsCount(@Path("beginDate") long lastSeenTime,
                                @Query("roomId") Long neededRoomId);

    @GET("ldap/getAllStateOfFields")
    Observable<EditUserFieldsStateNetworkModel> getLDAPSettings();
}
