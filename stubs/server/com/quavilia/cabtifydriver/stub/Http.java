/*
 * Stands in for the backend's HTTP layer: a small router of the app's api/... endpoints. Its Netty
 * handler sits in the socket.io server's pipeline and answers every path outside /socket.io/.
 * Handlers run one at a time (under the server's lock), so the areas' state needs no locking.
 * For the tests it also stands in for a gateway in front of the backend that fails (gateway).
 */
package com.quavilia.cabtifydriver.stub;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import io.netty.buffer.Unpooled;
import io.netty.channel.ChannelFutureListener;
import io.netty.channel.ChannelHandlerContext;
import io.netty.channel.ChannelInboundHandlerAdapter;
import io.netty.handler.codec.http.DefaultFullHttpResponse;
import io.netty.handler.codec.http.FullHttpRequest;
import io.netty.handler.codec.http.FullHttpResponse;
import io.netty.handler.codec.http.HttpHeaderNames;
import io.netty.handler.codec.http.HttpHeaderValues;
import io.netty.handler.codec.http.HttpResponseStatus;
import io.netty.handler.codec.http.HttpUtil;
import io.netty.handler.codec.http.HttpVersion;
import io.netty.handler.codec.http.QueryStringDecoder;

final class Http {

    /** One endpoint: answers a request, or throws Http.Error for a 4xx/5xx ApiError reply. */
    interface Handler {
        Reply handle(Request request) throws Exception;
    }

    /** An error reply with the app's ApiError body {code, message}. */
    static final class Error extends Exception {
        final int status;

        Error(int status, String message) {
            super(message);
            this.status = status;
        }
    }

    static final Gson GSON = new Gson();

    private final Object lock;
    private final List<Route> routes = new ArrayList<>();

    /**
     * While set, a gateway answers every REST request in the backend's stead with this reply, such
     * as a 502 page; a status of 0 drops the connection unanswered, as a failing network would.
     */
    volatile Reply gateway;

    Http(Object lock) {
        this.lock = lock;
    }

    void get(String path, Handler handler) {
        routes.add(new Route("GET", path, handler));
    }

    void post(String path, Handler handler) {
        routes.add(new Route("POST", path, handler));
    }

    void patch(String path, Handler handler) {
        routes.add(new Route("PATCH", path, handler));
    }

    /** A path such as "/api/rides/{key}": literal routes win over ones with {parameters}. */
    private static final class Route {
        final String method;
        final String[] segments;
        final Handler handler;
        final boolean literal;

        Route(String method, String path, Handler handler) {
            this.method = method;
            this.segments = split(path);
            this.handler = handler;
            this.literal = !path.contains("{");
        }

        Map<String, String> match(String method, String[] path) {
            if (!this.method.equals(method) || path.length != segments.length) {
                return null;
            }
            Map<String, String> params = new HashMap<>();
            for (int i = 0; i < path.length; i++) {
                String segment = segments[i];
                if (segment.startsWith("{") && segment.endsWith("}")) {
                    params.put(segment.substring(1, segment.length() - 1), path[i]);
                } else if (!segment.equals(path[i])) {
                    return null;
                }
            }
            return params;
        }
    }

    private static String[] split(String path) {
        String trimmed = path.replaceAll("^/+|/+$", "");
        return trimmed.isEmpty() ? new String[0] : trimmed.split("/+");
    }

    /** A request as the handlers see it; the Netty request itself is there for multipart bodies. */
    static final class Request {
        final String method;
        final String path;
        final FullHttpRequest raw;
        final String body;
        private final Map<String, List<String>> query;
        private Map<String, String> params = Collections.emptyMap();
        private Map<String, List<String>> form;

        Request(FullHttpRequest raw) {
            this.raw = raw;
            this.method = raw.method().name();
            QueryStringDecoder decoder = new QueryStringDecoder(raw.uri());
            this.path = decoder.path();
            this.query = decoder.parameters();
            this.body = raw.content().toString(StandardCharsets.UTF_8);
        }

        /** A {parameter} of the route's path. */
        String param(String name) {
            return params.get(name);
        }

        String query(String name) {
            List<String> values = query.get(name);
            return values == null ? null : values.get(0);
        }

        String header(String name) {
            return raw.headers().get(name);
        }

        /** The token of an "Authorization: Bearer ..." header, or null. */
        String bearer() {
            String value = header("Authorization");
            return value != null && value.startsWith("Bearer ") ? value.substring(7).trim() : null;
        }

