// Stand-in for Minecraft's class_329 (InGameHud), for running the mod here.
package net.minecraft;

public class class_329 {
    public static class_2960 method_71644(class_6880<class_1291> effect) {
        class_2960 id = effect.method_40230().orElseThrow().method_29177();
        return class_2960.method_60655(id.method_12836(), "mob_effect/" + id.method_12832());
    }
}
