/*
 * Shows a list of videos in a RecyclerView and routes each item tap to a YouTube player or an
 * in-app web page. The view and data types come from fragment arguments set by newInstance and
 * read in onCreate. The list can be handed over with setSongs before or after the view is created,
 * and onViewCreated shows a list that arrived early. showList and showEmpty switch between the
 * loading views and the list.
 */
package com.alsaza.bboymusic.presentation.viewall;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.design.widget.Snackbar;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.youtube.player.YouTubeInitializationResult;
import com.google.android.youtube.player.YouTubeStandalonePlayer;
import com.alsaza.bboymusic.App;
import com.alsaza.bboymusic.bboymusicchannel.R;
import com.alsaza.bboymusic.model.Video;
import com.alsaza.bboymusic.presentation.adapter.MultiTypeAdapter;
import com.alsaza.bboymusic.presentation.base.BaseFragment;
import com.alsaza.bboymusic.presentation.webview.WebViewActivity;
import com.alsaza.bboymusic.util.UrlUtils;
import com.alsaza.phamthiyentchq.binding.ViewAllBinding;

import java.util.ArrayList;
import java.util.List;

public class ViewAllFragment extends BaseFragment implements MultiTypeAdapter.OnItemClickListener {

    private static final String TAG = ViewAllFragment.class.getSimpleName();
    private final int defaultType = 0;
    /**
     * Without arguments both types stay 0; with arguments but no view type key, viewType also
     * reads as 0.
     */
    private int dataType;
    private int viewType;
    /**
     * Starts as an empty list, so the size check in onViewCreated works before any setSongs call.
     */
    private List<Video> songs = new ArrayList<>();
    private ViewAllBinding binding;

    /**
     * The system recreates fragments through a public no-argument constructor; arguments are set
     * through newInstance instead.
     */
    public ViewAllFragment() {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_view_all, container, false);
        return binding.getRoot();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (getArguments() != null) {
            dataType = getArguments().getInt("list_data_type", defaultType);
            viewType = getArguments().getInt("recycler_view_type");
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        binding.tvLoading.setText(getString(R.string.loading));

        // Data type 2 shows the list area at once, even while it is still empty.
        if (dataType == 2) {
            showList();
        }
        // A list that came before the view is shown now.
        if (songs.size() > 0) {
            // Passing the field back builds the adapter, which setSongs skipped while binding was
            // null.
            setSongs(songs);
        }
    }

    /**
     * Before onCreateView the list is only kept, and onViewCreated shows it. It replaces the
     * current list.
     */
    public void setSongs(List<Video> songs) {
        this.songs = songs;
        if (binding == null) return;
        setupRecycler();
        showList();
    }

    /**
     * The types go into arguments because plain fields do not survive recreation. The keys must
     * match those read in onCreate. Note that the parameter order is viewType, then dataType.
     */
    public static ViewAllFragment newInstance(int viewType, int dataType) {
        ViewAllFragment fragment = new ViewAllFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("list_data_type", dataType);
        bundle.putInt("recycler_view_type", viewType);
        fragment.setArguments(bundle);
        return fragment;
    }

    private void setupRecycler() {
        // Each call builds a new adapter that replaces the previous one and sends taps to
        // onItemClick.
        MultiTypeAdapter adapter = new MultiTypeAdapter(viewType, 2, songs, this);
        binding.rvMusic.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.rvMusic.setAdapter(adapter);
    }

    private void showEmptyMessage() {
        binding.pbLoading.setVisibility(View.VISIBLE);
        binding.tvLoading.setVisibility(View.VISIBLE);
    }

    private void hideEmptyMessage() {
        binding.pbLoading.setVisibility(View.GONE);
        binding.tvLoading.setVisibility(View.GONE);
    }

    /**
     * Both methods use binding, so they may be called only after onCreateView has run.
     */
    public void showList() {
        hideEmptyMessage();
        binding.rvMusic.setVisibility(View.VISIBLE);
    }

    public void showEmpty() {
        showEmptyMessage();
        binding.rvMusic.setVisibility(View.GONE);
    }

    private void openWebView(final String url, final String title) {
        Intent intent = new Intent(getContext(), WebViewActivity.class);
        intent.putExtra("webview_target_url", url);
        intent.putExtra("webview_description", title);

        startActivity(intent);
        // getActivity() is null once detached, so the transition is applied only while it is
        // attached.
        if (getActivity() != null) {
            getActivity().overridePendingTransition(R.anim.activity_enter, R.anim.activity_exit);
        }
    }

    /**
     * Same as openWebView, but with no description extra.
     */
    private void openUrl(final String urlString) {
        Intent intent = new Intent(getContext(), WebViewActivity.class);
        intent.putExtra("webview_target_url", urlString);

        startActivity(intent);
        if (getActivity() != null) {
            getActivity().overridePendingTransition(R.anim.activity_enter, R.anim.activity_exit);
        }
    }

    private void openYoutube(String videoId) {
        // A detached fragment or an empty or null video id shows the error Snackbar instead; a
        // null intent does nothing.
        if (getActivity() != null && !TextUtils.isEmpty(videoId)) {
            // The arguments after the video id start playback at 0 ms, turn on autoplay and open
            // the player in lightbox mode over the current activity.
            Intent intent = YouTubeStandalonePlayer.createVideoIntent(getActivity(), "YOUR_YOUTUBE_API_KEY", videoId, 0, true, true);
            if (intent != null) {
                if (isIntentResolvable(intent)) {
                    // The activity starts it, so its onActivityResult sees request code 1.
                    getActivity().startActivityForResult(intent, 1);
                } else {
                    // When no installed activity can handle the player intent, the library's
                    // service-missing dialog is shown with request code 2.
                    YouTubeInitializationResult.SERVICE_MISSING.getErrorDialog(getActivity(), 2).show();
                }
            }
        } else {
            Snackbar.make(binding.rootLayout, getString(R.string.error), Snackbar.LENGTH_LONG).show();
        }
    }

    private boolean isIntentResolvable(final Intent intent) {
        PackageManager packageManager = App.getInstance().getPackageManager();
        // Flags of 0 apply no filter, and the intent counts as resolvable when at least one
        // activity matches.
        List<ResolveInfo> activities = packageManager.queryIntentActivities(intent, 0);
        return activities != null && !activities.isEmpty();
    }

    @Override
    public void onItemClick(int type, Video video) {
        String videoId;

        // type selects the action: 1 opens the video, 2 opens the audio page or falls back to the
        // video, and 3 opens the post. Other values do nothing.
        switch (type) {
            case 1:
                videoId = UrlUtils.extractYoutubeId(video.getVideoUrl());
                openYoutube(videoId);
                break;

            case 2:
                // A non-empty audio URL is used before the video URL; with neither, a Snackbar
                // reports the empty post.
                if (!TextUtils.isEmpty(video.getAudioUrl())) {
                    openWebView(video.getAudioUrl(), video.getDescription());
                } else if (!TextUtils.isEmpty(video.getVideoUrl())) {
                    // As in case 1, the id is taken from the video URL.
                    videoId = UrlUtils.extractYoutubeId(video.getVideoUrl());
                    openYoutube(videoId);
                } else {
                    Snackbar.make(binding.rootLayout, getString(R.string.error_empty_post), Snackbar.LENGTH_LONG).show();
                }
                break;

            case 3:
                openUrl(video.getPostUrl());
                break;
        }
    }
}
