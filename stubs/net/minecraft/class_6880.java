// Stand-in for Minecraft's class_6880 (RegistryEntry), for running the mod here.
package net.minecraft;

import java.util.Optional;

public interface class_6880<T> {
    T comp_349();

    Optional<class_5321<T>> method_40230();
}
