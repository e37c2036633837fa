/*
 * Moshi adapter methods for the polymorphic SurveyPoint. Moshi supplies the two delegate adapters
 * as extra parameters. Reading picks the delegate by the JSON "type" field, and writing picks it
 * by the point's runtime class.
 */
package surveys.sdk.core.data.api;

import com.squareup.moshi.FromJson;
import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.ToJson;
import com.survicate.surveys.entities.SurveyNpsSurveyPoint;
import com.survicate.surveys.entities.SurveyQuestionSurveyPoint;

import java.io.IOException;
import java.util.Map;

import survey.model.SurveyPoint;

/**
 * Reads and writes a survey's points by their "type": "nps" for a score from 0 to 10, else a
 * question with answers to choose.
 */
public class AnswerAdapter {

    @FromJson
    SurveyPoint fromJson(JsonReader reader, JsonAdapter<SurveyQuestionSurveyPoint> questionAdapter,
                         JsonAdapter<SurveyNpsSurveyPoint> npsAdapter) throws IOException {
        // The point is read first as a generic value, a Map for a JSON object, so its type can be
        // checked before a delegate is chosen; a non-object point throws ClassCastException at the
        // cast.
        Object point = reader.readJsonValue();
        return "nps".equals(((Map<?, ?>) point).get("type")) ? npsAdapter.fromJsonValue(point)
                : questionAdapter.fromJsonValue(point);
    }

    @ToJson
    void toJson(JsonWriter writer, SurveyPoint point, JsonAdapter<SurveyQuestionSurveyPoint> questionAdapter,
                JsonAdapter<SurveyNpsSurveyPoint> npsAdapter) throws IOException {
        // Any point that is not the nps class is cast to the question class, so another
        // SurveyPoint subtype throws ClassCastException.
        if (point instanceof SurveyNpsSurveyPoint) {
            npsAdapter.toJson(writer, (SurveyNpsSurveyPoint) point);
        } else {
            questionAdapter.toJson(writer, (SurveyQuestionSurveyPoint) point);
        }
    }
}
