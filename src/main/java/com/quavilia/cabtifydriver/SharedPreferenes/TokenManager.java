/*
 * Persists the driver's session tokens, profile fields, ride status, id and registration-progress
 * flags in the private SharedPreferences file "data". The preferences and editor are static, so a
 * TokenManager must be constructed with a Context before any static method is called. Every later
 * construction rebinds these fields for all callers. Static methods serve tokens and profile
 * fields, while instance methods handle the id, ride status and boolean flags. Every write uses
 * apply, so changes reach disk in the background but are visible to later reads at once.
 */
package com.quavilia.cabtifydriver.SharedPreferenes;

import android.content.Context;
import android.content.SharedPreferences;

public class TokenManager {

    private static final String KEY_ACCESS_TOKEN = "access_token";
    private static final String KEY_REFRESH_TOKEN = "refresh_token";
    private static final String KEY_RIDE_STATUS = "ride_status";
    /**
     * The driver id is stored under "access_id", a key distinct from "access_token".
     */
    private static final String KEY_DRIVER_ID = "access_id";

    private static final String Email_Key = "email";
    private static final String FIRST_NAME_Key = "firstName";
    private static final String LAST_NAME_Key = "lastName";
    private static final String PHONE_NUMBER_Key = "phone number";
    private static final String USER_PROFILE_Key =  "user profile image";

    /**
     * Null until the first constructor call; only getToken and getRefreshToken check for that, and
     * every other method throws NullPointerException while it is unset.
     */
    private static SharedPreferences preferences;
    /**
     * One editor shared by the flag setters, clearToken and clearPreferences; the string setters
     * open a fresh editor on each call instead.
     */
    private static SharedPreferences.Editor editor;

    public TokenManager(Context context) {
        preferences = context.getSharedPreferences("data", Context.MODE_PRIVATE);
        editor = preferences.edit();
    }

    public static String getToken() {
        if (preferences != null) {
            // Returns an empty string both when no token is saved and when preferences are unset.
            return preferences.getString(KEY_ACCESS_TOKEN, "");
        }else {
            return "";
        }
    }

    public static String getRefreshToken() {
        if (preferences != null) {
            // Unlike getToken, a missing refresh token gives null while unset preferences give an
            // empty string, so callers must handle both.
            return preferences.getString(KEY_REFRESH_TOKEN, null);
        }else {
            return "";
        }
    }

    public static void saveRefreshToken(String refreshToken) {
        preferences.edit().putString(KEY_REFRESH_TOKEN, refreshToken).apply();
    }

    public static void saveRideStatus(String rideStatus) {
        preferences.edit().putString(KEY_RIDE_STATUS, rideStatus).apply();
    }

    /**
     * Empty string when no ride status has been saved.
     */
    public String getRideStatus() {
        return preferences.getString(KEY_RIDE_STATUS, "");
    }

    public static void saveToken(String token) {
        preferences.edit().putString(KEY_ACCESS_TOKEN, token).apply();
    }

    // add email
    public static void putEmail(String email) {
        preferences.edit().putString(Email_Key, email).apply();
    }

    // Get email
    public static String getEmail() {
        return preferences.getString(Email_Key, "");
    }

    // Add first name
    public static void putFirstName(String firstName) {
        preferences.edit().putString(FIRST_NAME_Key, firstName).apply();
    }

    public static void putProfileImage(String profileImage) {
        preferences.edit().putString(USER_PROFILE_Key, profileImage).apply();
    }

    public static String getProfileImage() {
        return preferences.getString(USER_PROFILE_Key, "");
    }

    // Get first name
    public static String getFirstName() {
        return preferences.getString(FIRST_NAME_Key, "");
    }

    // Add last name
    public static void putLastName(String lastName) {
        preferences.edit().putString(LAST_NAME_Key, lastName).apply();
    }

    // Get last name
    public static String getLastName() {
        return preferences.getString(LAST_NAME_Key, "");
    }

    // Add phone number
    public static void putPhoneNumber(String phoneNumber) {
        preferences.edit().putString(PHONE_NUMBER_Key, phoneNumber).apply();
    }

    // Get phone number
    public static String getPhoneNumber() {
        return preferences.getString(PHONE_NUMBER_Key, "");
    }

    /**
     * Empty string when no id has been saved.
     */
    public String getId() {
        return preferences.getString(KEY_DRIVER_ID, "");
    }

    public void saveId(String id) {
        preferences.edit().putString(KEY_DRIVER_ID, id).apply();
    }

    /**
     * Registration-progress flag keys; each getter below defaults to false when its key was never
     * written.
     */
    private static final String personalDetailsSubmitted = "personalDetailsSubmitted";
    private static final String vehicleDetailsSubmitted = "vehicleDetailsSubmitted";
    private static final String documentsSubmitted = "documentsSubmitted";
    private static final String registrationCompleted = "registrationCompleted";
    private static final String Login = "IsLogin";


    public boolean personDetails(){
        return preferences.getBoolean(personalDetailsSubmitted,false);
    }

    public void setPersonDetails(boolean value){

        editor.putBoolean(personalDetailsSubmitted,value).apply();

    }

    public boolean vehicleDetails(){
        return preferences.getBoolean(vehicleDetailsSubmitted,false);
    }

    public void setVehicleDetails(boolean value){
        editor.putBoolean(vehicleDetailsSubmitted,value).apply();
    }

    public boolean documentsSubmit(){
        return preferences.getBoolean(documentsSubmitted,false);
    }

    public void setDocumentsSubmit(boolean value){
        editor.putBoolean(documentsSubmitted,value).apply();
    }

    public boolean registrationComplete(){
        return preferences.getBoolean(registrationCompleted,false);
    }

    public void setRegistrationComplete(boolean value){
        editor.putBoolean(registrationCompleted,value).apply();
    }

    public boolean isLoggedIn(){
        return preferences.getBoolean(Login,false);
    }

    public void setIsLoggedIn(boolean value){
        editor.putBoolean(Login,value).apply();
    }

    /**
     * Removes only the access token; the refresh token, profile fields, id and flags stay.
     */
    public void clearToken() {
        editor.remove(KEY_ACCESS_TOKEN).apply();
    }

    /**
     * Wipes every key in the "data" file, including both tokens, the profile fields, the id and
     * all flags.
     */
    public static void clearPreferences() {
        editor.clear();
        editor.apply();
    }

}
