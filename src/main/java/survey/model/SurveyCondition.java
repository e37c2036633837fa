package survey.model;

import e.l.a.u;

import java.util.List;

public class SurveyCondition {
    @u(name = "type")
    public String type;

    @u(name = "name")
    public String name;

    @u(name = "values")
    public List<String> values;

    @u(name = "delay")
    public Integer delay;

    public String getType() {
        return type;
    }

    /**
     * A missing delay counts as 0 rather than failing on unboxing.
     */
    public int getDelay() {
        return delay == null ? 0 : delay;
    }
}
