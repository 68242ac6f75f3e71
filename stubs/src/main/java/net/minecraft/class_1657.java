// Stand-in for Minecraft 1.21.1's PlayerEntity: a living entity of type minecraft:player that keeps the messages sent to it.
package net.minecraft;

import com.mojang.authlib.GameProfile;

import java.util.ArrayList;
import java.util.List;

public class class_1657 extends class_1309 {
    private final GameProfile profile;
    public final List<class_2561> messages = new ArrayList<>();

    public class_1657(class_1937 world, GameProfile profile) {
        super(class_7923.field_41177.method_10223(class_2960.method_60655("minecraft", "player")), world);
        this.profile = profile;
        setUuid(profile.getId());
    }

    public GameProfile getGameProfile() {
        return profile;
    }

    public void method_7353(class_2561 message, boolean overlay) {
        messages.add(message);
    }
}
