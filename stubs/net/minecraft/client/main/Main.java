// Stand-in for Minecraft's client main: the game, played by typed commands.
package net.minecraft.client.main;

import com.terraformersmc.modmenu.api.ModMenuApi;
import java.util.Scanner;
import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.fabric.api.client.networking.v1.*;
import net.fabricmc.fabric.api.networking.v1.PayloadTypeRegistry;
import net.fabricmc.loader.Knot;
import net.minecraft.*;

public class Main {
    public static void main(String[] args) throws Exception {
        Knot.<ClientModInitializer>entrypoint("client").onInitializeClient();
        class_310 client = new class_310();
        // The player exists from the start here; in Minecraft it is null until a world is joined.
        client.field_1724 = new class_746();
        for (Scanner in = new Scanner(System.in); in.hasNextLine(); ) {
            String[] word = in.nextLine().trim().split(" +");
            switch (word[0]) {
                // Payloads are printed with their encoded size instead of being sent.
                case "join" -> ClientPlayConnectionEvents.JOIN.listeners.forEach(join -> join.onPlayReady(new class_634(), payload -> System.out.println(
                        "sent " + payload.method_56479().id() + ", " + PayloadTypeRegistry.playC2S().encode(payload).length + " bytes: " + payload), client));
                case "server" -> ClientPlayNetworking.receive(new class_8710.class_9154<>(class_2960.method_60654("pvpoptimizer:control")),
                        new class_9129().method_10814(word[1]).toByteArray(), client);
                case "attack" -> {
                    client.field_1771 = Integer.parseInt(word[1]);
                    client.method_1508();
                    System.out.println(word[1] + " -> " + client.field_1771);
                }
                case "tick" -> client.field_1724.method_5773();
                case "menu" -> client.method_1507(Knot.<ModMenuApi>entrypoint("modmenu").getModConfigScreenFactory().create(client.field_1755));
                case "click" -> {
                    client.field_1755.buttons.get(Integer.parseInt(word[1])).press();
                    System.out.println("screen: " + client.field_1755);
                }
                case "render" -> client.field_1755.method_25394(new class_332(), 0, 0, 0);
                default -> System.out.println("commands: join, server <action>, attack <cooldown>, tick, menu, click <n>, render");
            }
        }
    }
}
