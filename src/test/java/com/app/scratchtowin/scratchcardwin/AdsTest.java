/*
 * Tests the app-wide ad holder against the ad class's behaviour: a load completes only when the
 * main looper runs, showing an ad leaves it unloaded, and an ad counts as invalidated an hour
 * after it loaded.
 */
package com.app.scratchtowin.scratchcardwin;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAd;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class AdsTest {

    final ShadowLooper main = shadowOf(Looper.getMainLooper());
    int hooked;

    @After
    public void clearHook() {
        // The hook is static, so without this it would carry over into the next test.
        BackPressHook.action = null;
    }

    ActyInterads startedApp() {
        // Runs the posted work so that the ad requested at start finishes loading.
        main.idle();
        ActyInterads app = ActyInterads.getInstance();
        assertSame(RuntimeEnvironment.getApplication(), app);
        assertTrue(app.interstitialAd.isAdLoaded());
        assertFalse(app.adFailed);
        return app;
    }

    @Test
    public void historyBackShowsLoadedAdThenReloadsIt() {
        ActyInterads app = startedApp();
        BackPressHook.action = () -> hooked++;
        HisActy history = Robolectric.buildActivity(HisActy.class).setup().get();

        // Back must run the hook once, finish the screen and show the ad, which leaves it unloaded
        // until the following reload runs.
        history.backButton.performClick();
        assertTrue(hooked == 1 && history.isFinishing());
        assertFalse(app.interstitialAd.isAdLoaded());
        main.idle();
        assertTrue(app.interstitialAd.isAdLoaded());
    }

    @Test
    public void leaderBackAfterErrorLoadsNewAd() {
        ActyInterads app = startedApp();
        BackPressHook.action = () -> hooked++;
        app.adListener.onError(app.interstitialAd, new AdError());
        assertTrue(app.adFailed);
        InterstitialAd failed = app.interstitialAd;
        ActyLeader leader = Robolectric.buildActivity(ActyLeader.class).setup().get();

        leader.backButton.performClick();
        assertTrue(hooked == 1 && leader.isFinishing());
        // After an error, back must build a new ad object instead of reusing the failed one.
        assertNotSame(failed, app.interstitialAd);
        main.idle();
        assertFalse(app.adFailed);
        assertTrue(app.interstitialAd.isAdLoaded());
    }

    @Test
    public void invalidatedAdIsReloadedNotShown() {
        ActyInterads app = startedApp();
        InterstitialAd ad = app.interstitialAd;
        // 61 minutes passes the 60-minute validity, so isAdInvalidated turns true while the ad is
        // still loaded.
        main.idleFor(Duration.ofMinutes(61));
        assertTrue(ad.isAdInvalidated());

        app.showAd();
        main.idle();
        // The same ad object is loaded again instead of shown, and its new load time clears the
        // invalidated state.
        assertSame(ad, app.interstitialAd);
        assertTrue(ad.isAdLoaded());
        assertFalse(ad.isAdInvalidated());
    }
}
