// Stand-in for Minecraft's class_1799 (ItemStack), for running the mod here.
package net.minecraft;

public class class_1799 {
    public static final class_1799 field_8037 = new class_1799("", 0, 0);
    private final String name;
    private final int maxDamage;
    private final int damage;

    /**
     * maxDamage 0: not damageable.
     */
    public class_1799(String name, int maxDamage, int damage) {
        this.name = name;
        this.maxDamage = maxDamage;
        this.damage = damage;
    }

    /**
     * Empty here means an empty name; Minecraft checks for air or a zero count.
     */
    public boolean method_7960() {
        return name.isEmpty();
    }

    public boolean method_7963() {
        return maxDamage > 0;
    }

    public int method_7919() {
        return damage;
    }

    public int method_7936() {
        return maxDamage;
    }

    public class_2561 method_7964() {
        return class_2561.method_43470(name);
    }
}
