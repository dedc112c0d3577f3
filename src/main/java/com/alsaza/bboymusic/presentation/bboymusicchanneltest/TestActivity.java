/*
 * Plays audio assets chosen from a fixed five-item list shown in a RecyclerView, and loads a
 * publisher banner ad. onCreate sets up the data binding first, because the recycler and ad view
 * are reached through it. It then builds the song list, which the adapter receives, and loads the
 * ads last. Each tap calls onItemClick, which plays the item's asset on a MediaPlayer that is
 * reused across taps and released in onDestroy.
 */
package com.alsaza.bboymusic.presentation.bboymusicchanneltest;

import android.content.res.AssetFileDescriptor;
import android.databinding.DataBindingUtil;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.doubleclick.PublisherAdRequest;
import com.alsaza.bboymusic.bboymusicchannel.R;
import com.alsaza.bboymusic.model.Video;
import com.alsaza.bboymusic.presentation.adapter.MultiTypeAdapter;
import com.alsaza.bboymusic.presentation.base.BaseActivity;
import com.alsaza.phamthiyentchq.binding.AbstractAdListBinding;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class TestActivity extends BaseActivity implements MultiTypeAdapter.OnItemClickListener {

    private final String TAG = TestActivity.class.getSimpleName();
    private AbstractAdListBinding binding;
    private List<Video> songs;
    private MediaPlayer player;

    /**
     * Every callback is empty, so ad events are received but change nothing on screen.
     */
    private AdListener adListener = new AdListener() {
        @Override
        public void onAdFailedToLoad(int errorCode) {
        }

        @Override
        public void onAdClosed() {
        }

        @Override
        public void onAdLeftApplication() {
        }

        @Override
        public void onAdOpened() {
        }

        @Override
        public void onAdLoaded() {
        }
    };

    private void initBinding() {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_test);
        binding.setActivity(this);
    }

    private void initSongs() {
        // The list is rebuilt on each onCreate, so a recreated activity gets the same five entries
        // in the same order.
        songs = new ArrayList<>();
        Video s1 = new Video("DJ TOMMY-BREAKZ - WEAKEND GROOVE Cut 2", "1.mp3");
        Video s2 = new Video("Soul Dj Smirnoff - Outbreak Europe 2016 Cut 3", "2.mp3");
        Video s3 = new Video("Soul Dj Smirnoff - Outbreak Europe 2016 Cut", "3.mp3");
        Video s4 = new Video("Tha Cutt - Presents the road to Red Bull BC One Cypher Cut 1", "4.mp3");
        Video s5 = new Video("Tha Cutt - Presents the road to Red Bull BC One Cypher Cut 2", "5.mp3");

        songs.add(s1);
        songs.add(s2);
        songs.add(s3);
        songs.add(s4);
        songs.add(s5);
    }

    private void initRecycler() {
        // The adapter gets this activity as its click listener, so taps arrive in onItemClick.
        MultiTypeAdapter adapter = new MultiTypeAdapter(6, 1, songs, this);
        binding.rvMusic.setLayoutManager(new LinearLayoutManager(this));
        binding.rvMusic.setAdapter(adapter);
    }

    private void initAds() {
        MobileAds.initialize(this, getString(R.string.admob_app_id));

        PublisherAdRequest adRequest = new PublisherAdRequest.Builder().build();
        binding.publisherAdView.loadAd(adRequest);
        binding.publisherAdView.setAdListener(adListener);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initBinding();
        initSongs();
        initRecycler();
        initAds();
    }

    @Override
    public void onItemClick(int position, Video video) {
        AssetFileDescriptor assetFileDescriptor = null;
        try {
            // An IOException from opening the asset, setting the source or preparing ends the tap
            // with nothing played, since the catch block is empty.
            assetFileDescriptor = getAssets().openFd(video.getMusicPath());
            // The player is created on the first tap; later taps reset it, which stops any track
            // still playing and returns it to the idle state that setDataSource requires.
            if (player == null) {
                player = new MediaPlayer();
            } else {
                player.reset();
            }

            player.setDataSource(assetFileDescriptor.getFileDescriptor(), assetFileDescriptor.getStartOffset(),
                    assetFileDescriptor.getLength());
            // The player keeps its own copy of the descriptor.
            assetFileDescriptor.close();
            // prepare blocks the UI thread until the player is ready; start then plays from the
            // beginning.
            player.prepare();
            player.start();
        } catch (IOException e) {
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The null check covers an activity destroyed before any tap; setting the field to null
        // after release keeps the released player from being reused.
        if (player != null) {
            player.release();
            player = null;
        }
    }
}
