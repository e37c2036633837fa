package com.survicate.surveys.entities;

import android.os.Parcel;
import android.os.Parcelable;

import com.squareup.moshi.Json;

import survey.model.QuestionPointAnswerCreator;

/**
 * Stand-in for an entity of the Survicate survey SDK, which no registry serves: one answer a
 * question offers, under the field names the module reads (a id, c text, d whether it takes a
 * comment, f the comment typed), and the point it leads to.
 */
public class QuestionPointAnswer implements Parcelable {

    public static final Parcelable.Creator<QuestionPointAnswer> CREATOR = new QuestionPointAnswerCreator();

    @Json(name = "id")
    public Long a;
    @Json(name = "text")
    public String c;
    @Json(name = "has_comment")
    public boolean d;
    public transient String f;
    @Json(name = "next_point_id")
    public Long nextPointId;

    public QuestionPointAnswer(Parcel parcel) {
        a = (Long) parcel.readValue(Long.class.getClassLoader());
        c = parcel.readString();
        d = parcel.readByte() != 0;
        f = parcel.readString();
        nextPointId = (Long) parcel.readValue(Long.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeValue(a);
        parcel.writeString(c);
        parcel.writeByte((byte) (d ? 1 : 0));
        parcel.writeString(f);
        parcel.writeValue(nextPointId);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
