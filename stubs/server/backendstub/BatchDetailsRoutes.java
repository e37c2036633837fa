package backendstub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Map;

/**
 * The batch details area of the backend stand-in, over the batches of BatchesRoutes: a batch's
 * tabs (their order and which show, for its tutor and its students), its overview (for its tutor, its
 * students and their parents) and study-material link, its faculty and what
 * they may do, deleting it, its students (join requests answered, students added from contacts,
 * from the sign-ups or to several batches, active or not, removed) and their parents, and a
 * tutor's fee and enquiry caretakers. Records: backend-data-batches.json ("classroomTabs",
 * "onlineTabs", "permissionLabels"; a batch's own "tabs", "coowners", "permissions", "notices",
 * "lastClass", "studyMaterialUrl" and an online batch's "storeCourseId"); a batch's student may hold "isActive" 0 and "present" /
 * "absent" counts.
 */
final class BatchDetailsRoutes {

    private final BatchesRoutes batches;
    private final JsonObject data;

    private BatchDetailsRoutes(BatchesRoutes batches) {
        this.batches = batches;
        this.data = batches.backend.data();
    }

    static void add(BackendServer backend, BatchesRoutes batches) {
        BatchDetailsRoutes routes = new BatchDetailsRoutes(batches);
        backend.route("GET", "/v2/batch/tabs/([^/]+)", true, (body, path, query, user) -> {
            JsonObject batch = user.has("tutorId") ? batches.ownBatch(path.group(1), user) : batches.findBatch(path.group(1));
            // a parent's child's batch: the app names no child here
            boolean childs = false;
            for (JsonElement child : batch != null && user.has("children") && !query.containsKey("studentId") ? user.getAsJsonArray("children") : new JsonArray()) {
                childs |= BatchesRoutes.hasStudent(batch, child.getAsJsonObject().get("id").getAsInt());
            }
            if (batch == null || !user.has("tutorId") && !childs && !BatchesRoutes.hasStudent(batch, BatchesRoutes.studentOf(user, query))) {
                throw new BackendServer.HttpError(404, "No such batch");
            }
            return BackendServer.withData(routes.tabs(batch));
        });
        backend.route("PATCH", "/v2/batch/tabs/([^/]+)", true, (body, path, query, user) ->
                routes.saveTabs(batches.ownBatch(path.group(1), user), body));
        backend.route("GET", "/batches/([^/]+)/details", true, (body, path, query, user) ->
                BackendServer.withData(routes.overview(batches.ownBatch(path.group(1), user))));
        // a student's own batch, or a parent's child's (studentId)
        backend.route("GET", "/students/batches/([^/]+)/details", true, (body, path, query, user) -> {
            JsonObject batch = batches.findBatch(path.group(1));
            if (batch == null || !BatchesRoutes.hasStudent(batch, BatchesRoutes.studentOf(user, query))) {
                throw new BackendServer.HttpError(404, "No such batch");
            }
            return BackendServer.withData(routes.overview(batch));
        });
        backend.route("POST", "/v2/batches/([^/]+)/study-material", true, (body, path, query, user) -> {
            String url = BatchesRoutes.text(body, "batchStudyMaterialUrl").trim();
            if (!url.isEmpty() && !url.matches("https?://\\S+")) {
                throw new BackendServer.HttpError(400, "Enter a web link");
            }
            batches.ownBatch(path.group(1), user).addProperty("studyMaterialUrl", url);
            return BackendServer.message(url.isEmpty() ? "Link deleted" : "Link saved");
        });
        backend.route("GET", "/batches/([^/]+)/settings", true, (body, path, query, user) ->
                BackendServer.withData(routes.settings(batches.ownBatch(path.group(1), user))));
        backend.route("PATCH", "/batches/([^/]+)/permissions", true, (body, path, query, user) -> {
            JsonObject permissions = routes.permissions(batches.ownBatch(path.group(1), user));
            for (Map.Entry<String, JsonElement> change : body.entrySet()) {
                if (!permissions.has(change.getKey())) {
                    throw new BackendServer.HttpError(400, "No such permission: " + change.getKey());
                }
                permissions.add(change.getKey(), change.getValue());
            }
            return BackendServer.message("Permission saved");
        });
        backend.route("DELETE", "/batches/([^/]+)", true, (body, path, query, user) -> {
            routes.data.getAsJsonArray("batches").remove(batches.ownBatch(path.group(1), user));
            return BackendServer.message("Batch deleted");
        });
        backend.route("PATCH", "/batches/([^/]+)/requests", true, (body, path, query, user) ->
                routes.answerRequest(batches.ownBatch(path.group(1), user), body));
        backend.route("POST", "/batches/([^/]+)/students", true, (body, path, query, user) ->
                routes.addStudents(batches.ownBatch(path.group(1), user), body.getAsJsonArray("studentContacts")));
        backend.route("POST", "/batches/students/multiple", true, (body, path, query, user) -> {
            JsonArray contact = new JsonArray();
            JsonObject student = new JsonObject();
            student.add("name", body.get("name"));
            student.add("mobile", body.get("mobile"));
            contact.add(student);
            JsonArray codes = body.getAsJsonArray("batchCodeColl");
            for (JsonElement code : codes) {
                JsonObject reply = routes.addStudents(batches.ownBatch(code.getAsString(), user), contact);
                if (reply.has("addStudentError")) {
                    throw new BackendServer.HttpError(400, "Not added to " + code.getAsString() + ": not a student's mobile number, or there already");
                }
            }
            return BackendServer.message("Student added to " + codes.size() + " batch(es)");
        });
        backend.route("POST", "/v2/batches/coowners/([^/]+)", true, (body, path, query, user) ->
                routes.addTutors(routes.list(batches.ownBatch(path.group(1), user), "coowners"), body.getAsJsonArray("tutorContacts"), user));
        backend.route("POST", "/v2/fees/caretakers", true, (body, path, query, user) ->
                routes.addTutors(routes.list(routes.data, "feeCaretakers"), body.getAsJsonArray("tutorContacts"), user));
        backend.route("POST", "/v2/enquiry/caretakers", true, (body, path, query, user) ->
                routes.addTutors(routes.list(routes.data, "enquiryCaretakers"), body.getAsJsonArray("tutorContacts"), user));
        // the sign-ups (signedUp=1); the other lists of users are other areas' routes
        backend.route("GET", "/v2/users", true, (body, path, query, user) ->
                query.containsKey("signedUp") ? BackendServer.withData(routes.signUps(query, user)) : null);
        backend.route("POST", "/v2/batches/multiple/appDownloads", true, (body, path, query, user) -> routes.addSignUps(body, user));
        backend.route("GET", "/students/(\\d+)/batches/([^/]+)/details", true, (body, path, query, user) ->
                BackendServer.withData(routes.studentDetails(batches.ownBatch(path.group(2), user), Integer.parseInt(path.group(1)), user)));
        backend.route("DELETE", "/students/batches/([^/]+)/(\\d+)", true, (body, path, query, user) -> {
            JsonObject batch = batches.ownBatch(path.group(1), user);
            batch.getAsJsonArray("students").remove(routes.entry(batch, Integer.parseInt(path.group(2))));
            return BackendServer.message("Student removed");
        });
        backend.route("PATCH", "/v2/batches/student/changeStatus", true, (body, path, query, user) -> {
            JsonObject batch = batches.ownBatch(BatchesRoutes.text(body, "batchCode"), user);
            routes.entry(batch, body.get("studentId").getAsInt()).add("isActive", body.get("isActive"));
            return BackendServer.message("Status saved");
        });
        backend.route("POST", "/tutors/students/(\\d+)/parents", true, (body, path, query, user) ->
                routes.addParent(routes.studentUser(Integer.parseInt(path.group(1))), body));
        backend.route("PATCH", "/profiles", true, (body, path, query, user) -> routes.editParent(body));
        backend.route("DELETE", "/v2/tutors/remove/parent/(\\d+)/(\\d+)", true, (body, path, query, user) ->
                routes.removeParent(routes.studentUser(Integer.parseInt(path.group(1))), Integer.parseInt(path.group(2))));
    }

