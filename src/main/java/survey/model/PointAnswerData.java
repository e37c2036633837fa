package survey.model;

import e.l.a.u;

import java.io.Serializable;

/**
 * Serializable, and the three goto ids are boxed, so each may be null when unset.
 */
public class PointAnswerData implements Serializable {
    @u(name = "text_on_the_left")
    public String leftText;

    @u(name = "text_on_the_right")
    public String rightText;

    @u(name = "first_range_goto_id")
    public Long firstRangeGotoId;

    @u(name = "second_range_goto_id")
    public Long secondRangeGotoId;

    @u(name = "third_range_goto_id")
    public Long thirdRangeGotoId;
}
