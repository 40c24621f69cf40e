/*
 * Immutable holder of an id, an email and a name that the constructor sets once, each with a
 * getter; null values are kept as given.
 */
package model;

/**
 * A Facebook user's profile.
 */
public class UserProfile {
    private final String id;
    private final String email;
    private final String name;

    public UserProfile(String id, String email, String name) {
        this.id = id;
        this.email = email;
        this.name = name;
    }

    public String getId() {
        return id;
    }

    public String getEmail() {
        return email;
    }

    public String getName() {
        return name;
    }
}
