// Stand-in for Minecraft 1.21.1's ServerPlayerEntity: keeps the payloads the server sends it.
package net.minecraft;

import com.mojang.authlib.GameProfile;

import java.util.ArrayList;
import java.util.List;

public class class_3222 extends class_1657 {
    public final List<class_8710> receivedPayloads = new ArrayList<>();

    public class_3222(class_3218 world, GameProfile profile) {
        super(world, profile);
    }
}
