/*
 * Finds every media player control by id, using seventeen slots with the root at slot 0, and
 * passes them to the parent class in its alphabetical parameter order. No expressions are bound,
 * so the binding's own cycle only tracks one dirty flag, set by invalidateAll and cleared by
 * executeBindings.
 */
package com.alsaza.phamthiyentchq.binding;

import android.databinding.DataBindingComponent;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatSeekBar;
import android.support.v7.widget.AppCompatTextView;
import android.util.SparseIntArray;
import android.view.View;

import com.alsaza.bboymusic.bboymusicchannel.R;

public class MediaPlayerBinding extends AbstractMediaPlayerBinding
{
    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    /**
     * Slots 1 to 16 run: thumbnail, time bar, time labels, title, author, then the playback
     * wrapper and its five icons, then the volume wrapper and its three controls.
     */
    static
    {
        sViewsWithIds.put(R.id.ivMediaThumbnail, 1);
        sViewsWithIds.put(R.id.sbTime, 2);
        sViewsWithIds.put(R.id.tvTimePlayed, 3);
        sViewsWithIds.put(R.id.tvTimeLeft, 4);
        sViewsWithIds.put(R.id.tvTitle, 5);
        sViewsWithIds.put(R.id.tvAuthor, 6);
        sViewsWithIds.put(R.id.mediaControlsWrapper, 7);
        sViewsWithIds.put(R.id.ivReplay, 8);
        sViewsWithIds.put(R.id.ivSkipPrevious, 9);
        sViewsWithIds.put(R.id.ivPlay, 10);
        sViewsWithIds.put(R.id.ivSkipNext, 11);
        sViewsWithIds.put(R.id.ivFavorite, 12);
        sViewsWithIds.put(R.id.volumeControlsWrapper, 13);
        sViewsWithIds.put(R.id.ivVolumnDown, 14);
        sViewsWithIds.put(R.id.sbVolume, 15);
        sViewsWithIds.put(R.id.ivVolumnUp, 16);
    }

    private final ConstraintLayout rootLayout;
    private long mDirtyFlags = -1L;

    public MediaPlayerBinding(DataBindingComponent bindingComponent, View root)
    {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private MediaPlayerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings)
    {
        // Slots are reordered to match the parent's parameters: ivFavorite, slot 12, comes first
        // and the thumbnail, slot 1, second. A slot passed in the wrong place would fail its cast,
        // or between two views of one type, land in the wrong field.
        super(bindingComponent, root, 0
                , (AppCompatImageView) bindings[12], (AppCompatImageView) bindings[1]
                , (AppCompatImageView) bindings[10], (AppCompatImageView) bindings[8]
                , (AppCompatImageView) bindings[11], (AppCompatImageView) bindings[9]
                , (AppCompatImageView) bindings[14], (AppCompatImageView) bindings[16]
                , (ConstraintLayout) bindings[7], (AppCompatSeekBar) bindings[2]
                , (AppCompatSeekBar) bindings[15], (AppCompatTextView) bindings[6]
                , (AppCompatTextView) bindings[4], (AppCompatTextView) bindings[3]
                , (AppCompatTextView) bindings[5], (ConstraintLayout) bindings[13]);
        // The root is kept only here as a private field, since the parent class has no slot for
        // it.
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId)
    {
        // Registers no observables (field count 0), so this always returns false and no change
        // schedules a rebind.
        return false;
    }
    @Override
    protected void executeBindings()
    {
        synchronized (this)
        {
            long dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
    }
    @Override
    public void invalidateAll()
    {
        synchronized (this)
        {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }
    @Override
    public boolean hasPendingBindings()
    {
        synchronized (this)
        {
            if (mDirtyFlags != 0L)
            {
                return true;
            }
        }
        return false;
    }
}
