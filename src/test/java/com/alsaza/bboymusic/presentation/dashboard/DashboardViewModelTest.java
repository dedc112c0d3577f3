/*
 * Tests DashboardViewModel as the app's dependency component builds it, against a served JSON
 * body. The tests check how initSettings chooses between the stored preferences and the network,
 * and that lists with no items fail with EmptyCollectionException. Each test starts its own server
 * through viewModel(), and stopServer stops it afterwards.
 */
package com.alsaza.bboymusic.presentation.dashboard;

import com.alsaza.bboymusic.App;
import com.alsaza.bboymusic.Screens;
import com.alsaza.bboymusic.domain.exception.EmptyCollectionException;
import com.alsaza.bboymusic.host.BackendServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class DashboardViewModelTest {

    /**
     * A body that holds only the setting object.
     */
    private static final String SETTING = "{\"setting\":{\"appInfo\":\"From the network\",\"personalImage\":\"http://localhost/p.png\"}}";

    private BackendServer server;

    @After
    public void stopServer() {
        server.stop();
    }

    // The view model as the app's component builds it, against the backend stand-in
    private DashboardViewModel viewModel(String json) throws Exception {
        // The server is started before injection so that the injected dependencies find it
        // running.
        server = Screens.serve(json);
        DashboardActivity activity = new DashboardActivity();
        // The activity is never launched; it only gives the component a target to inject, which
        // fills its viewModelFactory field.
        App.getInstance().getComponent().inject(activity);
        return activity.viewModelFactory.create(DashboardViewModel.class);
    }

    @Test
    public void withoutStoredAppInfoTheSettingIsLoadedAndStored() throws Exception {
        DashboardViewModel viewModel = viewModel(SETTING);

        viewModel.initSettings();
        Screens.await(() -> viewModel.getSettingLiveData().getValue() != null);

        assertEquals("From the network", viewModel.getSettingLiveData().getValue().item.getAppInfo());
        // The loaded appInfo is also written to the app_info preference.
        assertEquals("From the network", App.getInstance().getPref("app_info"));
    }

    @Test
    public void withStoredAppInfoTheStoredSettingIsRead() throws Exception {
        // Both preferences are preset and differ from the served value, so reading "Stored" proves
        // the stored path was taken and the network was not.
        App.getInstance().setPref("app_info", "Stored");
        App.getInstance().setPref("personal_image", "http://localhost/p.png");
        DashboardViewModel viewModel = viewModel(SETTING);

        viewModel.initSettings();
        Screens.await(() -> viewModel.getSettingLiveData().getValue() != null);

        assertEquals("Stored", viewModel.getSettingLiveData().getValue().item.getAppInfo());
    }

    @Test
    public void emptyListsFailWithEmptyCollectionException() throws Exception {
        // An empty JSON object is served, so none of the lists has items.
        DashboardViewModel viewModel = viewModel("{}");

        viewModel.loadItems();
        viewModel.search("mix");
        viewModel.loadQuestions();
        // The three loads complete independently, so the wait lasts until all three LiveData hold
        // a value.
        Screens.await(() -> viewModel.getListLiveData().getValue() != null
                && viewModel.getSearchLiveData().getValue() != null
                && viewModel.getQuestionsLiveData().getValue() != null);

        assertTrue(viewModel.getListLiveData().getValue().error instanceof EmptyCollectionException);
        assertTrue(viewModel.getSearchLiveData().getValue().error instanceof EmptyCollectionException);
        assertTrue(viewModel.getQuestionsLiveData().getValue().error instanceof EmptyCollectionException);
    }
}
