package com.alsaza.bboymusic;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.support.multidex.MultiDexApplication;

import com.alsaza.bboymusic.di.component.ActivityComponent;
import com.alsaza.bboymusic.di.component.ActivityComponentImpl;
import com.alsaza.bboymusic.di.module.AppModule;

/**
 * Application subclass that exposes itself through a static instance, so code without a Context
 * can still reach preferences, strings and the component.
 */
public class App extends MultiDexApplication {

    private static App instance;
    private ActivityComponent component;

    /**
     * Returns null until onCreate has run in this process.
     */
    public static App getInstance() {
        return instance;
    }

    /**
     * Build the application component
     */
    private void initComponent() {
        // Built once per process from onCreate; later calls to getComponent return this same
        // component.
        component = ActivityComponentImpl.builder().appModule(new AppModule(this)).build();
    }

    /**
     * Get resource string by id
     *
     * @param stringId string id
     * @return {@link String}
     */
    public String getStringRes(int stringId) {
        return getString(stringId);
    }

    /**
     * Get string data base on input key
     * @param key key
     * @return stored value, or an empty string if none
     */
    public String getPref(String key) {
        // The file name must match the one in setPref, or reads will not see stored values.
        SharedPreferences pref = getSharedPreferences("example_app_share_pref", Context.MODE_PRIVATE);
        return pref.getString(key, "");
    }

    /**
     * Set data to share prefs
     * @param key key
     * @param value string value
     */
    public void setPref(String key, String value) {
        SharedPreferences pref = getSharedPreferences("example_app_share_pref", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = pref.edit();
        editor.putString(key, value);
        // apply updates the in-memory copy at once and writes to disk in the background, so an
        // immediate getPref already sees the new value.
        editor.apply();
    }

    public ActivityComponent getComponent() {
        // Reads through the static instance rather than this.
        return App.instance.component;
    }

    public boolean isNetworkConnected() {
        ConnectivityManager cm =
                (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);

        // A missing service is treated the same as having no connection.
        if (cm != null) {
            NetworkInfo networkInfo = cm.getActiveNetworkInfo();
            return (networkInfo != null && networkInfo.isConnected());
        }
        return false;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // The instance is assigned before initComponent, so code run while the component is built can
        // already use getInstance.
        App.instance = this;
        initComponent();
    }
}
