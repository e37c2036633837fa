package co.valmera.app.data.model.gradingSetting;

import java.util.LinkedHashMap;

/**
 * The lowest percentage of each grade, by grade ("A" to "F").
 */
public class GradingSetting extends LinkedHashMap<String, Integer> {
}
