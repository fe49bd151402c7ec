/*
 * POSTs the driver's personal details, serialized from RegisterDiverRequestBody by Retrofit's
 * converter, with the Authorization header. The reply is read as a PersonResponse.
 */
package com.quavilia.cabtifydriver.Api;

import com.quavilia.cabtifydriver.Request.RegisterDiverRequestBody;
import com.quavilia.cabtifydriver.person.PersonResponse;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Header;
import retrofit2.http.POST;

public interface PersonalRegisterApi {
    @POST("api/drivers/submit-personal-details")
    Call<PersonResponse> registerDriver(
            @Header("Authorization") String token,
            @Body RegisterDiverRequestBody driver
    );
}
