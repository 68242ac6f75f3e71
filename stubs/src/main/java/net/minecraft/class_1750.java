// Stand-in for Minecraft 1.21.1's ItemPlacementContext: the position a block is placed at.
package net.minecraft;

public class class_1750 extends class_1838 {
    public class_1750(class_1937 world, class_1657 player, class_2338 pos) {
        super(world, player, pos);
    }
}
