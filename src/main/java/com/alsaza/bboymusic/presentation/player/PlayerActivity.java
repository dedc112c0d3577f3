/*
 * Displays one video decoded from the launching intent and lists further videos from
 * PlayerViewModel below it. From this screen the user can open the video in the YouTube standalone
 * player, open its audio page in WebViewActivity, share its post link or post it as a favourite.
 * onCreate fixes the order of work: injection fills viewModelFactory, the intent is decoded into
 * video, and the view model and binding are built before the toolbar, text and listeners use them.
 * Results come back through two LiveData observers, renderVideos and renderFavourite, which turn
 * result codes into a list or a Snackbar. Tapping a listed video starts another PlayerActivity for
 * that video.
 */
package com.alsaza.bboymusic.presentation.player;

import android.arch.lifecycle.ViewModelProviders;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.provider.Settings;
import android.support.design.widget.Snackbar;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import com.alsaza.bboymusic.App;
import com.alsaza.bboymusic.bboymusicchannel.R;
import com.alsaza.bboymusic.domain.exception.EmptyCollectionException;
import com.alsaza.bboymusic.domain.result.ChannelsResult;
import com.alsaza.bboymusic.domain.result.ItemResult;
import com.alsaza.bboymusic.model.FavouriteRequest;
import com.alsaza.bboymusic.model.Video;
import com.alsaza.bboymusic.presentation.ViewModelFactory;
import com.alsaza.bboymusic.presentation.adapter.MultiTypeAdapter;
import com.alsaza.bboymusic.presentation.base.BaseActivity;
import com.alsaza.bboymusic.presentation.webview.WebViewActivity;
import com.alsaza.bboymusic.util.UrlUtils;
import com.alsaza.phamthiyentchq.binding.PlayerActivityBinding;
import com.google.android.youtube.player.YouTubeInitializationResult;
import com.google.android.youtube.player.YouTubeStandalonePlayer;
import com.google.gson.Gson;

import java.util.List;

import javax.inject.Inject;

/**
 * Shows the video that the caller put under "item_video" as Gson JSON, the next videos below it,
 * and posts the video as a favourite from the action button.
 */
public class PlayerActivity extends BaseActivity implements MultiTypeAdapter.OnItemClickListener {

    /**
     * Log tag used when the list of next videos comes back empty.
     */
    private static final String TAG = PlayerActivity.class.getSimpleName();
    @Inject
    ViewModelFactory viewModelFactory;

    private PlayerViewModel viewModel;
    private PlayerActivityBinding binding;
    /**
     * Decoded once from the intent; showVideo, every click listener and postFavourite read it
     * afterwards.
     */
    private Video video;

    private void readIntentExtras() {
        // The JSON must have the shape that openPlayer and PrayerFragment write with Gson.toJson
        // under the same key.
        video = new Gson().fromJson(getIntent().getStringExtra("item_video"), Video.class);
    }

    private void setupViewModel() {
        // The provider keeps one view model per activity across configuration changes, so a
        // rotated activity gets the same instance, but loadVideos still runs again on each create.
        viewModel = ViewModelProviders.of(this, viewModelFactory).get(PlayerViewModel.class);
        // setContentView inflates the layout and returns its binding; the view model is then
        // handed to the layout so its expressions can read the visibility, progress text and
        // clickable values.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_player);
        binding.setViewModel(viewModel);
        // Without a lifecycle owner the binding would not observe those LiveData values, so the
        // progress views and the button state would never change on screen.
        binding.setLifecycleOwner(this);

        // Both observers are tied to this activity's lifecycle and are removed when it is
        // destroyed.
        viewModel.getVideos().observe(this, this::renderVideos);
        viewModel.getFavourite().observe(this, this::renderFavourite);
        viewModel.loadVideos();
    }

