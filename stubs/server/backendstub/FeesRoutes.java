package backendstub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * The fees area of the backend stand-in: fee structures, the students' fee records and their
 * instalments, reminders, payments (recorded by a tutor or paid online through the gateway) with
 * their receipts, the fee settings, the caretakers, and the student lists the fee screens pick
 * from. The unpaid (due by today), upcoming and paid lists and summaries are worked out from the
 * records. Records: backend-data-fees.json; a record's instalments are {id, instalmentAmount,
 * dueDate, isPaid, ...}; a tutor's caretakers are named by their users' mobile numbers.
 */
final class FeesRoutes {

    private BackendServer backend;

    private FeesRoutes() {
    }

    static void add(BackendServer backend) {
        backend.load("/backend-data-fees.json");
        FeesRoutes routes = new FeesRoutes();
        routes.backend = backend;

        backend.route("GET", "/v2/fees/caretaker/tutors", true, (body, path, query, user) -> BackendServer.withData(routes.caretakerTutors(user)));
        backend.route("GET", "/v2/fees/caretakers", true, (body, path, query, user) -> BackendServer.withData(routes.caretakers("feeCaretakers", user)));
        backend.route("GET", "/v2/enquiry/caretakers", true, (body, path, query, user) -> BackendServer.withData(routes.caretakers("enquiryCaretakers", user)));

        backend.route("GET", "/fees/summary", true, (body, path, query, user) -> routes.summary(routes.tutorTransactions(query, user)));
        backend.route("GET", "/fees/transactions", true, (body, path, query, user) -> BackendServer.withData(page(routes.tutorTransactions(query, user), query)));
        backend.route("GET", "/students/fees/summary", true, (body, path, query, user) -> routes.summary(routes.studentTransactions(query, user)));
        backend.route("GET", "/students/fees/transactions", true, (body, path, query, user) -> BackendServer.withData(page(routes.studentTransactions(query, user), query)));
        backend.route("GET", "/fees/student/(\\d+)/summary", true, (body, path, query, user) -> {
            JsonObject summary = new JsonObject();
            double total = 0;
            double paid = 0;
            double due = 0;
            for (JsonObject transaction : routes.transactions(routes.tutorId(query, user), Integer.parseInt(path.group(1)), null, query)) {
                double amount = transaction.get("amount").getAsDouble();
                total += amount;
                paid += transaction.get("isPaid").getAsInt() == 1 ? amount : 0;
                due += "unpaid".equals(type(transaction)) ? amount : 0;
            }
            summary.addProperty("totalAmount", total);
            summary.addProperty("paidAmount", paid);
            summary.addProperty("dueAmount", due);
            return BackendServer.withData(summary);
        });
        backend.route("GET", "/fees/student/(\\d+)/transactions", true, (body, path, query, user) ->
                BackendServer.withData(toArray(routes.transactions(routes.tutorId(query, user), Integer.parseInt(path.group(1)), query.get("type"), query))));

        backend.route("POST", "/fees/record", true, (body, path, query, user) -> routes.createRecords(body, routes.tutorId(query, user)));
        backend.route("PATCH", "/fees/record", true, (body, path, query, user) -> routes.updateRecord(body, routes.tutorId(query, user)));
        backend.route("GET", "/fees/record/(\\d+)", true, (body, path, query, user) -> {
            int tutorId = routes.tutorId(query, user);
            return BackendServer.withData(routes.recordDetails(routes.record(Integer.parseInt(path.group(1)), tutorId), tutorId));
        });
        backend.route("DELETE", "/fees/record/(\\d+)", true, (body, path, query, user) -> {
            JsonObject record = routes.record(Integer.parseInt(path.group(1)), routes.tutorId(query, user));
            routes.data().getAsJsonArray("feeRecords").remove(record);
            return BackendServer.message("Record deleted");
        });
        backend.route("GET", "/fees/record/(\\d+)/instalment/(\\d+)/reminder", true, (body, path, query, user) -> {
            JsonObject record = routes.record(Integer.parseInt(path.group(1)), routes.tutorId(query, user));
            JsonObject instalment = instalment(record, Integer.parseInt(path.group(2)));
            if (instalment.get("isPaid").getAsInt() == 1) {
                throw new BackendServer.HttpError(409, "This instalment is paid already");
            }
            JsonObject reminder = new JsonObject();
            reminder.add("recordId", record.get("id"));
            reminder.add("instalmentId", instalment.get("id"));
            reminder.add("studentId", record.get("studentId"));
            reminder.addProperty("sentOn", LocalDate.now().toString());
            routes.data().getAsJsonArray("feeReminders").add(reminder);
            return BackendServer.message("Reminder sent");
        });
        backend.route("POST", "/fees/record/payment", true, (body, path, query, user) -> {
            JsonObject record = routes.record(body.get("recordId").getAsInt(), routes.tutorId(query, user));
            String mode = null;
            for (JsonElement element : routes.data().getAsJsonArray("paymentModes")) {
                if (element.getAsJsonObject().get("value").getAsInt() == body.get("paymentMode").getAsInt()) {
                    mode = element.getAsJsonObject().get("name").getAsString();
                }
            }
            if (mode == null) {
                throw new BackendServer.HttpError(400, "Unknown payment mode");
            }
            JsonObject payment = routes.pay(record, instalment(record, body.get("instalmentId").getAsInt()), mode, text(body, "receiptDate"));
            payment.add("remarks", body.get("remarks"));
            payment.add("sendSMS", body.get("sendSMS"));
            payment.add("sendInvoice", body.get("sendInvoice"));
            return BackendServer.message("Payment recorded");
        });
        backend.route("POST", "/students/fees/transactions/pay", true, (body, path, query, user) -> routes.payOnline(body, query, user));
        backend.route("GET", "/fees/receipt/(\\d+)", false, (body, path, query, user) -> {
            for (JsonElement element : routes.data().getAsJsonArray("feePayments")) {
                JsonObject payment = element.getAsJsonObject();
                if (payment.get("id").getAsInt() == Integer.parseInt(path.group(1))) {
                    return ("Receipt " + payment.get("id") + ": Rs. " + payment.get("amount") + " paid on " + payment.get("paidOn").getAsString()
                            + " (" + payment.get("paymentMode").getAsString() + ")\n").getBytes(StandardCharsets.UTF_8);
                }
            }
            throw new BackendServer.HttpError(404, "No such receipt");
        });

        backend.route("GET", "/fees/structure", true, (body, path, query, user) -> {
            int tutorId = routes.tutorId(query, user);
            JsonArray structures = new JsonArray();
            for (JsonObject structure : routes.records("feeStructures")) {
                if (structure.get("tutorId").getAsInt() == tutorId) {
                    structures.add(routes.structureDetails(structure));
                }
            }
            return BackendServer.withData(structures);
        });
        backend.route("POST", "/fees/structure", true, (body, path, query, user) -> {
            JsonObject structure = checkStructure(body);
            structure.addProperty("id", routes.nextId("feeStructures"));
            structure.addProperty("tutorId", routes.tutorId(query, user));
            routes.data().getAsJsonArray("feeStructures").add(structure);
            return BackendServer.withData(routes.structureDetails(structure));
        });
        backend.route("PATCH", "/fees/structure", true, (body, path, query, user) -> {
            JsonObject structure = routes.structure(body.get("id").getAsInt(), routes.tutorId(query, user));
            checkStructure(body).entrySet().forEach(entry -> structure.add(entry.getKey(), entry.getValue()));
            return BackendServer.message("Structure saved");
        });
        backend.route("DELETE", "/fees/structure/(\\d+)", true, (body, path, query, user) -> {
            routes.data().getAsJsonArray("feeStructures").remove(routes.structure(Integer.parseInt(path.group(1)), routes.tutorId(query, user)));
            return BackendServer.message("Structure deleted");
        });

        backend.route("GET", "/fees/settings", true, (body, path, query, user) -> {
            JsonObject settings = routes.settings(routes.tutorId(query, user));
            JsonObject reply = new JsonObject();
            reply.add("id", settings.get("id"));
            reply.add("notifications", settings.get("notifications"));
            return BackendServer.withData(reply);
        });
        backend.route("PATCH", "/fees/settings", true, (body, path, query, user) -> {
            JsonObject settings = routes.settings(routes.tutorId(query, user));
            if (!settings.get("id").equals(body.get("id"))) {
                throw new BackendServer.HttpError(404, "No such settings");
            }
            settings.add("notifications", body.getAsJsonObject("notifications"));
            return BackendServer.message("Settings saved");
        });

        backend.route("GET", "/v2/users", true, (body, path, query, user) -> {
            routes.tutorId(query, user);
            JsonObject students = new JsonObject();
            students.add("students", page(routes.students(routes.allStudents(), query), query));
            return BackendServer.withData(students);
        });
        backend.route("GET", "/tutors/students", true, (body, path, query, user) -> {
            int tutorId = routes.tutorId(query, user);
            List<JsonObject> own = new ArrayList<>();
            for (JsonObject student : routes.allStudents()) {
                if (routes.isTutorsStudent(tutorId, student.get("studentId").getAsInt())) {
                    own.add(student);
                }
            }
            return BackendServer.withData(page(routes.students(own, query), query));
        });
    }

