package backendstub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.time.LocalDateTime;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

/**
 * The timetable, notices and resources of the backend stand-in, over the batches of
 * BatchesRoutes: a tutor's events (made, changed, deleted; their SMS go to "smsOutbox") and the
 * tests of the batches ("tests", when another area holds them; TestRoutes gives an online
 * test's link) by day, a batch's notices (its own "notices", by their sender), its videos and
 * folders, and the video-data service that looks a YouTube video up by its id (valmera.youtube.url points here).
 * Records: backend-data-batchcontent.json ("events", "batchFolders", "batchResources",
 * "youtubeVideos"); times of events are "yyyy-MM-dd HH:mm:ss", of notices and videos GMT.
 */
final class BatchContentRoutes {

    private static final DateTimeFormatter EVENT_TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    private static final DateTimeFormatter GMT_TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'");

    private final BatchesRoutes batches;
    private final JsonObject data;

    private BatchContentRoutes(BatchesRoutes batches) {
        this.batches = batches;
        this.data = batches.backend.data();
    }

    static void add(BackendServer backend, BatchesRoutes batches) {
        backend.load("/backend-data-batchcontent.json");
        System.setProperty("valmera.youtube.url", backend.url() + "youtube/v3/videos");
        BatchContentRoutes routes = new BatchContentRoutes(batches);
        backend.route("GET", "/events", true, (body, path, query, user) -> routes.events(query, user));
        backend.route("POST", "/tutors/events", true, (body, path, query, user) -> routes.saveEvent(new JsonObject(), body, user));
        backend.route("PATCH", "/tutors/events", true, (body, path, query, user) ->
                routes.saveEvent(routes.ownEvent(body.get("id").getAsInt(), user), body, user));
        backend.route("DELETE", "/tutors/events/(\\d+)", true, (body, path, query, user) -> {
            routes.data.getAsJsonArray("events").remove(routes.ownEvent(Integer.parseInt(path.group(1)), user));
            return BackendServer.message("Event deleted");
        });

        backend.route("GET", "/batches/([^/]+)/announcements", true, (body, path, query, user) ->
                routes.notices(batches.ownBatch(path.group(1), user), query));
        backend.route("GET", "/students/([^/]+)/announcements", true, (body, path, query, user) ->
                routes.notices(routes.studentBatch(path.group(1), query, user), query));
        backend.route("POST", "/batches/([^/]+)/announcements", true, (body, path, query, user) ->
                BackendServer.withData(list(routes.addNotice(batches.ownBatch(path.group(1), user), body, user))));
        backend.route("POST", "/v2/batches/announcements/multiple", true, (body, path, query, user) -> {
            List<JsonObject> chosen = new ArrayList<>();
            for (JsonElement batchCode : body.getAsJsonArray("batchCodes")) {
                chosen.add(batches.ownBatch(batchCode.getAsString(), user));
            }
            for (JsonObject batch : chosen) {
                routes.addNotice(batch, body, user);
            }
            return BackendServer.message("Notice sent to " + chosen.size() + " batches");
        });
        backend.route("PATCH", "/batches/([^/]+)/announcements/(\\d+)", true, (body, path, query, user) -> {
            routes.ownNotice(batches.ownBatch(path.group(1), user), Integer.parseInt(path.group(2)), user)
                    .addProperty("message", routes.description(body));
            return BackendServer.message("Notice saved");
        });
        backend.route("DELETE", "/batches/([^/]+)/announcements/(\\d+)", true, (body, path, query, user) -> {
            JsonObject batch = batches.ownBatch(path.group(1), user);
            batch.getAsJsonArray("notices").remove(routes.ownNotice(batch, Integer.parseInt(path.group(2)), user));
            return BackendServer.message("Notice deleted");
        });

        backend.route("GET", "/v2/batches/([^/]+)/resources", true, (body, path, query, user) ->
                routes.resources(batches.ownBatch(path.group(1), user), query, false));
        backend.route("GET", "/v2/students/([^/]+)/resources", true, (body, path, query, user) ->
                routes.resources(routes.studentBatch(path.group(1), query, user), query, true));
        backend.route("GET", "/v2/resources/(\\d+)/(\\d+)", true, (body, path, query, user) -> {
            JsonObject batch = batches.find("batches", "batchId", Integer.parseInt(path.group(1)));
            return routes.folder(batches.ownBatch(batch == null ? "" : batch.get("batchCode").getAsString(), user), Integer.parseInt(path.group(2)), false);
        });
        backend.route("GET", "/v2/students/resources/([^/]+)/(\\d+)", true, (body, path, query, user) ->
                routes.folder(routes.studentBatch(path.group(1), query, user), Integer.parseInt(path.group(2)), true));
        backend.route("POST", "/batches/([^/]+)/resources", true, (body, path, query, user) ->
                routes.addResource(batches.ownBatch(path.group(1), user), body, user));
        backend.route("PATCH", "/batches/([^/]+)/resources/(\\d+)", true, (body, path, query, user) -> {
            routes.resource(batches.ownBatch(path.group(1), user), Integer.parseInt(path.group(2))).add("isHidden", body.get("isHidden"));
            return BackendServer.message("Video saved");
        });
        backend.route("DELETE", "/batches/([^/]+)/resources/(\\d+)", true, (body, path, query, user) -> {
            routes.data.getAsJsonArray("batchResources").remove(routes.resource(batches.ownBatch(path.group(1), user), Integer.parseInt(path.group(2))));
            return BackendServer.message("Deleted Successfully !!");
        });
        backend.route("DELETE", "/v2/resources/([^/]+)", true, (body, path, query, user) -> {
            JsonObject batch = batches.ownBatch(path.group(1), user);
            for (JsonElement id : body.getAsJsonArray("folderIdColl")) {
                routes.deleteFolder(batch, id.getAsInt());
            }
            return BackendServer.message("Folder deleted");
        });
        backend.route("GET", "/youtube/v3/videos", false, (body, path, query, user) -> routes.youtubeVideos(query));
    }

