/*
 * Registers HTTP handlers on the given BackendServer after merging the notifications JSON into its
 * shared data object; every handler reads and edits that one object, and edits are made while
 * synchronized on it. A notification counts as scheduled while its scheduledAt time is still to
 * come: until then its receivers do not see it, and only its sender can edit or delete it, while a
 * sent one can be deleted only if nobody has read it. The receivers are fixed when it is created,
 * from the current students of the tutor's chosen batches or courses, or of all the tutor's
 * batches when none are chosen, and from users whose children include those students, filtered by
 * userType. SMS handlers take the cost from the shared balance before adding anything to the
 * outbox: a text of up to 100 characters costs one part, and each further 160 adds one, so 261
 * characters to two enquirers costs 3 × 2 = 6.
 */
package backendstub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.TimeZone;

/**
 * The messages and notifications area of the backend stand-in: notifications (sent at once or at a
 * time to come, to the students and parents of a tutor's batches and courses, read, edited,
 * deleted), their landing screens, the device a push token is registered for, a tutor's
 * broadcasts to students, and SMS to enquirers paid from the SMS balance. Its records are in
 * backend-data-notifications.json; the batches, courses, enquiries and SMS balance it reads are
 * those of the other areas' records, when they are there.
 */
final class NotificationRoutes {

    private static final String DATE_FORMAT = "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'";

    private final JsonObject data;

    private NotificationRoutes(JsonObject data) {
        this.data = data;
    }