    private JsonObject data() {
        return backend.data();
    }

    private List<JsonObject> records(String name) {
        List<JsonObject> list = new ArrayList<>();
        if (data().has(name)) {
            for (JsonElement element : data().getAsJsonArray(name)) {
                list.add(element.getAsJsonObject());
            }
        }
        return list;
    }

    private int nextId(String name) {
        int max = 0;
        for (JsonObject record : records(name)) {
            max = Math.max(max, record.get("id").getAsInt());
        }
        return max + 1;
    }

    private static String text(JsonObject body, String field) {
        return body.has(field) && !body.get(field).isJsonNull() ? body.get(field).getAsString() : "";
    }

    /**
     * The tutor whose fees are asked for: the tutorId of the query, if the user looks after that
     * tutor's fees (or is that tutor), else the user's own.
     */
    private int tutorId(Map<String, String> query, JsonObject user) throws BackendServer.HttpError {
        if (query.containsKey("tutorId")) {
            int tutorId = Integer.parseInt(query.get("tutorId"));
            for (JsonElement tutor : caretakerTutors(user)) {
                if (tutor.getAsJsonObject().get("tutorId").getAsInt() == tutorId) {
                    return tutorId;
                }
            }
            throw new BackendServer.HttpError(403, "You do not look after this tutor's fees");
        }
        if (!user.has("tutorId")) {
            throw new BackendServer.HttpError(403, "Only a tutor can do this");
        }
        return user.get("tutorId").getAsInt();
    }

