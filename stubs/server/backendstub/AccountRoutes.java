package backendstub;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Base64;
import java.util.Iterator;

/**
 * The account area's endpoints of the backend stand-in: sign-up, demo bookings (leads), user
 * settings and devices, profile and bank account, grading, SMS recharge; and the stand-in for the
 * media upload service the app uploads its files to (valmera.upload.url): unsigned uploads with a
 * known preset, kept in "files" and served again under /files/.
 * Their first records are in backend-data-account.json.
 */
final class AccountRoutes {

    private static final String[] GRADES = {"A", "B", "C", "D", "E", "F"};
    private static final String UPLOAD_PRESET = "n4hek8ug";

    private AccountRoutes() {
    }

    static void add(BackendServer backend) {
        backend.load("/backend-data-account.json");
        JsonObject data = backend.data();
        System.setProperty("valmera.upload.url", backend.url() + "v1_1/YOUR_CLOUD_NAME/auto/upload");
        // files of the data are named by their path on this server
        for (JsonElement option : data.getAsJsonArray("drawerOptions")) {
            JsonObject deeplink = option.getAsJsonObject().getAsJsonObject("deeplink");
            if (deeplink.has("paramOne") && deeplink.get("paramOne").getAsString().startsWith("/")) {
                deeplink.addProperty("paramOne", backend.url() + deeplink.get("paramOne").getAsString().substring(1));
            }
        }

        backend.route("POST", "/v2/users/register", false, (body, path, query, user) -> register(backend, body));

        backend.route("POST", "/users/leads", false, (body, path, query, user) -> {
            if (text(body, "name").isEmpty() || text(body, "appointmentDate").isEmpty()) {
                throw new BackendServer.HttpError(400, "A name and a day are needed");
            }
            synchronized (data) {
                body.addProperty("id", data.getAsJsonArray("leads").size() + 1);
                data.getAsJsonArray("leads").add(body);
            }
            return BackendServer.message("Your demo is booked");
        });

        backend.route("PATCH", "/users/settings", true, (body, path, query, user) -> {
            JsonObject settings = userRecord(data, "userSettings", user);
            for (String key : new String[]{"sms", "email", "contentStore"}) {
                if (body.has(key)) {
                    settings.add(key, body.get(key));
                }
            }
            return BackendServer.message("Settings updated");
        });

        backend.route("DELETE", "/users/devices", true, (body, path, query, user) -> {
            synchronized (data) {
                for (Iterator<JsonElement> devices = data.getAsJsonArray("devices").iterator(); devices.hasNext(); ) {
                    JsonObject device = devices.next().getAsJsonObject();
                    if (device.get("userId").equals(user.get("id")) && device.get("deviceId").equals(body.get("deviceId"))) {
                        devices.remove();
                    }
                }
            }
            return BackendServer.message("Device removed");
        });

        backend.route("GET", "/payments/accounts", true, (body, path, query, user) ->
                BackendServer.withData(userRecord(data, "bankAccounts", user)));

        backend.route("POST", "/tutors/update/profile", true, (body, path, query, user) -> {
            if (text(body, "name").trim().isEmpty()) {
                throw new BackendServer.HttpError(400, "A name is needed");
            }
            synchronized (data) {
                for (String key : new String[]{"name", "bio", "imageUrl"}) {
                    if (body.has(key)) {
                        user.add(key, body.get(key));
                    }
                }
                if (body.has("bankDetails")) {
                    JsonObject account = userRecord(data, "bankAccounts", user);
                    body.getAsJsonObject("bankDetails").entrySet().forEach(field -> account.add(field.getKey(), field.getValue()));
                }
            }
            return BackendServer.message("Profile updated");
        });

        backend.route("GET", "/v2/batches/tests/grades/stats", true, (body, path, query, user) -> {
            JsonObject grades = data.getAsJsonObject("grades").getAsJsonObject(user.get("id").getAsString());
            if (grades == null) {
                throw new BackendServer.HttpError(406, "No grading set yet");
            }
            JsonObject reply = new JsonObject();
            reply.add("grades", grades);
            return reply;
        });

        backend.route("PATCH", "/v2/batches/tests/grades/update/stats", true, (body, path, query, user) -> {
            int above = 101;
            for (String grade : GRADES) {
                int min = body.has(grade) ? body.get(grade).getAsInt() : -1;
                if (min < 0 || min >= above) {
                    throw new BackendServer.HttpError(400, "Each grade must start below the one above it");
                }
                above = min;
            }
            if (above != 0) {
                throw new BackendServer.HttpError(400, "Grade F must start at 0");
            }
            data.getAsJsonObject("grades").add(user.get("id").getAsString(), body);
            return BackendServer.message("Grading saved");
        });

        backend.route("GET", "/v2/org/details/smsRecharge", true, (body, path, query, user) -> {
            JsonObject details = data.getAsJsonObject("sms").deepCopy();
            details.remove("payments");
            return BackendServer.withData(details);
        });

        // a recharge is credited once for each payment, at the price of the units bought
        backend.route("POST", "/v2/org/smsRecharge", true, (body, path, query, user) -> {
            JsonObject sms = data.getAsJsonObject("sms");
            synchronized (data) {
                String paymentId = text(body, "paymentId");
                long units = body.get("rechargedSMS").getAsLong();
                if (paymentId.isEmpty() || sms.getAsJsonArray("payments").contains(body.get("paymentId"))) {
                    throw new BackendServer.HttpError(400, "This payment is not valid");
                }
                if (units < sms.get("minimumSMS").getAsLong()
                        || body.get("totalAmount").getAsLong() != units * sms.get("perSmsCost").getAsLong()) {
                    throw new BackendServer.HttpError(400, "The amount does not match the SMS bought");
                }
                sms.getAsJsonArray("payments").add(paymentId);
                sms.addProperty("smsBalance", sms.get("smsBalance").getAsLong() + units);
            }
            return BackendServer.message("SMS recharged");
        });

        // the media upload service: unsigned uploads with the app's preset, a data URI each
        backend.route("POST", "/v1_1/[^/]+/auto/upload", false, (body, path, query, user) -> {
            if (!UPLOAD_PRESET.equals(text(body, "upload_preset"))) {
                throw new BackendServer.HttpError(400, "Upload preset not found");
            }
            String file = text(body, "file");
            int semicolon = file.indexOf(';');
            int comma = file.indexOf(',');
            if (!file.startsWith("data:") || semicolon < 0 || comma < semicolon) {
                throw new BackendServer.HttpError(400, "Invalid file");
            }
            String mimeType = file.substring(5, semicolon);
            JsonObject files = data.getAsJsonObject("files");
            JsonObject attachment = new JsonObject();
            synchronized (data) {
                // Ids here count up from the number of stored files ("upload_1", "upload_2", ...).
                // The media upload service gives a random public_id when neither the request nor
                // the preset sets one.
                attachment.addProperty("public_id", "upload_" + (files.size() + 1));
                // The format is taken as the MIME subtype, so "image/jpeg" gives "jpeg" here,
                // where the media upload service reports "jpg".
                attachment.addProperty("format", mimeType.substring(mimeType.indexOf('/') + 1));
                String name = attachment.get("public_id").getAsString() + "." + attachment.get("format").getAsString();
                files.addProperty(name, file.substring(comma + 1));
                attachment.addProperty("url", backend.url() + "files/" + name);
            }
            return attachment;
        });

        backend.route("GET", "/files/(.+)", false, (body, path, query, user) -> {
            JsonElement file = data.getAsJsonObject("files").get(path.group(1));
            if (file == null) {
                throw new BackendServer.HttpError(404, "No such file");
            }
            return Base64.getDecoder().decode(file.getAsString());
        });
    }

