// Stand-in for Minecraft's MinecraftClient.
package net.minecraft;

public class class_310 {
    public class_746 field_1724;
    public int field_1771;
    public class_437 field_1755;

    public void execute(Runnable task) { task.run(); }

    public void method_1507(class_437 screen) {
        field_1755 = screen;
        if (screen != null) screen.method_25423(this, 320, 240);
    }

    /**
     * Empty body, unlike Minecraft's method.
     */
    public void method_1508() {}
}
