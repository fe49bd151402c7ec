/*
 * Holds the query parameters for the configuration request: access key, base URL, SDK version,
 * platform code, app version and an optional cache id. builder() fills every field but cache from
 * the SDK and the app's package info. ConfigurationApiFetcher then replaces baseUrl and, when it
 * has a cache id, adds it through toBuilder().
 */
package ai.garvevel.navigation.core.configurationapi;

import ai.garvevel.maps.NBStrictMode;
import ai.garvevel.maps.Garvevel;

import android.content.Context;
import android.content.pm.PackageInfo;

public abstract class ConfigurationRequestParams {
    public abstract String key();

    public abstract String baseUrl();

    public abstract String sdkVersion();

    public abstract String platform();

    public abstract String appVersion();

    public abstract String cache();

    public abstract Builder toBuilder();

    public static Builder builder() {
        String sdkStringVersion = "1.2.0";
        // strip the snapshot suffix
        sdkStringVersion = sdkStringVersion.replace("-SNAPSHOT", "");
        // Sets everything but cache, so build() can be called directly; platform is sent as the
        // string "2".
        return new AutoValue_ConfigurationRequestParams.Builder()
                .baseUrl("https://api.garvevel.io")
                .key(Garvevel.getAccessKey())
                .sdkVersion(sdkStringVersion)
                .platform("2")
                .appVersion(getAppVersion());
    }

    /**
     * Reads versionName from the app's own package. If the lookup throws, the exception is passed
     * to NBStrictMode and "" is returned.
     */
    private static String getAppVersion() {
        Context appContext = Garvevel.getApplicationContext();
        String packageName = appContext.getPackageName();
        String version = "";
        try {
            PackageInfo pInfo = appContext.getPackageManager().getPackageInfo(packageName, 0);
            version = pInfo.versionName;
        }
        catch (Exception e) {
            NBStrictMode.strictModeViolation(e);
        }
        return version;
    }

    public abstract static class Builder {
        public abstract Builder baseUrl(String baseUrl);
        public abstract Builder key(String key);
        public abstract Builder sdkVersion(String sdkVersion);
        public abstract Builder platform(String platform);
        public abstract Builder appVersion(String appVersion);
        public abstract Builder cache(String cache);
        public abstract ConfigurationRequestParams build();
    }
}
