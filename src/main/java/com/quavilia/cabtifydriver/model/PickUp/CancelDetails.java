/*
 * Records who cancelled a ride, the model name of that user's type and the reason, all as strings
 * set together by the constructor.
 */
package com.quavilia.cabtifydriver.model.PickUp;

public class CancelDetails {
    private String cancelledBy;
    private String modelNameOfTheUserType;
    private String cancelReason;

    /**
     * The userType parameter is stored in modelNameOfTheUserType, which is the name the getter and
     * setter use.
     */
    public CancelDetails(String cancelledBy, String userType, String cancelReason) {
        this.cancelledBy = cancelledBy;
        this.modelNameOfTheUserType=userType;
        this.cancelReason = cancelReason;
    }

    public String getCancelledBy() {
        return cancelledBy;
    }

    public void setCancelledBy(String cancelledBy) {
        this.cancelledBy = cancelledBy;
    }

    public String getModelNameOfTheUserType() {
        return modelNameOfTheUserType;
    }

    public void setModelNameOfTheUserType(String modelNameOfTheUserType) {
        this.modelNameOfTheUserType = modelNameOfTheUserType;
    }

    public String getCancelReason() {
        return cancelReason;
    }

    public void setCancelReason(String cancelReason) {
        this.cancelReason = cancelReason;
    }
}
