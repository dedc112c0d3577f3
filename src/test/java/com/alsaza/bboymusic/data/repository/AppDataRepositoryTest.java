/*
 * Checks that the repository rebuilds a Setting from strings kept in SharedPreferences, with the
 * list fields held as JSON text. It also checks that malformed JSON reaches subscribers as an
 * error rather than a thrown exception.
 */
package com.alsaza.bboymusic.data.repository;

import android.content.Context;
import android.content.SharedPreferences;

import com.alsaza.bboymusic.model.Setting;
import com.google.gson.JsonSyntaxException;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class AppDataRepositoryTest {

    /**
     * The object is handed to the repository directly, so the file name matters only for
     * isolation. Robolectric gives each test a fresh application, so the file starts empty.
     */
    private final SharedPreferences preferences = RuntimeEnvironment.getApplication()
            .getSharedPreferences("example_app_share_pref", Context.MODE_PRIVATE);

    @Test
    public void loadAlbumsRebuildsTheSettingFromThePreferences() {
        preferences.edit()
                .putString("app_info", "About the channel")
                .putString("personal_image", "http://localhost/p.png")
                .putString("personal_info", "[{\"key\":\"Crew\",\"value\":\"Alsaza\"}]")
                .putString("category", "[{\"id\":3,\"value\":\"Music\",\"category\":[{\"id\":4,\"value\":\"Funk\"}]}]")
                .putString("trach_phap", "[{\"id\":5,\"value\":\"Talks\"}]")
                .putString("email_feedback_receiver", "crew@sample.example")
                .commit();

        // Null is passed as the first constructor argument, so this path must read only the
        // preferences; blockingFirst waits for the first emitted response.
        Setting setting = new AppDataRepository(null, preferences).loadStoredSettings().blockingFirst().getData();

        assertEquals("About the channel", setting.getAppInfo());
        assertEquals("http://localhost/p.png", setting.getPersonalImage());
        assertEquals("Alsaza", setting.getPersonalInfo().get(0).getValue());
        assertEquals("Funk", setting.getCategory().get(0).getChildren().get(0).getValue());
        assertEquals("Talks", setting.getTrachphap().get(0).getValue());
        // No mp3 key is seeded, yet one entry comes back, so the repository supplies it itself.
        assertEquals(1, setting.getMp3Url().size());
        assertEquals("crew@sample.example", setting.getEmailFeedBackReceiver());
    }

    @Test
    public void badStoredJsonGoesToOnError() {
        // An object where a list is expected makes Gson throw JsonSyntaxException.
        preferences.edit().putString("category", "{\"id\":3}").commit();

        // The exception must arrive through onError, with nothing emitted before it.
        new AppDataRepository(null, preferences).loadStoredSettings().test()
                .assertNoValues()
                .assertError(JsonSyntaxException.class);
    }
}
