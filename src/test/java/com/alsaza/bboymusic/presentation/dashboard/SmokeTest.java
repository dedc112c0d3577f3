package com.alsaza.bboymusic.presentation.dashboard;

import com.alsaza.bboymusic.Screens;
import com.alsaza.bboymusic.host.BackendServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.nio.file.Files;
import java.nio.file.Paths;

import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class SmokeTest {
    @Test
    public void start() throws Exception {
        BackendServer server = Screens.serve(new String(Files.readAllBytes(Paths.get("stubs/sample-data.json"))));
        DashboardActivity activity = Robolectric.buildActivity(DashboardActivity.class).setup().get();
        Screens.await(() -> Screens.texts(activity.getWindow().getDecorView()).contains("Windmill Tutorial for Beginners"));
        server.stop();
        System.out.println(Screens.texts(activity.getWindow().getDecorView()));
        assertTrue(true);
    }
}
