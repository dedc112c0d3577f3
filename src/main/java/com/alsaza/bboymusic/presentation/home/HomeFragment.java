package com.alsaza.bboymusic.presentation.home;

import android.arch.lifecycle.ViewModelProviders;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.net.Uri;
import android.os.Bundle;
import android.support.design.widget.Snackbar;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.gson.Gson;
import com.alsaza.bboymusic.App;
import com.alsaza.bboymusic.bboymusicchannel.R;
import com.alsaza.bboymusic.model.Banner;
import com.alsaza.bboymusic.model.Video;
import com.alsaza.bboymusic.di.component.ActivityComponent;
import com.alsaza.bboymusic.domain.exception.EmptyCollectionException;
import com.alsaza.bboymusic.domain.result.ChannelsResult;
import com.alsaza.bboymusic.domain.result.ItemsResult;
import com.alsaza.bboymusic.presentation.ViewModelFactory;
import com.alsaza.bboymusic.presentation.adapter.ImagePagerAdapter;
import com.alsaza.bboymusic.presentation.adapter.MultiTypeAdapter;
import com.alsaza.bboymusic.presentation.base.BaseFragment;
import com.alsaza.bboymusic.presentation.player.PlayerActivity;
import com.alsaza.bboymusic.presentation.singleview.SingleViewActivity;
import com.alsaza.bboymusic.presentation.webview.WebViewActivity;
import com.alsaza.phamthiyentchq.binding.AbstractHomeBinding;

import java.util.List;

import javax.inject.Inject;

/**
 * Fragment chính trong App
 * Hiển thị toàn bộ nội dung ở fragment chính
 */
