package com.lorsaria.pvpoptimizer.mixin;

import com.lorsaria.pvpoptimizer.config.Config;

import net.minecraft.class_310;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/**
 * Mixin to optimize attack cooldown for faster PvP combat
 * Reduces the cooldown between attacks to enable faster clicking
 */
@Mixin(class_310.class)
public class MinecraftClientMixin {

    @Shadow
    public int field_1771;

    /**
     * Lowers the client attack cooldown by one extra step each time input is handled
     */
    @Inject(method = "handleInputEvents", at = @At("HEAD"))
    private void optimizeAttackInput(CallbackInfo ci) {
        // Check if mod is enabled in config
        if (!Config.getInstance().enabled) {
            return;
        }

        // Reduce attack cooldown to make it faster
        if (this.field_1771 > 0) {
            this.field_1771 = Math.max(0, this.field_1771 - 1);
        }
    }
}
