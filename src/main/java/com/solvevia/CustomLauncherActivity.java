/*
 * Builds the URI to open at launch from the result of the superclass's a(). If the intent carries
 * a web URL on the site's host, that URL replaces the default. If the intent carries other data,
 * its path and query parameters are mapped onto a page under the fixed https base. A pwas query
 * parameter describing the OS release, the device and the app's version code is then appended.
 * isSiteHost decides which hosts count as the site, and sneakyThrow lets the package lookup's
 * checked exception escape a() unchanged.
 */
package com.solvevia;

import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.util.Patterns;
import android.widget.ImageView;

import java.util.Collection;

import core.util.Checks;

import l1.d;

import core.util.Strings;

public final class CustomLauncherActivity extends d {
    @Override
    public final ImageView.ScaleType b() {
        return ImageView.ScaleType.CENTER;
    }

    @Override
    public final Uri a() {
        try {
            // This default is kept when an off-site web link arrives or a deep link maps to no
            // route; with no intent data it only gains the pwas parameter.
            Uri launchUri = super.a();
            Uri data = getIntent().getData();
            if (data != null) {
                String dataString = data.toString();
                Checks.checkNotNullExpressionValue(dataString, "it.toString()");
                if (Patterns.WEB_URL.matcher(dataString).matches()) {
                    // A web link is used as-is only when isSiteHost accepts it; any other web link
                    // is ignored and the default stays.
                    if (isSiteHost(data, launchUri)) {
                        launchUri = data;
                    }
                } else {
                    // Data that WEB_URL does not match is read again and turned into a site path;
                    // path stays null when nothing matches.
                    Uri deepLink = getIntent().getData();
                    String path = null;
                    if (deepLink != null) {
                        Collection<String> pathSegments = deepLink.getPathSegments();
                        Checks.checkNotNullExpressionValue(pathSegments, "this.pathSegments");
                        if (!pathSegments.isEmpty()) {
                            String linkPath = deepLink.getPath();
                            // Routes that lack their query parameter fall back to "/c/".
                            path = "/c/";
                            if (linkPath == null) {
                                path = null;
                            } else if (linkPath.startsWith("/category") || linkPath.startsWith("/deeplink/category")) {
                                // Parameters are appended in this fixed order whatever their order
                                // in the query; e.g. /category?ci=7&category_type=tools gives
                                // /c/tools/ci/7.
                                if (deepLink.getQueryParameterNames().contains("category_type")) {
                                    path = "/c/" + Uri.encode(deepLink.getQueryParameter("category_type"));
                                }
                                if (deepLink.getQueryParameterNames().contains("category_title")) {
                                    path = path + "/" + Uri.encode(deepLink.getQueryParameter("category_title"));
                                }
                                if (deepLink.getQueryParameterNames().contains("ci")) {
                                    path = path + "/ci/" + deepLink.getQueryParameter("ci");
                                }
                                if (deepLink.getQueryParameterNames().contains("endeca_id")) {
                                    path = path + "/N/" + deepLink.getQueryParameter("endeca_id");
                                }
                                if (deepLink.getQueryParameterNames().contains("Ns")) {
                                    path = path + "/Ns/" + deepLink.getQueryParameter("Ns");
                                }
                                if (deepLink.getQueryParameterNames().contains("fct")) {
                                    path = path + "/Ns/" + deepLink.getQueryParameter("fct");
                                }
                                if (deepLink.getQueryParameterNames().contains("ntt")) {
                                    path = path + "/Ntt/" + deepLink.getQueryParameter("ntt");
                                }
                                if (deepLink.getQueryParameterNames().contains("di")) {
                                    path = path + "/di/" + deepLink.getQueryParameter("di");
                                }
                                if (deepLink.getQueryParameterNames().contains("category_parameter")) {
                                    path = path + "/" + deepLink.getQueryParameter("category_parameter");
                                }
                                path = TextUtils.htmlEncode(path);
                                Checks.checkNotNullExpressionValue(path, "htmlEncode(this)");
                            } else if (linkPath.startsWith("/search") || linkPath.startsWith("/deeplink/search")) {
                                if (deepLink.getQueryParameterNames().contains("search_term")) {
                                    // Example: search_term "red shoes" becomes
                                    // /c/search?Ntt=red%20shoes&N=0&InitialSearch=yes.
                                    path = "/c/search?Ntt=" + Uri.encode(deepLink.getQueryParameter("search_term")) + "&N=0&InitialSearch=yes";
                                }
                            } else if (linkPath.startsWith("/product") || linkPath.startsWith("/deeplink/product")) {
                                if (deepLink.getQueryParameterNames().contains("product_id")) {
                                    // Example: /deeplink/product?product_id=12 maps to
                                    // /c/product/12.
                                    path = "/c/product/" + Uri.encode(deepLink.getQueryParameter("product_id"));
                                }
                            } else if (linkPath.startsWith("/order_history") || linkPath.startsWith("/deeplink/order_history")) {
                                if (deepLink.getQueryParameterNames().contains("order_id")) {
                                    // The encoded order id goes after the '#/' fragment of this
                                    // fixed page path; without order_id the branch uses /find/.
                                    StringBuilder orderPath = new StringBuilder("/find/order-history.jsp/?dtl=y#/");
                                    orderPath.append(Uri.encode(deepLink.getQueryParameter("order_id")));
                                    path = orderPath.toString();
                                } else {
                                    path = "/find/";
                                }
                            } else if (linkPath.startsWith("/help") || linkPath.startsWith("/deeplink/help")) {
                                path = "/find/HelpCenter/helpcenter.jsp";
                            } else if (linkPath.startsWith("/wishlist") || linkPath.startsWith("/deeplink/wishlist")) {
                                if (deepLink.getQueryParameterNames().contains("wishlist_id")) {
                                    // The encoded wishlist id sits between the fixed fragment
                                    // prefix and a trailing slash.
                                    StringBuilder wishlistPath = new StringBuilder("/find/wishlist.jsp#/06f540c93d995afe71de8e5a141e2c52/");
                                    wishlistPath.append(Uri.encode(deepLink.getQueryParameter("wishlist_id")));
                                    wishlistPath.append('/');
                                    path = wishlistPath.toString();
                                } else {
                                    path = "/find/";
                                }
                            } else if (linkPath.startsWith("/cart") || linkPath.startsWith("/deeplink/cart")) {
                                path = "/find/cart.jsp";
                            } else if (linkPath.startsWith("/dealzone") || linkPath.startsWith("/find/dealZone")
                                    || linkPath.startsWith("/deeplink/find/dealZone")) {
                                path = "/find/dealZone.jsp";
                            } else if (linkPath.startsWith("/giftcards") || linkPath.startsWith("/deeplink/giftcards")) {
                                path = "/find/giftCard.jsp";
                            } else if (linkPath.startsWith("/modularPage") || linkPath.startsWith("/deeplink/modularPage")) {
                                if (deepLink.getQueryParameterNames().contains("alertId")) {
                                    path = "/c/promotion/" + Uri.encode(deepLink.getQueryParameter("alertId"));
                                }
                            } else {
                                // An unknown route yields no path, so the default launch URI is
                                // kept.
                                path = null;
                            }
                        }
                    }
                    if (path != null) {
                        // The mapped path is joined to the fixed base, e.g. /c/product/12 becomes
                        // the base followed by /c/product/12. The result is used only if WEB_URL
                        // still matches it; otherwise the default stays.
                        String format = String.format("%s%s", "https://www.shop.example", path);
                        Checks.checkNotNullExpressionValue(format, "format(format, *args)");
                        if (Patterns.WEB_URL.matcher(format).matches()) {
                            launchUri = Uri.parse(format);
                        }
                    }
                }
            }
            // The pwas value is added whichever URI was chosen, e.g. "Android 14 <device> 42" for
            // release 14 and version code 42.
            Uri.Builder uriBuilder = launchUri.buildUpon();
            StringBuilder pwasValue = new StringBuilder("Android ");
            String release = Build.VERSION.RELEASE;
            Checks.checkNotNullExpressionValue(release, "RELEASE");
            pwasValue.append(release);
            pwasValue.append(' ');
            String manufacturer = Build.MANUFACTURER;
            String model = Build.MODEL;
            Checks.checkNotNullExpressionValue(model, "model");
            Checks.checkNotNullExpressionValue(manufacturer, "manufacturer");
            // When the model already starts with the manufacturer string, only the model is used,
            // avoiding a repeated name; otherwise the manufacturer and the model are joined with a
            // space.
            pwasValue.append(model.startsWith(manufacturer) ? Strings.capitalize(model) : Strings.capitalize(manufacturer) + " " + model);
            pwasValue.append(' ');
            pwasValue.append(getPackageManager().getPackageInfo(getPackageName(), 0).versionCode);
            Uri uriToLaunch = uriBuilder.appendQueryParameter("pwas", pwasValue.toString()).build();
            Checks.checkNotNullExpressionValue(uriToLaunch, "uriToLaunch");
            return uriToLaunch;
        } catch (Throwable thrown) {
            // sneakyThrow always throws by itself; the throw keyword here only gives the compiler
            // a terminating statement for this path.
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
    }

    /**
     * Accepts a URI only when it has a host, its scheme is absent, http or https (in any case),
     * and its host equals, ignoring case, the default URI's host or the fixed base's host.
     */
    private static boolean isSiteHost(Uri uri, Uri defaultUri) {
        String host = uri.getHost();
        if (host == null) {
            return false;
        }
        String scheme = uri.getScheme();
        if (scheme != null && !scheme.equalsIgnoreCase("https") && !scheme.equalsIgnoreCase("http")) {
            return false;
        }
        return host.equalsIgnoreCase(defaultUri.getHost())
                || host.equalsIgnoreCase(Uri.parse("https://www.shop.example").getHost());
    }

    // Rethrows checked exceptions (such as NameNotFoundException) without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
