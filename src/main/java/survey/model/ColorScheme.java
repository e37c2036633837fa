/*
 * Holds seven int values for a theme, each bound by Moshi to the snake_case key in its @Json name
 * and marked @HexColor for whichever adapter handles that annotation. A key missing from the JSON
 * leaves its int at 0.
 */
package survey.model;

import com.survicate.surveys.infrastructure.serialization.HexColor;

import com.squareup.moshi.Json;

public class ColorScheme {
    @HexColor
    @Json(name = "bg_primary")
    public int bgPrimary;

    @HexColor
    @Json(name = "bg_secondary")
    public int bgSecondary;

    @HexColor
    @Json(name = "accent")
    public int accent;

    @HexColor
    @Json(name = "text_primary")
    public int textPrimary;

    @HexColor
    @Json(name = "text_secondary")
    public int textSecondary;

    @HexColor
    @Json(name = "text_accent")
    public int textAccent;

    @HexColor
    @Json(name = "overlay")
    public int overlay;
}
