/*
 * Holds one chat user's profile, presence flags and role list, and carries it between Android
 * components through Parcelable. The Parcel constructor reads the fields in exactly the order
 * writeToParcel writes them, so both must be edited together. A placeholder user is marked by a
 * rating of Integer.MIN_VALUE. The String constructor sets it when the name equals EMPTY_USERNAME,
 * and isEmpty() tests for it. Role checks look up fixed ROLE_ strings in the authorities list.
 * There are two notions of equality: equals and hashCode use five identity fields, while
 * contentEquals compares the profile and flag fields one by one.
 */
package com.alreto.aimprosoftchat.mvp.repositories.users;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import androidx.core.content.ContextCompat;

import com.alreto.aimprosoftchat.R;
import com.alreto.aimprosoftchat.mvp.models.IUIModel;
import com.alreto.aimprosoftchat.mvp.models.UserPreferencesView;
import com.alreto.aimprosoftchat.mvp.repositories.Identifiable;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class UserEntity implements Identifiable, IUIModel {

    /**
     * Username that marks the placeholder user. Passing it to the String constructor sets rating
     * to Integer.MIN_VALUE, which isEmpty() then detects.
     */
    public static final String EMPTY_USERNAME = "Empty";

    private long id;
    private String username;
    private String oldUserName;
    /**
     * Integer.MIN_VALUE here means the user is the placeholder built by empty(). Any other value
     * is an ordinary rating.
     */
    private int rating;
    /**
     * Stays null after the no-arg and String constructors until setAuthorities runs. The Parcel
     * constructor always sets a list, possibly empty. The role checks accept null, but
     * hasAuthority needs a non-null list.
     */
    private List<String> authorities;
    private boolean online = false;
    /**
     * getAvatarUrl puts this value into the avatar path unchanged.
     */
    private String avatarId; // uuid
    private boolean hasAvatar;
    private boolean ldapUser;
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
    private UserPreferencesView preferences;

    /**
     * Base address only. getGravatarUrl(boolean) appends the size and fallback query parameters to
     * it.
     */
    private String gravatarUrl;

    private boolean notDisturb;
    private boolean muted;
    private boolean locked;

    public UserEntity(){}

    /**
     * Creating from parcel
     **/
    public UserEntity(final Parcel in) {
        // The reads must mirror writeToParcel exactly. Reading one field out of place shifts every
        // later value, for example turning a boolean byte into part of a string.
        id = in.readLong();
        username = in.readString();
        oldUserName = in.readString();
        rating = in.readInt();
        // readStringList fills a list that the caller supplies, so a fresh list is made first.
        // This leaves authorities as a non-null list after this constructor.
        this.authorities = new ArrayList<>();
        final List<String> list = new ArrayList<>();
        in.readStringList(list);
        this.authorities.addAll(list);
        // Booleans travel as one byte each, 1 for true and 0 for false, and are read back as
        // greater than 0.
        online = in.readByte() > 0;
        avatarId = in.readString();
        hasAvatar = in.readByte() > 0;
        ldapUser = in.readByte() > 0;
        version = in.readInt();
        firstName = in.readString();
        lastName = in.readString();
        aboutMe = in.readString();
        email = in.readString();
        skype = in.readString();
        phone = in.readString();
        whatIDo = in.readString();
        timezone = in.readString();
        whereIAm = in.readString();
        department = in.readString();
        supervisor = in.readString();
        ownRoomId = in.readLong();
        gravatarUrl = in.readString();
        notDisturb = in.readByte() > 0;
        muted = in.readByte() > 0;
        locked = in.readByte() > 0;
    }

    public UserEntity(String username) {
        this.username = username;
        // TextUtils.equals accepts null, so a null username just leaves rating at 0. For example,
        // new UserEntity(EMPTY_USERNAME) gets rating Integer.MIN_VALUE, so isEmpty() returns true.
        if (TextUtils.equals(username, EMPTY_USERNAME)) {
            rating = Integer.MIN_VALUE;
        }
    }

    /**
     * The result has username EMPTY_USERNAME and rating Integer.MIN_VALUE. Every other field keeps
     * its default, and authorities is null.
     */
    public static UserEntity empty() {
        return new UserEntity(EMPTY_USERNAME);
    }

    /*****************************
     *
     *   Parcelable implementation
     *
     *****************************/

    public static final Parcelable.Creator<UserEntity> CREATOR = new Parcelable.Creator<UserEntity>() {
        // Parcel uses this to rebuild UserEntity objects through the Parcel constructor.
        @Override
        public UserEntity createFromParcel(final Parcel source) {
            return new UserEntity(source);
        }

        @Override
        public UserEntity[] newArray(final int size) {
            return new UserEntity[size];
        }
    };

    @Override
    public long getId() {
        return id;
    }

    public void setId(final long id) {
        this.id = id;
    }

    /**
     * Joins apiBaseUrl, the avatar path, the avatar id and a size query, 100 for icons and 300
     * otherwise. No separator is added, so apiBaseUrl must end with one. For example, base "api/"
     * and id "abc" give "api/users/avatar/uuid/abc?s=100". A null avatarId becomes the text null
     * inside the URL.
     */
    public String getAvatarUrl(boolean isIcon, String apiBaseUrl) {
        return apiBaseUrl + "users/avatar/uuid/" + getAvatarId() + (isIcon ? "?s=100" : "?s=300");
    }

    public String getAvatarId() {
        return avatarId;
    }

    public void setAvatarId(String avatarUrl) {
        this.avatarId = avatarUrl;
    }

    public void setHasAvatar(boolean hasAvatar) {
        this.hasAvatar = hasAvatar;
    }

    public void setIsLdapUser(boolean isLdapUser) {
        this.ldapUser = isLdapUser;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    /**
     * Boxes the stored int, so the result is never null.
     */
    public Integer getRating() {
        return rating;
    }

    /**
     * Passing null throws NullPointerException when it is unboxed into the int field.
     */
    public void setRating(Integer rating) {
        this.rating = rating;
    }

    public List<String> getAuthorities() {
        return authorities;
    }

    public void setAuthorities(List<String> authorities) {
        this.authorities = authorities;
    }

    /**
     * Throws NullPointerException while authorities is still null, which is the case after the
     * no-arg and String constructors until setAuthorities runs.
     */
    public boolean hasAuthority(String authority) {
        return authorities.contains(authority);
    }

    public boolean isOnline() {
        return online;
    }

    public void setOnline(boolean online) {
        this.online = online;
    }

    public boolean hasAvatar() {
        return hasAvatar;
    }

    public boolean isLdapUser() {
        return ldapUser;
    }

    public Integer getVersion() {
        return version;
    }

    /**
     * As with setRating, a null argument fails on unboxing.
     */
    public void setVersion(Integer version) {
        this.version = version;
    }

    public String getFirstName() {
        return firstName;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public String getLastName() {
        return lastName;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public String getAboutMe() {
        return aboutMe;
    }

    public void setAboutMe(String aboutMe) {
        this.aboutMe = aboutMe;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getSkype() {
        return skype;
    }

    public void setSkype(String skype) {
        this.skype = skype;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    /**
     * Appends the size, 100 for icons and 300 otherwise, and then d=404, which makes Gravatar
     * answer 404 instead of serving a default image. Because the query starts with ?, gravatarUrl
     * must not already carry one. A null gravatarUrl yields text starting with null.
     */
    public String getGravatarUrl(boolean isIcon) {
        return gravatarUrl + (isIcon ? "?s=100" : "?s=300") + "&d=404";
    }

    public String getGravatarUrl() {
        return gravatarUrl;
    }

    public void setGravatarUrl(String gravatarUrl) {
        this.gravatarUrl = gravatarUrl;
    }

    public String getWhatIDo() {
        return whatIDo;
    }

    public void setWhatIDo(String whatIDo) {
        this.whatIDo = whatIDo;
    }

    public String getTimezone() {
        return timezone;
    }

    public void setTimezone(String timezone) {
        this.timezone = timezone;
    }

    public String getWhereIAm() {
        return whereIAm;
    }

    public void setWhereIAm(String whereIAm) {
        this.whereIAm = whereIAm;
    }

    public String getDepartment() {
        return department;
    }

    public String getSupervisor() {
        return supervisor;
    }

    public void setDepartment(String department) {
        this.department = department;
    }

    public void setSupervisor(String supervisor) {
        this.supervisor = supervisor;
    }

    public String getOldUserName() {
        return oldUserName;
    }

    public void setOldUserName(String oldUserName) {
        this.oldUserName = oldUserName;
    }

    public UserPreferencesView getPreferences() {
        return preferences;
    }

    public void setPreferences(UserPreferencesView preferences) {
        this.preferences = preferences;
    }

    public boolean isNotDisturb() {
        return notDisturb;
    }

    public void setNotDisturb(boolean notDisturb) {
        this.notDisturb = notDisturb;
    }

    public boolean isMuted() {
        return muted;
    }

    public void setMuted(boolean muted) {
        this.muted = muted;
    }

    public boolean isLocked() {
        return locked;
    }

    public void setLocked(boolean locked) {
        this.locked = locked;
    }

    /**
     * True for the placeholder user created by {@link #empty()}.
     */
    public boolean isEmpty() {
        // Also true for any user whose rating reached Integer.MIN_VALUE through setRating or
        // through a parcel.
        return this.rating == Integer.MIN_VALUE;
    }

    /**
     * Null-safe, like the other role checks: a user with no authorities list holds no roles.
     */
    public boolean isSuperadmin() {
        return authorities != null && authorities.contains("ROLE_SUPERADMIN");
    }

    public boolean isAdmin() {
        return authorities != null && authorities.contains("ROLE_ADMIN");
    }

    public boolean isGuest() { return authorities != null && authorities.contains("ROLE_GUEST"); }

    public boolean isMember() {
        return authorities != null && authorities.contains("ROLE_USER");
    }

    /**
     * A guest qualifies only if it also holds ROLE_USER, ROLE_ADMIN or ROLE_SUPERADMIN.
     */
    public boolean canCreateRooms() {
        return isMember() || isAdmin() || isSuperadmin();
    }

    public boolean canEditRooms() {
        // The guest check runs first, so a user holding both ROLE_GUEST and ROLE_ADMIN cannot edit
        // rooms.
        if (isGuest()) {
            return false;
        }
        return isAdmin() || isSuperadmin();
    }

    @Deprecated
    public int getUserStatusColor(Context context) {
        // An online user gets the DnD colour when either notDisturb or muted is set, and the
        // online colour otherwise. An offline user always gets the offline colour, whatever those
        // two flags say.
        return ContextCompat.getColor(context, isOnline() ?
                (isNotDisturb() || isMuted() ? R.color.colorUserDnD : R.color.colorUserOnline) :
                R.color.colorUserOffline);
    }

    @Override
    public int describeContents() {
        // Returns 0 because no file descriptors are written into the parcel.
        return 0;
    }

    @Override
    public void writeToParcel(final Parcel dest, final int flags) {
        // The order of these writes defines the parcel layout that the Parcel constructor reads
        // back. The preferences field is not part of the layout, so it is null after a round trip.
        dest.writeLong(id);
        dest.writeString(username);
        dest.writeString(oldUserName);
        dest.writeInt(rating);
        // Writes a copy of authorities, or null when there is no list.
        dest.writeStringList(this.authorities != null ? new ArrayList<>(this.authorities) : null);
        dest.writeByte((byte) (online ? 1 : 0));
        dest.writeString(avatarId);
        dest.writeByte((byte) (hasAvatar ? 1 : 0));
        dest.writeByte((byte) (ldapUser ? 1 : 0));
        dest.writeInt(version);
        dest.writeString(firstName);
        dest.writeString(lastName);
        dest.writeString(aboutMe);
        dest.writeString(email);
        dest.writeString(skype);
        dest.writeString(phone);
        dest.writeString(whatIDo);
        dest.writeString(timezone);
        dest.writeString(whereIAm);
        dest.writeString(department);
        dest.writeString(supervisor);
        dest.writeLong(ownRoomId);
        dest.writeString(gravatarUrl);
        dest.writeByte((byte) (notDisturb ? 1 : 0));
        dest.writeByte((byte) (muted ? 1 : 0));
        dest.writeByte((byte) (locked ? 1 : 0));
    }

    /**
     * Compare contents of user entities (all fields)
     **/
    public boolean contentEquals(final UserEntity userEntity) {
        // Throws NullPointerException for a null argument. Strings are compared with
        // TextUtils.equals, so two nulls count as equal. Neither ownRoomId nor preferences takes
        // part in this comparison.
        return id == userEntity.getId()
                && TextUtils.equals(username, userEntity.getUsername())
                && TextUtils.equals(oldUserName, userEntity.getOldUserName())
                && rating == userEntity.getRating()
                && authoritiesEquals(userEntity.getAuthorities())
                && online == userEntity.isOnline()
                && TextUtils.equals(avatarId, userEntity.getAvatarId())
                && hasAvatar == userEntity.hasAvatar()
                && ldapUser == userEntity.isLdapUser()
                && version == userEntity.getVersion()
                && TextUtils.equals(firstName, userEntity.getFirstName())
                && TextUtils.equals(lastName, userEntity.getLastName())
                && TextUtils.equals(aboutMe, userEntity.getAboutMe())
                && TextUtils.equals(email, userEntity.getEmail())
                && TextUtils.equals(skype, userEntity.getSkype())
                && TextUtils.equals(phone, userEntity.getPhone())
                && TextUtils.equals(whatIDo, userEntity.getWhatIDo())
                && TextUtils.equals(timezone, userEntity.getTimezone())
                && TextUtils.equals(whereIAm, userEntity.getWhereIAm())
                && TextUtils.equals(department, userEntity.getDepartment())
                && TextUtils.equals(supervisor, userEntity.getSupervisor())
                && TextUtils.equals(gravatarUrl, userEntity.getGravatarUrl())
                && notDisturb == userEntity.isNotDisturb()
                && muted == userEntity.isMuted()
                && locked == userEntity.isLocked()
                ;
    }

    /**
     * Compare contents of authorities
     **/
    private boolean authoritiesEquals(List<String> authorities) {
        // Two null lists match, and a null list never matches a non-null one. Order counts, so
        // [ROLE_USER, ROLE_ADMIN] and [ROLE_ADMIN, ROLE_USER] differ.
        if (authorities == null) {
            return this.authorities == null;
        }

        if (this.authorities == null) {
            return false;
        }

        // When the argument is empty, equality depends only on whether this list is empty too.
        if (authorities.isEmpty()) {
            return this.authorities.isEmpty();
        }

        // Sizes must match before the positional loop. For example, [ROLE_USER] against
        // [ROLE_USER] has sizes 1 and 1 and one equal element, so the result is true. Lists of
        // different sizes fall through to false.
        if (authorities.size() == this.authorities.size()) {
            for (int i = 0; i < authorities.size(); i++) {
                if (!TextUtils.equals(authorities.get(i), this.authorities.get(i))) {
                    return false;
                }
            }

            return true;
        }

        return false;
    }

    /**
     * Compare two user entries
     *
     * @param o comparing object
     * @return true if equal otherwise false
     **/
    @Override
    public boolean equals(final Object o) {
        // Subclass instances also pass the instanceof test below, so they can equal a plain
        // UserEntity.
        if (this == o) return true;
        if (!(o instanceof UserEntity)) return false;
        final UserEntity that = (UserEntity) o;
        // Only id, username, avatarId, firstName and lastName count here, and any of the strings
        // may be null. hashCode hashes the same five fields, so both must change
        // together.
        if (this.id != that.id
                || !Objects.equals(this.username, that.username)
                || !Objects.equals(this.avatarId, that.avatarId)
                || !Objects.equals(this.firstName, that.firstName)
                || !Objects.equals(this.lastName, that.lastName)) {
            return false;
        }

        return true;
    }

    /**
     * Generate entity hash for this implementation of {@link android.os.Parcelable}.
     */
    @Override
    public int hashCode() {
        // Objects.hash boxes id and tolerates null strings, so a user with no names or avatar
        // still hashes without error.
        return Objects.hash(id, username, avatarId, firstName, lastName);
    }

    /**
     * Carried through the parcel, but ignored by equals, hashCode and contentEquals.
     */
    public long getOwnRoomId() {
        return ownRoomId;
    }

    public void setOwnRoomId(long ownRoomId) {
        this.ownRoomId = ownRoomId;
    }
}
