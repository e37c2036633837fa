package backendstub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeSet;

/**
 * The attendance and homework area of the backend stand-in, over the batches of BatchesRoutes: a
 * tutor marks a batch's attendance of a date (the parents of absent students may get an SMS, paid
 * from the SMS balance, into "smsOutbox"), edits it and names the class's topic; a student (or a
 * parent for a child) sees their attendance by month and rates the classes they attended; a tutor
 * sees one student's. A tutor with Pro sets a batch homework; its students hand in their answers.
 * Records: backend-data-attendance.json ("attendance": a batch's date with each student present or
 * not and their rating; "homeworks" with their "submissions"). Marking keeps the batch's students'
 * "present" / "absent" counts and its "lastClass" (the batch details area's) up to date.
 */
final class AttendanceRoutes {

    private final BackendServer backend;
    private final BatchesRoutes batches;

    private AttendanceRoutes(BackendServer backend, BatchesRoutes batches) {
        this.backend = backend;
        this.batches = batches;
    }

    static void add(BackendServer backend, BatchesRoutes batches) {
        backend.load("/backend-data-attendance.json");
        AttendanceRoutes routes = new AttendanceRoutes(backend, batches);
        backend.route("GET", "/batches/([^/]+)/attendanceDates", true, (body, path, query, user) -> {
            TreeSet<String> dates = new TreeSet<>();
            for (JsonObject record : routes.records(batches.ownBatch(path.group(1), user))) {
                dates.add(record.get("date").getAsString());
            }
            JsonArray marked = new JsonArray();
            dates.forEach(marked::add);
            return BackendServer.withData(marked);
        });
        backend.route("GET", "/v2/batches/([^/]+)/attendance", true, (body, path, query, user) ->
                BackendServer.withData(routes.day(batches.ownBatch(path.group(1), user), query.get("date"))));
        backend.route("POST", "/batches/([^/]+)/attendance", true, (body, path, query, user) -> routes.mark(batches.ownBatch(path.group(1), user), body));
        backend.route("PATCH", "/batches/([^/]+)/attendance", true, (body, path, query, user) -> routes.edit(batches.ownBatch(path.group(1), user), body));
        backend.route("GET", "/students/attendance/batches/([^/]+)/months", true, (body, path, query, user) -> {
            JsonObject batch = routes.batchOf(path.group(1), user, query);
            return BackendServer.withData(routes.months(batch, BatchesRoutes.studentOf(user, query)));
        });
        backend.route("GET", "/students/attendance/batches/([^/]+)", true, (body, path, query, user) -> {
            JsonObject attendance = new JsonObject();
            attendance.add("attendance", routes.classes(routes.batchOf(path.group(1), user, query), BatchesRoutes.studentOf(user, query), query.get("month")));
            return BackendServer.withData(attendance);
        });
        backend.route("GET", "/batches/([^/]+)/attendance/months", true, (body, path, query, user) -> {
            JsonObject batch = batches.ownBatch(path.group(1), user);
            return BackendServer.withData(routes.months(batch, Integer.parseInt(query.get("studentId"))).get("months"));
        });
        backend.route("GET", "/batches/([^/]+)/attendance/students/(\\d+)/months", true, (body, path, query, user) ->
                BackendServer.withData(routes.classes(batches.ownBatch(path.group(1), user), Integer.parseInt(path.group(2)), query.get("month"))));
        backend.route("POST", "/v2/students/feedbacks", true, (body, path, query, user) -> routes.feedback(body, user));
        backend.route("GET", "/v2/homeworks/([^/]+)", true, (body, path, query, user) ->
                routes.homeworks(path.group(1), query, user));
        backend.route("GET", "/v2/homeworks/([^/]+)/(\\d+)", true, (body, path, query, user) -> {
            JsonObject batch = routes.batchOf(path.group(1), user, query);
            Integer studentId = user.has("tutorId") ? null : BatchesRoutes.studentOf(user, query);
            JsonObject homework = routes.describe(routes.homework(batch, Integer.parseInt(path.group(2))), studentId);
            JsonObject detail = new JsonObject();
            detail.add("homework", homework);
            return BackendServer.withData(detail);
        });
        backend.route("POST", "/v2/homeworks", true, (body, path, query, user) -> routes.addHomework(body, user));
        backend.route("PATCH", "/v2/homeworks/complete/(\\d+)", true, (body, path, query, user) -> routes.submit(Integer.parseInt(path.group(1)), body, user));
    }

