package backendstub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

/**
 * The backend stand-in's enquiry endpoints: a tutor's enquiries (paged, searched, filtered and
 * sorted), adding, changing, assigning and deleting them, their calls and demos, the sources and
 * subjects they name, and the tutors a caretaker looks after. Records: backend-data-enquiries.json
 * ("enquiries", "enquiryActivities", "enquirySources", "enquirySubjects", "enquiryCaretakers").
 */
final class EnquiryRoutes {

    private final BackendServer backend;

    private EnquiryRoutes(BackendServer backend) {
        this.backend = backend;
    }

    static void add(BackendServer backend) {
        backend.load("/backend-data-enquiries.json");
        EnquiryRoutes routes = new EnquiryRoutes(backend);
        backend.route("GET", "/v2/enquiry/caretaker/tutors", true, (body, path, query, user) -> routes.caretakerTutors(user));
        backend.route("GET", "/v2/enquiries", true, (body, path, query, user) -> routes.list(user, query));
        backend.route("GET", "/v2/enquiries/sources", true, (body, path, query, user) -> routes.names(user, "enquirySources"));
        backend.route("GET", "/v2/enquiries/subjects", true, (body, path, query, user) -> routes.names(user, "enquirySubjects"));
        backend.route("GET", "/v2/tutors/get", true, (body, path, query, user) -> routes.tutors(user));
        backend.route("POST", "/enquiries", true, (body, path, query, user) -> routes.create(user, query, body));
        backend.route("PATCH", "/enquiries/(\\d+)", true, (body, path, query, user) ->
                routes.update(routes.enquiry(user, query, path.group(1), true), body));
        backend.route("DELETE", "/enquiries/(\\d+)", true, (body, path, query, user) ->
                routes.delete(routes.enquiry(user, query, path.group(1), true)));
        backend.route("GET", "/v2/enquiries/(\\d+)/activities", true, (body, path, query, user) ->
                routes.activities(routes.enquiry(user, query, path.group(1), false), query.get("status")));
        backend.route("POST", "/enquiries/(\\d+)/activities", true, (body, path, query, user) ->
                routes.addActivity(routes.enquiry(user, query, path.group(1), true), body));
        backend.route("PATCH", "/enquiries/(\\d+)/activities/(\\d+)", true, (body, path, query, user) ->
                routes.updateActivity(routes.enquiry(user, query, path.group(1), true), Integer.parseInt(path.group(2)), body));
        backend.route("POST", "/v2/enquiries/caretaker/multiple", true, (body, path, query, user) -> routes.assign(user, body));
    }

    private JsonArray records(String name) {
        return backend.data().getAsJsonArray(name);
    }

    private static int tutorIdOf(JsonObject user) throws BackendServer.HttpError {
        if (!user.has("tutorId")) {
            throw new BackendServer.HttpError(403, "Only tutors have enquiries");
        }
        return user.get("tutorId").getAsInt();
    }

    private JsonObject tutorUser(int tutorId) {
        for (JsonElement element : records("users")) {
            JsonObject user = element.getAsJsonObject();
            if (user.has("tutorId") && user.get("tutorId").getAsInt() == tutorId) {
                return user;
            }
        }
        return null;
    }

    /**
     * The tutor whose enquiries a request is about: the caller, or (tutorId) a tutor whose
     * caretaker the caller is, who must let them change the enquiries when the request does.
     */
    private int owner(JsonObject user, Map<String, String> query, boolean changes) throws BackendServer.HttpError {
        int own = tutorIdOf(user);
        if (query.get("tutorId") == null || Integer.parseInt(query.get("tutorId")) == own) {
            return own;
        }
        int tutorId = Integer.parseInt(query.get("tutorId"));
        for (JsonElement element : records("enquiryCaretakers")) {
            JsonObject caretaker = element.getAsJsonObject();
            if (caretaker.get("tutorId").getAsInt() == tutorId && caretaker.get("caretakerTutorId").getAsInt() == own
                    && (!changes || caretaker.get("canEdit").getAsBoolean())) {
                return tutorId;
            }
        }
        throw new BackendServer.HttpError(403, "You may not change this tutor's enquiries");
    }

    private JsonObject enquiry(JsonObject user, Map<String, String> query, String id, boolean changes) throws BackendServer.HttpError {
        int owner = owner(user, query, changes);
        for (JsonElement element : records("enquiries")) {
            JsonObject enquiry = element.getAsJsonObject();
            if (enquiry.get("id").getAsString().equals(id) && enquiry.get("tutorId").getAsInt() == owner) {
                return enquiry;
            }
        }
        throw new BackendServer.HttpError(404, "No such enquiry");
    }

    private Object caretakerTutors(JsonObject user) throws BackendServer.HttpError {
        int own = tutorIdOf(user);
        JsonArray tutors = new JsonArray();
        tutors.add(tutorOption(own, user.get("name").getAsString(), true));
        for (JsonElement element : records("enquiryCaretakers")) {
            JsonObject caretaker = element.getAsJsonObject();
            JsonObject tutor = tutorUser(caretaker.get("tutorId").getAsInt());
            if (caretaker.get("caretakerTutorId").getAsInt() == own && tutor != null) {
                tutors.add(tutorOption(tutor.get("tutorId").getAsInt(), tutor.get("name").getAsString(), caretaker.get("canEdit").getAsBoolean()));
            }
        }
        return BackendServer.withData(tutors);
    }

