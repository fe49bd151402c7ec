/*
 * Carries dashboard counts in public int fields, with earnings wrapped in a nested object.
 */
package com.quavilia.cabtifydriver.model;

public class DashboardModel {

    public int totalPassengers;
    public int verifiedDrivers;
    public int pendingDrivers;
    public int totalRides;
    /**
     * Read as totalEarnings.totalEarnings; it stays null until assigned.
     */
    public TotalEarnings totalEarnings;

    public static class TotalEarnings {
        public int totalEarnings;
    }
}
