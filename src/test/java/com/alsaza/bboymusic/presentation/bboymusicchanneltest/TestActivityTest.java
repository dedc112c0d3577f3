/*
 * Drives TestActivity through its lifecycle with Robolectric, swapping in a test ad listener and
 * checking the list of bundled songs. It then taps rows while ShadowMediaPlayer records each
 * created player and its data source. Media info is registered per asset so the shadow player can
 * prepare and start. Destroying the activity must end the player.
 */
package com.alsaza.bboymusic.presentation.bboymusicchanneltest;

import android.content.res.AssetFileDescriptor;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.alsaza.bboymusic.bboymusicchannel.R;
import com.google.android.gms.ads.AdListener;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** TestActivity: the bundled songs, playing the tapped one until the screen goes, and the ad request. */
@RunWith(RobolectricTestRunner.class)
public class TestActivityTest {

    private final List<ShadowMediaPlayer> players = new ArrayList<>();
    private final List<Integer> adFailures = new ArrayList<>();

    @Test
    public void listsTheSongsPlaysTheTappedOneUntilDestroyedAndRequestsAnAd() throws Exception {
        ActivityController<TestActivity> controller = Robolectric.buildActivity(TestActivity.class);
        // Swapped in before setup, so any ad result reported while the activity is created reaches
        // this test's listener.
        Field listener = TestActivity.class.getDeclaredField("adListener");
        listener.setAccessible(true);
        listener.set(controller.get(), new AdListener() {
            @Override
            public void onAdFailedToLoad(int errorCode) {
                adFailures.add(errorCode);
            }
        });
        TestActivity activity = controller.setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        // Idling the main looper lets the ad request finish; the test expects exactly one failure,
        // with code 3.
        assertEquals(Arrays.asList(3), adFailures);

        RecyclerView list = activity.findViewById(R.id.rvMusic);
        // Only the first rows are laid out at this point, so titles are checked for positions 0
        // and 1 here and the fifth after scrolling.
        assertEquals(5, list.getAdapter().getItemCount());
        assertEquals("DJ TOMMY-BREAKZ - WEAKEND GROOVE Cut 2", title(list.getChildAt(0)));
        assertEquals("Soul Dj Smirnoff - Outbreak Europe 2016 Cut 3", title(list.getChildAt(1)));

        // The assets share one package file, so their start offsets tell them apart
        DataSource.setFileDescriptorTransform((fd, offset) -> "asset@" + offset);
        // Built the way MediaPlayer sees an asset descriptor, so it equals the player's data
        // source when the same asset is played.
        DataSource second = song(activity, "2.mp3");
        DataSource fifth = song(activity, "5.mp3");
        // Each source needs registered media info, here a 1000 ms duration and no preparation
        // delay, or the shadow player cannot prepare it.
        ShadowMediaPlayer.addMediaInfo(second, new ShadowMediaPlayer.MediaInfo(1000, 0));
        ShadowMediaPlayer.addMediaInfo(fifth, new ShadowMediaPlayer.MediaInfo(1000, 0));
        // Records every player created from here on; players created earlier are not counted.
        ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(shadow));

        list.getChildAt(1).performClick();
        assertEquals(1, players.size());
        assertEquals(second, players.get(0).getDataSource());
        assertEquals(ShadowMediaPlayer.State.STARTED, players.get(0).getState());

        // Scrolling, then idling, lays out the fifth row so it can be tapped.
        list.scrollToPosition(4);
        shadowOf(Looper.getMainLooper()).idle();
        View last = list.getChildAt(list.getChildCount() - 1);
        assertEquals("Tha Cutt - Presents the road to Red Bull BC One Cypher Cut 2", title(last));
        last.performClick();
        // Still one player after a second tap, so the tap reuses the same player with the new
        // source rather than creating another.
        assertEquals(1, players.size());
        assertEquals(fifth, players.get(0).getDataSource());
        assertEquals(ShadowMediaPlayer.State.STARTED, players.get(0).getState());

        controller.pause().stop().destroy();
        // Tearing the activity down through pause, stop and destroy must release the player,
        // leaving it in END.
        assertEquals(ShadowMediaPlayer.State.END, players.get(0).getState());
    }

    private static String title(View item) {
        return ((TextView) item.findViewById(R.id.tvTitle)).getText().toString();
    }

    private static DataSource song(TestActivity activity, String asset) throws Exception {
        try (AssetFileDescriptor fd = activity.getAssets().openFd(asset)) {
            return DataSource.toDataSource(fd.getFileDescriptor(), fd.getStartOffset(), fd.getLength());
        }
    }
}
