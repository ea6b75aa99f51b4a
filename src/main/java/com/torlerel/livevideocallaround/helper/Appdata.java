package com.torlerel.livevideocallaround.helper;

/**
 * One app fetched from the server; the logo is a URL, unlike CommonAllApp's drawable id.
 */
public class Appdata {
    String AppName, LogoUrl, PackageName;

    public String getAppName() {
        return AppName;
    }

    public void setAppName(String appName) {
        AppName = appName;
    }

    public String getLogoUrl() {
        return LogoUrl;
    }

    public void setLogoUrl(String logoUrl) {
        LogoUrl = logoUrl;
    }

    public String getPackageName() {
        return PackageName;
    }

    public void setPackageName(String packageName) {
        PackageName = packageName;
    }
}
