package com.quavilia.cabtifydriver.model;

/**
 * The reply to api/drivers/update-profile; the app reads nothing from it.
 */
public class UpdateProfileModel {
}
