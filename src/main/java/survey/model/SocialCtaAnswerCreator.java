/*
 * Creator Android needs to unparcel SocialCtaAnswer: createFromParcel forwards to the Parcel
 * constructor, and newArray allocates size null entries.
 */
package survey.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.survicate.surveys.entities.SocialCtaAnswer;

public final class SocialCtaAnswerCreator implements Parcelable.Creator<SocialCtaAnswer> {
    @Override public SocialCtaAnswer createFromParcel(Parcel parcel) {
      return new SocialCtaAnswer(parcel);
    }

    @Override public SocialCtaAnswer[] newArray(int size) {
      return new SocialCtaAnswer[size];
    }
}