    /**
     * A batch's tabs: those it saved, or those of its type; an online batch's with the store course it sells.
     */
    private JsonObject tabs(JsonObject batch) {
        if (!batch.has("tabs")) {
            batch.add("tabs", data.getAsJsonArray(batch.get("type").getAsInt() == 2 ? "onlineTabs" : "classroomTabs").deepCopy());
        }
        JsonObject tabs = new JsonObject();
        tabs.add("tabs", batch.get("tabs"));
        tabs.add("courseId", batch.get("storeCourseId"));
        return tabs;
    }

    private Object saveTabs(JsonObject batch, JsonObject body) throws BackendServer.HttpError {
        JsonArray tabs = tabs(batch).getAsJsonArray("tabs");
        for (JsonElement element : body.getAsJsonArray("tabs")) {
            JsonObject change = element.getAsJsonObject();
            JsonObject tab = null;
            for (JsonElement saved : tabs) {
                if (saved.getAsJsonObject().get("key").equals(change.get("key"))) {
                    tab = saved.getAsJsonObject();
                }
            }
            if (tab == null) {
                throw new BackendServer.HttpError(400, "No such tab: " + change.get("key"));
            }
            tab.add("order", change.get("order"));
            tab.add("isActive", change.get("isActive"));
        }
        return BackendServer.message("Tabs saved");
    }

