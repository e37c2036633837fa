/*
 * Parcelable.Creator for ButtonCloseCtaAnswer: Android calls createFromParcel to rebuild one
 * through its Parcel constructor, and newArray to allocate a typed array of nulls.
 */
package survey.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.survicate.surveys.entities.ButtonCloseCtaAnswer;

public final class ButtonCloseCtaAnswerCreator implements Parcelable.Creator<ButtonCloseCtaAnswer> {
    @Override public ButtonCloseCtaAnswer createFromParcel(Parcel parcel) {
      return new ButtonCloseCtaAnswer(parcel);
    }

    @Override public ButtonCloseCtaAnswer[] newArray(int size) {
      return new ButtonCloseCtaAnswer[size];
    }
}