    /**
     * The user first (a tutor), then the tutors who made the user a caretaker of their fees.
     */
    private JsonArray caretakerTutors(JsonObject user) {
        JsonArray tutors = new JsonArray();
        for (JsonElement element : data().getAsJsonArray("users")) {
            JsonObject tutor = element.getAsJsonObject();
            if (!tutor.has("tutorId")) {
                continue;
            }
            boolean caretaker = tutor == user;
            for (JsonObject record : records("feeCaretakers")) {
                caretaker |= record.get("tutorId").equals(tutor.get("tutorId")) && record.get("mobile").equals(user.get("mobile"));
            }
            if (caretaker) {
                JsonObject entry = new JsonObject();
                entry.add("tutorId", tutor.get("tutorId"));
                entry.add("name", tutor.get("name"));
                tutors.add(entry);
            }
        }
        return tutors;
    }

    private JsonArray caretakers(String name, JsonObject user) throws BackendServer.HttpError {
        int tutorId = tutorId(Collections.emptyMap(), user);
        JsonArray caretakers = new JsonArray();
        for (JsonObject record : records(name)) {
            if (record.get("tutorId").getAsInt() == tutorId) {
                caretakers.add(record);
            }
        }
        return caretakers;
    }

    private JsonObject settings(int tutorId) {
        for (JsonObject settings : records("feeSettings")) {
            if (settings.get("tutorId").getAsInt() == tutorId) {
                return settings;
            }
        }
        JsonObject settings = JsonParser.parseString("{\"notifications\": {\"1\": 0, \"3\": 0, \"7\": 0}, \"taxAmount\": 0}").getAsJsonObject();
        settings.addProperty("id", nextId("feeSettings"));
        settings.addProperty("tutorId", tutorId);
        data().getAsJsonArray("feeSettings").add(settings);
        return settings;
    }

