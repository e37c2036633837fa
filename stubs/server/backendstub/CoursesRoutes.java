package backendstub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;

/**
 * The course store's endpoints: the store's tabs, the courses of a tab, a course (its tabs,
 * overview, content and pending updates), buying it or adding a free one to one's library, the
 * hosted videos' streams and the course files (documents and receipts). Buying needs a payment id
 * from the payment gateway and the course's exact price.
 */
final class CoursesRoutes {

    private CoursesRoutes() {
    }

    static void add(BackendServer backend) {
        JsonObject data = backend.data();
        backend.load("/backend-data-courses.json");
        backend.route("GET", "/v2/course/coursesTabList", true, (body, path, query, user) -> {
            JsonObject tabs = new JsonObject();
            tabs.add("tabs", data.get("courseTabs"));
            return BackendServer.withData(tabs);
        });
        backend.route("GET", "/v2/courses", true, (body, path, query, user) -> courses(data, query, user));
        backend.route("GET", "/v2/course/courseTabList/(\\d+)", true, (body, path, query, user) -> {
            JsonObject tabs = new JsonObject();
            tabs.add("tabs", course(data, path.group(1)).get("tabs"));
            return BackendServer.withData(tabs);
        });
        backend.route("GET", "/v2/course/(\\d+)", true, (body, path, query, user) -> {
            JsonObject reply = BackendServer.withData(new JsonObject());
            reply.addProperty("status", "success");
            reply.getAsJsonObject("data").add("course", overview(backend, course(data, path.group(1)), user));
            return reply;
        });
        backend.route("GET", "/v2/course/content/get", true, (body, path, query, user) -> content(backend, query, user));
        backend.route("POST", "/v2/course/subscribe", true, (body, path, query, user) -> subscribe(backend, body, user));
        backend.route("POST", "/v2/course/shared/addCourseToLibrary", true, (body, path, query, user) -> {
            JsonObject course = course(data, body.get("courseId").getAsString());
            if (payable(course) > 0) {
                throw new BackendServer.HttpError(422, "This course must be bought");
            }
            return subscription(backend, course, user, null, 0);
        });
        backend.route("GET", "/v2/course/content/updates/get/(\\d+)", true, (body, path, query, user) -> updates(data, Integer.parseInt(path.group(1))));
        backend.route("POST", "/v2/course/content/updates/accept/(\\d+)", true, (body, path, query, user) -> {
            int courseId = Integer.parseInt(path.group(1));
            JsonArray remaining = new JsonArray();
            for (JsonElement element : data.getAsJsonArray("courseUpdates")) {
                JsonObject update = element.getAsJsonObject();
                if (update.get("courseId").getAsInt() != courseId) {
                    remaining.add(update);
                } else if ("ADD".equals(update.get("actionType").getAsString())) {
                    data.getAsJsonArray("courseContent").add(update.get("item"));
                } else {
                    data.getAsJsonArray("courseContent").remove(find(data.getAsJsonArray("courseContent"), update.getAsJsonObject("item").get("id").getAsInt()));
                }
            }
            data.add("courseUpdates", remaining);
            return BackendServer.message("Updates accepted");
        });
        backend.route("GET", "/v2/course/content/getJWUrl", true, (body, path, query, user) -> {
            JsonObject videos = data.getAsJsonObject("hostedVideos");
            String key = query.get("vidKey");
            if (key == null || !videos.has(key)) {
                throw new BackendServer.HttpError(406, "This video is not available");
            }
            JsonObject video = new JsonObject();
            video.addProperty("url", "https://media.valmera.example/videos/" + key + ".m3u8");
            video.add("title", videos.getAsJsonObject(key).get("title"));
            return BackendServer.withData(video);
        });
        for (JsonElement item : data.getAsJsonArray("courseContent")) {
            if (item.getAsJsonObject().has("file")) {
                addFile(data, item.getAsJsonObject().get("file").getAsString());
            }
        }
    }

    private static JsonObject course(JsonObject data, String id) throws BackendServer.HttpError {
        JsonObject course = find(data.getAsJsonArray("storeCourses"), Integer.parseInt(id));
        if (course == null) {
            throw new BackendServer.HttpError(406, "No such course");
        }
        return course;
    }

    private static JsonObject find(JsonArray records, int id) {
        for (JsonElement element : records) {
            if (element.getAsJsonObject().get("id").getAsInt() == id) {
                return element.getAsJsonObject();
            }
        }
        return null;
    }

