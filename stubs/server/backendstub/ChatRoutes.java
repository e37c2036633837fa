/*
 * Registers HTTP handlers on a BackendServer for chat conversations, messages, participants and
 * user lookups, after loading a JSON data file whose records every handler then reads and changes
 * in place through backend.data(). Handlers for one conversation go through member or admin first,
 * which answer 404 for a missing conversation or a caller who is not a participant, and 403 for a
 * non-admin. New conversation and message ids are one past the largest or last stored id, assigned
 * in synchronized methods. Lists are cut by optional offset and limit query values, and view
 * counts each caller's unread messages from seenBy.
 */
package backendstub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;

/**
 * The chat's endpoints of the backend stand-in: conversations (one to one, group, broadcast), their
 * messages, participants and permissions, the users a user may write to and the filters over them,
 * and the first chat version's contacts and messages. State: "chatConversations" and
 * "chatMessages" in data(); the chat socket's stand-in (ChatServer) works on the same records.
 */
final class ChatRoutes {

    static final int PAGE = 20;

    private ChatRoutes() {
    }

    static void add(BackendServer backend) {
        backend.load("/backend-data-chat.json");
        backend.route("GET", "/v2/chats/conversationList/get", true, (body, path, query, user) -> {
            List<JsonObject> mine = new ArrayList<>();
            for (JsonObject conversation : conversations(backend)) {
                JsonObject view = view(backend, conversation, user);
                String search = query.get("search");
                if (participant(conversation, id(user)) != null
                        && (!query.containsKey("conversationId") || query.get("conversationId").equals(conversation.get("conversationId").getAsString()))
                        && (search == null || view.get("conversationName").getAsString().toLowerCase(Locale.ENGLISH).contains(search.toLowerCase(Locale.ENGLISH)))) {
                    mine.add(view);
                }
            }
            mine.sort((a, b) -> Integer.compare(lastId(b), lastId(a)));
            JsonObject data = new JsonObject();
            data.add("conversationList", page(mine, query));
            return BackendServer.withData(data);
        });
        backend.route("GET", "/v2/chats/conversations/check", true, (body, path, query, user) -> {
            int other = Integer.parseInt(query.get("participantUserId"));
            JsonObject data = new JsonObject();
            data.addProperty("conversationId", -1);
            data.addProperty("isExisting", 0);
            for (JsonObject conversation : conversations(backend)) {
                if (conversation.get("conversationType").getAsInt() == 1 && participant(conversation, id(user)) != null
                        && participant(conversation, other) != null) {
                    data.add("conversationId", conversation.get("conversationId"));
                    data.addProperty("isExisting", 1);
                }
            }
            return BackendServer.withData(data);
        });
        backend.route("POST", "/v2/chats/conversations/add", true, (body, path, query, user) -> {
            JsonArray participants = body.getAsJsonArray("participantList");
            if (participants == null || participants.size() == 0) {
                throw new BackendServer.HttpError(400, "Select atleast one participant");
            }
            JsonObject conversation = createConversation(backend, user, body.get("conversationType").getAsInt(),
                    body.has("conversationName") ? body.get("conversationName").getAsString() : null, participants);
            if (body.has("messageDetails")) {
                addMessage(backend, conversation, user, body.getAsJsonObject("messageDetails"), null);
            }
            JsonObject data = new JsonObject();
            data.add("conversationId", conversation.get("conversationId"));
            data.addProperty("isExisting", 0);
            return BackendServer.withData(data);
        });
        backend.route("GET", "/v2/chats/conversations/get", true, (body, path, query, user) -> {
            JsonObject conversation = member(backend, Integer.parseInt(query.get("conversationId")), user);
            List<JsonObject> page = new ArrayList<>();
            List<JsonObject> all = messages(backend, conversation.get("conversationId").getAsInt());
            for (int i = all.size() - 1; i >= 0 && page.size() < PAGE; i--) {
                JsonObject message = all.get(i);
                if (!query.containsKey("lastMessageId") || message.get("messageId").getAsInt() < Integer.parseInt(query.get("lastMessageId"))) {
                    page.add(message);
                }
            }
            JsonObject data = new JsonObject();
            data.add("conversation", view(backend, conversation, user));
            JsonArray list = new JsonArray();
            page.forEach(list::add);
            data.add("messageList", list);
            return BackendServer.withData(data);
        });
        backend.route("POST", "/v2/chats/conversations/update", true, (body, path, query, user) -> {
            JsonObject conversation = admin(backend, body.get("conversationId").getAsInt(), user);
            if (!body.has("conversationName") || body.get("conversationName").getAsString().trim().isEmpty()) {
                throw new BackendServer.HttpError(400, "Enter Group Name");
            }
            conversation.add("conversationName", body.get("conversationName"));
            return BackendServer.message("Updated");
        });
        backend.route("GET", "/v2/chats/participants/get", true, (body, path, query, user) -> {
            JsonObject conversation = member(backend, Integer.parseInt(query.get("conversationId")), user);
            List<JsonObject> users = new ArrayList<>();
            for (JsonElement element : conversation.getAsJsonArray("participants")) {
                JsonObject participant = element.getAsJsonObject();
                JsonObject chatUser = chatUser(backend, backend.userById(participant.get("userId").getAsInt()), participant);
                if (matches(chatUser, query.get("search"))) {
                    users.add(chatUser);
                }
            }
            JsonObject response = new JsonObject();
            response.add("participantList", page(users, query));
            JsonObject data = new JsonObject();
            data.add("participantsResponse", response);
            return data;
        });
        backend.route("POST", "/v2/chats/participants/update", true, (body, path, query, user) -> {
            JsonObject conversation = admin(backend, body.get("conversationId").getAsInt(), user);
            JsonArray participants = conversation.getAsJsonArray("participants");
            for (JsonElement id : body.getAsJsonArray("participantIdList")) {
                JsonObject existing = participant(conversation, id.getAsInt());
                if (body.get("action").getAsInt() == 1 && existing == null) {
                    participants.add(newParticipant(id.getAsInt(), false));
                } else if (body.get("action").getAsInt() == 0 && existing != null) {
                    participants.remove(existing);
                }
            }
            return BackendServer.message("Updated");
        });
        backend.route("POST", "/v2/chats/permissions/update", true, (body, path, query, user) -> {
            JsonObject conversation = admin(backend, body.get("conversationId").getAsInt(), user);
            JsonObject participant = participant(conversation, body.get("participantId").getAsInt());
            if (participant == null) {
                throw new BackendServer.HttpError(404, "No such participant");
            }
            participant.add("canReply", body.get("canReply"));
            return BackendServer.message("Updated");
        });
        backend.route("GET", "/v2/chats/users/get", true, (body, path, query, user) -> {
            JsonObject idle = query.containsKey("idleConversationId") && !"0".equals(query.get("idleConversationId"))
                    ? conversation(backend, Integer.parseInt(query.get("idleConversationId"))) : null;
            List<JsonObject> users = new ArrayList<>();
            for (JsonElement element : backend.data().getAsJsonArray("users")) {
                JsonObject other = element.getAsJsonObject();
                if (other.get("id").getAsInt() == id(user) || other.get("signedUp").getAsInt() == 0
                        || (idle != null && participant(idle, other.get("id").getAsInt()) != null)
                        || (query.containsKey("userType") && !query.get("userType").contains(String.valueOf(chatUserType(other))))
                        || (query.containsKey("batchId") && !inBatches(backend, other, query.get("batchId")))) {
                    continue;
                }
                JsonObject chatUser = chatUser(backend, other, null);
                chatUser.addProperty("conversationId", oneToOne(backend, id(user), other.get("id").getAsInt()));
                if (matches(chatUser, query.get("search"))) {
                    users.add(chatUser);
                }
            }
            JsonObject data = new JsonObject();
            data.add("users", page(users, query));
            data.addProperty("totalCount", users.size());
            return BackendServer.withData(data);
        });
        backend.route("GET", "/v2/chats/filter/get", true, (body, path, query, user) -> {
            JsonObject data = new JsonObject();
            JsonArray userTypes = new JsonArray();
            String[] names = {"Students", "Parents", "Faculty"}; // the chat's kinds of user, 1 to 3
            for (int i = 0; i < names.length; i++) {
                JsonObject type = new JsonObject();
                type.addProperty("id", i + 1);
                type.addProperty("name", names[i]);
                userTypes.add(type);
            }
            data.add("userTypes", userTypes);
            JsonObject batchData = new JsonObject();
            JsonArray batches = new JsonArray();
            for (Map.Entry<String, JsonElement> entry : backend.data().getAsJsonObject("chatUserBatches").entrySet()) {
                for (JsonElement batch : entry.getValue().getAsJsonArray()) {
                    if (!batches.contains(batch) && matches(batch.getAsJsonObject(), query.get("search"))) {
                        batches.add(batch);
                    }
                }
            }
            batchData.add("batchesList", batches);
            data.add("batchData", batchData);
            JsonObject courseData = new JsonObject();
            JsonArray courses = new JsonArray();
            for (JsonElement course : backend.data().getAsJsonArray("chatCourses")) {
                if (matches(course.getAsJsonObject(), query.get("search"))) {
                    courses.add(course);
                }
            }
            courseData.add("coursesList", courses);
            data.add("courseData", courseData);
            return BackendServer.withData(data);
        });
        // the first chat version: contacts, messages posted to a conversation, replies on or off
        backend.route("GET", "/conversationContacts", true, (body, path, query, user) -> {
            JsonArray contacts = new JsonArray();
            for (JsonObject conversation : conversations(backend)) {
                if (conversation.get("conversationType").getAsInt() == 1 && participant(conversation, id(user)) != null) {
                    JsonObject other = otherUser(backend, conversation, user);
                    JsonObject contact = new JsonObject();
                    contact.add("userId", other.get("id"));
                    contact.add("name", other.get("name"));
                    contact.add("conversationId", conversation.get("conversationId"));
                    contact.addProperty("batchData", batchNames(backend, other));
                    contacts.add(contact);
                }
            }
            JsonObject data = new JsonObject();
            data.add("contacts", contacts);
            return BackendServer.withData(data);
        });
        backend.route("POST", "/conversations/([0-9]+)", true, (body, path, query, user) -> {
            JsonObject conversation = member(backend, Integer.parseInt(path.group(1)), user);
            JsonObject details = new JsonObject();
            details.add("type", body.get("messageType"));
            details.add("message", body.get("messageText"));
            if (body.has("attachmentUrl")) {
                details.add("attachmentUrl", body.get("attachmentUrl"));
            }
            JsonObject message = addMessage(backend, conversation, user, details, null);
            JsonObject delivered = new JsonObject();
            delivered.add("messageId", message.get("messageId"));
            delivered.add("messageType", message.get("messageType"));
            delivered.add("message", message.get("messageText"));
            delivered.add("attachmentUrl", message.get("messageAttachmentUrl"));
            delivered.add("messageCreatedAt", message.get("messageCreatedAt"));
            return BackendServer.withData(delivered);
        });
        backend.route("PATCH", "/tutor/conversations/([0-9]+)", true, (body, path, query, user) -> {
            JsonObject conversation = member(backend, Integer.parseInt(path.group(1)), user);
            if (user.get("type").getAsInt() != 1) {
                throw new BackendServer.HttpError(403, "Only a tutor can turn replies on or off");
            }
            // replies start off in the first chat version; each request turns them the other way
            boolean on = conversation.has("repliesOn") && conversation.get("repliesOn").getAsBoolean();
            conversation.addProperty("repliesOn", !on);
            return BackendServer.message(on ? "Replies are turned OFF" : "Replies are turned ON");
        });
    }