    /**
     * Every student: the users who are students, and the children of parents.
     */
    private List<JsonObject> allStudents() {
        List<JsonObject> students = new ArrayList<>();
        Set<Integer> ids = new HashSet<>();
        for (JsonElement element : data().getAsJsonArray("users")) {
            JsonObject user = element.getAsJsonObject();
            if (user.has("studentId") && ids.add(user.get("studentId").getAsInt())) {
                JsonObject student = new JsonObject();
                student.add("studentId", user.get("studentId"));
                student.add("name", user.get("name"));
                student.add("mobile", user.get("mobile"));
                students.add(student);
            }
        }
        for (JsonElement element : data().getAsJsonArray("users")) {
            JsonObject user = element.getAsJsonObject();
            if (user.has("children")) {
                for (JsonElement child : user.getAsJsonArray("children")) {
                    if (ids.add(child.getAsJsonObject().get("id").getAsInt())) {
                        JsonObject student = new JsonObject();
                        student.add("studentId", child.getAsJsonObject().get("id"));
                        student.add("name", child.getAsJsonObject().get("name"));
                        students.add(student);
                    }
                }
            }
        }
        return students;
    }

    private String studentName(int studentId) {
        for (JsonObject student : allStudents()) {
            if (student.get("studentId").getAsInt() == studentId) {
                return student.get("name").getAsString();
            }
        }
        return null;
    }

    /**
     * The ids of the batches' current students (a JSON array of batch ids, "[1,2]"), from the
     * batches area's records; null for no filter.
     */
    private Set<Integer> batchStudents(String batchIds) {
        if (batchIds == null || batchIds.isEmpty()) {
            return null;
        }
        Set<Integer> wanted = new HashSet<>();
        for (JsonElement id : JsonParser.parseString(batchIds).getAsJsonArray()) {
            wanted.add(id.getAsInt());
        }
        Set<Integer> students = new HashSet<>();
        for (JsonObject batch : records("batches")) {
            if (wanted.contains(batch.get("batchId").getAsInt())) {
                for (JsonElement student : batch.getAsJsonArray("students")) {
                    if (isCurrent(student)) {
                        students.add(student.getAsJsonObject().get("studentId").getAsInt());
                    }
                }
            }
        }
        return students;
    }

    /**
     * A tutor's student: current in one of the tutor's batches, or with one of the tutor's fee
     * records.
     */
    private boolean isTutorsStudent(int tutorId, int studentId) {
        for (JsonObject batch : records("batches")) {
            for (JsonElement student : batch.has("students") && batch.get("tutorId").getAsInt() == tutorId ? batch.getAsJsonArray("students") : new JsonArray()) {
                if (student.getAsJsonObject().get("studentId").getAsInt() == studentId && isCurrent(student)) {
                    return true;
                }
            }
        }
        for (JsonObject record : records("feeRecords")) {
            if (record.get("tutorId").getAsInt() == tutorId && record.get("studentId").getAsInt() == studentId) {
                return true;
            }
        }
        return false;
    }

    /**
     * A batch's student who is in it (the batches area's status "current"), not one asking to join.
     */
    private static boolean isCurrent(JsonElement student) {
        return "current".equals(student.getAsJsonObject().get("status").getAsString());
    }

