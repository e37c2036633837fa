package backendstub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.Instant;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;

/**
 * The backend stand-in's study material: tags, the folder tree ("studyFolders": each folder with
 * its tag ids, parentFolderId 0 at the top, its files and videos) and its files. One folder store
 * serves v2/folders, v2/videos/folders, v2/folder and v2/attachments. Files are uploaded to the
 * media upload service's stand-in (AccountRoutes).
 */
final class StudyMaterialRoutes {

    private StudyMaterialRoutes() {
    }

    static void add(BackendServer backend) {
        backend.load("/backend-data-studymaterial.json");
        JsonObject data = backend.data();

        backend.route("GET", "/v2/tags", true, (body, path, query, user) -> {
            JsonArray tags = new JsonArray();
            for (JsonElement tag : data.getAsJsonArray("studyTags")) {
                if (!"1".equals(query.get("default")) || tag.getAsJsonObject().get("isDefault").getAsInt() == 1) {
                    tags.add(nameId(tag.getAsJsonObject()));
                }
            }
            JsonObject reply = new JsonObject();
            reply.add("tags", tags);
            return BackendServer.withData(reply);
        });
        backend.route("POST", "/v2/tags", true, (body, path, query, user) -> {
            String name = text(body, "name");
            if (name.isEmpty()) {
                throw new BackendServer.HttpError(400, "A tag needs a name");
            }
            for (JsonElement tag : data.getAsJsonArray("studyTags")) {
                if (tag.getAsJsonObject().get("name").getAsString().equalsIgnoreCase(name)) {
                    throw new BackendServer.HttpError(409, "The tag " + name + " is there already");
                }
            }
            JsonObject tag = new JsonObject();
            tag.addProperty("id", nextId(data.getAsJsonArray("studyTags")));
            tag.addProperty("name", name);
            tag.addProperty("isDefault", 0);
            data.getAsJsonArray("studyTags").add(tag);
            JsonObject reply = new JsonObject();
            reply.add("tag", nameId(tag));
            return BackendServer.withData(reply);
        });

        backend.route("GET", "/v2/folders", true, (body, path, query, user) -> {
            List<JsonObject> found = new ArrayList<>();
            for (JsonObject folder : folders(data)) {
                if (folder.get("parentFolderId").getAsInt() == 0 && hasTag(data, folder, query.get("tags"))
                        && (query.get("search") == null || folder.get("name").getAsString().toLowerCase(Locale.ENGLISH)
                        .contains(query.get("search").toLowerCase(Locale.ENGLISH)))) {
                    found.add(folder);
                }
            }
            found.sort("name".equals(query.get("sortBy"))
                    ? Comparator.comparing((JsonObject folder) -> folder.get("name").getAsString(), String.CASE_INSENSITIVE_ORDER)
                    : Comparator.comparing((JsonObject folder) -> folder.get("createdAt").getAsString()));
            int offset = query.containsKey("offset") ? Integer.parseInt(query.get("offset")) : 0;
            int limit = query.containsKey("limit") ? Integer.parseInt(query.get("limit")) : found.size();
            JsonArray page = new JsonArray();
            for (int i = offset; i < Math.min(found.size(), offset + limit); i++) {
                page.add(summary(data, found.get(i)));
            }
            JsonObject reply = new JsonObject();
            reply.add("folders", page);
            reply.addProperty("totalCount", found.size());
            return BackendServer.withData(reply);
        });
        backend.route("DELETE", "/v2/folders", true, (body, path, query, user) -> {
            for (JsonElement id : body.getAsJsonArray("folderIdColl")) {
                folder(data, id.getAsInt());
            }
            for (JsonElement id : body.getAsJsonArray("folderIdColl")) {
                deleteTree(data, id.getAsInt());
            }
            return BackendServer.message("Deleted");
        });
        BackendServer.Handler createFolder = (body, path, query, user) -> {
            String name = text(body, "name");
            if (name.isEmpty()) {
                throw new BackendServer.HttpError(400, "A folder needs a name");
            }
            int parentId = body.has("parentFolderId") ? body.get("parentFolderId").getAsInt() : 0;
            if (parentId != 0) {
                folder(data, parentId);
            }
            JsonObject folder = new JsonObject();
            folder.addProperty("id", nextId(data.getAsJsonArray("studyFolders")));
            folder.addProperty("name", name);
            folder.addProperty("createdAt", Instant.now().toString());
            folder.add("tags", body.has("tagsIdColl") ? body.getAsJsonArray("tagsIdColl") : new JsonArray());
            folder.addProperty("parentFolderId", parentId);
            folder.addProperty("isVisible", 0);
            folder.add("attachments", new JsonArray());
            folder.add("resources", new JsonArray());
            data.getAsJsonArray("studyFolders").add(folder);
            return BackendServer.message("Folder created");
        };
        backend.route("POST", "/v2/videos/folders", true, createFolder);
        BackendServer.Handler updateFolder = (body, path, query, user) -> {
            JsonObject folder = folder(data, Integer.parseInt(path.group(1)));
            if (body.has("name")) {
                if (text(body, "name").isEmpty()) {
                    throw new BackendServer.HttpError(400, "A folder needs a name");
                }
                folder.addProperty("name", text(body, "name"));
            }
            if (body.has("tags")) {
                folder.add("tags", body.getAsJsonArray("tags"));
            }
            if (body.has("isVisible")) {
                folder.add("isVisible", body.get("isVisible"));
            }
            return BackendServer.message("Folder saved");
        };
        backend.route("PATCH", "/v2/folders/(\\d+)", true, updateFolder);
        backend.route("PATCH", "/v2/videos/folders/(\\d+)", true, updateFolder);

        backend.route("GET", "/v2/attachments/(\\d+)", true, (body, path, query, user) -> {
            JsonObject folder = folder(data, Integer.parseInt(path.group(1)));
            JsonObject detail = summary(data, folder);
            detail.add("attachments", folder.get("attachments"));
            return BackendServer.withData(detail);
        });
        backend.route("POST", "/v2/attachments", true, (body, path, query, user) -> {
            JsonArray attachments = folder(data, body.get("folderId").getAsInt()).getAsJsonArray("attachments");
            for (JsonElement element : body.getAsJsonArray("attachments")) {
                JsonObject attachment = element.getAsJsonObject().deepCopy();
                if (!attachment.has("url")) {
                    throw new BackendServer.HttpError(400, "A file needs its url");
                }
                attachment.addProperty("id", nextAttachmentId(data));
                attachments.add(attachment);
            }
            return BackendServer.message("Added");
        });
        backend.route("DELETE", "/v2/attachments", true, (body, path, query, user) -> {
            JsonArray attachments = folder(data, body.get("folderId").getAsInt()).getAsJsonArray("attachments");
            for (JsonElement id : body.getAsJsonArray("attachmentsIdColl")) {
                if (!removeById(attachments, id.getAsInt())) {
                    throw new BackendServer.HttpError(404, "No such file");
                }
            }
            return BackendServer.message("Deleted");
        });

        backend.route("GET", "/v2/folder/(\\d+)", true, (body, path, query, user) -> {
            int id = Integer.parseInt(path.group(1));
            JsonObject reply = new JsonObject();
            JsonArray children = new JsonArray();
            for (JsonObject folder : folders(data)) {
                if (folder.get("parentFolderId").getAsInt() == id) {
                    children.add(summary(data, folder));
                }
            }
            reply.add("folders", children);
            if (id == 0) {
                reply.add("attachments", new JsonArray());
                reply.add("resources", new JsonArray());
            } else {
                JsonObject folder = folder(data, id);
                reply.add("folder", summary(data, folder));
                reply.add("attachments", folder.get("attachments"));
                reply.add("resources", folder.get("resources"));
            }
            return BackendServer.withData(reply);
        });
        backend.route("DELETE", "/v2/videos", true, (body, path, query, user) -> {
            for (JsonElement id : body.getAsJsonArray("videosIdColl")) {
                boolean removed = false;
                for (JsonObject folder : folders(data)) {
                    removed |= removeById(folder.getAsJsonArray("resources"), id.getAsInt());
                }
                if (!removed) {
                    throw new BackendServer.HttpError(404, "No such video");
                }
            }
            return BackendServer.message("Deleted");
        });
    }

