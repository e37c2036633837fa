package survey.model;

import com.survicate.surveys.infrastructure.serialization.HexColor;

import e.l.a.u;

/**
 * Each colour is held as an int; all seven fields read 0 until assigned.
 */
public class ColorScheme {
    @HexColor
    @u(name = "bg_primary")
    public int bgPrimary;

    @HexColor
    @u(name = "bg_secondary")
    public int bgSecondary;

    @HexColor
    @u(name = "accent")
    public int accent;

    @HexColor
    @u(name = "text_primary")
    public int textPrimary;

    @HexColor
    @u(name = "text_secondary")
    public int textSecondary;

    @HexColor
    @u(name = "text_accent")
    public int textAccent;

    @HexColor
    @u(name = "overlay")
    public int overlay;
}
