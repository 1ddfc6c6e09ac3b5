// Stand-in for Minecraft's class_315 (GameOptions), for running the mod here.
package net.minecraft;

/**
 * Bindings keep their default keys here; the game loads rebound keys from its options file.
 */
public class class_315 {
    // Mouse buttons are 1000 + button in this stand-in's class_304.
    public final class_304 field_1894 = new class_304("key.forward", 87, class_304.class_11900.field_62555);
    public final class_304 field_1913 = new class_304("key.left", 65, class_304.class_11900.field_62555);
    public final class_304 field_1881 = new class_304("key.back", 83, class_304.class_11900.field_62555);
    public final class_304 field_1849 = new class_304("key.right", 68, class_304.class_11900.field_62555);
    public final class_304 field_1903 = new class_304("key.jump", 32, class_304.class_11900.field_62555);
    public final class_304 field_1832 = new class_304("key.sneak", 340, class_304.class_11900.field_62555);
    public final class_304 field_1886 = new class_304("key.attack", 1000, class_304.class_11900.field_62558);
    public final class_304 field_1904 = new class_304("key.use", 1001, class_304.class_11900.field_62558);
    public boolean field_1842;
}
