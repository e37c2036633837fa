package backendstub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import java.time.Instant;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

/**
 * The tests area of the backend stand-in: a batch's tests (the student area's "tests" records, in
 * backend-data-student.json: one store of tests and marks), adding one (offline, or a test of the
 * tests library by chapter), its marks and sections, deleting it, leaderboards, a student's result
 * and the link of an online test; and the tests library of the courses (instructions, attempts
 * with their answers scored, results), whose calls carry the library's own token
 * (x-cms-access-token) that a course's content gives its user. Records: backend-data-tests.json
 * (chapters, the library's tests of each, the courses' tests with their questions, attempts).
 */
final class TestRoutes {

    private final BackendServer backend;
    private final BatchesRoutes batches;

    private TestRoutes(BackendServer backend, BatchesRoutes batches) {
        this.backend = backend;
        this.batches = batches;
    }

    static void add(BackendServer backend, BatchesRoutes batches) {
        backend.load("/backend-data-tests.json");
        TestRoutes routes = new TestRoutes(backend, batches);
        backend.route("GET", "/tests/batches/([^/]+)", true, (body, path, query, user) ->
                routes.batchTests(batches.ownBatch(path.group(1), user), -1));
        backend.route("GET", "/students/batches/([^/]+)/tests/details", true, (body, path, query, user) -> {
            int studentId = BatchesRoutes.studentOf(user, query);
            return routes.batchTests(batches.studentBatch(path.group(1), studentId), studentId);
        });
        backend.route("POST", "/v2/batches/tests", true, (body, path, query, user) -> routes.create(body, user));
        backend.route("GET", "/tutors/chapters", true, (body, path, query, user) -> {
            batches.ownBatch(routes.batchById(Integer.parseInt(query.get("batchId"))), user);
            JsonArray chapters = new JsonArray();
            for (JsonObject chapter : routes.records("chapters")) {
                if (chapter.get("subjectId").getAsString().equals(query.get("subjectId"))) {
                    chapters.add(chapter);
                }
            }
            return BackendServer.withData(chapters);
        });
        backend.route("GET", "/tests/chapters/(\\d+)/batchId/(\\d+)", true, (body, path, query, user) ->
                routes.topics(Integer.parseInt(path.group(1)), batches.ownBatch(routes.batchById(Integer.parseInt(path.group(2))), user)));
        backend.route("GET", "/v2/batches/tests/stats/(\\d+)", true, (body, path, query, user) ->
                BackendServer.withData(routes.stats(routes.ownTest(Integer.parseInt(path.group(1)), user))));
        backend.route("POST", "/tests/stats", true, (body, path, query, user) -> {
            JsonObject test = routes.ownTest(body.get("batchTestId").getAsInt(), user);
            if (test.getAsJsonArray("marks").size() > 0) {
                throw new BackendServer.HttpError(409, "The marks of this test are entered already");
            }
            return routes.setMarks(test, body);
        });
        backend.route("PATCH", "/tests/stats/update", true, (body, path, query, user) ->
                routes.setMarks(routes.ownTest(body.get("batchTestId").getAsInt(), user), body));
        backend.route("POST", "/v2/batches/tests/stats", true, (body, path, query, user) ->
                routes.setMarks(routes.ownTest(body.get("batchTestId").getAsInt(), user), body));
        backend.route("PATCH", "/v2/batches/tests/stats/update", true, (body, path, query, user) ->
                routes.setSections(routes.ownTest(body.get("batchTestId").getAsInt(), user), body));
        backend.route("DELETE", "/tests/(\\d+)", true, (body, path, query, user) -> {
            JsonObject test = routes.ownTest(Integer.parseInt(path.group(1)), user);
            if (!test.get("batchCode").getAsString().equalsIgnoreCase(BatchesRoutes.text(body, "batchCode"))) {
                throw new BackendServer.HttpError(404, "No such test in this batch");
            }
            backend.data().getAsJsonArray("tests").remove(test);
            return BackendServer.message("Test deleted");
        });
        backend.route("GET", "/v2/leaderboard/batches/tests/stats/(\\d+)", true, (body, path, query, user) ->
                routes.leaderboard(Integer.parseInt(path.group(1)), query));
        backend.route("GET", "/v2/students/batches/([^/]+)/tests/(\\d+)/stats", true, (body, path, query, user) -> {
            int studentId = BatchesRoutes.studentOf(user, query);
            JsonObject batch = batches.studentBatch(path.group(1), studentId);
            return BackendServer.withData(routes.studentStats(routes.batchTest(batch, Integer.parseInt(path.group(2))), studentId));
        });
        backend.route("GET", "/students/tests/(\\d+)/appear", true, (body, path, query, user) -> routes.appear(Integer.parseInt(path.group(1)), user));
        backend.route("GET", "/test/([^/]+)/instructions", false, (body, path, query, user) -> {
            routes.cmsUser();
            return BackendServer.withData(routes.instructions(routes.cmsTest(path.group(1))));
        });
        backend.route("POST", "/test/start", false, (body, path, query, user) -> routes.start(BatchesRoutes.text(body, "testId"), routes.cmsUser()));
        backend.route("POST", "/test/evaluate", false, (body, path, query, user) -> routes.evaluate(body, routes.cmsUser()));
        backend.route("GET", "/v2/course/content/testStats/(\\d+)/([^/]+)/(\\d+)", true, (body, path, query, user) ->
                BackendServer.withData(routes.courseTestStats(path.group(2), user)));
    }

