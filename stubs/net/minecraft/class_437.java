// Stand-in for Minecraft's class_437 (Screen), for running the mod here.
package net.minecraft;

public abstract class class_437 implements class_364 {
    protected class_310 field_22787;
    public int field_22789;
    public int field_22790;
    protected class_327 field_22793;

    protected class_437(class_2561 title) {
    }

    /**
     * What setScreen calls: the screen learns its client and size, then lays itself out.
     */
    public final void method_25423(class_310 client, int width, int height) {
        field_22787 = client;
        field_22793 = client.field_1772;
        field_22789 = width;
        field_22790 = height;
        method_25426();
    }

    protected void method_25426() {
    }

    public void method_25419() {
        field_22787.method_1507(null);
    }

    protected <T extends class_364> T method_25429(T child) {
        return child;
    }

    public void method_25394(class_332 context, int mouseX, int mouseY, float deltaTicks) {
    }
}
