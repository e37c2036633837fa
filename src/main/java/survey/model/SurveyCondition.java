/*
 * Moshi-mapped condition whose getDelay turns a missing delay into 0.
 */
package survey.model;

import com.squareup.moshi.Json;

import java.util.List;

public class SurveyCondition {
    @Json(name = "type")
    public String type;

    @Json(name = "name")
    public String name;

    @Json(name = "values")
    public List<String> values;

    @Json(name = "delay")
    public Integer delay;

    public String getType() {
        return type;
    }

    public int getDelay() {
        // Checking for null before unboxing means a JSON without a delay yields 0 rather than a
        // NullPointerException.
        return delay == null ? 0 : delay;
    }
}
