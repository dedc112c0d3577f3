/*
 * Concrete binding for one album card. mapBindings collects the CardView root and the title and
 * date texts, and hands them to AlbumItemBinding, which holds them as public fields. Nothing is
 * bound by expression, so the only state is the dirty flag, which invalidateAll sets and
 * executeBindings clears.
 */
package com.alsaza.phamthiyentchq.binding;

import android.databinding.DataBindingComponent;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.CardView;
import android.util.SparseIntArray;
import android.view.View;

import com.alsaza.bboymusic.bboymusicchannel.R;

public class ItemAlbumBinding extends AlbumItemBinding
{
    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static
    {
        // The root card takes slot 0, so the two ids take slots 1 and 2 for an array size of 3.
        sViewsWithIds.put(R.id.tvTitle, 1);
        sViewsWithIds.put(R.id.tvDate, 2);
    }

    private long mDirtyFlags = -1L;

    public ItemAlbumBinding(DataBindingComponent bindingComponent, View root)
    {
        // The size 3 covers slots 0 to 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemAlbumBinding(DataBindingComponent bindingComponent, View root, Object[] bindings)
    {
        // The slot order must match AlbumItemBinding's parameters: card, title, date.
        super(bindingComponent, root, 0
                , (CardView) bindings[0], (AppCompatTextView) bindings[1]
                , (AppCompatTextView) bindings[2]
        );
        // The card is the root, so its tag is the one cleared before setRootTag stores this
        // binding.
        this.cardView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId)
    {
        // Always false, because the card binds no observable data.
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
            // A nonzero flag makes hasPendingBindings true until executeBindings runs.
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
