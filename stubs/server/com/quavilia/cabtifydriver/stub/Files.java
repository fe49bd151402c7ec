/*
 * Stands in for the backend's file store: POST api/files/upload-profile-picture (multipart: the
 * picture as "file", the driver's id as "driver") keeps the picture and answers where it is
 * served, GET /uploads/{name}, which needs no token (an image loader doesn't send one).
 */
package com.quavilia.cabtifydriver.stub;

import com.google.gson.JsonObject;

import java.io.IOException;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import io.netty.handler.codec.http.multipart.Attribute;
import io.netty.handler.codec.http.multipart.DefaultHttpDataFactory;
import io.netty.handler.codec.http.multipart.FileUpload;
import io.netty.handler.codec.http.multipart.HttpPostRequestDecoder;
import io.netty.handler.codec.http.multipart.InterfaceHttpData;

public final class Files {

    /** A stored file: its content and media type. */
    private static final class Stored {
        final byte[] content;
        final String type;

        Stored(byte[] content, String type) {
            this.content = content;
            this.type = type;
        }
    }

    private final Map<String, Stored> stored = new HashMap<>();

    Files(StubServer server) {
        server.http.post("/api/files/upload-profile-picture", request -> {
            Drivers.Driver driver = server.tokens.driver(request);
            Map<String, Object> parts = parts(request);
            Object driverPart = parts.get("driver");
            if (driverPart instanceof String && !driverPart.equals(driver.id)) {
                throw new Http.Error(403, "You can only upload your own profile picture");
            }
            if (!(parts.get("file") instanceof byte[])) {
                throw new Http.Error(400, "\"file\" is required");
            }
            byte[] content = (byte[]) parts.get("file");
            String type = imageType(content);
            if (type == null) {
                throw new Http.Error(415, "The file must be a JPEG, PNG, GIF or WebP picture");
            }
            String name = driver.id + "-" + (stored.size() + 1) + "." + type.substring(6);
            stored.put(name, new Stored(content, type));
            JsonObject reply = new JsonObject();
            reply.addProperty("completePath", "http://" + StubServer.HOST + ":" + StubServer.PORT + "/uploads/" + name);
            return Http.Reply.ok(reply);
        });
        server.http.get("/uploads/{name}", request -> {
            Stored file = stored.get(request.param("name"));
            if (file == null) {
                throw new Http.Error(404, "No such file");
            }
            return Http.Reply.file(file.content, file.type);
        });
    }

    /** The multipart body's parts: a file's content as byte[], a field's value as String. */
    private static Map<String, Object> parts(Http.Request request) throws Http.Error {
        Map<String, Object> parts = new HashMap<>();
        HttpPostRequestDecoder decoder;
        try {
            decoder = new HttpPostRequestDecoder(new DefaultHttpDataFactory(false), request.raw);
        } catch (HttpPostRequestDecoder.ErrorDataDecoderException e) {
            throw new Http.Error(400, "Request body must be multipart/form-data");
        }
        try {
            for (InterfaceHttpData data : decoder.getBodyHttpDatas()) {
                if (data instanceof FileUpload) {
                    parts.put(data.getName(), ((FileUpload) data).get());
                } else if (data instanceof Attribute) {
                    parts.put(data.getName(), ((Attribute) data).getValue());
                }
            }
        } catch (IOException e) {
            throw new Http.Error(400, "Malformed multipart body");
        } finally {
            decoder.destroy();
        }
        return parts;
    }

    /** The picture's media type from its first bytes, or null when it isn't one. */
    private static String imageType(byte[] content) {
        if (starts(content, 0xFF, 0xD8, 0xFF)) {
            return "image/jpeg";
        }
        if (starts(content, 0x89, 'P', 'N', 'G')) {
            return "image/png";
        }
        if (starts(content, 'G', 'I', 'F', '8')) {
            return "image/gif";
        }
        if (starts(content, 'R', 'I', 'F', 'F') && content.length > 12
                && new String(Arrays.copyOfRange(content, 8, 12)).equals("WEBP")) {
            return "image/webp";
        }
        return null;
    }

    private static boolean starts(byte[] content, int... prefix) {
        if (content.length < prefix.length) {
            return false;
        }
        for (int i = 0; i < prefix.length; i++) {
            if ((content[i] & 0xFF) != prefix[i]) {
                return false;
            }
        }
        return true;
    }
}
