package backendstub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * The batches area of the backend stand-in: a tutor's courses and subjects, their batches
 * (classroom type 1, online type 2) with weekly timings and students, a student's batches, the
 * tutor's dashboard figures and a student's requests to join. Records: backend-data-batches.json
 * ("courses", "subjects", "batches"); a batch's students are {studentId, status} with status
 * "current" or "requested".
 */
final class BatchesRoutes {

    private BatchesRoutes() {
    }

    /**
     * Adds the area's routes; the areas over its batches (attendance, tests) look them up through
     * the instance returned.
     */
    static BatchesRoutes add(BackendServer backend) {
        backend.load("/backend-data-batches.json");
        BatchesRoutes routes = new BatchesRoutes();
        routes.backend = backend;
        backend.route("GET", "/v2/batches/details", true, (body, path, query, user) -> routes.batchDetails(query, user));
        backend.route("GET", "/tutors/batches", true, (body, path, query, user) -> {
            int tutorId = routes.tutorId(user);
            JsonArray batches = new JsonArray();
            for (JsonObject batch : routes.records("batches")) {
                if (batch.get("tutorId").getAsInt() == tutorId && (!query.containsKey("batchType") || query.get("batchType").equals(batch.get("type").getAsString()))) {
                    batches.add(routes.describe(batch));
                }
            }
            return BackendServer.withData(batches);
        });
        backend.route("GET", "/tutors/dashboard", true, (body, path, query, user) -> BackendServer.withData(routes.dashboard(user)));
        backend.route("GET", "/batches/([^/]+)/check", true, (body, path, query, user) -> {
            JsonObject availability = new JsonObject();
            availability.addProperty("isAvailable", routes.findBatch(path.group(1)) == null ? 1 : 0);
            return BackendServer.withData(availability);
        });
        backend.route("GET", "/tutors/courses", true, (body, path, query, user) -> {
            int categoryId = Integer.parseInt(query.getOrDefault("categoryId", "0"));
            JsonArray courses = new JsonArray();
            for (JsonObject course : routes.records("courses")) {
                if (routes.tutorId(user) == course.get("tutorId").getAsInt() && (categoryId == 0 || categoryId == course.get("categoryId").getAsInt())) {
                    courses.add(nameId(course));
                }
            }
            return BackendServer.withData(courses);
        });
        backend.route("POST", "/tutors/courses", true, (body, path, query, user) -> {
            JsonObject course = routes.newRecord("courses", body);
            course.add("categoryId", body.get("categoryId"));
            course.addProperty("tutorId", routes.tutorId(user));
            return BackendServer.withData(listOf(nameId(course)));
        });
        backend.route("GET", "/tutors/subjects", true, (body, path, query, user) -> {
            JsonObject course = routes.ownCourse(Integer.parseInt(query.get("courseId")), user);
            JsonArray subjects = new JsonArray();
            for (JsonObject subject : routes.records("subjects")) {
                if (subject.get("courseId").getAsInt() == course.get("id").getAsInt()) {
                    subjects.add(nameId(subject));
                }
            }
            return BackendServer.withData(subjects);
        });
        backend.route("POST", "/tutors/subjects", true, (body, path, query, user) -> {
            routes.ownCourse(body.get("courseId").getAsInt(), user);
            JsonObject subject = routes.newRecord("subjects", body);
            subject.add("courseId", body.get("courseId"));
            return BackendServer.withData(listOf(nameId(subject)));
        });
        backend.route("POST", "/batches", true, (body, path, query, user) -> routes.createBatch(body, user));
        backend.route("PATCH", "/batches/([^/]+)/info", true, (body, path, query, user) -> {
            JsonObject batch = routes.ownBatch(path.group(1), user);
            JsonObject other = routes.findBatch(text(body, "batchCode"));
            if (other != null && other != batch) {
                throw new BackendServer.HttpError(409, "This batch code is taken");
            }
            routes.setInfo(batch, body);
            return BackendServer.message("Batch saved");
        });
        backend.route("PATCH", "/batches/([^/]+)/timings", true, (body, path, query, user) -> {
            routes.ownBatch(path.group(1), user).add("timings", body.getAsJsonArray("timings"));
            return BackendServer.message("Timings saved");
        });
        backend.route("POST", "/students/batches/([^/]+)/requests", true, (body, path, query, user) -> routes.requestToJoin(path.group(1), query, user));
        backend.route("GET", "/v2/batches/([^/]+)/students", true, (body, path, query, user) -> {
            JsonObject batch = routes.ownBatch(path.group(1), user);
            JsonObject list = new JsonObject();
            list.add("students", page(routes.search(routes.students(batch, query.getOrDefault("type", "current")), query.get("search")), query));
            return BackendServer.withData(list);
        });
        BatchDetailsRoutes.add(backend, routes);
        BatchContentRoutes.add(backend, routes);
        return routes;
    }

