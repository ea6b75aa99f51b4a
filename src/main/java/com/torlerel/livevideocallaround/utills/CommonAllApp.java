/*
 * Plain holder for an app's name, package name and logo; MoreAppBannerAdapter passes the int logo
 * to setImageResource, so it must be a drawable resource id.
 */
package com.torlerel.livevideocallaround.utills;

public class CommonAllApp {
    String AppName, PackageName;
    int Logo;

    public CommonAllApp(String appName, String packageName, int logo) {
        AppName = appName;
        PackageName = packageName;
        Logo = logo;
    }

    public String getAppName() {
        return AppName;
    }

    public void setAppName(String appName) {
        AppName = appName;
    }

    public String getPackageName() {
        return PackageName;
    }

    public void setPackageName(String packageName) {
        PackageName = packageName;
    }

    public int getLogo() {
        return Logo;
    }

    public void setLogo(int logo) {
        Logo = logo;
    }
}