    static void add(BackendServer backend) {
        backend.load("/backend-data-notifications.json");
        NotificationRoutes routes = new NotificationRoutes(backend.data());

        backend.route("GET", "/v2/notifications", true, (body, path, query, user) -> routes.list(query, user));
        backend.route("PUT", "/v2/notifications", true, (body, path, query, user) -> {
            synchronized (routes.data) {
                for (JsonObject notification : routes.received(user)) {
                    markRead(notification, user);
                }
            }
            return BackendServer.message("All read");
        });
        backend.route("PUT", "/v2/notifications/(\\d+)", true, (body, path, query, user) -> {
            JsonObject notification = routes.find(Integer.parseInt(path.group(1)));
            if (notification == null || !notification.getAsJsonArray("receivers").contains(user.get("id"))) {
                throw new BackendServer.HttpError(404, "No such notification");
            }
            synchronized (routes.data) {
                markRead(notification, user);
            }
            return BackendServer.message("Read");
        });
        backend.route("DELETE", "/v2/notifications/(\\d+)", true, (body, path, query, user) -> {
            JsonObject notification = routes.own(Integer.parseInt(path.group(1)), user);
            if (!isScheduled(notification) && notification.getAsJsonArray("readBy").size() > 0) {
                throw new BackendServer.HttpError(406, "It has been read already");
            }
            synchronized (routes.data) {
                routes.data.getAsJsonArray("notifications").remove(notification);
            }
            return BackendServer.message("Deleted");
        });
        backend.route("PATCH", "/v2/notifications/(\\d+)", true, (body, path, query, user) -> {
            JsonObject notification = routes.own(Integer.parseInt(path.group(1)), user);
            if (!isScheduled(notification)) {
                throw new BackendServer.HttpError(406, "It has been sent already");
            }
            checkContent(body);
            synchronized (routes.data) {
                for (String key : new String[]{"message", "imageUrl", "deeplink", "scheduledAt"}) {
                    notification.add(key, body.get(key));
                }
            }
            return BackendServer.message("Notification updated");
        });
        backend.route("POST", "/v2/notifications", true, (body, path, query, user) -> routes.create(body, user));
        backend.route("GET", "/v2/notifications/receivers/data", true, (body, path, query, user) -> routes.receivers(query.get("type"), user));
        backend.route("GET", "/v2/notifications/landingPages", true, (body, path, query, user) -> {
            JsonArray pages = new JsonArray();
            for (JsonElement element : routes.data.getAsJsonArray("landingPages")) {
                JsonObject page = element.getAsJsonObject().deepCopy();
                // "storeCourses": the choices are the store's courses
                if (page.has("paramOne") && "storeCourses".equals(page.get("paramOne").getAsString())) {
                    JsonArray courses = new JsonArray();
                    for (JsonObject course : routes.records("storeCourses")) {
                        JsonObject nameId = new JsonObject();
                        nameId.add("id", course.get("id"));
                        nameId.add("name", course.get("name"));
                        courses.add(nameId);
                    }
                    page.add("paramOne", courses);
                }
                pages.add(page);
            }
            JsonObject lists = new JsonObject();
            lists.add("landingPages", pages);
            return BackendServer.withData(lists);
        });

        backend.route("POST", "/users/devices", true, (body, path, query, user) -> {
            synchronized (routes.data) {
                JsonArray devices = routes.data.getAsJsonArray("devices");
                for (JsonElement element : devices) {
                    if (element.getAsJsonObject().get("deviceId").equals(body.get("deviceId"))) {
                        devices.remove(element);
                        break;
                    }
                }
                JsonObject device = new JsonObject();
                device.add("userId", user.get("id"));
                device.add("deviceId", body.get("deviceId"));
                device.add("deviceToken", body.get("deviceToken"));
                devices.add(device);
            }
            return BackendServer.message("Device registered");
        });

        backend.route("GET", "/V2/chats/batchList", true, (body, path, query, user) -> {
            JsonArray batches = new JsonArray();
            for (JsonObject batch : routes.batches(user)) {
                JsonObject described = new JsonObject();
                described.add("batchId", batch.get("batchId"));
                described.add("batchCode", batch.get("batchCode"));
                described.add("name", batch.get("name"));
                JsonArray students = new JsonArray();
                for (int studentId : currentStudents(batch)) {
                    JsonObject student = routes.userWith("studentId", studentId);
                    if (student != null) {
                        JsonObject summary = new JsonObject();
                        summary.add("id", student.get("id"));
                        summary.add("name", student.get("name"));
                        summary.addProperty("studentId", studentId);
                        summary.add("mobile", student.get("mobile"));
                        students.add(summary);
                    }
                }
                described.add("students", students);
                described.addProperty("currentStudentsCount", students.size());
                batches.add(described);
            }
            return BackendServer.withData(batches);
        });
        backend.route("POST", "/tutor/broadcast", true, (body, path, query, user) -> routes.broadcast(body, user));
        backend.route("POST", "/v2/enquiry/(\\d+)/message", true, (body, path, query, user) -> {
            tutorId(user);
            String text = text(body, "messageText");
            routes.sendSms(text, 1);
            routes.outbox(text(body, "mobile"), text, Integer.parseInt(path.group(1)));
            return BackendServer.message("SMS sent");
        });
        backend.route("POST", "/v2/enquiries/message", true, (body, path, query, user) -> {
            tutorId(user);
            String text = text(body, "messageText");
            List<JsonObject> enquiries = new ArrayList<>();
            for (JsonElement id : body.getAsJsonArray("enquiryIds")) {
                JsonObject enquiry = routes.record("enquiries", "id", id.getAsInt());
                if (enquiry == null) {
                    throw new BackendServer.HttpError(404, "No such enquiry");
                }
                enquiries.add(enquiry);
            }
            routes.sendSms(text, enquiries.size());
            for (JsonObject enquiry : enquiries) {
                routes.outbox(enquiry.get("mobile").getAsString(), text, enquiry.get("id").getAsInt());
            }
            return BackendServer.message("SMS sent");
        });
    }

    /**
     * The notifications a user has not read yet (the count user details carry).
     */
    static int unreadCount(JsonObject data, JsonObject user) {
        if (!data.has("notifications")) {
            return 0;
        }
        int unread = 0;
        for (JsonObject notification : new NotificationRoutes(data).received(user)) {
            if (!notification.getAsJsonArray("readBy").contains(user.get("id"))) {
                unread++;
            }
        }
        return unread;
    }