    /**
     * A batch as its overview shows it (BatchDetailsModel.BatchDetails).
     */
    private JsonObject overview(JsonObject batch) {
        JsonObject subject = batches.find("subjects", "id", batch.get("subjectId").getAsInt());
        JsonObject overview = new JsonObject();
        overview.add("batchCode", batch.get("batchCode"));
        overview.add("name", batch.get("name"));
        overview.add("courseName", batches.find("courses", "id", subject.get("courseId").getAsInt()).get("name"));
        overview.add("subjectName", subject.get("name"));
        overview.add("timings", batch.get("timings"));
        JsonArray students = batches.students(batch, "current");
        overview.add("students", students);
        overview.addProperty("studentsCount", students.size());
        JsonArray notices = list(batch, "notices");
        if (notices.size() > 0) {
            overview.add("latestNotice", notices.get(notices.size() - 1));
        }
        JsonObject lastClass = batch.has("lastClass") ? batch.getAsJsonObject("lastClass") : new JsonObject();
        overview.addProperty("presentCount", lastClass.has("present") ? lastClass.get("present").getAsInt() : 0);
        overview.addProperty("absentCount", lastClass.has("absent") ? lastClass.get("absent").getAsInt() : 0);
        overview.addProperty("batchStudyMaterialUrl", BatchesRoutes.text(batch, "studyMaterialUrl"));
        return overview;
    }

    /**
     * What a batch's faculty may do, by key (0 or 1 each; all 0 at first).
     */
    private JsonObject permissions(JsonObject batch) {
        if (!batch.has("permissions")) {
            JsonObject permissions = new JsonObject();
            for (JsonElement label : data.getAsJsonArray("permissionLabels")) {
                permissions.addProperty(label.getAsJsonObject().get("key").getAsString(), 0);
            }
            batch.add("permissions", permissions);
        }
        return batch.getAsJsonObject("permissions");
    }

    private JsonObject settings(JsonObject batch) {
        JsonArray permissions = new JsonArray();
        for (JsonElement element : data.getAsJsonArray("permissionLabels")) {
            JsonObject label = element.getAsJsonObject();
            JsonObject permission = new JsonObject();
            permission.add("name", label.get("name"));
            permission.add("type", label.get("type"));
            permission.add("value", permissions(batch).get(label.get("key").getAsString()));
            permissions.add(permission);
        }
        JsonObject settings = new JsonObject();
        settings.add("coowners", list(batch, "coowners"));
        settings.add("permissions", permissions);
        return settings;
    }

    /**
     * A list of records, made when missing.
     */
    private JsonArray list(JsonObject owner, String name) {
        if (!owner.has(name)) {
            owner.add(name, new JsonArray());
        }
        return owner.getAsJsonArray(name);
    }

    private Object answerRequest(JsonObject batch, JsonObject body) throws BackendServer.HttpError {
        JsonObject request = entry(batch, body.get("studentId").getAsInt());
        if (!"requested".equals(request.get("status").getAsString())) {
            throw new BackendServer.HttpError(409, "This student is not asking to join");
        }
        if ("accept".equals(BatchesRoutes.text(body, "type"))) {
            request.addProperty("status", "current");
            return BackendServer.message("Student added to the batch");
        }
        batch.getAsJsonArray("students").remove(request);
        return BackendServer.message("Request turned down");
    }

