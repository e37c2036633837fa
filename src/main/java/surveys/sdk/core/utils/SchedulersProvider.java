package surveys.sdk.core.utils;

import app.survey.traits.Extra;

import java.util.List;
import java.util.Map;

/**
 * Builds what goes with a saved answer.
 */
public class SchedulersProvider {

    /**
     * The traits whose values were not sent yet, as "key=value" pairs joined by "&" (empty when
     * every trait was sent).
     */
    public String buildMetadata(Map<String, String> alreadySent, List<Extra> traits) {
        StringBuilder key = new StringBuilder();
        for (Extra trait : traits) {
            if (!trait.value.equals(alreadySent.get(trait.key))) {
                key.append(key.length() == 0 ? "" : "&").append(trait.key).append('=').append(trait.value);
            }
        }
        return key.toString();
    }
}
