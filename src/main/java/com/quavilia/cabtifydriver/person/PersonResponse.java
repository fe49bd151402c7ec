package com.quavilia.cabtifydriver.person;

/**
 * The reply to api/drivers/submit-personal-details; the app reads nothing from it.
 */
public class PersonResponse {
}
