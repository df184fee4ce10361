/*
 * Checks a proposed room name and returns the first rule it breaks as a RoomValidationState. The
 * checks run in a fixed order: empty, too long, then the full allowed-name pattern with its
 * duplicate check. After that come single causes that explain why the pattern failed, ending in
 * the special-symbols state when no other cause is found. The repository is read only to find an
 * existing room with the same name, and currentRoomId lets a room being renamed keep its own name.
 */
package com.alreto.aimprosoftchat.utils.validators;

import com.alreto.aimprosoftchat.mvp.models.RoomView;
import com.alreto.aimprosoftchat.mvp.repositories.ChatroomsRepository;

import java.util.regex.Pattern;

public final class RoomValidator {

    private static final int ROOM_NAME_MAX_LENGTH = 27;
    /**
     * String.matches needs the whole name to fit: either one letter or digit, or a letter or
     * digit, then up to 25 letters, digits, dots, hyphens or underscores, then a letter or digit.
     * That gives lengths 1 to 27, so "a.b" matches and "_ab" does not.
     */
    private static final String ROOM_PATTERN = "[a-zA-Z\\d]|[a-zA-Z\\d][a-zA-Z\\d.\\-_]{0,25}[a-zA-Z\\d]$";
    private static final Pattern CONTAINS_CYRILLIC_PATTERN = Pattern.compile("[а-яА-ЯёЁїЇґҐіІєЄ]");
    private static final Pattern CONTAINS_SPACES_PATTERN = Pattern.compile("[\\s]+");
    private static final Pattern VALID_START_PATTERN = Pattern.compile("^[.\\-_]");
    private static final Pattern VALID_END_PATTERN = Pattern.compile("[.\\-_]$");

    private RoomValidator() {}

    /**
     * roomName must not be null, because isEmpty is called on it first.
     */
    public static RoomValidationState getRoomValidationState(String roomName, ChatroomsRepository repository, long currentRoomId) {
        if (roomName.isEmpty()) {
            return RoomValidationState.INVALID_EMPTY;
        }
        if (roomName.length() > ROOM_NAME_MAX_LENGTH) {
            return RoomValidationState.INVALID_LENGTH;
        }
        // A name that matches the pattern returns VALID here unless another channel already uses
        // it, so only names that do not match reach the checks below. A direct room is named after
        // the other user, and the server lets a channel take that name.
        if (roomName.matches(ROOM_PATTERN)) {
            final RoomView sameNameRoom = repository.getRoom(roomName);
            if (sameNameRoom != null && !sameNameRoom.isDirect() && sameNameRoom.getId() != currentRoomId) {
                return RoomValidationState.INVALID_DUPLICATE;
            }
            return RoomValidationState.VALID;
        }
        if (VALID_START_PATTERN.matcher(roomName).find()) {
            return RoomValidationState.INVALID_START;
        }
        if (VALID_END_PATTERN.matcher(roomName).find()) {
            return RoomValidationState.INVALID_END;
        }
        if (CONTAINS_SPACES_PATTERN.matcher(roomName).find()) {
            return RoomValidationState.INVALID_CONTAINS_SPACES;
        }
        if (CONTAINS_CYRILLIC_PATTERN.matcher(roomName).find()) {
            return RoomValidationState.INVALID_CONTAINS_CYRILLIC;
        }
        // Reached by a name that fails the pattern yet has no bad start or end, no space and no
        // Cyrillic letter, such as "ab!". Here any room with that name and another id, direct or
        // not, gives INVALID_DUPLICATE.
        if (repository.getRoom(roomName) != null && repository.getRoom(roomName).getId() != currentRoomId) {
            return RoomValidationState.INVALID_DUPLICATE;
        }

        return RoomValidationState.INVALID_CONTAINS_SPECIAL_SYMBOLS;
    }

}
