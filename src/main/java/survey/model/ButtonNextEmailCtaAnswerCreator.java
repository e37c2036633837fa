/*
 * Unparceling hook for ButtonNextEmailCtaAnswer. createFromParcel passes the Parcel, at its
 * current read position, to the entity constructor; newArray allocates an array without filling
 * it.
 */
package survey.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.survicate.surveys.entities.ButtonNextEmailCtaAnswer;

public final class ButtonNextEmailCtaAnswerCreator implements Parcelable.Creator<ButtonNextEmailCtaAnswer> {
    @Override public ButtonNextEmailCtaAnswer createFromParcel(Parcel parcel) {
      return new ButtonNextEmailCtaAnswer(parcel);
    }

    @Override public ButtonNextEmailCtaAnswer[] newArray(int size) {
      return new ButtonNextEmailCtaAnswer[size];
    }
}