    private List<JsonObject> records(String name) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement element : backend.data().getAsJsonArray(name)) {
            list.add(element.getAsJsonObject());
        }
        return list;
    }

    private JsonObject find(String name, String field, String value) {
        for (JsonObject record : records(name)) {
            if (record.has(field) && record.get(field).getAsString().equalsIgnoreCase(value)) {
                return record;
            }
        }
        return null;
    }

    private String batchById(int batchId) {
        JsonObject batch = find("batches", "batchId", String.valueOf(batchId));
        return batch != null ? batch.get("batchCode").getAsString() : "";
    }

    private JsonObject batchTest(JsonObject batch, int testId) throws BackendServer.HttpError {
        JsonObject test = find("tests", "testId", String.valueOf(testId));
        if (test == null || !test.get("batchCode").getAsString().equalsIgnoreCase(batch.get("batchCode").getAsString())) {
            throw new BackendServer.HttpError(404, "No such test");
        }
        return test;
    }

    private JsonObject ownTest(int testId, JsonObject user) throws BackendServer.HttpError {
        JsonObject test = find("tests", "testId", String.valueOf(testId));
        if (test == null) {
            throw new BackendServer.HttpError(404, "No such test");
        }
        batches.ownBatch(test.get("batchCode").getAsString(), user);
        return test;
    }

    private String name(int studentId) {
        JsonObject student = find("users", "studentId", String.valueOf(studentId));
        return student != null ? student.get("name").getAsString() : "";
    }

    private static boolean online(JsonObject test) {
        return test.has("cmsTestId");
    }

    /**
     * The students who take the test: those it was given to, or else the batch's current ones.
     */
    private Set<Integer> students(JsonObject test) {
        Set<Integer> students = new HashSet<>();
        if (!test.has("students")) {
            return currentStudents(find("batches", "batchCode", test.get("batchCode").getAsString()));
        }
        test.getAsJsonArray("students").forEach(id -> students.add(id.getAsInt()));
        return students;
    }

    private static Set<Integer> currentStudents(JsonObject batch) {
        Set<Integer> students = new HashSet<>();
        for (JsonElement entry : batch.getAsJsonArray("students")) {
            if ("current".equals(entry.getAsJsonObject().get("status").getAsString())) {
                students.add(entry.getAsJsonObject().get("studentId").getAsInt());
            }
        }
        return students;
    }

    private static JsonObject marksOf(JsonObject test, int studentId) {
        for (JsonElement entry : test.getAsJsonArray("marks")) {
            if (entry.getAsJsonObject().get("studentId").getAsInt() == studentId) {
                return entry.getAsJsonObject();
            }
        }
        return null;
    }

    private static boolean attempted(JsonObject test, int studentId) {
        return marksOf(test, studentId) != null || (test.has("attempted") && test.getAsJsonArray("attempted").contains(new com.google.gson.JsonPrimitive(studentId)));
    }

    private static String startTime(JsonObject test) {
        return (test.has("startTime") ? test.get("startTime") : test.get("testDate")).getAsString();
    }

    /**
     * A test as the app's lists read it (TestBaseModel); attempted for a student (or, for a
     * tutor, by anyone).
     */
    private JsonObject describe(JsonObject test, int studentId) {
        JsonObject described = new JsonObject();
        described.add("batchTestId", test.get("testId"));
        described.addProperty("testId", online(test) ? test.get("cmsTestId").getAsInt() : 0);
        described.add("testName", test.get("testName"));
        described.add("batchCode", test.get("batchCode"));
        JsonObject batch = find("batches", "batchCode", test.get("batchCode").getAsString());
        JsonObject tutor = find("users", "tutorId", batch.get("tutorId").getAsString());
        described.add("tutorName", test.has("tutorName") ? test.get("tutorName") : tutor.get("name"));
        described.addProperty("testType", online(test) ? 1 : 2);
        described.addProperty("onlineTestType", online(test) ? 1 : 0);
        boolean attempted = false;
        for (int student : studentId == -1 ? students(test) : java.util.Collections.singleton(studentId)) {
            attempted |= attempted(test, student);
        }
        described.addProperty("isAttempted", attempted ? 1 : 0);
        described.addProperty("startTime", startTime(test));
        described.add("endTime", test.get("testDate"));
        described.add("resultTime", test.get("resultTime"));
        described.add("numberOfAttempts", test.get("numberOfAttempts"));
        described.add("maxMarks", test.get("maxMarks"));
        return described;
    }

    /**
     * A batch's tests (for a student, those given to them): still open (before their end) and
     * past, the latest first.
     */
    private Object batchTests(JsonObject batch, int studentId) {
        List<JsonObject> tests = new ArrayList<>();
        for (JsonObject test : records("tests")) {
            if (test.get("batchCode").getAsString().equalsIgnoreCase(batch.get("batchCode").getAsString())
                    && (studentId == -1 || students(test).contains(studentId))) {
                tests.add(test);
            }
        }
        tests.sort(Comparator.comparing((JsonObject test) -> test.get("testDate").getAsString()).reversed());
        JsonArray ongoing = new JsonArray();
        JsonArray past = new JsonArray();
        for (JsonObject test : tests) {
            (Instant.parse(test.get("testDate").getAsString()).isAfter(Instant.now()) ? ongoing : past).add(describe(test, studentId));
        }
        JsonObject lists = new JsonObject();
        lists.add("ongoingTests", ongoing);
        lists.add("pastTests", past);
        return BackendServer.withData(lists);
    }

    private int nextId(String name, String field) {
        int max = 0;
        for (JsonObject record : records(name)) {
            max = Math.max(max, record.get(field).getAsInt());
        }
        return max + 1;
    }

    private static Set<Integer> ids(JsonObject body, String field) {
        Set<Integer> ids = new HashSet<>();
        if (body.has(field)) {
            body.getAsJsonArray(field).forEach(id -> ids.add(id.getAsInt()));
        }
        return ids;
    }

    /**
     * A new test of a batch: offline (a name of its own) or a test of the library, with its
     * students (all but those left out, or those chosen, of the batch's current ones).
     */
    private Object create(JsonObject body, JsonObject user) throws BackendServer.HttpError {
        JsonObject batch = batches.ownBatch(BatchesRoutes.text(body, "batchCode"), user);
        JsonObject test = new JsonObject();
        test.addProperty("testId", nextId("tests", "testId"));
        test.add("batchCode", batch.get("batchCode"));
        if ("online".equals(BatchesRoutes.text(body, "testType"))) {
            JsonObject library = find("libraryTests", "id", BatchesRoutes.text(body, "testId"));
            if (library == null) {
                throw new BackendServer.HttpError(404, "No such test in the library");
            }
            test.add("testName", library.get("name"));
            test.add("cmsTestId", library.get("id"));
            test.add("maxMarks", library.get("maxMarks"));
            test.add("startTime", body.get("startTestTime"));
            test.add("numberOfAttempts", body.get("numberOfAttempts"));
            test.add("resultTime", body.get("resultVisibilityTime"));
        } else {
            String name = BatchesRoutes.text(body, "testName").trim();
            if (name.isEmpty()) {
                throw new BackendServer.HttpError(400, "Enter the test's name");
            }
            for (JsonObject other : records("tests")) {
                if (other.get("batchCode").equals(batch.get("batchCode")) && other.get("testName").getAsString().equalsIgnoreCase(name)) {
                    throw new BackendServer.HttpError(409, "This batch has a test named " + name + " already");
                }
            }
            test.addProperty("testName", name);
            test.addProperty("maxMarks", -1);
        }
        String testTime = BatchesRoutes.text(body, "testTime");
        if (testTime.isEmpty() || (test.has("startTime") && !Instant.parse(test.get("startTime").getAsString()).isBefore(Instant.parse(testTime)))) {
            throw new BackendServer.HttpError(400, "Pick when the test is");
        }
        test.addProperty("testDate", testTime);
        Set<Integer> current = currentStudents(batch);
        if (body.get("isAllSelected").getAsInt() == 1) {
            current.removeAll(ids(body, "unselectedIdArray"));
        } else {
            current.retainAll(ids(body, "selectedIdArray"));
        }
        if (current.isEmpty()) {
            throw new BackendServer.HttpError(400, "Select at least one student");
        }
        JsonArray students = new JsonArray();
        current.forEach(students::add);
        test.add("students", students);
        test.addProperty("tutorName", user.get("name").getAsString());
        test.add("isResultVisible", body.get("isResultVisible"));
        test.add("isResultViaSms", body.get("isResultViaSms"));
        test.add("attempted", new JsonArray());
        test.add("marks", new JsonArray());
        test.add("sections", new JsonArray());
        test.addProperty("testType", online(test) ? "online" : "offline");
        backend.addTo("tests", test);
        if (body.has("sendSMS") && body.get("sendSMS").getAsInt() == 1) {
            for (int studentId : current) {
                sms(studentId, "New test in " + batch.get("name").getAsString() + ": " + test.get("testName").getAsString());
            }
        }
        JsonObject created = new JsonObject();
        created.add("batchTestId", test.get("testId"));
        return BackendServer.withData(created);
    }

    private void sms(int studentId, String text) {
        JsonObject student = find("users", "studentId", String.valueOf(studentId));
        JsonObject sms = new JsonObject();
        sms.add("to", student.get("mobile"));
        sms.addProperty("text", text);
        backend.addTo("smsOutbox", sms);
        System.out.println("[backend] SMS to " + student.get("mobile").getAsString() + ": " + text);
    }

    /**
     * The library's tests of a chapter: those the tutor gave before in any of their batches, and
     * the others.
     */
    private Object topics(int chapterId, JsonObject batch) {
        Set<String> given = new HashSet<>();
        for (JsonObject test : records("tests")) {
            JsonObject testBatch = find("batches", "batchCode", test.get("batchCode").getAsString());
            if (online(test) && testBatch.get("tutorId").equals(batch.get("tutorId"))) {
                given.add(test.get("cmsTestId").getAsString());
            }
        }
        JsonArray tutorTopics = new JsonArray();
        JsonArray otherTopics = new JsonArray();
        for (JsonObject library : records("libraryTests")) {
            if (library.get("chapterId").getAsInt() == chapterId) {
                (given.contains(library.get("id").getAsString()) ? tutorTopics : otherTopics).add(library);
            }
        }
        JsonObject topics = new JsonObject();
        topics.add("tutorTopics", tutorTopics);
        topics.add("otherTopics", otherTopics);
        return BackendServer.withData(topics);
    }

    /**
     * The test's results: each of its students' marks (by section too), and the highest, lowest
     * and average of those entered.
     */
    private JsonObject stats(JsonObject test) {
        JsonObject stats = new JsonObject();
        stats.add("maxMarks", test.get("maxMarks"));
        stats.add("sections", test.has("sections") ? test.get("sections") : new JsonArray());
        JsonArray studentMarks = new JsonArray();
        List<Double> entered = new ArrayList<>();
        for (int studentId : students(test)) {
            JsonObject marks = marksOf(test, studentId);
            JsonObject student = new JsonObject();
            student.addProperty("studentId", studentId);
            student.addProperty("name", name(studentId));
            if (marks != null) {
                student.add("marks", marks.get("marks"));
                entered.add(marks.get("marks").getAsDouble());
                JsonArray sections = new JsonArray();
                if (marks.has("sections")) {
                    for (JsonElement section : marks.getAsJsonArray("sections")) {
                        JsonObject scored = new JsonObject();
                        scored.add("id", section.getAsJsonObject().get("sectionId"));
                        scored.add("scoredMarks", section.getAsJsonObject().get("scoredMarks"));
                        sections.add(scored);
                    }
                }
                student.add("sections", sections);
            }
            studentMarks.add(student);
        }
        stats.add("studentMarks", studentMarks);
        if (!entered.isEmpty()) {
            stats.addProperty("highestMarks", entered.stream().mapToDouble(Double::doubleValue).max().getAsDouble());
            stats.addProperty("lowestMarks", entered.stream().mapToDouble(Double::doubleValue).min().getAsDouble());
            stats.addProperty("averageMarks", Math.round(entered.stream().mapToDouble(Double::doubleValue).average().getAsDouble() * 10) / 10.0);
        }
        return stats;
    }

    /**
     * Enters the marks of the test's students (a student without "scoredMarks" has none), and
     * of each section when the test has them; the maximum changes when given. With "sendSMS",
     * each student with marks is told them.
     */
    private Object setMarks(JsonObject test, JsonObject body) throws BackendServer.HttpError {
        int maxMarks = body.has("maxMarks") ? body.get("maxMarks").getAsInt() : test.get("maxMarks").getAsInt();
        if (maxMarks <= 0) {
            throw new BackendServer.HttpError(400, "Enter the maximum marks");
        }
        JsonArray marks = new JsonArray();
        for (JsonElement element : body.getAsJsonArray("studentMarks")) {
            JsonObject entry = element.getAsJsonObject();
            if (!entry.has("scoredMarks") || entry.get("scoredMarks").isJsonNull()) {
                continue;
            }
            int studentId = entry.get("studentId").getAsInt();
            if (!students(test).contains(studentId)) {
                throw new BackendServer.HttpError(404, "No such student in this test");
            }
            if (entry.get("scoredMarks").getAsDouble() > maxMarks || entry.get("scoredMarks").getAsDouble() < 0) {
                throw new BackendServer.HttpError(400, "Marks cannot be more than the maximum");
            }
            JsonObject saved = new JsonObject();
            saved.addProperty("studentId", studentId);
            saved.add("marks", entry.get("scoredMarks"));
            if (entry.has("sections")) {
                for (JsonElement section : entry.getAsJsonArray("sections")) {
                    JsonObject scored = section.getAsJsonObject();
                    JsonObject testSection = null;
                    for (JsonElement candidate : test.getAsJsonArray("sections")) {
                        if (candidate.getAsJsonObject().get("id").equals(scored.get("sectionId"))) {
                            testSection = candidate.getAsJsonObject();
                        }
                    }
                    if (testSection == null) {
                        throw new BackendServer.HttpError(404, "No such section in this test");
                    }
                    if (scored.has("scoredMarks") && !scored.get("scoredMarks").isJsonNull()
                            && scored.get("scoredMarks").getAsDouble() > testSection.get("maxMarks").getAsInt()) {
                        throw new BackendServer.HttpError(400, "Marks cannot be more than the section's maximum");
                    }
                }
                saved.add("sections", entry.get("sections"));
            }
            marks.add(saved);
        }
        test.addProperty("maxMarks", maxMarks);
        test.add("marks", marks);
        if (body.has("sendSMS") && body.get("sendSMS").getAsInt() == 1) {
            for (JsonElement saved : marks) {
                int studentId = saved.getAsJsonObject().get("studentId").getAsInt();
                sms(studentId, name(studentId) + " scored " + saved.getAsJsonObject().get("marks").getAsString() + " / " + maxMarks
                        + " in " + test.get("testName").getAsString());
            }
        }
        return BackendServer.message("Marks saved");
    }

    /**
     * The test's sections (none, or two or more), numbered anew; the marks by section go.
     */
    private Object setSections(JsonObject test, JsonObject body) throws BackendServer.HttpError {
        JsonArray sections = new JsonArray();
        int id = 1;
        for (JsonElement element : body.getAsJsonArray("sections")) {
            JsonObject section = element.getAsJsonObject();
            if (BatchesRoutes.text(section, "sectionName").trim().isEmpty() || section.get("maxMarks").getAsInt() <= 0) {
                throw new BackendServer.HttpError(400, "Enter each section's name and maximum marks");
            }
            JsonObject saved = new JsonObject();
            saved.addProperty("id", test.get("testId").getAsInt() * 100 + id++);
            saved.add("sectionName", section.get("sectionName"));
            saved.add("maxMarks", section.get("maxMarks"));
            sections.add(saved);
        }
        if (sections.size() == 1) {
            throw new BackendServer.HttpError(400, "A test has two or more sections");
        }
        test.add("sections", sections);
        test.add("maxMarks", body.get("maxMarks"));
        for (JsonElement marks : test.getAsJsonArray("marks")) {
            marks.getAsJsonObject().remove("sections");
        }
        return BackendServer.message("Sections saved");
    }

    /**
     * The marks of a test (a library test's: in all the batches it was given in, or the batches
     * asked for), best first; one batch's test alone when batchTestId is given.
     */
    private Object leaderboard(int testId, Map<String, String> query) throws BackendServer.HttpError {
        List<JsonObject> tests = new ArrayList<>();
        for (JsonObject test : records("tests")) {
            if (online(test) ? test.get("cmsTestId").getAsInt() == testId : test.get("testId").getAsInt() == testId) {
                tests.add(test);
            }
        }
        if (tests.isEmpty()) {
            throw new BackendServer.HttpError(404, "No such test");
        }
        JsonArray batches = new JsonArray();
        Set<String> asked = new HashSet<>();
        String batchIds = query.get("batchIdArray");
        if (batchIds != null && !batchIds.replaceAll("[\\[\\] ]", "").isEmpty()) {
            for (String id : batchIds.replaceAll("[\\[\\] ]", "").split(",")) {
                asked.add(id);
            }
        }
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject test : tests) {
            JsonObject batch = find("batches", "batchCode", test.get("batchCode").getAsString());
            JsonObject nameId = new JsonObject();
            nameId.add("id", batch.get("batchId"));
            nameId.add("name", batch.get("name"));
            batches.add(nameId);
            if ((query.containsKey("batchTestId") && !query.get("batchTestId").equals(test.get("testId").getAsString()))
                    || (!asked.isEmpty() && !asked.contains(batch.get("batchId").getAsString()))) {
                continue;
            }
            for (JsonElement element : test.getAsJsonArray("marks")) {
                JsonObject marks = element.getAsJsonObject();
                JsonObject row = new JsonObject();
                row.addProperty("name", name(marks.get("studentId").getAsInt()));
                row.add("scoredMarks", marks.get("marks"));
                row.addProperty("accuracy", Math.round(100 * marks.get("marks").getAsDouble() / test.get("maxMarks").getAsDouble()));
                rows.add(row);
            }
        }
        rows.sort(Comparator.comparing((JsonObject row) -> row.get("scoredMarks").getAsDouble()).reversed());
        JsonArray list = new JsonArray();
        for (int i = 0; i < rows.size(); i++) {
            boolean tie = i > 0 && rows.get(i).get("scoredMarks").getAsDouble() == rows.get(i - 1).get("scoredMarks").getAsDouble();
            rows.get(i).addProperty("rank", tie ? rows.get(i - 1).get("rank").getAsInt() : i + 1);
            list.add(rows.get(i));
        }
        JsonObject stats = new JsonObject();
        stats.add("leaderboardList", BatchesRoutes.page(list, query));
        stats.add("batches", batches);
        return BackendServer.withData(stats);
    }

    /**
     * A student's result in a test of their batch; 406 while they have no marks in it.
     */
    private JsonObject studentStats(JsonObject test, int studentId) throws BackendServer.HttpError {
        JsonObject marks = marksOf(test, studentId);
        if (marks == null || !students(test).contains(studentId)) {
            throw new BackendServer.HttpError(406, "No marks yet");
        }
        double scored = marks.get("marks").getAsDouble();
        int rank = 1;
        for (JsonElement other : test.getAsJsonArray("marks")) {
            rank += other.getAsJsonObject().get("marks").getAsDouble() > scored ? 1 : 0;
        }
        JsonObject stats = new JsonObject();
        stats.add("testName", test.get("testName"));
        stats.addProperty("scoredMarks", scored);
        stats.add("maxMarks", test.get("maxMarks"));
        stats.addProperty("rank", rank);
        stats.addProperty("totalStudents", test.getAsJsonArray("marks").size());
        stats.addProperty("accuracy", 100 * scored / test.get("maxMarks").getAsDouble());
        JsonArray sections = new JsonArray();
        for (JsonElement element : test.has("sections") ? test.getAsJsonArray("sections") : new JsonArray()) {
            JsonObject section = element.getAsJsonObject().deepCopy();
            section.add("scoredMarks", JsonNull.INSTANCE);
            if (marks.has("sections")) {
                for (JsonElement scoredSection : marks.getAsJsonArray("sections")) {
                    if (scoredSection.getAsJsonObject().get("sectionId").equals(section.get("id"))) {
                        section.add("scoredMarks", scoredSection.getAsJsonObject().get("scoredMarks"));
                    }
                }
            }
            sections.add(section);
        }
        stats.add("sections", sections);
        return stats;
    }

    /**
     * The page a student takes an open online test on; they have attempted it once it opens.
     */
    private Object appear(int testId, JsonObject user) throws BackendServer.HttpError {
        if (!user.has("studentId")) {
            throw new BackendServer.HttpError(403, "Only a student can take a test");
        }
        int studentId = user.get("studentId").getAsInt();
        JsonObject test = find("tests", "testId", String.valueOf(testId));
        if (test == null || !students(test).contains(studentId)) {
            throw new BackendServer.HttpError(404, "No such test");
        }
        Instant now = Instant.now();
        if (!online(test) || now.isBefore(Instant.parse(startTime(test))) || now.isAfter(Instant.parse(test.get("testDate").getAsString()))) {
            throw new BackendServer.HttpError(400, "This test is not open");
        }
        if (!test.getAsJsonArray("attempted").contains(new com.google.gson.JsonPrimitive(studentId))) {
            test.getAsJsonArray("attempted").add(studentId);
        }
        JsonObject link = new JsonObject();
        link.addProperty("url", backend.url() + "web-tests/" + test.get("cmsTestId").getAsString() + "?batchTestId=" + testId);
        return BackendServer.withData(link);
    }

    /**
     * The tests library's token of a user (one a user), which a course's content gives for its
     * tests.
     */
    static String cmsToken(BackendServer backend, JsonObject user) {
        JsonObject tokens = backend.data().getAsJsonObject("cmsTokens");
        for (Map.Entry<String, JsonElement> token : tokens.entrySet()) {
            if (token.getValue().equals(user.get("id"))) {
                return token.getKey();
            }
        }
        String token = UUID.randomUUID().toString();
        tokens.add(token, user.get("id"));
        return token;
    }

    /**
     * A test item of a course's content as its user sees it: the attempts left and the marks of
     * the last, and for a test of the library the library's token.
     */
    static void showAttempts(BackendServer backend, JsonObject item, JsonObject user) {
        int total = item.get("totalAttempts").getAsInt();
        int used = 0;
        for (JsonElement element : backend.data().getAsJsonArray("cmsAttempts")) {
            JsonObject attempt = element.getAsJsonObject();
            if (attempt.get("testId").equals(item.get("testId")) && attempt.get("userId").equals(user.get("id")) && attempt.has("scoredMarks")) {
                used++;
                item.add("scoredMarks", attempt.get("scoredMarks"));
            }
        }
        item.addProperty("numberOfAttemptsRemaining", total == -1 ? -1 : total - used);
        if (item.has("isTestNative") && item.get("isTestNative").getAsInt() == 1) {
            item.addProperty("cmsAccessToken", cmsToken(backend, user));
        }
    }

    private JsonObject cmsUser() throws BackendServer.HttpError {
        String token = backend.header("x-cms-access-token");
        JsonElement userId = token != null ? backend.data().getAsJsonObject("cmsTokens").get(token) : null;
        if (userId == null) {
            throw new BackendServer.HttpError(401, "Open the test from its course again");
        }
        return backend.userById(userId.getAsInt());
    }

    private JsonObject cmsTest(String testId) throws BackendServer.HttpError {
        JsonObject test = find("cmsTests", "testId", testId);
        if (test == null) {
            throw new BackendServer.HttpError(404, "No such test");
        }
        return test;
    }

    private static int totalMarks(JsonObject test) {
        int total = 0;
        for (JsonElement question : test.getAsJsonArray("questions")) {
            total += question.getAsJsonObject().get("marks").getAsInt();
        }
        return total;
    }

    private JsonObject instructions(JsonObject test) {
        JsonObject instructions = new JsonObject();
        instructions.add("testName", test.get("testName"));
        instructions.addProperty("questionsCount", test.getAsJsonArray("questions").size());
        instructions.add("duration", test.get("duration"));
        instructions.addProperty("totalMarks", totalMarks(test));
        instructions.add("instructions", test.get("instructions"));
        JsonObject data = new JsonObject();
        data.add("testInstructions", instructions);
        return data;
    }

    /**
     * A new attempt of a course's test, while the user has attempts left: its id and the
     * questions (without their answers).
     */
    private Object start(String testId, JsonObject user) throws BackendServer.HttpError {
        JsonObject test = cmsTest(testId);
        JsonObject item = find("courseContent", "testId", testId);
        JsonObject counted = item.deepCopy();
        showAttempts(backend, counted, user);
        if (counted.get("numberOfAttemptsRemaining").getAsInt() == 0) {
            throw new BackendServer.HttpError(403, "You have no attempts left");
        }
        JsonObject attempt = new JsonObject();
        attempt.addProperty("studentTestId", "ST" + (backend.data().getAsJsonArray("cmsAttempts").size() + 1));
        attempt.addProperty("testId", testId);
        attempt.add("userId", user.get("id"));
        attempt.addProperty("startedAt", Instant.now().toString());
        backend.addTo("cmsAttempts", attempt);
        JsonArray questions = new JsonArray();
        for (JsonElement element : test.getAsJsonArray("questions")) {
            JsonObject question = element.getAsJsonObject().deepCopy();
            question.remove("answer");
            questions.add(question);
        }
        JsonObject data = new JsonObject();
        data.add("studentTestId", attempt.get("studentTestId"));
        data.add("questions", questions);
        return BackendServer.withData(data);
    }

    /**
     * Scores an attempt's answers (a question's marks for its right option) once.
     */
    private Object evaluate(JsonObject body, JsonObject user) throws BackendServer.HttpError {
        JsonObject attempt = null;
        for (JsonObject candidate : records("cmsAttempts")) {
            if (candidate.get("studentTestId").getAsString().equals(BatchesRoutes.text(body, "studentTestId")) && candidate.get("userId").equals(user.get("id"))) {
                attempt = candidate;
            }
        }
        if (attempt == null || attempt.has("scoredMarks")) {
            throw new BackendServer.HttpError(409, "This attempt is handed in already");
        }
        JsonObject test = cmsTest(attempt.get("testId").getAsString());
        int scored = 0;
        for (JsonElement element : test.getAsJsonArray("questions")) {
            JsonObject question = element.getAsJsonObject();
            for (JsonElement answer : body.getAsJsonArray("answers")) {
                if (answer.getAsJsonObject().get("questionId").equals(question.get("id")) && answer.getAsJsonObject().get("optionId").equals(question.get("answer"))) {
                    scored += question.get("marks").getAsInt();
                }
            }
        }
        long seconds = Instant.parse(attempt.get("startedAt").getAsString()).until(Instant.now(), java.time.temporal.ChronoUnit.SECONDS);
        attempt.add("answers", body.get("answers"));
        attempt.addProperty("scoredMarks", scored);
        attempt.addProperty("maxMarks", totalMarks(test));
        attempt.addProperty("timeTaken", String.format("%d:%02d:%02d", seconds / 3600, seconds % 3600 / 60, seconds % 60));
        JsonObject result = new JsonObject();
        result.addProperty("scoredMarks", scored);
        result.addProperty("maxMarks", totalMarks(test));
        return BackendServer.withData(result);
    }

    /**
     * A user's last result in a course's test, ranked among the last results of all who took it.
     */
    private JsonObject courseTestStats(String testId, JsonObject user) throws BackendServer.HttpError {
        JsonObject test = cmsTest(testId);
        JsonObject last = null;
        java.util.Map<String, Double> results = new java.util.HashMap<>();
        for (JsonObject attempt : records("cmsAttempts")) {
            if (attempt.get("testId").getAsString().equals(testId) && attempt.has("scoredMarks")) {
                results.put(attempt.get("userId").getAsString(), attempt.get("scoredMarks").getAsDouble());
                if (attempt.get("userId").equals(user.get("id"))) {
                    last = attempt;
                }
            }
        }
        if (last == null) {
            throw new BackendServer.HttpError(404, "You have not taken this test");
        }
        double scored = last.get("scoredMarks").getAsDouble();
        JsonObject stats = new JsonObject();
        stats.add("testName", test.get("testName"));
        stats.addProperty("scoredMarks", scored);
        stats.add("maxMarks", last.get("maxMarks"));
        stats.addProperty("rank", 1 + (int) results.values().stream().filter(other -> other > scored).count());
        stats.addProperty("totalStudents", results.size());
        stats.addProperty("accuracy", 100 * scored / last.get("maxMarks").getAsDouble());
        stats.add("timeTaken", last.get("timeTaken"));
        stats.add("solutionUrl", test.get("solutionUrl"));
        return stats;
    }
}