    /**
     * What the user pays for a course, in paise.
     */
    private static long payable(JsonObject course) {
        return Math.round((course.get("price").getAsDouble() - course.get("discount").getAsDouble()
                + course.get("handlingCharges").getAsDouble()) * 100);
    }

    private static JsonObject subscriptionOf(JsonObject data, JsonObject course, JsonObject user) {
        for (JsonElement element : data.getAsJsonArray("courseSubscriptions")) {
            JsonObject subscription = element.getAsJsonObject();
            if (subscription.get("courseId").getAsInt() == course.get("id").getAsInt()
                    && subscription.get("userId").getAsInt() == user.get("id").getAsInt()) {
                return subscription;
            }
        }
        return null;
    }

    private static JsonObject courses(JsonObject data, Map<String, String> query, JsonObject user) {
        String tab = query.getOrDefault("tabCategoryId", "ALL");
        String search = query.get("search");
        List<Integer> filters = ids(query.get("filterId"));
        List<Integer> categories = ids(query.get("categoryId"));
        List<JsonObject> matching = new ArrayList<>();
        for (JsonElement element : data.getAsJsonArray("storeCourses")) {
            JsonObject course = element.getAsJsonObject();
            boolean inTab = !"FREE".equals(tab) || payable(course) == 0;
            boolean found = search == null || course.get("name").getAsString().toLowerCase(Locale.ROOT).contains(search.toLowerCase(Locale.ROOT));
            boolean inCategory = categories.isEmpty() || categories.contains(course.get("categoryId").getAsInt());
            boolean tagged = true;
            for (int filter : filters) {
                tagged &= course.getAsJsonArray("tags").contains(new com.google.gson.JsonPrimitive(filter));
            }
            if (inTab && found && inCategory && tagged) {
                matching.add(course);
            }
        }
        if ("1".equals(query.get("sortId"))) {
            matching.sort(Comparator.comparing((JsonObject course) -> course.get("createdAt").getAsString()).reversed());
        } else if ("2".equals(query.get("sortId"))) {
            matching.sort(Comparator.comparingLong(CoursesRoutes::payable));
        }
        int offset = Integer.parseInt(query.getOrDefault("offset", "0"));
        int limit = Integer.parseInt(query.getOrDefault("limit", "10"));
        JsonArray page = new JsonArray();
        for (JsonObject course : matching.subList(Math.min(offset, matching.size()), Math.min(offset + limit, matching.size()))) {
            JsonObject item = new JsonObject();
            for (String field : new String[]{"id", "name", "price", "discount", "isNew", "isAvailableOnWeb"}) {
                item.add(field, course.get(field));
            }
            item.add("courseDescription", course.get("description"));
            item.addProperty("isPurchased", subscriptionOf(data, course, user) != null ? 1 : 0);
            item.addProperty("freeResources", countContent(data, course.get("id").getAsInt(), null, true));
            page.add(item);
        }
        JsonObject list = new JsonObject();
        list.add("courses", page);
        list.addProperty("totalCount", matching.size());
        return BackendServer.withData(list);
    }

    private static List<Integer> ids(String list) {
        List<Integer> ids = new ArrayList<>();
        if (list != null) {
            for (String id : list.replaceAll("[\\[\\] ]", "").split(",")) {
                if (!id.isEmpty()) {
                    ids.add(Integer.parseInt(id));
                }
            }
        }
        return ids;
    }

    private static int countContent(JsonObject data, int courseId, String type, boolean freeOnly) {
        int count = 0;
        for (JsonElement element : data.getAsJsonArray("courseContent")) {
            JsonObject item = element.getAsJsonObject();
            if (item.get("courseId").getAsInt() == courseId && (type == null || type.equals(item.get("type").getAsString()))
                    && (!freeOnly || item.get("isFree").getAsInt() == 1) && !"folder".equals(item.get("type").getAsString())) {
                count++;
            }
        }
        return count;
    }

    private static JsonObject counts(JsonObject data, int courseId) {
        JsonObject resources = new JsonObject();
        resources.addProperty("videos", countContent(data, courseId, "video", false));
        resources.addProperty("files", countContent(data, courseId, "document", false));
        resources.addProperty("tests", countContent(data, courseId, "test", false));
        return resources;
    }

