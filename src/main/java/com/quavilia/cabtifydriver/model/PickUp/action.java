/*
 * Describes one ride step: its type and name, a message meant for the driver, another for the
 * passenger, and a location, all fixed by the constructor and changeable through setters; the
 * pick-up, ride and payment models each hold one.
 */
package com.quavilia.cabtifydriver.model.PickUp;

public class action {
    private String type;
    private String name;
    private String messageForDriver;
    private String messageForPassenger;
    private Location location;

    /**
     * The first four parameters are all strings, so the compiler cannot catch a swap; pass them as
     * type, name, driver message, passenger message, then the location.
     */
    public action(String type, String name, String messageForDriver, String messageForPassenger, Location location) {
        this.type = type;
        this.name = name;
        this.messageForDriver = messageForDriver;
        this.messageForPassenger = messageForPassenger;
        this.location = location;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getMessageForDriver() {
        return messageForDriver;
    }

    public void setMessageForDriver(String messageForDriver) {
        this.messageForDriver = messageForDriver;
    }

    public String getMessageForPassenger() {
        return messageForPassenger;
    }

    public void setMessageForPassenger(String messageForPassenger) {
        this.messageForPassenger = messageForPassenger;
    }

    public Location getLocation() {
        return location;
    }

    public void setLocation(Location location) {
        this.location = location;
    }
}