    private Object list(Map<String, String> query, JsonObject user) {
        String type = query.getOrDefault("type", "received");
        List<JsonObject> notifications = new ArrayList<>();
        int scheduled = 0;
        synchronized (data) {
            for (JsonObject notification : records("notifications")) {
                boolean mine = notification.get("senderId").equals(user.get("id"));
                if (mine && isScheduled(notification)) {
                    scheduled++;
                }
                if ("sent".equals(type) ? mine && !isScheduled(notification)
                        : "scheduled".equals(type) ? mine && isScheduled(notification)
                        : received(user).contains(notification)) {
                    notifications.add(notification);
                }
            }
        }
        notifications.sort((a, b) -> date(b).compareTo(date(a)));
        int offset = Integer.parseInt(query.getOrDefault("offset", "0"));
        int limit = Integer.parseInt(query.getOrDefault("limit", "20"));
        JsonArray page = new JsonArray();
        for (int i = offset; i < Math.min(notifications.size(), offset + limit); i++) {
            page.add(describe(notifications.get(i), user));
        }
        JsonObject reply = new JsonObject();
        reply.add("notifications", page);
        reply.addProperty("unreadCount", unreadCount(data, user));
        reply.addProperty("scheduledCount", scheduled);
        return BackendServer.withData(reply);
    }

    private JsonObject describe(JsonObject notification, JsonObject user) {
        JsonObject described = new JsonObject();
        described.add("id", notification.get("id"));
        JsonObject sender = record("users", "id", notification.get("senderId").getAsInt());
        described.add("type", sender != null ? sender.get("name") : null);
        for (String key : new String[]{"message", "imageUrl", "deeplink", "recipients"}) {
            described.add(key, notification.get(key));
        }
        described.addProperty("notificationDate", date(notification));
        described.addProperty("isRead", notification.getAsJsonArray("readBy").contains(user.get("id")) ? 1 : 0);
        return described;
    }

    private Object create(JsonObject body, JsonObject user) throws BackendServer.HttpError {
        int tutorId = tutorId(user);
        checkContent(body);
        Set<Integer> students = new LinkedHashSet<>();
        List<String> names = new ArrayList<>();
        JsonArray codes = body.has("batches") ? body.getAsJsonArray("batches") : new JsonArray();
        JsonArray courses = body.has("courses") ? body.getAsJsonArray("courses") : new JsonArray();
        for (JsonObject batch : batches(user)) {
            if (codes.contains(batch.get("batchCode")) || (codes.size() == 0 && courses.size() == 0)) {
                students.addAll(currentStudents(batch));
                names.add(batch.get("name").getAsString());
            }
        }
        for (JsonElement courseId : courses) {
            JsonObject course = record("courses", "id", courseId.getAsInt());
            if (course == null || course.get("tutorId").getAsInt() != tutorId) {
                throw new BackendServer.HttpError(404, "No such course");
            }
            names.add(course.get("name").getAsString());
            for (JsonObject batch : batches(user)) {
                JsonObject subject = record("subjects", "id", batch.get("subjectId").getAsInt());
                if (subject != null && subject.get("courseId").getAsInt() == courseId.getAsInt()) {
                    students.addAll(currentStudents(batch));
                }
            }
        }
        String userType = text(body, "userType").isEmpty() ? "2" : text(body, "userType");
        JsonArray receivers = new JsonArray();
        for (JsonObject receiver : records("users")) {
            boolean student = receiver.has("studentId") && students.contains(receiver.get("studentId").getAsInt());
            boolean parent = false;
            if (receiver.has("children")) {
                for (JsonElement child : receiver.getAsJsonArray("children")) {
                    parent |= students.contains(child.getAsJsonObject().get("id").getAsInt());
                }
            }
            if ((student && !"3".equals(userType)) || (parent && !"2".equals(userType))) {
                receivers.add(receiver.get("id"));
            }
        }
        if (receivers.size() == 0) {
            throw new BackendServer.HttpError(400, "No one is there to get it");
        }
        JsonObject notification = new JsonObject();
        synchronized (data) {
            int id = 0;
            for (JsonObject other : records("notifications")) {
                id = Math.max(id, other.get("id").getAsInt());
            }
            notification.addProperty("id", id + 1);
            notification.add("senderId", user.get("id"));
            for (String key : new String[]{"message", "imageUrl", "deeplink", "scheduledAt"}) {
                notification.add(key, body.get(key));
            }
            notification.addProperty("createdAt", format(new Date()));
            notification.add("receivers", receivers);
            notification.add("readBy", new JsonArray());
            notification.addProperty("recipients", String.join(", ", names));
            data.getAsJsonArray("notifications").add(notification);
        }
        return BackendServer.message("Notification created");
    }

