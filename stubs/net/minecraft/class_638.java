// Stand-in for Minecraft's class_638 (ClientWorld), for running the mod here.
package net.minecraft;

public class class_638 {
    public class_6880<class_1959> biome;
    private final class_8921 tickManager = new class_8921();

    public class_638(class_6880<class_1959> biome) {
        this.biome = biome;
    }

    /**
     * One biome covers this stand-in world.
     */
    public class_6880<class_1959> method_23753(class_2338 pos) {
        return biome;
    }

    public class_8921 method_54719() {
        return tickManager;
    }
}
