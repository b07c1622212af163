package com.lorsaria.pvpoptimizer;

import org.junit.platform.launcher.*;

/** Applies the mixins before any test class loads them, as the loader does. */
public class MixinSessionListener implements LauncherSessionListener {
    @Override
    public void launcherSessionOpened(LauncherSession session) {
        try {
            // Runs once per launcher session, ahead of any test class that loads class_310.
            net.fabricmc.loader.Knot.applyMixins();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
