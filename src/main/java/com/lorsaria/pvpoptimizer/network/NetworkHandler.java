/*
 * Defines one string-carrying payload on a single channel, registered for both directions, and
 * ties it to the connection. On each join the saved config is reloaded and an "identify" payload
 * is sent. Server messages are handed to the client's executor, where "disable" or "enable" set
 * the shared flag without saving it, so a server's choice lasts until the next join or load.
 */
package com.lorsaria.pvpoptimizer.network;

import com.lorsaria.pvpoptimizer.PvPOptimizer;
import com.lorsaria.pvpoptimizer.config.Config;

import net.fabricmc.fabric.api.client.networking.v1.ClientPlayConnectionEvents;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.fabricmc.fabric.api.networking.v1.PayloadTypeRegistry;
import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_8710;
import net.minecraft.class_9129;
import net.minecraft.class_9139;

/**
 * Handles network communication between client and server
 */
public class NetworkHandler {
    // Custom payload for mod control
    public static final class_2960 CHANNEL = class_2960.method_60654("pvpoptimizer:control");

    public record ControlPayload(String action) implements class_8710 {
        public static final class_8710.class_9154<ControlPayload> ID = 
                new class_8710.class_9154<>(CHANNEL);
        
        /**
         * The codec writes and reads the action as a single string, so both sides must agree on
         * the exact action text.
         */
        public static final class_9139<class_9129, ControlPayload> CODEC = 
                class_9139.method_56438(
                        (value, buf) -> buf.method_10814(value.action()),
                        buf -> new ControlPayload(buf.method_19772())
                );

        @Override
        public class_8710.class_9154<? extends class_8710> method_56479() {
            return ID;
        }
    }

    public static void register() {
        // Register the payload type
        PayloadTypeRegistry.playS2C().register(ControlPayload.ID, ControlPayload.CODEC);
        // Both directions are registered because the client also sends this payload, as the
        // identify message on join.
        PayloadTypeRegistry.playC2S().register(ControlPayload.ID, ControlPayload.CODEC);

        // Register receiver on client side
        ClientPlayNetworking.registerGlobalReceiver(ControlPayload.ID, (payload, context) -> {
            // Handling is queued through the client's executor, so the flag and the chat message
            // change as a client task.
            context.client().execute(() -> {
                handleServerMessage(payload.action(), context.client());
            });
        });

        // Send identification to server when joining a world
        ClientPlayConnectionEvents.JOIN.register((handler, sender, client) -> {
            // A server's choice lasts for its connection: start each from the saved setting
            try {
                // Reloading replaces the instance with the saved file, which discards any enable
                // or disable from a previous server.
                Config.load();
            } catch (Exception e) {
                PvPOptimizer.LOGGER.error("Failed to load config", e);
            }

            // Send a packet to identify this client has the mod
            sender.sendPacket(new ControlPayload("identify"));
            PvPOptimizer.LOGGER.info("Sent identification packet to server");
        });

        PvPOptimizer.LOGGER.info("Network handler registered");
    }

    private static void handleServerMessage(String action, class_310 client) {
        // Actions other than disable and enable are ignored.
        if ("disable".equals(action)) {
            Config.getInstance().enabled = false;

            // The player can be absent, and then the chat notice is skipped while the flag still
            // changes.
            if (client.field_1724 != null) {
                client.field_1724.method_7353(class_2561.method_43470("§c[Server] PvP Optimizer is disabled on this server"), false);
            }
            
            PvPOptimizer.LOGGER.info("Mod disabled by server");
        } else if ("enable".equals(action)) {
            Config.getInstance().enabled = true;

            if (client.field_1724 != null) {
                client.field_1724.method_7353(class_2561.method_43470("§a[Server] PvP Optimizer is allowed on this server"), false);
            }
            
            PvPOptimizer.LOGGER.info("Mod enabled by server");
        }
    }
}
