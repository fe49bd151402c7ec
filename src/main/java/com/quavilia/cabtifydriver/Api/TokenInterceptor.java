package com.quavilia.cabtifydriver.Api;

import android.util.Log;

import com.quavilia.cabtifydriver.SharedPreferenes.TokenManager;
import com.quavilia.cabtifydriver.model.RefreshToken;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Puts the saved access token on every request. On a 401 it refreshes once and retries with the
 * new token.
 */
public class TokenInterceptor implements Interceptor {
    @Override
    public Response intercept(Chain chain) throws IOException {

        Log.d("TokenInterceptor", "TokenInterceptor");

        Request request = chain.request();
//        Get the saved access token
        String accessToken = TokenManager.getToken();
        // A null saved token is sent as the header value "Bearer null".
        Log.d("accessToken", "Access token present: " + (accessToken != null));
//        Get the saved refresh token
        String refreshToken = TokenManager.getRefreshToken();

//         add the access token to the request header
        request = request.newBuilder()
                .header("Authorization", "Bearer " + accessToken)
                .build();



// Send the request; on 401, refresh the access token and retry once
        Response response = chain.proceed(request);
        // Only a 401 starts a refresh. The retry's status is not checked, so there is at most one
        // refresh per request.
        if (response.code() == 401) {
            // execute() blocks this interceptor's thread until the refresh call returns.
//            Make the API request using Retrofit and await the response
            retrofit2.Response<RefreshToken> tokenResponse = RetrofitClient.getClient()
                    .create(DriverRefreshToken.class).refreshTokens(refreshToken).execute();

            if (tokenResponse.isSuccessful()) {

                if(tokenResponse.body() != null){
                    Log.d("tokenResponse", "Token refreshed");
                    accessToken = tokenResponse.body().getToken();
                    Log.d("accessnewToken", "New access token received");

                }
                else if (tokenResponse.errorBody() != null)
                { // Handle error response
                    try {
                        String errorBody = tokenResponse.errorBody().string();
                        Log.e("TokenResponseError", "Unsuccessful response: " + errorBody);
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    accessToken = null;

                } else {
                    // Handle null body and null error body
                    int statusCode = tokenResponse.code();
                    Log.e("TokenResponseError", "Unsuccessful response or null body. HTTP status code: " + statusCode);
                    accessToken = null;
                }


                // Whatever the branches above produced, null included, replaces the stored token
                // before the retry.
                TokenManager.saveToken(accessToken);


                // Repeat the failed request with the newly generated access token
                request = request.newBuilder()
                        .header("Authorization", "Bearer " + accessToken)
                        .build();

                // Closing the 401 response releases its connection before the second proceed.
                response.close();

                // The retry's response is returned as it is, even if it is another 401.
                return  chain.proceed(request);



            } else
            {
                // When the refresh itself fails, the stored token is untouched and the original
                // 401 is returned.
                Log.d("ContentValues", "Failed to get the refresh token");
            }
        }

        return response;
    }
}
