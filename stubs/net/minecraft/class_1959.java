// Stand-in for Minecraft's class_1959 (Biome), for running the mod here.
package net.minecraft;

public class class_1959 {
}
