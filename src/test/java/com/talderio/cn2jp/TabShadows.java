/*
 * Each empty shadow class replaces Robolectric's default shadow for its class, so the framework's
 * real code runs.
 */
package com.talderio.cn2jp;

import android.app.ActivityGroup;
import android.content.Context;
import android.content.Intent;
import android.widget.TabHost;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowViewGroup;

/**
 * Pass-through shadows, named in robolectric.properties: Robolectric's own TabHost, TabSpec and
 * ActivityGroup shadows fake the tabs and never start the tab activities, and its ActivityThread
 * has no system context for the SDK sandbox check made on each tab start.
 */
public class TabShadows {
    /**
     * Extending ShadowViewGroup keeps ordinary view shadowing while dropping the tab faking.
     */
    @Implements(TabHost.class)
    public static class TabHostShadow extends ShadowViewGroup {
    }

    @Implements(TabHost.TabSpec.class)
    public static class TabSpecShadow {
    }

    @Implements(ActivityGroup.class)
    public static class ActivityGroupShadow extends ShadowActivity {
    }

    @Implements(className = "android.app.sdksandbox.sandboxactivity.SdkSandboxActivityAuthority",
            isInAndroidSdk = false)
    public static class SandboxAuthorityShadow {
        @Implementation
        protected static boolean isSdkSandboxActivityIntent(Context context, Intent intent) {
            // Every tab start counts as an ordinary activity intent, so the check never needs the
            // missing system context.
            return false;
        }
    }
}
