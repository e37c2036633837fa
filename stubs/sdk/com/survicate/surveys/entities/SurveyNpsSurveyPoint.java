package com.survicate.surveys.entities;

import android.os.Parcel;
import android.os.Parcelable;

import app.survey.nps.NpsPointHandler;
import app.survey.ui.SurveyController;
import app.survey.ui.SurveyPresenter;

import com.squareup.moshi.Json;

import java.util.ArrayList;
import java.util.List;

import survey.model.PointAnswerData;
import survey.model.SurveyNpsSurveyPointCreator;
import survey.model.SurveyPoint;

/**
 * Stand-in for an entity of the Survicate survey SDK, which no registry serves: a score from 0 to
 * 10, under the field names the module reads (a id, h the scale's labels and where each range of
 * scores leads: 0-6, 7-8, 9-10).
 */
public class SurveyNpsSurveyPoint implements SurveyPoint, Parcelable {

    public static final Parcelable.Creator<SurveyNpsSurveyPoint> CREATOR = new SurveyNpsSurveyPointCreator();

    @Json(name = "id")
    public long a;
    public String type;
    public String title;
    public String introduction;
    @Json(name = "answers")
    public List<PointAnswerData> h = new ArrayList<>();

    @SuppressWarnings("unchecked")
    public SurveyNpsSurveyPoint(Parcel parcel) {
        a = parcel.readLong();
        type = parcel.readString();
        title = parcel.readString();
        introduction = parcel.readString();
        h = (List<PointAnswerData>) parcel.readSerializable();
    }

    /**
     * The point that this score leads to, or null for the next one.
     */
    public Long a(int score) {
        PointAnswerData ranges = h.get(0);
        return score <= 6 ? ranges.firstRangeGotoId : score <= 8 ? ranges.secondRangeGotoId : ranges.thirdRangeGotoId;
    }

    @Override
    public SurveyPresenter createView(SurveyController controller) {
        return new NpsPointHandler(this, controller);
    }

    @Override
    public String getKey() {
        return introduction;
    }

    @Override
    public long getId() {
        return a;
    }

    @Override
    public String getType() {
        return type;
    }

    @Override
    public String getTitle() {
        return title;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeLong(a);
        parcel.writeString(type);
        parcel.writeString(title);
        parcel.writeString(introduction);
        parcel.writeSerializable(new ArrayList<>(h));
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