    /**
     * The batch's record of a student.
     */
    private JsonObject entry(JsonObject batch, int studentId) throws BackendServer.HttpError {
        for (JsonElement element : batch.getAsJsonArray("students")) {
            if (element.getAsJsonObject().get("studentId").getAsInt() == studentId) {
                return element.getAsJsonObject();
            }
        }
        throw new BackendServer.HttpError(404, "No such student in this batch");
    }

    /**
     * A 10-digit mobile number from what the app sends ("919876500001" or "9876500001"), or null.
     */
    private static String mobile(String number) {
        String digits = number.replaceAll("[^0-9]", "");
        if (digits.length() == 12 && digits.startsWith("91")) {
            digits = digits.substring(2);
        }
        return digits.length() == 10 ? digits : null;
    }

    private int nextUserId(String field) {
        int max = 0;
        for (JsonObject user : batches.records("users")) {
            max = Math.max(max, user.has(field) ? user.get(field).getAsInt() : 0);
        }
        return max + 1;
    }

    /**
     * The user with this mobile number, made (not signed up yet) when there is none.
     */
    private JsonObject userFor(String name, String mobile, int type, String roleId) {
        JsonObject user = batches.backend.findUser(mobile);
        if (user == null) {
            user = new JsonObject();
            user.addProperty("id", nextUserId("id"));
            user.addProperty("name", name);
            user.addProperty("mobile", mobile);
            user.addProperty("type", type);
            user.addProperty("signedUp", 0);
            user.addProperty(roleId, nextUserId(roleId));
            data.getAsJsonArray("users").add(user);
        }
        return user;
    }

    /**
     * Adds the contacts as students of the batch; those that are not mobile numbers of students, or
     * are in it already, come back as not added.
     */
    private JsonObject addStudents(JsonObject batch, JsonArray contacts) {
        JsonArray duplicates = new JsonArray();
        JsonArray invalid = new JsonArray();
        for (JsonElement element : contacts) {
            JsonObject contact = element.getAsJsonObject();
            String mobile = mobile(BatchesRoutes.text(contact, "mobile"));
            JsonObject user = mobile == null ? null : userFor(BatchesRoutes.text(contact, "name"), mobile, 2, "studentId");
            if (user == null || !user.has("studentId")) {
                invalid.add(contact);
            } else if (BatchesRoutes.hasStudent(batch, user.get("studentId").getAsInt())) {
                duplicates.add(contact);
            } else {
                join(batch, user.get("studentId").getAsInt());
            }
        }
        JsonObject reply = BackendServer.message("Students added");
        if (duplicates.size() + invalid.size() > 0) {
            JsonObject error = new JsonObject();
            error.add("duplicateStudents", duplicates);
            error.add("invalidContacts", invalid);
            reply.add("addStudentError", error);
        }
        return reply;
    }

    /**
     * The student is a current student of the batch (a request to join it is accepted).
     */
    private void join(JsonObject batch, int studentId) {
        for (JsonElement element : batch.getAsJsonArray("students")) {
            if (element.getAsJsonObject().get("studentId").getAsInt() == studentId) {
                element.getAsJsonObject().addProperty("status", "current");
                return;
            }
        }
        JsonObject student = new JsonObject();
        student.addProperty("studentId", studentId);
        student.addProperty("status", "current");
        batch.getAsJsonArray("students").add(student);
    }

    /**
     * Adds tutors (a batch's faculty, the tutor's caretakers) by name and mobile number.
     */
    private JsonObject addTutors(JsonArray tutors, JsonArray contacts, JsonObject user) throws BackendServer.HttpError {
        int tutorId = batches.tutorId(user);
        JsonArray duplicates = new JsonArray();
        JsonArray invalid = new JsonArray();
        for (JsonElement element : contacts) {
            JsonObject contact = element.getAsJsonObject();
            String mobile = mobile(contact.has("contact") ? BatchesRoutes.text(contact.getAsJsonObject("contact"), "mobile") : BatchesRoutes.text(contact, "mobile"));
            boolean known = false;
            for (JsonElement tutor : tutors) {
                known |= tutor.getAsJsonObject().get("mobile").getAsString().equals(mobile);
            }
            if (mobile == null || mobile.equals(user.get("mobile").getAsString())) {
                invalid.add(contact);
            } else if (known) {
                duplicates.add(contact);
            } else {
                JsonObject tutor = new JsonObject();
                tutor.addProperty("tutorId", tutorId);
                tutor.add("name", contact.get("name"));
                tutor.addProperty("mobile", mobile);
                tutors.add(tutor);
            }
        }
        JsonObject reply = BackendServer.message("Added");
        if (duplicates.size() + invalid.size() > 0) {
            JsonObject error = new JsonObject();
            error.add("duplicateFaculty", duplicates);
            error.add("invalidContacts", invalid);
            reply.add("addFacultyError", error);
        }
        return reply;
    }

