/*
 * Robolectric tests start the app through LaunchExample.start, either as from the launcher icon or
 * for a link. Each test checks the URL that the started activity sends to the browser in an
 * ACTION_VIEW intent. Every expected URL carries the pwas parameter, which is built from the
 * device values fixed in setDevice. Whether the manifest claims a link is checked separately,
 * because start falls back to the launcher activity for links that no intent filter takes.
 */
package com.solvevia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.view.ViewGroup;
import android.widget.ImageView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowBuild;

@RunWith(RobolectricTestRunner.class)
public class CustomLauncherActivityTest {
    /**
     * The parts are joined by %20-encoded spaces: "Android", the release from
     * Build.VERSION.RELEASE (so the value follows the SDK that Robolectric runs), the maker
     * capitalized although it is set in lower case, the model, and a trailing 1.
     */
    private static final String PWAS = "pwas=Android%20" + Build.VERSION.RELEASE + "%20Samsung%20SM-G991B%201";

    @Before
    public void setDevice() {
        // Fixing the maker and model keeps PWAS independent of Robolectric's default Build values.
        ShadowBuild.setManufacturer("samsung");
        ShadowBuild.setModel("SM-G991B");
    }

    /** The URL that the activity hands to the browser. */
    private static String browserUrl(Activity activity) {
        // This pops the next intent from the shadow's queue, so a second call on the same activity
        // would read a different intent or null.
        Intent browser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        return browser.getDataString();
    }

    private static String browserUrl(String link) throws Exception {
        return browserUrl(LaunchExample.start(link));
    }

    /** Whether the manifest takes the link, so that Android starts the app for it. */
    private static boolean manifestTakes(String link) {
        Intent view = new Intent(Intent.ACTION_VIEW, Uri.parse(link)).addCategory(Intent.CATEGORY_BROWSABLE);
        return RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(view, 0) != null;
    }

    @Test
    public void launcherIconShowsSplashAndOpensDefaultUrl() throws Exception {
        Activity activity = LaunchExample.start(null);
        assertTrue(activity instanceof CustomLauncherActivity);
        assertTrue(RuntimeEnvironment.getApplication() instanceof BHApp);
        ImageView splash = (ImageView) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
        assertEquals(ImageView.ScaleType.CENTER, splash.getScaleType());
        assertNotNull(splash.getDrawable());
        assertEquals("https://www.shop.example/?" + PWAS, browserUrl(activity));
    }

    @Test
    public void modelThatStartsWithMakerIsNotRepeated() throws Exception {
        // The model already begins with the maker, yet the expected URL still holds PWAS with the
        // maker only once.
        ShadowBuild.setModel("samsung SM-G991B");
        assertEquals("https://www.shop.example/?" + PWAS, browserUrl((String) null));
    }

    @Test
    public void webLinkOfTheSiteOpensItselfAndOtherHostsTheDefault() throws Exception {
        assertTrue(manifestTakes("https://www.shop.example/") && manifestTakes("http://www.shop.example/"));
        // A link to the site keeps its scheme, path and query, with PWAS appended after the query
        // using &, while a link to another host falls back to the default URL.
        assertEquals("http://www.shop.example/c/product/9?x=1&" + PWAS, browserUrl("http://www.shop.example/c/product/9?x=1"));
        assertEquals("https://www.shop.example/?" + PWAS, browserUrl("https://other.example/page"));
    }

    @Test
    public void appLinksOpenTheirSitePages() throws Exception {
        String[][] cases = {
            {"category?category_type=tools&category_title=Hand%20Saws&ci=1&endeca_id=2&Ns=3&fct=4&ntt=5&di=6&category_parameter=%26",
                "/c/tools/Hand%20Saws/ci/1/N/2/Ns/3/Ns/4/Ntt/5/di/6/&amp;?"},
            {"deeplink/category", "/c/?"},
            {"search?search_term=red%20saw", "/c/search?Ntt=red%20saw&N=0&InitialSearch=yes&"},
            {"deeplink/search", "/c/?"},
            {"product?product_id=12%203", "/c/product/12%203?"},
            {"deeplink/product", "/c/?"},
            {"order_history?order_id=55", "/find/order-history.jsp/?dtl=y&" + PWAS + "#/55"},
            {"deeplink/order_history", "/find/?"},
            {"help", "/find/HelpCenter/helpcenter.jsp?"},
            {"deeplink/help", "/find/HelpCenter/helpcenter.jsp?"},
            {"wishlist?wishlist_id=w1", "/find/wishlist.jsp?" + PWAS + "#/06f540c93d995afe71de8e5a141e2c52/w1/"},
            {"deeplink/wishlist", "/find/?"},
            {"cart", "/find/cart.jsp?"},
            {"deeplink/cart", "/find/cart.jsp?"},
            {"dealzone", "/find/dealZone.jsp?"},
            {"find/dealZone", "/find/dealZone.jsp?"},
            {"deeplink/find/dealZone", "/find/dealZone.jsp?"},
            {"giftcards", "/find/giftCard.jsp?"},
            {"deeplink/giftcards", "/find/giftCard.jsp?"},
            {"modularPage?alertId=9", "/c/promotion/9?"},
            {"deeplink/modularPage", "/c/?"},
            {"unknown", "/?"},
            {"", "/?"},
        };
        // Without this check, a missing filter for the scheme would go unnoticed, since start
        // would fall back to the launcher activity.
        assertTrue(manifestTakes("solvevia://app/cart"));
        for (String[] c : cases) {
            // PWAS is appended at the end unless the case already places it before a # fragment,
            // as order_history and wishlist do.
            String expected = "https://www.shop.example" + c[1] + (c[1].contains("#") ? "" : PWAS);
            assertEquals(c[0], expected, browserUrl("solvevia://app/" + c[0]));
        }
    }
}