        /** The JSON object body; a missing or malformed body is a 400. */
        JsonObject json() throws Error {
            try {
                JsonElement element = JsonParser.parseString(body);
                if (element.isJsonObject()) {
                    return element.getAsJsonObject();
                }
            } catch (RuntimeException e) {
                // falls through to the 400
            }
            throw new Error(400, "Request body must be a JSON object");
        }

        /** A string member of the JSON body, or null when it is missing or not a string. */
        String jsonString(String name) throws Error {
            return Dispatch.string(json(), name, null);
        }

        /** A field of a form-urlencoded body. */
        String form(String name) {
            if (form == null) {
                form = new QueryStringDecoder(body, StandardCharsets.UTF_8, false).parameters();
            }
            List<String> values = form.get(name);
            return values == null ? null : values.get(0);
        }
    }

    /** A reply: a status and a body, JSON unless it is a file's. */
    static final class Reply {
        final int status;
        final byte[] body;
        final String type;

        private Reply(int status, byte[] body, String type) {
            this.status = status;
            this.body = body;
            this.type = type;
        }

        /** A file's content, such as an uploaded picture. */
        static Reply file(byte[] content, String type) {
            return new Reply(200, content, type);
        }

        /** The object as JSON (Gson: a JsonObject, a Map, a plain object). */
        static Reply json(int status, Object body) {
            return new Reply(status, GSON.toJson(body).getBytes(StandardCharsets.UTF_8),
                    "application/json; charset=utf-8");
        }

        static Reply ok(Object body) {
            return json(200, body);
        }

        /** A gateway's reply: a status and a text body, such as an HTML error page. */
        static Reply text(int status, String text) {
            return new Reply(status, text.getBytes(StandardCharsets.UTF_8), "text/html; charset=utf-8");
        }

        static Reply error(int status, String message) {
            JsonObject error = new JsonObject();
            error.addProperty("code", status);
            error.addProperty("message", message);
            return json(status, error);
        }
    }

    Reply dispatch(Request request) {
        String[] path = split(request.path);
        Route found = null;
        Map<String, String> params = null;
        for (Route route : routes) {
            Map<String, String> match = route.match(request.method, path);
            if (match != null && (found == null || (route.literal && !found.literal))) {
                found = route;
                params = match;
            }
        }
        if (found == null) {
            return Reply.error(404, "Not found");
        }
        request.params = params;
        try {
            synchronized (lock) {
                return found.handler.handle(request);
            }
        } catch (Error e) {
            return Reply.error(e.status, e.getMessage());
        } catch (Exception e) {
            e.printStackTrace();
            return Reply.error(500, "Internal server error");
        }
    }

    /** The Netty handler: REST requests are answered here, /socket.io/ ones go on. */
    final class NettyHandler extends ChannelInboundHandlerAdapter {

        private final String socketIoPath;

        NettyHandler(String socketIoPath) {
            this.socketIoPath = socketIoPath;
        }

        @Override
        public void channelRead(ChannelHandlerContext ctx, Object msg) {
            if (!(msg instanceof FullHttpRequest)
                    || ((FullHttpRequest) msg).uri().startsWith(socketIoPath + "/")) {
                ctx.fireChannelRead(msg);
                return;
            }
            FullHttpRequest raw = (FullHttpRequest) msg;
            try {
                Request request = new Request(raw);
                Reply reply = gateway != null ? gateway : dispatch(request);
                if (reply.status == 0) {
                    ctx.close();
                    return;
                }
                System.out.println("[stub] " + request.method + " " + request.path + " -> " + reply.status);
                FullHttpResponse response = new DefaultFullHttpResponse(HttpVersion.HTTP_1_1,
                        HttpResponseStatus.valueOf(reply.status),
                        Unpooled.wrappedBuffer(reply.body));
                response.headers().set(HttpHeaderNames.CONTENT_TYPE, reply.type);
                HttpUtil.setContentLength(response, response.content().readableBytes());
                boolean keepAlive = HttpUtil.isKeepAlive(raw);
                if (keepAlive) {
                    response.headers().set(HttpHeaderNames.CONNECTION, HttpHeaderValues.KEEP_ALIVE);
                    ctx.writeAndFlush(response);
                } else {
                    ctx.writeAndFlush(response).addListener(ChannelFutureListener.CLOSE);
                }
            } finally {
                raw.release();
            }
        }
    }
}
