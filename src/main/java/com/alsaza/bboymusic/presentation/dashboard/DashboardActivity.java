/*
 * Runs the main dashboard screen: a five-page ViewPager kept in step with a bottom navigation bar,
 * plus a toolbar search that swaps the pager for a search results page. On create, the activity
 * takes its ViewModelFactory by injection, binds the layout, subscribes to the view model's four
 * LiveData streams and starts their loads. The streams then feed the category, FAQ, info and
 * search fragments. Each failure is either logged, when the list came back empty, or shown in a
 * Snackbar. It also handles the result returned by the standalone YouTube player.
 */
package com.alsaza.bboymusic.presentation.dashboard;

import android.app.SearchManager;
import android.arch.lifecycle.ViewModelProviders;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.design.internal.BottomNavigationItemView;
import android.support.design.internal.BottomNavigationMenuView;
import android.support.design.widget.Snackbar;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.SearchView;
import android.text.Html;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import com.google.android.youtube.player.YouTubeInitializationResult;
import com.google.android.youtube.player.YouTubeStandalonePlayer;
import com.alsaza.bboymusic.App;
import com.alsaza.bboymusic.bboymusicchannel.R;
import com.alsaza.bboymusic.di.component.ActivityComponent;
import com.alsaza.bboymusic.domain.exception.EmptyCollectionException;
import com.alsaza.bboymusic.domain.result.ChannelsResult;
import com.alsaza.bboymusic.domain.result.InfoResult;
import com.alsaza.bboymusic.domain.result.SingleResult;
import com.alsaza.bboymusic.presentation.ViewModelFactory;
import com.alsaza.bboymusic.presentation.adapter.FragmentAdapter;
import com.alsaza.bboymusic.presentation.base.BaseActivity;
import com.alsaza.bboymusic.presentation.expandable.ExpandableFragment;
import com.alsaza.bboymusic.presentation.home.HomeFragment;
import com.alsaza.bboymusic.presentation.info.InfoFragment;
import com.alsaza.bboymusic.presentation.prayer.PrayerFragment;
import com.alsaza.bboymusic.presentation.viewall.ViewAllFragment;
import com.alsaza.phamthiyentchq.binding.DashboardBinding;

public class DashboardActivity extends BaseActivity {

    private final String tag = DashboardActivity.class.getSimpleName();
    private DashboardViewModel viewModel;
    private DashboardBinding binding;

    private HomeFragment homeFragment;
    private ViewAllFragment categoryFragment;
    private PrayerFragment prayerFragment;
    private ExpandableFragment faqFragment;
    private InfoFragment infoFragment;
    private ViewAllFragment searchFragment;

    /**
     * Tab indexes must match the order in which setupPagerAdapter adds the pages. They are final
     * ints set from constants, which lets them serve as switch case labels.
     */
    private final int homeTab = 0;
    private final int activityTab = 1;
    private final int prayerTab = 2;
    private final int faqTab = 3;
    private final int moreTab = 4;

    private SearchView searchView;

