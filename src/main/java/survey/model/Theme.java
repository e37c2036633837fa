/*
 * Moshi-mapped theme pairing an int id with the ColorScheme read from color_scheme.
 */
package survey.model;

import com.squareup.moshi.Json;

public class Theme {
    @Json(name = "id")
    public int id;

    @Json(name = "color_scheme")
    public ColorScheme colorScheme;
}
