/*
 * Declares five screens that can receive dependencies, each through its own inject overload picked
 * at compile time by the argument type; ActivityComponentImpl gives each a ViewModelFactory.
 */
package com.alsaza.bboymusic.di.component;

import com.alsaza.bboymusic.presentation.dashboard.DashboardActivity;
import com.alsaza.bboymusic.presentation.home.HomeFragment;
import com.alsaza.bboymusic.presentation.player.PlayerActivity;
import com.alsaza.bboymusic.presentation.prayer.PrayerFragment;
import com.alsaza.bboymusic.presentation.singleview.SingleViewActivity;

public interface ActivityComponent {

    void inject(DashboardActivity activity);

    void inject(HomeFragment fragment);

    void inject(PlayerActivity activity);

    void inject(PrayerFragment fragment);

    void inject(SingleViewActivity activity);
}
