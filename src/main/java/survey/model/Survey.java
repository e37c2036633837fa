package survey.model;

import e.l.a.u;

import java.util.List;

public class Survey {
    @u(name = "id")
    public String id;

    @u(name = "name")
    public String name;

    @u(name = "points")
    public List<SurveyPoint> points;

    @u(name = "conditions")
    public List<SurveyCondition> conditions;

    /**
     * Primitive ints, so themeId and displayPercentage read as 0 until assigned.
     */
    @u(name = "theme_id")
    public int themeId;

    @u(name = "display_percentage")
    public int displayPercentage;

    @u(name = "submit_text")
    public String submitText;

    /**
     * isFullscreen calls equals on this value, so it must stay non-null.
     */
    @u(name = "presentation_style")
    public String presentationStyle = "fullscreen";

    public ColorScheme colorScheme;

    /**
     * Exact, case-sensitive match against "fullscreen".
     */
    public boolean isFullscreen() {
        return presentationStyle.equals("fullscreen");
    }
}
