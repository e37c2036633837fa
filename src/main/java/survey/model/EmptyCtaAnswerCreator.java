/*
 * Parcelable.Creator for EmptyCtaAnswer; both methods only delegate, to the entity's Parcel
 * constructor and to allocating an array of the given size.
 */
package survey.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.survicate.surveys.entities.EmptyCtaAnswer;

public final class EmptyCtaAnswerCreator implements Parcelable.Creator<EmptyCtaAnswer> {
    @Override public EmptyCtaAnswer createFromParcel(Parcel parcel) {
      return new EmptyCtaAnswer(parcel);
    }

    @Override public EmptyCtaAnswer[] newArray(int size) {
      return new EmptyCtaAnswer[size];
    }
}
