package com.survicate.surveys.entities;

import android.os.Parcel;
import android.os.Parcelable;

import app.survey.question.choice.ChoiceQuestionHandler;
import app.survey.question.date.DateQuestionHandler;
import app.survey.ui.SurveyController;
import app.survey.ui.SurveyPresenter;

import com.squareup.moshi.Json;

import java.util.ArrayList;
import java.util.List;

import survey.model.SurveyPoint;
import survey.model.SurveyQuestionSurveyPointCreator;
import survey.ui.singlechoice.SingleChoiceQuestion;
import survey.ui.smiley.SmileyQuestion;

/**
 * Stand-in for an entity of the Survicate survey SDK, which no registry serves: a question point,
 * under the field names the module reads (a id, i shuffle the answers, j keep the last answer
 * last, k the answers). Its answer type picks the screen: "single", "multiple", "smiley_scale"
 * or "date".
 */
public class SurveyQuestionSurveyPoint implements SurveyPoint, Parcelable {

    public static final Parcelable.Creator<SurveyQuestionSurveyPoint> CREATOR = new SurveyQuestionSurveyPointCreator();

    @Json(name = "id")
    public long a;
    public String type;
    public String title;
    public String introduction;
    @Json(name = "answer_type")
    public String answerType;
    @Json(name = "shuffle")
    public boolean i;
    @Json(name = "keep_last")
    public boolean j;
    @Json(name = "answers")
    public List<QuestionPointAnswer> k = new ArrayList<>();

    public SurveyQuestionSurveyPoint(Parcel parcel) {
        a = parcel.readLong();
        type = parcel.readString();
        title = parcel.readString();
        introduction = parcel.readString();
        answerType = parcel.readString();
        i = parcel.readByte() != 0;
        j = parcel.readByte() != 0;
        parcel.readTypedList(k, QuestionPointAnswer.CREATOR);
    }

    /**
     * The point that the answer with this id leads to, or null for the next one.
     */
    public Long a(Long answerId) {
        for (QuestionPointAnswer answer : k) {
            if (answer.a.equals(answerId)) {
                return answer.nextPointId;
            }
        }
        return null;
    }

    @Override
    public SurveyPresenter createView(SurveyController controller) {
        switch (String.valueOf(answerType)) {
            case "single":
                return new SingleChoiceQuestion(this, controller);
            case "multiple":
                return new ChoiceQuestionHandler(this, controller);
            case "smiley_scale":
                return new SmileyQuestion(this, controller);
            case "date":
                return new DateQuestionHandler(this, controller);
            default:
                // a point of another kind (call to action, form) ends the survey
                throw new IllegalArgumentException("No screen for points of type " + type + "/" + answerType);
        }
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
        parcel.writeString(answerType);
        parcel.writeByte((byte) (i ? 1 : 0));
        parcel.writeByte((byte) (j ? 1 : 0));
        parcel.writeTypedList(k);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
