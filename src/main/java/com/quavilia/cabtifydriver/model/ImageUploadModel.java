package com.quavilia.cabtifydriver.model;

/**
 * The reply to api/files/upload-profile-picture: the full URL at which the uploaded picture is
 * served.
 */
public class ImageUploadModel {

    private String completePath;

    public String getCompletePath() {
        return completePath;
    }
}
