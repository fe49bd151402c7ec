/*
 * Holds one rating record: the score, optional feedback, who gave it and who received it with the
 * model name of each side's user type, the rated ride, creation and update times, and an id.
 */
package com.quavilia.cabtifydriver.model;

public class RatingResponse {

    private String feedback;
    private String modelNameOfTheRatingByUser;
    private String modelNameOfTheRatingToUser;
    /**
     * Integer rather than int, so a missing rating stays null instead of 0; unboxing it to int
     * while null throws NullPointerException.
     */
    private Integer rating;
    private String ratingBy;
    private String ratingTo;
    private String ride;
    /**
     * The timestamps are kept as raw strings; no parsing happens here.
     */
    private String createdAt;
    private String updatedAt;
    /**
     * The record's own id, separate from the ride and user ids above.
     */
    private String id;

    /**
     * The empty constructor leaves every field null, so each value must come from a setter or from
     * reflective field filling.
     */
    public RatingResponse() {
    }

    public String getFeedback() {
        return feedback;
    }

    public void setFeedback(String feedback) {
        this.feedback = feedback;
    }

    public String getModelNameOfTheRatingByUser() {
        return modelNameOfTheRatingByUser;
    }

    public void setModelNameOfTheRatingByUser(String modelNameOfTheRatingByUser) {
        this.modelNameOfTheRatingByUser = modelNameOfTheRatingByUser;
    }

    public String getModelNameOfTheRatingToUser() {
        return modelNameOfTheRatingToUser;
    }

    public void setModelNameOfTheRatingToUser(String modelNameOfTheRatingToUser) {
        this.modelNameOfTheRatingToUser = modelNameOfTheRatingToUser;
    }

    public Integer getRating() {
        return rating;
    }

    public void setRating(Integer rating) {
        this.rating = rating;
    }

    public String getRatingBy() {
        return ratingBy;
    }

    public void setRatingBy(String ratingBy) {
        this.ratingBy = ratingBy;
    }

    public String getRatingTo() {
        return ratingTo;
    }

    public void setRatingTo(String ratingTo) {
        this.ratingTo = ratingTo;
    }

    public String getRide() {
        return ride;
    }

    public void setRide(String ride) {
        this.ride = ride;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }

    public String getUpdatedAt() {
        return updatedAt;
    }

    public void setUpdatedAt(String updatedAt) {
        this.updatedAt = updatedAt;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }
}
