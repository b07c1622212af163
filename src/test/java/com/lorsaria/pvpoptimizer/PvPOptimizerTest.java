/*
 * Runs the mod's client entrypoint, attack handling, server control and Mod Menu screen against
 * the stub classes, once the session listener has applied the mixins. Before each test the mod is
 * started afresh from the config file on disk. attack() shows the mod's effect as the cooldown
 * field read back after method_1508.
 */
package com.lorsaria.pvpoptimizer;

import static org.junit.jupiter.api.Assertions.*;

import com.lorsaria.pvpoptimizer.config.Config;
import com.lorsaria.pvpoptimizer.network.NetworkHandler.ControlPayload;
import com.terraformersmc.modmenu.api.ModMenuApi;
import java.nio.file.*;
import java.util.*;
import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.fabric.api.client.networking.v1.*;
import net.fabricmc.fabric.api.networking.v1.PayloadTypeRegistry;
import net.fabricmc.loader.Knot;
import net.minecraft.*;
import org.junit.jupiter.api.*;

class PvPOptimizerTest {
    static final Path CONFIG = Path.of("config", "pvpoptimizer.json");
    /**
     * JUnit makes a new instance per test, so each test gets a fresh client.
     */
    final class_310 client = new class_310();

    /** Starts the mod on this config file, or on none when null. */
    static void start(String config) throws Exception {
        Files.createDirectories(CONFIG.getParent());
        // Files.delete throws if the file is missing; the setup run has always just written it.
        if (config == null) Files.delete(CONFIG); else Files.writeString(CONFIG, config);
        // Without this, each start would add its listeners to the earlier ones, and
        // joinSendsIdentify would see one identify per start.
        ClientPlayConnectionEvents.JOIN.listeners.clear();
        Knot.<ClientModInitializer>entrypoint("client").onInitializeClient();
    }

    static void assertEnabled(boolean enabled) throws Exception {
        assertEquals(enabled, Config.getInstance().enabled);
        // The file check depends on the mod writing one space after the colon.
        assertTrue(Files.readString(CONFIG).contains("\"enabled\": " + enabled));
    }

    @BeforeEach
    void startOnEmptyConfigGivesDefaults() throws Exception {
        // False is written first, so the empty file must reset the flag to its default rather than
        // keep the old value.
        start("{\"enabled\": false}");
        start("");
        assertTrue(Config.getInstance().enabled);
    }

    @Test
    void clientStart() throws Exception {
        start(null);
        assertEnabled(true);
        start("{\"enabled\": false}");
        assertFalse(Config.getInstance().enabled);
    }

    int attack(int cooldown) {
        client.field_1771 = cooldown;
        client.method_1508();
        return client.field_1771;
    }

    @Test
    void attackInput() {
        assertEquals(4, attack(5));
        // A cooldown of 0 comes back as 0, not -1.
        assertEquals(0, attack(0));
        Config.getInstance().enabled = false;
        assertEquals(5, attack(5));
    }

    @Test
    void joinSendsIdentify() {
        PayloadTypeRegistry c2s = PayloadTypeRegistry.playC2S();
        List<class_8710> sent = new ArrayList<>();
        // Each payload is encoded and decoded with the registered C2S codec, so the codec is
        // checked along with the listener.
        ClientPlayConnectionEvents.JOIN.listeners.forEach(join -> join.onPlayReady(null, p -> sent.add(c2s.decode(p.method_56479(), c2s.encode(p))), client));
        assertEquals(List.of(new ControlPayload("identify")), sent);
    }

    void server(String action) {
        ClientPlayNetworking.receive(ControlPayload.ID, new class_9129().method_10814(action).toByteArray(), client);
    }

    @Test
    void serverControl() throws Exception {
        server("disable");
        assertEquals(5, attack(5));
        client.field_1724 = new class_746();
        // An unknown action leaves the earlier disable in place.
        server("hello");
        assertEquals(5, attack(5));
        server("enable");
        assertEquals(4, attack(5));
        server("disable");
        // Joining again undoes the disable: the next attack gives 4.
        ClientPlayConnectionEvents.JOIN.listeners.forEach(join -> join.onPlayReady(null, p -> {}, client));
        assertEquals(4, attack(5));
    }

    @Test
    void configScreen() throws Exception {
        class_437 parent = new class_437(null) {};
        // Setting the screen runs its init, which fills the button list.
        client.method_1507(Knot.<ModMenuApi>entrypoint("modmenu").getModConfigScreenFactory().create(parent));
        class_4185 toggle = client.field_1755.buttons.get(1);
        assertEquals(3, client.field_1755.buttons.size());
        toggle.press();
        assertEnabled(false);
        // §c and §a are Minecraft's red and green formatting codes.
        assertEquals("PvP Optimizer: §cOFF", toggle.message.string());
        toggle.press();
        assertEquals("PvP Optimizer: §aON", toggle.message.string());
        client.field_1755.buttons.get(2).press();
        assertSame(parent, client.field_1755);
    }
}
