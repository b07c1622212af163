package com.lorsaria.pvpoptimizer.config;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.lorsaria.pvpoptimizer.PvPOptimizer;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

/**
 * Configuration manager for PvP Optimizer
 * Handles saving and loading mod configuration
 */
public class Config {
    private static final Gson GSON = new GsonBuilder().setPrettyPrinting().create();
    private static final Path CONFIG_PATH = Paths.get("config", "pvpoptimizer.json");
    
    private static Config instance = new Config();
    
    // Configuration options
    public boolean enabled = true;
    
    /**
     * Get the singleton instance
     */
    public static Config getInstance() {
        return instance;
    }
    
    /**
     * Load configuration from file
     */
    public static void load() throws IOException {
        if (!Files.exists(CONFIG_PATH)) {
            // Create default config if it doesn't exist
            save();
            return;
        }
        
        String json = Files.readString(CONFIG_PATH);
        instance = GSON.fromJson(json, Config.class);
        
        if (instance == null) {
            instance = new Config();
        }
        
        PvPOptimizer.LOGGER.info("Configuration loaded: enabled={}", instance.enabled);
    }
    
    /**
     * Save configuration to file
     */
    public static void save() throws IOException {
        // Ensure config directory exists
        Files.createDirectories(CONFIG_PATH.getParent());
        
        String json = GSON.toJson(instance);
        Files.writeString(CONFIG_PATH, json);
        
        PvPOptimizer.LOGGER.info("Configuration saved");
    }
}