    /**
     * Package-visible with no initializer, so it must be assigned from outside (see
     * DashboardActivityBinder) before observeViewModel reads it.
     */
    ViewModelFactory viewModelFactory;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent result) {
        super.onActivityResult(requestCode, resultCode, result);
        // Request code 1 is taken as a return from the standalone YouTube player; any other
        // request is ignored here.
        if (requestCode == 1) {
            if (resultCode != RESULT_OK) {
                YouTubeInitializationResult errorReason = YouTubeStandalonePlayer.getReturnedInitializationResult(result);
                // A user-recoverable failure gets the player library's own fix-it dialog; any
                // other failure is formatted into the error_video string and shown in a Snackbar.
                if (errorReason.isUserRecoverableError()) {
                    errorReason.getErrorDialog(this, 0).show();
                } else {
                    String errorMessage = String.format(getString(R.string.error_video), errorReason.toString());
                    Snackbar.make(binding.rootLayout, errorMessage, Snackbar.LENGTH_LONG).show();
                }
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection has to come first because observeViewModel passes viewModelFactory to
        // ViewModelProviders.
        inject(App.getInstance().getComponent());
        // This call sets the content view and creates binding, so every setup step after it
        // depends on it having run.
        observeViewModel();
        removeLabelPadding();
        setupToolbar();
        setupPagerAdapter();
        setupListeners();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_toolbar, menu);
        MenuItem searchViewItem = menu.findItem(R.id.actionSearch);
        SearchManager searchManager = (SearchManager) getSystemService(SEARCH_SERVICE);
        searchView = (SearchView) searchViewItem.getActionView();
        // The hint is wrapped in a white font tag so it shows as white text in the toolbar.
        searchView.setQueryHint(Html.fromHtml("<font color = #ffffff>" + getResources().getString(R.string.search_hint) + "</font>"));
        // Ties the SearchView to the searchable configuration declared for this activity's
        // component.
        searchView.setSearchableInfo(searchManager.getSearchableInfo(getComponentName()));
        searchView.setOnQueryTextListener(queryTextListener);
        searchViewItem.setOnActionExpandListener(actionExpandListener);
        return super.onCreateOptionsMenu(menu);
    }

    private void inject(ActivityComponent applicationComponent) {
        applicationComponent.inject(this);
    }

    private void observeViewModel() {
        viewModel = ViewModelProviders.of(this, viewModelFactory).get(DashboardViewModel.class);
        // Data binding sets the content view and returns the generated binding that holds
        // rootLayout, the pager, the toolbar and the bottom bar.
        binding = DataBindingUtil.setContentView(DashboardActivity.this, R.layout.layout_bottom_navigation);
        viewModel.getQuestionsLiveData().observe(DashboardActivity.this, this::showQuestionsState);
        viewModel.getListLiveData().observe(DashboardActivity.this, this::showListState);
        viewModel.getSearchLiveData().observe(DashboardActivity.this, this::showSearchResult);
        viewModel.getSettingLiveData().observe(DashboardActivity.this, this::showSettingState);
        // The loads start here, but LiveData only delivers to observers once the activity is
        // started, which comes after the fragments have been created later in onCreate.
        viewModel.initSettings();
        viewModel.loadQuestions();
        viewModel.loadItems();
        binding.setViewModel(viewModel);
        binding.setActivity(DashboardActivity.this);
    }

    private void showQuestionsState(InfoResult result) {
        // State 0 carries infos and state 1 carries error. Any other state is ignored.
        switch (result.code) {
            case 0: {
                faqFragment.setGroups(result.infos);
                break;
            }
            case 1: {
                if (result.error instanceof EmptyCollectionException) {
                    Log.e(tag, "questions is empty");
                } else {
                    Snackbar.make(binding.rootLayout, getString(R.string.error), Snackbar.LENGTH_LONG).show();
                }
                break;
            }
        }
    }

    /**
     * Code 0 hands the channel list to the category page. Code 1 with an EmptyCollectionException
     * only logs, and any other error shows a Snackbar.
     */
    private void showListState(ChannelsResult result) {
        switch (result.code) {
            case 0: {
                categoryFragment.setSongs(result.channels);
                break;
            }
            case 1: {
                if (result.error instanceof EmptyCollectionException) {
                    Log.e(tag, "list item is empty");
                } else {
                    Snackbar.make(binding.rootLayout, getString(R.string.error), Snackbar.LENGTH_LONG).show();
                }
                break;
            }
        }
    }

    private void showSettingState(SingleResult result) {
        // Only loaded settings (code 0) reach the info page.
        if (result.code == 0) infoFragment.setSetting(result.item);
    }

    /**
     * Expanding the search action hides the pager and shows the search page; collapsing reverses
     * this. Returning true lets the expand or collapse go ahead.
     */
    private MenuItem.OnActionExpandListener actionExpandListener = new MenuItem.OnActionExpandListener() {
        @Override
        public boolean onMenuItemActionCollapse(MenuItem item) {
            hideSearchFragment();
            showPager();
            return true;
        }

        @Override
        public boolean onMenuItemActionExpand(MenuItem item) {
            showSearchContainer();
            showSearchFragment();
            return true;
        }
    };

    private void showSearchContainer() {
        binding.replacementLayout.setVisibility(View.VISIBLE);
        // INVISIBLE rather than GONE keeps the pager laid out with its pages while search covers
        // it.
        binding.vpDashboard.setVisibility(View.INVISIBLE);
    }

    private void showPager() {
        binding.replacementLayout.setVisibility(View.INVISIBLE);
        binding.vpDashboard.setVisibility(View.VISIBLE);
    }

    private void showSearchFragment() {
        // Created once with arguments (1, 2) and then reused, so a second search expansion shows
        // the same instance.
        if (searchFragment == null) searchFragment = ViewAllFragment.newInstance(1, 2);
        getSupportFragmentManager().beginTransaction()
                .setCustomAnimations(R.anim.slide_in_left, R.anim.slide_out_right)
                .replace(R.id.replacementLayout, searchFragment)
                .commit();
    }

    private void hideSearchFragment() {
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.replacementLayout, new Fragment())
                .commit();
    }

    private void setupListeners() {
        // These two listeners keep the pager and the bottom bar in step in both directions.
        binding.bottomNavigationView.setOnNavigationItemSelectedListener(this::onBottomNavigationSelected);
        binding.vpDashboard.addOnPageChangeListener(pageChangeListener);
    }

    private void setupPagerAdapter() {
        // Order of addition fixes the page index. Home is 0, then category, prayer, faq and the
        // info page at 4.
        FragmentAdapter fragmentAdapter = new FragmentAdapter(getSupportFragmentManager());
        homeFragment = new HomeFragment();
        categoryFragment = ViewAllFragment.newInstance(1, 1);
        prayerFragment = new PrayerFragment();
        faqFragment = new ExpandableFragment();
        infoFragment = new InfoFragment();
        fragmentAdapter.addFragment(homeFragment);
        fragmentAdapter.addFragment(categoryFragment);
        fragmentAdapter.addFragment(prayerFragment);
        fragmentAdapter.addFragment(faqFragment);
        fragmentAdapter.addFragment(infoFragment);
        // Page positions follow the order of addFragment calls: home 0, category 1, prayer 2, faq
        // 3, info 4.
        binding.vpDashboard.setAdapter(fragmentAdapter);
    }

    private int navigationIdForPage(int position) {
        switch (position) {
            case homeTab: {
                return R.id.navigationHome;
            }
            case activityTab: {
                return R.id.navigationActivity;
            }
            case prayerTab: {
                return R.id.navigationPrayer;
            }
            case faqTab: {
                return R.id.navigationFaq;
            }
            case moreTab: {
                return R.id.navigationMore;
            }
        }
        // Any position outside 0 to 4 falls back to the home item, so the bar always has a valid
        // selection.
        return R.id.navigationHome;
    }

    private SearchView.OnQueryTextListener queryTextListener = new SearchView.OnQueryTextListener() {
        @Override
        public boolean onQueryTextSubmit(String s) {
            // The search page is switched to its empty state before the new query runs, so stale
            // results don't show while it loads.
            searchFragment.showEmpty();
            searchView.clearFocus();
            // Results come back through getSearchLiveData into showSearchResult.
            viewModel.search(s);
            return true;
        }

        @Override
        public boolean onQueryTextChange(String s) {
            // Returning false leaves typing to the SearchView's default handling; only submitted
            // queries trigger a search.
            return false;
        }
    };

    private boolean onBottomNavigationSelected(MenuItem item) {
        // Each bottom bar item id maps to the tab index of the same page, for example
        // navigationPrayer to page 2.
        switch (item.getItemId()) {
            case R.id.navigationHome: {
                binding.vpDashboard.setCurrentItem(homeTab);
                break;
            }
            case R.id.navigationActivity: {
                binding.vpDashboard.setCurrentItem(activityTab);
                break;
            }
            case R.id.navigationPrayer: {
                binding.vpDashboard.setCurrentItem(prayerTab);
                break;
            }
            case R.id.navigationFaq: {
                binding.vpDashboard.setCurrentItem(faqTab);
                break;
            }
            case R.id.navigationMore: {
                binding.vpDashboard.setCurrentItem(moreTab);
                break;
            }
            default: {
                Log.e(tag, "Item not exist when click bottom navigation view");
                break;
            }
        }
        // Returning true marks the tapped item as selected, even for ids that fall to the default
        // branch.
        return true;
    }

    private ViewPager.OnPageChangeListener pageChangeListener = new ViewPager.OnPageChangeListener() {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

        }

        @Override
        public void onPageSelected(int position) {
            // Maps the new page back to its bar item, for example page 3 to navigationFaq.
            binding.bottomNavigationView.setSelectedItemId(navigationIdForPage(position));
        }

        @Override
        public void onPageScrollStateChanged(int state) {

        }
    };

    // Clears the padding of the large label in every bottom navigation item
    private void removeLabelPadding() {
        // The bar's first child is taken to be its menu view, which holds one item view per menu
        // entry.
        BottomNavigationMenuView menuView = (BottomNavigationMenuView) binding.bottomNavigationView.getChildAt(0);
        for (int i = 0; i < menuView.getChildCount(); i++) {
            BottomNavigationItemView item = (BottomNavigationItemView) menuView.getChildAt(i);
            View label = item.findViewById(R.id.largeLabel);
            // The instanceof test also skips an item whose largeLabel lookup returns null.
            if (label instanceof TextView) {
                label.setPadding(0, 0, 0, 0);
            }
        }
    }

    private void setupToolbar() {
        setSupportActionBar(binding.toolbar);
        // The title is blanked so the toolbar shows no label; the null check covers a missing
        // action bar.
        if (getSupportActionBar() != null) getSupportActionBar().setTitle("");
    }

    private void showSearchResult(ChannelsResult result) {
        switch (result.code) {
            case 0: {
                // The list is made visible before it is filled, replacing the empty state set in
                // onQueryTextSubmit.
                searchFragment.showList();
                searchFragment.setSongs(result.channels);
                break;
            }
            case 1: {
                // The list view is restored on failure too, so the search page leaves its empty
                // state either way.
                searchFragment.showList();
                if (result.error instanceof EmptyCollectionException) {
                    Log.e(tag, "search result is empty");
                } else {
                    Snackbar.make(binding.rootLayout, getString(R.string.error), Snackbar.LENGTH_LONG).show();
                }
                break;
            }
        }
    }
}