    private static String text(JsonObject body, String field) {
        return body.has(field) && !body.get(field).isJsonNull() ? body.get(field).getAsString().trim() : "";
    }

    private static JsonObject nameId(JsonObject record) {
        JsonObject nameId = new JsonObject();
        nameId.add("id", record.get("id"));
        nameId.add("name", record.get("name"));
        return nameId;
    }

    private static List<JsonObject> folders(JsonObject data) {
        List<JsonObject> folders = new ArrayList<>();
        data.getAsJsonArray("studyFolders").forEach(folder -> folders.add(folder.getAsJsonObject()));
        return folders;
    }

    private static JsonObject folder(JsonObject data, int id) throws BackendServer.HttpError {
        for (JsonObject folder : folders(data)) {
            if (folder.get("id").getAsInt() == id) {
                return folder;
            }
        }
        throw new BackendServer.HttpError(404, "No such folder");
    }

    /**
     * Whether the folder is filed under one of the comma-separated tag names (any folder for none).
     */
    private static boolean hasTag(JsonObject data, JsonObject folder, String tagNames) {
        if (tagNames == null || tagNames.isEmpty()) {
            return true;
        }
        for (JsonElement tagId : folder.getAsJsonArray("tags")) {
            for (JsonElement tag : data.getAsJsonArray("studyTags")) {
                if (tag.getAsJsonObject().get("id").getAsInt() == tagId.getAsInt()) {
                    for (String name : tagNames.split(",")) {
                        if (name.trim().equalsIgnoreCase(tag.getAsJsonObject().get("name").getAsString())) {
                            return true;
                        }
                    }
                }
            }
        }
        return false;
    }

