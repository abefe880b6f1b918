package com.lorvilia.mobikul.odoo.helper;

import android.app.Application;

/**
 * The application (the manifest's {@code android:name}); callers cast {@code getApplication()} to it to
 * ask which activity class serves a screen.
 */
public class AppConfig extends Application {
}