    /**
     * The students who signed up in the app (newStudents=1: those in none of the tutor's batches),
     * searched and paged.
     */
    private JsonObject signUps(Map<String, String> query, JsonObject user) throws BackendServer.HttpError {
        int tutorId = batches.tutorId(user);
        JsonArray found = new JsonArray();
        for (JsonObject student : batches.records("users")) {
            if (student.get("type").getAsInt() != 2 || student.get("signedUp").getAsInt() != 1) {
                continue;
            }
            boolean inBatch = false;
            for (JsonObject batch : batches.records("batches")) {
                inBatch |= batch.get("tutorId").getAsInt() == tutorId && BatchesRoutes.hasStudent(batch, student.get("studentId").getAsInt());
            }
            if (!"1".equals(query.get("newStudents")) || !inBatch) {
                JsonObject signUp = new JsonObject();
                signUp.add("id", student.get("id"));
                signUp.add("name", student.get("name"));
                signUp.add("mobile", student.get("mobile"));
                found.add(signUp);
            }
        }
        JsonObject signUps = new JsonObject();
        signUps.add("usersList", BatchesRoutes.page(batches.search(found, query.get("search")), query));
        return signUps;
    }

    /**
     * Adds the picked sign-ups (by user id; or all new ones but the unpicked) to the batches.
     */
    private Object addSignUps(JsonObject body, JsonObject user) throws BackendServer.HttpError {
        JsonArray picked = body.getAsJsonArray("selected");
        if (body.get("isAllSelected").getAsBoolean()) {
            picked = new JsonArray();
            for (JsonElement signUp : signUps(java.util.Collections.singletonMap("newStudents", "1"), user).getAsJsonArray("usersList")) {
                if (!body.getAsJsonArray("unSelected").contains(signUp.getAsJsonObject().get("id"))) {
                    picked.add(signUp.getAsJsonObject().get("id"));
                }
            }
        }
        if (picked.size() == 0) {
            throw new BackendServer.HttpError(400, "Pick the students to add");
        }
        for (JsonElement batchId : body.getAsJsonArray("batchIds")) {
            JsonObject batch = batches.find("batches", "batchId", batchId.getAsInt());
            if (batch == null || batch.get("tutorId").getAsInt() != batches.tutorId(user)) {
                throw new BackendServer.HttpError(404, "No such batch");
            }
            for (JsonElement userId : picked) {
                join(batch, batches.find("users", "id", userId.getAsInt()).get("studentId").getAsInt());
            }
        }
        return BackendServer.message(picked.size() + " student(s) added");
    }

    private JsonObject studentUser(int studentId) throws BackendServer.HttpError {
        JsonObject student = batches.find("users", "studentId", studentId);
        if (student == null) {
            throw new BackendServer.HttpError(404, "No such student");
        }
        return student;
    }

