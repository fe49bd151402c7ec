/*
 * Stands in for the backend's socket.io presence of drivers: "driver-connected" ties a driver to
 * the socket that sent it, "driver-offline" stops their ride requests, a disconnect does both.
 */
package com.quavilia.cabtifydriver.stub;

public final class Presence {

    Presence(StubServer server) {
        server.on("driver-connected", String.class, (client, driverId, ack) -> {
            Drivers.Driver driver = server.drivers.get(driverId);
            if (driver == null) {
                System.out.println("[stub] driver-connected from an unknown driver: " + driverId);
                return;
            }
            driver.socket = client.getSessionId();
            System.out.println("[stub] driver " + driverId + " connected");
        });
        server.on("driver-offline", String.class, (client, driverId, ack) -> {
            Drivers.Driver driver = server.drivers.get(driverId);
            if (driver != null) {
                driver.online = false;
                System.out.println("[stub] driver " + driverId + " offline");
            }
        });
        server.io.addDisconnectListener(client -> {
            synchronized (server.lock) {
                for (Drivers.Driver driver : server.drivers.all()) {
                    if (client.getSessionId().equals(driver.socket)) {
                        driver.socket = null;
                        driver.online = false;
                    }
                }
            }
        });
    }
}
