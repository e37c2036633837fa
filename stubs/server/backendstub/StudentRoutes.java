package backendstub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * The student and parent area of the backend stand-in: a student's dashboard (their marks in the
 * tests of their classroom batches) and a batch's tests with the student's marks, for the student
 * or a parent's child; a parent finds a student and links them as a child with the OTP sent to
 * the student's number. Records: backend-data-student.json ("tests", each with its batch code and
 * the marks of the students who took it); the batches and users are the other areas'.
 */
final class StudentRoutes {

    private final BackendServer backend;

    private StudentRoutes(BackendServer backend) {
        this.backend = backend;
    }

    static void add(BackendServer backend) {
        backend.load("/backend-data-student.json");
        StudentRoutes routes = new StudentRoutes(backend);
        backend.route("GET", "/students/dashboard", true, (body, path, query, user) ->
                BackendServer.withData(routes.dashboard(BatchesRoutes.studentOf(user, query))));
        backend.route("GET", "/students/dashboard/batches/([^/]+)", true, (body, path, query, user) -> {
            int studentId = BatchesRoutes.studentOf(user, query);
            for (JsonObject batch : routes.classroomBatches(studentId)) {
                if (batch.get("batchCode").getAsString().equalsIgnoreCase(path.group(1))) {
                    return BackendServer.withData(routes.tests(batch, studentId));
                }
            }
            throw new BackendServer.HttpError(404, "No such batch");
        });
        backend.route("POST", "/parents/students/search", true, (body, path, query, user) -> routes.search(body, user));
        backend.route("POST", "/parents/students", true, (body, path, query, user) -> routes.link(body, user));
    }

    private List<JsonObject> records(String name) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement element : backend.data().getAsJsonArray(name)) {
            list.add(element.getAsJsonObject());
        }
        return list;
    }

    private List<JsonObject> classroomBatches(int studentId) {
        List<JsonObject> batches = new ArrayList<>();
        for (JsonObject batch : records("batches")) {
            if (batch.get("type").getAsInt() == 1 && BatchesRoutes.hasStudent(batch, studentId)) {
                batches.add(batch);
            }
        }
        return batches;
    }

    /**
     * The batch's tests that the student took, with their marks.
     */
    private JsonArray tests(JsonObject batch, int studentId) {
        JsonArray tests = new JsonArray();
        for (JsonObject test : records("tests")) {
            if (!test.get("batchCode").getAsString().equalsIgnoreCase(batch.get("batchCode").getAsString())) {
                continue;
            }
            for (JsonElement element : test.getAsJsonArray("marks")) {
                if (element.getAsJsonObject().get("studentId").getAsInt() == studentId) {
                    JsonObject taken = new JsonObject();
                    for (String field : new String[]{"testId", "testName", "testDate", "maxMarks"}) {
                        taken.add(field, test.get(field));
                    }
                    taken.add("marksObtained", element.getAsJsonObject().get("marks"));
                    tests.add(taken);
                }
            }
        }
        return tests;
    }

    private JsonObject dashboard(int studentId) {
        JsonArray batches = new JsonArray();
        int testsTaken = 0;
        double percentages = 0;
        for (JsonObject batch : classroomBatches(studentId)) {
            JsonObject described = new JsonObject();
            for (String field : new String[]{"batchId", "batchCode", "name"}) {
                described.add(field, batch.get(field));
            }
            batches.add(described);
            for (JsonElement element : tests(batch, studentId)) {
                JsonObject test = element.getAsJsonObject();
                testsTaken++;
                percentages += 100 * test.get("marksObtained").getAsDouble() / test.get("maxMarks").getAsDouble();
            }
        }
        JsonObject dashboard = new JsonObject();
        dashboard.addProperty("testsTaken", testsTaken);
        dashboard.addProperty("averageScore", testsTaken == 0 ? 0 : Math.round(percentages / testsTaken));
        dashboard.add("batches", batches);
        return dashboard;
    }

    private static JsonObject parent(JsonObject user) throws BackendServer.HttpError {
        if (!user.has("parentId")) {
            throw new BackendServer.HttpError(403, "Only a parent can do this");
        }
        return user;
    }

    /**
     * The signed-up students whose name or number holds the keyword.
     */
    private Object search(JsonObject body, JsonObject user) throws BackendServer.HttpError {
        parent(user);
        String keyword = body.has("keyword") ? body.get("keyword").getAsString().trim().toLowerCase(Locale.ENGLISH) : "";
        if (keyword.length() < 3) {
            throw new BackendServer.HttpError(400, "Enter 3 or more letters or digits");
        }
        JsonArray students = new JsonArray();
        for (JsonObject student : records("users")) {
            if (student.has("studentId") && student.get("signedUp").getAsInt() == 1
                    && (student.get("name").getAsString().toLowerCase(Locale.ENGLISH).contains(keyword)
                    || student.get("mobile").getAsString().contains(keyword))) {
                JsonObject found = new JsonObject();
                found.add("id", student.get("studentId"));
                found.add("studentId", student.get("studentId"));
                found.add("name", student.get("name"));
                found.add("mobile", student.get("mobile"));
                students.add(found);
            }
        }
        return BackendServer.withData(students);
    }

    /**
     * Links the student as the parent's child when the OTP is the one last sent to the student's
     * number.
     */
    private Object link(JsonObject body, JsonObject user) throws BackendServer.HttpError {
        JsonObject parent = parent(user);
        int studentId = body.get("studentId").getAsInt();
        JsonObject student = null;
        for (JsonObject candidate : records("users")) {
            if (candidate.has("studentId") && candidate.get("studentId").getAsInt() == studentId && candidate.get("signedUp").getAsInt() == 1) {
                student = candidate;
            }
        }
        if (student == null) {
            throw new BackendServer.HttpError(404, "No such student");
        }
        for (JsonElement child : parent.getAsJsonArray("children")) {
            if (child.getAsJsonObject().get("id").getAsInt() == studentId) {
                throw new BackendServer.HttpError(409, student.get("name").getAsString() + " is linked already");
            }
        }
        String otp = body.has("otp") && !body.get("otp").isJsonNull() ? body.get("otp").getAsString() : "";
        if (!otp.equals(backend.lastOtpSentTo(student.get("mobile").getAsString()))) {
            throw new BackendServer.HttpError(400, "The OTP is not correct");
        }
        JsonObject child = new JsonObject();
        child.addProperty("id", studentId);
        child.add("name", student.get("name"));
        parent.getAsJsonArray("children").add(child);
        if (!student.has("parents")) {
            student.add("parents", new JsonArray());
        }
        JsonObject studentParent = new JsonObject();
        studentParent.add("id", parent.get("id"));
        studentParent.add("name", parent.get("name"));
        studentParent.add("type", parent.get("type"));
        student.getAsJsonArray("parents").add(studentParent);
        return BackendServer.message(student.get("name").getAsString() + " is linked");
    }
}