    /**
     * A student of a batch (StudentDetails): their status and attendance in it, their parents and
     * the tutor's batches they are in.
     */
    private JsonObject studentDetails(JsonObject batch, int studentId, JsonObject user) throws BackendServer.HttpError {
        JsonObject entry = entry(batch, studentId);
        JsonObject student = studentUser(studentId);
        JsonObject details = new JsonObject();
        details.addProperty("studentId", studentId);
        details.add("userId", student.get("id"));
        details.add("name", student.get("name"));
        details.add("mobile", student.get("mobile"));
        details.addProperty("isActive", entry.has("isActive") ? entry.get("isActive").getAsInt() : 1);
        details.addProperty("presentCount", entry.has("present") ? entry.get("present").getAsInt() : 0);
        details.addProperty("absentCount", entry.has("absent") ? entry.get("absent").getAsInt() : 0);
        JsonArray parents = new JsonArray();
        for (JsonElement link : list(student, "parents")) {
            JsonObject parent = batches.find("users", "id", link.getAsJsonObject().get("id").getAsInt());
            JsonObject described = new JsonObject();
            for (String field : new String[]{"id", "name", "mobile", "type", "parentId"}) {
                described.add(field, parent.get(field));
            }
            parents.add(described);
        }
        details.add("parents", parents);
        JsonArray studentBatches = new JsonArray();
        for (JsonObject other : batches.records("batches")) {
            if (other.get("tutorId").getAsInt() == batches.tutorId(user) && BatchesRoutes.hasStudent(other, studentId)) {
                JsonObject described = new JsonObject();
                described.add("batchId", other.get("batchId"));
                described.add("batchCode", other.get("batchCode"));
                described.add("name", other.get("name"));
                studentBatches.add(described);
            }
        }
        details.add("batches", studentBatches);
        return details;
    }

    /**
     * Makes the contact (a user by mobile number, made when new) a parent of the student.
     */
    private Object addParent(JsonObject student, JsonObject body) throws BackendServer.HttpError {
        String mobile = mobile(BatchesRoutes.text(body, "mobile"));
        if (mobile == null) {
            throw new BackendServer.HttpError(400, "The parent needs a 10-digit mobile number");
        }
        JsonObject parent = userFor(BatchesRoutes.text(body, "name"), mobile, 3, "parentId");
        if (!parent.has("parentId")) {
            throw new BackendServer.HttpError(400, "This number belongs to a tutor or a student");
        }
        for (JsonElement link : list(student, "parents")) {
            if (link.getAsJsonObject().get("id").equals(parent.get("id"))) {
                throw new BackendServer.HttpError(409, "This parent is added already");
            }
        }
        JsonObject link = new JsonObject();
        link.add("id", parent.get("id"));
        link.add("name", parent.get("name"));
        link.addProperty("type", 3);
        list(student, "parents").add(link);
        JsonObject child = new JsonObject();
        child.add("id", student.get("studentId"));
        child.add("name", student.get("name"));
        list(parent, "children").add(child);
        return BackendServer.message("Parent added");
    }

    /**
     * A parent's name and number, as a tutor changes them.
     */
    private Object editParent(JsonObject body) throws BackendServer.HttpError {
        JsonObject parent = batches.find("users", "id", body.get("userId").getAsInt());
        if (parent == null || !parent.has("parentId")) {
            throw new BackendServer.HttpError(404, "No such parent");
        }
        String name = BatchesRoutes.text(body, "name").trim();
        if (name.isEmpty()) {
            throw new BackendServer.HttpError(400, "Enter a name");
        }
        if (body.has("mobile")) {
            String mobile = mobile(body.get("mobile").getAsString());
            JsonObject other = mobile == null ? null : batches.backend.findUser(mobile);
            if (mobile == null || (other != null && other != parent)) {
                throw new BackendServer.HttpError(409, "This number belongs to another user");
            }
            parent.addProperty("mobile", mobile);
        }
        parent.addProperty("name", name);
        for (JsonObject student : batches.records("users")) {
            for (JsonElement link : student.has("parents") ? student.getAsJsonArray("parents") : new JsonArray()) {
                if (link.getAsJsonObject().get("id").equals(parent.get("id"))) {
                    link.getAsJsonObject().addProperty("name", name);
                }
            }
        }
        return BackendServer.message("Profile updated");
    }

    /**
     * Takes the parent (by parent id) off the student, both ways.
     */
    private Object removeParent(JsonObject student, int parentId) throws BackendServer.HttpError {
        JsonObject parent = batches.find("users", "parentId", parentId);
        JsonElement link = null;
        for (JsonElement element : list(student, "parents")) {
            if (parent != null && element.getAsJsonObject().get("id").equals(parent.get("id"))) {
                link = element;
            }
        }
        if (link == null) {
            throw new BackendServer.HttpError(404, "No such parent of this student");
        }
        list(student, "parents").remove(link);
        for (JsonElement child : list(parent, "children").deepCopy()) {
            if (child.getAsJsonObject().get("id").equals(student.get("studentId"))) {
                list(parent, "children").remove(child);
            }
        }
        return BackendServer.message("Parent removed");
    }
}
