// Stand-in for Minecraft's ClientPlayerEntity.
package net.minecraft;

public class class_746 {
    /**
     * Ignores overlay, which Minecraft shows above the hotbar.
     */
    public void method_7353(class_2561 message, boolean overlay) { System.out.println("[chat] " + message); }

    public void method_5773() {}
}
