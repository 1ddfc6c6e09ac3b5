// Stand-in for Minecraft's class_9779 (RenderTickCounter), for running the mod here.
package net.minecraft;

public interface class_9779 {
}
