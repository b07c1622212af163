/*
 * Client startup: loads the saved on/off setting, falling back to defaults on failure, then
 * registers the control payload, its receiver and the join hook so that server messages can switch
 * the setting.
 */
package com.lorsaria.pvpoptimizer;

import com.lorsaria.pvpoptimizer.config.Config;
import com.lorsaria.pvpoptimizer.network.NetworkHandler;

import net.fabricmc.api.ClientModInitializer;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Main mod class for PvP Optimizer
 * Initializes the mod and sets up necessary components
 */
public class PvPOptimizer implements ClientModInitializer {
    public static final String MOD_ID = "pvpoptimizer";
    public static final String MOD_NAME = "PvP Optimizer";
    public static final Logger LOGGER = LoggerFactory.getLogger(MOD_NAME);

    @Override
    public void onInitializeClient() {
        LOGGER.info("Initializing {} by Kestrel", MOD_NAME);
        
        // Load configuration
        try {
            Config.load();
            LOGGER.info("{} configuration loaded successfully", MOD_NAME);
        } catch (Exception e) {
            // Reached on any load exception, including unreadable or malformed JSON, and the
            // in-memory defaults (enabled) stay in use.
            LOGGER.warn("{} configuration not found, using defaults", MOD_NAME);
        }
        
        // Register packet handling
        NetworkHandler.register();
        
        LOGGER.info("{} initialized successfully!", MOD_NAME);
    }
}
