/*
 * A form-encoded POST that submits a rating for a ride, with the rating's author, its target and
 * the model name of each. rating is sent as decimal text, and the reply is read as a
 * RatingResponse.
 */
package com.quavilia.cabtifydriver.Api;

import com.quavilia.cabtifydriver.model.RatingResponse;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Header;
import retrofit2.http.POST;

public interface submitRatings {
    @FormUrlEncoded
    @POST("api/ratings")
    Call<RatingResponse> submitRating(
            @Header("Authorization") String token,
            @Field("feedback") String feedback,
            @Field("modelNameOfTheRatingByUser") String modelNameOfTheRatingByUser,
            @Field("modelNameOfTheRatingToUser") String modelNameOfTheRatingToUser,
            @Field("rating") int rating,
            @Field("ratingBy") String ratingBy,
            @Field("ratingTo") String ratingTo,
            @Field("ride") String ride
            );
}
