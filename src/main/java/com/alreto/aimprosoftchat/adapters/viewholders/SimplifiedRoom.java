package com.alreto.aimprosoftchat.adapters.viewholders;

/**
 * Room offered in the #room mention suggestions. Rooms are equal when their ids are, so an updated
 * copy finds the stored one, and they sort by name ignoring case.
 */
public class SimplifiedRoom implements Comparable<SimplifiedRoom> {
    private final long id;
    private String name;
    private int membersCount;
    private boolean isPublic;

    public SimplifiedRoom(long id, String name, int membersCount, boolean isPublic) {
        this.id = id;
        this.name = name;
        this.membersCount = membersCount;
        this.isPublic = isPublic;
    }

    public long getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getMembersCount() {
        return membersCount;
    }

    public void setMembersCount(int membersCount) {
        this.membersCount = membersCount;
    }

    public boolean isPublic() {
        return isPublic;
    }

    public void setPublic(boolean isPublic) {
        this.isPublic = isPublic;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof SimplifiedRoom && ((SimplifiedRoom) o).id == id;
    }

    @Override
    public int hashCode() {
        return (int) (id ^ (id >>> 32));
    }

    @Override
    public int compareTo(SimplifiedRoom other) {
        return name.compareToIgnoreCase(other.name);
    }
}
