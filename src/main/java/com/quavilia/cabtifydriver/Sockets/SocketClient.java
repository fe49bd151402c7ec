package com.quavilia.cabtifydriver.Sockets;

import android.content.Context;

import com.quavilia.cabtifydriver.R;

import java.net.URISyntaxException;

import io.socket.client.IO;
import io.socket.client.Socket;

/**
 * The app's socket.io connection to the backend, at the same server_url setting as RetrofitClient.
 * Screens emit and listen on {@link #socket}; the driver's presence events go through the methods.
 */
public class SocketClient {

    public Socket socket;

    /** The driver announced by emitDriverConnected, announced again after each reconnection. */
    private volatile String connectedDriverId;

    public SocketClient(Context context) {
        try {
            socket = IO.socket(context.getString(R.string.server_url));
        } catch (URISyntaxException e) {
            throw new IllegalArgumentException("Bad server_url", e);
        }
        socket.on(Socket.EVENT_CONNECT, args -> {
            if (connectedDriverId != null) {
                socket.emit("driver-connected", connectedDriverId);
            }
        });
        socket.connect();
    }

    /** Ties this connection to the driver on the server, now or as soon as it connects. */
    public void emitDriverConnected(String driverId) {
        connectedDriverId = driverId;
        if (socket.connected()) {
            socket.emit("driver-connected", driverId);
        }
    }

    /** Tells the server the driver takes no more ride requests. */
    public void emitDriverOffline(String driverId) {
        socket.emit("driver-offline", driverId);
    }
}
