// Stand-in for Minecraft's class_11905 (CharInput), for running the mod here.
package net.minecraft;

public record class_11905(int comp_4793, int comp_4794) {
    public String method_74226() {
        return Character.toString(comp_4793);
    }

    public boolean method_74227() {
        return comp_4793 >= 32 && comp_4793 != 127;
    }
}