    BackendServer backend;

    Iterable<JsonObject> records(String name) {
        JsonArray array = backend.data().getAsJsonArray(name);
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement element : array) {
            list.add(element.getAsJsonObject());
        }
        return list;
    }

    JsonObject find(String name, String field, int id) {
        for (JsonObject record : records(name)) {
            if (record.has(field) && record.get(field).getAsInt() == id) {
                return record;
            }
        }
        return null;
    }

    private int nextId(String name, String field) {
        int max = 0;
        for (JsonObject record : records(name)) {
            max = Math.max(max, record.get(field).getAsInt());
        }
        return max + 1;
    }

    int tutorId(JsonObject user) throws BackendServer.HttpError {
        if (!user.has("tutorId")) {
            throw new BackendServer.HttpError(403, "Only a tutor can do this");
        }
        return user.get("tutorId").getAsInt();
    }

    private JsonObject newRecord(String name, JsonObject body) throws BackendServer.HttpError {
        String recordName = text(body, "name").trim();
        if (recordName.isEmpty()) {
            throw new BackendServer.HttpError(400, "Enter a name");
        }
        JsonObject record = new JsonObject();
        record.addProperty("id", nextId(name, "id"));
        record.addProperty("name", recordName);
        backend.data().getAsJsonArray(name).add(record);
        return record;
    }

    private JsonObject ownCourse(int courseId, JsonObject user) throws BackendServer.HttpError {
        JsonObject course = find("courses", "id", courseId);
        if (course == null || course.get("tutorId").getAsInt() != tutorId(user)) {
            throw new BackendServer.HttpError(404, "No such course");
        }
        return course;
    }

    JsonObject findBatch(String batchCode) {
        for (JsonObject batch : records("batches")) {
            if (batch.get("batchCode").getAsString().equalsIgnoreCase(batchCode)) {
                return batch;
            }
        }
        return null;
    }

    JsonObject ownBatch(String batchCode, JsonObject user) throws BackendServer.HttpError {
        JsonObject batch = findBatch(batchCode);
        if (batch == null || batch.get("tutorId").getAsInt() != tutorId(user)) {
            throw new BackendServer.HttpError(404, "No such batch");
        }
        return batch;
    }

    /**
     * The batch of a student's screens: one the student (a parent's child) is a current student of.
     */
    JsonObject studentBatch(String batchCode, int studentId) throws BackendServer.HttpError {
        JsonObject batch = findBatch(batchCode);
        if (batch == null || !hasStudent(batch, studentId)) {
            throw new BackendServer.HttpError(404, "No such batch");
        }
        return batch;
    }

    private Object createBatch(JsonObject body, JsonObject user) throws BackendServer.HttpError {
        int tutorId = tutorId(user);
        if (user.get("premiumStatus").getAsInt() != 1) {
            throw new BackendServer.HttpError(403, "Upgrade to Pro to add batches");
        }
        if (findBatch(text(body, "batchCode")) != null) {
            throw new BackendServer.HttpError(409, "This batch code is taken");
        }
        JsonObject batch = new JsonObject();
        batch.addProperty("batchId", nextId("batches", "batchId"));
        batch.addProperty("tutorId", tutorId);
        batch.addProperty("type", 1);
        setInfo(batch, body);
        batch.add("timings", body.getAsJsonArray("timings"));
        JsonArray students = new JsonArray();
        if (body.has("students")) {
            for (JsonElement studentId : body.getAsJsonArray("students")) {
                JsonObject student = new JsonObject();
                student.add("studentId", studentId);
                student.addProperty("status", "current");
                students.add(student);
            }
        }
        batch.add("students", students);
        backend.data().getAsJsonArray("batches").add(batch);
        return BackendServer.message("Batch created");
    }

    private void setInfo(JsonObject batch, JsonObject body) throws BackendServer.HttpError {
        if (text(body, "batchName").trim().isEmpty() || text(body, "batchCode").isEmpty()) {
            throw new BackendServer.HttpError(400, "A batch needs a name and a code");
        }
        if (find("subjects", "id", body.get("subjectId").getAsInt()) == null) {
            throw new BackendServer.HttpError(400, "No such subject");
        }
        batch.add("batchCode", body.get("batchCode"));
        batch.add("name", body.get("batchName"));
        batch.add("subjectId", body.get("subjectId"));
        batch.add("batchStartTS", body.get("batchStartTS"));
    }

    private Object batchDetails(Map<String, String> query, JsonObject user) throws BackendServer.HttpError {
        Integer type = query.containsKey("batchType") ? Integer.valueOf(query.get("batchType")) : null;
        Integer studentId = user.has("tutorId") ? null : studentOf(user, query);
        JsonArray classroom = new JsonArray();
        JsonArray online = new JsonArray();
        for (JsonObject batch : records("batches")) {
            boolean mine = studentId == null ? batch.get("tutorId").getAsInt() == tutorId(user) : hasStudent(batch, studentId);
            if (mine && (type == null || type == batch.get("type").getAsInt())) {
                (batch.get("type").getAsInt() == 2 ? online : classroom).add(describe(batch));
            }
        }
        JsonObject lists = new JsonObject();
        lists.add("batchesList", classroom);
        lists.add("onlineBatchList", online);
        return BackendServer.withData(lists);
    }

    /**
     * The student a student or a parent asks for: the student themself, or the parent's child
     * that the "studentId" query names.
     */
    static int studentOf(JsonObject user, Map<String, String> query) throws BackendServer.HttpError {
        Integer studentId = user.has("studentId") ? user.get("studentId").getAsInt() : null;
        int asked = Integer.parseInt(query.getOrDefault("studentId", "-1"));
        if (asked > 0 && user.has("children")) {
            for (JsonElement child : user.getAsJsonArray("children")) {
                if (child.getAsJsonObject().get("id").getAsInt() == asked) {
                    studentId = asked;
                }
            }
        }
        if (studentId == null) {
            throw new BackendServer.HttpError(404, "No such student");
        }
        return studentId;
    }

    /**
     * A student asks to join a batch by its code: they wait in its students as "requested", as
     * the tutor's students tab lists them.
     */
    private Object requestToJoin(String batchCode, Map<String, String> query, JsonObject user) throws BackendServer.HttpError {
        int studentId = studentOf(user, query);
        JsonObject batch = findBatch(batchCode);
        if (batch == null) {
            throw new BackendServer.HttpError(404, "No batch has this code");
        }
        for (JsonElement element : batch.getAsJsonArray("students")) {
            JsonObject entry = element.getAsJsonObject();
            if (entry.get("studentId").getAsInt() == studentId) {
                throw new BackendServer.HttpError(409, "current".equals(entry.get("status").getAsString())
                        ? "You are in this batch already" : "You have asked to join this batch already");
            }
        }
        JsonObject request = new JsonObject();
        request.addProperty("studentId", studentId);
        request.addProperty("status", "requested");
        batch.getAsJsonArray("students").add(request);
        return BackendServer.message("Your request to join " + batch.get("name").getAsString() + " is sent to the tutor");
    }

    static boolean hasStudent(JsonObject batch, int studentId) {
        for (JsonElement student : batch.getAsJsonArray("students")) {
            JsonObject entry = student.getAsJsonObject();
            if (entry.get("studentId").getAsInt() == studentId && "current".equals(entry.get("status").getAsString())) {
                return true;
            }
        }
        return false;
    }

    /**
     * A batch as the app's batch lists read it (BatchList).
     */
    private JsonObject describe(JsonObject batch) {
        JsonObject described = new JsonObject();
        described.add("batchId", batch.get("batchId"));
        described.add("batchCode", batch.get("batchCode"));
        described.add("name", batch.get("name"));
        JsonObject subject = find("subjects", "id", batch.get("subjectId").getAsInt());
        JsonObject course = find("courses", "id", subject.get("courseId").getAsInt());
        described.add("subjectId", subject.get("id"));
        described.add("subjectName", subject.get("name"));
        described.add("courseId", course.get("id"));
        described.add("courseName", course.get("name"));
        described.addProperty("createdDate", batch.get("batchStartTS").getAsString() + "T00:00:00.000Z");
        described.add("timings", batch.get("timings"));
        JsonArray students = students(batch, "current");
        described.add("students", students);
        described.addProperty("currentStudentsCount", students.size());
        described.addProperty("requestedStudentsCount", students(batch, "requested").size());
        return described;
    }

    /**
     * The batch's students of a status, with their names and numbers from the users' records.
     */
    JsonArray students(JsonObject batch, String status) {
        JsonArray students = new JsonArray();
        for (JsonElement element : batch.getAsJsonArray("students")) {
            JsonObject entry = element.getAsJsonObject();
            if (!status.equals(entry.get("status").getAsString())) {
                continue;
            }
            JsonObject student = new JsonObject();
            student.add("studentId", entry.get("studentId"));
            JsonObject studentUser = find("users", "studentId", entry.get("studentId").getAsInt());
            if (studentUser != null) {
                student.add("id", studentUser.get("id"));
                student.add("name", studentUser.get("name"));
                student.add("mobile", studentUser.get("mobile"));
            }
            students.add(student);
        }
        return students;
    }

    private JsonObject dashboard(JsonObject user) throws BackendServer.HttpError {
        int tutorId = tutorId(user);
        int weekday = LocalDate.now().getDayOfWeek().getValue() % 7;
        int batches = 0;
        int requests = 0;
        int classesToday = 0;
        Set<Integer> students = new HashSet<>();
        for (JsonObject batch : records("batches")) {
            if (batch.get("tutorId").getAsInt() != tutorId) {
                continue;
            }
            batches++;
            for (JsonElement element : batch.getAsJsonArray("students")) {
                JsonObject entry = element.getAsJsonObject();
                if ("current".equals(entry.get("status").getAsString())) {
                    students.add(entry.get("studentId").getAsInt());
                } else {
                    requests++;
                }
            }
            for (JsonElement timing : batch.getAsJsonArray("timings")) {
                if (timing.getAsJsonObject().get("day").getAsInt() == weekday) {
                    classesToday++;
                }
            }
        }
        JsonObject dashboard = new JsonObject();
        dashboard.addProperty("batchesCount", batches);
        dashboard.addProperty("studentsCount", students.size());
        dashboard.addProperty("requestsCount", requests);
        dashboard.addProperty("classesToday", classesToday);
        return dashboard;
    }

    private static JsonObject nameId(JsonObject record) {
        JsonObject item = new JsonObject();
        item.add("id", record.get("id"));
        item.add("name", record.get("name"));
        return item;
    }

    private static JsonArray listOf(JsonObject item) {
        JsonArray list = new JsonArray();
        list.add(item);
        return list;
    }

    static String text(JsonObject body, String field) {
        return body.has(field) && !body.get(field).isJsonNull() ? body.get(field).getAsString() : "";
    }

    /**
     * The students whose name or number holds the search (all of them without one).
     */
    JsonArray search(JsonArray students, String search) {
        JsonArray found = new JsonArray();
        for (JsonElement element : students) {
            JsonObject student = element.getAsJsonObject();
            if (search == null || (text(student, "name") + " " + text(student, "mobile")).toLowerCase().contains(search.toLowerCase())) {
                found.add(student);
            }
        }
        return found;
    }

    /**
     * The page of a list that the query's offset and limit ask for.
     */
    static JsonArray page(JsonArray list, Map<String, String> query) {
        int offset = Integer.parseInt(query.getOrDefault("offset", "0"));
        int limit = Integer.parseInt(query.getOrDefault("limit", String.valueOf(list.size())));
        JsonArray page = new JsonArray();
        for (int i = offset; i < Math.min(list.size(), offset + limit); i++) {
            page.add(list.get(i));
        }
        return page;
    }
}
