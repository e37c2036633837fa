/*
 * Extends NameId with a question count and a duration, both ints read from keys of those names and
 * added to the Parcel after NameId's own fields.
 */
package co.valmera.app.data.model.tests;

import co.valmera.app.data.model.base.NameId;

import android.os.Parcel;

/**
 * A test of the tests library on a topic of a chapter: its id and name, its questions and minutes.
 */
public class Topic extends NameId {

    private int questionsCount;
    private int duration;

    /**
     * Built this way, the two counts stay 0 until Gson or a Parcel fills them.
     */
    public Topic(int id, String name) {
        super(id, name);
    }

    protected Topic(Parcel in) {
        // NameId reads its fields first, and writeToParcel likewise calls the parent first; the
        // two orders must stay aligned or every later read is shifted.
        super(in);
        questionsCount = in.readInt();
        duration = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeInt(questionsCount);
        dest.writeInt(duration);
    }

    public static final Creator<Topic> CREATOR = new Creator<Topic>() {
        @Override
        public Topic createFromParcel(Parcel in) {
            return new Topic(in);
        }

        @Override
        public Topic[] newArray(int size) {
            return new Topic[size];
        }
    };

    public int getQuestionsCount() {
        return questionsCount;
    }

    public int getDuration() {
        return duration;
    }
}
