// Stand-in for Minecraft's RenderPipeline, for running the mod here: nothing is rendered through it.
package com.mojang.blaze3d.pipeline;

public class RenderPipeline {
}