    private Object receivers(String type, JsonObject user) throws BackendServer.HttpError {
        int tutorId = tutorId(user);
        JsonArray batches = new JsonArray();
        for (JsonObject batch : batches(user)) {
            batches.add(recipient(batch.get("name").getAsString(), batch.get("batchCode").getAsString(), "batch"));
        }
        JsonArray courses = new JsonArray();
        for (JsonObject course : records("courses")) {
            if (course.get("tutorId").getAsInt() == tutorId) {
                courses.add(recipient(course.get("name").getAsString(), course.get("id").getAsString(), "course"));
            }
        }
        JsonObject lists = new JsonObject();
        lists.add("userTypes", type == null ? data.getAsJsonArray("notificationUserTypes") : new JsonArray());
        lists.add("batches", type == null || "batch".equals(type) ? batches : new JsonArray());
        lists.add("courses", type == null || "course".equals(type) ? courses : new JsonArray());
        return BackendServer.withData(lists);
    }

    private Object broadcast(JsonObject body, JsonObject user) throws BackendServer.HttpError {
        int tutorId = tutorId(user);
        JsonArray recipients = body.has("recipients") ? body.getAsJsonArray("recipients") : new JsonArray();
        if (recipients.size() == 0) {
            throw new BackendServer.HttpError(400, "Choose the students it goes to");
        }
        if (text(body, "messageText").trim().isEmpty() && text(body, "attachmentUrl").isEmpty()) {
            throw new BackendServer.HttpError(400, "The message is empty");
        }
        Set<Integer> students = new LinkedHashSet<>();
        for (JsonObject batch : batches(user)) {
            students.addAll(currentStudents(batch));
        }
        for (JsonElement studentId : recipients) {
            if (!students.contains(studentId.getAsInt())) {
                throw new BackendServer.HttpError(400, "Only your batches' students can get it");
            }
        }
        synchronized (data) {
            body.addProperty("id", data.getAsJsonArray("broadcasts").size() + 1);
            body.addProperty("tutorId", tutorId);
            body.addProperty("sentAt", format(new Date()));
            data.getAsJsonArray("broadcasts").add(body);
        }
        return BackendServer.message("Message sent");
    }

    /**
     * Takes the SMS parts of text, sent to a number of people, from the SMS balance.
     */
    private void sendSms(String text, int people) throws BackendServer.HttpError {
        if (text.trim().isEmpty()) {
            throw new BackendServer.HttpError(400, "The message is empty");
        }
        int parts = text.length() <= 100 ? 1 : 2 + (text.length() - 101) / 160;
        synchronized (data) {
            JsonObject sms = data.getAsJsonObject("sms");
            long balance = sms.get("smsBalance").getAsLong();
            if (balance < (long) parts * people) {
                throw new BackendServer.HttpError(402, "Not enough SMS left: recharge first");
            }
            sms.addProperty("smsBalance", balance - (long) parts * people);
        }
    }

    private void outbox(String mobile, String text, int enquiryId) {
        JsonObject sms = new JsonObject();
        sms.addProperty("to", mobile);
        sms.addProperty("text", text);
        sms.addProperty("enquiryId", enquiryId);
        synchronized (data) {
            data.getAsJsonArray("smsOutbox").add(sms);
        }
        System.out.println("[backend] SMS to " + mobile + ": " + text);
    }

    private List<JsonObject> received(JsonObject user) {
        List<JsonObject> received = new ArrayList<>();
        for (JsonObject notification : records("notifications")) {
            if (notification.getAsJsonArray("receivers").contains(user.get("id")) && !isScheduled(notification)) {
                received.add(notification);
            }
        }
        return received;
    }

