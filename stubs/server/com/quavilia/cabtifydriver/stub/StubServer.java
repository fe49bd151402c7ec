/*
 * Stands in for the app's backend (REST under api/... and its socket.io server), which can't be
 * had here: one port, 127.0.0.1:8089, as the app's server_url setting says. State lives in memory.
 *
 * Each area of the backend is a class whose constructor registers its endpoints on http and
 * its socket.io events through on(...); the constructor below lists the areas. Endpoint handlers
 * and event listeners run one at a time, under lock.
 */
package com.quavilia.cabtifydriver.stub;

import com.corundumstudio.socketio.Configuration;
import com.corundumstudio.socketio.SocketIOChannelInitializer;
import com.corundumstudio.socketio.SocketIOServer;
import com.corundumstudio.socketio.Transport;
import com.corundumstudio.socketio.listener.DataListener;

import io.netty.channel.ChannelPipeline;

public final class StubServer {

    public static final String HOST = "127.0.0.1";
    public static final int PORT = 8089;

    private static StubServer running;

    final Object lock = new Object();
    final Http http = new Http(lock);
    final SocketIOServer io;

    public final Drivers drivers = new Drivers();
    public final Tokens tokens = new Tokens(drivers);
    public final SignIn signIn;
    public final Rides rides;
    public final Registration registration;
    public final Dispatch dispatch;
    public final Profiles profiles;
    public final Wallets wallets;

    private StubServer() {
        Configuration config = new Configuration();
        config.setHostname(HOST);
        config.setPort(PORT);
        config.setHttpCompression(false);
        // long polling only: netty-socketio may drop what a client sends while it upgrades to a websocket
        config.setTransports(Transport.POLLING);
        config.setMaxHttpContentLength(16 * 1024 * 1024);
        config.getSocketConfig().setReuseAddress(true);
        io = new SocketIOServer(config);
        io.setPipelineFactory(new SocketIOChannelInitializer() {
            @Override
            protected void addSocketioHandlers(ChannelPipeline pipeline) {
                super.addSocketioHandlers(pipeline);
                // REST requests are answered before the socket.io handlers see them
                pipeline.addBefore(PACKET_HANDLER, "rest", http.new NettyHandler(config.getContext()));
            }
        });

        signIn = new SignIn(this);
        rides = new Rides(this);
        new Presence(this);
        registration = new Registration(this);
        dispatch = new Dispatch(this);
        profiles = new Profiles(this);
        new Files(this);
        wallets = new Wallets(this);
        new Settlements(this);
        new Documents(this);
        new History(this);
    }

    /** Starts the server on its port, once: later calls return the running one. */
    public static synchronized StubServer start() {
        if (running == null) {
            StubServer server = new StubServer();
            try {
                server.io.start();
            } catch (RuntimeException e) {
                server.io.stop();
                throw new IllegalStateException("Can't listen on " + HOST + ":" + PORT
                        + " (is another stub server running?)", e);
            }
            System.out.println("[stub] backend stub server on http://" + HOST + ":" + PORT + "/");
            running = server;
        }
        return running;
    }

    /**
     * For the tests: from now on a gateway answers every REST request with this status and text
     * body (status 0: the connection drops unanswered); a null status puts the backend back.
     */
    public void gateway(Integer status, String text) {
        http.gateway = status == null ? null : Http.Reply.text(status, text);
    }

    /** Registers a socket.io event listener that runs under the lock. */
    <T> void on(String event, Class<T> type, DataListener<T> listener) {
        io.addEventListener(event, type, (client, data, ack) -> {
            synchronized (lock) {
                listener.onData(client, data, ack);
            }
        });
    }

    /** Runs the server by hand until stopped (Ctrl-C). */
    public static void main(String[] args) {
        start();
    }
}