    static List<JsonObject> conversations(BackendServer backend) {
        List<JsonObject> list = new ArrayList<>();
        backend.data().getAsJsonArray("chatConversations").forEach(element -> list.add(element.getAsJsonObject()));
        return list;
    }

    static JsonObject conversation(BackendServer backend, int conversationId) {
        for (JsonObject conversation : conversations(backend)) {
            if (conversation.get("conversationId").getAsInt() == conversationId) {
                return conversation;
            }
        }
        return null;
    }

    static List<JsonObject> messages(BackendServer backend, int conversationId) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement element : backend.data().getAsJsonArray("chatMessages")) {
            if (element.getAsJsonObject().get("conversationId").getAsInt() == conversationId) {
                list.add(element.getAsJsonObject());
            }
        }
        return list;
    }

    static int id(JsonObject user) {
        return user.get("id").getAsInt();
    }

    static JsonObject participant(JsonObject conversation, int userId) {
        for (JsonElement element : conversation.getAsJsonArray("participants")) {
            if (element.getAsJsonObject().get("userId").getAsInt() == userId) {
                return element.getAsJsonObject();
            }
        }
        return null;
    }

    private static JsonObject member(BackendServer backend, int conversationId, JsonObject user) throws BackendServer.HttpError {
        JsonObject conversation = conversation(backend, conversationId);
        if (conversation == null || participant(conversation, id(user)) == null) {
            throw new BackendServer.HttpError(404, "No such conversation");
        }
        return conversation;
    }

    private static JsonObject admin(BackendServer backend, int conversationId, JsonObject user) throws BackendServer.HttpError {
        JsonObject conversation = member(backend, conversationId, user);
        if (participant(conversation, id(user)).get("isAdmin").getAsInt() != 1) {
            throw new BackendServer.HttpError(403, "You don't have required permission");
        }
        return conversation;
    }

    private static JsonObject newParticipant(int userId, boolean admin) {
        JsonObject participant = new JsonObject();
        participant.addProperty("userId", userId);
        participant.addProperty("isAdmin", admin ? 1 : 0);
        participant.addProperty("canReply", 1);
        return participant;
    }

    static synchronized JsonObject createConversation(BackendServer backend, JsonObject user, int type, String name, JsonArray participantIds) {
        JsonObject conversation = new JsonObject();
        conversation.addProperty("conversationId", conversations(backend).stream().mapToInt(c -> c.get("conversationId").getAsInt()).max().orElse(0) + 1);
        conversation.addProperty("conversationType", type);
        conversation.addProperty("conversationName", name);
        JsonArray participants = new JsonArray();
        participants.add(newParticipant(id(user), type != 1));
        for (JsonElement participantId : participantIds) {
            if (participantId.getAsInt() != id(user)) {
                participants.add(newParticipant(participantId.getAsInt(), false));
            }
        }
        conversation.add("participants", participants);
        backend.data().getAsJsonArray("chatConversations").add(conversation);
        return conversation;
    }

    /**
     * Stores a message ({type, message, attachmentUrl, attachmentType}) of a user in a conversation.
     */
    static synchronized JsonObject addMessage(BackendServer backend, JsonObject conversation, JsonObject user, JsonObject details, String mik) {
        JsonArray all = backend.data().getAsJsonArray("chatMessages");
        JsonObject message = new JsonObject();
        message.addProperty("messageId", all.size() == 0 ? 1 : all.get(all.size() - 1).getAsJsonObject().get("messageId").getAsInt() + 1);
        message.add("conversationId", conversation.get("conversationId"));
        message.addProperty("messageIdentifierKey", mik);
        message.add("senderUserId", user.get("id"));
        message.add("senderName", user.get("name"));
        message.addProperty("messageType", details.has("type") ? details.get("type").getAsInt() : 1);
        message.add("messageText", details.has("message") ? details.get("message") : JsonNull.INSTANCE);
        message.add("messageAttachmentUrl", details.has("attachmentUrl") ? details.get("attachmentUrl") : JsonNull.INSTANCE);
        message.add("messageAttachmentType", details.has("attachmentType") ? details.get("attachmentType") : JsonNull.INSTANCE);
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.ENGLISH);
        format.setTimeZone(TimeZone.getTimeZone("GMT"));
        message.addProperty("messageCreatedAt", format.format(new Date()));
        message.addProperty("messageStatus", 2);
        JsonArray seenBy = new JsonArray();
        seenBy.add(id(user));
        message.add("seenBy", seenBy);
        all.add(message);
        return message;
    }

    /**
     * A conversation as one of its participants sees it.
     */
    static JsonObject view(BackendServer backend, JsonObject conversation, JsonObject user) {
        JsonObject view = new JsonObject();
        int type = conversation.get("conversationType").getAsInt();
        view.add("conversationId", conversation.get("conversationId"));
        view.addProperty("conversationType", type);
        JsonObject other = type == 1 ? otherUser(backend, conversation, user) : null;
        view.addProperty("conversationName", other != null ? other.get("name").getAsString()
                : conversation.get("conversationName").isJsonNull() ? "Broadcast" : conversation.get("conversationName").getAsString());
        view.addProperty("isOnline", other != null && ChatServer.isOnline(other.get("id").getAsInt()) ? 1 : 0);
        JsonObject me = participant(conversation, id(user));
        JsonObject permissions = new JsonObject();
        int admin = me != null ? me.get("isAdmin").getAsInt() : 0;
        permissions.addProperty("isAdmin", admin);
        permissions.add("canReply", me != null ? me.get("canReply") : null);
        permissions.addProperty("isMute", 0);
        permissions.addProperty("canDeleteMembers", admin);
        permissions.addProperty("canTurnOffReply", admin);
        view.add("permissions", permissions);
        int unread = 0;
        JsonObject last = null;
        for (JsonObject message : messages(backend, conversation.get("conversationId").getAsInt())) {
            last = message;
            if (!message.getAsJsonArray("seenBy").contains(user.get("id"))) {
                unread++;
            }
        }
        view.addProperty("unreadMessageCount", unread);
        if (last != null) {
            JsonObject details = new JsonObject();
            details.add("lastMessageId", last.get("messageId"));
            details.add("lastMessageText", last.get("messageText").isJsonNull() ? last.get("messageAttachmentUrl") : last.get("messageText"));
            details.add("lastMessageTime", last.get("messageCreatedAt"));
            view.add("lastMessageDetails", details);
        }
        return view;
    }

    static JsonObject otherUser(BackendServer backend, JsonObject conversation, JsonObject user) {
        for (JsonElement element : conversation.getAsJsonArray("participants")) {
            int userId = element.getAsJsonObject().get("userId").getAsInt();
            if (userId != id(user)) {
                return backend.userById(userId);
            }
        }
        return user;
    }

    private static int oneToOne(BackendServer backend, int userId, int otherId) {
        for (JsonObject conversation : conversations(backend)) {
            if (conversation.get("conversationType").getAsInt() == 1 && participant(conversation, userId) != null && participant(conversation, otherId) != null) {
                return conversation.get("conversationId").getAsInt();
            }
        }
        return 0;
    }

    private static JsonObject chatUser(BackendServer backend, JsonObject user, JsonObject participant) {
        JsonObject chatUser = new JsonObject();
        chatUser.add("userId", user.get("id"));
        chatUser.add("name", user.get("name"));
        chatUser.addProperty("userType", chatUserType(user));
        chatUser.addProperty("subName", batchNames(backend, user));
        if (participant != null) {
            JsonObject permissions = new JsonObject();
            permissions.add("isAdmin", participant.get("isAdmin"));
            permissions.add("canReply", participant.get("canReply"));
            chatUser.add("permissions", permissions);
        }
        return chatUser;
    }

    /**
     * The kind of user as the chat numbers it: 1 student, 2 parent, 3 faculty.
     */
    private static int chatUserType(JsonObject user) {
        int role = user.get("type").getAsInt();
        return role == 2 ? 1 : role == 3 ? 2 : 3;
    }

    private static String batchNames(BackendServer backend, JsonObject user) {
        JsonElement batches = backend.data().getAsJsonObject("chatUserBatches").get(user.get("id").getAsString());
        List<String> names = new ArrayList<>();
        if (batches != null) {
            batches.getAsJsonArray().forEach(batch -> names.add(batch.getAsJsonObject().get("name").getAsString()));
        }
        return String.join(", ", names);
    }

    private static boolean inBatches(BackendServer backend, JsonObject user, String batchIds) {
        JsonElement batches = backend.data().getAsJsonObject("chatUserBatches").get(user.get("id").getAsString());
        if (batches != null) {
            for (JsonElement batch : batches.getAsJsonArray()) {
                if (batchIds.replaceAll("[\\[\\]]", "").matches("(.*,)?" + batch.getAsJsonObject().get("id").getAsInt() + "(,.*)?")) {
                    return true;
                }
            }
        }
        return false;
    }

    private static boolean matches(JsonObject item, String search) {
        return search == null || search.isEmpty() || item.get("name").getAsString().toLowerCase(Locale.ENGLISH).contains(search.toLowerCase(Locale.ENGLISH));
    }

    private static JsonArray page(List<JsonObject> items, Map<String, String> query) {
        int offset = query.containsKey("offset") ? Integer.parseInt(query.get("offset")) : 0;
        int limit = query.containsKey("limit") ? Integer.parseInt(query.get("limit")) : items.size();
        JsonArray page = new JsonArray();
        for (int i = offset; i < items.size() && i < offset + limit; i++) {
            page.add(items.get(i));
        }
        return page;
    }

    private static int lastId(JsonObject view) {
        return view.has("lastMessageDetails") ? view.getAsJsonObject("lastMessageDetails").get("lastMessageId").getAsInt() : 0;
    }
}
