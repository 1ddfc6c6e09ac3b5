// Stand-in for Minecraft's class_11908 (KeyInput), for running the mod here.
package net.minecraft;

public record class_11908(int comp_4795, int comp_4796, int comp_4797) {
}
