/*
 * Shows a two-level expandable list filled either from FAQ items, whose answers become children,
 * or from categories, whose subcategories become children with a result count in each title. Child
 * titles and child categories are kept in maps keyed by the group's index as a string. The data
 * may arrive before or after the view is created. For that reason onViewCreated and setGroups each
 * build the adapter and hide the loading views once there are group titles. Tapping a category
 * opens SingleViewActivity for that category.
 */
package com.alsaza.bboymusic.presentation.expandable;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.alsaza.bboymusic.bboymusicchannel.R;
import com.alsaza.bboymusic.model.Category;
import com.alsaza.bboymusic.model.Content;
import com.alsaza.bboymusic.model.FaqItem;
import com.alsaza.bboymusic.presentation.adapter.ExpandableAdapter;
import com.alsaza.bboymusic.presentation.base.BaseFragment;
import com.alsaza.bboymusic.presentation.singleview.SingleViewActivity;
import com.alsaza.phamthiyentchq.binding.AbstractExpandableListBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ExpandableFragment extends BaseFragment implements ExpandableAdapter.OnItemClickListener {

    /**
     * groupTitles and groups share indexes when filled by setCategories; setGroups clears only the
     * titles and child titles, leaving groups and childGroups as they were.
     */
    private final List<String> groupTitles = new ArrayList<>();
    private final List<Category> groups = new ArrayList<>();
    private final HashMap<String, List<String>> childTitles = new HashMap<>();
    private final HashMap<String, List<Category>> childGroups = new HashMap<>();
    private AbstractExpandableListBinding binding;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_list_expandable, container, false);
        return binding.getRoot();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // setupAdapter and updateVisibility run here, and again in setGroups for data that comes
        // after the view is created.
        binding.tvLoading.setText(getString(R.string.loading));
        setupAdapter();
        updateVisibility();
    }

    public void setGroups(final List<FaqItem> faqItems) {
        int numberOfGroups = faqItems.size();
        groupTitles.clear();
        childTitles.clear();

        for (int i = 0; i < numberOfGroups; i++) {
            FaqItem faqItem = faqItems.get(i);
            groupTitles.add(faqItem.getTitle());

            List<Content> contentList = faqItem.getAnswers();
            if (contentList.size() > 0) {
                List<String> answerList = new ArrayList<>();
                for (Content content : contentList) {
                    answerList.add(content.getContent());
                }

                // Groups without answers get no map entry; for example, answers on only the first
                // and third items produce the keys "0" and "2".
                childTitles.put(String.valueOf(i), answerList);
            }
        }
        if (binding != null) {
            setupAdapter();
            updateVisibility();
        }
    }

    /**
     * Unlike setGroups, it does not rebuild the adapter or change visibility, so these lists
     * appear the next time setupAdapter runs, from onViewCreated or setGroups.
     */
    public void setCategories(final List<Category> categories) {
        int numberOfGroups = categories.size();
        groupTitles.clear();
        childTitles.clear();
        groups.clear();
        childGroups.clear();

        for (int i = 0; i < numberOfGroups; i++) {
            Category category = categories.get(i);
            groupTitles.add(formatTitle(category));
            groups.add(category);

            List<Category> subCategories = category.getChildren();
            if (subCategories.size() > 0) {
                List<String> subCategoryStrings = new ArrayList<>();
                for (Category subCategory : subCategories) {
                    subCategoryStrings.add(formatTitle(subCategory));
                }

                childTitles.put(String.valueOf(i), subCategoryStrings);
                childGroups.put(String.valueOf(i), subCategories);
            }
        }
    }

    private void setupAdapter() {
        // A new adapter is built on every call and replaces the previous one; it is given the four
        // collections this fragment holds.
        ExpandableAdapter adapter = new ExpandableAdapter(getContext(), groupTitles, childTitles, this, groups, childGroups);
        binding.expandableListView.setAdapter(adapter);
    }

    private void updateVisibility() {
        // With no group titles nothing changes, so the loading text and progress bar stay visible;
        // once hidden, they are never shown again.
        if (groupTitles.size() > 0) {
            binding.tvLoading.setVisibility(View.GONE);
            binding.pbLoading.setVisibility(View.GONE);
            binding.expandableListView.setVisibility(View.VISIBLE);
        }
    }

    private String formatTitle(final Category category) {
        // For example, a category with value "Funk" and 12 results gives "Funk (12)".
        return category.getValue() + " (" + category.getNumberOfResult() + ")";
    }

    private void openSingleView(int type, int categoryId) {
        Intent intent = new Intent(getActivity(), SingleViewActivity.class);
        intent.putExtra("single_view_activity_type", type);
        intent.putExtra("category_id", categoryId);

        // overridePendingTransition follows startActivity so the animation applies to this launch;
        // a detached fragment skips it.
        startActivity(intent);
        if (getActivity() != null) {
            getActivity().overridePendingTransition(R.anim.activity_enter, R.anim.activity_exit);
        }
    }

    @Override
    public void onItemClick(Category category) {
        // Every category click opens the single view with type 4 and the category's id.
        openSingleView(4, category.getId());
    }
}
