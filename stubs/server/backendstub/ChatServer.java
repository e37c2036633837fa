package backendstub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import io.socket.engineio.server.EngineIoServer;
import io.socket.socketio.server.SocketIoNamespace;
import io.socket.socketio.server.SocketIoServer;
import io.socket.socketio.server.SocketIoSocket;

import org.eclipse.jetty.server.Server;
import org.eclipse.jetty.server.ServerConnector;
import org.eclipse.jetty.servlet.ServletContextHandler;
import org.eclipse.jetty.servlet.ServletHolder;
import org.json.JSONObject;

import java.io.IOException;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

/**
 * Stand-in for the chat server, which can't be had: a socket.io server (on 127.0.0.1, a free port)
 * over the backend stand-in's chat records. A user connects with their access token; the server
 * stores each message sent ("message" of type "add", acknowledged with the stored message), hands it
 * to the conversation's other participants ("message", and "conversation" for their lists), and
 * relays typing, "seen" and presence (online / offline) between them. start() points the app's
 * setting valmera.socket.url at it.
 */
public final class ChatServer {

    private static final Map<Integer, Integer> ONLINE = new ConcurrentHashMap<>();
    /**
     * The token of the request being handled: a socket connects while its handshake is handled.
     */
    private static final ThreadLocal<String> TOKEN = new ThreadLocal<>();

    private final BackendServer backend;
    private final Server jetty;
    private final SocketIoNamespace namespace;

    private ChatServer(BackendServer backend) throws Exception {
        this.backend = backend;
        EngineIoServer engineIo = new EngineIoServer();
        namespace = new SocketIoServer(engineIo).namespace("/");
        namespace.on("connection", args -> connected((SocketIoSocket) args[0]));
        jetty = new Server();
        ServerConnector connector = new ServerConnector(jetty);
        connector.setHost("127.0.0.1");
        connector.setPort(0);
        jetty.addConnector(connector);
        ServletContextHandler context = new ServletContextHandler();
        context.addServlet(new ServletHolder(new HttpServlet() {
            @Override
            protected void service(HttpServletRequest request, HttpServletResponse response) throws IOException {
                TOKEN.set(request.getParameter("token"));
                engineIo.handleRequest(request, response);
            }
        }), "/socket.io/*");
        jetty.setHandler(context);
        jetty.start();
        System.setProperty("valmera.socket.url", "http://127.0.0.1:" + connector.getLocalPort() + "/");
    }

    public static ChatServer start(BackendServer backend) throws Exception {
        return new ChatServer(backend);
    }

    public void stop() throws Exception {
        jetty.stop();
        ONLINE.clear();
        System.clearProperty("valmera.socket.url");
    }

    static boolean isOnline(int userId) {
        return ONLINE.getOrDefault(userId, 0) > 0;
    }

    private void connected(SocketIoSocket socket) {
        JsonObject user = backend.userOf(TOKEN.get());
        if (user == null) {
            socket.disconnect(true);
            return;
        }
        int userId = user.get("id").getAsInt();
        socket.joinRoom("user-" + userId);
        ONLINE.merge(userId, 1, Integer::sum);
        presence(user, 1);
        socket.on("disconnect", args -> {
            ONLINE.merge(userId, -1, Integer::sum);
            presence(user, 0);
        });
        socket.on("typing", args -> {
            JsonObject typing = parse(args[0]);
            JsonObject conversation = ChatRoutes.conversation(backend, typing.get("conversationId").getAsInt());
            if (conversation != null) {
                typing.addProperty("userName", user.get("name").getAsString());
                toOthers(conversation, userId, "typing", typing);
            }
        });
        socket.on("message", args -> {
            JsonObject payload = parse(args[0]);
            JsonObject conversation = ChatRoutes.conversation(backend, payload.get("conversationId").getAsInt());
            if (conversation == null || ChatRoutes.participant(conversation, userId) == null) {
                return;
            }
            String type = payload.get("type").getAsString();
            if ("add".equals(type)) {
                JsonObject me = ChatRoutes.participant(conversation, userId);
                if (me.get("canReply").getAsInt() == 0) {
                    return;
                }
                JsonObject message = ChatRoutes.addMessage(backend, conversation, user, payload.getAsJsonObject("messageDetails"),
                        payload.has("mik") ? payload.get("mik").getAsString() : null);
                JsonObject event = new JsonObject();
                event.addProperty("type", "add");
                event.add("message", message);
                if (args[args.length - 1] instanceof SocketIoSocket.ReceivedByLocalAcknowledgementCallback) {
                    ((SocketIoSocket.ReceivedByLocalAcknowledgementCallback) args[args.length - 1]).sendAcknowledgement(json(event));
                }
                toOthers(conversation, userId, "message", event);
                for (JsonElement element : conversation.getAsJsonArray("participants")) {
                    int other = element.getAsJsonObject().get("userId").getAsInt();
                    if (other != userId) {
                        JsonObject changed = new JsonObject();
                        changed.addProperty("type", "add");
                        changed.add("conversation", ChatRoutes.view(backend, conversation, backend.userById(other)));
                        namespace.broadcast("user-" + other, "conversation", json(changed));
                    }
                }
            } else if ("seen".equals(type)) {
                for (JsonObject message : ChatRoutes.messages(backend, conversation.get("conversationId").getAsInt())) {
                    JsonArray seenBy = message.getAsJsonArray("seenBy");
                    if (message.get("messageId").getAsInt() <= payload.get("messageId").getAsInt() && !seenBy.contains(user.get("id"))) {
                        seenBy.add(userId);
                    }
                }
            }
        });
    }

    /**
     * Tells the other side of each one to one conversation of a user that they came or went.
     */
    private void presence(JsonObject user, int online) {
        for (JsonObject conversation : ChatRoutes.conversations(backend)) {
            if (conversation.get("conversationType").getAsInt() == 1 && ChatRoutes.participant(conversation, user.get("id").getAsInt()) != null) {
                JsonObject event = new JsonObject();
                event.add("conversationId", conversation.get("conversationId"));
                event.addProperty("isOnline", online);
                toOthers(conversation, user.get("id").getAsInt(), "online", event);
            }
        }
    }

    private void toOthers(JsonObject conversation, int senderId, String event, JsonObject payload) {
        for (JsonElement element : conversation.getAsJsonArray("participants")) {
            int other = element.getAsJsonObject().get("userId").getAsInt();
            if (other != senderId) {
                namespace.broadcast("user-" + other, event, json(payload));
            }
        }
    }

    private static JsonObject parse(Object arg) {
        return JsonParser.parseString(arg.toString()).getAsJsonObject();
    }

    private static JSONObject json(JsonObject object) {
        try {
            return new JSONObject(object.toString());
        } catch (org.json.JSONException e) {
            throw new IllegalStateException(e);
        }
    }
}
