/*
 * Maps layout resource ids to their data-binding classes so the data-binding runtime can bind
 * inflated views. A static SparseIntArray turns each layout id into a local key from 1 to 19;
 * getDataBinder then compares the root view's tag with the expected tag string and builds the
 * matching binding, throwing when the tag is missing or unknown. Layout ids absent from the map
 * give null, and collectDependencies lists the library's base-adapters mapper so its layouts are
 * resolved too.
 */
package com.alsaza.phamthiyentchq;

import android.databinding.DataBinderMapper;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

import com.alsaza.phamthiyentchq.binding.DashboardAltBindingImpl;
import com.alsaza.phamthiyentchq.binding.DashboardBindingImpl;
import com.alsaza.phamthiyentchq.binding.DescriptionBindingImpl;
import com.alsaza.phamthiyentchq.binding.ExpandableListBinding;
import com.alsaza.phamthiyentchq.binding.FragmentMoreBinding;
import com.alsaza.phamthiyentchq.binding.FragmentPrayerBinding;
import com.alsaza.phamthiyentchq.binding.FragmentViewAllBinding;
import com.alsaza.phamthiyentchq.binding.HeaderArrowBindingImpl;
import com.alsaza.phamthiyentchq.binding.HomeBinding;
import com.alsaza.phamthiyentchq.binding.ImageBindingImpl;
import com.alsaza.phamthiyentchq.binding.ImageListBinding;
import com.alsaza.phamthiyentchq.binding.ItemAlbumBinding;
import com.alsaza.phamthiyentchq.binding.ItemExpandableBinding;
import com.alsaza.phamthiyentchq.binding.MediaPlayerBinding;
import com.alsaza.phamthiyentchq.binding.MusicAdListBinding;
import com.alsaza.phamthiyentchq.binding.PlayerBindingImpl;
import com.alsaza.phamthiyentchq.binding.SectionHeaderBindingImpl;
import com.alsaza.phamthiyentchq.binding.ToolbarReplacementBinding;
import com.alsaza.phamthiyentchq.binding.VideoItemBindingImpl;
import com.alsaza.phamthiyentchq.binding.WebPageBinding;

