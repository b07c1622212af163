/*
 * Gives Mod Menu a settings screen with a credit label, an on/off toggle and a Done button. The
 * toggle flips the shared Config instance's enabled flag, writes it to disk at once and relabels
 * itself from the new value. Done returns to the screen that opened this one.
 */
package com.lorsaria.pvpoptimizer.integration;

import com.terraformersmc.modmenu.api.ConfigScreenFactory;
import com.terraformersmc.modmenu.api.ModMenuApi;
import com.lorsaria.pvpoptimizer.config.Config;

import net.minecraft.class_2561;
import net.minecraft.class_332;
import net.minecraft.class_4185;
import net.minecraft.class_437;
import net.minecraft.class_5244;

/**
 * ModMenu integration for PvP Optimizer
 * Provides a GUI for enabling/disabling the mod
 */
public class ModMenuIntegration implements ModMenuApi {

    @Override
    public ConfigScreenFactory<?> getModConfigScreenFactory() {
        // A new screen is built each time Mod Menu asks, so the toggle label is read fresh from
        // Config when it opens.
        return parent -> new ConfigScreen(parent);
    }

    private static class ConfigScreen extends class_437 {
        private final class_437 parent;
        private class_4185 toggleButton;

        protected ConfigScreen(class_437 parent) {
            super(class_2561.method_43470("PvP Optimizer Config"));
            this.parent = parent;
        }

        @Override
        protected void method_25426() {
            super.method_25426();
            // Buttons are placed from the current width and height and are 200 wide and centred:
            // on a 400-wide screen centerX is 200, so x starts at 100.
            int centerX = this.field_22789 / 2;
            int startY = this.field_22790 / 4;

            // Credit label
            this.method_37063(class_4185.method_46430(
                    class_2561.method_43470("Made by Kestrel"),
                    button -> {} // Non-functional label
            ).method_46434(centerX - 100, startY, 200, 20).method_46431());

            // Toggle button
            this.toggleButton = this.method_37063(class_4185.method_46430(
                    getToggleText(),
                    button -> {
                        Config config = Config.getInstance();
                        config.enabled = !config.enabled;
                        try {
                            // A failed save is only printed. The in-memory flag still changes, so
                            // the setting holds for this session but may revert on the next load.
                            Config.save();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        button.method_25355(getToggleText());
                    }
            ).method_46434(centerX - 100, startY + 30, 200, 20).method_46431());

            // Done button
            this.method_37063(class_4185.method_46430(
                    class_5244.field_24334,
                    button -> {
                        if (this.field_22787 != null) {
                            this.field_22787.method_1507(this.parent);
                        }
                    }
            ).method_46434(centerX - 100, this.field_22790 - 30, 200, 20).method_46431());
        }

        private class_2561 getToggleText() {
            // §a and §c are formatting codes that colour ON green and OFF red.
            return class_2561.method_43470("PvP Optimizer: " + (Config.getInstance().enabled ? "§aON" : "§cOFF"));
        }

        @Override
        public void method_25394(class_332 context, int mouseX, int mouseY, float delta) {
            super.method_25394(context, mouseX, mouseY, delta);
            // Draws the title after the widgets, centred horizontally, 20 pixels from the top and
            // in white.
            context.method_27534(this.field_22793, this.field_22785, this.field_22789 / 2, 20, 0xFFFFFF);
        }
    }
}
