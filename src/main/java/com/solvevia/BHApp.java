/*
 * Subclasses Application without adding any fields or overriding any methods.
 */
package com.solvevia;

import android.app.Application;

public final class BHApp extends Application {
}
