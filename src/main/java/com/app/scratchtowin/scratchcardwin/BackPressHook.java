package com.app.scratchtowin.scratchcardwin;

/**
 * Each back handler calls onBack first; it runs the action set here, if any.
 */
public class BackPressHook {

    public static Runnable action;

    public static void onBack() {
        if (action != null) {
            action.run();
        }
    }
}