    private void setupToolbar() {
        setSupportActionBar(binding.toolbar);

        // Both toolbar title views are hidden; the video title appears in tvTitle instead.
        binding.toolbarTitleBottom.setVisibility(View.GONE);
        binding.toolbarTitleTop.setVisibility(View.GONE);

        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
        }
    }

    private void showVideo() {
        binding.tvTitle.setText(video.getTitle());
        // The view count and upload time are inserted into localized format strings.
        binding.tvViewedNumber.setText(String.format(getString(R.string.viewed_number_format), video.getWatched()));
        binding.tvDateTime.setText(String.format(getString(R.string.upload_since), video.getUploadDateTime()));
        binding.tvDescription.setText(video.getDescription());
    }

    private void setupListeners() {
        // The YouTube id is cut from the video URL, so a URL ending in watch?v=abc123&t=5 gives
        // abc123; a URL that does not match gives an empty id, which openYoutube reports with a
        // Snackbar.
        binding.videoReplacement.setOnClickListener(view -> openYoutube(UrlUtils.extractYoutubeId(video.getVideoUrl())));
        // The description, not the title, is passed as the web view's title.
        binding.btnMp3.setOnClickListener(view -> openWebView(video.getAudioUrl(), video.getDescription()));
        binding.btnShare.setOnClickListener(view -> share(video.getPostUrl()));
        binding.actionButton.setOnClickListener(view -> postFavourite());
    }

    private void renderVideos(ChannelsResult result) {
        // An empty list is only logged; any other error shows a Snackbar.
        switch (result.code) {
            case 0:
                // A fresh adapter is built for each successful result, with the same 1, 1
                // arguments that PrayerFragment uses.
                MultiTypeAdapter adapter = new MultiTypeAdapter(1, 1, result.channels, this);
                binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
                binding.recyclerView.setAdapter(adapter);
                break;

            case 1:
                if (result.error instanceof EmptyCollectionException) {
                    Log.e(TAG, "next videos are empty");
                } else {
                    Snackbar.make(binding.rootLayout, getString(R.string.error), Snackbar.LENGTH_LONG).show();
                }
                break;
        }
    }

    /**
     * Code 0 shows the message carried by result.item, code 1 shows the generic error text, and
     * any other code does nothing.
     */
    private void renderFavourite(ItemResult result) {
        switch (result.code) {
            case 0:
                Snackbar.make(binding.rootLayout, result.item.getMessage(), Snackbar.LENGTH_LONG).show();
                break;

            case 1:
                Snackbar.make(binding.rootLayout, getString(R.string.error), Snackbar.LENGTH_LONG).show();
                break;
        }
    }

    private void postFavourite() {
        FavouriteRequest request = new FavouriteRequest();
        // The numeric id is sent as text, and the device is identified by
        // Settings.Secure.ANDROID_ID; liked is always true here, so this screen never removes a
        // favourite.
        request.setId(String.valueOf(video.getId()));
        request.setType("video");
        request.setDeviceId(Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID));
        request.setLiked(true);
        // The view model makes the action button unclickable until this post finishes or fails.
        viewModel.postFavourite(request);
    }

    private void openYoutube(String videoId) {
        // An empty id shows the error snackbar instead.
        if (!TextUtils.isEmpty(videoId)) {
            // Start time 0, with autoplay and lightbox mode both turned on.
            Intent intent = YouTubeStandalonePlayer.createVideoIntent(this, "YOUR_YOUTUBE_API_KEY", videoId, 0, true, true);
            // No installed app may handle the intent; then the service-missing dialog is shown.
            if (intent.resolveActivity(getPackageManager()) != null) {
                startActivityForResult(intent, 1);
            } else {
                // The dialog is shown with request code 2.
                YouTubeInitializationResult.SERVICE_MISSING.getErrorDialog(this, 2).show();
            }
        } else {
            Snackbar.make(binding.rootLayout, getString(R.string.error), Snackbar.LENGTH_LONG).show();
        }
    }

    private void openWebView(final String url, final String title) {
        Intent intent = new Intent(this, WebViewActivity.class);
        intent.putExtra("webview_target_url", url);
        intent.putExtra("webview_description", title);
        startActivity(intent);
        // The enter animations apply to the activity that was just started.
        overridePendingTransition(R.anim.activity_enter, R.anim.activity_exit);
    }

    private void share(String postUrl) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        // The post URL is sent as plain text through ACTION_SEND.
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_TEXT, postUrl);
        startActivity(intent);
    }

    /**
     * Starts another PlayerActivity on top of this one, so the current screen stays in the back
     * stack.
     */
    private void openPlayer(Video video) {
        Intent intent = new Intent(this, PlayerActivity.class);
        intent.putExtra("item_video", new Gson().toJson(video));
        startActivity(intent);
        overridePendingTransition(R.anim.activity_enter, R.anim.activity_exit);
    }

    @Override
    public void onItemClick(int routeType, Video item) {
        // Every tapped row opens the player, whatever its routeType.
        openPlayer(item);
    }

    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        // Applies the finish animations after the back navigation.
        overridePendingTransition(R.anim.activity_finish_enter, R.anim.activity_finish_exit);
        return true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills viewModelFactory, which setupViewModel reads.
        App.getInstance().getComponent().inject(this);

        // readIntentExtras must run before showVideo and setupListeners; setupViewModel must run
        // before setupToolbar, because the toolbar comes from the binding.
        readIntentExtras();
        setupViewModel();
        setupToolbar();
        showVideo();
        setupListeners();
    }
}