public class HomeFragment extends BaseFragment
        implements ImagePagerAdapter.OnImageClickListener, MultiTypeAdapter.OnItemClickListener {
    private final static String TAG = HomeFragment.class.getSimpleName();
    @Inject
    ViewModelFactory viewModelFactory;

    private AbstractHomeBinding binding;
    private HomeFragmentViewModel viewModel;

    private final int defaultPosition = 0;
    private final int pageLimit = 2;

    /**
     * Registered on vpBanner in setupListeners. Keeps the indicator's selected index in step with
     * the current banner page.
     */
    private ViewPager.OnPageChangeListener pageChangeListener = new ViewPager.OnPageChangeListener() {

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        }

        @Override
        public void onPageSelected(int position) {
            binding.pageIndicatorView.setSelected(position); // Đẩy sự kiện tới view
        }

        @Override
        public void onPageScrollStateChanged(int state) {
        }
    };

    /**
     * viewModelFactory must already be set, by inject in onCreate or by HomeFragmentInjector,
     * before this runs. loadData runs on every view creation, so recreating the view requests the
     * dashboard again.
     */
    private void initBinding(LayoutInflater inflater, ViewGroup container) {
        // Binding layout vào giao diện
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_home, container, false);
        // Khởi tạo viewmodel
        viewModel = ViewModelProviders.of(this, viewModelFactory)
                .get(HomeFragmentViewModel.class);
        // Quan sát đối tượng banner từ viewmodel
        viewModel.getBanners().observe(this, result -> renderBanners(result));
        // Quan sát đối tượng videos từ viewmodel
        viewModel.getVideos().observe(this, result -> renderVideos(result));
        // Quan sát đối tượng albums từ viewmodel
        viewModel.getAlbums().observe(this, result -> renderAlbums(result));
        // Quan sát đối tượng news từ viewmodel
        viewModel.getNews().observe(this, result -> renderNews(result));
        // Load dữ liệu
        viewModel.loadData();
        // Chuyển đối tượng viewmodel cho đối tượng binding để hiển thị view theo đối tượng viewmodel
        binding.setViewModel(viewModel);
        // Gán fragment cho đối tượng binding
        binding.setLifecycleOwner(this);
    }

    private void openPlayer(Video video) {
        // Nothing opens when getActivity() is null.
        if (getActivity() == null) return;
        Gson gson = new Gson();
        Intent intent = new Intent(getContext(), PlayerActivity.class);
        // PlayerActivity must read the video under the same "item_video" key.
        intent.putExtra("item_video", gson.toJson(video));
        startActivity(intent); // Start activity
        if (getActivity() != null) {
            getActivity().overridePendingTransition(R.anim.activity_enter, R.anim.activity_exit);
        }
    }

    private void inject(ActivityComponent activityComponent) {
        activityComponent.inject(this);
    }

    /**
     * Xử lý dữ liệu object banners sau khi có sự thay đổi
     */
    private void renderBanners(ItemsResult result) {
        // Codes other than 0 and 1 are ignored. An empty banner list is only logged, and any other
        // error shows a Snackbar.
        switch (result.code) {
            case 0:
                setupBanners(result.items);
                break;

            case 1:
                // Kiểm tra xem có phải lỗi do banner trống
                if (result.error instanceof EmptyCollectionException) {
                    Log.e(TAG, "banner is empty");
                } else {
                    // Hiển thị popup thông báo
                    Snackbar.make(binding.rootLayout, getString(R.string.error), Snackbar.LENGTH_LONG).show();
                }
                break;
        }
    }

    /**
     * Xử lý dữ liệu object video sau khi có sự thay đổi
     */
    private void renderVideos(ChannelsResult result) {
        // Same handling as renderBanners: an empty list is logged and other errors show a
        // Snackbar.
        switch (result.code) {
            case 0:
                setupVideoList(result.channels);
                break;

            case 1:
                // Kiểm tra xem có phải lỗi do danh sách video trống
                if (result.error instanceof EmptyCollectionException) {
                    Log.e(TAG, "video is empty");
                } else {
                    // Hiển thị popup thông báo
                    Snackbar.make(binding.rootLayout, getString(R.string.error), Snackbar.LENGTH_LONG).show();
                }
                break;
        }
    }

    /**
     * Xử lý dữ liệu object albums sau khi có sự thay đổi
     */
    private void renderAlbums(ChannelsResult result) {
        // Same handling as renderBanners, for the album list.
        switch (result.code) {
            case 0:
                setupAlbumList(result.channels);
                break;

            case 1:
                // Kiểm tra xem có phải lỗi do danh sách album trống
                if (result.error instanceof EmptyCollectionException) {
                    Log.e(TAG, "album is empty");
                } else {
                    // Hiển thị popup thông báo
                    Snackbar.make(binding.rootLayout, getString(R.string.error), Snackbar.LENGTH_LONG).show();
                }
                break;
        }
    }

    /**
     * Xử lý dữ liệu object news sau khi có sự thay đổi
     */
    private void renderNews(ChannelsResult result) {
        // Same handling as renderBanners, for the news list.
        switch (result.code) {
            case 0:
                setupNewsList(result.channels);
                break;

            case 1:
                // Kiểm tra xem có phải lỗi do danh sách tin tức trống
                if (result.error instanceof EmptyCollectionException) {
                    Log.e(TAG, "news is empty");
                } else {
                    // Hiển thị popup thông báo
                    Snackbar.make(binding.rootLayout, getString(R.string.error), Snackbar.LENGTH_LONG).show();
                }
                break;
        }
    }

    /**
     * Khởi tạo adapter cho view pager banner
     */
    private void setupBanners(List<Banner> banners) {
        // Khởi tạo adapter cho view pager
        ImagePagerAdapter adapter = new ImagePagerAdapter(getContext(), banners, this);
        // Hiển thị tổng số banners lên page indicator
        binding.pageIndicatorView.setCount(adapter.getCount());
        // Gán adapter vào view pager
        binding.vpBanner.setAdapter(adapter);
    }

    /**
     * Khởi tạo adapter cho recycler view video
     */
    private void setupVideoList(List<Video> videos) {
        // The first argument uses the same type numbers as onItemClick and the dashboard sections:
        // 1 video, 2 album, 3 news.
        MultiTypeAdapter adapter = new MultiTypeAdapter(1, 1, videos, this);
        binding.rvVideo.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.rvVideo.setAdapter(adapter);
    }

    /**
     * Khởi tạo adapter cho recycler view album
     */
    private void setupAlbumList(List<Video> videos) {
        MultiTypeAdapter adapter = new MultiTypeAdapter(2, 1, videos, this);
        // Albums use a two-column grid, while videos and news are single-column lists.
        binding.rvAlbum.setLayoutManager(new GridLayoutManager(getContext(), 2));
        binding.rvAlbum.setAdapter(adapter);
    }

    /**
     * Khởi tạo adapter cho recycler view news
     */
    private void setupNewsList(List<Video> videos) {
        MultiTypeAdapter adapter = new MultiTypeAdapter(3, 1, videos, this);
        binding.rvNews.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.rvNews.setAdapter(adapter);
    }

    /**
     * Set chiều cao cho banner bằng 1/3 chiều cao màn hình thiết bị
     */
    private void setBannerHeight() {
        ViewGroup.LayoutParams layoutParams = binding.vpBanner.getLayoutParams();
        DisplayMetrics displayMetrics = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        // Integer division, so a 1920 px tall screen gives 640 px and a 1000 px screen gives 333
        // px.
        layoutParams.height = displayMetrics.heightPixels / 3;
        binding.vpBanner.setLayoutParams(layoutParams);
    }

    private void setSectionTitles() {
        binding.sectionHeaderVideo.tvSectionTitle.setText(getResources().getText(R.string.video_header_title));
        binding.sectionHeaderAlbum.tvSectionTitle.setText(getResources().getText(R.string.album_header_title));
        binding.sectionHeaderNews.tvSectionTitle.setText(getResources().getText(R.string.news_header_title));
    }

    private void disableNestedScrolling() {
        binding.rvVideo.setNestedScrollingEnabled(false);
        binding.rvAlbum.setNestedScrollingEnabled(false);
        binding.rvNews.setNestedScrollingEnabled(false);
    }

    /**
     * Thiết lập các listener cho banner và tiêu đề các danh sách
     */
    private void setupListeners() {
        // Sự kiện chuyển banner
        binding.vpBanner.addOnPageChangeListener(pageChangeListener);
        // Sự kiện xem nhiều với recycler view video
        binding.sectionHeaderVideo.tvViewAll.setOnClickListener(view -> onVideoMoreClick(view));
        // Sự kiện xem nhiều với recycler view news
        binding.sectionHeaderNews.tvViewAll.setOnClickListener(view -> onNewsMoreClick(view));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        initBinding(inflater, container);
        return binding.getRoot();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Sets viewModelFactory, which initBinding needs to build the view model.
        inject(App.getInstance().getComponent());
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setupListeners(); // Thiết lập một số listener
        // setupListeners gives the album header no click handler, so its view-more link is hidden
        // instead.
        binding.sectionHeaderAlbum.tvViewAll.setVisibility(View.GONE); // Ẩn chức năng xem nhiều với recycler view album
        setSectionTitles(); // Hiển thị tiêu đề cho những recycler view
        disableNestedScrolling(); // Vô hiệu hóa nested scrolling của các recycler view
        viewModel.showLoading(); // Gán nội dung cho màn hình load dữ liệu
        setBannerHeight(); // Set chiều cao cho banner
    }

    @Override
    public void onItemClick(int type, Video video) {
        // Types other than 1, 2 and 3 are ignored.
        switch (type) {
            case 1:
                openPlayer(video); // Open player activity
                break;

            case 2:
                // An album click opens by category id rather than by the clicked video itself.
                openAlbum(video.getCategoryId()); // Open album list
                break;

            case 3:
                openWebView(video.getPostUrl()); // Open webview activity
                break;
        }
    }

    @Override
    public void onImageClick(String url) {
        // The banner URL goes to whatever app can view it, not to an in-app screen.
        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }

    /**
     * Hàm callback khi click vào tiêu đề của recycler view video
     */
    private void onVideoMoreClick(View view) {
        // Passes -1 as categoryId. Only openAlbum passes a real category.
        openSingleView(1, -1);
    }

    /**
     * Hàm callback khi click vào tiêu đề của recycler view news
     */
    private void onNewsMoreClick(View view) {
        openSingleView(3, -1);
    }

    /**
     * Mở giao diện danh sách
     */
    private void openSingleView(int type, int categoryId) {
        Intent intent = new Intent(getActivity(), SingleViewActivity.class);
        // These keys must match the ones SingleViewActivity reads. The type uses the same 1/2/3
        // numbering as onItemClick.
        intent.putExtra("single_view_activity_type", type); // Gửi kiểu mở activity
        intent.putExtra("category_id", categoryId); // Gửi id danh mục
        startActivity(intent);

        // Animation for activity enter and exit
        if (getActivity() != null) {
            getActivity().overridePendingTransition(R.anim.activity_enter, R.anim.activity_exit);
        }
    }

    /**
     * Mở giao diện danh sách album
     */
    private void openAlbum(int categoryId) {
        openSingleView(2, categoryId);
    }

    /**
     * Mở webview
     */
    private void openWebView(String url) {
        Intent intent = new Intent(getContext(), WebViewActivity.class);
        // WebViewActivity must read the URL under this same key.
        intent.putExtra("webview_target_url", url); // Gửi đường dẫn web
        startActivity(intent);

        // Animation for activity enter and exit
        if (getActivity() != null) {
            getActivity().overridePendingTransition(R.anim.activity_enter, R.anim.activity_exit);
        }
    }
}