    private Iterable<JsonObject> records(String name) {
        return batches.records(name);
    }

    private static JsonArray list(JsonObject item) {
        JsonArray list = new JsonArray();
        list.add(item);
        return list;
    }

    private static int nextId(JsonArray records) {
        int max = 0;
        for (JsonElement record : records) {
            max = Math.max(max, record.getAsJsonObject().get("id").getAsInt());
        }
        return max + 1;
    }

    /**
     * The batch of a student's screens: the student's own, or a parent's child's (studentId).
     */
    private JsonObject studentBatch(String batchCode, Map<String, String> query, JsonObject user) throws BackendServer.HttpError {
        return batches.studentBatch(batchCode, BatchesRoutes.studentOf(user, query));
    }

    // ---- timetable

    private Object events(Map<String, String> query, JsonObject user) throws BackendServer.HttpError {
        String date = query.getOrDefault("date", "");
        List<JsonObject> batchesOfUser = new ArrayList<>();
        Integer studentId = user.has("tutorId") ? null : BatchesRoutes.studentOf(user, query);
        for (JsonObject batch : records("batches")) {
            if (studentId == null ? batch.get("tutorId").getAsInt() == user.get("tutorId").getAsInt() : BatchesRoutes.hasStudent(batch, studentId)) {
                batchesOfUser.add(batch);
            }
        }
        List<JsonObject> day = new ArrayList<>();
        for (JsonObject event : records("events")) {
            List<String> names = new ArrayList<>();
            for (JsonObject batch : batchesOfUser) {
                if (event.getAsJsonArray("batchCodes").contains(batch.get("batchCode"))) {
                    names.add(batch.get("name").getAsString());
                }
            }
            boolean own = studentId == null && event.get("tutorId").getAsInt() == user.get("tutorId").getAsInt();
            if (event.get("startTime").getAsString().startsWith(date) && (own || !names.isEmpty())) {
                day.add(entry(event.get("id"), "event", event.get("name").getAsString(), names, event.get("startTime").getAsString(), null));
            }
        }
        if (data.has("tests")) {
            for (JsonObject test : records("tests")) {
                for (JsonObject batch : batchesOfUser) {
                    String time = EVENT_TIME.format(LocalDateTime.parse(test.get("testDate").getAsString(), GMT_TIME));
                    if (batch.get("batchCode").equals(test.get("batchCode")) && time.startsWith(date)) {
                        day.add(entry(test.get("testId"), "test", test.get("testName").getAsString(), Arrays.asList(batch.get("name").getAsString()),
                                time, BatchesRoutes.text(test, "testType").isEmpty() ? "offline" : test.get("testType").getAsString()));
                    }
                }
            }
        }
        day.sort(Comparator.comparing(entry -> entry.get("startTime").getAsString()));
        JsonArray entries = new JsonArray();
        day.forEach(entries::add);
        return BackendServer.withData(entries);
    }

