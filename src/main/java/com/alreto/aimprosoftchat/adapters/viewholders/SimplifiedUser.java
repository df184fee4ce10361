/*
 * Carries one user's id, three status flags and four profile strings for a suggestion row. The id
 * is final, and every other field has a setter, so a stored instance can be changed in place
 * without affecting equals or hashCode, which read id alone.
 */
package com.alreto.aimprosoftchat.adapters.viewholders;

/**
 * User offered in the @mention suggestions (view type 1). Users are equal when their ids are, so an
 * updated copy finds the stored one, and they sort by nickname ignoring case.
 */
public class SimplifiedUser implements SuggestionAdapterItem, Comparable<SimplifiedUser> {
    private final long id;
    private boolean online;
    private boolean muted;
    private boolean dnd;
    private String avatarUrl;
    private String nickname;
    private String fullname;
    private String jobPosition;

    public SimplifiedUser(long id, boolean online, boolean muted, boolean dnd, String avatarUrl,
                          String nickname, String fullname, String jobPosition) {
        this.id = id;
        this.online = online;
        this.muted = muted;
        this.dnd = dnd;
        this.avatarUrl = avatarUrl;
        this.nickname = nickname;
        this.fullname = fullname;
        this.jobPosition = jobPosition;
    }

    @Override
    public long getId() {
        return id;
    }

    @Override
    public int getViewType() {
        // Satisfies the viewType property of SuggestionAdapterItem; the value is fixed, so every
        // user row shares one view type.
        return 1;
    }

    public boolean isOnline() {
        return online;
    }

    public void setOnline(boolean online) {
        this.online = online;
    }

    public boolean isMuted() {
        return muted;
    }

    public void setMuted(boolean muted) {
        this.muted = muted;
    }

    public boolean isDND() {
        return dnd;
    }

    public void setDND(boolean dnd) {
        this.dnd = dnd;
    }

    public String getAvatarUrl() {
        return avatarUrl;
    }

    public void setAvatarUrl(String avatarUrl) {
        this.avatarUrl = avatarUrl;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getFullname() {
        return fullname;
    }

    public void setFullname(String fullname) {
        this.fullname = fullname;
    }

    public String getJobPosition() {
        return jobPosition;
    }

    public void setJobPosition(String jobPosition) {
        this.jobPosition = jobPosition;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof SimplifiedUser && ((SimplifiedUser) o).id == id;
    }

    @Override
    public int hashCode() {
        // Folds the 64-bit id into an int by XOR of its two halves; for id 4294967301 (2^32 + 5),
        // the high half 1 XOR the low half 5 gives 4.
        return (int) (id ^ (id >>> 32));
    }

    @Override
    public int compareTo(SimplifiedUser other) {
        // Both nicknames must be non-null, or this throws NullPointerException. Users with
        // different ids still compare as 0 when their nicknames differ only in case, as with "Ann"
        // and "ann".
        return nickname.compareToIgnoreCase(other.nickname);
    }
}
