package backendstub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Map;

/**
 * The surveys area of the backend stand-in, and the stand-ins of the two survey services the app
 * talks to, on the same server (add() points the app's settings at them):
 * - the backend's survey prompt of a screen (GET v2/org/monkey), from "surveyPrompts";
 * - the SurveyMonkey survey pages (GET r/{hash}, valmera.surveymonkey.url): whether the survey's
 *   collector is closed and the page to answer, each opening recorded with who opened it (the
 *   link's query) in the survey's "respondents";
 * - the embedded survey module's service (survey-api/, valmera.survey.url): the surveys and their
 *   themes, the installs, the surveys seen, the answers and the surveys closed, under "survicate".
 * A visitor gets a numeric id with its first answer.
 */
final class SurveyRoutes {

    private SurveyRoutes() {
    }

    static void add(BackendServer backend) {
        backend.load("/backend-data-surveys.json");
        System.setProperty("valmera.surveymonkey.url", backend.url() + "r/");
        System.setProperty("valmera.survey.url", backend.url() + "survey-api/");
        JsonObject data = backend.data();
        JsonObject survicate = data.getAsJsonObject("survicate");

        backend.route("GET", "/v2/org/monkey", true, (body, path, query, user) -> {
            JsonObject prompts = data.getAsJsonObject("surveyPrompts");
            String screen = query.get("screen");
            return screen != null && prompts.has(screen) ? BackendServer.withData(prompts.get(screen)) : new JsonObject();
        });
        backend.route("GET", "/r/([^/]+)", false, (body, path, query, user) -> {
            JsonObject survey = find(data.getAsJsonArray("surveyMonkey"), "hash", path.group(1));
            if (survey == null) {
                throw new BackendServer.HttpError(404, "No such survey");
            }
            JsonObject respondent = new JsonObject();
            query.forEach(respondent::addProperty);
            survey.getAsJsonArray("respondents").add(respondent);
            JsonObject status = new JsonObject();
            status.add("collector_closed", survey.get("collectorClosed"));
            JsonObject page = new JsonObject();
            page.add("survey_status", status);
            page.addProperty("html", "<html><body><h1>" + survey.get("title").getAsString() + "</h1>"
                    + "<form method=\"post\">" + survey.get("questions").getAsString() + "</form></body></html>");
            return page;
        });

        backend.route("GET", "/survey-api/surveys", false, (body, path, query, user) -> {
            JsonObject reply = new JsonObject();
            reply.add("surveys", survicate.get("surveys"));
            reply.add("themes", survicate.get("themes"));
            reply.addProperty("installedRequestNeeded", !contains(survicate.getAsJsonArray("installs"), visitor(query)));
            return reply;
        });
        backend.route("POST", "/survey-api/installed", false, (body, path, query, user) -> {
            survicate.getAsJsonArray("installs").add(visitor(query));
            return new JsonObject();
        });
        backend.route("POST", "/survey-api/seen", false, (body, path, query, user) -> {
            JsonObject seen = new JsonObject();
            seen.addProperty("visitor", visitor(query));
            seen.addProperty("survey", query.get("survey"));
            survicate.getAsJsonArray("seen").add(seen);
            return new JsonObject();
        });
        backend.route("POST", "/survey-api/answers", false, (body, path, query, user) -> record(survicate, "answers", body, query));
        backend.route("POST", "/survey-api/closed", false, (body, path, query, user) -> record(survicate, "closed", body, query));
    }

    /**
     * Keeps an answer (or a closing) with its visitor's id, given with the visitor's first one.
     */
    private static synchronized JsonObject record(JsonObject survicate, String list, JsonObject answer, Map<String, String> query)
            throws BackendServer.HttpError {
        JsonObject visitorIds = survicate.getAsJsonObject("visitorIds");
        String visitor = visitor(query);
        if (!visitorIds.has(visitor)) {
            visitorIds.addProperty(visitor, visitorIds.size() + 1);
        }
        answer.add("visitorId", visitorIds.get(visitor));
        survicate.getAsJsonArray(list).add(answer);
        JsonObject metadata = new JsonObject();
        metadata.add("timestamp", visitorIds.get(visitor));
        JsonObject reply = new JsonObject();
        reply.add("metadata", metadata);
        return reply;
    }

    private static String visitor(Map<String, String> query) throws BackendServer.HttpError {
        if (query.get("visitor") == null || query.get("visitor").isEmpty()) {
            throw new BackendServer.HttpError(400, "A visitor is needed");
        }
        return query.get("visitor");
    }

    private static boolean contains(JsonArray array, String value) {
        for (JsonElement element : array) {
            if (element.getAsString().equals(value)) {
                return true;
            }
        }
        return false;
    }

    private static JsonObject find(JsonArray array, String field, String value) {
        for (JsonElement element : array) {
            if (element.getAsJsonObject().get(field).getAsString().equals(value)) {
                return element.getAsJsonObject();
            }
        }
        return null;
    }
}