    private static JsonObject entry(JsonElement id, String type, String name, List<String> batchNames, String startTime, String testType) {
        JsonObject entry = new JsonObject();
        entry.add("id", id);
        entry.addProperty("type", type);
        entry.addProperty("name", name);
        entry.addProperty("detail1", String.join(", ", batchNames));
        entry.addProperty("detail2", DateTimeFormatter.ofPattern("h:mm a").format(LocalDateTime.parse(startTime, EVENT_TIME)));
        entry.addProperty("startTime", startTime);
        if (testType != null) {
            entry.addProperty("testType", testType);
        }
        return entry;
    }

    private JsonObject ownEvent(int id, JsonObject user) throws BackendServer.HttpError {
        for (JsonObject event : records("events")) {
            if (event.get("id").getAsInt() == id && event.get("tutorId").getAsInt() == batches.tutorId(user)) {
                return event;
            }
        }
        throw new BackendServer.HttpError(404, "No such event");
    }

    /**
     * A new event (for the batches of "batchCode") or a change of one; its time is to come, and
     * with "sendSMS" 1 the batches' students are told by SMS.
     */
    private Object saveEvent(JsonObject event, JsonObject body, JsonObject user) throws BackendServer.HttpError {
        int tutorId = batches.tutorId(user);
        String name = BatchesRoutes.text(body, "name").trim();
        if (name.isEmpty()) {
            throw new BackendServer.HttpError(400, "Enter the event's name");
        }
        LocalDateTime startTime = LocalDateTime.parse(BatchesRoutes.text(body, "startTime"), EVENT_TIME);
        if (startTime.isBefore(LocalDateTime.now())) {
            throw new BackendServer.HttpError(400, "The event's time has passed");
        }
        boolean created = !event.has("id");
        if (created) {
            for (JsonElement batchCode : body.getAsJsonArray("batchCode")) {
                batches.ownBatch(batchCode.getAsString(), user);
            }
            event.addProperty("id", nextId(data.getAsJsonArray("events")));
            event.addProperty("tutorId", tutorId);
            event.add("batchCodes", body.getAsJsonArray("batchCode"));
            data.getAsJsonArray("events").add(event);
        }
        event.addProperty("name", name);
        event.addProperty("startTime", EVENT_TIME.format(startTime));
        event.add("sendSMS", body.get("sendSMS"));
        if (body.get("sendSMS").getAsInt() == 1) {
            for (JsonElement batchCode : event.getAsJsonArray("batchCodes")) {
                for (JsonElement student : batches.students(batches.findBatch(batchCode.getAsString()), "current")) {
                    JsonObject sms = new JsonObject();
                    sms.add("mobile", student.getAsJsonObject().get("mobile"));
                    sms.addProperty("text", name + ", " + DateTimeFormatter.ofPattern("d MMM, h:mm a").format(startTime));
                    batches.backend.addTo("smsOutbox", sms);
                    System.out.println("[backend] SMS to " + sms.get("mobile").getAsString() + ": " + sms.get("text").getAsString());
                }
            }
        }
        return BackendServer.message(created ? "Event created" : "Event updated");
    }

    // ---- notices

    private Object notices(JsonObject batch, Map<String, String> query) {
        JsonArray found = new JsonArray();
        JsonArray notices = batch.has("notices") ? batch.getAsJsonArray("notices") : new JsonArray();
        for (int i = notices.size() - 1; i >= 0; i--) {
            JsonObject notice = notices.get(i).getAsJsonObject();
            if (query.get("search") == null || BatchesRoutes.text(notice, "message").toLowerCase().contains(query.get("search").toLowerCase())) {
                found.add(notice);
            }
        }
        return BackendServer.withData(BatchesRoutes.page(found, query));
    }

    private String description(JsonObject body) throws BackendServer.HttpError {
        String description = BatchesRoutes.text(body, "description").trim();
        if (description.isEmpty()) {
            throw new BackendServer.HttpError(400, "Write the notice first");
        }
        return description;
    }

