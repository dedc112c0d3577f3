/*
 * Shows a cover image and a list of key-value details taken from a Setting. The Setting may be
 * supplied before or after the view exists: setSetting shows it at once when the view is present,
 * and otherwise onViewCreated does. The cover is resized to a third of the screen height each time
 * the view is created.
 */
package com.alsaza.bboymusic.presentation.info;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.squareup.picasso.Picasso;
import com.alsaza.bboymusic.bboymusicchannel.R;
import com.alsaza.bboymusic.model.KeyValue;
import com.alsaza.bboymusic.model.Setting;
import com.alsaza.bboymusic.presentation.adapter.InfoAdapter;
import com.alsaza.bboymusic.presentation.base.BaseFragment;
import com.alsaza.phamthiyentchq.binding.AbstractImageListBinding;

import java.util.List;

public class InfoFragment extends BaseFragment {

    private Setting setting;
    private AbstractImageListBinding binding;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_info, container, false);
        return binding.getRoot();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // setSetting may come before or after the view is created; without it the page waits.
        if (setting != null) showSetting();
        adjustCoverHeight();
    }

    public void setSetting(Setting setting) {
        this.setting = setting;
        // getView() is null before onCreateView returns and after the view is destroyed, so in
        // those cases the Setting is only stored.
        if (getView() != null) showSetting();
    }

    /**
     * Needs both setting and binding; its callers check for an existing view or a non-null setting
     * first.
     */
    private void showSetting() {
        loadCover(setting.getPersonalImage());
        showInfo(setting.getPersonalInfo());
    }

    private void showInfo(final List<KeyValue> infos) {
        // An empty list attaches no layout manager or adapter, so the list stays blank. The list
        // is skipped the same way when null.
        if (infos != null && infos.size() > 0) {
            InfoAdapter adapter = new InfoAdapter(infos);
            binding.rvInfo.setLayoutManager(new LinearLayoutManager(getContext()));
            binding.rvInfo.setAdapter(adapter);
        }
    }

    // The cover image takes a third of the screen height
    private void adjustCoverHeight() {
        ViewGroup.LayoutParams params = binding.ivInfo.getLayoutParams();

        DisplayMetrics displayMetrics = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        int screenHeight = displayMetrics.heightPixels;
        // Integer division rounds down: a 1920-pixel screen gives 640, and a 1000-pixel one gives
        // 333.
        params.height = screenHeight / 3;

        binding.ivInfo.setLayoutParams(params);
    }

    private void loadCover(final String url) {
        // fit() scales the image to the ImageView's measured size, and the same drawable stands in
        // while loading and on failure.
        Picasso.get().load(url).fit().placeholder(R.drawable.flash_screen_logo).error(R.drawable.flash_screen_logo).into(binding.ivInfo);
    }
}
