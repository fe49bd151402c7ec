/*
 * Gson request body carrying a document's location as three strings: completePath, baseUrl and
 * filePath. Each is written under the JSON key of the same name and is set only by the
 * constructor.
 */
package com.quavilia.cabtifydriver.Request;

import com.google.gson.annotations.SerializedName;

public class VerificationDocRequestBody {

    @SerializedName("completePath")
    private String completePath;

    @SerializedName("baseUrl")
    private String baseUrl;

    @SerializedName("filePath")
    private String filePath;


    // Constructor
    public VerificationDocRequestBody(String completePath, String baseUrl, String filePath) {
        this.completePath = completePath;
        this.baseUrl = baseUrl;
        this.filePath = filePath;

    }

}