    /**
     * A notice of the tutor to the batch, the last of its notices (the overview's latest).
     */
    private JsonObject addNotice(JsonObject batch, JsonObject body, JsonObject user) throws BackendServer.HttpError {
        int id = 0;
        for (JsonObject other : records("batches")) {
            for (JsonElement notice : other.has("notices") ? other.getAsJsonArray("notices") : new JsonArray()) {
                id = Math.max(id, notice.getAsJsonObject().get("id").getAsInt());
            }
        }
        JsonObject notice = new JsonObject();
        notice.addProperty("id", id + 1);
        notice.add("userId", user.get("id"));
        notice.addProperty("message", description(body));
        notice.add("tutorName", user.get("name"));
        notice.addProperty("time", GMT_TIME.format(LocalDateTime.now(ZoneOffset.UTC)));
        if (!batch.has("notices")) {
            batch.add("notices", new JsonArray());
        }
        batch.getAsJsonArray("notices").add(notice);
        return notice;
    }

    private JsonObject ownNotice(JsonObject batch, int id, JsonObject user) throws BackendServer.HttpError {
        for (JsonElement element : batch.has("notices") ? batch.getAsJsonArray("notices") : new JsonArray()) {
            JsonObject notice = element.getAsJsonObject();
            if (notice.get("id").getAsInt() == id) {
                if (notice.get("userId").getAsInt() != user.get("id").getAsInt()) {
                    throw new BackendServer.HttpError(403, "Only its sender can change a notice");
                }
                return notice;
            }
        }
        throw new BackendServer.HttpError(404, "No such notice");
    }

    // ---- resources

    private List<JsonObject> videos(JsonObject batch, boolean visibleOnly) {
        List<JsonObject> videos = new ArrayList<>();
        for (JsonObject video : records("batchResources")) {
            if (video.get("batchCode").equals(batch.get("batchCode")) && (!visibleOnly || video.get("isHidden").getAsInt() == 0)) {
                videos.add(video);
            }
        }
        return videos;
    }

    /**
     * A video as the app reads it (ResourceItem), with its tags' names.
     */
    private JsonObject describe(JsonObject video) {
        JsonObject described = video.deepCopy();
        JsonArray tags = new JsonArray();
        for (JsonElement id : video.getAsJsonArray("tags")) {
            for (JsonElement tag : data.getAsJsonArray("studyTags")) {
                if (tag.getAsJsonObject().get("id").equals(id)) {
                    JsonObject nameId = new JsonObject();
                    nameId.add("id", id);
                    nameId.add("name", tag.getAsJsonObject().get("name"));
                    tags.add(nameId);
                }
            }
        }
        described.add("tags", tags);
        return described;
    }

