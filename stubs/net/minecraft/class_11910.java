// Stand-in for Minecraft's class_11910 (MouseInput), for running the mod here.
package net.minecraft;

public record class_11910(int comp_4801, int comp_4797) {
}
