// Stand-in for Minecraft's class_2350 (Direction), for running the mod here.
package net.minecraft;

public class class_2350 {
    private final String name;

    public class_2350(String name) {
        this.name = name;
    }

    public String method_15434() {
        return name;
    }
}
