/*
 * Feeds a two-level expandable list from parallel data: group titles and header Categories indexed
 * by position, plus child titles and child Categories in maps keyed by group position. The title
 * structures decide what is shown and how many rows exist. The Category structures only supply
 * what a tap reports. A header with no children hides its arrow and reports its own Category,
 * while each child row reports its child Category. Both paths end in the one OnItemClickListener
 * passed in.
 */
package com.alsaza.bboymusic.presentation.adapter;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;

import com.alsaza.bboymusic.bboymusicchannel.R;
import com.alsaza.bboymusic.model.Category;
import com.alsaza.phamthiyentchq.binding.ExpandableItemBinding;
import com.alsaza.phamthiyentchq.binding.HeaderArrowBinding;

import java.util.HashMap;
import java.util.List;

public class ExpandableAdapter extends BaseExpandableListAdapter {
    private final String tag = ExpandableAdapter.class.getSimpleName();

    private Context context;
    private List<String> groups;
    private OnItemClickListener listener;
    // child lists are keyed by the group position as a string
    private HashMap<String, List<String>> childMap;
    /**
     * One Category per group, aligned by index with groups; it is consulted only for headers that
     * have no children.
     */
    private List<Category> groupItems;
    /**
     * Keyed like childMap; the Category at the same index as a child title is what that row
     * reports.
     */
    private HashMap<String, List<Category>> childItemMap;

    public ExpandableAdapter(Context context, List<String> groupTitles, HashMap<String, List<String>> childMap, OnItemClickListener listener, List<Category> groupDataItems, HashMap<String, List<Category>> childDataItemMap) {
        this.context = context;
        groups = groupTitles;
        this.childMap = childMap;
        this.listener = listener;
        this.groupItems = groupDataItems;
        childItemMap = childDataItemMap;
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        // A group with no entry in childMap, or a null childMap, throws a NullPointerException
        // that is caught here, so the row would show empty text.
        try {
            return childMap.get(String.valueOf(groupPosition)).get(childPosition);
        } catch (NullPointerException e) {
            return "";
        }
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        // Ids are just positions and change when data moves, which matches hasStableIds returning
        // false.
        return childPosition;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        // convertView is ignored and a new binding is inflated on every call, so a listener from
        // an earlier row never carries over.
        final String childText = (String) getChild(groupPosition, childPosition);

        ExpandableItemBinding binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.item_expandable, null, false);
        binding.itemText.setText(childText);

        try {
            // Only groups with children have a key. A null list is caught
            // below, and the row then has no click listener.
            if (childItemMap != null && childItemMap.containsKey(String.valueOf(groupPosition))) {
                // Example: with childMap {"0": [a, b]} and childItemMap {"0": [c1, c2]}, tapping
                // row 1 of group 0 reports c2.
                final Category item = childItemMap.get(String.valueOf(groupPosition)).get(childPosition);
                binding.itemLayout.setOnClickListener(view -> onChildClick(item, view));
            }
        } catch (NullPointerException e) {

        }
        return binding.getRoot();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        try {
            // Returns 0 when the group has no key, which getGroupView then treats as a leaf
            // header.
            return childMap.get(String.valueOf(groupPosition)).size();
        } catch (NullPointerException e) {
            return 0;
        }
    }

    @Override
    public Object getGroup(int groupPosition) {
        return groups.get(groupPosition);
    }

    @Override
    public int getGroupCount() {
        // A null title list yields an empty adapter instead of an error.
        if (groups == null) {
            return 0;
        } else {
            return groups.size();
        }
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        final String headerTitle = (String) getGroup(groupPosition);

        // Like child rows, a fresh header view is inflated on every call rather than reusing
        // convertView.
        HeaderArrowBinding binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.item_expandable_header, null, false);
        binding.headerText.setText(headerTitle);
        // With zero children the header acts as a leaf: the arrow is GONE and a tap reports the
        // group Category. Example: groups [A, B] with childMap {"1": [...]}: header 0 hides its
        // arrow and reports groupItems.get(0), while header 1 shows the arrow and gets no
        // listener.
        if (getChildrenCount(groupPosition) == 0) {
            binding.arrowImage.setVisibility(View.GONE);
            try {
                // The size check stops a shorter or null groupItems list from throwing; such leaf
                // headers get no click listener.
                if (groupItems != null && groupItems.size() > groupPosition) {
                    final Category item = groupItems.get(groupPosition);
                    binding.headerLayout.setOnClickListener(view -> onGroupClick(item, view));
                }
            } catch (NullPointerException e) {

            }
        } else {
            binding.arrowImage.setVisibility(View.VISIBLE);
        }
        return binding.getRoot();

    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

    /**
     * Receives the Category of the tapped header or child, with no indication of which level it
     * came from.
     */
    public interface OnItemClickListener {
        void onItemClick(Category item);
    }

    private void onGroupClick(Category item, View view) {
        // Group and child taps make the same call, so listener must be non-null before any row is
        // tapped.
        listener.onItemClick(item);
    }

    private void onChildClick(Category item, View view) {
        listener.onItemClick(item);
    }
}