    /**
     * A new user, or one that exists but never signed up, signs up with the OTP sent to them.
     */
    private static Object register(BackendServer backend, JsonObject body) throws BackendServer.HttpError {
        JsonObject contact = body.getAsJsonObject("contact");
        String mobile = text(contact, "mobile");
        String email = text(contact, "email");
        long sessionId = body.has("sessionId") ? body.get("sessionId").getAsLong() : 0;
        if (!backend.takeOtpSession(sessionId, mobile, text(body, "otp")) && !backend.takeOtpSession(sessionId, email, text(body, "otp"))) {
            throw new BackendServer.HttpError(400, "The OTP is not correct");
        }
        if (text(body, "name").trim().isEmpty()) {
            throw new BackendServer.HttpError(400, "A name is needed");
        }
        JsonObject data = backend.data();
        synchronized (data) {
            JsonObject user = backend.findUser(!mobile.isEmpty() ? mobile : email);
            if (user == null) {
                user = new JsonObject();
                user.addProperty("id", nextId(data, "id"));
                data.getAsJsonArray("users").add(user);
            } else if (user.get("signedUp").getAsInt() == 1) {
                throw new BackendServer.HttpError(400, "You have signed up already");
            }
            int type = body.get("type").getAsInt();
            String roleId = type == 1 ? "tutorId" : type == 3 ? "parentId" : "studentId";
            if (!user.has(roleId)) {
                user.addProperty(roleId, nextId(data, roleId));
            }
            user.add("name", body.get("name"));
            user.addProperty("type", type);
            user.add("countryExt", contact.get("countryExt"));
            for (String key : new String[]{"mobile", "email"}) {
                if (!text(contact, key).isEmpty()) {
                    user.add(key, contact.get(key));
                }
            }
            if (body.has("imageUrl")) {
                user.add("imageUrl", body.get("imageUrl"));
            }
            user.addProperty("signedUp", 1);
            JsonObject reply = backend.details(user);
            JsonObject tokens = backend.issueTokens(user);
            reply.add("accessToken", tokens.get("accessToken"));
            reply.add("refreshToken", tokens.get("refreshToken"));
            return BackendServer.withData(reply);
        }
    }

    private static int nextId(JsonObject data, String field) {
        int max = 0;
        for (JsonElement user : data.getAsJsonArray("users")) {
            if (user.getAsJsonObject().has(field)) {
                max = Math.max(max, user.getAsJsonObject().get(field).getAsInt());
            }
        }
        return max + 1;
    }

    /**
     * The record of the user in the named map of records by user id, made when missing.
     */
    private static JsonObject userRecord(JsonObject data, String records, JsonObject user) {
        synchronized (data) {
            String id = user.get("id").getAsString();
            if (!data.getAsJsonObject(records).has(id)) {
                data.getAsJsonObject(records).add(id, new JsonObject());
            }
            return data.getAsJsonObject(records).getAsJsonObject(id);
        }
    }

    private static String text(JsonObject object, String key) {
        return object != null && object.has(key) && !object.get(key).isJsonNull() ? object.get(key).getAsString() : "";
    }
}
