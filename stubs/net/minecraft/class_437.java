// Stand-in for Minecraft's Screen.
package net.minecraft;

import java.util.*;

public class class_437 {
    public final class_2561 field_22785;
    public class_310 field_22787;
    public int field_22789, field_22790;
    public class_327 field_22793 = new class_327();
    public final List<class_4185> buttons = new ArrayList<>();

    protected class_437(class_2561 title) { field_22785 = title; }

    public void method_25423(class_310 client, int width, int height) {
        field_22787 = client;
        field_22789 = width;
        field_22790 = height;
        buttons.clear();
        method_25426();
    }

    protected void method_25426() {}

    protected class_4185 method_37063(class_4185 button) {
        buttons.add(button);
        return button;
    }

    public void method_25394(class_332 context, int mouseX, int mouseY, float delta) {
        // Passes each button's label to the context, where Minecraft's Screen renders the widgets
        // themselves.
        buttons.forEach(button -> context.method_27534(field_22793, button.message, field_22789 / 2, 0, 0xFFFFFF));
    }
}