import java.util.ArrayList;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local keys start at 1 because SparseIntArray.get returns 0 for an absent key, and
   * getDataBinder reads 0 as not mapped.
   */
  private static final int LAYOUT_ACTIVITYPLAYER = 1;
  private static final int LAYOUT_ACTIVITYSINGLEVIEW = 2;
  private static final int LAYOUT_ACTIVITYTEST = 3;
  private static final int LAYOUT_ACTIVITYWEBVIEW = 4;
  private static final int LAYOUT_FRAGMENTHOME = 5;
  private static final int LAYOUT_FRAGMENTINFO = 6;
  private static final int LAYOUT_FRAGMENTLISTEXPANDABLE = 7;
  private static final int LAYOUT_FRAGMENTMEDIAPLAYER = 8;
  private static final int LAYOUT_FRAGMENTMORE = 9;
  private static final int LAYOUT_FRAGMENTPRAYER = 10;
  private static final int LAYOUT_FRAGMENTVIEWALL = 11;
  private static final int LAYOUT_ITEMALBUM = 12;
  private static final int LAYOUT_ITEMEXPANDABLE = 13;
  private static final int LAYOUT_ITEMEXPANDABLEHEADER = 14;
  private static final int LAYOUT_ITEMIMAGE = 15;
  private static final int LAYOUT_ITEMINFO = 16;
  private static final int LAYOUT_ITEMVIDEOORNEWS = 17;
  private static final int LAYOUT_LAYOUTBOTTOMNAVIGATION = 18;
  private static final int LAYOUT_LAYOUTHOMESECTIONHEADER = 19;
  /**
   * Initial capacity 19 matches the number of layouts put in the static block.
   */
  private static final SparseIntArray layoutIdMap = new SparseIntArray(19);
  static {
    // Each R.layout id maps to its local key; e.g. activity_webview maps to 4, which selects
    // WebPageBinding when the tag is "layout/activity_webview_0".
    layoutIdMap.put(com.alsaza.bboymusic.bboymusicchannel.R.layout.activity_player, LAYOUT_ACTIVITYPLAYER);
    layoutIdMap.put(com.alsaza.bboymusic.bboymusicchannel.R.layout.activity_single_view, LAYOUT_ACTIVITYSINGLEVIEW);
    layoutIdMap.put(com.alsaza.bboymusic.bboymusicchannel.R.layout.activity_test, LAYOUT_ACTIVITYTEST);
    layoutIdMap.put(com.alsaza.bboymusic.bboymusicchannel.R.layout.activity_webview, LAYOUT_ACTIVITYWEBVIEW);
    layoutIdMap.put(com.alsaza.bboymusic.bboymusicchannel.R.layout.fragment_home, LAYOUT_FRAGMENTHOME);
    layoutIdMap.put(com.alsaza.bboymusic.bboymusicchannel.R.layout.fragment_info, LAYOUT_FRAGMENTINFO);
    layoutIdMap.put(com.alsaza.bboymusic.bboymusicchannel.R.layout.fragment_list_expandable, LAYOUT_FRAGMENTLISTEXPANDABLE);
    layoutIdMap.put(com.alsaza.bboymusic.bboymusicchannel.R.layout.fragment_media_player, LAYOUT_FRAGMENTMEDIAPLAYER);
    layoutIdMap.put(com.alsaza.bboymusic.bboymusicchannel.R.layout.fragment_more, LAYOUT_FRAGMENTMORE);
    layoutIdMap.put(com.alsaza.bboymusic.bboymusicchannel.R.layout.fragment_prayer, LAYOUT_FRAGMENTPRAYER);
    layoutIdMap.put(com.alsaza.bboymusic.bboymusicchannel.R.layout.fragment_view_all, LAYOUT_FRAGMENTVIEWALL);
    layoutIdMap.put(com.alsaza.bboymusic.bboymusicchannel.R.layout.item_album, LAYOUT_ITEMALBUM);
    layoutIdMap.put(com.alsaza.bboymusic.bboymusicchannel.R.layout.item_expandable, LAYOUT_ITEMEXPANDABLE);
    layoutIdMap.put(com.alsaza.bboymusic.bboymusicchannel.R.layout.item_expandable_header, LAYOUT_ITEMEXPANDABLEHEADER);
    layoutIdMap.put(com.alsaza.bboymusic.bboymusicchannel.R.layout.item_image, LAYOUT_ITEMIMAGE);
    layoutIdMap.put(com.alsaza.bboymusic.bboymusicchannel.R.layout.item_info, LAYOUT_ITEMINFO);
    layoutIdMap.put(com.alsaza.bboymusic.bboymusicchannel.R.layout.item_video_or_news, LAYOUT_ITEMVIDEOORNEWS);
    layoutIdMap.put(com.alsaza.bboymusic.bboymusicchannel.R.layout.layout_bottom_navigation, LAYOUT_LAYOUTBOTTOMNAVIGATION);
    layoutIdMap.put(com.alsaza.bboymusic.bboymusicchannel.R.layout.layout_home_section_header, LAYOUT_LAYOUTHOMESECTIONHEADER);
  }
  /**
   * Looks up the local key, checks the root view's tag and constructs the binding for that view
   * and binding component.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
                                        int layoutId) {
    // Unknown layout ids yield 0, skip the switch and fall through to return null.
    int localizedLayoutId = layoutIdMap.get(layoutId);
     if(localizedLayoutId > 0) {
      // The root view's tag names the layout folder and file it came from, such as
      // "layout/item_album_0"; a view without a tag cannot be matched and raises a
      // RuntimeException.
      Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
       // Every case returns a binding only on an exact tag match and otherwise throws
       // IllegalArgumentException quoting the received tag.
       switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYPLAYER: {
          // Example: a view tagged "layout/activity_player_0" yields PlayerBindingImpl, while a
          // tag such as "layout/activity_player_1" throws.
          if("layout/activity_player_0".equals(tag)) {
            return new PlayerBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_player is invalid. Received: " + tag);
        }
        // Case keys equal the constants stored above, so adding a layout needs a new constant, a
        // put in the static block and a case here.
        case  LAYOUT_ACTIVITYSINGLEVIEW: {
          if("layout/activity_single_view_0".equals(tag)) {
            return new ToolbarReplacementBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_single_view is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYTEST: {
          if("layout/activity_test_0".equals(tag)) {
            return new MusicAdListBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_test is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYWEBVIEW: {
          if("layout/activity_webview_0".equals(tag)) {
            return new WebPageBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_webview is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTHOME: {
          if("layout/fragment_home_0".equals(tag)) {
            return new HomeBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_home is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTINFO: {
          if("layout/fragment_info_0".equals(tag)) {
            return new ImageListBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_info is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTLISTEXPANDABLE: {
          if("layout/fragment_list_expandable_0".equals(tag)) {
            return new ExpandableListBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_list_expandable is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMEDIAPLAYER: {
          if("layout/fragment_media_player_0".equals(tag)) {
            return new MediaPlayerBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_media_player is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMORE: {
          if("layout/fragment_more_0".equals(tag)) {
            return new FragmentMoreBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_more is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPRAYER: {
          if("layout/fragment_prayer_0".equals(tag)) {
            return new FragmentPrayerBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_prayer is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTVIEWALL: {
          if("layout/fragment_view_all_0".equals(tag)) {
            return new FragmentViewAllBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_view_all is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMALBUM: {
          if("layout/item_album_0".equals(tag)) {
            return new ItemAlbumBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_album is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMEXPANDABLE: {
          if("layout/item_expandable_0".equals(tag)) {
            return new ItemExpandableBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_expandable is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMEXPANDABLEHEADER: {
          if("layout/item_expandable_header_0".equals(tag)) {
            return new HeaderArrowBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_expandable_header is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMIMAGE: {
          if("layout/item_image_0".equals(tag)) {
            return new ImageBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_image is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMINFO: {
          if("layout/item_info_0".equals(tag)) {
            return new DescriptionBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_info is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMVIDEOORNEWS: {
          if("layout/item_video_or_news_0".equals(tag)) {
            return new VideoItemBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_video_or_news is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTBOTTOMNAVIGATION: {
          // layout_bottom_navigation exists in two resource folders, so its tag picks the class:
          // "layout/..." gives DashboardBindingImpl and "layout-v21/..." gives
          // DashboardAltBindingImpl, the v21 folder being the one Android uses from API level 21.
          if("layout/layout_bottom_navigation_0".equals(tag)) {
            return new DashboardBindingImpl(bindingComponent, view);
          }
          if("layout-v21/layout_bottom_navigation_0".equals(tag)) {
            return new DashboardAltBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for layout_bottom_navigation is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTHOMESECTIONHEADER: {
          if("layout/layout_home_section_header_0".equals(tag)) {
            return new SectionHeaderBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for layout_home_section_header is invalid. Received: " + tag);
        }
      }
    }
    // Reached only for layout ids not in layoutIdMap, since every mapped key either returns or
    // throws above.
    return null;
  }

  /**
   * Overload for layouts with several root views.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
      int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    // For a mapped layout the first view must carry a tag, else RuntimeException; no binding is
    // built from the array, so this method returns null for every input that does not throw.
    int localizedLayoutId = layoutIdMap.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only views[0] is inspected; the other views are not read.
      Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * Returns a new one-element list on each call.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    // The base-adapters mapper from the data-binding library is the only dependency listed.
    result.add(new com.android.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }
}