    /**
     * A folder as the app reads it: its tags by id and name, and how many files it holds.
     */
    private static JsonObject summary(JsonObject data, JsonObject folder) {
        JsonObject summary = new JsonObject();
        for (String field : new String[]{"id", "name", "createdAt", "isVisible"}) {
            summary.add(field, folder.get(field));
        }
        JsonArray tags = new JsonArray();
        for (JsonElement tagId : folder.getAsJsonArray("tags")) {
            for (JsonElement tag : data.getAsJsonArray("studyTags")) {
                if (tag.getAsJsonObject().get("id").getAsInt() == tagId.getAsInt()) {
                    tags.add(nameId(tag.getAsJsonObject()));
                }
            }
        }
        summary.add("tags", tags);
        summary.addProperty("attachmentsCount", folder.getAsJsonArray("attachments").size());
        return summary;
    }

    private static void deleteTree(JsonObject data, int id) {
        for (JsonObject folder : folders(data)) {
            if (folder.get("parentFolderId").getAsInt() == id) {
                deleteTree(data, folder.get("id").getAsInt());
            }
        }
        removeById(data.getAsJsonArray("studyFolders"), id);
    }

    private static boolean removeById(JsonArray records, int id) {
        for (int i = 0; i < records.size(); i++) {
            if (records.get(i).getAsJsonObject().get("id").getAsInt() == id) {
                records.remove(i);
                return true;
            }
        }
        return false;
    }

    private static int nextId(JsonArray records) {
        int max = 0;
        for (JsonElement record : records) {
            max = Math.max(max, record.getAsJsonObject().get("id").getAsInt());
        }
        return max + 1;
    }

    private static int nextAttachmentId(JsonObject data) {
        int max = 0;
        for (JsonObject folder : folders(data)) {
            max = Math.max(max, nextId(folder.getAsJsonArray("attachments")) - 1);
        }
        return max + 1;
    }
}
