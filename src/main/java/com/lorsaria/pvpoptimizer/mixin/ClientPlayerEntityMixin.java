package com.lorsaria.pvpoptimizer.mixin;

import com.lorsaria.pvpoptimizer.config.Config;

import net.minecraft.class_746;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/**
 * Mixin hooking the client player tick
 */
@Mixin(class_746.class)
public abstract class ClientPlayerEntityMixin {

    /**
     * Runs at the end of each tick; currently only checks whether the mod is enabled
     */
    @Inject(method = "tick", at = @At("TAIL"))
    private void optimizeSwingSpeed(CallbackInfo ci) {
        // Check if mod is enabled in config
        if (!Config.getInstance().enabled) {
            return;
        }

    }
}
