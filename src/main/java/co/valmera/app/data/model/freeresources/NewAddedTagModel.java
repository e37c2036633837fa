/*
 * Unwraps data, then tag, to reach the new tag's NameId, two levels below the reply's root.
 */
package co.valmera.app.data.model.freeresources;

import co.valmera.app.data.model.base.NameId;

/**
 * The tag the backend has just made.
 */
public class NewAddedTagModel {

    private Tag data;

    public Tag getTag() {
        return data;
    }

    public static class Tag {

        private NameId tag;

        public NameId getNameId() {
            return tag;
        }
    }
}
