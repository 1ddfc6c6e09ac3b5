// Stand-in for Minecraft's class_2338 (BlockPos), for running the mod here.
package net.minecraft;

public record class_2338(int method_10263, int method_10264, int method_10260) {
}
