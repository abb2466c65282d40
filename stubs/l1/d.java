// Stand-in for the launcher activity of a web-app launcher library that no registry here serves.
// It does the part the app relies on: it shows the splash image configured in the manifest with the
// scale type of b(), and hands the URL of a() to the browser, the host of the web app, as ACTION_VIEW.
package l1;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.widget.ImageView;

public class d extends Activity {
    /** Manifest meta-data of the activity: the default launch URL. */
    public static final String DEFAULT_URL = "l1.d.DEFAULT_URL";
    /** Manifest meta-data of the activity: the splash image. */
    public static final String SPLASH_IMAGE = "l1.d.SPLASH_IMAGE";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ImageView splash = new ImageView(this);
        splash.setImageResource(metaData().getInt(SPLASH_IMAGE));
        splash.setScaleType(b());
        setContentView(splash);
        startActivity(new Intent(Intent.ACTION_VIEW, a()));
    }

    /** The default launch URL, configured in the manifest. */
    public Uri a() {
        return Uri.parse(metaData().getString(DEFAULT_URL));
    }

    public ImageView.ScaleType b() {
        return ImageView.ScaleType.FIT_CENTER;
    }

    private Bundle metaData() {
        try {
            return getPackageManager().getActivityInfo(getComponentName(), PackageManager.GET_META_DATA).metaData;
        } catch (PackageManager.NameNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }
}
