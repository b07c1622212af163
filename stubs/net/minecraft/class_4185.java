// Stand-in for Minecraft's ButtonWidget; sizes are ignored.
package net.minecraft;

public class class_4185 {
    public class_2561 message;
    private final class_4241 onPress;

    private class_4185(class_2561 message, class_4241 onPress) {
        this.message = message;
        this.onPress = onPress;
    }

    public static class_7840 method_46430(class_2561 message, class_4241 onPress) { return new class_7840(message, onPress); }

    public void method_25355(class_2561 message) { this.message = message; }

    public void press() { onPress.onPress(this); }

    public interface class_4241 { void onPress(class_4185 button); }

    public record class_7840(class_2561 message, class_4241 onPress) {
        /**
         * Position is dropped too; Minecraft's builder keeps both.
         */
        public class_7840 method_46434(int x, int y, int width, int height) { return this; }

        public class_4185 method_46431() { return new class_4185(message, onPress); }
    }
}
