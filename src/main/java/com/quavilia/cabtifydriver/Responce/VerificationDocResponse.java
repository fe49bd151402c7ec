package com.quavilia.cabtifydriver.Responce;

/**
 * The server's answer to an uploaded driver document; the app reads nothing from it.
 */
public class VerificationDocResponse {
}
