// Stand-in for Minecraft's class_642 (ServerInfo), for running the mod here.
package net.minecraft;

public class class_642 {
    public String field_3761;

    public class_642(String address) {
        field_3761 = address;
    }
}