    private static JsonObject tutorOption(int tutorId, String name, boolean isEditable) {
        JsonObject option = new JsonObject();
        option.addProperty("tutorId", tutorId);
        option.addProperty("name", name);
        option.addProperty("isEditable", isEditable);
        return option;
    }

    private static String text(JsonObject record, String field) {
        return record.has(field) && !record.get(field).isJsonNull() ? record.get(field).getAsString() : null;
    }

    /**
     * Whether the record's field is one of the comma-separated values (always, when none are
     * given).
     */
    private static boolean oneOf(JsonObject record, String field, String values) {
        return values == null || values.isEmpty() || Arrays.asList(values.split(",")).contains(text(record, field));
    }

    private Object list(JsonObject user, Map<String, String> query) throws BackendServer.HttpError {
        int owner = owner(user, query, false);
        String search = query.get("search") != null ? query.get("search").toLowerCase() : null;
        List<JsonObject> found = new ArrayList<>();
        for (JsonElement element : records("enquiries")) {
            JsonObject enquiry = element.getAsJsonObject();
            if (enquiry.get("tutorId").getAsInt() == owner
                    && (search == null || text(enquiry, "name").toLowerCase().contains(search) || text(enquiry, "mobile").contains(search))
                    && oneOf(enquiry, "status", query.get("status")) && oneOf(enquiry, "recentFollowUpType", query.get("followUpType"))
                    && oneOf(enquiry, "source", query.get("source")) && oneOf(enquiry, "subject", query.get("subject"))
                    && oneOf(enquiry, "assignedLead", query.get("assignedLead"))) {
                found.add(enquiry);
            }
        }
        String sort = query.get("sort") != null ? query.get("sort") : "recent";
        Comparator<JsonObject> order;
        if (sort.equals("name")) {
            order = Comparator.comparing(enquiry -> text(enquiry, "name").toLowerCase());
        } else if (sort.equals("followUp")) {
            order = Comparator.comparing(enquiry -> text(enquiry, "recentFollowUpTime"), Comparator.nullsLast(Comparator.naturalOrder()));
        } else {
            order = Comparator.comparing(enquiry -> text(enquiry, "createdAt"));
            if (!sort.equals("oldest")) {
                order = order.reversed();
            }
        }
        found.sort(order);
        int offset = query.get("offset") != null ? Integer.parseInt(query.get("offset")) : 0;
        int limit = query.get("limit") != null ? Integer.parseInt(query.get("limit")) : found.size();
        JsonArray page = new JsonArray();
        for (JsonObject enquiry : found.subList(Math.min(offset, found.size()), Math.min(offset + limit, found.size()))) {
            JsonObject shown = enquiry.deepCopy();
            JsonObject lead = shown.has("assignedLead") && !shown.get("assignedLead").isJsonNull() ? tutorUser(shown.get("assignedLead").getAsInt()) : null;
            if (lead != null) {
                shown.add("assignedLeadName", lead.get("name"));
            }
            page.add(shown);
        }
        JsonObject data = new JsonObject();
        data.add("enquiries", page);
        data.addProperty("count", found.size());
        return BackendServer.withData(data);
    }

    private Object names(JsonObject user, String records) throws BackendServer.HttpError {
        tutorIdOf(user);
        JsonObject data = new JsonObject();
        data.add("list", records(records));
        return BackendServer.withData(data);
    }

    /**
     * The organisation's tutors, by tutor id.
     */
    private Object tutors(JsonObject user) throws BackendServer.HttpError {
        tutorIdOf(user);
        JsonArray list = new JsonArray();
        for (JsonElement element : records("users")) {
            JsonObject tutor = element.getAsJsonObject();
            if (tutor.has("tutorId")) {
                JsonObject item = new JsonObject();
                item.add("id", tutor.get("tutorId"));
                item.add("name", tutor.get("name"));
                list.add(item);
            }
        }
        JsonObject data = new JsonObject();
        data.add("list", list);
        return BackendServer.withData(data);
    }

    private static int nextId(JsonArray records) {
        int max = 0;
        for (JsonElement element : records) {
            max = Math.max(max, element.getAsJsonObject().get("id").getAsInt());
        }
        return max + 1;
    }

    /**
     * A source or subject not seen before joins its list.
     */
    private void remember(String records, String name) {
        if (name == null || name.isEmpty()) {
            return;
        }
        for (JsonElement element : records(records)) {
            if (element.getAsJsonObject().get("name").getAsString().equals(name)) {
                return;
            }
        }
        JsonObject item = new JsonObject();
        item.addProperty("id", nextId(records(records)));
        item.addProperty("name", name);
        records(records).add(item);
    }

