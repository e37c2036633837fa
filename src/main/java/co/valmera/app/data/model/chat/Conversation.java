/*
 * Holds a conversation's id and name, both final, so an object never changes once made;
 * Serializable lets it travel whole.
 */
package co.valmera.app.data.model.chat;

import java.io.Serializable;

/**
 * A conversation of the first chat version: its id and name.
 */
public class Conversation implements Serializable {

    private final String id;
    private final String name;

    public Conversation(String id, String name) {
        this.id = id;
        this.name = name;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
