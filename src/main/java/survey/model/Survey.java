/*
 * Survey definition read from JSON through Moshi @Json keys, holding its points, conditions and
 * display settings.
 */
package survey.model;

import com.squareup.moshi.Json;

import java.util.List;

public class Survey {
    @Json(name = "id")
    public String id;

    @Json(name = "name")
    public String name;

    @Json(name = "points")
    public List<SurveyPoint> points;

    @Json(name = "conditions")
    public List<SurveyCondition> conditions;

    @Json(name = "theme_id")
    public int themeId;

    @Json(name = "display_percentage")
    public int displayPercentage;

    @Json(name = "submit_text")
    public String submitText;

    /**
     * Defaults to "fullscreen", so isFullscreen returns true unless the JSON supplies a different
     * non-null style.
     */
    @Json(name = "presentation_style")
    public String presentationStyle = "fullscreen";

    public ColorScheme colorScheme;

    public boolean isFullscreen() {
        return presentationStyle.equals("fullscreen");
    }
}
