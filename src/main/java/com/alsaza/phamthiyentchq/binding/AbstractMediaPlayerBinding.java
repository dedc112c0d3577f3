/*
 * Exposes every control of the media player screen as a public final field: the thumbnail, the
 * title and author labels, the elapsed and remaining time labels and a time seek bar. It also
 * exposes a playback row (replay, previous, play, next, favorite) and a volume row (down, seek
 * bar, up), each row inside its own constraint layout wrapper. The class keeps no bound variables;
 * a subclass finds the views and hands them to the constructor, which only stores them.
 */
package com.alsaza.phamthiyentchq.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatSeekBar;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;

public abstract class AbstractMediaPlayerBinding extends ViewDataBinding
{
    public final AppCompatImageView ivFavorite;
    public final AppCompatImageView ivMediaThumbnail;
    public final AppCompatImageView ivPlay;
    public final AppCompatImageView ivReplay;
    public final AppCompatImageView ivSkipNext;
    public final AppCompatImageView ivSkipPrevious;
    public final AppCompatImageView ivVolumnDown;
    public final AppCompatImageView ivVolumnUp;
    public final ConstraintLayout mediaControlsWrapper;
    public final AppCompatSeekBar sbTime;
    public final AppCompatSeekBar sbVolume;
    public final AppCompatTextView tvAuthor;
    public final AppCompatTextView tvTimeLeft;
    public final AppCompatTextView tvTimePlayed;
    public final AppCompatTextView tvTitle;
    public final ConstraintLayout volumeControlsWrapper;

    /**
     * Parameters come in alphabetical order of field name, not layout order, so a subclass must
     * cast each found view into the slot with the matching name; for example, the favorite icon is
     * the first argument.
     */
    protected AbstractMediaPlayerBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
            , AppCompatImageView ivFavorite, AppCompatImageView ivMediaThumbnail
            , AppCompatImageView ivPlay, AppCompatImageView ivReplay
            , AppCompatImageView ivSkipNext, AppCompatImageView ivSkipPrevious
            , AppCompatImageView ivVolumnDown, AppCompatImageView ivVolumnUp
            , ConstraintLayout mediaControlsWrapper, AppCompatSeekBar sbTime
            , AppCompatSeekBar sbVolume, AppCompatTextView tvAuthor
            , AppCompatTextView tvTimeLeft, AppCompatTextView tvTimePlayed
            , AppCompatTextView tvTitle, ConstraintLayout volumeControlsWrapper)
    {
        super(bindingComponent, root, localFieldCount);
        this.ivFavorite = ivFavorite;
        this.ivMediaThumbnail = ivMediaThumbnail;
        this.ivPlay = ivPlay;
        this.ivReplay = ivReplay;
        this.ivSkipNext = ivSkipNext;
        this.ivSkipPrevious = ivSkipPrevious;
        this.ivVolumnDown = ivVolumnDown;
        this.ivVolumnUp = ivVolumnUp;
        this.mediaControlsWrapper = mediaControlsWrapper;
        this.sbTime = sbTime;
        this.sbVolume = sbVolume;
        this.tvAuthor = tvAuthor;
        this.tvTimeLeft = tvTimeLeft;
        this.tvTimePlayed = tvTimePlayed;
        this.tvTitle = tvTitle;
        this.volumeControlsWrapper = volumeControlsWrapper;
    }
}
