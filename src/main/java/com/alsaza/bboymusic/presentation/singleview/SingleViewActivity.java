/*
 * Shows one full-screen list of videos, news, a category or device favourites, chosen by integer
 * extras on the launching Intent. onCreate injects the view-model factory, reads the extras,
 * builds the binding and view model, starts the matching load, sets up the toolbar and then
 * attaches a ViewAllFragment. All four LiveData streams of the view model feed the single
 * handleResource callback, which passes loaded items to the fragment or reports the failure.
 */
package com.alsaza.bboymusic.presentation.singleview;

import android.arch.lifecycle.ViewModelProviders;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.provider.Settings;
import android.support.design.widget.Snackbar;
import android.util.Log;
import android.view.View;

import com.alsaza.bboymusic.App;
import com.alsaza.bboymusic.bboymusicchannel.R;
import com.alsaza.bboymusic.di.component.ActivityComponent;
import com.alsaza.bboymusic.domain.exception.EmptyCollectionException;
import com.alsaza.bboymusic.domain.result.ChannelsResult;
import com.alsaza.bboymusic.presentation.ViewModelFactory;
import com.alsaza.bboymusic.presentation.base.BaseActivity;
import com.alsaza.bboymusic.presentation.viewall.ViewAllFragment;
import com.alsaza.phamthiyentchq.binding.ToolbarLayoutBinding;

import javax.inject.Inject;

public class SingleViewActivity extends BaseActivity {

    private static final String TAG = SingleViewActivity.class.getSimpleName();
    @Inject
    ViewModelFactory viewModelFactory;

    private SingleViewViewModel viewModel;
    private ToolbarLayoutBinding binding;
    private ViewAllFragment contentFragment;
    private int listType;
    /**
     * Default for both extras; a list type of 0 matches no load branch and no title case, so
     * nothing is requested and the fragment gets type 0.
     */
    private final int fallbackType = 0;
    private int categoryId;

    private void inject(ActivityComponent activityComponent) {
        activityComponent.inject(this);
    }

    // code 0 is a loaded list, code 1 an error
    private void handleResource(ChannelsResult result) {
        // Any other code value is ignored and the fragment keeps its current state.
        switch (result.code) {
            case 0:
                contentFragment.showList();
                contentFragment.setSongs(result.channels);
                break;
            // Errors still switch the fragment to its list view; an empty result, which the view
            // model flags with EmptyCollectionException, is only logged, while any other failure
            // shows a long Snackbar on the root layout.
            case 1:
                contentFragment.showList();
                if (result.error instanceof EmptyCollectionException) {
                    Log.e(TAG, "list data is empty");
                } else {
                    Snackbar.make(binding.rootLayout, getString(R.string.error), Snackbar.LENGTH_LONG).show();
                }
                break;
            default:
                break;
        }
    }

    private void readIntentExtras() {
        if (getIntent() != null && getIntent().getExtras() != null) {
            // Missing keys fall back to 0, so an Intent without a category id makes types 2 and 4
            // request category "0".
            listType = getIntent().getExtras().getInt("single_view_activity_type", fallbackType);
            categoryId = getIntent().getExtras().getInt("category_id", fallbackType);
        }
    }

    private void setupViewModel() {
        // Needs viewModelFactory to be injected already, which is why onCreate calls inject first.
        viewModel = ViewModelProviders.of(this, viewModelFactory).get(SingleViewViewModel.class);

        // The binding is created here, so setupToolbar and handleResource depend on this method
        // having run before them.
        binding = DataBindingUtil.setContentView(SingleViewActivity.this, R.layout.activity_single_view);

        // Observers only fire once the activity is at least started, and by then onCreate has
        // created contentFragment, so handleResource can use it.
        viewModel.getVideos().observe(SingleViewActivity.this, this::handleResource);
        viewModel.getCategory().observe(SingleViewActivity.this, this::handleResource);
        viewModel.getNews().observe(SingleViewActivity.this, this::handleResource);
        viewModel.getFavourites().observe(SingleViewActivity.this, this::handleResource);

        // launch loading based on the requested list type
        if (listType == 1) {
            viewModel.loadVideos();
        } else if (listType == 2 || listType == 4) {
            // Types 2 and 4 share the category request and differ only in the list type handed to
            // the fragment.
            viewModel.loadCategory(categoryId);
        } else if (listType == 3) {
            viewModel.loadNews();
        } else if (listType == 5) {
            // Type 5 lists the favourites that this device posted.
            String deviceId = Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID);
            viewModel.loadFavourites(deviceId);
        }

        binding.setLifecycleOwner(SingleViewActivity.this);
    }

    private void setupToolbar() {
        setSupportActionBar(binding.toolbar);

        // Both custom title views are hidden; any title is set on the action bar by setupTitle
        // instead.
        binding.toolbarTitleBottom.setVisibility(View.GONE);
        binding.toolbarTitleTop.setVisibility(View.GONE);

        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
        }
    }

    private void setupTitle() {
        // Only types 1 and 3 get a title; every other type keeps the action bar's default title.
        switch (listType) {
            case 1:
                getSupportActionBar().setTitle(getString(R.string.title_view_all_video));
                break;
            case 3:
                getSupportActionBar().setTitle(getString(R.string.title_view_all_news));
                break;
            default:
                break;
        }
    }

    private void showContentFragment() {
        // An already held fragment is reused, so a repeated call puts the same instance back into
        // the container.
        if (contentFragment == null) {
            contentFragment = ViewAllFragment.newInstance(listType, 1);
        }
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.replacementLayout, contentFragment)
                .commit();
    }

    @Override
    public boolean onSupportNavigateUp() {
        // Up navigation behaves like Back, then swaps in the finish animations; returning true
        // marks the event as handled.
        onBackPressed();
        overridePendingTransition(R.anim.activity_finish_enter, R.anim.activity_finish_exit);
        return true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        inject(App.getInstance().getComponent());

        // Extras must be read before setupViewModel, because listType and categoryId decide which
        // load it starts.
        readIntentExtras();
        setupViewModel();
        setupToolbar();
        // setupTitle calls getSupportActionBar() without its own null check, so the guard sits
        // here.
        if (getSupportActionBar() != null) {
            setupTitle();
        }
        showContentFragment();
    }
}
