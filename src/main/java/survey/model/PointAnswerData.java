/*
 * Serializable, Moshi-mapped data for a point answer: two texts and three optional goto ids. The
 * ids are boxed Long, so an absent value stays null rather than 0.
 */
package survey.model;

import com.squareup.moshi.Json;

import java.io.Serializable;

public class PointAnswerData implements Serializable {
    @Json(name = "text_on_the_left")
    public String leftText;

    @Json(name = "text_on_the_right")
    public String rightText;

    @Json(name = "first_range_goto_id")
    public Long firstRangeGotoId;

    @Json(name = "second_range_goto_id")
    public Long secondRangeGotoId;

    @Json(name = "third_range_goto_id")
    public Long thirdRangeGotoId;
}