    /**
     * A course as the overview and the course detail read it; it is a preview until bought.
     */
    private static JsonObject overview(BackendServer backend, JsonObject course, JsonObject user) {
        JsonObject data = backend.data();
        int courseId = course.get("id").getAsInt();
        JsonObject subscription = subscriptionOf(data, course, user);
        JsonObject reply = new JsonObject();
        for (String field : new String[]{"id", "name", "description", "shareUrl", "createdBy"}) {
            reply.add(field, course.get(field));
        }
        reply.addProperty("isPurchased", subscription != null ? 1 : 0);
        reply.addProperty("totalPayableAmount", payable(course));
        JsonObject details = new JsonObject();
        for (String field : new String[]{"name", "description", "duration", "shareUrl", "tncUrl", "isAvailableOnWeb"}) {
            details.add(field, course.get(field));
        }
        reply.add("details", details);
        JsonObject price = new JsonObject();
        price.addProperty("isPreview", subscription != null ? 0 : 1);
        price.add("coursePrice", course.get("price"));
        price.add("discount", course.get("discount"));
        price.add("handlingCharges", course.get("handlingCharges"));
        price.addProperty("totalPayableAmount", payable(course));
        price.add("tncUrl", course.get("tncUrl"));
        reply.add("priceDetails", price);
        reply.add("resources", counts(data, courseId));
        // a course's batch serves the course's content
        reply.add("batches", course.getAsJsonArray("batches").deepCopy());
        reply.getAsJsonArray("batches").forEach(batch -> batch.getAsJsonObject().add("resources", reply.get("resources")));
        if (subscription != null) {
            JsonObject summary = new JsonObject();
            summary.addProperty("amount", subscription.get("totalAmount").getAsLong() / 100.0);
            summary.add("receiptDate", subscription.get("createdAt"));
            summary.addProperty("receiptUrl", backend.url() + "files/receipt-" + subscription.get("id").getAsString() + ".pdf");
            reply.add("paymentSummary", summary);
            reply.add("receiptUrl", summary.get("receiptUrl"));
        }
        return reply;
    }

    private static JsonObject content(BackendServer backend, Map<String, String> query, JsonObject user) throws BackendServer.HttpError {
        JsonObject data = backend.data();
        JsonObject course = course(data, query.get("courseId"));
        boolean bought = subscriptionOf(data, course, user) != null;
        Integer folderId = query.containsKey("folderId") ? Integer.valueOf(query.get("folderId")) : null;
        String search = query.get("search");
        List<JsonObject> items = new ArrayList<>();
        for (JsonElement element : data.getAsJsonArray("courseContent")) {
            JsonObject item = element.getAsJsonObject();
            JsonElement parent = item.get("folderId");
            boolean inFolder = folderId == null ? parent == null || parent.isJsonNull() : parent != null && !parent.isJsonNull() && parent.getAsInt() == folderId;
            boolean found = search == null || item.get("name").getAsString().toLowerCase(Locale.ROOT).contains(search.toLowerCase(Locale.ROOT));
            if (item.get("courseId").equals(course.get("id")) && (search != null ? found : inFolder)) {
                JsonObject shown = item.deepCopy();
                shown.addProperty("locked", bought || item.get("isFree").getAsInt() == 1 ? 0 : 1);
                if (item.has("file")) {
                    shown.addProperty("url", backend.url() + "files/" + item.get("file").getAsString());
                }
                if ("folder".equals(item.get("type").getAsString())) {
                    JsonObject resources = new JsonObject();
                    int videos = 0;
                    for (JsonElement child : data.getAsJsonArray("courseContent")) {
                        JsonElement childFolder = child.getAsJsonObject().get("folderId");
                        if (childFolder != null && !childFolder.isJsonNull() && childFolder.getAsInt() == item.get("id").getAsInt()) {
                            videos++;
                        }
                    }
                    resources.addProperty("videos", videos);
                    shown.add("resources", resources);
                }
                if ("test".equals(item.get("type").getAsString())) {
                    TestRoutes.showAttempts(backend, shown, user);
                }
                items.add(shown);
            }
        }
        int offset = Integer.parseInt(query.getOrDefault("offset", "0"));
        int limit = Integer.parseInt(query.getOrDefault("limit", "20"));
        JsonArray page = new JsonArray();
        items.subList(Math.min(offset, items.size()), Math.min(offset + limit, items.size())).forEach(page::add);
        JsonObject list = new JsonObject();
        list.add("contentList", page);
        return BackendServer.withData(list);
    }

