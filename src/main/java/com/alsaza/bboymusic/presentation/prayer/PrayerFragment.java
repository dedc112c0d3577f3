/*
 * Shows the prayer list in a RecyclerView, with a progress indicator while it loads, and opens
 * PlayerActivity for a tapped row. The view model is created and its load started in onCreate,
 * before any view exists. The result is observed only from onViewCreated, with the view's
 * lifecycle owner, and LiveData keeps the latest value, so a result that arrives before the view
 * is ready is still rendered. Visibility is switched directly here by showLoading, hideLoading and
 * showList rather than by binding expressions.
 */
package com.alsaza.bboymusic.presentation.prayer;

import android.arch.lifecycle.ViewModelProviders;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.design.widget.Snackbar;
import android.support.v7.widget.LinearLayoutManager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.alsaza.bboymusic.App;
import com.alsaza.bboymusic.bboymusicchannel.R;
import com.alsaza.bboymusic.domain.exception.EmptyCollectionException;
import com.alsaza.bboymusic.domain.result.ChannelsResult;
import com.alsaza.bboymusic.model.Video;
import com.alsaza.bboymusic.presentation.ViewModelFactory;
import com.alsaza.bboymusic.presentation.adapter.MultiTypeAdapter;
import com.alsaza.bboymusic.presentation.base.BaseFragment;
import com.alsaza.bboymusic.presentation.player.PlayerActivity;
import com.alsaza.phamthiyentchq.binding.FragmentPrayerBinding;
import com.google.gson.Gson;

import java.util.List;

import javax.inject.Inject;

/**
 * Third page of the dashboard: the prayer list. A tap opens the player as the home page does.
 */
public class PrayerFragment extends BaseFragment implements MultiTypeAdapter.OnItemClickListener {
    /**
     * Log tag used when the prayer list comes back empty.
     */
    private static final String TAG = PrayerFragment.class.getSimpleName();
    @Inject
    ViewModelFactory viewModelFactory;

    private FragmentPrayerBinding binding;
    private PrayerViewModel viewModel;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection must come before the next line, which reads viewModelFactory.
        App.getInstance().getComponent().inject(this);
        viewModel = ViewModelProviders.of(this, viewModelFactory).get(PrayerViewModel.class);
        // The load starts in onCreate, so it runs again whenever the fragment is created again,
        // even when the view model is reused.
        viewModel.loadPrayers();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_prayer, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        binding.tvLoading.setText(getString(R.string.loading));
        // Every new view starts in the loading state, and renderPrayers replaces it once a result
        // is observed.
        showLoading();
        // A recreated view gets the last result again from the live data.
        viewModel.getPrayers().observe(getViewLifecycleOwner(), this::renderPrayers);
    }

    private void renderPrayers(ChannelsResult result) {
        // Code 0 fills and shows the list; code 1 only hides the loader and leaves the list gone,
        // logging an empty result and showing a Snackbar for any other error.
        switch (result.code) {
            case 0:
                setupPrayerList(result.channels);
                showList();
                break;

            case 1:
                hideLoading();
                if (result.error instanceof EmptyCollectionException) {
                    Log.e(TAG, "prayer is empty");
                } else {
                    Snackbar.make(binding.rootLayout, getString(R.string.error), Snackbar.LENGTH_LONG).show();
                }
                break;
        }
    }

    private void setupPrayerList(List<Video> prayers) {
        // A fresh adapter is built for each result, with the same 1, 1 arguments that
        // PlayerActivity uses.
        MultiTypeAdapter adapter = new MultiTypeAdapter(1, 1, prayers, this);
        binding.rvPrayer.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.rvPrayer.setAdapter(adapter);
    }

    private void showLoading() {
        binding.pbLoading.setVisibility(View.VISIBLE);
        binding.tvLoading.setVisibility(View.VISIBLE);
        binding.rvPrayer.setVisibility(View.GONE);
    }

    private void hideLoading() {
        binding.pbLoading.setVisibility(View.GONE);
        binding.tvLoading.setVisibility(View.GONE);
    }

    private void showList() {
        hideLoading();
        binding.rvPrayer.setVisibility(View.VISIBLE);
    }

    @Override
    public void onItemClick(int routeType, Video item) {
        openPlayer(item);
    }

    private void openPlayer(Video video) {
        // The activity is needed for the transition below; when the fragment has none, the tap is
        // ignored.
        if (getActivity() == null) return;
        Intent intent = new Intent(getContext(), PlayerActivity.class);
        // PlayerActivity reads the video under this same key.
        intent.putExtra("item_video", new Gson().toJson(video));
        startActivity(intent);
        getActivity().overridePendingTransition(R.anim.activity_enter, R.anim.activity_exit);
    }
}