    private static List<JsonObject> list(JsonArray array) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement element : array) {
            list.add(element.getAsJsonObject());
        }
        return list;
    }

    /**
     * The batch of the tutor, or of the student (a parent's child) asking.
     */
    private JsonObject batchOf(String batchCode, JsonObject user, Map<String, String> query) throws BackendServer.HttpError {
        if (user.has("tutorId")) {
            return batches.ownBatch(batchCode, user);
        }
        return batches.studentBatch(batchCode, BatchesRoutes.studentOf(user, query));
    }

    /**
     * The batch's marked dates, the earliest first.
     */
    private List<JsonObject> records(JsonObject batch) {
        List<JsonObject> records = new ArrayList<>();
        for (JsonObject record : list(backend.data().getAsJsonArray("attendance"))) {
            if (record.get("batchCode").getAsString().equalsIgnoreCase(batch.get("batchCode").getAsString())) {
                records.add(record);
            }
        }
        records.sort((a, b) -> a.get("date").getAsString().compareTo(b.get("date").getAsString()));
        return records;
    }

    private JsonObject record(JsonObject batch, String date) {
        for (JsonObject record : records(batch)) {
            if (record.get("date").getAsString().equals(date)) {
                return record;
            }
        }
        return null;
    }

    private static JsonObject entry(JsonObject record, int studentId) {
        for (JsonObject entry : list(record.getAsJsonArray("students"))) {
            if (entry.get("studentId").getAsInt() == studentId) {
                return entry;
            }
        }
        return null;
    }

    /**
     * A date's attendance: as marked, or the batch's current students all present.
     */
    private JsonObject day(JsonObject batch, String date) throws BackendServer.HttpError {
        if (date == null || !date.matches("\\d{4}-\\d{2}-\\d{2}")) {
            throw new BackendServer.HttpError(400, "Pick a date");
        }
        JsonObject record = record(batch, date);
        JsonArray students = new JsonArray();
        double ratings = 0;
        int rated = 0;
        for (JsonElement element : record != null ? record.getAsJsonArray("students") : batch.getAsJsonArray("students")) {
            JsonObject entry = element.getAsJsonObject();
            if (record == null && !"current".equals(entry.get("status").getAsString())) {
                continue;
            }
            JsonObject student = new JsonObject();
            student.add("studentId", entry.get("studentId"));
            student.add("name", batches.find("users", "studentId", entry.get("studentId").getAsInt()).get("name"));
            student.addProperty("isPresent", record != null ? entry.get("isPresent").getAsInt() : 1);
            students.add(student);
            if (entry.has("rating")) {
                ratings += entry.get("rating").getAsInt();
                rated++;
            }
        }
        JsonObject day = new JsonObject();
        day.add("attendanceList", students);
        if (record != null && record.has("topicName")) {
            day.add("topicName", record.get("topicName"));
        }
        if (rated > 0) {
            day.addProperty("averageRating", ratings / rated);
        }
        return day;
    }

    private Object mark(JsonObject batch, JsonObject body) throws BackendServer.HttpError {
        String date = BatchesRoutes.text(body, "attendanceDate");
        day(batch, date);
        if (record(batch, date) != null) {
            throw new BackendServer.HttpError(409, "This date is marked already");
        }
        JsonArray list = body.getAsJsonArray("attendanceList");
        if (list.size() == 0) {
            throw new BackendServer.HttpError(400, "The batch has no students");
        }
        JsonObject record = new JsonObject();
        record.add("batchCode", batch.get("batchCode"));
        record.addProperty("date", date);
        record.add("students", new JsonArray());
        List<Integer> absent = new ArrayList<>();
        for (JsonObject student : list(list)) {
            if (!BatchesRoutes.hasStudent(batch, student.get("studentId").getAsInt())) {
                throw new BackendServer.HttpError(400, "Not a student of this batch: " + student.get("studentId"));
            }
            JsonObject entry = new JsonObject();
            entry.add("studentId", student.get("studentId"));
            entry.add("isPresent", student.get("isPresent"));
            record.getAsJsonArray("students").add(entry);
            if (entry.get("isPresent").getAsInt() == 0) {
                absent.add(entry.get("studentId").getAsInt());
            }
        }
        if (body.get("sendSMS").getAsInt() == 1) {
            smsParents(batch, date, absent);
        }
        backend.addTo("attendance", record);
        for (JsonObject entry : list(record.getAsJsonArray("students"))) {
            count(batch, entry.get("studentId").getAsInt(), entry.get("isPresent").getAsInt(), 1);
        }
        lastClass(batch);
        return BackendServer.message("Attendance marked");
    }

    /**
     * Changes a marked date: some students' presence, or the class's topic.
     */
    private Object edit(JsonObject batch, JsonObject body) throws BackendServer.HttpError {
        String date = BatchesRoutes.text(body, "attendanceDate");
        JsonObject record = record(batch, date);
        if (record == null) {
            throw new BackendServer.HttpError(404, "Mark the attendance of this date first");
        }
        if (body.has("topicName")) {
            String topic = BatchesRoutes.text(body, "topicName").trim();
            if (topic.isEmpty()) {
                throw new BackendServer.HttpError(400, "Enter a topic");
            }
            record.addProperty("topicName", topic);
            return BackendServer.message("Topic saved");
        }
        List<Integer> absent = new ArrayList<>();
        for (JsonObject change : list(body.getAsJsonArray("attendanceList"))) {
            JsonObject entry = entry(record, change.get("studentId").getAsInt());
            if (entry == null) {
                throw new BackendServer.HttpError(400, "Not marked on this date: " + change.get("studentId"));
            }
            if (change.get("isPresent").getAsInt() == 0) {
                absent.add(entry.get("studentId").getAsInt());
            }
        }
        if (body.get("sendSMS").getAsInt() == 1) {
            smsParents(batch, date, absent);
        }
        for (JsonObject change : list(body.getAsJsonArray("attendanceList"))) {
            JsonObject entry = entry(record, change.get("studentId").getAsInt());
            count(batch, entry.get("studentId").getAsInt(), entry.get("isPresent").getAsInt(), -1);
            entry.add("isPresent", change.get("isPresent"));
            count(batch, entry.get("studentId").getAsInt(), entry.get("isPresent").getAsInt(), 1);
        }
        lastClass(batch);
        return BackendServer.message("Attendance updated");
    }

    /**
     * Adds (or takes back) a class to the student's present or absent count in the batch.
     */
    private static void count(JsonObject batch, int studentId, int isPresent, int change) {
        for (JsonObject entry : list(batch.getAsJsonArray("students"))) {
            if (entry.get("studentId").getAsInt() == studentId) {
                String field = isPresent == 1 ? "present" : "absent";
                entry.addProperty(field, (entry.has(field) ? entry.get(field).getAsInt() : 0) + change);
            }
        }
    }

    private void lastClass(JsonObject batch) {
        List<JsonObject> records = records(batch);
        JsonObject last = records.get(records.size() - 1);
        int present = 0;
        for (JsonObject entry : list(last.getAsJsonArray("students"))) {
            present += entry.get("isPresent").getAsInt();
        }
        JsonObject lastClass = new JsonObject();
        lastClass.addProperty("present", present);
        lastClass.addProperty("absent", last.getAsJsonArray("students").size() - present);
        batch.add("lastClass", lastClass);
    }

    /**
     * An SMS to each parent of the absent students, paid from the SMS balance.
     */
    private void smsParents(JsonObject batch, String date, List<Integer> absent) throws BackendServer.HttpError {
        List<JsonObject> messages = new ArrayList<>();
        for (int studentId : absent) {
            JsonObject student = batches.find("users", "studentId", studentId);
            for (JsonElement link : student.has("parents") ? student.getAsJsonArray("parents") : new JsonArray()) {
                JsonObject sms = new JsonObject();
                sms.add("to", batches.find("users", "id", link.getAsJsonObject().get("id").getAsInt()).get("mobile"));
                sms.addProperty("text", student.get("name").getAsString() + " was absent from " + batch.get("name").getAsString() + " on " + date);
                messages.add(sms);
            }
        }
        synchronized (backend.data()) {
            JsonObject balance = backend.data().getAsJsonObject("sms");
            if (balance.get("smsBalance").getAsLong() < messages.size()) {
                throw new BackendServer.HttpError(402, "Not enough SMS left: recharge first");
            }
            balance.addProperty("smsBalance", balance.get("smsBalance").getAsLong() - messages.size());
        }
        for (JsonObject sms : messages) {
            backend.addTo("smsOutbox", sms);
            System.out.println("[backend] SMS to " + sms.get("to").getAsString() + ": " + sms.get("text").getAsString());
        }
    }

    /**
     * The months ("yyyy-MM", the latest first) the student has classes in, and the classes they
     * attended of all.
     */
    private JsonObject months(JsonObject batch, int studentId) {
        TreeSet<String> months = new TreeSet<>((a, b) -> b.compareTo(a));
        int attended = 0;
        int total = 0;
        for (JsonObject record : records(batch)) {
            JsonObject entry = entry(record, studentId);
            if (entry != null) {
                months.add(record.get("date").getAsString().substring(0, 7));
                attended += entry.get("isPresent").getAsInt();
                total++;
            }
        }
        JsonArray list = new JsonArray();
        months.forEach(list::add);
        JsonObject summary = new JsonObject();
        summary.add("months", list);
        summary.addProperty("classesAttended", attended);
        summary.addProperty("totalClasses", total);
        return summary;
    }

    /**
     * The student's classes of a month.
     */
    private JsonArray classes(JsonObject batch, int studentId, String month) {
        JsonArray classes = new JsonArray();
        for (JsonObject record : records(batch)) {
            JsonObject entry = entry(record, studentId);
            if (entry != null && record.get("date").getAsString().startsWith(String.valueOf(month))) {
                JsonObject attendance = new JsonObject();
                attendance.addProperty("attendanceDate", record.get("date").getAsString() + "T00:00:00.000Z");
                attendance.add("isPresent", entry.get("isPresent"));
                attendance.add("topicName", record.get("topicName"));
                attendance.addProperty("rating", entry.has("rating") ? entry.get("rating").getAsInt() : 0);
                attendance.add("feedback", entry.get("feedback"));
                classes.add(attendance);
            }
        }
        return classes;
    }

    /**
     * A student rates a class they attended, once.
     */
    private Object feedback(JsonObject body, JsonObject user) throws BackendServer.HttpError {
        if (!user.has("studentId")) {
            throw new BackendServer.HttpError(403, "Only a student can rate a class");
        }
        int studentId = user.get("studentId").getAsInt();
        JsonObject batch = batches.findBatch(BatchesRoutes.text(body, "batchCode"));
        if (batch == null) {
            throw new BackendServer.HttpError(404, "No such batch");
        }
        String date = BatchesRoutes.text(body, "attendanceDate");
        JsonObject record = date.length() < 10 ? null : record(batch, date.substring(0, 10));
        JsonObject entry = record == null ? null : entry(record, studentId);
        if (entry == null || entry.get("isPresent").getAsInt() != 1) {
            throw new BackendServer.HttpError(400, "Only a class you attended can be rated");
        }
        if (entry.has("rating")) {
            throw new BackendServer.HttpError(409, "You have rated this class already");
        }
        int rating = body.get("rating").getAsInt();
        if (rating < 1 || rating > 5) {
            throw new BackendServer.HttpError(400, "Give the class 1 to 5 stars");
        }
        entry.addProperty("rating", rating);
        entry.add("feedback", body.get("feedback"));
        return BackendServer.message("Feedback saved");
    }

    private JsonObject homework(JsonObject batch, int homeworkId) throws BackendServer.HttpError {
        for (JsonObject homework : list(backend.data().getAsJsonArray("homeworks"))) {
            if (homework.get("homeworkId").getAsInt() == homeworkId
                    && homework.get("batchCode").getAsString().equalsIgnoreCase(batch.get("batchCode").getAsString())) {
                return homework;
            }
        }
        throw new BackendServer.HttpError(404, "No such homework");
    }

    private static JsonObject submission(JsonObject homework, int studentId) {
        for (JsonObject submission : list(homework.getAsJsonArray("submissions"))) {
            if (submission.get("studentId").getAsInt() == studentId) {
                return submission;
            }
        }
        return null;
    }

    /**
     * A homework as a tutor (studentId null) or that student sees it.
     */
    private JsonObject describe(JsonObject homework, Integer studentId) {
        JsonObject described = new JsonObject();
        for (String field : new String[]{"homeworkId", "title", "description", "submissionDate"}) {
            described.add(field, homework.get(field));
        }
        described.addProperty("submittedCount", homework.getAsJsonArray("submissions").size());
        JsonObject submission = studentId == null ? null : submission(homework, studentId);
        described.addProperty("isSubmitted", submission != null ? 1 : 0);
        if (submission != null) {
            described.add("answer", submission.get("answer"));
        }
        return described;
    }

    /**
     * A batch's homework, the latest date to hand in by first, searched and paged.
     */
    private Object homeworks(String batchCode, Map<String, String> query, JsonObject user) throws BackendServer.HttpError {
        JsonObject batch = batchOf(batchCode, user, query);
        Integer studentId = user.has("tutorId") ? null : BatchesRoutes.studentOf(user, query);
        List<JsonObject> found = new ArrayList<>();
        String search = query.get("search");
        for (JsonObject homework : list(backend.data().getAsJsonArray("homeworks"))) {
            if (homework.get("batchCode").getAsString().equalsIgnoreCase(batch.get("batchCode").getAsString())
                    && (search == null || homework.get("title").getAsString().toLowerCase().contains(search.toLowerCase()))) {
                found.add(homework);
            }
        }
        found.sort((a, b) -> Long.compare(b.get("submissionDate").getAsLong(), a.get("submissionDate").getAsLong()));
        JsonArray homeworks = new JsonArray();
        for (JsonObject homework : found) {
            homeworks.add(describe(homework, studentId));
        }
        JsonObject page = new JsonObject();
        page.add("homeworks", BatchesRoutes.page(homeworks, query));
        return BackendServer.withData(page);
    }

    private Object addHomework(JsonObject body, JsonObject user) throws BackendServer.HttpError {
        JsonObject batch = batches.ownBatch(BatchesRoutes.text(body, "batchCode"), user);
        if (user.get("premiumStatus").getAsInt() != 1) {
            throw new BackendServer.HttpError(403, "Upgrade to Pro to set homework");
        }
        String title = BatchesRoutes.text(body, "title").trim();
        if (title.isEmpty()) {
            throw new BackendServer.HttpError(400, "Enter the homework");
        }
        JsonObject homework = new JsonObject();
        synchronized (backend.data()) {
            homework.addProperty("homeworkId", backend.data().getAsJsonArray("homeworks").size() + 1);
        }
        homework.add("batchCode", batch.get("batchCode"));
        homework.addProperty("title", title);
        homework.addProperty("description", "");
        homework.add("submissionDate", body.get("submissionDate"));
        homework.add("submissions", new JsonArray());
        backend.addTo("homeworks", homework);
        return BackendServer.message("Homework added");
    }

    /**
     * A student hands in their answer (again, when they edit it).
     */
    private Object submit(int homeworkId, JsonObject body, JsonObject user) throws BackendServer.HttpError {
        if (!user.has("studentId")) {
            throw new BackendServer.HttpError(403, "Only a student can hand in homework");
        }
        int studentId = user.get("studentId").getAsInt();
        JsonObject batch = batches.studentBatch(BatchesRoutes.text(body, "batchCode"), studentId);
        JsonObject homework = homework(batch, homeworkId);
        String answer = BatchesRoutes.text(body, "answer").trim();
        if (answer.isEmpty()) {
            throw new BackendServer.HttpError(400, "Write your answer");
        }
        JsonObject submission = submission(homework, studentId);
        if (submission == null) {
            submission = new JsonObject();
            submission.addProperty("studentId", studentId);
            homework.getAsJsonArray("submissions").add(submission);
        }
        submission.addProperty("answer", answer);
        return BackendServer.message("Homework submitted");
    }
}
