/*
 * Gives Gson a plain shape for a user's JSON so that it can fill and write each field directly,
 * with no logic beyond getters and setters. Gson works on the fields rather than the accessors, so
 * each JSON key follows the field name. The key is ldapUser even though the setter is
 * setIsLdapUser, and the getter hasAvatar() simply shares its field's name.
 */
package com.alreto.aimprosoftchat.mvp.models;

import java.util.List;

/**
 * A user as the REST API sends and takes it (Gson: the field names are the JSON keys). Same fields as
 * mvp.repositories.users.UserEntity, which UserNetworkMapper copies to and from.
 */
public class UserNetworkModel {

    /**
     * Numbers and booleans start at 0 and false, so a user whose JSON lacks a key reads as id 0,
     * not online, not muted and so on.
     */
    private long id;
    private String username;
    /**
     * Kept as a separate field beside username; nothing in this class sets one from the other.
     */
    private String oldUserName;
    private int rating;
    /**
     * Unlike the lists in the message models, this field has no initializer. When the JSON has no
     * authorities key it stays null, so callers must check it before iterating.
     */
    private List<String> authorities;
    private boolean online;
    private String avatarId;
    private boolean hasAvatar;
    /**
     * Gson sets and writes this under the key ldapUser; setIsLdapUser only matters to Java
     * callers.
     */
    private boolean ldapUser;
    /**
     * version is an int copied as sent; nothing here compares or increments it.
     */
    private int version;
    private String firstName;
    private String lastName;
    private String aboutMe;
    private String email;
    private String skype;
    private String phone;
    private String whatIDo;
    private String timezone;
    private String whereIAm;
    private String department;
    private String supervisor;
    private long ownRoomId;
    private String gravatarUrl;
    /**
     * notDisturb, muted and locked are three separate flags, and nothing here keeps them
     * consistent with one another or with online.
     */
    private boolean notDisturb;
    private boolean muted;
    private boolean locked;

    public long getId() {
        return id;
    }

    public void setId(final long id) {
        this.id = id;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(final String username) {
        this.username = username;
    }

    public String getOldUserName() {
        return oldUserName;
    }

    public void setOldUserName(final String oldUserName) {
        this.oldUserName = oldUserName;
    }

    public int getRating() {
        return rating;
    }

    public void setRating(final int rating) {
        this.rating = rating;
    }

    /**
     * Returns the list object itself, so any change a caller makes to it also changes this model.
     */
    public List<String> getAuthorities() {
        return authorities;
    }

    public void setAuthorities(final List<String> authorities) {
        this.authorities = authorities;
    }

    public boolean isOnline() {
        return online;
    }

    public void setOnline(final boolean online) {
        this.online = online;
    }

    public String getAvatarId() {
        return avatarId;
    }

    public void setAvatarId(final String avatarId) {
        this.avatarId = avatarId;
    }

    /**
     * Returns only the stored flag; it does not look at avatarId or gravatarUrl.
     */
    public boolean hasAvatar() {
        return hasAvatar;
    }

    public void setHasAvatar(final boolean hasAvatar) {
        this.hasAvatar = hasAvatar;
    }

    public boolean isLdapUser() {
        return ldapUser;
    }

    public void setIsLdapUser(final boolean ldapUser) {
        this.ldapUser = ldapUser;
    }

    public int getVersion() {
        return version;
    }

    public void setVersion(final int version) {
        this.version = version;
    }

    public String getFirstName() {
        return firstName;
    }

    public void setFirstName(final String firstName) {
        this.firstName = firstName;
    }

    public String getLastName() {
        return lastName;
    }

    public void setLastName(final String lastName) {
        this.lastName = lastName;
    }

    public String getAboutMe() {
        return aboutMe;
    }

    public void setAboutMe(final String aboutMe) {
        this.aboutMe = aboutMe;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(final String email) {
        this.email = email;
    }

    public String getSkype() {
        return skype;
    }

    public void setSkype(final String skype) {
        this.skype = skype;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(final String phone) {
        this.phone = phone;
    }

    public String getWhatIDo() {
        return whatIDo;
    }

    public void setWhatIDo(final String whatIDo) {
        this.whatIDo = whatIDo;
    }

    public String getTimezone() {
        return timezone;
    }

    public void setTimezone(final String timezone) {
        this.timezone = timezone;
    }

    public String getWhereIAm() {
        return whereIAm;
    }

    public void setWhereIAm(final String whereIAm) {
        this.whereIAm = whereIAm;
    }

    public String getDepartment() {
        return department;
    }

    public void setDepartment(final String department) {
        this.department = department;
    }

    public String getSupervisor() {
        return supervisor;
    }

    public void setSupervisor(final String supervisor) {
        this.supervisor = supervisor;
    }

    public long getOwnRoomId() {
        return ownRoomId;
    }

    public void setOwnRoomId(final long ownRoomId) {
        this.ownRoomId = ownRoomId;
    }

    public String getGravatarUrl() {
        return gravatarUrl;
    }

    public void setGravatarUrl(final String gravatarUrl) {
        this.gravatarUrl = gravatarUrl;
    }

    public boolean isNotDisturb() {
        return notDisturb;
    }

    public void setNotDisturb(final boolean notDisturb) {
        this.notDisturb = notDisturb;
    }

    public boolean isMuted() {
        return muted;
    }

    public void setMuted(final boolean muted) {
        this.muted = muted;
    }

    public boolean isLocked() {
        return locked;
    }

    public void setLocked(final boolean locked) {
        this.locked = locked;
    }
}