    private List<JsonObject> students(List<JsonObject> students, Map<String, String> query) {
        Set<Integer> inBatches = batchStudents(query.get("batchIdColl"));
        String search = query.getOrDefault("search", "").toLowerCase();
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject student : students) {
            if (student.get("name").getAsString().toLowerCase().contains(search)
                    && (inBatches == null || inBatches.contains(student.get("studentId").getAsInt()))) {
                found.add(student);
            }
        }
        return found;
    }

    private static JsonArray page(List<JsonObject> list, Map<String, String> query) {
        int offset = Integer.parseInt(query.getOrDefault("offset", "0"));
        int limit = Integer.parseInt(query.getOrDefault("limit", String.valueOf(list.size())));
        return toArray(list.subList(Math.min(offset, list.size()), Math.min(offset + limit, list.size())));
    }

    private static JsonArray toArray(List<JsonObject> list) {
        JsonArray array = new JsonArray();
        list.forEach(array::add);
        return array;
    }

    /**
     * unpaid: due by today and not paid; upcoming: due later; paid.
     */
    private static String type(JsonObject transaction) {
        if (transaction.get("isPaid").getAsInt() == 1) {
            return "paid";
        }
        return LocalDate.parse(transaction.get("dueDate").getAsString()).isAfter(LocalDate.now()) ? "upcoming" : "unpaid";
    }

    /**
     * The active instalments of a tutor's records (or of any tutor's, for -1), of one student (or
     * all, for -1), of a type (or all, for null), matching the query's search, dates and batches.
     */
    private List<JsonObject> transactions(int tutorId, int studentId, String type, Map<String, String> query) {
        Set<Integer> inBatches = batchStudents(query.get("batchIds"));
        String search = query.getOrDefault("search", "").toLowerCase();
        List<JsonObject> transactions = new ArrayList<>();
        for (JsonObject record : records("feeRecords")) {
            int recordStudent = record.get("studentId").getAsInt();
            String name = studentName(recordStudent);
            if ((tutorId != -1 && record.get("tutorId").getAsInt() != tutorId) || (studentId != -1 && recordStudent != studentId)
                    || (inBatches != null && !inBatches.contains(recordStudent)) || name == null || !name.toLowerCase().contains(search)) {
                continue;
            }
            for (JsonElement element : record.getAsJsonArray("instalments")) {
                JsonObject instalment = element.getAsJsonObject();
                JsonObject transaction = new JsonObject();
                transaction.add("id", instalment.get("id"));
                transaction.add("userFeeId", record.get("id"));
                transaction.addProperty("studentId", recordStudent);
                transaction.addProperty("studentName", name);
                transaction.add("recordName", record.get("name"));
                transaction.add("amount", instalment.get("instalmentAmount"));
                transaction.add("dueDate", instalment.get("dueDate"));
                transaction.add("isPaid", instalment.get("isPaid"));
                transaction.add("paidOn", instalment.get("paidOn"));
                transaction.add("paymentMode", instalment.get("paymentMode"));
                String date = (instalment.has("paidOn") ? instalment.get("paidOn") : instalment.get("dueDate")).getAsString();
                if (instalment.get("isActive").getAsInt() == 1 && (type == null || type.isEmpty() || type.equals(type(transaction)))
                        && date.compareTo(query.getOrDefault("startDate", "")) >= 0 && date.compareTo(query.getOrDefault("endDate", "9999")) <= 0) {
                    transactions.add(transaction);
                }
            }
        }
        transactions.sort(Comparator.comparing(transaction -> transaction.get("dueDate").getAsString()));
        return transactions;
    }

    private List<JsonObject> tutorTransactions(Map<String, String> query, JsonObject user) throws BackendServer.HttpError {
        return transactions(tutorId(query, user), -1, query.get("type"), query);
    }

    /**
     * A student's own instalments, or a parent's child's (studentId), of every tutor.
     */
    private List<JsonObject> studentTransactions(Map<String, String> query, JsonObject user) throws BackendServer.HttpError {
        return transactions(-1, studentId(query, user), query.get("type"), query);
    }

    private static int studentId(Map<String, String> query, JsonObject user) throws BackendServer.HttpError {
        if (user.has("children")) {
            for (JsonElement child : user.getAsJsonArray("children")) {
                int id = child.getAsJsonObject().get("id").getAsInt();
                if (!query.containsKey("studentId") || Integer.parseInt(query.get("studentId")) == id) {
                    return id;
                }
            }
            throw new BackendServer.HttpError(403, "Not your child");
        }
        if (!user.has("studentId")) {
            throw new BackendServer.HttpError(403, "Only a student or a parent can do this");
        }
        return user.get("studentId").getAsInt();
    }

    private static JsonObject summary(List<JsonObject> transactions) {
        JsonObject summary = new JsonObject();
        Set<Integer> students = new HashSet<>();
        double total = 0;
        for (JsonObject transaction : transactions) {
            total += transaction.get("amount").getAsDouble();
            students.add(transaction.get("studentId").getAsInt());
        }
        summary.addProperty("totalAmount", total);
        summary.addProperty("studentsCount", students.size());
        return summary;
    }

    private JsonObject record(int id, int tutorId) throws BackendServer.HttpError {
        for (JsonObject record : records("feeRecords")) {
            if (record.get("id").getAsInt() == id && record.get("tutorId").getAsInt() == tutorId) {
                return record;
            }
        }
        throw new BackendServer.HttpError(404, "No such fee record");
    }

    private static JsonObject instalment(JsonObject record, int id) throws BackendServer.HttpError {
        for (JsonElement element : record.getAsJsonArray("instalments")) {
            if (element.getAsJsonObject().get("id").getAsInt() == id) {
                return element.getAsJsonObject();
            }
        }
        throw new BackendServer.HttpError(404, "No such instalment");
    }

    private int nextInstalmentId() {
        int max = 0;
        for (JsonObject record : records("feeRecords")) {
            for (JsonElement instalment : record.getAsJsonArray("instalments")) {
                max = Math.max(max, instalment.getAsJsonObject().get("id").getAsInt());
            }
        }
        return max + 1;
    }

    /**
     * The record as the instalments screen shows it: with the student's name, what is paid, the
     * tax rate, and the receipts of the paid instalments.
     */
    private JsonObject recordDetails(JsonObject record, int tutorId) {
        JsonObject details = record.deepCopy();
        details.addProperty("studentName", studentName(record.get("studentId").getAsInt()));
        details.add("taxAmount", settings(tutorId).get("taxAmount"));
        double paid = 0;
        for (JsonElement element : details.getAsJsonArray("instalments")) {
            JsonObject instalment = element.getAsJsonObject();
            if (instalment.get("isPaid").getAsInt() == 1) {
                paid += instalment.get("instalmentAmount").getAsDouble();
                instalment.addProperty("receiptUrl", backend.url() + "fees/receipt/" + instalment.get("paymentId").getAsInt());
            }
        }
        details.addProperty("discountedAmountPaid", paid);
        return details;
    }

    /**
     * One record for each student chosen (or each of the filter's students, all but the
     * unselected ones, when all are selected), with the instalments given.
     */
    private Object createRecords(JsonObject body, int tutorId) throws BackendServer.HttpError {
        structure(body.get("structureId").getAsInt(), tutorId);
        Set<Integer> studentIds = new HashSet<>();
        for (JsonElement id : body.getAsJsonArray("studentId")) {
            studentIds.add(id.getAsInt());
        }
        if (body.get("isAllSelected").getAsBoolean()) {
            Set<Integer> inBatches = body.get("filterBatchIds").isJsonNull() ? null : batchStudents(body.get("filterBatchIds").toString());
            for (JsonObject student : allStudents()) {
                int id = student.get("studentId").getAsInt();
                if ((inBatches == null || inBatches.contains(id)) && !body.getAsJsonArray("unselectedIdArr").contains(student.get("studentId"))) {
                    studentIds.add(id);
                }
            }
        }
        if (studentIds.isEmpty()) {
            throw new BackendServer.HttpError(400, "Select students");
        }
        for (int studentId : studentIds) {
            if (studentName(studentId) == null) {
                throw new BackendServer.HttpError(404, "No such student");
            }
            JsonObject record = new JsonObject();
            record.addProperty("id", nextId("feeRecords"));
            record.addProperty("tutorId", tutorId);
            record.addProperty("studentId", studentId);
            for (String field : new String[]{"structureId", "name", "discount", "handlingFeePayerType", "gstinType", "dateOfJoining"}) {
                if (body.has(field)) {
                    record.add(field, body.get(field));
                }
            }
            record.add("discountedAmount", body.get("amount"));
            record.add("taxType", structure(body.get("structureId").getAsInt(), tutorId).get("taxType"));
            record.add("instalments", new JsonArray());
            data().getAsJsonArray("feeRecords").add(record);
            record.add("instalments", newInstalments(body.getAsJsonArray("instalments").deepCopy(), new JsonArray()));
        }
        return BackendServer.message("Record created");
    }

    /**
     * The instalments as sent: those with an id keep it (and their payment), the others are new.
     * A paid instalment stays; it can be neither dropped nor changed.
     */
    private JsonArray newInstalments(JsonArray sent, JsonArray old) throws BackendServer.HttpError {
        if (sent.size() == 0) {
            throw new BackendServer.HttpError(400, "Minimum 1 instalment required");
        }
        JsonArray instalments = new JsonArray();
        int nextId = nextInstalmentId();
        for (JsonElement element : sent) {
            JsonObject instalment = element.getAsJsonObject();
            JsonObject saved = null;
            for (JsonElement oldInstalment : old) {
                if (instalment.has("id") && oldInstalment.getAsJsonObject().get("id").equals(instalment.get("id"))) {
                    saved = oldInstalment.getAsJsonObject();
                }
            }
            if (saved != null && saved.get("isPaid").getAsInt() == 1) {
                instalments.add(saved);
                continue;
            }
            if (!instalment.has("id")) {
                instalment.addProperty("id", nextId++);
            }
            instalment.addProperty("isPaid", 0);
            instalments.add(instalment);
        }
        for (JsonElement oldInstalment : old) {
            if (oldInstalment.getAsJsonObject().get("isPaid").getAsInt() == 1 && !instalments.contains(oldInstalment)) {
                throw new BackendServer.HttpError(409, "A paid instalment can't be deleted");
            }
        }
        return instalments;
    }

    private Object updateRecord(JsonObject body, int tutorId) throws BackendServer.HttpError {
        JsonObject record = record(body.get("id").getAsInt(), tutorId);
        JsonArray instalments = newInstalments(body.getAsJsonArray("instalments"), record.getAsJsonArray("instalments"));
        record.add("instalments", instalments);
        record.add("discount", body.get("discount"));
        record.add("discountedAmount", body.get("amount"));
        record.add("handlingFeePayerType", body.get("handlingFeePayerType"));
        return BackendServer.message("Record updated");
    }

    /**
     * The instalment is paid: with the mode and date, a payment (and its receipt).
     */
    private JsonObject pay(JsonObject record, JsonObject instalment, String mode, String date) throws BackendServer.HttpError {
        if (instalment.get("isPaid").getAsInt() == 1) {
            throw new BackendServer.HttpError(409, "This instalment is paid already");
        }
        JsonObject payment = new JsonObject();
        payment.addProperty("id", nextId("feePayments"));
        payment.add("recordId", record.get("id"));
        payment.add("instalmentId", instalment.get("id"));
        payment.add("amount", instalment.get("instalmentAmount"));
        payment.addProperty("paymentMode", mode);
        payment.addProperty("paidOn", date.isEmpty() ? LocalDate.now().toString() : date);
        data().getAsJsonArray("feePayments").add(payment);
        instalment.addProperty("isPaid", 1);
        instalment.add("paidOn", payment.get("paidOn"));
        instalment.addProperty("paymentMode", mode);
        instalment.add("paymentId", payment.get("id"));
        return payment;
    }

    /**
     * A payment the gateway took: for the student's unpaid instalments it names, of their amount
     * (and the handling fee), once for each gateway payment id.
     */
    private Object payOnline(JsonObject body, Map<String, String> query, JsonObject user) throws BackendServer.HttpError {
        int studentId = studentId(query, user);
        String paymentId = text(body, "paymentTransactionId");
        if (paymentId.isEmpty()) {
            throw new BackendServer.HttpError(400, "The gateway's payment id is missing");
        }
        for (JsonObject payment : records("feePayments")) {
            if (paymentId.equals(text(payment, "paymentTransactionId"))) {
                throw new BackendServer.HttpError(409, "This payment is registered already");
            }
        }
        List<JsonObject[]> paid = new ArrayList<>();
        double amount = 0;
        for (JsonElement id : body.getAsJsonArray("instalments")) {
            for (JsonObject record : records("feeRecords")) {
                for (JsonElement element : record.getAsJsonArray("instalments")) {
                    JsonObject instalment = element.getAsJsonObject();
                    if (instalment.get("id").equals(id) && record.get("studentId").getAsInt() == studentId && instalment.get("isPaid").getAsInt() == 0) {
                        paid.add(new JsonObject[]{record, instalment});
                        amount += instalment.get("instalmentAmount").getAsDouble();
                    }
                }
            }
        }
        if (paid.isEmpty() || paid.size() != body.getAsJsonArray("instalments").size() || Math.round(amount) != body.get("amount").getAsLong()) {
            throw new BackendServer.HttpError(400, "The payment does not match the instalments");
        }
        for (JsonObject[] instalment : paid) {
            JsonObject payment = pay(instalment[0], instalment[1], "Online", "");
            payment.addProperty("paymentTransactionId", paymentId);
            payment.add("handlingFee", body.get("handlingFee"));
        }
        return BackendServer.message("Fees paid");
    }

    private JsonObject structure(int id, int tutorId) throws BackendServer.HttpError {
        for (JsonObject structure : records("feeStructures")) {
            if (structure.get("id").getAsInt() == id && structure.get("tutorId").getAsInt() == tutorId) {
                return structure;
            }
        }
        throw new BackendServer.HttpError(404, "No such fee structure");
    }

    private static JsonObject checkStructure(JsonObject body) throws BackendServer.HttpError {
        if (text(body, "name").trim().isEmpty() || !body.has("instalments") || body.getAsJsonArray("instalments").size() == 0) {
            throw new BackendServer.HttpError(400, "A structure needs a name and an instalment");
        }
        JsonObject structure = new JsonObject();
        for (String field : new String[]{"name", "amount", "taxType", "autoStructure", "paymentType", "instalments", "batchIds"}) {
            if (body.has(field)) {
                structure.add(field, body.get(field));
            }
        }
        return structure;
    }

    /**
     * The structure with its batches named (the batches area's records) and the tutor's tax rate.
     */
    private JsonObject structureDetails(JsonObject structure) {
        JsonObject details = structure.deepCopy();
        JsonArray batches = new JsonArray();
        for (JsonElement id : structure.has("batchIds") ? structure.getAsJsonArray("batchIds") : new JsonArray()) {
            JsonObject batch = new JsonObject();
            batch.add("batchId", id);
            for (JsonObject record : records("batches")) {
                if (record.get("batchId").equals(id)) {
                    batch.add("name", record.get("name"));
                }
            }
            batches.add(batch);
        }
        details.add("batchIds", batches);
        details.add("taxAmount", settings(structure.get("tutorId").getAsInt()).get("taxAmount"));
        return details;
    }
}