    private JsonObject own(int id, JsonObject user) throws BackendServer.HttpError {
        JsonObject notification = find(id);
        if (notification == null || !notification.get("senderId").equals(user.get("id"))) {
            throw new BackendServer.HttpError(404, "No such notification");
        }
        return notification;
    }

    private JsonObject find(int id) {
        return record("notifications", "id", id);
    }

    /**
     * The tutor's batches (the batches area's records).
     */
    private List<JsonObject> batches(JsonObject user) throws BackendServer.HttpError {
        int tutorId = tutorId(user);
        List<JsonObject> batches = new ArrayList<>();
        for (JsonObject batch : records("batches")) {
            if (batch.get("tutorId").getAsInt() == tutorId) {
                batches.add(batch);
            }
        }
        return batches;
    }

    private static Set<Integer> currentStudents(JsonObject batch) {
        Set<Integer> students = new LinkedHashSet<>();
        for (JsonElement element : batch.getAsJsonArray("students")) {
            JsonObject entry = element.getAsJsonObject();
            if ("current".equals(entry.get("status").getAsString())) {
                students.add(entry.get("studentId").getAsInt());
            }
        }
        return students;
    }

    private JsonObject userWith(String field, int value) {
        return record("users", field, value);
    }

    private JsonObject record(String name, String field, int value) {
        for (JsonObject record : records(name)) {
            if (record.has(field) && record.get(field).getAsInt() == value) {
                return record;
            }
        }
        return null;
    }

    private List<JsonObject> records(String name) {
        List<JsonObject> records = new ArrayList<>();
        if (data.has(name)) {
            for (JsonElement element : data.getAsJsonArray(name)) {
                records.add(element.getAsJsonObject());
            }
        }
        return records;
    }

    private static void markRead(JsonObject notification, JsonObject user) {
        if (!notification.getAsJsonArray("readBy").contains(user.get("id"))) {
            notification.getAsJsonArray("readBy").add(user.get("id"));
        }
    }

    private static void checkContent(JsonObject body) throws BackendServer.HttpError {
        if (text(body, "message").trim().isEmpty()) {
            throw new BackendServer.HttpError(400, "The notification is empty");
        }
        if (!text(body, "scheduledAt").isEmpty() && parse(text(body, "scheduledAt")).before(new Date())) {
            throw new BackendServer.HttpError(400, "Choose a time that is still to come");
        }
    }

    private static boolean isScheduled(JsonObject notification) {
        return !text(notification, "scheduledAt").isEmpty() && parse(text(notification, "scheduledAt")).after(new Date());
    }

    /**
     * When it was sent, or is to be sent.
     */
    private static String date(JsonObject notification) {
        return !text(notification, "scheduledAt").isEmpty() ? text(notification, "scheduledAt") : text(notification, "createdAt");
    }

    private static JsonObject recipient(String name, String value, String type) {
        JsonObject recipient = new JsonObject();
        recipient.addProperty("name", name);
        recipient.addProperty("value", value);
        recipient.addProperty("type", type);
        return recipient;
    }

    private static int tutorId(JsonObject user) throws BackendServer.HttpError {
        if (!user.has("tutorId")) {
            throw new BackendServer.HttpError(403, "Only a tutor can do this");
        }
        return user.get("tutorId").getAsInt();
    }

    private static String format(Date date) {
        SimpleDateFormat format = new SimpleDateFormat(DATE_FORMAT, Locale.ENGLISH);
        format.setTimeZone(TimeZone.getTimeZone("GMT"));
        return format.format(date);
    }

    private static Date parse(String date) {
        SimpleDateFormat format = new SimpleDateFormat(DATE_FORMAT, Locale.ENGLISH);
        format.setTimeZone(TimeZone.getTimeZone("GMT"));
        try {
            return format.parse(date);
        } catch (ParseException e) {
            throw new IllegalArgumentException("Not a date: " + date);
        }
    }

    private static String text(JsonObject object, String key) {
        return object != null && object.has(key) && !object.get(key).isJsonNull() ? object.get(key).getAsString() : "";
    }
}
