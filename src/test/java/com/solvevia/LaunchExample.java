/*
 * Resolves and starts the app's activity the way Android would, for launch and as a helper for
 * CustomLauncherActivityTest.
 */
package com.solvevia;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The start. Android (Robolectric here) starts the app as from the launcher icon, or for the link in
 * -Dlink, and this prints the URL that the app hands to the browser:
 * mvn -q test -Dtest=LaunchExample [-Dlink='solvevia://app/product?product_id=123']
 */
@RunWith(RobolectricTestRunner.class)
public class LaunchExample {
    @Test
    public void launch() throws Exception {
        // This throws if the activity started nothing, and prints null if the started intent has
        // no data.
        System.out.println(shadowOf(start(System.getProperty("link"))).getNextStartedActivity().getData());
    }

    /**
     * Starts the activity that the manifest gives for the launcher icon, or for the link when not null.
     * A link that no intent filter takes reaches the app only when it names the launcher activity.
     */
    static Activity start(String link) throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        PackageManager packageManager = app.getPackageManager();
        Intent intent = link == null
                ? new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                : new Intent(Intent.ACTION_VIEW, Uri.parse(link)).addCategory(Intent.CATEGORY_BROWSABLE);
        // setPackage limits resolution to this app, and flags 0 asks for the default match.
        ResolveInfo target = packageManager.resolveActivity(intent.setPackage(app.getPackageName()), 0);
        ComponentName component = target != null
                ? new ComponentName(target.activityInfo.packageName, target.activityInfo.name)
                : packageManager.getLaunchIntentForPackage(app.getPackageName()).getComponent();
        Class<? extends Activity> activity = Class.forName(component.getClassName()).asSubclass(Activity.class);
        // Setting the component keeps the resolved action, data and category. setup drives create,
        // start, post-create, resume and visible, so anything started in those callbacks is
        // already queued when get returns.
        return Robolectric.buildActivity(activity, intent.setComponent(component)).setup().get();
    }
}
