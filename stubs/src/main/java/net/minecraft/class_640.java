// Stand-in for Minecraft 1.21.1's PlayerListEntry: a listed player and their skin.
package net.minecraft;

import com.mojang.authlib.GameProfile;

public class class_640 {
    private final GameProfile profile;
    private final class_8685 skinTextures;

    public class_640(GameProfile profile, class_8685 skinTextures) {
        this.profile = profile;
        this.skinTextures = skinTextures;
    }

    public GameProfile method_2966() {
        return profile;
    }

    public class_8685 method_52810() {
        return skinTextures;
    }
}