    private Object create(JsonObject user, Map<String, String> query, JsonObject body) throws BackendServer.HttpError {
        int owner = owner(user, query, true);
        if (text(body, "name") == null || text(body, "name").isEmpty() || text(body, "mobile") == null || text(body, "mobile").isEmpty()) {
            throw new BackendServer.HttpError(400, "The name and the mobile number are needed");
        }
        JsonObject enquiry = new JsonObject();
        enquiry.addProperty("id", nextId(records("enquiries")));
        enquiry.addProperty("tutorId", owner);
        enquiry.addProperty("status", "open");
        enquiry.addProperty("createdAt", text(body, "createdAt"));
        records("enquiries").add(enquiry);
        return update(enquiry, body);
    }

    private Object update(JsonObject enquiry, JsonObject body) throws BackendServer.HttpError {
        if (body.has("name") && (text(body, "name") == null || text(body, "name").isEmpty())) {
            throw new BackendServer.HttpError(400, "The name is needed");
        }
        for (String field : new String[]{"name", "mobile", "subject", "source", "status", "assignedLead", "notes", "sendSMS"}) {
            if (body.has(field)) {
                enquiry.add(field, body.get(field));
            }
        }
        remember("enquirySources", text(body, "source"));
        remember("enquirySubjects", text(body, "subject"));
        String followUpAt = text(body, "followUpAt");
        if (text(body, "followUpType") != null && followUpAt != null && !followUpAt.equals(text(enquiry, "recentFollowUpTime"))) {
            JsonObject activity = new JsonObject();
            activity.add("type", body.get("followUpType"));
            activity.add("time", body.get("followUpAt"));
            addActivity(enquiry, activity);
        }
        return BackendServer.message("Saved");
    }

    private Object delete(JsonObject enquiry) {
        records("enquiries").remove(enquiry);
        JsonArray activities = records("enquiryActivities");
        for (int i = activities.size() - 1; i >= 0; i--) {
            if (activities.get(i).getAsJsonObject().get("enquiryId").equals(enquiry.get("id"))) {
                activities.remove(i);
            }
        }
        return BackendServer.message("Deleted");
    }

    private Object activities(JsonObject enquiry, String status) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonElement element : records("enquiryActivities")) {
            JsonObject activity = element.getAsJsonObject();
            if (activity.get("enquiryId").equals(enquiry.get("id")) && (status == null || status.equals(text(activity, "status")))) {
                found.add(activity);
            }
        }
        found.sort(Comparator.comparing(activity -> text(activity, "time")));
        JsonArray list = new JsonArray();
        found.forEach(list::add);
        return BackendServer.withData(list);
    }

    /**
     * A call or demo to do; the enquiry's next follow-up becomes this one.
     */
    private Object addActivity(JsonObject enquiry, JsonObject body) throws BackendServer.HttpError {
        if (text(body, "type") == null || text(body, "time") == null) {
            throw new BackendServer.HttpError(400, "The type and the time of the follow-up are needed");
        }
        JsonObject activity = new JsonObject();
        activity.addProperty("id", nextId(records("enquiryActivities")));
        activity.add("enquiryId", enquiry.get("id"));
        activity.add("type", body.get("type"));
        activity.add("time", body.get("time"));
        activity.addProperty("status", "created");
        records("enquiryActivities").add(activity);
        enquiry.add("recentFollowUpType", body.get("type"));
        enquiry.add("recentFollowUpTime", body.get("time"));
        return BackendServer.message("Added");
    }

    private Object updateActivity(JsonObject enquiry, int activityId, JsonObject body) throws BackendServer.HttpError {
        for (JsonElement element : records("enquiryActivities")) {
            JsonObject activity = element.getAsJsonObject();
            if (activity.get("id").getAsInt() == activityId && activity.get("enquiryId").equals(enquiry.get("id"))) {
                activity.add("status", body.get("status"));
                return BackendServer.message("Saved");
            }
        }
        throw new BackendServer.HttpError(404, "No such follow-up");
    }

    private Object assign(JsonObject user, JsonObject body) throws BackendServer.HttpError {
        if (!body.has("assignedLead") || tutorUser(body.get("assignedLead").getAsInt()) == null || !body.has("enquiryIds")) {
            throw new BackendServer.HttpError(400, "The enquiries and a tutor of the organisation are needed");
        }
        List<JsonObject> enquiries = new ArrayList<>();
        for (JsonElement id : body.getAsJsonArray("enquiryIds")) {
            enquiries.add(assignable(user, id.getAsInt()));
        }
        for (JsonObject enquiry : enquiries) {
            enquiry.add("assignedLead", body.get("assignedLead"));
        }
        return BackendServer.message("Assigned");
    }

    /**
     * An enquiry of the caller's, or of a tutor who lets the caller change theirs.
     */
    private JsonObject assignable(JsonObject user, int id) throws BackendServer.HttpError {
        for (JsonElement element : records("enquiries")) {
            JsonObject enquiry = element.getAsJsonObject();
            if (enquiry.get("id").getAsInt() == id) {
                owner(user, Collections.singletonMap("tutorId", enquiry.get("tutorId").getAsString()), true);
                return enquiry;
            }
        }
        throw new BackendServer.HttpError(404, "No such enquiry");
    }
}