    private static Object subscribe(BackendServer backend, JsonObject body, JsonObject user) throws BackendServer.HttpError {
        JsonObject course = course(backend.data(), body.get("courseId").getAsString());
        JsonElement paymentId = body.get("paymentTransactionId");
        if (paymentId == null || paymentId.isJsonNull() || paymentId.getAsString().isEmpty()) {
            throw new BackendServer.HttpError(422, "The payment is missing");
        }
        if (body.get("totalAmount").getAsLong() != payable(course)) {
            throw new BackendServer.HttpError(422, "The amount paid is not the course's price");
        }
        return subscription(backend, course, user, paymentId.getAsString(), payable(course));
    }

    private static synchronized Object subscription(BackendServer backend, JsonObject course, JsonObject user, String paymentId, long amount)
            throws BackendServer.HttpError {
        JsonObject data = backend.data();
        if (subscriptionOf(data, course, user) != null) {
            throw new BackendServer.HttpError(422, "This course is already yours");
        }
        JsonObject subscription = new JsonObject();
        subscription.addProperty("id", 900 + data.getAsJsonArray("courseSubscriptions").size() + 1);
        subscription.add("courseId", course.get("id"));
        subscription.add("userId", user.get("id"));
        subscription.addProperty("paymentTransactionId", paymentId);
        subscription.addProperty("totalAmount", amount);
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.ENGLISH);
        format.setTimeZone(TimeZone.getTimeZone("GMT"));
        subscription.addProperty("createdAt", format.format(new Date()));
        backend.addTo("courseSubscriptions", subscription);
        addFile(data, "receipt-" + subscription.get("id").getAsString() + ".pdf");
        JsonObject reply = BackendServer.message("Course added");
        reply.addProperty("status", "success");
        return reply;
    }

    private static JsonObject updates(JsonObject data, int courseId) {
        JsonArray items = new JsonArray();
        String lastModified = null;
        JsonObject resources = new JsonObject();
        int videos = 0;
        int files = 0;
        int tests = 0;
        for (JsonElement element : data.getAsJsonArray("courseUpdates")) {
            JsonObject update = element.getAsJsonObject();
            if (update.get("courseId").getAsInt() == courseId) {
                JsonObject item = update.getAsJsonObject("item").deepCopy();
                item.add("actionType", update.get("actionType"));
                items.add(item);
                lastModified = update.get("lastModified").getAsString();
                String type = item.get("type").getAsString();
                videos += "video".equals(type) ? 1 : 0;
                files += "document".equals(type) ? 1 : 0;
                tests += "test".equals(type) ? 1 : 0;
            }
        }
        resources.addProperty("videos", videos);
        resources.addProperty("files", files);
        resources.addProperty("tests", tests);
        JsonObject metaData = new JsonObject();
        metaData.addProperty("lastModified", lastModified);
        metaData.add("resources", resources);
        JsonObject reply = new JsonObject();
        reply.add("contentUpdates", items);
        reply.add("metaData", metaData);
        return BackendServer.withData(reply);
    }

    /**
     * A one-page PDF document named for what it holds.
     */
    /**
     * A course file (a document, a receipt) joins the files the stand-in serves under /files/.
     */
    private static void addFile(JsonObject data, String fileName) {
        data.getAsJsonObject("files").addProperty(fileName,
                Base64.getEncoder().encodeToString(pdf(fileName.substring(0, fileName.length() - ".pdf".length()))));
    }

    private static byte[] pdf(String name) {
        String page = "BT /F1 12 Tf 72 720 Td (" + name + ") Tj ET";
        return ("%PDF-1.4\n1 0 obj << /Type /Catalog /Pages 2 0 R >> endobj\n"
                + "2 0 obj << /Type /Pages /Kids [3 0 R] /Count 1 >> endobj\n"
                + "3 0 obj << /Type /Page /Parent 2 0 R /MediaBox [0 0 612 792] /Contents 4 0 R >> endobj\n"
                + "4 0 obj << /Length " + page.length() + " >> stream\n" + page + "\nendstream endobj\n"
                + "trailer << /Root 1 0 R >>\n%%EOF\n").getBytes(StandardCharsets.ISO_8859_1);
    }
}
