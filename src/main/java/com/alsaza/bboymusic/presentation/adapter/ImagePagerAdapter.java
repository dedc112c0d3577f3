/*
 * Shows one ViewPager page per Banner: an inflated image view that Picasso loads from the banner's
 * image URL, using the same logo drawable as placeholder and error image. Tapping a page passes
 * the banner's getUrl value, not its image URL, to the OnImageClickListener. The ImageView itself
 * is the key object returned for each page, which is why isViewFromObject compares by identity and
 * destroyItem removes that view directly.
 */
package com.alsaza.bboymusic.presentation.adapter;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.squareup.picasso.Picasso;
import com.alsaza.bboymusic.bboymusicchannel.R;
import com.alsaza.bboymusic.model.Banner;
import com.alsaza.phamthiyentchq.binding.ImageBinding;

import java.util.List;

public class ImagePagerAdapter extends PagerAdapter {

    private List<Banner> images;
    private Context context;

    private OnImageClickListener listener;

    public ImagePagerAdapter(Context context, List<Banner> images, OnImageClickListener listener) {
        this.images = images;
        this.context = context;
        this.listener = listener;
    }

    @Override
    public int getCount() {
        return images.size();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // Inflated without a parent; only imageBinding.image is added to the container and
        // returned as the page key.
        ImageBinding imageBinding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.item_image, null, false);
        imageBinding.image.setOnClickListener(view -> onItemClick(position, view));
        // fit() scales the image to the view's measured size and waits for layout when the view
        // has not been measured yet.
        Picasso.get().load(images.get(position).getImageUrl()).fit().placeholder(R.drawable.flash_screen_logo).error(R.drawable.flash_screen_logo).into(imageBinding.image);
        container.addView(imageBinding.image);
        return imageBinding.image;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    private void onItemClick(int position, View view) {
        // Looks the banner up again by the position captured when the page was created.
        listener.onImageClick(images.get(position).getUrl());
    }

    public interface OnImageClickListener {

        void onImageClick(String url);
    }
}
