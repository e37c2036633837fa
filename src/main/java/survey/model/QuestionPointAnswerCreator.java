/*
 * Restores QuestionPointAnswer instances from a Parcel for Android; the entity's Parcel
 * constructor does the reading, and newArray gives a typed array of nulls.
 */
package survey.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.survicate.surveys.entities.QuestionPointAnswer;

public final class QuestionPointAnswerCreator implements Parcelable.Creator<QuestionPointAnswer> {
    @Override public QuestionPointAnswer createFromParcel(Parcel parcel) {
      return new QuestionPointAnswer(parcel);
    }

    @Override public QuestionPointAnswer[] newArray(int size) {
      return new QuestionPointAnswer[size];
    }
}