    /**
     * The batch's videos of a tag (its id), whose titles hold the search, in the order asked for
     * (newest, oldest, title), a page of them.
     */
    private Object resources(JsonObject batch, Map<String, String> query, boolean visibleOnly) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject video : videos(batch, visibleOnly)) {
            boolean tagged = query.get("tags") == null || video.getAsJsonArray("tags").contains(new JsonPrimitive(Integer.parseInt(query.get("tags"))));
            if (tagged && (query.get("search") == null || video.get("title").getAsString().toLowerCase().contains(query.get("search").toLowerCase()))) {
                found.add(video);
            }
        }
        String sortBy = query.getOrDefault("sortBy", "newest");
        found.sort(Comparator.comparing(video -> video.get(sortBy.equals("title") ? "title" : "createdAt").getAsString()));
        if (sortBy.equals("newest")) {
            Collections.reverse(found);
        }
        JsonArray all = new JsonArray();
        found.forEach(video -> all.add(describe(video)));
        JsonObject reply = new JsonObject();
        reply.add("resources", BatchesRoutes.page(all, query));
        reply.addProperty("totalCount", all.size());
        return BackendServer.withData(reply);
    }

    /**
     * A folder of the batch (0: its root): the folders and videos in it.
     */
    private Object folder(JsonObject batch, int folderId, boolean visibleOnly) throws BackendServer.HttpError {
        JsonObject reply = new JsonObject();
        JsonArray folders = new JsonArray();
        for (JsonObject folder : records("batchFolders")) {
            if (folder.get("batchCode").equals(batch.get("batchCode"))) {
                if (folder.get("id").getAsInt() == folderId) {
                    reply.add("folder", folder);
                } else if (folder.get("parentFolderId").getAsInt() == folderId) {
                    JsonObject summary = folder.deepCopy();
                    summary.add("tags", new JsonArray());
                    summary.addProperty("isVisible", 1);
                    folders.add(summary);
                }
            }
        }
        if (folderId != 0 && !reply.has("folder")) {
            throw new BackendServer.HttpError(404, "No such folder");
        }
        JsonArray videos = new JsonArray();
        for (JsonObject video : videos(batch, visibleOnly)) {
            if (video.get("parentFolderId").getAsInt() == folderId) {
                videos.add(describe(video));
            }
        }
        reply.add("folders", folders);
        reply.add("resources", videos);
        return BackendServer.withData(reply);
    }

    private void deleteFolder(JsonObject batch, int folderId) throws BackendServer.HttpError {
        JsonObject found = null;
        for (JsonObject folder : records("batchFolders")) {
            if (folder.get("id").getAsInt() == folderId && folder.get("batchCode").equals(batch.get("batchCode"))) {
                found = folder;
            }
        }
        if (found == null) {
            throw new BackendServer.HttpError(404, "No such folder");
        }
        data.getAsJsonArray("batchFolders").remove(found);
        for (JsonObject video : videos(batch, false)) {
            if (video.get("parentFolderId").getAsInt() == folderId) {
                data.getAsJsonArray("batchResources").remove(video);
            }
        }
        for (JsonObject folder : records("batchFolders")) {
            if (folder.get("parentFolderId").getAsInt() == folderId) {
                deleteFolder(batch, folder.get("id").getAsInt());
            }
        }
    }

    private JsonObject resource(JsonObject batch, int id) throws BackendServer.HttpError {
        for (JsonObject video : videos(batch, false)) {
            if (video.get("id").getAsInt() == id) {
                return video;
            }
        }
        throw new BackendServer.HttpError(404, "No such video");
    }

    /**
     * A YouTube video added to the batch, by a tutor with the premium plan.
     */
    private Object addResource(JsonObject batch, JsonObject body, JsonObject user) throws BackendServer.HttpError {
        if (user.get("premiumStatus").getAsInt() != 1) {
            throw new BackendServer.HttpError(403, "Upgrade to Pro to add videos");
        }
        String key = BatchesRoutes.text(body, "key");
        for (JsonObject video : videos(batch, false)) {
            if (video.get("key").getAsString().equals(key)) {
                throw new BackendServer.HttpError(409, "This video is in the batch already");
            }
        }
        JsonObject video = new JsonObject();
        video.addProperty("id", nextId(data.getAsJsonArray("batchResources")));
        video.add("batchCode", batch.get("batchCode"));
        for (String field : new String[]{"key", "title", "url", "thumbnailUrl", "duration", "type", "parentFolderId"}) {
            video.add(field, body.get(field));
        }
        video.add("tags", body.has("tags") ? body.getAsJsonArray("tags") : new JsonArray());
        video.addProperty("isHidden", 0);
        video.addProperty("createdAt", GMT_TIME.format(LocalDateTime.now(ZoneOffset.UTC)));
        data.getAsJsonArray("batchResources").add(video);
        return BackendServer.message("Video added");
    }

    /**
     * The video-data service: the videos of the ids asked for (none for an unknown one), for a
     * request with a key.
     */
    private Object youtubeVideos(Map<String, String> query) throws BackendServer.HttpError {
        // Any non-empty key passes this check, unlike the YouTube Data API, which also refuses a
        // key it does not recognise. The part parameter is ignored as well, so every item always
        // carries both snippet and contentDetails. The real service answers a request without part
        // with an error, and returns only the parts that were asked for.
        if (query.getOrDefault("key", "").isEmpty()) {
            throw new BackendServer.HttpError(403, "The request is missing a valid API key.");
        }
        JsonArray items = new JsonArray();
        for (JsonObject video : records("youtubeVideos")) {
            if (Arrays.asList(query.getOrDefault("id", "").split(",")).contains(video.get("id").getAsString())) {
                JsonObject thumbnail = new JsonObject();
                thumbnail.addProperty("url", "https://img.youtube.example/vi/" + video.get("id").getAsString() + "/mqdefault.jpg");
                JsonObject thumbnails = new JsonObject();
                thumbnails.add("medium", thumbnail);
                JsonObject snippet = new JsonObject();
                snippet.add("title", video.get("title"));
                snippet.add("thumbnails", thumbnails);
                snippet.add("liveBroadcastContent", video.get("liveBroadcastContent"));
                JsonObject contentDetails = new JsonObject();
                contentDetails.add("duration", video.get("duration"));
                JsonObject item = new JsonObject();
                item.add("id", video.get("id"));
                item.add("snippet", snippet);
                item.add("contentDetails", contentDetails);
                items.add(item);
            }
        }
        JsonObject reply = new JsonObject();
        reply.add("items", items);
        return reply;
    }
}
