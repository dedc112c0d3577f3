/*
 * Lists KeyValue pairs in a RecyclerView, one row each, with the key formatted into a header line
 * and the value shown as the description. onCreateViewHolder and onBindViewHolder just delegate to
 * the public createInfoViewHolder and bindInfo, which do the inflation and binding. The header
 * format string is fetched through App.getInstance() on every bind.
 */
package com.alsaza.bboymusic.presentation.adapter;

import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.alsaza.bboymusic.App;
import com.alsaza.bboymusic.bboymusicchannel.R;
import com.alsaza.bboymusic.model.KeyValue;
import com.alsaza.phamthiyentchq.binding.DescriptionBinding;

import java.util.List;

public class InfoAdapter extends RecyclerView.Adapter<InfoAdapter.InfoViewHolder> {

    /**
     * Kept by reference and must be non-null, since getItemCount reads its size on each call.
     */
    private List<KeyValue> infos;

    public InfoAdapter(List<KeyValue> infos) {
        this.infos = infos;
    }

    @Override
    public int getItemCount() {
        return infos.size();
    }

    @Override
    public InfoViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createInfoViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(InfoViewHolder infoViewHolder, int position) {
        bindInfo(infoViewHolder, position);
    }

    public void bindInfo(InfoViewHolder holder, int position) {
        KeyValue info = infos.get(position);
        // The key and ": " are the two format arguments and go to headerText. The value goes
        // to descriptionText.
        holder.binding.headerText.setText(
                String.format(App.getInstance().getStringRes(R.string.info_header), info.getKey(), ": ")
        );
        holder.binding.descriptionText.setText(info.getValue());
    }

    public InfoViewHolder createInfoViewHolder(ViewGroup parent, int viewType) {
        // The parent is passed with attachToParent false, so the row gets the RecyclerView's
        // layout params while RecyclerView adds the row itself.
        DescriptionBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.item_info, parent, false);
        return new InfoViewHolder(binding);
    }

    /**
     * Keeps the row's binding so bindInfo can set text without looking views up again.
     */
    static class InfoViewHolder extends RecyclerView.ViewHolder {
        DescriptionBinding binding;

        InfoViewHolder(DescriptionBinding itemView) {
            super(itemView.getRoot());
            binding = itemView;
        }
    }
}
