/*
 * Renders Video items as cards: the album layout for viewType 2 with subType 1 or 3, and the
 * video-or-news layout otherwise. Creation and binding switch on the same two fields, so the
 * holder made in onCreateViewHolder is the type cast in onBindViewHolder. The viewType passed on
 * by binding also chooses the description text and is sent back with each click, so the listener
 * can route by it.
 */
package com.alsaza.bboymusic.presentation.adapter;

import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.alsaza.bboymusic.App;
import com.alsaza.bboymusic.bboymusicchannel.R;
import com.alsaza.bboymusic.model.Video;
import com.alsaza.phamthiyentchq.binding.AlbumItemBinding;
import com.alsaza.phamthiyentchq.binding.VideoItemBinding;

import java.util.List;

/**
 * One instance uses a single layout, chosen by the constructor's viewType and subType rather than
 * per item. The itemViewType argument is ignored.
 */
public class MultiTypeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Values 1 to 5 are handled explicitly. Any other value binds as 3, so 3 is what reaches
     * bindVideo and the listener.
     */
    private int viewType;
    /**
     * Read only when viewType is 2: 1 or 3 selects the album layout, and any other value selects
     * the video layout.
     */
    private int subType;
    private List<Video> items;

    private OnItemClickListener listener;

    public MultiTypeAdapter(int viewType, int subType, List<Video> items, OnItemClickListener listener) {
        this.viewType = viewType;
        this.subType = subType;
        this.items = items;
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int itemViewType) {
        // Every branch except viewType 2 with subType 1 or 3 builds a VideoViewHolder.
        switch (viewType) {
            case 1:
                return createVideoOrNewsHolder(parent);
            case 2:
                if (subType == 1 || subType == 3) {
                    return createAlbumHolder(parent);
                } else if (subType == 2) {
                    return createVideoOrNewsHolder(parent);
                }
                // other sub types fall through to the video layout
            case 3:
                return createVideoOrNewsHolder(parent);
            case 4:
                return createVideoOrNewsHolder(parent);
            case 5:
                return createVideoOrNewsHolder(parent);
            default:
                return createVideoOrNewsHolder(parent);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Video item = items.get(position);
        // Each cast matches the holder built by onCreateViewHolder because both switches read the
        // same fields. Example: viewType 2 with subType 3 creates an AlbumViewHolder and binds it
        // with bindAlbum; subType 4 creates and binds a VideoViewHolder.
        switch (viewType) {
            case 1:
                bindVideo(1, item, (VideoViewHolder) holder);
                break;
            case 2:
                if (subType == 1 || subType == 3) {
                    bindAlbum(2, item, (AlbumViewHolder) holder);
                } else {
                    bindVideo(2, item, (VideoViewHolder) holder);
                }
                break;
            case 3:
                bindVideo(3, item, (VideoViewHolder) holder);
                break;
            case 4:
                bindVideo(4, item, (VideoViewHolder) holder);
                break;
            case 5:
                bindVideo(5, item, (VideoViewHolder) holder);
                break;
            default:
                // Example: viewType 7 binds as route 3, so the card shows item.getDescription()
                // instead of the watched count, and taps report route 3.
                bindVideo(3, item, (VideoViewHolder) holder);
                break;
        }
    }

    private RecyclerView.ViewHolder createVideoOrNewsHolder(ViewGroup parent) {
        VideoItemBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.item_video_or_news, parent, false);
        return new VideoViewHolder(binding);
    }

    private RecyclerView.ViewHolder createAlbumHolder(ViewGroup parent) {
        AlbumItemBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.item_album, parent, false);
        return new AlbumViewHolder(binding);
    }

    /**
     * The viewType parameter shadows the field and carries the effective route number, which can
     * differ from the field for unknown values.
     */
    private void bindVideo(int viewType, Video item, VideoViewHolder holder) {
        // Each bind replaces the click listener with one capturing this item, so a recycled card
        // reports its current item.
        holder.binding.cardView.setOnClickListener(view -> onVideoClick(viewType, item, view));
        holder.binding.tvTitle.setText(item.getTitle());
        bindViewedNumber(viewType, item, holder);
        holder.binding.tvAuthor.setText(String.format(App.getInstance().getStringRes(R.string.upload_since), item.getUploadDateTime()));
    }

    private void bindViewedNumber(int viewType, Video item, VideoViewHolder holder) {
        // Only route 3 shows the item's description. Every other route, including 1 and 2, shows
        // the watched count formatted through viewed_number_format.
        switch (viewType) {
            case 1:
                holder.binding.tvDescription.setText(String.format(App.getInstance().getStringRes(R.string.viewed_number_format), item.getWatched()));
                break;
            case 3:
                holder.binding.tvDescription.setText(item.getDescription());
                break;
            default:
                holder.binding.tvDescription.setText(String.format(App.getInstance().getStringRes(R.string.viewed_number_format), item.getWatched()));
                break;
        }
    }

    /**
     * Album cards show the raw upload date with no format string and no description line.
     */
    private void bindAlbum(int viewType, Video item, AlbumViewHolder holder) {
        holder.binding.cardView.setOnClickListener(view -> onItemClick(viewType, item, view));
        holder.binding.tvTitle.setText(item.getTitle());
        holder.binding.tvDate.setText(item.getUploadDateTime());
    }

    private void onItemClick(int viewType, Video item, View view) {
        // The listener is not null-checked, so it must be set before any card is tapped.
        listener.onItemClick(viewType, item);
    }

    private void onVideoClick(int viewType, Video item, View view) {
        listener.onItemClick(viewType, item);
    }

    static class VideoViewHolder extends RecyclerView.ViewHolder {
        VideoItemBinding binding;

        VideoViewHolder(VideoItemBinding itemView) {
            super(itemView.getRoot());
            binding = itemView;
        }
    }

    static class AlbumViewHolder extends RecyclerView.ViewHolder {
        AlbumItemBinding binding;

        AlbumViewHolder(AlbumItemBinding itemView) {
            super(itemView.getRoot());
            binding = itemView;
        }
    }

    /**
     * routeType is the effective viewType: for example 2 for an album card, or 3 for any unknown
     * viewType.
     */
    public interface OnItemClickListener {
        void onItemClick(int routeType, Video item);
    }

}
